// Stand-in for the Firebase Realtime Database (not served by any registry): reads a local JSON file; see README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    /** System property naming the JSON export that stands for the database. */
    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the file now and posts one answer to the listener on the main looper, unless it is removed first. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        Handler handler = new Handler(Looper.getMainLooper());
        String file = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
        Object node;
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            node = new JSONObject(text);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Cannot read " + file + ": " + e.getMessage());
            handler.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onCancelled(error);
                }
            });
            return listener;
        }
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
            }
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
