/*
 * Handles the two focus-mode time pickers: mode 0 updates the start time and every other mode
 * updates the end time. Each pick is formatted as a zero-padded "HH:mm" string, shown in the
 * activity's text view and parsed into the activity's LocalTime field. It is then compared with
 * the other bound to show or hide the range warning, and saved through SettingsLogger.
 */
package listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.igps.igpservicios.general.AppSettingsActivity;

import java.time.LocalTime;

import prefs.SettingsLogger;

public final class FocusTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final AppSettingsActivity activity;
    public FocusTimeListener(AppSettingsActivity activity,int index) { mode=index; this.activity=activity; }
    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch(mode){
                case 0: {
                    // Zero padding lets LocalTime.parse read the string: hour 7 and minute 5 give
                    // "07:05", whereas "7:5" would throw.
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    activity.startTimeText.setText(time);
                    // activity.endTime must already be non-null here; equal start and end are
                    // accepted, since isBefore is false, so the warning is hidden.
                    LocalTime start = activity.startTime = LocalTime.parse(time);
                    // warn when the end of the focus range lies before its start
                    if (activity.endTime.isBefore(start)) {
                        activity.timeRangeWarning.setVisibility(View.VISIBLE);
                    } else {
                        activity.timeRangeWarning.setVisibility(View.INVISIBLE);
                    }
                    SettingsLogger.setString(activity, "focus_mod_start", time);
                    break;
                }
                default: {
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    activity.endTimeText.setText(time);
                    // The assignment inside the condition stores the new end before comparing, so
                    // a 22:00 start with a 06:00 end shows the warning.
                    if ((activity.endTime = LocalTime.parse(time)).isBefore(activity.startTime)) {
                        activity.timeRangeWarning.setVisibility(View.VISIBLE);
                    } else {
                        activity.timeRangeWarning.setVisibility(View.INVISIBLE);
                    }
                    SettingsLogger.setString(activity, "focus_mod_end", time);
                    break;
                }
                
        }
    }
}
