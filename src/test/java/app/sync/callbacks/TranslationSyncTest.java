/*
 * Runs each ContentSyncHelper sync and each update callback against the stub service. It checks
 * the translated fields, the thread the result arrives on, and the list or item left in
 * TranslationCache. Results are awaited through Result, which idles the main looper. Expected
 * texts are the stub's word-by-word glossary translations, such as "Blue hat" to "Bleu chapeau".
 * Error replies, translation switched off and the LangShop category path each have a test that
 * expects items to come back untranslated where nothing applies.
 */
package app.sync.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.matkit.MatkitApplication;

import io.swagger.client.model.CategoryDto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.AppConfig;
import models.Blog;
import models.ContentItem;
import models.Page;
import models.Product;
import models.ShopCategory;
import models.Variant;
import models.VariantOption;
import models.VariantType;
import translation.TranslationKey;

public class TranslationSyncTest extends ServiceTestBase {
    /**
     * Builds a product with one variant type, "size", and one variant holding the options "small"
     * then "large", so tests can check that translation reaches type names and option names by
     * position.
     */
    private static Product product(String title) {
        Product product = new Product(title, "soft cotton");
        product.getVariantTypes().add(new VariantType("size"));
        Variant variant = new Variant();
        variant.getOptions().add(new VariantOption("small"));
        variant.getOptions().add(new VariantOption("large"));
        product.getVariants().add(variant);
        return product;
    }

    @Test
    public void syncVariantsTranslatesEachProductOnTheMainThread() throws Exception {
        List<Product> products = Arrays.asList(product("Red shirt"), product("Blue hat"));
        Result result = new Result();
        ContentSyncHelper.syncVariants(products, new TranslationCache.ProductsCallback(result, products));
        assertSame(products, result.await());
        // Delivery must reach the main thread; Result.await idles the main looper so that a posted
        // delivery can run.
        assertTrue(result.onMainThread);
        assertEquals("Rouge chemise", products.get(0).getTitle());
        Product second = products.get(1);
        assertEquals("Bleu chapeau", second.getTitle());
        assertEquals("doux coton", second.getDescription());
        assertEquals("taille", second.getVariantTypes().get(0).getName());
        // Option index 1 is "large"; its translation stays lower case, because the stub copies
        // only the source word's leading capital.
        assertEquals("grand", second.getVariants().get(0).getOptions().get(1).getName());
        // The test expects the callback to leave the same list object in TranslationCache.entries,
        // not a copy.
        assertSame(products, TranslationCache.entries);
    }

    @Test
    public void syncProductsTranslatesEveryCategory() throws Exception {
        List<ShopCategory> categories = Arrays.asList(new ShopCategory("1", "Summer sale"), new ShopCategory("2", "Shoes"));
        Result result = new Result();
        ContentSyncHelper.syncProducts(categories, new TranslationCache.CategoriesCallback(result, categories));
        assertSame(categories, result.await());
        // "Summer sale" is translated word by word, so the word order stays: "Été soldes".
        assertEquals("Été soldes", categories.get(0).getTitle());
        assertEquals("Chaussures", categories.get(1).getTitle());
        assertSame(categories, TranslationCache.records);
    }

    @Test
    public void langShopTranslatesOnlyCategoriesInTheLoadedList() throws Exception {
        AppConfig.langShopEnabled = true;
        // Checks that MatkitApplication.instance is the Robolectric application, since the test
        // sets categoryList on it below.
        assertSame(RuntimeEnvironment.getApplication(), MatkitApplication.instance);
        List<ShopCategory> categories = Arrays.asList(new ShopCategory(" Shoes", "Shoes"),
                new ShopCategory("hats", "Hat"), new ShopCategory("red", "Red"), new ShopCategory("blue", "Blue"));

        // No loaded list: nothing is sent, the categories come back as they were.
        Result result = new Result();
        ContentSyncHelper.syncProducts(categories, new TranslationCache.CategoriesCallback(result, categories));
        assertSame(categories, result.await());
        assertEquals("Shoes", categories.get(0).getTitle());

        // The expected titles below show the rules. " Shoes" matches "SHOES " despite case and
        // spaces, "hats" is skipped because its entry's id is null, "red" matches, and "blue" is
        // absent, so only the first and third categories are translated.
        MatkitApplication.instance.categoryList = Arrays.asList(new CategoryDto(1L, "SHOES "),
                new CategoryDto(null, "hats"), new CategoryDto(3L, "red"));
        result = new Result();
        ContentSyncHelper.syncProducts(categories, new TranslationCache.CategoriesCallback(result, categories));
        assertSame(categories, result.await());
        assertEquals("Chaussures", categories.get(0).getTitle());
        assertEquals("Hat", categories.get(1).getTitle());
        assertEquals("Rouge", categories.get(2).getTitle());
        assertEquals("Blue", categories.get(3).getTitle());
    }

    @Test
    public void syncPageDeliversTheTranslatedPageOnTheMainThread() throws Exception {
        Page page = new Page("About us", "Our story");
        Result result = new Result();
        ContentSyncHelper.syncPage(page, new MainThreadPageCallback(result, page));
        assertSame(page, result.await());
        assertTrue(result.onMainThread);
        // The glossary's translation of "About" gets its first letter upper-cased, because "About"
        // starts with a capital, giving "À propos".
        assertEquals("À propos nous", page.getTitle());
        assertEquals("Notre histoire", page.getContent());
        assertSame(page, TranslationCache.page);
    }

    @Test
    public void syncBlogsTranslatesEachBlogByItsIndex() throws Exception {
        // The first blog's null content is expected to stay null rather than be replaced.
        List<Blog> blogs = Arrays.asList(new Blog("Summer news", null), new Blog("Welcome", "New shoes"));
        Result result = new Result();
        ContentSyncHelper.syncBlogs(blogs, new TranslationCache.BlogsCallback(result, blogs));
        assertSame(blogs, result.await());
        assertEquals("Été nouvelles", blogs.get(0).getTitle());
        assertNull(blogs.get(0).getContent());
        assertEquals("Bienvenue", blogs.get(1).getTitle());
        assertEquals("Nouveau chaussures", blogs.get(1).getContent());
        assertSame(blogs, TranslationCache.elements);
    }

    @Test
    public void withTranslationOffTheItemsComeBackUntranslated() throws Exception {
        // Overrides the @Before setting for this test only; the next test's setup turns
        // translation back on.
        AppConfig.translationEnabled = false;
        List<Blog> blogs = Arrays.asList(new Blog("Summer news", "Welcome"));
        Result result = new Result();
        ContentSyncHelper.syncBlogs(blogs, new TranslationCache.BlogsCallback(result, blogs));
        assertSame(blogs, result.await());
        // Switched-off translation still reports success, with the items unchanged.
        assertTrue(result.success);
        assertEquals("Summer news", blogs.get(0).getTitle());
    }

    @Test
    public void anErrorReplyDeliversTheItemsUntranslated() throws Exception {
        // The test relies on the glossary having no "xx" lines, so the stub answers 400 with an
        // error body and both syncs must fall back to the untranslated items.
        AppConfig.targetLanguage = "xx";
        List<Product> products = Arrays.asList(product("Red shirt"));
        Result result = new Result();
        ContentSyncHelper.syncVariants(products, new TranslationCache.ProductsCallback(result, products));
        assertSame(products, result.await());
        assertEquals("Red shirt", products.get(0).getTitle());

        // A page with null content checks the page path's error fallback too.
        Page page = new Page("About us", null);
        result = new Result();
        ContentSyncHelper.syncPage(page, new MainThreadPageCallback(result, page));
        assertSame(page, result.await());
        assertEquals("About us", page.getTitle());
    }

    @Test
    public void productUpdateCallbackTranslatesOneProduct() throws Exception {
        Product product = product("Red shirt");
        // buildProductKeys takes the product's index; for a single product it is 0.
        ArrayList<TranslationKey> keys = ShopifyRequests.buildProductKeys(product, 0);
        Result result = new Result();
        ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(), keys, new ProductUpdateCallback(keys, product, result));
        assertSame(product, result.await());
        assertEquals("Rouge chemise", product.getTitle());
        assertEquals("doux coton", product.getDescription());
        assertEquals("taille", product.getVariantTypes().get(0).getName());
        // Option 0 is "small", translated to "petit" with the lower case kept.
        assertEquals("petit", product.getVariants().get(0).getOptions().get(0).getName());
    }

    /**
     * Adds a title key and a content key per item, both at the item's index in the list, with the
     * two trailing indices set to 0.
     */
    private static ArrayList<TranslationKey> contentKeys(List<ContentItem> items) {
        ArrayList<TranslationKey> keys = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ShopifyRequests.addKey(keys, "content", "keyName", i, 0, 0, items.get(i).getTitle());
            ShopifyRequests.addKey(keys, "content", "keyDesc", i, 0, 0, items.get(i).getContent());
        }
        return keys;
    }

    @Test
    public void contentCallbacksTranslateTheirItems() throws Exception {
        ContentItem item = new ContentItem("Welcome", "Our shop");
        ArrayList<TranslationKey> keys = contentKeys(Arrays.asList(item));
        Result result = new Result();
        ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(), keys, new ObjectUpdateCallback(keys, item, result));
        assertSame(item, result.await());
        assertEquals("Notre boutique", item.getContent());

        List<ContentItem> items = Arrays.asList(new ContentItem("Summer sale", "Red"), new ContentItem("New shoes", "Blue"));
        keys = contentKeys(items);
        result = new Result();
        ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(), keys, new ItemListUpdateCallback(keys, items, result));
        assertSame(items, result.await());
        assertEquals("Nouveau chaussures", items.get(1).getTitle());
        assertEquals("Bleu", items.get(1).getContent());

        List<Product> products = Arrays.asList(product("Red shirt"), product("Blue hat"));
        // Keys for two products are joined into one request. The second set is built with index 1,
        // and the test expects its translations to land on products.get(1).
        keys = ShopifyRequests.buildProductKeys(products.get(0), 0);
        keys.addAll(ShopifyRequests.buildProductKeys(products.get(1), 1));
        result = new Result();
        ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(), keys, new ListUpdateCallback(keys, products, result));
        assertSame(products, result.await());
        assertEquals("Bleu chapeau", products.get(1).getTitle());
        assertEquals("petit", products.get(1).getVariants().get(0).getOptions().get(0).getName());
    }
}
