package app.igps.igpservicios.censis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.android.gms.maps.model.Marker;

/** The CENSIS screen reached as a user does (main menu's earthquake card), and its test data. */
public final class Censis {

    /** Starts the app and taps the main menu's earthquake card. */
    public static CensisActivity open() throws Exception {
        return (CensisActivity) AppStart.tap(AppStart.start(), R.id.sismos_widget_card_view);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of a pager page (the pager's adapter tags them "f" + position). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(CensisActivity censis, int position) {
        return (T) censis.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The rows of a list, top of the screen first. */
    public static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        rows.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        return rows;
    }

    /** A record of "messages" as the database holds it. */
    public static JSONObject record(int n, String depth, String magnitude) throws Exception {
        return new JSONObject().put("simulacro", "0").put("tiporeporte", "R").put("magnitud", magnitude)
                .put("lat", "-12.5").put("lon", "-76.5").put("profundidad", depth)
                .put("fechautc", String.format("%02d/07/2024", n % 28 + 1)).put("horautc", "10:20:30")
                .put("referencia", "Ref " + n).put("intenso", "III Lima").put("reporte", "Reporte 2024-" + (1000 + n));
    }

    /** Makes the database answer from a test data file holding these messages. */
    public static void useMessages(JSONObject messages) throws Exception {
        File file = File.createTempFile("firebase-db", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new JSONObject().put("messages", messages).toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.db.file", file.getPath());
    }

    /** The JSON object as plain values, as the database takes them. */
    public static Map<String, Object> plain(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? plain((JSONObject) value) : value);
        }
        return map;
    }

    /** What the map renderer holds for a marker (icon, position, title, snippet). */
    public static Object marker(Marker marker, String name) throws Exception {
        Object held = marker.delegate.asBinder();
        Field field = held.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(held);
    }
}
