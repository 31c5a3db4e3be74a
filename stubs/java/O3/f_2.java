// Stand-in for Firebase Realtime Database's core.utilities.ImmutableTree.TreeVisitor.
package O3;

import com.google.firebase.database.core.Path;

public interface f_2 {
    /** onNodeValue. */
    Object i(Path path, Object value, Object accum);
}
