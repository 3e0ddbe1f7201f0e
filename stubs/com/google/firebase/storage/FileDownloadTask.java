// Stand-in for the Firebase Storage client: a finished copy out of the local bucket folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;

public class FileDownloadTask {
    private final boolean succeeded;

    FileDownloadTask(boolean succeeded) {
        this.succeeded = succeeded;
    }

    /** Calls the listener only when the copy succeeded. */
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (succeeded) {
            listener.onSuccess(new TaskSnapshot());
        }
        return this;
    }

    public static class TaskSnapshot {
    }
}
