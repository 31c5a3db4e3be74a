// Stand-in for Firebase Realtime Database's core.Repo: client and server in one. It holds the data
// tree (serverSyncTree) and the ".info" tree (infoSyncTree), runs queued work and raises events on
// the main looper; app.db.query.Query posts its work here too.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public final class Repo {
    public final SyncTree infoSyncTree;
    public final SyncTree serverSyncTree;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Repo(Node root) {
        this.infoSyncTree = new SyncTree(this, Node.EMPTY);
        this.serverSyncTree = new SyncTree(this, root);
    }

    /** scheduleNow. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Raises the events in order. */
    public void postEvents(List events) {
        if (events.isEmpty()) return;
        List raised = new ArrayList(events);
        handler.post(() -> {
            for (Object event : raised) ((Event) event).fire();
        });
    }
}
