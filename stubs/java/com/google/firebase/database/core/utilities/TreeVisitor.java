// Stand-in for Firebase Realtime Database's core.utilities.ImmutableTree.TreeVisitor (nested in
// the SDK).
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public interface TreeVisitor {
    Object onNodeValue(Path path, Object value, Object accum);
}
