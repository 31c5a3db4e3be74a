// Stand-in for Firebase Realtime Database's core.Constants: the ".info" child name.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

public final class Constants {
    public static final ChildKey DOT_INFO = new ChildKey(".info");
}
