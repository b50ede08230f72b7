/*
 * Robolectric checks that the posting callbacks and save runnables write the right
 * TranslationCache slot and deliver on the main thread. Each test makes a call, confirms nothing
 * arrived yet, idles the main looper, then compares the delivered object and the slot by identity.
 * Result serves as the recording callback, exposing success, objects and onMainThread.
 */
package app.sync.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.uxcam.internals.fn;
import com.uxcam.internals.fs;
import com.uxcam.internals.ft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import interfaces.Callback;
import models.ContentItem;
import models.Page;
import models.Product;

@RunWith(RobolectricTestRunner.class)
public class MainThreadDeliveryTest {
    /**
     * Runs every message posted to the main looper so far.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers on the main thread, with true: the list it got on success, its own on failure. */
    private static void checkDelivery(BiFunction<Callback, List, Callback> create, Supplier<List> cached) {
        // Distinct one-element lists, so assertSame tells which one was delivered and cached.
        List own = Arrays.asList("own");
        List got = Arrays.asList("got");
        for (boolean success : new boolean[]{true, false}) {
            Result result = new Result();
            create.apply(result, own).onResult(success, got);
            // Nothing has arrived yet, because the result was only posted.
            assertNull(result.objects);
            idle();
            List expected = success ? got : own;
            // Delivery carries true even when the callback received false.
            assertTrue(result.success && result.onMainThread);
            assertSame(expected, result.objects[0]);
            // The slot holds the very object that was delivered.
            assertSame(expected, cached.get());
        }
    }

    @Test
    public void translationCacheCallbacksCacheAndDeliverInTheirModes() {
        // The constructor references fit BiFunction as (callback, items).
        checkDelivery(TranslationCache.ProductsCallback::new, () -> TranslationCache.entries);
        checkDelivery(TranslationCache.CategoriesCallback::new, () -> TranslationCache.records);
        checkDelivery(TranslationCache.BlogsCallback::new, () -> TranslationCache.elements);
    }

    @Test
    public void mainThreadCallbacksAndRunnablesCacheAndDeliverTheirItem() {
        List list = Arrays.asList("a");
        Result result = new Result();
        // On failure the list callback delivers and caches its own list.
        new MainThreadListCallback(result, list).onResult(false);
        idle();
        assertSame(list, result.objects[0]);
        assertSame(list, TranslationCache.items);

        ContentItem item = new ContentItem("t", "c");
        ContentItem translated = new ContentItem("T", "C");
        // On success the object callback delivers and caches the object it received, not the one
        // it was built with.
        new MainThreadObjectCallback(result, item).onResult(true, translated);
        idle();
        assertSame(translated, result.objects[0]);
        assertSame(translated, TranslationCache.content);

        List other = Arrays.asList("b");
        // Run directly, the save runnables act at once, with no idle needed.
        new ListSaveRunnable(other, result).run();
        assertSame(other, TranslationCache.items);
        new ObjectSaveRunnable(item, result).run();
        assertSame(item, TranslationCache.content);
        assertSame(item, result.objects[0]);

        Product product = new Product("p", null);
        // DispatchRunnable is overloaded, so the static type of the first argument picks the
        // constructor and, with it, the slot written.
        new DispatchRunnable(product, result).run();
        assertSame(product, TranslationCache.product);
        Page page = new Page("p", null);
        new DispatchRunnable(page, result).run();
        assertSame(page, TranslationCache.page);
        ArrayList array = new ArrayList<>(list);
        // An ArrayList goes to itemArray, not items, and is also delivered.
        new DispatchRunnable(array, result).run();
        assertSame(array, TranslationCache.itemArray);
        assertSame(array, result.objects[0]);
        assertTrue(result.success);
    }

    @Test
    public void analyticsModesHandTheirArgumentsOnTheMainThread() {
        // Only their events and records lists are read here.
        fn recorder = new fn();
        fs session = new fs();
        ft record = new ft();
        Handler main = new Handler(Looper.getMainLooper());
        // Both are posted, not run, so nothing is recorded until the looper idles.
        main.post(new DispatchRunnable(recorder, "category_opened"));
        main.post(new DispatchRunnable(session, record));
        assertTrue(recorder.events.isEmpty());
        idle();
        // The string and the record arrive unchanged, each in its own receiver's list.
        assertEquals(Arrays.asList("category_opened"), recorder.events);
        assertEquals(Arrays.asList(record), session.records);
    }
}
