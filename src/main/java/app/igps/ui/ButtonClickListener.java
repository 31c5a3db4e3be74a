/*
 * Click handler for the info screen's buttons: kind 0 opens one fixed web page through
 * InfoFragment.openUrl, and every other kind opens a fixed form page.
 */
package app.igps.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoFragment target;

    public ButtonClickListener(InfoFragment infoFragment, int i) {
        this.kind = i;
        this.target = infoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InfoFragment.openUrl(this.target, "https://www.geo-institute.example/servicios/aceldat-peru/");
                break;
            default:
                InfoFragment.openUrl(this.target, "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
                break;
        }
    }
}
