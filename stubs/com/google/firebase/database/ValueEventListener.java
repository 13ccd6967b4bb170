// Stand-in for Firebase Realtime Database's ValueEventListener: the callback a DatabaseReference
// calls with the data at its location, or with the error that stopped the read.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Receives the data at a location (on the main thread). */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
