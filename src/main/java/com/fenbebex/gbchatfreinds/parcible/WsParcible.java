/*
 * Copies a Firebase config node into SharedPreferences and keeps it in sync: the constructor opens
 * an editor and a reference, then wsListenner registers a listener that writes each new snapshot's
 * values under fixed keys and commits.
 */
package com.fenbebex.gbchatfreinds.parcible;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class WsParcible {
    SharedPreferences.Editor wsEditor;
    DatabaseReference wsReference;

    /**
     * Leaves both fields null; only the other constructor prepares them for wsListenner.
     */
    public WsParcible() {
    }

    public WsParcible(SharedPreferences sharedPreferences) {
        wsEditor = sharedPreferences.edit();
        wsReference = FirebaseDatabase.getInstance().getReference().child("multiIndex");
    }

    public void wsListenner(){
        ValueEventListener wsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node yields null here, which fails on the next call and lands in the
                // empty catch, so nothing is saved.
                Parcible conf = dataSnapshot.getValue(Parcible.class);
                try {
                wsEditor.putString("azerty1",conf.getAdmobInter());
                wsEditor.putString("azerty2",conf.getFbInter());
                // A missing wsMode leaves azerty3 unset, so the other values are still saved.
                if (conf.getWsMode() != null) wsEditor.putBoolean("azerty3",conf.getWsMode());
                wsEditor.putString("azerty4",conf.getStringPack());
                Log.e("kalvor",String.valueOf(conf.getAdmobInter()));
                wsEditor.commit();
                }catch (Exception e){}
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        // Fires once with the current value, then on every change; each call adds one more
        // listener.
        wsReference.addValueEventListener(wsListener);

    }

}
