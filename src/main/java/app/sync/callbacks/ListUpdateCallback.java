/*
 * Applies a translation response to a list and passes it on. On success the reply in objects[0] is
 * parsed against the keys sent, and applyListTranslations writes the results into items. The
 * wrapped callback then receives that same list, so the list is handed on in both branches.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import interfaces.Callback;
import translation.TranslationKey;

public class ListUpdateCallback implements Callback{
    public final ArrayList jsonKeys;
    public final List items;
    public final Callback callback;

    public ListUpdateCallback(ArrayList jsonKeys,
                             List items,
                             Callback callback) {
        this.jsonKeys = jsonKeys;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> objectsTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            // The list is changed in place, so callers holding the same reference see the
            // translated values.
            ShopifyRequests.applyListTranslations(items, objectsTranslations);
            callback.onResult(true, items);
        } else {
            // Failure passes the original, unchanged list, still marked true.
            callback.onResult(true, this.items);
        }
    }
}
