/*
 * Sits between the translation request and the caller for a list of categories. On success the
 * reply's texts are matched to jsonKeys by position and written into matchedItems. In every case
 * the caller receives items, so only category objects shared between the two lists carry new
 * titles into what is delivered.
 */
package app.sync.callbacks;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import interfaces.Callback;
import models.ShopCategory;
import translation.TranslationKey;

/**
 * Applies the LangShop reply to the matched categories, then hands on the whole list, translated
 * or not, with true.
 */
public class CategoryTranslationCallback implements Callback {
    public final ArrayList jsonKeys;
    public final List<ShopCategory> matchedItems;
    public final List<ShopCategory> items;
    public final long requestTime;
    public final Callback callback;

    public CategoryTranslationCallback(ArrayList jsonKeys, List<ShopCategory> matchedItems,
                                       List<ShopCategory> items, long requestTime, Callback callback) {
        this.jsonKeys = jsonKeys;
        this.matchedItems = matchedItems;
        this.items = items;
        this.requestTime = requestTime;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        // The elapsed time is the wall-clock difference from requestTime, in milliseconds.
        Log.d("CategoryTranslation", (success ? "translated" : "failed") + " after "
                + (System.currentTimeMillis() - requestTime) + " ms");
        if (success) {
            // The keys were built from matchedItems, so their indexes point into it.
            ShopifyRequests.applyCategoryTranslations(matchedItems,
                    ShopifyRequests.parseTranslations((JSONObject) objects[0], jsonKeys));
        }
        // The flag is true even when the request failed; a failure only shows as titles left
        // untranslated.
        callback.onResult(true, items);
    }
}
