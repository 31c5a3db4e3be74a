// Stand-in for Firebase Realtime Database's core.view.filter.ChildChangeAccumulator: the changes
// recorded per child name (the latest one kept).
package com.google.firebase.database.core.view.filter;

import com.google.firebase.database.core.view.Change;

import java.util.HashMap;
import java.util.Map;

public final class ChildChangeAccumulator {
    public final Map changeMap = new HashMap();

    public void trackChildChange(Change change) {
        changeMap.put(change.childKey, change);
    }
}
