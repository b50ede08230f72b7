/*
 * Carries translation through three stages that must run in order: build a flat list of
 * TranslationKey from model fields, post their values as one JSON array and copy the reply back
 * onto the same keys, then write each translatedValue into the field its key names. Keys are
 * matched to reply texts by position alone, so the list given to parseTranslations must be the
 * very list that was sent, in the same order. The models are changed in place through their
 * setters.
 */
package app.sync.callbacks;

import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import interfaces.Callback;
import models.AppConfig;
import models.ContentItem;
import models.Product;
import models.ShopCategory;
import models.VariantOption;
import translation.TranslationKey;

/**
 * Builds translation keys from the models, sends them to a translation service and applies the
 * translated texts back to the models.
 */
public class ShopifyRequests {
    /** When set (as scheme://host:port), every translation request goes to that host instead. */
    public static final String HOST_PROPERTY = "translation.host";

    /**
     * Returns whatever AppConfig.translationUrl holds, which is null until the app sets it.
     */
    public static String getTranslationUrl() {
        return AppConfig.translationUrl;
    }

    /**
     * Key order is title, description, every variant type name, then every option of every
     * variant. The index is the product's position, subIndex is the variant type or the variant,
     * and detailIndex is the option. Example: a product at index 2 whose only variant has two
     * options yields keyVariantInfo keys (2,0,0) and (2,0,1). Empty names are skipped, so there
     * can be fewer keys than fields.
     */
    public static ArrayList<TranslationKey> buildProductKeys(Product product, int index) {
        ArrayList<TranslationKey> keys = new ArrayList<>();
        addKey(keys, "product", "keyName", index, 0, 0, product.getTitle());
        addKey(keys, "product", "keyDesc", index, 0, 0, product.getDescription());
        for (int i = 0; i < product.getVariantTypes().size(); i++) {
            addKey(keys, "product", "keyVariantType", index, i, 0, product.getVariantTypes().get(i).getName());
        }
        for (int i = 0; i < product.getVariants().size(); i++) {
            List<VariantOption> options = product.getVariants().get(i).getOptions();
            for (int j = 0; j < options.size(); j++) {
                addKey(keys, "product", "keyVariantInfo", index, i, j, options.get(j).getName());
            }
        }
        return keys;
    }

    /**
     * The index is the category's position in this list; apply later uses it with items.get, so
     * the list it is applied to must keep the same order.
     */
    public static ArrayList<TranslationKey> buildCategoryKeys(List<ShopCategory> categories) {
        ArrayList<TranslationKey> keys = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            addKey(keys, "category", "keyName", i, 0, 0, categories.get(i).getTitle());
        }
        return keys;
    }

    /** Adds a key for the value, unless the value is empty. */
    static void addKey(List<TranslationKey> keys, String type, String key, int index,
                       int subIndex, int detailIndex, String value) {
        // TextUtils.isEmpty is true for null and for zero length, so neither is sent; a string of
        // spaces still is.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TranslationKey translationKey = new TranslationKey();
        translationKey.type = type;
        translationKey.key = key;
        translationKey.index = index;
        translationKey.subIndex = subIndex;
        translationKey.detailIndex = detailIndex;
        translationKey.value = value;
        keys.add(translationKey);
    }

    /**
     * Behaves like postTranslations: it returns at once, and the result arrives later on the
     * worker thread.
     */
    public static void requestTranslations(String url, ArrayList<TranslationKey> keys, Callback callback) {
        postTranslations(url, keys, callback);
    }

    /**
     * Sends the keys' values, in key order, with the target language, on a background thread. The
     * callback gets (true, the JSONObject reply) there, or (false) on any error.
     */
    public static void postTranslations(String url, ArrayList<TranslationKey> keys, Callback callback) {
        // A new thread is started per call and the callback runs on it, not on the main thread, so
        // any UI work has to be posted by the callback.
        new Thread(() -> {
            JSONObject reply;
            try {
                JSONArray texts = new JSONArray();
                for (TranslationKey key : keys) {
                    texts.put(key.value);
                }
                // Example body for two keys: {"lang":"de","texts":["Shirt","Blue"]}; the texts
                // keep key order, which is what parseTranslations relies on.
                JSONObject request = new JSONObject().put("lang", AppConfig.targetLanguage).put("texts", texts);
                String host = System.getProperty(HOST_PROPERTY);
                // The pattern matches scheme and authority at the start of the url, so the
                // property replaces only those, while path and query stay as they were.
                String target = host == null ? url : url.replaceFirst("^[^:/]+://[^/]+", host);
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                // HttpURLConnection throws when the reply has an HTTP error status, so such a
                // reply ends in the catch and reports false.
                try (InputStream in = connection.getInputStream()) {
                    reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                callback.onResult(false);
                return;
            }
            // Called outside the try, so an exception thrown by the callback itself is not turned
            // into a false result.
            callback.onResult(true, reply);
        }).start();
    }

    /** Sets each key's translatedValue from the reply's texts, by position. */
    public static ArrayList<TranslationKey> parseTranslations(JSONObject reply, ArrayList<TranslationKey> keys) {
        // optString returns the fallback when the index is past the end or the entry is null, so
        // keys beyond a short reply keep their source text.
        JSONArray texts = reply.optJSONArray("texts");
        for (int i = 0; i < keys.size(); i++) {
            keys.get(i).translatedValue = texts.optString(i, keys.get(i).value);
        }
        return keys;
    }

    /** Products, by index: the same four keys as ProductUpdateCallback. */
    public static void applyListTranslations(List items, List<TranslationKey> keys) {
        apply(items, keys, "product");
    }

    public static void applyCategoryTranslations(List items, List<TranslationKey> keys) {
        apply(items, keys, "category");
    }

    public static void applyItemListTranslations(List items, List<TranslationKey> keys) {
        apply(items, keys, "content");
    }

    /** One content item: its keys have index 0. */
    public static void applyContentTranslations(ContentItem item, List<TranslationKey> keys) {
        // singletonList puts the item at position 0, matching the index 0 its keys carry; any
        // other index makes items.get throw.
        apply(Collections.singletonList(item), keys, "content");
    }

    /**
     * Only keys of the given type are used, so a list mixing types is applied one type per call.
     * The item's class decides first and the key name second: a category takes only its title, a
     * content item takes keyName and keyDesc, and anything else is handled as a Product.
     */
    private static void apply(List items, List<TranslationKey> keys, String type) {
        for (TranslationKey key : keys) {
            if (!key.type.equals(type)) {
                continue;
            }
            // key.index must be a valid position in items; keys built from a list in another order
            // write into the wrong item or throw.
            Object item = items.get(key.index);
            String text = key.translatedValue;
            // A ShopCategory ignores key.key, so any key of the matching type overwrites its
            // title.
            if (item instanceof ShopCategory) {
                ((ShopCategory) item).setTitle(text);
            } else if (item instanceof ContentItem) {
                // For content items, keyVariantType and keyVariantInfo keys fall through and
                // change nothing.
                if (key.key.equals("keyName")) {
                    ((ContentItem) item).setTitle(text);
                } else if (key.key.equals("keyDesc")) {
                    ((ContentItem) item).setContent(text);
                }
            } else if (key.key.equals("keyName")) {
                ((Product) item).setTitle(text);
            } else if (key.key.equals("keyDesc")) {
                ((Product) item).setDescription(text);
            } else if (key.key.equals("keyVariantType")) {
                ((Product) item).getVariantTypes().get(key.subIndex).setName(text);
            } else if (key.key.equals("keyVariantInfo")) {
                ((Product) item).getVariants().get(key.subIndex).getOptions().get(key.detailIndex).setName(text);
            }
        }
    }
}
