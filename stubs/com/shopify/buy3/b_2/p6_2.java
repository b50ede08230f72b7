package com.shopify.buy3.b_2;

import responses.ResponseNode;

/**
 * Stand-in for the store SDK's order; n() is its line item connection (the SDK can't be had here).
 */
public class p6_2 extends ResponseNode {
    public o6_2 n() {
        return child("lineItems");
    }
}
