// Stand-in for the Firebase Realtime Database exception (bad value for a field, read errors).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
