/*
 * Folder names with both slashes, appended to the external storage root.
 */
package com.fenbebex.gbchatfreinds.Adapters;

public class Constants {
    public static final String FOLDER_NAME ="/WhatsApp/";
    public static final String SAVE_FOLDER_NAME="/WS_Downloader/";
}
