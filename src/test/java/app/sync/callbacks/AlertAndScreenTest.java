/*
 * Robolectric checks for the paths that end on screen: an info DispatchRunnable showing a
 * MatkitAlertDialogBuilder, AlertDialogCallback reporting a background result in both dialog
 * modes, and CategoryLoadListener filling a Theme7CategoryFragment. Posted work waits for the main
 * looper, so the tests assert before and after idling it to show nothing runs early.
 */
package app.sync.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.matkit.base.util.MatkitAlertDialogBuilder;
import com.matkit.theme7.fragment.Theme7CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.InfoMessage;
import models.ListData;
import theme.CategoryLoadListener;

@RunWith(RobolectricTestRunner.class)
public class AlertAndScreenTest {
    private Activity activity;

    @Before
    public void startActivity() {
        // A fresh activity, created and resumed for each test, gives the dialogs and the fragment
        // a window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Walks the views depth-first, so texts come in layout order; Button extends TextView, so the
     * action button's label is collected too.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void infoModeShowsTheAlertAndOkClosesIt() {
        // Called directly, not posted, so the alert is showing as soon as run returns.
        new DispatchRunnable(activity, new InfoMessage("Saved")).run();
        MatkitAlertDialogBuilder alert = (MatkitAlertDialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Title, message and button label, in layout order; the icon is an ImageView and adds no
        // text.
        assertEquals(Arrays.asList("INFO", "Saved", "OK"), texts(alert.getWindow().getDecorView(), new ArrayList<>()));
        // Clicking the button, rather than calling dismiss, checks that the listener wired to it
        // closes the alert.
        alert.getActionButton().performClick();
        assertFalse(alert.isShowing());
    }

    /** Calls back from another thread; the dialog work waits for the main thread. */
    private static void resultFromBackground(AlertDialogCallback callback, boolean success, String message) throws InterruptedException {
        // join waits for the background call to return, so work it posted is queued but not yet
        // run when the test goes on.
        Thread thread = new Thread(() -> callback.onResult(success, new Object[]{message}));
        thread.start();
        thread.join();
    }

    @Test
    public void alertDialogCallbackReportsTheResultOnTheMainThread() throws Exception {
        AlertDialog progress = new AlertDialog.Builder(activity).setMessage("Sending").show();
        resultFromBackground(new AlertDialogCallback(progress, activity, true, 0), true, "Sent");
        // Still showing after the thread ended, so the callback only posted its work.
        assertTrue(progress.isShowing());
        // Runs everything posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        // Mode 0 replaces the progress dialog with a newly built alert.
        assertNotSame(progress, report);
        assertEquals("Sent", shadowOf(report).getMessage().toString());
        assertEquals("Info", shadowOf(report).getTitle().toString());

        // Created but never shown, so the later isShowing checks tell whether mode 1 showed it.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        resultFromBackground(new AlertDialogCallback(dialog, activity, false, 1), true, "Not sent");
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("Not sent", shadowOf(dialog).getMessage().toString());
        // With the constructor's flag false, Error is expected even though onResult received true.
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void loadedListFillsTheScreenOrTheSelectedCategory() {
        Theme7CategoryFragment fragment = new Theme7CategoryFragment();
        // commitNow runs onCreateView at once, so the ListView and its adapter exist before any
        // load.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListData data = new ListData();
        data.itemsByCategory.put("shoes", Arrays.asList("Boots", "Sandals"));
        data.itemsByCategory.put("hats", Arrays.asList("Cap"));
        // The fragment's root view is the ListView itself.
        ListView list = (ListView) fragment.getView();

        new CategoryLoadListener(fragment).onResult(true, data);
        shadowOf(Looper.getMainLooper()).idle();
        // With no category selected, all three strings from both categories are shown.
        assertEquals(3, list.getAdapter().getCount());

        // Selected before the second load; the count of one shows the earlier rows were dropped,
        // not added to.
        fragment.selectedCategory = "hats";
        new CategoryLoadListener(fragment).onResult(true, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Cap", list.getAdapter().getItem(0));
    }
}
