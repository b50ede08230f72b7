/*
 * Applies a translation response to a list of blogs and then passes that list on. syncBlogs builds
 * the keys and gives this callback to the request. On success, each parsed entry of type blog
 * writes its translated title or content into the blog at its index. The wrapped callback then
 * receives the same list object.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import interfaces.Callback;
import models.Blog;
import translation.TranslationKey;

public class BlogUpdateCallback implements Callback{
    /**
     * These are the keys sent with the request. They are given to parseTranslations together with
     * the response.
     */
    public final ArrayList jsonKeys;
    public final List blogs;
    public final Callback callback;

    public BlogUpdateCallback(ArrayList jsonKeys,
                              List blogs,
                              Callback callback) {
        this.jsonKeys = jsonKeys;
        this.blogs = blogs;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> blogsTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            for (TranslationKey translation : blogsTranslations) {
                // Entries of any other type are skipped. index is the blog's list position set in
                // syncBlogs: for example, index 2 with key keyDesc replaces the content of
                // blogs.get(2).
                if(translation.type.equals("blog")){
                    if(translation.key.equals("keyName")){
                        String title = translation.translatedValue;
                        
                        ((Blog)blogs.get(translation.index)).setTitle(title);
                    } else if(translation.key.equals("keyDesc")){
                        String content = translation.translatedValue;

                        ((Blog)blogs.get(translation.index)).setContent(content);
                    }
                }
            }
            callback.onResult(true, blogs);
        } else {
            // On failure the blogs are passed on unchanged, still with true, so the caller gets a
            // list back in both branches.
            callback.onResult(true, this.blogs);
        }
    }
}
