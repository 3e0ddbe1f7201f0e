/*
 * Lists saved status files as cards and shares one through a send intent when its button is
 * tapped. Each list item is cast to ModelSatus. Its URI drives the thumbnail and whether the play
 * icon shows. Its path becomes a content URI through FileProvider in shareWs. The constructor
 * keeps the caller's list reference, so clearing and refilling that list in the fragment changes
 * what this adapter shows.
 */
package com.fenbebex.gbchatfreinds.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenbebex.gbchatfreinds.R;

import java.io.File;
import java.util.ArrayList;

public class AdapterList  extends RecyclerView.Adapter<AdapterList.SViewHolder> {
    private Context mContext;
    private ArrayList<Object> mList;


    @NonNull
    @Override
    public SViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_layout,null,false);
        return new SViewHolder(view);
    }

    /**
     * Both values are stored as given, with no copy, so getItemCount and onBindViewHolder read the
     * caller's live list.
     */
    public AdapterList(Context mContext, ArrayList<Object> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull SViewHolder holder, int position) {
        // Every element must be a ModelSatus, or this cast throws ClassCastException.
        ModelSatus models = (ModelSatus) mList.get(position);
        // Only a URI string ending in ".mp4" shows the play icon: a.mp4 is VISIBLE, while a.jpg is
        // INVISIBLE and still takes its space in the card.
        if (models.getUri().toString().endsWith(".mp4")){
            holder.btn_start.setVisibility(View.VISIBLE);

        }else {
            holder.btn_start.setVisibility(View.INVISIBLE);

        }
        // Glide loads the file URI off the main thread and puts the result into the thumbnail view
        // when it is ready.
        Glide.with(mContext).load(models.getUri()).into(holder.capture_status);
        // share file
        holder.download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelSatus status = (ModelSatus) mList.get(position);
                // The stored absolute path is used rather than the display URI, because
                // FileProvider.getUriForFile needs a File.
                String path = status.getPath();
                File fileShare = new File(path);
                shareWs(fileShare);
                Toast.makeText(mContext, "Share", Toast.LENGTH_SHORT).show();

            }
        });
    }

    //share the file with WhatsApp
    public void shareWs(File file) {
        // A content URI from the app's FileProvider, which the receiving app can read.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // setPackage limits the intent to the app with package com.whatsapp; if that app is not
        // installed, startActivity throws the ActivityNotFoundException caught below.
        share.setPackage("com.whatsapp");
        // Both a text extra and a stream extra are sent, and the receiving app decides which to
        // use.
        share.putExtra(Intent.EXTRA_TEXT, "Hello, Do you like it ?!");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // This replaces the "text/plain" type set above: video/mp4 for .mp4 files, else image/jpeg.
        share.setType(file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        // Without this flag the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(share);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(mContext, "Sorry, App does not exist!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so it shrinks to zero as soon as the fragment clears
        // it.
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
            // Replaces the icon from card_layout, so in this list the button shows a share icon.
            download_btn.setImageResource(R.drawable.ic_baseline_share_24);
        }

    }


}
