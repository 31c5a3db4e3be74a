// Stand-in for Firebase Realtime Database's core.utilities.ImmutableTree.TreeVisitor.
package O3;

public interface f_2 {
    /** onNodeValue. */
    Object i(L3.h path, Object value, Object accum);
}
