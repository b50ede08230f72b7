package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import interfaces.Callback;
import models.Product;
import translation.TranslationKey;

/**
 * Applies "product" translations to one Product in place. Entries of other types are skipped.
 */
public class ProductUpdateCallback implements Callback{
    public final ArrayList jsonKeys;
    public final Product product;
    public final Callback callback;

    public ProductUpdateCallback(ArrayList jsonKeys,
                                Product product,
                                Callback callback) {
        this.jsonKeys = jsonKeys;
        this.product = product;
        this.callback = callback;
    }
    
    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            // When success is true, objects[0] must hold the JSONObject reply.
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> productTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            for (TranslationKey translation : productTranslations) {
                if(translation.type.equals("product")){
                    if(translation.key.equals("keyName")){
                        product.setTitle(translation.translatedValue);
                    } else if(translation.key.equals("keyDesc")){
                        product.setDescription(translation.translatedValue);
                    } else if(translation.key.equals("keyVariantType")){
                        // subIndex picks the variant type to rename. An out-of-range value throws
                        // IndexOutOfBoundsException.
                        product.getVariantTypes().get(translation.subIndex).setName(translation.translatedValue);
                    } else if(translation.key.equals("keyVariantInfo")){
                        // subIndex picks the variant and detailIndex the option inside it. For
                        // example, subIndex 1 with detailIndex 0 renames the first option of the
                        // second variant.
                        product.getVariants().get(translation.subIndex).getOptions().get(translation.detailIndex).setName(translation.translatedValue);
                    }
                }
            }
            callback.onResult(true, product);
        } else {
            // On failure the untranslated product is delivered with true.
            callback.onResult(true, this.product);
        }
    }
}
