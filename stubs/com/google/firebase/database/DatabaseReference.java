// Stand-in for the Firebase Realtime Database client: a path in the JSON file named by the system property "firebase.database".
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Reads the file now and hands the node at this path to the listener; no file is an empty database. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        String database = System.getProperty("firebase.database");
        JsonElement node = null;
        if (database != null && new File(database).isFile()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(database), StandardCharsets.UTF_8)) {
                node = JsonParser.parseReader(reader);
            } catch (IOException | JsonParseException e) {
                listener.onCancelled(new DatabaseError());
                return listener;
            }
        }
        for (String key : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
        return listener;
    }
}
