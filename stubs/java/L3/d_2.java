// Stand-in for Firebase Realtime Database's core.Constants: the ".info" child name.
package L3;

import com.google.firebase.database.snapshot.ChildKey;

public final class d_2 {
    public static final ChildKey a = new ChildKey(".info");
}
