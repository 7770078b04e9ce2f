// Stand-in for the Firebase Realtime Database (not served by any registry): reads a local JSON file; see README.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Keeps only the path after the host, e.g. "https://host/TV/Samsung/Power" -> "TV/Samsung/Power". */
    public DatabaseReference getReferenceFromUrl(String url) {
        String path = url;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "" : path.substring(slash + 1);
        }
        return new DatabaseReference(path);
    }
}
