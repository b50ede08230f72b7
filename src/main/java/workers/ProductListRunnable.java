package workers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.sync.callbacks.ShopifyRequests;
import interfaces.Callback;

/**
 * Runs on the main thread: applies the reply (args[0]) to the products by the keys it was given,
 * then hands the list on with true. On failure the list goes on untranslated.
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
        if (success) {
            ShopifyRequests.applyListTranslations(items, ShopifyRequests.parseTranslations((JSONObject) args[0], jsonKeys));
        }
        callback.onResult(true, items);
    }
}
