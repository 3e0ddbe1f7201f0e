/*
 * Runs the confirmation-code screen. It reads the expected code from its navigation arguments and
 * runs a 50-second countdown that checks the code field once a second. It moves on when the typed
 * text equals that code or when the next area is tapped, and pops back to the previous screen if
 * time runs out first. It also loads a banner from Firebase Storage and shows one of the
 * interstitials held in PhoneFragment2's static fields. The timer is built in onViewCreated and
 * started in onResume, so onViewCreated must run first.
 */
package com.fenbebex.gbchatfreinds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.fenbebex.gbchatfreinds.parcible.WsParcible;

import java.io.File;
import java.io.IOException;

public class ConfirmCode3 extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_confirm_code3, container, false);
    }
    NavController controller;
    CountDownTimer countDownTimer;
    StorageReference storageReference;
    ImageView gbBanner;
    SharedPreferences profile;
    WsParcible wsParcible;

    private  Boolean confirmed =false;
    /**
     * Stays "000000" only when there is no arguments bundle at all. A bundle without msg_code
     * makes this null, and then the typed text never matches.
     */
    String receivedCode = "000000";
    VerificationCodeEditText codeEditText;
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profile = getActivity().getSharedPreferences("mProfileSettings", Context.MODE_PRIVATE);
        gbBanner = view.findViewById(R.id.gbBanner);
        gbBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme opens the store app. If starting it throws, the catch retries
                // with the web store URL. Both URLs use the package id stored under "azerty4".
                try{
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
        storageReference = FirebaseStorage.getInstance().getReference()
                .child("gbchatds/gbchat.png");
        try {
            // The temp file only receives the download and is deleted once decoded. An IOException
            // here just leaves the layout's own banner image.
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

        if (getArguments()!= null) {
            // PhoneFragment2 sends a six-digit string such as "103999".
            receivedCode = ConfirmCode3Args.fromBundle(getArguments()).getMsgCode();
        }
        TextView counter = view.findViewById(R.id.count_timer);
        ConstraintLayout nextView = view.findViewById(R.id.nextView);
        controller = Navigation.findNavController(view);


         codeEditText = view.findViewById(R.id.codeEdt);
        // 50000 ms in total with a tick every 1000 ms. Each tick shows whole seconds left, e.g. l
        // = 9500 gives "00:9" with no leading zero.
        countDownTimer = new CountDownTimer(50000,1000){


            @Override
            public void onTick(long l) {
                counter.setText("00:"+ l/1000);
                // Exact string equality with no trimming. Cancelling stops later ticks from
                // navigating a second time.
                if (codeEditText.getText().toString().equals(receivedCode)) {
                    controller.navigate(R.id.action_confirmCode3_to_user_Exp42);
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (!confirmed)
                    controller.popBackStack();
            }
        };

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static ads are assigned in PhoneFragment2.onViewCreated, which must already
                // have run. The Google ad wins when both are loaded, and with neither loaded the
                // user moves on without an ad.
                if (PhoneFragment2.interstitialAd.isLoaded()) {
                    PhoneFragment2.interstitialAd.show();
                }else if(PhoneFragment2.fbInterstitialAd.isAdLoaded()){
                    PhoneFragment2.fbInterstitialAd.show();
                }
                // Set before navigating so that a later onFinish cannot pop the back stack.
                confirmed = true;
                controller.navigate(R.id.action_confirmCode3_to_user_Exp42);
            }
        });
        wsParcible = new WsParcible(profile);
        wsParcible.wsListenner();


    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops ticks and onFinish while paused. start() in onResume counts the full 50 seconds
        // again, so each return gives a fresh countdown.
        countDownTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown starts here, and again after onPause cancelled it.
        countDownTimer.start();
    }
}
