/*
 * Starts translation requests for products, categories, a page or blogs, choosing the path from
 * two config flags. Each method checks isLangShopEnabled first, then isTranslationEnabled, and
 * otherwise reports false at once to the caller's callback. On the translation path, keys are
 * built per item with index holding the item's list position. They are sent with an update
 * callback that writes the results back into the same objects. syncProducts is the only method
 * that does work on the first path: it keeps the categories that match the application's category
 * list and posts them to a separate endpoint.
 */
package app.sync.callbacks;

import android.text.TextUtils;

import com.matkit.MatkitApplication;
import com.matkit.base.util.TextNormalizer;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import interfaces.Callback;
import models.AppConfig;
import models.Blog;
import models.Page;
import models.Product;
import models.ShopCategory;
import translation.TranslationKey;

public class ContentSyncHelper {
    /**
     * The other branches cast callback to TranslationCache.ProductsCallback, so passing any other
     * Callback type throws ClassCastException there.
     */
    public static void syncVariants(List<Product> products, final Callback callback){
        if(AppConfig.isLangShopEnabled()) {
            ((TranslationCache.ProductsCallback) callback).onResult(false, new Object[]{});
        } else if(AppConfig.isTranslationEnabled()){
            ArrayList<TranslationKey> productKeys = new ArrayList<>();
            for (int i = 0; i<products.size() ;i++) {
                Product product = products.get(i);
                // i is the product's position, so each reply can be mapped back to its entry in
                // products.
                productKeys.addAll(ShopifyRequests.buildProductKeys(product, i));
            }

            // The same productKeys list goes to both the request and the callback, so the reply
            // can be read against the keys that were sent. MainThreadListPostCallback moves the
            // handling onto the main thread.
            ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(),
                    productKeys, new MainThreadListPostCallback(productKeys, products, callback));
        } else {
            ((TranslationCache.ProductsCallback) callback).onResult(false, new Object[]{});
        }
    }

    public static void syncProducts(List<ShopCategory> categories, final Callback callback){
        if(AppConfig.isLangShopEnabled()){
            // The time is taken before the request starts and is passed to
            // CategoryTranslationCallback.
            long now = System.currentTimeMillis();

            // With no loaded category list (null or empty) nothing can match, so false is reported
            // at once.
            if(MatkitApplication.instance.categoryList != null && MatkitApplication.instance.categoryList.size() > 0) {
                ArrayList<ShopCategory> validItems = new ArrayList<ShopCategory>();
                for (ShopCategory category : categories) {
                    for (CategoryDto categoryDto : MatkitApplication.instance.categoryList) {
                        // A category matches when the DTO's b() is non-null with non-empty text,
                        // and its c() equals the category id after both pass through
                        // TextNormalizer.normalize.
                        if (categoryDto.b() != null && !TextUtils.isEmpty(categoryDto.b().toString()) && TextNormalizer.normalize(categoryDto.c()).equals(TextNormalizer.normalize(category.getCategoryId()))) {
                            validItems.add(category);
                            // The break adds each category to validItems at most once, even if
                            // several categories match.
                            break;
                        }
                    }
                }

                // Only matched categories get keys. Both validItems and the full list go to the
                // callback.
                ArrayList<TranslationKey> categoryKeys = ShopifyRequests.buildCategoryKeys(validItems);
            
                // Unlike the other paths, this one posts to a fixed endpoint. Its callback
                // receives the matched subset, the full category list and the start time.
                ShopifyRequests.postTranslations("https://api.langshop.app/translate",
                        categoryKeys, new CategoryTranslationCallback(categoryKeys, validItems, categories, now, callback));

            } else {
                ((TranslationCache.CategoriesCallback) callback).onResult(false, new Object[]{});
            }


        } else if(AppConfig.isTranslationEnabled()){
            // On this path every category gets keys, with no category filtering.
            ArrayList<TranslationKey> categoryKeys = ShopifyRequests.buildCategoryKeys(categories);
            // ListUpdateOnlyCallback writes the category translations into categories in place
            // before passing the list on.
            ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(),
                    categoryKeys, new ListUpdateOnlyCallback(categoryKeys, categories, callback));
        } else {
            ((TranslationCache.CategoriesCallback) callback).onResult(false, new Object[]{});
        }
    }

    /**
     * The fallback branches cast callback to MainThreadPageCallback, so the caller must pass that
     * type.
     */
    public static void syncPage(Page page, final Callback callback){
        if(AppConfig.isLangShopEnabled()) {
            ((MainThreadPageCallback) callback).onResult(false, new Object[]{});
        } else if(AppConfig.isTranslationEnabled()){
            ArrayList<TranslationKey> pageRequests = new ArrayList<>();

            // A null or empty title or content adds no key. If both are empty, the request is
            // still sent, with an empty key list.
            if(!TextUtils.isEmpty(page.getTitle())) {
                TranslationKey titleJSONKey = new TranslationKey();
                // A single page has no list position, so both of its keys use index 0.
                titleJSONKey.index = 0;
                titleJSONKey.key = "keyName";
                titleJSONKey.type = "page";
                titleJSONKey.value = page.getTitle();
                pageRequests.add(titleJSONKey);
            }
            if(!TextUtils.isEmpty(page.getContent())) {
                TranslationKey contentJSONKey = new TranslationKey();
                contentJSONKey.index = 0;
                contentJSONKey.key = "keyDesc";
                contentJSONKey.type = "page";
                contentJSONKey.value = page.getContent();
                pageRequests.add(contentJSONKey);
            }

            ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(),
                    pageRequests, new PageUpdateCallback(pageRequests, page, callback));
        } else {
            ((MainThreadPageCallback) callback).onResult(false, new Object[]{});
        }
    }

    /**
     * The fallback branches cast callback to TranslationCache.BlogsCallback, so any other type
     * throws ClassCastException there.
     */
    public static void syncBlogs(List<Blog> blogs, final Callback callback){
        if(AppConfig.isLangShopEnabled()) {
            ((TranslationCache.BlogsCallback) callback).onResult(false, new Object[]{});
        } else if(AppConfig.isTranslationEnabled()){
            ArrayList<TranslationKey> blogRequests = new ArrayList<>();
            // Index i ties each key to blogs.get(i). For example, blog 1 with both a title and
            // content yields two keys, both with index 1, while a blog with neither yields none.
            for (int i = 0; i<blogs.size() ;i++) {
                Blog blog = blogs.get(i);
                ArrayList<TranslationKey> perBlogRequests = new ArrayList<>();

                if(!TextUtils.isEmpty(blog.getTitle())) {
                    TranslationKey titleJSONKey = new TranslationKey();
                    titleJSONKey.index = i;
                    titleJSONKey.key = "keyName";
                    titleJSONKey.type = "blog";
                    titleJSONKey.value = blog.getTitle();
                    perBlogRequests.add(titleJSONKey);
                }
                if(!TextUtils.isEmpty(blog.getContent())) {
                    TranslationKey contentJSONKey = new TranslationKey();
                    contentJSONKey.index = i;
                    contentJSONKey.key = "keyDesc";
                    contentJSONKey.type = "blog";
                    contentJSONKey.value = blog.getContent();
                    perBlogRequests.add(contentJSONKey);
                }

                blogRequests.addAll(perBlogRequests);
            }

            ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(),
                    blogRequests, new BlogUpdateCallback(blogRequests, blogs, callback));
        } else {
            ((TranslationCache.BlogsCallback) callback).onResult(false, new Object[]{});
        }
    }
}
