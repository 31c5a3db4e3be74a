// Stand-in for Firebase Realtime Database's DatabaseReference: the query on a path with no params.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.Node;

public final class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, QueryParams.DEFAULT_PARAMS, false);
    }

    /** child(path). */
    public DatabaseReference child(String path) {
        Validation.validatePathString(path);
        return new DatabaseReference(repo, this.path.child(new Path(path)));
    }

    /** setValue: the server takes the write and raises the value events of the queries it touches. */
    public void setValue(Object value) {
        repo.postEvents(repo.serverSyncTree.set(path, Node.of(value)));
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
