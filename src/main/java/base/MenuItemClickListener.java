package base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.igps.igpservicios.PlanetariumActivity;
import app.igps.igpservicios.aceldat.AceldatActivity;
import app.igps.igpservicios.censis.CensisActivity;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.general.AboutIgpActivity;
import app.igps.igpservicios.general.AppSettingsActivity;
import app.igps.igpservicios.regen.RegenActivity;

/**
 * Click on a main-menu card: index picks the screen it opens. 0 regen (RegenActivity), 1 sismos
 * (CensisActivity), 2 tsunami (CensisActivity, whose tsunami icon leads to its simulacro page),
 * 3 aceldat (AceldatActivity), 4 home (CensisActivity, whose first page is the earthquake home
 * map), 5 planetarium (PlanetariumActivity), 6 about (AboutIgpActivity), 7 gma (CenvulActivity:
 * the volcano section has no other entry from the menu), 8 alarms and 9 settings
 * (AppSettingsActivity). The notification preference fragments (fragmentos.Notificaciones_sismos_,
 * _dortaro_ and _regen_config) have no screen of their own: AppSettingsActivity shows each in its
 * notification_config_container when its row is tapped, so the alarms card reaches them; no new
 * screen is added.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;

    public MenuItemClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        switch (index) {
            case 0:
                screen = RegenActivity.class;
                break;
            case 1:
            case 2:
            case 4:
                screen = CensisActivity.class;
                break;
            case 3:
                screen = AceldatActivity.class;
                break;
            case 5:
                screen = PlanetariumActivity.class;
                break;
            case 6:
                screen = AboutIgpActivity.class;
                break;
            case 7:
                screen = CenvulActivity.class;
                break;
            default:
                screen = AppSettingsActivity.class;
                break;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
