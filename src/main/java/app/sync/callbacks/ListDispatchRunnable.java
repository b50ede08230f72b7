package app.sync.callbacks;

import java.util.List;

import interfaces.Callback;

/**
 * mode picks the TranslationCache save method: 0 uses saveEntries, 1 uses saveRecords, and any
 * other value uses saveElements.
 */
public final class ListDispatchRunnable implements Runnable {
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
                boolean succeeded = success;
                Object[] results = args;
                Callback target = callback;
                
                List list = items;
                // When success is true, results[0] must be a List. That list, not the stored one,
                // is saved and delivered.
                if (succeeded) {
                    TranslationCache.saveEntries((List)results[0]);
                    target.onResult(true, results[0]);
                    return;
                }
                // On failure the stored list is saved and delivered, still flagged true.
                TranslationCache.saveEntries(list);
                target.onResult(true, list);
                return;
            }

            case 1:
            {
                boolean succeeded = success;
                Object[] results = args;
                Callback target = callback;
                List list = items;
                if (succeeded) {
                    TranslationCache.saveRecords((List)results[0]);
                    target.onResult(true, results[0]);
                    return;
                }
                TranslationCache.saveRecords(list);
                target.onResult(true, list);
                return;
            }

            default: {
                boolean succeeded = success;
                Object[] results = args;
                Callback target = callback;
                List list = items;
                if (succeeded) {
                    TranslationCache.saveElements((List)results[0]);
                    target.onResult(true, results[0]);
                    return;
                }
                TranslationCache.saveElements(list);
                target.onResult(true, list);
                return;
            }
        }
    }

    public ListDispatchRunnable(boolean success, Object[] args, Callback callback, List items, int mode) {
        this.mode = mode;
        // Every mode stores the same four fields. Only run() depends on mode.
        if (mode != 1) {
            this.success = success;
            this.args = args;
            this.callback = callback;
            this.items = items;
            return;
        }
        this.success = success;
        this.args = args;
        this.callback = callback;
        this.items = items;
    }
}
