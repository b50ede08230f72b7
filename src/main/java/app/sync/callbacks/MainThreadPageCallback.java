/*
 * Posts the handling of a page result to the main thread through a PageRunnable. That runnable
 * receives the success flag, the arguments, the wrapped callback and the stored fallback page.
 */
package app.sync.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import interfaces.Callback;
import models.Page;
import runners.PageRunnable;

public class MainThreadPageCallback implements Callback{
    public final Callback callback;
    public final Page page;

    public MainThreadPageCallback(Callback callback, Page page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResult only posts, so anything the PageRunnable does happens later, on the UI thread.
        mainHandler.post(new PageRunnable(success, args, callback, page));
    }
}
