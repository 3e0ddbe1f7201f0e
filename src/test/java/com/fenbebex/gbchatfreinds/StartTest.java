package com.fenbebex.gbchatfreinds;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityOpensOnThePhoneScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.countryPicker));
        assertNotNull(activity.findViewById(R.id.phoneNumber));
        assertNotNull(activity.findViewById(R.id.nextView));
        assertNotNull(activity.findViewById(R.id.gbBanner));
        System.out.println(android.os.Environment.getExternalStorageDirectory());
    }
}
