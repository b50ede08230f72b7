/*
 * Moves the handling of a list result onto the main thread. It saves either the delivered list or
 * the stored fallback to TranslationCache, then calls the wrapped callback there.
 */
package app.sync.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

import interfaces.Callback;

public class MainThreadListCallback implements Callback{
    public final List items;
    public final Callback callback;

    public MainThreadListCallback(Callback callback, List items) {
        this.callback = callback;
        this.items = items;
    }
    
    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        // A new Handler on the main looper is created for each call, so the saving and the
        // callback run on the UI thread whichever thread delivered the result.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if(success){
                    // On success args[0] must be a List. That list, not the stored one, is cached
                    // and passed on.
                    TranslationCache.saveItems((List)args[0]);
                    callback.onResult(true, args[0]);
                } else {
                    TranslationCache.saveItems(items);
                    // Failure is still passed on as true, carrying the stored list.
                    callback.onResult(true, items);
                }
            }
        };
        mainHandler.post(myRunnable);
    }
}
