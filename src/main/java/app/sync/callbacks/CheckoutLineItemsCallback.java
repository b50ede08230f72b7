/*
 * Applies a translation response to checkout line items by writing the translated strings straight
 * into each node's responseData. On success, entries of type checkoutLineItem are mapped to the
 * line item at their index. keyName replaces that item's title, and keyVariantType replaces the
 * title of the node returned by its p(). The same list, now changed in place, then goes to the
 * wrapped callback.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.shopify.buy3.b_2.r1_2;

import org.json.JSONObject;

import interfaces.Callback;
import responses.ResponseNode;
import translation.TranslationKey;

public class CheckoutLineItemsCallback implements Callback {
    /**
     * These are the keys sent with the request, given back to parseTranslations to read the
     * response.
     */
    public final ArrayList jsonKeys;
    public final List lineItems;
    public final Callback callback;

    public CheckoutLineItemsCallback(ArrayList jsonKeys,
                             List lineItems,
                             Callback callback) {
        this.jsonKeys = jsonKeys;
        this.lineItems = lineItems;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> objectsTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            for (TranslationKey translation : objectsTranslations) {
                // Only checkoutLineItem entries are applied. index is the position in lineItems,
                // so it must be within the list's range or get throws.
                if(translation.type.equals("checkoutLineItem")){
                    if(translation.key.equals("keyName")){
                        String title = translation.translatedValue;
                        // The element is cast to r1_2, so every entry of lineItems that a key
                        // points to must be of that type.
                        ResponseNode lineItem = (r1_2) lineItems.get(translation.index);
                        
                        // The value is stored under whatever key getFieldKey returns for title.
                        // This changes the node in place, so the list itself carries the
                        // translation.
                        lineItem.responseData.put(lineItem.getFieldKey("title"), title);
                    } else if(translation.key.equals("keyVariantType")){
                        String type = translation.translatedValue;
                        // For a variant type, the write goes to the node from p() on the same line
                        // item, not to the line item itself.
                        ResponseNode variant = ((r1_2) lineItems.get(translation.index)).p();

                        variant.responseData.put(variant.getFieldKey("title"), type);
                    }
                }
            }
            callback.onResult(true, lineItems);
        } else {
            // On failure the untouched list is still delivered, with true.
            callback.onResult(true, this.lineItems);
        }
    }
}
