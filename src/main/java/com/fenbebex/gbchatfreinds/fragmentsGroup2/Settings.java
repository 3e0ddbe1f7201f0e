/*
 * Shows a profile screen whose name, phone, about text and picture are kept in the private
 * SharedPreferences file mProfileSettings. One AlertDialog with an EditText is built once in
 * initViews and reused for both name and about. isName records which field the open dialog edits,
 * and Save writes that key, commits, and reloads both labels. The picture is picked through
 * ACTION_PICK with request code 100, its URI string is stored under image_uri, and it is decoded
 * to a bitmap both on return and in getImage at start. Opening an editor or returning from the
 * picker shows one of home's static interstitial ads if one is loaded.
 */
package com.fenbebex.gbchatfreinds.fragmentsGroup2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenbebex.gbchatfreinds.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;

public class Settings extends Fragment implements View.OnClickListener {

    CircleImageView profile_image;
    LinearLayout edit_image;
    ImageView edit_name , edit_about ;
    TextView name_setting, phone_settings , about_settings;
    SharedPreferences profile;
    SharedPreferences.Editor editoProfile;

    //work on dialog
    View mView ;
    AlertDialog.Builder builder;
    AlertDialog dialog ;
    TextView label_edit;
    EditText mEditText;
    Button cancelDialog , saveDialog;
    /**
     * True while the dialog edits the name and false for about; only the edit_name and edit_about
     * clicks set it, and btnSave reads it to pick the key.
     */
    Boolean isName = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view){

        profile_image = view.findViewById(R.id.profile_image);
        edit_image = view.findViewById(R.id.edit_image);
        edit_name = view.findViewById(R.id.edit_name);
        edit_about = view.findViewById(R.id.edit_about);

        name_setting = view.findViewById(R.id.name_setting);
        phone_settings = view.findViewById(R.id.phone_settings);
        about_settings = view.findViewById(R.id.about_settings);

        edit_image.setOnClickListener(this);
        edit_name.setOnClickListener(this);
        edit_about.setOnClickListener(this);


        //initialisation initDialog

        builder = new AlertDialog.Builder(getActivity());
        // Inflated once with no parent; the same view and widgets are reused every time the dialog
        // opens, so old text stays until it is reset on the next open.
        mView = getActivity().getLayoutInflater().inflate(R.layout.edit_dialog,null);
        builder.setView(mView);
        dialog = builder.create();

        //set dialog background
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            // Context.getDrawable(int) exists from API 21, hence the LOLLIPOP guard; older devices
            // keep the default dialog background.
            dialog.getWindow().setBackgroundDrawable(getActivity().getDrawable(R.drawable.custom_shape));
        }

        label_edit = mView.findViewById(R.id.label_edit);
        mEditText = mView.findViewById(R.id.mEditText);
        cancelDialog = mView.findViewById(R.id.btnCancel);
        saveDialog = mView.findViewById(R.id.btnSave);
       // Both dialog buttons go to this fragment's onClick, which tells them apart by view id
       // along with the three edit controls.
       saveDialog.setOnClickListener(this::onClick);
        cancelDialog.setOnClickListener(this::onClick);

        // Defaults: name and phone show "empty" and about shows "Available" until saved; this
        // class never writes phone, so it shows either a stored value or "empty".
        profile = getActivity().getSharedPreferences("mProfileSettings",getActivity().MODE_PRIVATE);
        editoProfile = profile.edit();
        name_setting.setText(profile.getString("name","empty"));
        phone_settings.setText(profile.getString("phone","empty"));
        about_settings.setText(profile.getString("about","Available"));

        getImage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.edit_image:

              getIntentResult();
                break;

            case R.id.btnCancel:

                dialog.dismiss();
                break;

            case R.id.btnSave:
                // Example: after edit_name, typing Sam stores name=Sam; after edit_about, the same
                // text is stored under about instead.
                if (isName){

                    editoProfile.putString("name",mEditText.getText().toString());
                }
                else {
                    editoProfile.putString("about",mEditText.getText().toString());
                }
                // commit writes before returning, and the labels are then reloaded from the
                // preferences rather than from the EditText.
                editoProfile.commit();
                name_setting.setText(profile.getString("name","empty"));
                about_settings.setText(profile.getString("about","Available"));
                dialog.dismiss();

                break;

            case R.id.edit_name:
                isName = true;
                label_edit.setText("Enter your name");
                // The field is prefilled with the stored name, or left blank if no name was saved.
                mEditText.setText(profile.getString("name",""));
                dialog.show();

                // The ad is shown right after the dialog opens, Google's first, and this relies on
                // home having created both static ad objects.
                if (home.interstitialAd.isLoaded()){
                    home.interstitialAd.show();
                } else if (home.fbInterstitialAd.isAdLoaded()){
                    home.fbInterstitialAd.show();
                }
                break;

            case R.id.edit_about:
                isName = false;
                label_edit.setText("Select About");
                // Same flow as the name editor, but it reads and later writes the about key.
                mEditText.setText(profile.getString("about",""));
                dialog.show();
                if (home.interstitialAd.isLoaded()){
                    home.interstitialAd.show();
                } else if (home.fbInterstitialAd.isAdLoaded()){
                    home.fbInterstitialAd.show();
                }
                break;
                default:



                    break;
        }


    }
    //pick a profile image from the gallery
    private void getIntentResult(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 100 is the value onActivityResult checks to recognise this pick.
        startActivityForResult(intent,100);
    }

    Bitmap mBitmap;
    @Override
    public void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, and no ad is shown for them.
        if (requestCode==100&&resultCode== Activity.RESULT_OK){
            try {
                Uri uri = data.getData();
                // The URI is committed before decoding, so it stays saved for getImage even if
                // opening or decoding below fails.
                editoProfile.putString("image_uri",uri.toString());
                editoProfile.commit();
                // try-with-resources closes the stream after decoding; decodeStream returns null
                // for data it cannot decode, which leaves the image view empty.
                try (InputStream stream = getActivity().getContentResolver().openInputStream(uri)) {
                    mBitmap = BitmapFactory.decodeStream(stream);
                }
                profile_image.setImageBitmap(mBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The ad is shown once per successful pick, whether or not the image loaded.
            if (home.interstitialAd.isLoaded()){
                home.interstitialAd.show();
            } else if (home.fbInterstitialAd.isAdLoaded()){
                home.fbInterstitialAd.show();
            }
        }
    }

//----------- load the saved profile image ------------------//

    private void getImage(){
        try {
            // The URI string saved by onActivityResult is read back here; any exception from
            // parsing, opening or decoding is caught below and only logged, so the screen still
            // opens.
            Uri uri = Uri.parse(profile.getString("image_uri", ""));
            Log.e("eeexx",profile.getString("image_uri", ""));
            if (uri != null) {
                try (InputStream stream = getActivity().getContentResolver().openInputStream(uri)) {
                    mBitmap = BitmapFactory.decodeStream(stream);
                }
                profile_image.setImageBitmap(mBitmap);
            }
        }catch (Exception e){
            Log.e("mEXX",e.getMessage());
        }
    }

}
