/*
 * Runs the phone-number screen. A number longer than eight characters opens a dialog that echoes
 * it with the picked country code. The dialog's submit button saves the number, posts a
 * notification with a random code and navigates to ConfirmCode3 with that code. The fragment also
 * downloads a banner from Firebase Storage and prepares a Google and an Audience Network
 * interstitial in static fields that ConfirmCode3 later shows. onCreateView must run before
 * onViewCreated because it finds the banner view.
 */
package com.fenbebex.gbchatfreinds;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.hbb20.CountryCodePicker;
import com.fenbebex.gbchatfreinds.parcible.WsParcible;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class PhoneFragment2  extends Fragment implements View.OnClickListener {

    View mView;
    WsParcible wsParcible;
    /**
     * Shared by the submit handler and the ad-failure callback, each of which commits right after
     * writing.
     */
    SharedPreferences.Editor editoProfile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    SharedPreferences profile;
    CountryCodePicker countryPicker;

    AlertDialog dialog;
    AlertDialog.Builder builder;

    NavController navController;
     TextView txt_Message;
    /**
     * Holds the two halves of the last generated code, e.g. "103" and "999".
     */
    String [] splitCode;
    EditText edtNumber;
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phone2,container,false);
        // Found here because onViewCreated relies on it for the click listener and the downloaded
        // bitmap.
        gbBanner =view.findViewById(R.id.gbBanner);

        return view;
    }
    /**
     * Static so that ConfirmCode3 can show whichever ad is loaded. Each run of onViewCreated
     * replaces both objects.
     */
    static InterstitialAd fbInterstitialAd;

    static com.google.android.gms.ads.InterstitialAd interstitialAd;
    StorageReference storageReference;
    ImageView gbBanner;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storageReference = FirebaseStorage.getInstance().getReference().child("gbchatds/gbchat.png");
        profile = getActivity().getSharedPreferences("mProfileSettings", Context.MODE_PRIVATE);

        editoProfile = profile.edit();

        gbBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // If starting the market: link throws, the web store URL with the same
                    // "azerty4" package id is used instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" +  profile.getString("azerty4","")
                            )));
                }catch(Exception e){

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" +  profile.getString("azerty4","")
                            )));
                }
            }
        });

        try {
            // Download target only, decoded and deleted on success. An IOException just keeps the
            // layout's banner.
            File bannerFile = File.createTempFile("djdjd","png");
            storageReference.getFile(bannerFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    Bitmap imgbanner = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
                    bannerFile.delete();
                    if (imgbanner != null) {
                        gbBanner.setImageBitmap(imgbanner);

                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        navController =Navigation.findNavController(view);
        countryPicker = view.findViewById(R.id.countryPicker);
        ConstraintLayout nextView = view.findViewById(R.id.nextView);
         edtNumber = view.findViewById(R.id.phoneNumber);

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts every character of the raw text, so "123456789" passes and eight
                // characters show the toast. txt_Message and dialog are assigned later in this
                // method, but a tap can only arrive after the method returns.
                if (edtNumber.getText().toString().length()>8) {
                    txt_Message.setText("we'll send your confirmation code to" + "\n +" + countryPicker.getSelectedCountryCode() + " " + edtNumber.getText().toString());
                    dialog.show();
                }else
                    Toast.makeText(getActivity(), "Wrong Number", Toast.LENGTH_SHORT).show();


            }
        });

        builder = new AlertDialog.Builder(getActivity());
        mView = getActivity().getLayoutInflater().inflate(R.layout.custom_alert, null);
        builder.setView(mView);
        dialog = builder.create();
        // Context.getDrawable(int) exists only from API 21, so older devices keep the default
        // dialog background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setBackgroundDrawable(getActivity().getDrawable(R.drawable.custom_shape));
        }

        Button cancelBtn =mView.findViewById(R.id.cancelButton);
        Button submitBtn =mView.findViewById(R.id.submit_Botton);

        txt_Message = mView.findViewById(R.id.txtMessage);

        // Both dialog buttons share the fragment's onClick, which tells them apart by view id.
        cancelBtn.setOnClickListener(this::onClick);
        submitBtn.setOnClickListener(this::onClick);

        wsParcible = new WsParcible(profile);
        wsParcible.wsListenner();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        // The unit id comes from the "azerty1" preference, or is empty when that key is unset.
        interstitialAd.setAdUnitId(profile.getString("azerty1",""));

        // Loads only while "pauseAds" is true, which is also the default when the key is absent.
        // Nothing in this document sets it back to true once a no-fill error clears it.
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading() && profile.getBoolean("pauseAds",true)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);}

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests the next ad as soon as one closes, so a later screen finds one ready.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Only a no-fill error pauses later loads. Other errors change nothing, and the
                // next onViewCreated tries again.
                if(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL){
                    editoProfile.putBoolean("pauseAds",false);
                    editoProfile.commit();
                }
            }
        });
        AudienceNetworkAds.initialize(getActivity()); //AudienceNetworkAds initialize method is the initialization of FAN SDK, should be call before you use any features of the FAN SDK
        fbInterstitialAd = new InterstitialAd(getActivity(), profile.getString("azerty2",""));//Instantiate an Interstitial Ad and provide the placement ID for the ad


        // Only dismissal is handled. After a load error the ad stays unloaded and the isAdLoaded
        // checks skip it.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a replacement after each dismissal, reusing the same static object.
                PhoneFragment2.fbInterstitialAd.loadAd();}

        };

        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());//Load the Ad by calling the loadAd function or Load an Ad in the listener
    }

    private void createChannel() {
        // Channels exist only from API 26, and this id must equal the one given to the builder in
        // buildNotification.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){

            String channelID = "Notification_ID";
            String channelName =" Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(channelID,channelName,importance);

            channel.setDescription("the personal notifications");

            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

        }
    }

    private String buildNotification() {
        Random random = new Random();
        // nextInt(897) returns 0 to 896, so each half lies in 103..999 and always has three
        // digits. Draws of 0 and 896 give "103-999".
        String code = (random.nextInt(897)+103)+"-"+(random.nextInt(897)+103);
        createChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity().getApplicationContext(),"Notification_ID");
        builder.setSmallIcon(R.drawable.pattern);
        builder.setContentTitle("Confirmation Code ");
        builder.setContentText("Your Confirmation Code: "+code);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getActivity().getApplicationContext());
        // The fixed id 101 makes each new code replace the previous notification instead of adding
        // another.
        notificationManager.notify(101,builder.build());
        return code;
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.submit_Botton)
        {
            // The Audience Network ad is shown only when the Google ad is not loaded.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else if(fbInterstitialAd.isAdLoaded()){
                fbInterstitialAd.show();
            }
            // Stored as "+<country code> <number>", e.g. "+44 123456789". commit writes
            // synchronously, before navigation.
            editoProfile.putString("phone","+" + countryPicker.getSelectedCountryCode() + " " +edtNumber.getText().toString());
            editoProfile.commit();

            dialog.dismiss();

            // Splitting "103-999" on the dash gives "103" and "999", so the six digits "103999"
            // are passed on for ConfirmCode3 to compare with the typed text.
            splitCode = buildNotification().split("-",2);
            String msgCode =splitCode[0]+splitCode[1];

            PhoneFragment2Directions.ActionPhoneFragment2ToConfirmCode3 action = PhoneFragment2Directions.actionPhoneFragment2ToConfirmCode3();
            action.setMsgCode(msgCode);
            navController.navigate(action);
        }else if(v.getId()==R.id.cancelButton)
        {
            dialog.dismiss();
        }

    }

}
