/*
 * Applies a translation response to one product and passes it on. Product entries are matched by
 * key: keyName sets the title, keyDesc sets the description, keyVariantType renames a variant
 * type, and keyVariantInfo renames a variant option. The same Product object, changed in place,
 * goes to the wrapped callback in both branches.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import interfaces.Callback;
import models.Product;
import translation.TranslationKey;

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
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> productTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            for (TranslationKey translation : productTranslations) {
                // Only product entries are used. index is not read, because there is a single
                // product.
                if(translation.type.equals("product")){
                    if(translation.key.equals("keyName")){
                        String name = translation.translatedValue;
                        
                        product.setTitle(name);
                    } else if(translation.key.equals("keyDesc")){
                        String desc = translation.translatedValue;

                        product.setDescription(desc);
                    } else if(translation.key.equals("keyVariantType")){
                        String type = translation.translatedValue;
                        // subIndex picks the variant type to rename. For example, subIndex 1
                        // renames the second entry of getVariantTypes(). It must be in range, or
                        // get throws.
                        product.getVariantTypes().get(translation.subIndex).setName(type);
                    } else if(translation.key.equals("keyVariantInfo")){
                        String info = translation.translatedValue;
                        // Here subIndex picks the variant and detailIndex picks the option within
                        // it. For example, subIndex 0 with detailIndex 2 renames the third option
                        // of the first variant.
                        product.getVariants().get(translation.subIndex).getOptions().get(translation.detailIndex).setName(info);
                    }
                }
            }
            callback.onResult(true, product);
        } else {
            // On failure the product is passed on untranslated, with true.
            callback.onResult(true, this.product);
        }
    }
}
