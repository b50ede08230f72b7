/*
 * Moves the handling of a single content item's result onto the main thread. It saves either the
 * delivered item or the stored fallback to TranslationCache, then calls the wrapped callback.
 */
package app.sync.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import interfaces.Callback;
import models.ContentItem;

public class MainThreadObjectCallback implements Callback{
    public final ContentItem object;
    public final Callback callback;

    public MainThreadObjectCallback(Callback callback, ContentItem object) {
        this.callback = callback;
        this.object = object;
    }
    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        // The Runnable captures success and args, so it reads them when it runs on the main
        // thread, not when onResult is called.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
           @Override
           public void run() {
               if(success){
                   // On success args[0] must be a ContentItem, or the cast throws on the main
                   // thread.
                   TranslationCache.saveContent((ContentItem)args[0]);
                   callback.onResult(true, args[0]);
               } else {
                   TranslationCache.saveContent(object);
                   // On failure the stored item is cached and delivered, with true.
                   callback.onResult(true, object);
               }
           }
        };
        mainHandler.post(myRunnable);
    }
}
