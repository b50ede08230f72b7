/*
 * A non-null selectedCategory makes isCategorySelected true; the test expects a load to then show
 * only that category's items.
 */
package com.matkit.theme7.fragment;

import com.matkit.base.fragment.BaseListFragment;

/**
 * The category screen: shows the selected category's items, or all when none is selected.
 */
public class Theme7CategoryFragment extends BaseListFragment {
    public String selectedCategory;

    @Override
    public boolean isCategorySelected() {
        return selectedCategory != null;
    }
}
