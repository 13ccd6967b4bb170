// Stand-in for Firebase Realtime Database's DatabaseError: the error handed to
// ValueEventListener.onCancelled when the stand-in's JSON file cannot be read or parsed.
package com.google.firebase.database;

/** Why a read failed. The app reads no member of it; toString() tells the reason. */
public final class DatabaseError {
    /**
     * Lacks Firebase's getCode and getMessage.
     */
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
