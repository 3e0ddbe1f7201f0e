// Stand-in for the Firebase Storage client: the bucket is the folder named by the system property "firebase.storage".
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * Needs no FirebaseApp setup, unlike the real client.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
