/*
 * Saves one content item with TranslationCache.saveContent, then passes the same item to the
 * callback with true.
 */
package app.sync.callbacks;

import interfaces.Callback;
import models.ContentItem;

public class ObjectSaveRunnable implements Runnable{
    public final ContentItem object;
    public final Callback callback;

    public ObjectSaveRunnable(ContentItem object, Callback callback) {
        this.object = object;
        this.callback = callback;
    }

    @Override
    public void run() {
        TranslationCache.saveContent(object);
        callback.onResult(true, object);
    }
}
