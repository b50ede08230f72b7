/*
 * Checks the checkout line item and order update callbacks against the stub service. Each test
 * builds a response node tree from the stub classes, sends keys for some of its titles, waits for
 * the callback and reads the titles back. Translations come word by word from the stub glossary,
 * so "Red shirt" becomes "Rouge chemise".
 */
package app.sync.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.shopify.buy3.b_2.o6_2;
import com.shopify.buy3.b_2.p6_2;
import com.shopify.buy3.b_2.r1_2;
import com.shopify.buy3.b_2.t6_2;
import com.shopify.buy3.b_2.u6_2;
import com.shopify.buy3.b_2.v6_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import responses.ResponseNode;
import translation.TranslationKey;

public class StoreResponsesTest extends ServiceTestBase {
    /**
     * Stores value under the node's field key and returns the node, so calls nest to set several
     * fields, as in node(node(item, "title", …), "variant", …).
     */
    private static <T extends ResponseNode> T node(T node, String field, Object value) {
        node.responseData.put(node.getFieldKey(field), value);
        return node;
    }

    private static Object title(ResponseNode node) {
        return node.responseData.get(node.getFieldKey("title"));
    }

    @Test
    public void checkoutLineItemsCallbackTranslatesTitlesAndAVariant() throws Exception {
        ResponseNode variant = node(new ResponseNode(), "title", "Small");
        List<r1_2> lineItems = Arrays.asList(node(new r1_2(), "title", "Red shirt"),
                node(node(new r1_2(), "title", "Blue hat"), "variant", variant));
        ArrayList<TranslationKey> keys = new ArrayList<>();
        ShopifyRequests.addKey(keys, "checkoutLineItem", "keyName", 0, 0, 0, "Red shirt");
        ShopifyRequests.addKey(keys, "checkoutLineItem", "keyName", 1, 0, 0, "Blue hat");
        // The test expects the index 1 here to select the second line item, whose variant holds
        // "Small".
        ShopifyRequests.addKey(keys, "checkoutLineItem", "keyVariantType", 1, 0, 0, "Small");
        Result result = new Result();
        ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(), keys, new CheckoutLineItemsCallback(keys, lineItems, result));
        assertSame(lineItems, result.await());
        assertEquals("Rouge chemise", title(lineItems.get(0)));
        assertEquals("Bleu chapeau", title(lineItems.get(1)));
        assertEquals("Petit", title(variant));
    }

    @Test
    public void orderUpdateCallbackTranslatesALineItemAndItsVariantByIndex() throws Exception {
        ResponseNode variant = node(new ResponseNode(), "title", "Large");
        v6_2 first = node(new v6_2(), "title", "Red shirt");
        v6_2 second = node(node(new v6_2(), "title", "Blue hat"), "variant", variant);
        // Built to match the stub accessors: p6_2.n() gives lineItems, o6_2.p() the page, t6_2.n()
        // the edges, u6_2.n() the node and v6_2.q() the variant.
        t6_2 page = node(new t6_2(), "edges", Arrays.asList(node(new u6_2(), "node", first), node(new u6_2(), "node", second)));
        List<p6_2> orders = Arrays.asList(node(new p6_2(), "lineItems", node(new o6_2(), "page", page)));
        ArrayList<TranslationKey> keys = new ArrayList<>();
        // Keys name only order 0, line item 1, so the test expects the first line item to keep
        // "Red shirt".
        ShopifyRequests.addKey(keys, "order", "keyName", 0, 1, 0, "Blue hat");
        ShopifyRequests.addKey(keys, "order", "keyVariantType", 0, 1, 0, "Large");
        Result result = new Result();
        ShopifyRequests.requestTranslations(ShopifyRequests.getTranslationUrl(), keys, new OrderUpdateCallback(keys, orders, result));
        assertSame(orders, result.await());
        assertEquals("Red shirt", title(first));
        assertEquals("Bleu chapeau", title(second));
        assertEquals("Grand", title(variant));
    }
}
