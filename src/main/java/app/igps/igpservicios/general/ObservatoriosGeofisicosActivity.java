/*
 * Observatory screen. onCreate loads a default image with Glide, keeps the name, address and
 * description views in public fields, and builds one options dialog from an inflated layout. The
 * options button gets a NavigationClickListener with code 3, and the dialog's radio group gets an
 * ObservatoriosRadioListener; both receive this activity. The dialog is dismissed in onStop and
 * onDestroy.
 */
package app.igps.igpservicios.general;

import app.igps.igpservicios.R;

import base.BaseActivity;
import base.NavigationClickListener;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import listeners.ObservatoriosRadioListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class ObservatoriosGeofisicosActivity extends BaseActivity {
    public TextView descriptionText;

    public AlertDialog optionsDialog;

    public ImageView logoImage;
    public TextView nameText;
    public TextView locationText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observatorios_geofisicos);
        ((TextView) findViewById(R.id.toolbar_title)).setText(Html.fromHtml("Órganos <b>Desconcentrados</b>", 63));
        this.logoImage = findViewById(R.id.igp_observatory_logo);
        ((RequestBuilder) Glide.with(this).load(R.drawable.default_observatory_image).transform(new MultiTransformation(new Transformation[]{new CenterCrop(), new FitCenter()}))).into(this.logoImage);
        this.nameText = findViewById(R.id.igp_observatory_name);
        this.locationText = findViewById(R.id.igp_observatory_address);
        this.descriptionText = findViewById(R.id.igp_observatory_description);
        // The cast requires the layout to declare this view as a RelativeLayout.
        View optionsButton = (RelativeLayout) findViewById(R.id.igp_observatory_options_button);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The view is inflated with no parent, so layout parameters on its root element are not
        // applied. The dialog is built once here and reused for every opening.
        View dialogView = getLayoutInflater().inflate(R.layout.view_igp_observatories_filter_options, null);
        dialogBuilder.setView(dialogView);
        this.optionsDialog = dialogBuilder.create();
        Window dialogWindow = this.optionsDialog.getWindow();
        if (dialogWindow != null) {
            // Color value 0 is fully transparent, so only the inflated view's own background
            // shows. The null check covers a dialog that has no window.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        optionsButton.setOnClickListener(new NavigationClickListener(3, this));
        ((RadioGroup) dialogView.findViewById(R.id.igp_observatory_options_radio_group)).setOnCheckedChangeListener(new ObservatoriosRadioListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AlertDialog dialog = this.optionsDialog;
        if (dialog != null && dialog.isShowing()) {
            this.optionsDialog.dismiss();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AlertDialog dialog = this.optionsDialog;
        if (dialog != null && dialog.isShowing()) {
            this.optionsDialog.dismiss();
        }
    }

}
