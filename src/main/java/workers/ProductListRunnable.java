/*
 * Moves a product list result onto the main thread without adding logic. It stores the flag, the
 * raw args, the keys and the list. Then run feeds them unchanged, together with the downstream
 * callback, to a new ListUpdateCallback, which makes the decision and the delivery.
 */
package workers;

import java.util.ArrayList;
import java.util.List;

import app.sync.callbacks.ListUpdateCallback;
import interfaces.Callback;

/**
 * Runs on the main thread: applies the reply (args[0]) to the products by the keys it was given,
 * as ListUpdateCallback does, then hands the list on with true. On failure the list goes on
 * untranslated.
 */
public class ProductListRunnable implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final ArrayList jsonKeys;
    public final List items;
    public final Callback callback;

    public ProductListRunnable(boolean success, Object[] args, ArrayList jsonKeys, List items, Callback callback) {
        this.success = success;
        this.args = args;
        this.jsonKeys = jsonKeys;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void run() {
        new ListUpdateCallback(jsonKeys, items, callback).onResult(success, args);
    }
}
