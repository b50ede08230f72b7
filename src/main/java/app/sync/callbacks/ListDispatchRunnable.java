/*
 * Runs on whatever thread it is posted to. It saves a list to TranslationCache and then calls back
 * with true. The mode chooses the cache method, and success chooses which list is used: the one
 * delivered in args[0], or the stored fallback.
 */
package app.sync.callbacks;

import java.util.List;

import interfaces.Callback;

public final class ListDispatchRunnable implements Runnable {
    /**
     * 0 saves through saveEntries, 1 through saveRecords, and any other value through
     * saveElements. Delivery to the callback is the same in every branch.
     */
    public final int mode;
    public final boolean success;
    public final Object[] args;
    public final Callback callback;
    public final List items;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                // When success is true, args[0] must be a List. That list, not the stored one,
                // is saved and delivered.
                if (success) {
                    TranslationCache.saveEntries((List)args[0]);
                    callback.onResult(true, args[0]);
                    return;
                }
                // On failure the stored items are saved and delivered instead, still with true.
                TranslationCache.saveEntries(items);
                callback.onResult(true, items);
                return;
            }

            case 1:
            {
                if (success) {
                    // As in mode 0, args[0] must be a List when success is true.
                    TranslationCache.saveRecords((List)args[0]);
                    callback.onResult(true, args[0]);
                    return;
                }
                TranslationCache.saveRecords(items);
                callback.onResult(true, items);
                return;
            }

            default: {
                // The default covers every mode other than 0 and 1.
                if (success) {
                    TranslationCache.saveElements((List)args[0]);
                    callback.onResult(true, args[0]);
                    return;
                }
                TranslationCache.saveElements(items);
                callback.onResult(true, items);
                return;
            }
        }
    }

    public ListDispatchRunnable(boolean success, Object[] args, Callback callback, List items, int mode) {
        this.mode = mode;
        this.success = success;
        this.args = args;
        this.callback = callback;
        this.items = items;
    }
}
