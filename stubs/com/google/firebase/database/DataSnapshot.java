// Stand-in for the Firebase Realtime Database client: one node of the JSON database, mapped onto a class with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** Null when the node is missing. */
    public <T> T getValue(Class<T> valueType) {
        // Maps with Gson rather than Firebase's own class mapper.
        return new Gson().fromJson(node, valueType);
    }
}
