package base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.igps.igpservicios.general.AboutIgpActivity;
import app.igps.igpservicios.general.ObservatoriosGeofisicosActivity;

/**
 * Clicks that move within the institutional screens. 3 opens the observatory picker of
 * ObservatoriosGeofisicosActivity; any other value (4, the help row of the social networks
 * screen) opens the institute's "Acerca del IGP" page.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public NavigationClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((ObservatoriosGeofisicosActivity) activity).optionsDialog.show();
                break;
            default:
                activity.startActivity(new Intent(activity, AboutIgpActivity.class));
                break;
        }
    }
}
