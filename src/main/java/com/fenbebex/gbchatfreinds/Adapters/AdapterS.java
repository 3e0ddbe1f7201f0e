/*
 * Shows status files as cards and copies one into the save folder under external storage when its
 * button is tapped. onBindViewHolder casts each item to ModelSatus and wires a click handler. The
 * handler first ensures the folder exists through createSaveFolder, then copies with commons-io
 * FileUtils, then asks the media scanner to index the copy and shows the target path in a toast.
 * The save path is built from Constants.SAVE_FOLDER_NAME in both the handler and createSaveFolder,
 * so the two must match.
 */
package com.fenbebex.gbchatfreinds.Adapters;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenbebex.gbchatfreinds.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class AdapterS extends RecyclerView.Adapter<AdapterS.SViewHolder> {
    private Context mContext;
    private ArrayList<Object> mList;


    @NonNull
    @Override
    public SViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_layout,null,false);
        return new SViewHolder(view);
    }

    public AdapterS(Context mContext, ArrayList<Object> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull SViewHolder holder, int position) {
        ModelSatus status = (ModelSatus) mList.get(position);
        // Same rule as the other list: only names ending in ".mp4" show the play icon, and other
        // files keep the icon's space but hide it.
        if (status.getUri().toString().endsWith(".mp4")){
            holder.btn_start.setVisibility(View.VISIBLE);

        }else {
            holder.btn_start.setVisibility(View.INVISIBLE);

        }

        Glide.with(mContext).load(status.getUri()).into(holder.capture_status);
        // The handler captures this bound status, so a tap copies the item that was bound to the
        // holder.
        holder.download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // this Method create folder for status saver
                createSaveFolder();

                // The absolute path set by the fragment, which points into the status folder being
                // listed.
                String path = status.getPath();
                final File fileSource = new File(path);

                 //copy files into the download folder
                String upFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Constants.SAVE_FOLDER_NAME;
                File to = new File(upFolderPath);
                try {
                    // The copy keeps the source file name. On an IOException nothing was saved, so
                    // the scan and the saved toast below are skipped.
                    FileUtils.copyFileToDirectory(fileSource,to );
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Status not saved", Toast.LENGTH_LONG).show();
                    return;
                }
                //scan the saved file so it shows up in media apps
               MediaScannerConnection.scanFile(mContext,new String[] {upFolderPath +status.getFilename()},new String[] {"*/*"},
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            // Both scanner callbacks are empty, so the scan runs in the background
                            // and the toast below does not wait for it.
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                // Example: a status named abc.jpg is reported as <storage
                // root>/WS_Downloader/abc.jpg, because upFolderPath already ends in a slash.
                Toast.makeText(mContext, "Status Save to:"+upFolderPath+status.getFilename(), Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SViewHolder extends RecyclerView.ViewHolder{
        private ImageView capture_status ;
        private ImageView btn_start ;
        private ImageView download_btn ;


        public SViewHolder(@NonNull View itemView) {
            super(itemView);

            //all id setUp
            capture_status = itemView.findViewById(R.id.capture_status);
            btn_start = itemView.findViewById(R.id.btn_start);
            download_btn = itemView.findViewById(R.id.download_btn);
        }
    }

    private void createSaveFolder(){
        // This is the same path string the click handler builds, so the folder it makes is the
        // copy target.
        String saveFolderPath= Environment.getExternalStorageDirectory().getAbsolutePath()+ Constants.SAVE_FOLDER_NAME ;
        File dir=new File(saveFolderPath);
        // mkdir makes a single level, the folder directly under the storage root, and an existing
        // folder is left untouched.
        if(!dir.exists()){
            dir.mkdir();
        }
    }


}
