// Stand-in for FirebaseDatabase: client and server in one. Every database URL answers from the JSON
// tree of one data file: the system property "firebase.db.file", else stubs/firebase-db.json in the
// working directory. A missing file gives an empty database; naming another file starts over from it.
package com.google.firebase.database;

import android.util.Log;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.snapshot.Node;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    public final String url;
    /** Made by ensureRepo(). */
    public Repo repo;
    /** The data file repo was loaded from. */
    private String file;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /** getInstance(url). */
    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = INSTANCES.get(url);
        if (database == null) INSTANCES.put(url, database = new FirebaseDatabase(url));
        return database;
    }

    /** Loads the data file on first use. */
    public synchronized void ensureRepo() {
        String name = System.getProperty("firebase.db.file", "stubs/firebase-db.json");
        if (repo == null || !name.equals(file)) {
            file = name;
            repo = new Repo(Node.of(load()));
        }
    }

    /** getReference(path). */
    public DatabaseReference getReference(String path) {
        ensureRepo();
        Validation.validateRootPathString(path);
        return new DatabaseReference(repo, new Path(path));
    }

    private static Object load() {
        File file = new File(System.getProperty("firebase.db.file", "stubs/firebase-db.json"));
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return plain(new JSONTokener(text).nextValue());
        } catch (IOException | JSONException e) {
            Log.w("FirebaseDatabase", "No data read from " + file.getAbsolutePath() + ": " + e);
            return null;
        }
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(plain(array.get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
