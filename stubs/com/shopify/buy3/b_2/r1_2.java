package com.shopify.buy3.b_2;

import responses.ResponseNode;

/**
 * Stand-in for the store SDK's checkout line item; p() is its variant (the SDK can't be had here).
 */
public class r1_2 extends ResponseNode {
    public ResponseNode p() {
        return child("variant");
    }
}
