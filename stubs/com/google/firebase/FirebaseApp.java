// Stand-in for Firebase core (FirebaseApp): the real one wires an app to Google's servers; this
// one only records that the app was initialised. Members: initializeApp(Context).
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The default Firebase app; initialising it more than once returns the same instance. */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Initialises the default app once and returns it. */
    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        // Never null here; Firebase returns null without resource options.
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    @Override
    public String toString() {
        return "FirebaseApp[DEFAULT, " + applicationContext.getPackageName() + "]";
    }
}
