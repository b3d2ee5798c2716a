package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's client (not served). It reads one document at a time over HTTP
 * from the base URL of setting streambox.config.url (the local stand-in server), as
 * <base>/<collection>/<document>; the answer is a JSON object of the document's fields.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
