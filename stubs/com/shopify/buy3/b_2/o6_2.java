package com.shopify.buy3.b_2;

import responses.ResponseNode;

/**
 * Stand-in for the store SDK's order line item connection; p() is its page of edges (the SDK can't be had here).
 */
public class o6_2 extends ResponseNode {
    public t6_2 p() {
        return child("page");
    }
}
