/*
 * Fills the observatory details panel when a radio button is picked. Name, location, description
 * and logo start out as the Sede Central values, and each matched radio id overrides them; the
 * Catolica button and any id that no branch checks keep those values. Afterwards the options
 * dialog is hidden, the three text views are set, and Glide loads the chosen drawable into
 * logoImage. Only the activity is kept between calls, so each selection rewrites the whole panel.
 */
package listeners;

import android.widget.RadioGroup;

import app.igps.igpservicios.R;
import app.igps.igpservicios.general.ObservatoriosGeofisicosActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.google.android.gms.maps.model.LatLng;

public final class ObservatoriosRadioListener implements RadioGroup.OnCheckedChangeListener{
        public final ObservatoriosGeofisicosActivity activity;
        public  ObservatoriosRadioListener(ObservatoriosGeofisicosActivity mm){ this.activity=mm;}
        @Override
        public final void onCheckedChanged(RadioGroup rg, int checkedRadioId) {
            LatLng latlong;
            // These values are what the Catolica button shows, since its branch sets only
            // coordinates, and what any unmatched id shows.
            String name="Sede Central", location = "Ate, Lima",
                    description = "Av. Ejemplo 100 - Ciudad Ejemplo";
            int icon = R.drawable.observatory_sede_central;

            // Radio ids are compared one by one; a new observatory needs its own branch here that
            // sets latlong and all four display values, or it shows the Sede Central texts.
            if (checkedRadioId == R.id.radioButtonCatolica) {
                latlong = new LatLng(-12.0552349, -76.9446855);
            }  else if (checkedRadioId == R.id.radioButtonCamacho) {
                latlong = new LatLng(-12.0695938, -76.9665645);
                name = "Observatorio Geofísico de Camacho";
                location = "La Molina, Lima";
                description = "Av. Ejemplo 200 - Ciudad Ejemplo";
                icon = R.drawable.observatory_camacho;
            } else if (checkedRadioId == R.id.radioButtonHuancayo) {
                latlong = new LatLng(-12.0409216, -75.2970822);
                name = "Observatorio Geofísico de Huancayo";
                location = "Chupaca, Junín";
                description = "Av. Ejemplo 300 - Ciudad Ejemplo";
                icon = R.drawable.observatory_huancayo;
            } else if (checkedRadioId == R.id.radioButtonArequipa) {
                latlong = new LatLng(-16.4254799, -71.5852628);
                name = "Observatorio Vulcanológico del Sur";
                location = "Sachaca, Arequipa";
                description = "Av. Ejemplo 400 - Ciudad Ejemplo";
                icon = R.drawable.observatory_arequipa;
            } else if (checkedRadioId == R.id.radioButtonJicamarca) {
                latlong = new LatLng(-11.9788084, -76.9380329);
                name = "Radio Observatorio de Jicamarca";
                location = "Lurigancho-Chosica, Lima";
                description = "Av. Ejemplo 500 - Ciudad Ejemplo";
                icon = R.drawable.observatory_jicamarca;

            }
            // hide() hides the dialog window without dismissing the Dialog, so optionsDialog can
            // be shown again later.
            activity.optionsDialog.hide();
            activity.nameText.setText(name);
            activity.locationText.setText(location);
            activity.descriptionText.setText(description);
            // A Glide request loads the drawable id held in icon into logoImage, with the
            // transformations from the array applied.
            RequestBuilder request = Glide.with(activity).load(icon);
            // MultiTransformation applies these in array order: the image is center-cropped first,
            // then fit-centered.
            Transformation[] transformations = {new CenterCrop(), new FitCenter()};
            ((RequestBuilder) request.transform(new MultiTransformation(transformations))).into(activity.logoImage);
        }
    }
