/*
 * Holds one status file's uri, path and file name in plain settable fields with no checks, so each
 * stays null until its setter is called.
 */
package com.fenbebex.gbchatfreinds.Adapters;

import android.net.Uri;

/**
 * One status file: its uri for Glide, its path for copying and sharing, and its file name.
 */
public class ModelSatus {
    private Uri uri;
    private String path;
    private String filename;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
