// Stand-in for Firebase Realtime Database's Query: a path of a repo with params.
// Registrations go to the repo as the SDK's own runnable (common.TaskRunnable kind 7, as
// app.db.query.Query.addEventRegistration posts it); removals as kind 6. Like its readable twin
// app.db.query.Query, the class also serves as Analytics measurement's stored-string preference
// (k/l), which it leaves to that twin's token form.
package com.google.firebase.database;

import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Index;

public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;
    /** Whether an orderBy was already applied. */
    public final boolean orderByCalled;
    /** The token form, when built as a preference. */
    public final app.db.query.Query token;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = orderByCalled;
        this.token = null;
    }

    /** The stored-string preference under key. */
    public Query(appdata.AppContext appContext, String key) {
        this.repo = null;
        this.path = null;
        this.params = null;
        this.orderByCalled = false;
        this.token = new app.db.query.Query(appContext, key);
    }

    /** The stored string, read once; null when absent. */
    public String k() {
        return token.getToken();
    }

    /** Stores the string. */
    public void l(String value) {
        token.setToken(value);
    }

    /** addEventRegistration. */
    public void addEventRegistration(EventRegistration registration) {
        repo.post(new common.TaskRunnable(this, registration, 7, false));
    }

    /** addValueEventListener. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addEventRegistration(new ValueEventRegistration(repo, listener, new QuerySpec(path, params)));
        return listener;
    }

    /** removeEventListener. */
    public void removeEventListener(ValueEventListener listener) {
        repo.post(new common.TaskRunnable(new DatabaseReference(repo, path), new ValueEventRegistration(repo, listener, new QuerySpec(path, params)), 6, false));
    }

    /** removeEventListener for a child listener. */
    public void removeEventListener(ChildEventListener listener) {
        repo.post(new common.TaskRunnable(new DatabaseReference(repo, path), new ChildEventRegistration(repo, listener, new QuerySpec(path, params)), 6, false));
    }

    /** keepSynced(true): the whole tree is held here already, so there is nothing to keep. */
    public void keepSynced() {
    }

    /** limitToLast. */
    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (params.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        QueryParams params = this.params.copy();
        params.limit = limit;
        params.viewFrom = 2;
        return new Query(repo, path, params, orderByCalled);
    }

    /** orderByKey. */
    public Query orderByKey() {
        if (orderByCalled) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        QueryParams params = this.params.copy();
        params.index = Index.KEY;
        return new Query(repo, path, params, true);
    }
}
