package com.shopify.buy3.b_2;

import responses.ResponseNode;

import java.util.List;

/**
 * Stand-in for the store SDK's page of line item edges; n() is the edges (the SDK can't be had here).
 */
public class t6_2 extends ResponseNode {
    public List n() {
        return child("edges");
    }
}
