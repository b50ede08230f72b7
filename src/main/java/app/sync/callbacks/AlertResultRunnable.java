/*
 * Turns a finished request into what the user sees. The constructors only record their arguments.
 * Later, run combines the two flags into a title, takes a message from the objects, and then
 * updates or replaces the dialog. Because run shows and dismisses dialogs, it has to run on the
 * looper thread that owns them.
 */
package app.sync.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.matkit.R;

/**
 * Reports a result through an alert dialog on the main thread. The result counts as a success
 * only when both the call (success) and the step before it (the callback's stored flag)
 * succeeded: the title then says Info, else Error; the message is the first object handed back.
 * Mode 0 (context before objects): dismisses the given dialog and shows a new alert in context.
 * Mode 1 (objects before context): shows the result in the given dialog itself.
 */
public final class AlertResultRunnable implements Runnable {
    public final int mode;
    public final AlertDialog dialog;
    public final boolean success;
    public final Context context;
    public final Object[] objects;
    /**
     * Boxed and may be null; Boolean.TRUE.equals treats null like false, so a null flag always
     * gives the Error title.
     */
    public final Boolean previousSuccess;

    public AlertResultRunnable(AlertDialog dialog, boolean success, Context context, Object[] objects, Boolean previousSuccess) {
        this(0, dialog, success, context, objects, previousSuccess);
    }

    /**
     * Has the same parameter types as the other public constructor with context and objects
     * swapped; the argument order alone selects mode 1.
     */
    public AlertResultRunnable(AlertDialog dialog, boolean success, Object[] objects, Context context, Boolean previousSuccess) {
        this(1, dialog, success, context, objects, previousSuccess);
    }

    private AlertResultRunnable(int mode, AlertDialog dialog, boolean success, Context context, Object[] objects, Boolean previousSuccess) {
        this.mode = mode;
        this.dialog = dialog;
        this.success = success;
        this.context = context;
        this.objects = objects;
        this.previousSuccess = previousSuccess;
    }

    @Override
    public void run() {
        String title = context.getString(success && Boolean.TRUE.equals(previousSuccess)
                ? R.string.alert_title_info : R.string.alert_title_error);
        // Only the first object is shown; String.valueOf turns any object into text, and a null
        // first object becomes the text null.
        String message = objects != null && objects.length > 0 ? String.valueOf(objects[0]) : "";
        if (mode == 0) {
            // The old dialog is dismissed before the new alert is built in the same context; the
            // OK button has no listener, so clicking it only closes the alert.
            dialog.dismiss();
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(R.string.button_title_ok, null).show();
        } else {
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.show();
        }
    }
}
