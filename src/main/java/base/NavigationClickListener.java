package base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.igps.igpservicios.general.AboutIgpActivity;
import app.igps.igpservicios.general.LaGeofisicaActivity;
import app.igps.igpservicios.general.ObservatoriosGeofisicosActivity;
import app.igps.igpservicios.general.OrganosLineaActivity;
import app.igps.igpservicios.general.SocialNetworksActivity;

/**
 * Clicks that move within the institutional screens. From "Acerca del IGP": 0 opens La Geofísica,
 * 1 the Órganos de Línea, 2 the observatories (Órganos Desconcentrados) and 5 the social networks
 * page. 3 opens the observatory picker of ObservatoriosGeofisicosActivity; any other value (4, the
 * help row of the social networks screen) opens the institute's "Acerca del IGP" page.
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
            case 0:
                activity.startActivity(new Intent(activity, LaGeofisicaActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, OrganosLineaActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, ObservatoriosGeofisicosActivity.class));
                break;
            case 3:
                ((ObservatoriosGeofisicosActivity) activity).optionsDialog.show();
                break;
            case 5:
                activity.startActivity(new Intent(activity, SocialNetworksActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, AboutIgpActivity.class));
                break;
        }
    }
}
