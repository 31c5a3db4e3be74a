/*
 * Lists the latest earthquakes. onViewCreated sets the header text, gives the RecyclerView a
 * reversed vertical layout and builds an EventAdapter over the empty earthquakes list, with the
 * hosting CensisActivity as its tag. onActivityCreated then builds a Firebase query on "messages"
 * limited to 50 entries and registers a SettingsDispatcher with code 10 and this fragment as its
 * value listener. The 50 in the header and the 50 in the query are separate literals and must
 * change together.
 */
package earthquake;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.CensisActivity;

import dispatch.SettingsDispatcher;

import androidx.fragment.app.Fragment;

import app.igps.ui.EventAdapter;

import java.util.ArrayList;
import java.util.Locale;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;

public class EarthquakeListFragment extends Fragment {
    public ProgressBar loadingBar;
    public RecyclerView recyclerView;
    public EventAdapter adapter;
    /**
     * The same list object is given to the adapter as items, so anything added here is what the
     * adapter holds.
     */
    public ArrayList earthquakes;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earthquakes, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Only feeds the header text, e.g. "<b>Últimos</b> 50 sismos reportados", and is not tied
        // to the query limit.
        int value = 50;
        TextView latestEventsTextView = view.findViewById(R.id.textView5);
        latestEventsTextView.setText(Html.fromHtml(
                String.format(Locale.getDefault(), "<b>Últimos</b> %d sismos reportados",
                        value), Html.FROM_HTML_MODE_COMPACT));

        loadingBar = view.findViewById(R.id.loading_bar);
        recyclerView = view.findViewById(R.id.mail);
        earthquakes = new ArrayList<>();


        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // With reverse layout, index 0 is drawn at the bottom, so later entries in earthquakes
        // appear above earlier ones.
        linearLayout.setReverseLayout(true);
        linearLayout.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayout);
        Context context = getContext();


        // getActivity() is cast to CensisActivity and stored as the adapter tag. ActionClickListener casts
        // tag back to that type.
        CensisActivity activity = (CensisActivity) getActivity();
        EventAdapter eventAdapter = new EventAdapter(1);
        eventAdapter.context = context;
        eventAdapter.items = earthquakes;
        eventAdapter.tag = activity;
        adapter = eventAdapter;

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int limit = 50;
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://quakes-db.example/");
        database.ensureRepo();
        Repo repo = database.repo;
        Path root = Path.EMPTY_PATH;
        if (root.isEmpty()) {
            Validation.validateRootPathString("messages");
        } else {
            Validation.validatePathString("messages");
        }
        // "messages" is validated as a path string, root-level or child depending on root, before
        // the query path is built from it.
        Path path = root.child(new Path("messages"));
        QueryParams defaultParams = QueryParams.DEFAULT_PARAMS;
        // A params object that already carries a limit is refused with IllegalArgumentException
        // before the new limit is set.
        if (defaultParams.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        // Query on "messages" limited to the last 50 entries
        QueryParams limitedParams = defaultParams.copy();
        limitedParams.limit = limit;
        limitedParams.viewFrom = 2;
        // The listener stays registered once this method returns; nothing in this fragment removes
        // it.
        new Query(repo, path, limitedParams, false).addValueEventListener(new SettingsDispatcher(10, this));
    }
}
