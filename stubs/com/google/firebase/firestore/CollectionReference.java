// Stand-in for the Firebase Firestore SDK (not served here): a collection of this process's database.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
    }

    /** An empty id names no document, so it is refused as Firestore refuses it. */
    public DocumentReference document(String documentId) {
        if (documentId.isEmpty()) {
            throw new IllegalArgumentException("Invalid document reference: empty id in " + path);
        }
        return new DocumentReference(firestore, path, documentId);
    }
}
