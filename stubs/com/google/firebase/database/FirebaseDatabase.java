// Stand-in for Firebase Realtime Database: the real service is a Google server; this one reads a
// JSON tree from the file named by the Java system property "firebase.database.file".
// Members: getInstance(), getReference().
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** The database of the default app; its root reference reads the JSON file. */
public final class FirebaseDatabase {
    /** The Java system property naming the JSON file that holds the whole database tree. */
    static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        // Works without FirebaseApp.initializeApp; Firebase throws IllegalStateException then.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The reference to the root of the tree. */
    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
