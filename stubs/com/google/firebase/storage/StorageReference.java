// Stand-in for the Firebase Storage client: a file path under the folder named by the system property "firebase.storage".
package com.google.firebase.storage;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the file at this path in the bucket to destinationFile. */
    public FileDownloadTask getFile(File destinationFile) {
        String bucket = System.getProperty("firebase.storage");
        boolean copied = false;
        if (bucket != null) {
            try {
                FileUtils.copyFile(new File(bucket, path), destinationFile);
                copied = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new FileDownloadTask(copied);
    }
}
