// Stand-in for androidx.core's activity-recreation lifecycle check (internal): q is the activity
// being recreated.
package C;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * In this stub all callbacks except onActivityDestroyed are empty, and that one only clears q when
 * its activity is destroyed. In androidx the callback also records when the recreated activity
 * starts and is destroyed, and it can queue a stop on pause.
 */
public class d_2 implements Application.ActivityLifecycleCallbacks {
    public Object q;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (q == activity) {
            q = null;
        }
    }
}
