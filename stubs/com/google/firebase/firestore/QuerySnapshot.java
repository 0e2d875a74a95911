// Stand-in for the Firebase Firestore SDK (not served here): the documents a query found.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<Map<String, Object>> documents;

    QuerySnapshot(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    /** Builds each document back into the class: its no-argument constructor, then its fields. */
    public <T> List<T> toObjects(Class<T> type) {
        List<T> objects = new ArrayList<>();
        try {
            for (Map<String, Object> document : documents) {
                T object = type.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Object> value : document.entrySet()) {
                    Field field = type.getDeclaredField(value.getKey());
                    field.setAccessible(true);
                    field.set(object, value.getValue());
                }
                objects.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type, e);
        }
        return objects;
    }
}
