/*
 * Posts the handling of a product list reply to the main thread. It builds a ProductListRunnable
 * that carries the success flag, the reply arguments, the keys sent, the original list and the
 * wrapped callback.
 */
package app.sync.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import interfaces.Callback;
import workers.ProductListRunnable;

public class MainThreadListPostCallback implements Callback{
    public final ArrayList jsonKeys;
    public final List items;
    public final Callback callback;

    public MainThreadListPostCallback(ArrayList jsonKeys,
                             List items,
                             Callback callback) {
        this.jsonKeys = jsonKeys;
        this.items = items;
        this.callback = callback;
    }
    
    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // All the work, including reading args, happens inside ProductListRunnable on the main
        // thread. onResult itself only posts.
        mainHandler.post(new ProductListRunnable(success, args, jsonKeys, items, callback));
    }
}
