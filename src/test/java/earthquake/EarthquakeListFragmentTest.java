/*
 * Robolectric tests of EarthquakeListFragment, the sismos page of CensisActivity. openList opens
 * the activity, taps imageMapa and returns page 2 of the pager. The tests read the cards through
 * their EarthquakeViewHolder fields, first on the default four records and then on 55 generated
 * ones. The last test also writes a 56th record to the database and checks that the rows follow
 * the change.
 */
package earthquake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.Censis;
import app.igps.igpservicios.censis.CensisActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarthquakeListFragmentTest {

    /**
     * Clears the data-file property, so a value set during one test does not carry into the next.
     */
    @After
    public void defaults() {
        System.clearProperty("firebase.db.file");
    }

    private static EarthquakeListFragment openList() throws Exception {
        CensisActivity censis = Censis.open();
        censis.imageMapa.performClick();
        Censis.idle();
        return Censis.page(censis, 2);
    }

    /** The reference a card shows. */
    private static String reference(EarthquakeListFragment list, View row) {
        // tvDate holds the "Referencia" text, as the first test also shows.
        return ((EarthquakeViewHolder) list.recyclerView.getChildViewHolder(row)).tvDate.getText().toString();
    }

    /** Job 3: the sismos page lists the reported earthquakes as cards, newest on top. */
    @Test
    public void listShowsTheEarthquakesNewestFirst() throws Exception {
        EarthquakeListFragment list = openList();

        // Once the data is shown, this page hides its bar with GONE.
        assertEquals(View.GONE, list.loadingBar.getVisibility());
        assertEquals(4, list.adapter.getItemCount());
        View top = Censis.rows(list.recyclerView).get(0);
        EarthquakeViewHolder card = (EarthquakeViewHolder) list.recyclerView.getChildViewHolder(top);
        assertEquals("M 6.3", card.tvType1.getText().toString());
        // The red alert background is expected for this M 6.3 record.
        assertEquals(R.drawable.alert_background_rojo, shadowOf(card.tvType1.getBackground()).getCreatedFromResId());
        assertEquals("Referencia: 60 km al E de Pucallpa, Ucayali", card.tvDate.getText().toString());
        // btnMaps carries the local date and btnReport carries the report label.
        assertEquals("Fecha y hora local: 12/06/2024 03:22:17", card.btnMaps.getText().toString());
        assertEquals("Profundidad: 480 km", card.tvDepth.getText().toString());
        assertEquals("Intensidad: III Pucallpa", card.tvIntensity.getText().toString());
        assertEquals("Reporte sismico 2024-0304", card.btnReport.getText().toString());
        assertEquals("Referencia: 40 km al O de Lima (simulacro)", reference(list, Censis.rows(list.recyclerView).get(1)));
    }

    /** Of 55 records the last 50 are shown, newest first; a change of the data replaces the rows. */
    @Test
    public void listKeepsTheLast50AndFollowsChanges() throws Exception {
        JSONObject messages = new JSONObject();
        // Records 1 to 55 are keyed 2001 to 2055, each with depth 30 and magnitude 4.0, and record
        // n shows "Ref n".
        for (int n = 1; n <= 55; n++) messages.put(String.valueOf(2000 + n), Censis.record(n, "30", "4.0"));
        Censis.useMessages(messages);
        EarthquakeListFragment list = openList();

        // Only 50 of the 55 records are kept, 55 - 50 + 1 = 6 through 55. Row 0 shows the newest,
        // Ref 55.
        assertEquals(50, list.adapter.getItemCount());
        List<View> rows = Censis.rows(list.recyclerView);
        assertEquals("Referencia: Ref 55", reference(list, rows.get(0)));
        assertEquals("Referencia: Ref 54", reference(list, rows.get(1)));
        // Scrolling to adapter position 0 brings Ref 6, the oldest record kept, into the last row.
        // So position 0 holds the oldest record and position 49 the newest, which is shown at the
        // top.
        list.recyclerView.scrollToPosition(0);
        Censis.idle();
        rows = Censis.rows(list.recyclerView);
        assertEquals("Referencia: Ref 6", reference(list, rows.get(rows.size() - 1)));

        // Adds record 56 with magnitude 5.0 and writes the whole set to the messages reference, as
        // a value change the fragment listens for.
        messages.put("2056", Censis.record(56, "30", "5.0"));
        com.google.firebase.database.FirebaseDatabase.getInstance("https://quakes-db.example/").getReference("messages").setValue(Censis.plain(messages));
        Censis.idle();
        // The count stays at 50, now Refs 7 to 56, and scrolling to position 49 shows Ref 56 in
        // the top row.
        assertEquals(50, list.adapter.getItemCount());
        list.recyclerView.scrollToPosition(49);
        Censis.idle();
        assertEquals("Referencia: Ref 56", reference(list, Censis.rows(list.recyclerView).get(0)));
    }
}
