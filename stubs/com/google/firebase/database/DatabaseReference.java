// Stand-in for Firebase Realtime Database's DatabaseReference (the root location): the real one
// streams a node from a Google server; this one reads the JSON tree from the file named by the
// system property "firebase.database.file" and delivers it once on the main looper.
// Members: addValueEventListener(ValueEventListener), removeEventListener(ValueEventListener).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The root of the database. */
public final class DatabaseReference {
    private static final String TAG = "FirebaseDatabase";

    /**
     * Firebase's reference also has child, setValue and other writes, which are absent here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DatabaseReference() {
    }

    /**
     * Registers the listener and, from the main looper, hands it one snapshot of the tree as the
     * file holds it then. No property or no file: a snapshot with no data. A file that cannot be
     * read or is not JSON: onCancelled. The file is not watched, so no later change is delivered.
     */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull final ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Object tree;
                try {
                    tree = readTree();
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "cannot read the database file", e);
                    listener.onCancelled(new DatabaseError(String.valueOf(e.getMessage())));
                    return;
                }
                listener.onDataChange(new DataSnapshot(tree));
            }
        }, listener, 0);
        return listener;
    }

    /** Unregisters a listener added through this reference: a snapshot not yet handed to it is not delivered. */
    public void removeEventListener(@NonNull ValueEventListener listener) {
        mainHandler.removeCallbacksAndMessages(listener);
    }

    /** The parsed tree, or null when there is no data. */
    private static Object readTree() throws IOException, JSONException {
        String path = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            Log.i(TAG, "no " + FirebaseDatabase.FILE_PROPERTY + " set: the database is empty");
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            Log.i(TAG, "no file " + path + ": the database is empty");
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        JSONTokener tokener = new JSONTokener(text);
        Object value = tokener.nextValue();
        if (tokener.more()) {
            throw new JSONException("trailing characters after the JSON value in " + path);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
