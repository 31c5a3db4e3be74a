/*
 * Click handler with two behaviours, chosen by which constructor built it. The adapter-and-Sismo
 * form opens a detail screen. It turns the Sismo into an Earthquake, shows the activity's frame
 * container and swaps an EarthquakeDetailFragment into R.id.content, passing the Earthquake under
 * the "earthquake" key that the fragment's onMapReady reads back. The context-and-intent form
 * starts the intent, and logs rather than throws when no activity can handle it.
 */
package earthquake;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.CensisActivity;
import app.igps.igpservicios.censis.Sismo;
import app.igps.igpservicios.censis.models.Earthquake;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.igps.ui.EventAdapter;

public final class ActionClickListener implements View.OnClickListener {

    public final Object source;
    public final Object target;
    /**
     * Set only by the constructors, to 0 for the adapter form and 1 for the intent form.
     */
    public final int mode;

    public ActionClickListener(EventAdapter adapter, Sismo sismo) {
        this.mode = 0;
        this.source = adapter;
        this.target = sismo;
    }

    public ActionClickListener(Context context, Intent intent) {
        this.mode = 1;
        this.source = context;
        this.target = intent;
    }

    @Override
    public void onClick(View v) {
        // Any non-zero mode takes the intent branch, so source and target must then hold a Context
        // and an Intent.
        switch (mode) {
            case 0:
                Sismo sismo = (Sismo) this.target;
                Earthquake earthquake = sismo.getEarthquakeFromMe();

                EventAdapter adapter = (EventAdapter) this.source;
                // adapter.tag must hold a CensisActivity, as EarthquakeListFragment sets it; any
                // other object fails this cast with a ClassCastException.
                CensisActivity activity = (CensisActivity) adapter.tag;

                activity.frameContainer.setVisibility(View.VISIBLE);

                Fragment fragment = new EarthquakeDetailFragment();

                Bundle bundle = new Bundle();
                bundle.putParcelable("earthquake", earthquake);
                fragment.setArguments(bundle);

                FragmentManager p = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = p.beginTransaction();
                // replace removes any fragment already in R.id.content, and the transaction is
                // committed without being added to the back stack.
                fragmentTransaction.replace(R.id.content, fragment, null);
                fragmentTransaction.commit();
                break;
            default:
                Context context = (Context) this.source;
                Intent intent = (Intent) this.target;
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                break;
        }
    }
}
