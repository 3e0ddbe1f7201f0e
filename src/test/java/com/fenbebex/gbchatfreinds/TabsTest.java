/*
 * Checks the three tabs reached after sign-up. These are the status list read from external
 * storage, with saving and refreshing, the saved list shared to WhatsApp, and the settings screen
 * that edits the name, about text and picture. Files are written under Robolectric's external
 * storage before a tab opens. The RecyclerView is measured and laid out by hand because nothing
 * draws during a test.
 */
package com.fenbebex.gbchatfreinds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

public class TabsTest extends AppTest {

    /**
     * Creates the folder and writes each file with its own name as content, so a shared stream can
     * later be matched against that name.
     */
    static File storage(String folder, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        return dir;
    }

    RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recyclStatus);
        // Without a measure and layout pass no view holders are bound and
        // findViewHolderForAdapterPosition returns null; 480 by 2000 pixels gives room for the
        // first items.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    View item(int position, int id) {
        // Lays the list out again on each call, so data loaded since the last call has holders
        // too.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void bottomNavigationMovesAmongTheTabs() {
        openTab(R.id.Profile);
        assertEquals(R.id.Profile, tab());
        select(R.id.Settings);
        assertEquals(R.id.Settings, tab());
        select(R.id.home);
        assertEquals(R.id.home, tab());
    }

    @Test
    public void statusTabListsSavesAndReloads() throws Exception {
        // Three files are written, but .nomedia is skipped, so the list holds two items.
        File statuses = storage("WhatsApp/Media/.Statuses", "a.jpg", "b.mp4", ".nomedia");
        openTab(R.id.home);
        assertEquals(R.id.home, tab());
        assertEquals(2, list().getAdapter().getItemCount());
        // Listing order is not fixed, so the expected first item comes from the same folder
        // listing with hidden names removed.
        String first = statuses.list((d, n) -> !n.startsWith("."))[0];
        // The play button shows only on video items and is INVISIBLE, not GONE, on the others.
        assertEquals(first.endsWith(".mp4") ? View.VISIBLE : View.INVISIBLE, item(0, R.id.btn_start).getVisibility());
        assertEquals(first.endsWith(".mp4") ? View.INVISIBLE : View.VISIBLE, item(1, R.id.btn_start).getVisibility());

        item(0, R.id.download_btn).performClick();
        // Saving copies the file into WS_Downloader under the same name.
        File saved = new File(Environment.getExternalStorageDirectory(), "WS_Downloader/" + first);
        assertTrue(saved.isFile());
        assertEquals("Status Save to:" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/WS_Downloader/" + first,
                ShadowToast.getTextOfLatestToast());

        storage("WhatsApp/Media/.Statuses", "c.jpg");
        // The pull gesture ends in an animation that nothing draws here: call its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection has to open it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.myContainerStatus))).onRefresh();
        // The refresh reads the folder again: a.jpg, b.mp4 and c.jpg.
        assertEquals(3, list().getAdapter().getItemCount());

        // A status gone since the list loaded is not saved, and no toast says it was.
        for (File status : statuses.listFiles()) status.delete();
        // The holder still shows the old list, but its file is gone from disk.
        item(0, R.id.download_btn).performClick();
        assertEquals("Status not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedTabSharesToWhatsApp() throws Exception {
        // The saved tab lists WS_Downloader.
        storage("WS_Downloader", "a.jpg");
        openTab(R.id.Profile);
        assertEquals(1, list().getAdapter().getItemCount());
        // On this tab the same button shares the file instead of saving it.
        item(0, R.id.download_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content equals the name that storage wrote, so the stream really points at a.jpg.
        assertEquals("a.jpg", IOUtils.toString(activity.getContentResolver().openInputStream(stream), "UTF-8"));
        // The type follows from the .jpg ending.
        assertEquals("image/jpeg", share.getType());
        assertEquals("Hello, Do you like it ?!", share.getStringExtra(Intent.EXTRA_TEXT));

        // From here startActivity throws when no activity resolves the intent, so the app takes
        // its not-installed branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        item(0, R.id.download_btn).performClick();
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("Sorry, App does not exist!"));
    }

    @Test
    public void settingsTabEditsTheProfile() throws Exception {
        openTab(R.id.Settings);
        TextView name = activity.findViewById(R.id.name_setting);
        TextView about = activity.findViewById(R.id.about_settings);
        // Defaults before any edit: the name reads "empty", the phone is the one from sign-up, and
        // the about text reads "Available".
        assertEquals("empty", name.getText().toString());
        assertEquals("+91 612345678", ((TextView) activity.findViewById(R.id.phone_settings)).getText().toString());
        assertEquals("Available", about.getText().toString());

        click(R.id.edit_name);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enter your name", ((TextView) dialog.findViewById(R.id.label_edit)).getText().toString());
        ((EditText) dialog.findViewById(R.id.mEditText)).setText("Ana");
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Ana", name.getText().toString());
        assertFalse(dialog.isShowing());

        // The fields are read from the dialog object taken earlier, so the about edit has to reuse
        // that same dialog.
        click(R.id.edit_about);
        ((EditText) dialog.findViewById(R.id.mEditText)).setText("Busy");
        // Cancel keeps the old about text.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("Available", about.getText().toString());
        click(R.id.edit_about);
        ((EditText) dialog.findViewById(R.id.mEditText)).setText("Busy");
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Busy", about.getText().toString());
        // Saving the about text leaves the name as it was.
        assertEquals("Ana", name.getText().toString());

        File picture = storage("Pictures", "me.png");
        click(R.id.edit_image);
        // The picker is started for a result, and the test answers with a file uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture, "me.png"))));
        idle();
        // The picked file is decoded into a bitmap drawable.
        assertTrue(((ImageView) activity.findViewById(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);

        // Switching tabs replaces the settings views, so the picture and name must come back from
        // stored state; the views are looked up again.
        select(R.id.home);
        select(R.id.Settings);
        assertTrue(((ImageView) activity.findViewById(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Ana", ((TextView) activity.findViewById(R.id.name_setting)).getText().toString());
    }
}
