// Stand-in for Firebase Realtime Database's core.utilities.Validation: path strings.
package O3;

import com.google.firebase.database.DatabaseException;

public final class m_2 {
    /** validatePathString. */
    public static void a(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** validateRootPathString: as a(), ".info" allowed at the front. */
    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path);
    }
}
