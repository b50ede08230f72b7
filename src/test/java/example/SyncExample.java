/*
 * Prints the items of four syncs before and after translation, so the stub service's effect can be
 * seen in the output. Each sync runs through a shared helper that hands it a callback counting
 * down a latch, then idles Robolectric's main looper until the latch opens. The AppConfig settings
 * are static and set once at the start. LangShop is switched on only for the last sync, after the
 * app's category list is filled.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.matkit.MatkitApplication;

import io.swagger.client.model.CategoryDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import app.sync.callbacks.ContentSyncHelper;
import app.sync.callbacks.MainThreadPageCallback;
import app.sync.callbacks.ShopifyRequests;
import app.sync.callbacks.TranslationCache;
import interfaces.Callback;
import models.AppConfig;
import models.Blog;
import models.ContentItem;
import models.Page;
import models.Product;
import models.ShopCategory;
import translationservice.StubTranslationService;

/**
 * The app's part, under Robolectric: sets the translation settings and runs four syncs against the
 * stub translation service, printing each item before and after. Not a test; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncExample {
    /**
     * Waits with no deadline, so a sync that never calls its callback keeps the run looping. Items
     * are printed by reference, so the after line shows fields the callbacks changed in place.
     */
    private static void sync(String name, List<?> items, Consumer<Callback> sync) throws InterruptedException {
        System.out.println(name + " before: " + show(items));
        CountDownLatch done = new CountDownLatch(1);
        sync.accept((success, objects) -> done.countDown());
        while (done.getCount() > 0) {
            // Runs tasks posted to the main looper, where the callbacks may be delivered; without
            // this a main-thread delivery would never count the latch down.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        System.out.println(name + " after:  " + show(items));
    }

    private static String show(List<?> items) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            // Products and ContentItems print their title with their description or content. Any
            // other item is cast to ShopCategory and prints its title, and the cast throws if it
            // is not one.
            out.append(item instanceof Product ? ((Product) item).getTitle() + " / " + ((Product) item).getDescription()
                    : item instanceof ContentItem ? ((ContentItem) item).getTitle() + " / " + ((ContentItem) item).getContent()
                    : ((ShopCategory) item).getTitle()).append("; ");
        }
        return out.toString();
    }

    @Test
    public void run() throws Exception {
        StubTranslationService service = new StubTranslationService(0);
        System.setProperty(ShopifyRequests.HOST_PROPERTY, service.getHost());
        AppConfig.translationEnabled = true;
        AppConfig.translationUrl = "https://translations.example.com/api/translate";
        AppConfig.targetLanguage = "fr";

        List<Product> products = Arrays.asList(new Product("Red shirt", "Soft cotton"), new Product("Blue hat", "Summer sale"));
        sync("syncVariants", products, callback -> ContentSyncHelper.syncVariants(products, new TranslationCache.ProductsCallback(callback, products)));

        List<Blog> blogs = Arrays.asList(new Blog("Summer news", "Our story"), new Blog("Welcome", "New shoes"));
        sync("syncBlogs", blogs, callback -> ContentSyncHelper.syncBlogs(blogs, new TranslationCache.BlogsCallback(callback, blogs)));

        Page page = new Page("About us", "Our shop");
        sync("syncPage", Arrays.asList(page), callback -> ContentSyncHelper.syncPage(page, new MainThreadPageCallback(callback, page)));

        // The LangShop path translates the categories that the app's loaded category list holds.
        AppConfig.langShopEnabled = true;
        // Both entries have an id and match the first value of a ShopCategory below, so both
        // categories are in the loaded list.
        MatkitApplication.instance.categoryList = Arrays.asList(new CategoryDto(1L, "shoes"), new CategoryDto(2L, "hats"));
        List<ShopCategory> categories = Arrays.asList(new ShopCategory("shoes", "Red shoes"), new ShopCategory("hats", "Blue hat"));
        sync("syncProducts", categories, callback -> ContentSyncHelper.syncProducts(categories, new TranslationCache.CategoriesCallback(callback, categories)));
        service.stop();
    }
}
