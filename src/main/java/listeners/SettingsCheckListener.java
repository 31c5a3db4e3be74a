/*
 * Reacts to settings switches and chips, with mode choosing the setting. For regen, aceldat,
 * earthquakes and volcanoes it joins a "1"/"0" on/off flag with the matching spinner's position
 * into one status string, passes it to the activity's apply method and saves it with
 * SettingsLogger. The focus-mode flag goes to the activity and straight into SharedPreferences,
 * and any other mode forwards the event to the chip's own listener. hostView is cast per mode, so
 * modes 0 to 4 need an AppSettingsActivity and all others a Chip.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.igps.igpservicios.general.AppSettingsActivity;

import com.google.android.material.chip.Chip;

import prefs.SettingsLogger;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed only as KeyEvent.Callback so one field can hold either the activity or a Chip; a wrong
     * type for the mode throws ClassCastException at the cast.
     */
    public final KeyEvent.Callback hostView;
    public SettingsCheckListener(KeyEvent.Callback view,int idx){ mode=idx; hostView=view; }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean isEnt = isChecked;
        String status;
        switch (mode){
            case 0: {
                //Regen
                    AppSettingsActivity t =(AppSettingsActivity) hostView;
                        String regenFlag=isEnt?"1":"0";
                        Object[] params = new Object[2];
                        params[0] = regenFlag;
                        params[1] = t.regenSpinner.getSelectedItemPosition();
                        // The array is passed as the varargs of format, so a checked switch with
                        // spinner position 2 gives "12"; position -1, when nothing is selected,
                        // would give "1-1".
                        status=String.format("%s%d", params);
                        t.applyRegenSettings(status);
                        SettingsLogger.setString(t, "regen_settings", status);
                    break;
                    }
                    case 1: {
                    //Aceldat
                    AppSettingsActivity t =(AppSettingsActivity) hostView;
                    Object[] params4 = new Object[2];
                    String aceldatFlag=isEnt?"1":"0";
                    params4[0] = aceldatFlag;
                    params4[1] = t.aceldatSpinner.getSelectedItemPosition();
                    status= String.format("%s%d", params4);
                    t.applyAceldatSettings(status);
                    SettingsLogger.setString(t, "aceldat_settings", status);
                    
                    break;
                    }
                    case 2: {
                    //Focus mode
                    AppSettingsActivity t =(AppSettingsActivity) hostView;
                    t.setFocusModeEnabled(isEnt);
                    
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background; unlike the other settings, this key does not go through
                    // SettingsLogger.
                    SharedPreferences prefs = t.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("focus_mod_enabled", isEnt);
                    editor.apply();
                    
                    break;
                    }
                    case 3: {
                    //Earthquakes
                    AppSettingsActivity t =(AppSettingsActivity) hostView;
                    Object[] params1 = new Object[2];
                    String earthquakeFlag=isEnt?"1":"0";
                    params1[0] = earthquakeFlag;
                    params1[1] = t.earthquakeSpinner.getSelectedItemPosition();
                    status= String.format("%s%d", params1);
                    t.applyEarthquakeSettings(status);
                    SettingsLogger.setString(t, "earthquake_settings", status);
                    
                    break;
                    }
                    case 4: {
                        //Volcanoes
                    AppSettingsActivity t =(AppSettingsActivity) hostView;
                     Object[] params2 = new Object[2];
                     String volcanoFlag=isEnt?"1":"0";
                    params2[0] = volcanoFlag;
                    params2[1] = t.volcanoSpinner.getSelectedItemPosition();
                    status= String.format("%s%d", params2);
                    t.applyVolcanoSettings(status);
                    SettingsLogger.setString(t, "volcanoes_settings", status);
                    
                    break;
                    }
                    default:
                    // For any mode above 4, hostView must be a Chip.
                    Chip cc=(Chip)hostView;
                    CompoundButton.OnCheckedChangeListener cL=chipListener(cc);
                    if(cL!=null)cL.onCheckedChanged(buttonView,isChecked);
                    break;
                    
        }

    }

    // The listener a Chip was given through setOnCheckedChangeListener; Chip keeps it private.
    private static CompoundButton.OnCheckedChangeListener chipListener(Chip chip) {
        // If Chip has no field by this name, NoSuchFieldException is caught and null is returned,
        // and the caller then forwards nothing.
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
