/*
 * Saves the stored list with TranslationCache.saveItems, then hands that same list to the callback
 * with true.
 */
package app.sync.callbacks;

import java.util.List;

import interfaces.Callback;

public class ListSaveRunnable implements Runnable{
    public final List items;
    public final Callback callback;

    public ListSaveRunnable(List items, Callback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void run() {
        TranslationCache.saveItems(items);
        callback.onResult(true, items);
    }
}
