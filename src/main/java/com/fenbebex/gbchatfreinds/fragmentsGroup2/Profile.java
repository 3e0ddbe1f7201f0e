/*
 * Lists the files already saved into the WS_Downloader folder as share cards and reloads them on
 * swipe. refreshLaout clears filesList, refills it through dataClone, installs a new AdapterList,
 * and then shows one of home's static interstitial ads if one is loaded. It runs from onCreateView
 * and again from onViewCreated, and each call sits in a catch that discards any exception.
 */
package com.fenbebex.gbchatfreinds.fragmentsGroup2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbebex.gbchatfreinds.Adapters.AdapterList;
import com.fenbebex.gbchatfreinds.Adapters.ModelSatus;
import com.fenbebex.gbchatfreinds.R;

import java.io.File;
import java.util.ArrayList;

public class Profile extends Fragment {
    SwipeRefreshLayout myContainerStatus;
    RecyclerView recyclStatus;//all layoutId
    //all file in folder for status
    ArrayList<Object> filesList=new ArrayList<>();
    File[] files;
    private AdapterList adapterList;

    private void initViews(final View view){
        myContainerStatus = view.findViewById(R.id.myContainerStatus);
        recyclStatus = view.findViewById(R.id.recyclStatus);
        myContainerStatus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myContainerStatus.setRefreshing(true);
                try {
                    refreshLaout();
                }catch (Exception e){}
                // The spinner is hidden after a fixed 2000 ms, not when loading ends; the reload
                // above has already finished by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myContainerStatus.setRefreshing(false);
                    }
                },2000);
            }
        });
    }

    //saved statuses in the download folder
    private ArrayList<Object> dataClone(){
        // This is the same folder AdapterS copies into, since Constants.SAVE_FOLDER_NAME is also
        // "/WS_Downloader/".
        String status_path_download = Environment.getExternalStorageDirectory() +"/WS_Downloader/";
        File directory = new File(status_path_download);
        files =directory.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and the list then
        // stays empty.
        if (files == null) {
            return filesList;
        }
        for (int i=0;i<files.length;i++){
            File fileData=files[i];
            ModelSatus models =new ModelSatus();
            models.setUri(Uri.fromFile(fileData));
            models.setPath(files[i].getAbsolutePath());
            models.setFilename(fileData.getName());
            // Skips the .nomedia marker file: files a.jpg, b.mp4 and .nomedia give two cards.
            if (!models.getUri().toString().endsWith(".nomedia")){
                filesList.add(models);
            }
        }
        return filesList;
    }

    //reload the saved statuses into the list
    private void refreshLaout(){
        filesList.clear();
        // A new layout manager and a new adapter are set on each refresh, so the view always
        // starts from the freshly read list.
        recyclStatus.setHasFixedSize(true);
        //create layout
        recyclStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterList = new AdapterList(getActivity(),dataClone());
        recyclStatus.setAdapter(adapterList);//full file for status
        adapterList.notifyDataSetChanged();

        //show an interstitial ad if one is loaded
        if (home.interstitialAd.isLoaded()){
            // Both ad fields are static in home and set by its createAds. The Google ad wins when
            // both are loaded.
            home.interstitialAd.show();
        } else if (home.fbInterstitialAd.isAdLoaded()){
            home.fbInterstitialAd.show();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile,container,false);
        initViews(view);
        // Any exception is swallowed, so the view is still returned, with whatever the list held
        // at that point.
        try{
            refreshLaout();
        }catch (Exception e){}

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            // A second refresh runs right after the one in onCreateView, so the folder is read
            // twice on creation, and a loaded ad may be shown here.
            refreshLaout();
        }catch (Exception e){}

    }



}
