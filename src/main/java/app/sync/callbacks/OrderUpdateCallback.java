/*
 * Applies a translation response to a list of orders by writing translated strings into nested
 * nodes. On success, entries of type order use two indexes: index picks the order in items, and
 * subIndex picks an entry inside it. keyName replaces the title of that entry's node, and
 * keyVariantType replaces the title of a node reached one step further. The same list then goes to
 * the wrapped callback.
 */
package app.sync.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.shopify.buy3.b_2.p6_2;
import com.shopify.buy3.b_2.u6_2;

import org.json.JSONObject;

import interfaces.Callback;
import responses.ResponseNode;
import translation.TranslationKey;

public class OrderUpdateCallback implements Callback {
    public final ArrayList jsonKeys;
    public final List items;
    public final Callback callback;

    public OrderUpdateCallback(ArrayList jsonKeys,
                                     List items,
                                     Callback callback) {
        this.jsonKeys = jsonKeys;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... objects) {
        if(success){
            JSONObject response = (JSONObject) objects[0];
            
            ArrayList<TranslationKey> objectsTranslations =
                    ShopifyRequests.parseTranslations(response, jsonKeys);
            for (TranslationKey translation : objectsTranslations) {
                // Only order entries are applied. Both index and subIndex must be in range, or get
                // throws.
                if(translation.type.equals("order")){
                    if(translation.key.equals("keyName")){
                        String title = translation.translatedValue;
                        // From the order at index, the chain n().p().n() leads to a list. Its
                        // element at subIndex is cast to u6_2, and its n() is the node whose title
                        // is replaced. For example, index 0 with subIndex 3 writes into the fourth
                        // entry of the first order.
                        ResponseNode lineItem = ((u6_2) ((p6_2) items.get(translation.index)).n().p().n().get(translation.subIndex)).n();

                        lineItem.responseData.put(lineItem.getFieldKey("title"), title);
                    } else if(translation.key.equals("keyVariantType")){
                        String type = translation.translatedValue;
                        // This follows the same path as keyName, but goes one step further through
                        // q(), so the variant's title is replaced instead.
                        ResponseNode variant = ((u6_2) ((p6_2) items.get(translation.index)).n().p().n().get(translation.subIndex)).n().q();

                        variant.responseData.put(variant.getFieldKey("title"), type);
                    }
                }
            }
            callback.onResult(true, items);
        } else {
            // On failure the orders are passed on untouched, with true.
            callback.onResult(true, this.items);
        }
    }
}
