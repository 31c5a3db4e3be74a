// Stand-in for Firebase Realtime Database's core.ZombieEventManager, as app.db.query.Query uses it:
// the registrations filed per registration.
package com.google.firebase.database.core;

import java.util.HashMap;

public final class ZombieEventManager {
    public static final ZombieEventManager instance = new ZombieEventManager();

    public final HashMap registrations = new HashMap();
}
