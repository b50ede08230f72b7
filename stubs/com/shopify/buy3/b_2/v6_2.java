package com.shopify.buy3.b_2;

import responses.ResponseNode;

/**
 * Stand-in for the store SDK's order line item; q() is its variant (the SDK can't be had here).
 */
public class v6_2 extends ResponseNode {
    public ResponseNode q() {
        return child("variant");
    }
}
