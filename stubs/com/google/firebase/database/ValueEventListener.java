// Stand-in for the Firebase Realtime Database client: receives a node of the JSON database.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
