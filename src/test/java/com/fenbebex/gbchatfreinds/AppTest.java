/*
 * Base for the Robolectric tests. It builds MainActivity, drives views by id, and reads where the
 * outer and inner navigation controllers stand. Every helper runs the main looper afterwards, so
 * posted work and navigation have settled before a test asserts. Remote data comes from system
 * properties that the Firebase database and storage classes in this build read; a test sets them
 * and they are cleared after it. sendCode and openTab chain the sign-up steps that the tab tests
 * need first.
 */
package com.fenbebex.gbchatfreinds;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Starts the app from MainActivity and walks it the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    MainActivity activity;

    @After
    public void clearBackends() {
        // Without clearing, a path set by one test would still feed the next test's backend.
        System.clearProperty("firebase.database");
        System.clearProperty("firebase.storage");
    }

    void start() {
        // setup() runs create, start and resume and makes the window visible, which isShown checks
        // rely on.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitSeconds(int seconds) {
        // Moves the looper clock forward, running each delayed task as it comes due; the countdown
        // checks rely on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Asks for a code for +91 612345678 and returns the code that the confirmation screen waits for. */
    String sendCode() {
        type(R.id.phoneNumber, "612345678");
        click(R.id.nextView);
        // Presses Submit in the confirmation dialog, which must be the most recent dialog shown.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.submit_Botton).performClick();
        idle();
        // Reads the code from the back stack entry, which throws if the confirmation screen is not
        // on the back stack.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getBackStackEntry(R.id.confirmCode3)
                .getArguments().getString("msg_code");
    }

    /** Signs up with Next and opens the given tab of User_Exp42. */
    void openTab(int tab) {
        start();
        sendCode();
        // Next on the confirmation screen goes on without typing the code.
        click(R.id.nextView);
        select(tab);
    }

    /** Taps a tab of the bottom navigation. */
    void select(int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        idle();
    }

    int tab() {
        // Works only once User_Exp42 is shown, since nav_host_fragment2 lives in its layout.
        return Navigation.findNavController(activity, R.id.nav_host_fragment2).getCurrentDestination().getId();
    }

    int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }
}
