/*
 * Applies a translation response to a single content item and passes it on. On success the reply
 * in objects[0] is parsed against the keys sent, and applyContentTranslations writes the results
 * into the item. The wrapped callback then receives that same object, in both branches.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import interfaces.Callback;
import models.ContentItem;
import translation.TranslationKey;

public class ObjectUpdateCallback implements Callback{
    public final ArrayList jsonKeys;
    public final ContentItem object;
    public final Callback callback;

    public ObjectUpdateCallback(ArrayList jsonKeys,
                                ContentItem object,
                                Callback callback) {
        this.jsonKeys = jsonKeys;
        this.object = object;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> objectsTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            // The item is changed in place, so the reference passed on below is the translated
            // one.
            ShopifyRequests.applyContentTranslations(object, objectsTranslations);
            callback.onResult(true, object);
        } else {
            // Failure hands on the original item unchanged, still with true.
            callback.onResult(true, this.object);
        }
    }
}
