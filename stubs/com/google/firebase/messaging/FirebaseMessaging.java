// Stand-in for Firebase Cloud Messaging: FCM is a Google server that this machine cannot reach, so
// a topic subscription is only logged and succeeds at once.
// Members: getInstance(), subscribeToTopic(String).
package com.google.firebase.messaging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point for topic subscriptions. */
public final class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Logs the topic and returns a task already completed successfully. */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        // Any topic is accepted here; Firebase rejects invalid names.
        Log.i(TAG, "subscribed to topic " + topic);
        return Tasks.forResult(null);
    }
}
