// Stand-in for the Firebase Firestore SDK (not served here): a query on a collection of this process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;

    Query(FirebaseFirestore firestore, String path, String orderField) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
    }

    public Query orderBy(String field) {
        return new Query(firestore, path, field);
    }

    /** The collection's documents, sorted by the orderBy field (documents without it first). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<QuerySnapshot> get() {
        List<Map<String, Object>> documents;
        synchronized (firestore) {
            documents = new ArrayList<>(firestore.documents(path).values());
        }
        if (orderField != null) {
            documents.sort(Comparator.comparing(
                    (Map<String, Object> document) -> (Comparable) document.get(orderField),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
