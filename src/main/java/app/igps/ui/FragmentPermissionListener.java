package app.igps.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.igps.dispatch.ActionRunnable;

import reporting.ErrorCallback;
import results.PermissionCallback;

public final class FragmentPermissionListener implements PermissionCallback, ErrorCallback {
    public final EventListFragment target;

    public FragmentPermissionListener(EventListFragment eventListFragment) {
        this.target = eventListFragment;
    }

    /**
     * A null error, or a fragment with no activity, drops the message.
     */
    @Override
    public void onError(String str) {
        if (str != null) {
            EventListFragment eventListFragment = this.target;
            Activity activity = eventListFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ActionRunnable(3, eventListFragment, str));
            }
        }
    }

    @Override
    public void onResult(Object granted) {
        // Without a pending download, both grant and denial do nothing, and no toast is shown.
        if (((Boolean) granted).booleanValue()) {
            if (this.target.pendingDownload != null) {
                Log.i("i", "User grants permission");
                this.target.pendingDownload.complete(Boolean.TRUE);
                return;
            }
            return;
        }
        if (this.target.pendingDownload != null) {
            this.target.pendingDownload.complete(Boolean.FALSE);
            Toast.makeText(this.target.context, "Conceder permisos para almacenamiento", 0).show();
        }
    }
}
