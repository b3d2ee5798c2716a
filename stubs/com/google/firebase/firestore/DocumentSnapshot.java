package com.google.firebase.firestore;

import org.json.JSONObject;

/** Stand-in for Firestore's DocumentSnapshot: the fields of one document read from the config server. */
public class DocumentSnapshot {
    private final String id;
    private final JSONObject fields;

    DocumentSnapshot(String id, JSONObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    /** The field's value, or null when the document or the field is missing. */
    public Object get(String field) {
        Object value = fields == null ? null : fields.opt(field);
        return value == JSONObject.NULL ? null : value;
    }

    /** Like get(), but a present value that is not a String throws, as in Firestore. */
    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a " + String.class.getName());
        }
        return (String) value;
    }
}
