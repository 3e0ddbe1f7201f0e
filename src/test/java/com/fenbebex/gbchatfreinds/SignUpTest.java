/*
 * Checks the sign-up path from the phone screen: the number length check, the confirmation dialog,
 * saving the phone and posting the code as a notification, the 50-second countdown, skipping ahead
 * with Next, copying remote ad settings into preferences, and the store banner. Each test starts a
 * fresh activity. Remote data comes from a temporary JSON file or folder named in system
 * properties.
 */
package com.fenbebex.gbchatfreinds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SignUpTest extends AppTest {

    @Test
    public void startOpensThePhoneScreen() {
        start();
        assertEquals(R.id.phoneFragment2, screen());
        // isShown is true only if the view and all its parents are visible.
        for (int id : new int[]{R.id.countryPicker, R.id.phoneNumber, R.id.nextView, R.id.gbBanner}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void nextAsksToConfirmALongNumberOnly() {
        start();
        // The test reads the picker's country code, so it holds whatever country the picker starts
        // with.
        String code = ((CountryCodePicker) activity.findViewById(R.id.countryPicker)).getSelectedCountryCode();
        // Eight digits are refused with a toast and no dialog, while nine digits open the dialog.
        type(R.id.phoneNumber, "12345678");
        click(R.id.nextView);
        assertEquals("Wrong Number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        type(R.id.phoneNumber, "123456789");
        click(R.id.nextView);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Expected message: a line break, then a space, a plus sign, the country code, a space and
        // the digits.
        assertEquals("we'll send your confirmation code to\n +" + code + " 123456789",
                ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        // Cancel closes the dialog and leaves the phone screen in place.
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.id.phoneFragment2, screen());
    }

    @Test
    public void submitSavesThePhoneAndSendsTheCode() {
        start();
        String code = sendCode();

        SharedPreferences profile = activity.getSharedPreferences("mProfileSettings", Context.MODE_PRIVATE);
        // The phone is stored as the country code 91, a space, then the digits as typed.
        assertEquals("+91 612345678", profile.getString("phone", null));
        // Finds the notification by the id 101 that it is posted under.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        assertEquals("Confirmation Code ", notification.extras.getString(Notification.EXTRA_TITLE));
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The code is shown as two groups of three digits joined by a hyphen.
        assertTrue(text, text.matches("Your Confirmation Code: \\d{3}-\\d{3}"));
        assertEquals(R.id.confirmCode3, screen());
        // "Your Confirmation Code: " is 24 characters long. For a text ending in 123-456,
        // substring(24, 27) gives 123 and substring(28) gives 456, so the screen must wait for
        // 123456.
        assertEquals(text.substring(24, 27) + text.substring(28), code);
    }

    @Test
    public void typedCodeOpensTheTabsOnTheNextTick() {
        start();
        String code = sendCode();
        TextView counter = activity.findViewById(R.id.count_timer);
        // The countdown starts from 50 seconds and reads 00:50 or 00:49, depending on whether a
        // tick has already run.
        assertTrue(counter.getText().toString().matches("00:(49|50)"));
        int left = Integer.parseInt(counter.getText().toString().substring(3));
        waitSeconds(10);
        // With left at 49 or 50 this expects 00:39 or 00:40, so the missing zero padding never
        // matters here.
        assertEquals("00:" + (left - 10), counter.getText().toString());
        // A code with its first digit dropped must not navigate.
        type(R.id.codeEdt, code.substring(1));
        // The code is checked on a countdown tick, so a second has to pass before the screen
        // changes.
        waitSeconds(1);
        assertEquals(R.id.confirmCode3, screen());
        type(R.id.codeEdt, code);
        waitSeconds(1);
        assertEquals(R.id.user_Exp42, screen());
    }

    @Test
    public void nextOpensTheTabsAtOnce() {
        start();
        sendCode();
        click(R.id.nextView);
        assertEquals(R.id.user_Exp42, screen());
        // 60 seconds covers the whole countdown, so an expired timer must not pull the user back
        // once they have moved on.
        waitSeconds(60);
        assertEquals(R.id.user_Exp42, screen());
    }

    @Test
    public void unconfirmedCodeGoesBackAfterFiftySeconds() {
        start();
        sendCode();
        // The screen is still waiting at 49 seconds and back on the phone screen by 51.
        waitSeconds(49);
        assertEquals(R.id.confirmCode3, screen());
        waitSeconds(2);
        assertEquals(R.id.phoneFragment2, screen());
    }

    @Test
    public void remoteSettingsAreCopiedEvenWithoutAWsMode() throws Exception {
        File database = folder.newFile("database.json");
        // The database is read from this file each time a listener is registered, so a rewrite
        // takes effect on the next start.
        System.setProperty("firebase.database", database.getPath());
        Files.write(database.toPath(), ("{\"multiIndex\": {\"admobInter\": \"unit-1\", \"fbInter\": \"placement-2\","
                + " \"wsMode\": true, \"stringPack\": \"com.example.app\"}}").getBytes(StandardCharsets.UTF_8));
        start();
        SharedPreferences profile = activity.getSharedPreferences("mProfileSettings", Context.MODE_PRIVATE);
        // Each field of multiIndex lands under its own preference key.
        assertEquals("unit-1", profile.getString("azerty1", null));
        assertEquals("placement-2", profile.getString("azerty2", null));
        assertTrue(profile.getBoolean("azerty3", false));
        assertEquals("com.example.app", profile.getString("azerty4", null));

        // Cleared so that the second start shows only what it copies itself.
        profile.edit().clear().commit();
        Files.write(database.toPath(), "{\"multiIndex\": {\"admobInter\": \"unit-3\"}}".getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals("unit-3", profile.getString("azerty1", null));
        // A missing wsMode writes nothing under its key, while admobInter is still copied.
        assertFalse(profile.contains("azerty3"));
    }

    @Test
    public void bannerComesFromStorageAndOpensTheStore() throws Exception {
        // Storage copies gbchatds/gbchat.png from the folder named by firebase.storage.
        File banner = new File(folder.getRoot(), "gbchatds/gbchat.png");
        banner.getParentFile().mkdirs();
        // Four bytes that begin a PNG file; the test checks only that the banner has a drawable.
        Files.write(banner.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("firebase.storage", folder.getRoot().getPath());
        start();
        // The package name is stored after start, and the banner reads it when clicked.
        activity.getSharedPreferences("mProfileSettings", Context.MODE_PRIVATE).edit().putString("azerty4", "com.example.app").commit();
        assertNotNull(((ImageView) activity.findViewById(R.id.gbBanner)).getDrawable());
        click(R.id.gbBanner);
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());

        // On the confirmation screen the banner is still shown and still links to the store.
        sendCode();
        assertNotNull(((ImageView) activity.findViewById(R.id.gbBanner)).getDrawable());
        click(R.id.gbBanner);
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
