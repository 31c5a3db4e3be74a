package app.igps.ui;

import android.util.Log;
import android.widget.Toast;

import app.igps.igpservicios.aceldat.EventRegistersActivity;
import app.igps.dispatch.ActionRunnable;

import androidx.activity.result.ActivityResultCallback;

import callback.ResponseCallback;

public final class PermissionListener implements ActivityResultCallback, ResponseCallback {
    public final EventRegistersActivity target;

    public PermissionListener(EventRegistersActivity eventRegistersActivity) {
        this.target = eventRegistersActivity;
    }

    /**
     * A null response is ignored; others are handled on the UI thread.
     */
    @Override
    public void onResponse(String error) {
        if (error != null) {
            EventRegistersActivity eventRegistersActivity = this.target;
            eventRegistersActivity.runOnUiThread(new ActionRunnable(2, eventRegistersActivity, error));
        }
    }

    @Override
    public void onActivityResult(Object granted) {
        // The result must be a Boolean. The adapter is completed in both cases so the waiting step
        // always resumes.
        if (((Boolean) granted).booleanValue()) {
            Log.i("EventRegistersActivity", "User grants permission");
            this.target.adapter.onResult(Boolean.TRUE);
        } else {
            this.target.adapter.onResult(Boolean.FALSE);
            Toast.makeText(this.target.getApplicationContext(), "Conceder permisos para almacenamiento", Toast.LENGTH_SHORT).show();
        }
    }
}
