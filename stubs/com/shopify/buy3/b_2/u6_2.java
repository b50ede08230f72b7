package com.shopify.buy3.b_2;

import responses.ResponseNode;

/**
 * Stand-in for the store SDK's line item edge; n() is its line item (the SDK can't be had here).
 */
public class u6_2 extends ResponseNode {
    public v6_2 n() {
        return child("node");
    }
}
