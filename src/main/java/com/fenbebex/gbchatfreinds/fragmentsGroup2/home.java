/*
 * Lists files from the /WhatsApp/Media/.Statuses folder on external storage as save cards. It also
 * owns the two static interstitial ads that Profile and Settings show. onCreateView finds the
 * views, builds both ads in createAds, then loads the list with refreshLaout, which clears
 * filesList, refills it through dataClone and installs a new AdapterS. Each refresh, which also
 * runs from onViewCreated and on swipe, tries the Google ad first and the Audience Network ad
 * otherwise. The ad unit IDs and the Google load switch come from the mProfileSettings
 * preferences.
 */
package com.fenbebex.gbchatfreinds.fragmentsGroup2;

import android.content.SharedPreferences;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.fenbebex.gbchatfreinds.Adapters.AdapterS;
import com.fenbebex.gbchatfreinds.Adapters.Constants;
import com.fenbebex.gbchatfreinds.Adapters.ModelSatus;
import com.fenbebex.gbchatfreinds.R;

import java.io.File;
import java.util.ArrayList;

public class home extends Fragment {

    /**
     * Static so the other fragments can show it. It is replaced each time createAds runs.
     */
    static InterstitialAd fbInterstitialAd;
    SwipeRefreshLayout myContainerStatus;
    RecyclerView recyclStatus;
    //status files
    ArrayList<Object> filesList=new ArrayList<>();
    File[] files;
    //adapter
    private AdapterS adapterS;
    SharedPreferences profile;
    SharedPreferences.Editor editoProfile;
    /**
     * Static and reached by the other fragments as home.interstitialAd; createAds replaces it each
     * time this fragment's view is created.
     */
    static com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home,container,false);
    initViews(view);
    // createAds must run before refreshLaout, which reads both ad fields.
    createAds();
    refreshLaout();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A second refresh right after the one in onCreateView, which reads the folder again and
        // may show an ad again.
        refreshLaout();
    }

    private void initViews(final View view){
        myContainerStatus = view.findViewById(R.id.myContainerStatus);
        recyclStatus = view.findViewById(R.id.recyclStatus);
        myContainerStatus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myContainerStatus.setRefreshing(true);
                // Runs on the main thread; the spinner then stays for a fixed 2000 ms whatever the
                // reload took.
                refreshLaout();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myContainerStatus.setRefreshing(false);
                    }
                },2000);
            }
        });
    }


//reload the statuses and show an ad
    private void refreshLaout(){

        // dataClone appends into this same list, so clearing it first keeps files from being
        // listed twice.
        filesList.clear();
        recyclStatus.setHasFixedSize(true);
        recyclStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterS = new AdapterS(getActivity(),dataClone());
        recyclStatus.setAdapter(adapterS);
        adapterS.notifyDataSetChanged();
        //show google or facebook ad
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        } else if (fbInterstitialAd.isAdLoaded()){

            fbInterstitialAd.show();

        }

    }

    //read statuses from the hidden WhatsApp folder
    private ArrayList<Object> dataClone(){
        // Example: with storage root R, the folder read is R/WhatsApp/Media/.Statuses, since
        // FOLDER_NAME supplies both slashes.
        String status_path = Environment.getExternalStorageDirectory() +Constants.FOLDER_NAME+"Media/.Statuses";
        File directory = new File(status_path);
        files =directory.listFiles();
        // listFiles returns null when the folder is absent or unreadable, and an empty list is
        // returned then.
        if (files == null) {
            return filesList;
        }
        for (int i=0;i<files.length;i++){
            File fileData=files[i];
            ModelSatus models =new ModelSatus();
            models.setUri(Uri.fromFile(fileData));
            models.setPath(files[i].getAbsolutePath());
            models.setFilename(fileData.getName());
            // The .nomedia marker gets no card; every other file in the folder does.
            if (!models.getUri().toString().endsWith(".nomedia")){
                filesList.add(models);
            }
        }
        return filesList;
    }

//Facebook and Google interstitial Ads


    private void createAds(){
        // The Google ad unit ID, its load switch and the Audience Network placement ID are read
        // from this file under the keys azerty1, azerty3 and azerty2.
        profile = getActivity().getSharedPreferences("mProfileSettings", getActivity().MODE_PRIVATE);
        editoProfile = profile.edit();


        // A new object is created on each call, so the isLoaded and isLoading checks below see a
        // fresh ad, and the first load happens only when azerty3 is true.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(profile.getString("azerty1","")); //admob Interstitial Ads ID
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            if (profile.getBoolean("azerty3",false))  {
            interstitialAd.loadAd(new AdRequest.Builder().build()); }
        }
        // After each close the next ad is requested at once, so one can be ready for a later show
        // call.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // The Audience Network SDK is initialised before its ad is created and loaded below.
        AudienceNetworkAds.initialize(getActivity());
        //Audience Network Ads ---------------
        fbInterstitialAd =new InterstitialAd(getActivity(),profile.getString("azerty2","")) ;
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override   
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next Audience Network ad once the shown one is dismissed.
                fbInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Loads right away with no preference switch, unlike the Google ad, and attaches the
        // listener whose only action is the reload on dismissal.
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

}
