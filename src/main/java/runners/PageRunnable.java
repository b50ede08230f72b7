/*
 * Adapts a raw translation result for a page: run picks which page to use and hands it, with the
 * callback, to DispatchRunnable, whose page form the tests show writing TranslationCache.page.
 */
package runners;

import app.sync.callbacks.DispatchRunnable;
import interfaces.Callback;
import models.Page;

/**
 * Runs on the main thread: caches and delivers the translated page (args[0]), or the original one
 * on failure, as DispatchRunnable's page mode does.
 */
public class PageRunnable implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final Callback callback;
    public final Page page;

    public PageRunnable(boolean success, Object[] args, Callback callback, Page page) {
        this.success = success;
        this.args = args;
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void run() {
        // On success, args must hold a Page first; another type fails the cast, and an empty args
        // fails before it.
        new DispatchRunnable(success ? (Page) args[0] : page, callback).run();
    }
}
