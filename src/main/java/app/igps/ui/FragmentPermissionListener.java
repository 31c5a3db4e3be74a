/*
 * Relays two kinds of results to an EventListFragment. A response string goes to the UI thread as
 * an ActionRunnable, and a permission result completes the fragment's pending download callback.
 */
package app.igps.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.igps.dispatch.ActionRunnable;

import androidx.activity.result.ActivityResultCallback;

import callback.ResponseCallback;

public final class FragmentPermissionListener implements ActivityResultCallback, ResponseCallback {
    public final EventListFragment target;

    public FragmentPermissionListener(EventListFragment eventListFragment) {
        this.target = eventListFragment;
    }

    /**
     * A null response, or a fragment with no activity, drops the message.
     */
    @Override
    public void onResponse(String str) {
        if (str != null) {
            EventListFragment eventListFragment = this.target;
            Activity activity = eventListFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ActionRunnable(3, eventListFragment, str));
            }
        }
    }

    @Override
    public void onActivityResult(Object granted) {
        // The result must be a Boolean or the cast throws. With no pending download nothing
        // happens, and no toast is shown on denial. Otherwise the callback receives TRUE or FALSE
        // matching the grant.
        if (((Boolean) granted).booleanValue()) {
            if (this.target.pendingDownload != null) {
                Log.i("i", "User grants permission");
                this.target.pendingDownload.onResult(Boolean.TRUE);
                return;
            }
            return;
        }
        if (this.target.pendingDownload != null) {
            this.target.pendingDownload.onResult(Boolean.FALSE);
            Toast.makeText(this.target.context, "Conceder permisos para almacenamiento", Toast.LENGTH_SHORT).show();
        }
    }
}
