/*
 * Holds one static slot per kind of result. Each slot is overwritten by its save method and keeps
 * only the latest value, shared across all screens and threads. The nested callbacks turn a result
 * that arrives on any thread into a main-thread delivery: onResult posts a ListDispatchRunnable
 * carrying the flag, the args, the downstream callback, the original items and a mode number.
 */
package app.sync.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import interfaces.Callback;
import models.ContentItem;
import models.Page;
import models.Product;

/**
 * Keeps the last translated content of each kind in memory.
 */
public class TranslationCache {
    /**
     * All slots start null; since they are public, they can also be assigned directly, bypassing
     * the save methods.
     */
    public static List items;
    public static ContentItem content;
    public static Product product;
    public static Page page;
    public static ArrayList itemArray;
    public static List entries;
    public static List records;
    public static List elements;

    /**
     * Stores the reference itself, so later changes to the passed list show through the slot.
     */
    public static void saveItems(List list) {
        items = list;
    }

    public static void saveContent(ContentItem item) {
        content = item;
    }

    public static void saveProduct(Product saved) {
        product = saved;
    }

    public static void savePage(Page saved) {
        page = saved;
    }

    public static void saveItemArray(ArrayList list) {
        itemArray = list;
    }

    public static void saveEntries(List list) {
        entries = list;
    }

    public static void saveRecords(List list) {
        records = list;
    }

    public static void saveElements(List list) {
        elements = list;
    }

    /**
     * Hands a result to the main thread, where ListDispatchRunnable caches and delivers it in this
     * callback's mode.
     */
    abstract static class DispatchCallback implements Callback {
        public final Callback callback;
        public final List items;
        /**
         * 0, 1 or 2, fixed by the subclass constructor; it is the only thing that tells the three
         * subclasses apart.
         */
        private final int mode;

        DispatchCallback(Callback callback, List items, int mode) {
            this.callback = callback;
            this.items = items;
            this.mode = mode;
        }

        @Override
        public void onResult(boolean success, Object... args) {
            // A new Handler on the main looper is made per call, and post returns at once. The
            // downstream callback therefore runs later, even when onResult is itself called on the
            // main thread.
            new Handler(Looper.getMainLooper()).post(new ListDispatchRunnable(success, args, callback, items, mode));
        }
    }

    /** Products: cached with saveEntries. */
    public static class ProductsCallback extends DispatchCallback {
        public ProductsCallback(Callback callback, List items) {
            super(callback, items, 0);
        }
    }

    /** Categories: cached with saveRecords. */
    public static class CategoriesCallback extends DispatchCallback {
        public CategoriesCallback(Callback callback, List items) {
            super(callback, items, 1);
        }
    }

    /** Blogs: cached with saveElements. */
    public static class BlogsCallback extends DispatchCallback {
        public BlogsCallback(Callback callback, List items) {
            super(callback, items, 2);
        }
    }
}
