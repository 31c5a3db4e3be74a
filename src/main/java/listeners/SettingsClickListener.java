/*
 * Routes four settings buttons by mode: mode 0 opens the system battery-optimization settings,
 * mode 1 the app's notification settings, mode 2 the start-time picker, and any other mode the
 * end-time picker. Both settings screens are started through the activity's result launchers.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.igps.igpservicios.general.AppSettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final AppSettingsActivity activity;
    public SettingsClickListener(AppSettingsActivity t, int index) { this.mode=index; this.activity=t;}
    @Override
    public final void onClick(View v){
        switch(mode){
            case 0:
            Intent i = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            activity.notificationSoundLauncher.launch(i);
            break;
            case 1:
            try {
                // i was declared in case 0; the whole switch body is one scope, so case 1 reuses
                // the variable and must assign it before use.
                i = new Intent();
                i.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                i.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                // A launch failure, such as no activity handling the intent, is shown as a short
                // toast instead of crashing.
                activity.batteryOptimizationLauncher.launch(i);
            } catch(Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            case 2:
            activity.startTimePicker.show();
            break;
            default:
            activity.endTimePicker.show();
            break;
        }
    }
    
}
