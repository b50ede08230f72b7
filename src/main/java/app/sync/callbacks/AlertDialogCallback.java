/*
 * Hands a listener's result to the main thread by posting an AlertResultRunnable. That runnable is
 * built from the stored dialog, context and flag, plus the success value and objects the call
 * delivers.
 */
package app.sync.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import interfaces.ResultListener;

public final class AlertDialogCallback implements ResultListener {
    /**
     * Selects which AlertResultRunnable constructor is used: 0 passes the context before the
     * objects, and any other value passes the objects before the context.
     */
    public final int mode;
    public final AlertDialog dialog;
    public final Context context;
    /**
     * This stored flag is passed on next to the call's own success argument. The parameter of the
     * same name hides this field, so the field is reached as this.success.
     */
    public final Boolean success;

    @Override
    public final void onResult(boolean success, Object[] objects) {
        switch (mode) {
            case 0:
                // A Handler on the main looper makes the runnable run on the UI thread, whichever
                // thread calls onResult.
                new Handler(Looper.getMainLooper()).post(new AlertResultRunnable(dialog, success, context, objects, this.success));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new AlertResultRunnable(dialog, success, objects, context, this.success));
                return;
        }
    }

    public AlertDialogCallback(AlertDialog dialog, Context context, Boolean success, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.context = context;
        this.success = success;
    }
}
