// Stand-in for firebase-crashlytics MetaDataStore and its FileStore (not served): session files under a
// root directory, key data as JSON.
package persist;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MetadataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final Files files;

    public MetadataStore(File root) {
        this.files = new Files(root);
    }

    public static final class Files {
        private final File root;

        Files(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    public void writeKeyData(String sessionId, Map<String, String> keys, boolean internal) {
        File file = files.getSessionFile(sessionId, internal ? "internal-keys" : "keys");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            writer.write(new JSONObject(keys).toString());
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
            delete(file);
        }
    }

    public static String rolloutsToJson(List rollouts) {
        JSONObject json = new JSONObject();
        try {
            json.put("rollouts", new JSONArray(rollouts));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    public static void deleteWithReason(File file, String reason) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted " + file.getName() + ": " + reason);
        }
    }

    public static void delete(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
