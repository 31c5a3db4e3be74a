/*
 * Sets up a screen that lists recently reported events. onViewCreated writes the header with the
 * event count, keeps the latest-reports node synced and prepares a reversed vertical list. It then
 * registers a value listener on the volcanoes node and hands it this fragment and a
 * CallbackHandler, so later database results can reach the fragment's fields. The view work
 * happens in onViewCreated, after onCreateView has inflated the layout, because it looks views up
 * by id.
 */
package app.dortaro.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.igps.igpservicios.R;
import app.igps.ui.CallbackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class LatestReportsFragment extends Fragment {

    /**
     * Used here only to build the header text.
     */
    private static final int TOTAL_NOTIFICATIONS = 50;

    public RecyclerView reportsList;
    public ArrayList reports;
    public NotificationAdapter reportsAdapter;
    public ProgressBar loadingBar;
    public DatabaseReference reportsRef;

    public final HashMap itemCache = new HashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_latest_reports, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textView = view.findViewById(R.id.reports_header);
        // With the count of 50 this yields "<b>Últimos</b> 50 eventos reportados", which fromHtml
        // shows with "Últimos" in bold.
        String format = String.format(Locale.getDefault(), "<b>Últimos</b> %d eventos reportados", Integer.valueOf(TOTAL_NOTIFICATIONS));
        textView.setText(Html.fromHtml(format, Html.FROM_HTML_MODE_COMPACT));
        loadingBar = view.findViewById(R.id.loading_bar);
        reportsRef = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/").getReference("actividadvolcanica/ultimosreportesdeactividades");
        reportsRef.keepSynced();
        reportsList = view.findViewById(R.id.reports_list);
        reports = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Reverse layout puts the last adapter item at the top; together with stackFromEnd the
        // items still fill from the top edge when the list is shorter than the screen.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        reportsList.setLayoutManager(linearLayoutManager);
        CallbackHandler volcanoesHandler = new CallbackHandler(10, this);
        Query volcanoesRef = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/").getReference("actividadvolcanica/volcanoes");
        volcanoesRef.keepSynced();
        volcanoesRef.addValueEventListener(new DataSnapshot(21, this, volcanoesHandler));
    }

}
