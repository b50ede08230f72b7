/*
 * Applies a translation response to a single page and passes it on. syncPage builds at most two
 * keys, title and content, both with index 0. On success each page entry sets the matching field,
 * and the same Page object then goes to the wrapped callback.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import interfaces.Callback;
import models.Page;
import translation.TranslationKey;

public class PageUpdateCallback implements Callback{
    public final ArrayList jsonKeys;
    public final Page page;
    public final Callback callback;

    public PageUpdateCallback(ArrayList jsonKeys,
                              Page page,
                              Callback callback) {
        this.jsonKeys = jsonKeys;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> pageTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            // index is ignored here, since there is only one page. Entries of other types are
            // skipped.
            for (TranslationKey translation : pageTranslations) {
                if(translation.type.equals("page")){
                    if(translation.key.equals("keyName")){
                        String title = translation.translatedValue;
                        // Title and content are set on the page itself, so the object stored in
                        // this callback becomes the translated one.
                        page.setTitle(title);
                    } else if(translation.key.equals("keyDesc")){
                        String content = translation.translatedValue;
                        page.setContent(content);
                    }
                }
            }
            // The page is delivered in its updated state. If the reply held no matching entries,
            // it is delivered as it was.
            callback.onResult(true, page);
        } else {
            // Failure hands on the page unchanged, still with true.
            callback.onResult(true, this.page);
        }
    }
}
