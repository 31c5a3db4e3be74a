/*
 * Stores spinner choices for the settings screen. Modes 0 to 3 pair the selected index with the
 * state of the matching switch, in the same flag-plus-position format and under the same keys the
 * switch listener uses, but only save the string, without calling the activity's apply methods.
 * Any other mode maps the index to a night-mode value, saves it as an int in its own
 * SharedPreferences file and switches the app theme when it differs from the activity's current
 * value.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.igps.igpservicios.general.AppSettingsActivity;

import androidx.appcompat.app.AppCompatDelegate;

import prefs.SettingsLogger;

public final class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final int mode;
    public final AppSettingsActivity activity;
    public SettingsSpinnerListener(AppSettingsActivity activity, int key) { this.mode=key;this.activity=activity; }
    private final void onSelectionOne(AdapterView<?> adp){
    }
    private final void onSelectionTwo(AdapterView<?> adp){
    }
    private final void onSelectionThree(AdapterView<?> adp){
    }
    private final void onSelectionFour(AdapterView<?> adp){
    }
    private final void onSelectionFive(AdapterView<?> adp){
    }
    @Override
    public final void onItemSelected(AdapterView<?> adp,View v,int index,long id){
		switch(mode){
				case 0:
            String earthquakeFlag=activity.earthquakeSwitch.isChecked()?"1":"0";
            // index is the zero-based spinner position, so position 3 with the switch on is saved
            // as "13".
            String res =String.format("%s%d",earthquakeFlag, index);
            SettingsLogger.setString(activity, "earthquake_settings", res);
            break;
            case 1:
            String volcanoFlag=activity.volcanoSwitch.isChecked()?"1":"0";
            String status2= String.format("%s%d", volcanoFlag, index);
            SettingsLogger.setString(activity, "volcanoes_settings", status2);
            break;
            case 2:
            String regenFlag=activity.regenSwitch.isChecked()?"1":"0";
            String status= String.format("%s%d", regenFlag, index);
            SettingsLogger.setString(activity, "regen_settings", status);
            break;
            case 3:
            String aceldatFlag=activity.aceldatSwitch.isChecked()?"1":"0";
            String status6=String.format("%s%d",aceldatFlag, index);
            SettingsLogger.setString(activity, "aceldat_settings", status6);
            break;
            default:
            // 1 = light, 2 = dark, -100 = follow the system
            int t=-100;
            if(index==(1)) t=1;
            else if(index==(2)) t=2;
            SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("app_night_mode", t);
            edit.apply();
            // Selecting the mode already in effect skips the theme change, though the preference
            // above is still written.
            if (activity.currentNightMode != t) {

                if (t == 2) {
                    AppCompatDelegate.setDefaultNightMode(2);
                } else if (t == 1) {
                    AppCompatDelegate.setDefaultNightMode(1);
                } else if (t == -100) {
                    // The stored value stays -100 while the delegate receives
                    // MODE_NIGHT_FOLLOW_SYSTEM; the values 1 and 2 match MODE_NIGHT_NO and
                    // MODE_NIGHT_YES.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    Log.i("BASE", "THEME=MODE_NIGHT_UNSPECIFIED");
                    // Only the follow-system case also calls applyDayNight() on the activity's
                    // delegate.
                    AppCompatDelegate mDelegate = activity.getDelegate();
                    mDelegate.applyDayNight();
                }
                activity.currentNightMode = t;
            }
        }
    }
    @Override
    public final void onNothingSelected(AdapterView<?> adp){
        // No mode saves anything when the selection is cleared, so the preferences keep their last
        // value.
        switch (mode) {
            case 0:
            onSelectionOne(adp);
            
            break;
            case 1:
            onSelectionTwo(adp);
            
            break;
            case 2:
            onSelectionThree(adp);
            
            break;
            case 3:
            onSelectionFour(adp);
            
            break;
            default:
            onSelectionFive(adp);
            
            break;
        }
    }
}
