// Stand-in for Firebase Realtime Database's DatabaseError.
package com.google.firebase.database;

public final class DatabaseError {
    /**
     * Only a message here; the SDK's DatabaseError also keeps an error code and details.
     */
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
