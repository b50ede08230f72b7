/*
 * Shows listData's strings in a plain ListView. onCreateView binds an ArrayAdapter to shownItems,
 * the load methods rewrite shownItems, and refreshView makes the adapter redraw. The load methods
 * do not redraw by themselves, so callers follow them with refreshView, which needs onCreateView
 * to have run first.
 */
package com.matkit.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import models.ListData;

/**
 * A list screen that shows listData's items: all of them, or one category's.
 */
public class BaseListFragment extends Fragment {
    public ListData listData;
    /**
     * The adapter wraps this same list, so changes to it appear once the adapter is notified.
     */
    private final List<String> shownItems = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, shownItems);
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Always false in this class; Theme7CategoryFragment overrides it.
     */
    public boolean isCategorySelected() {
        return false;
    }

    public void loadList() {
        shownItems.clear();
        // The map is a LinkedHashMap, so items come out grouped by category in the order the
        // categories were put.
        for (List<String> items : listData.itemsByCategory.values()) {
            shownItems.addAll(items);
        }
    }

    /** Shows the category's items; reset drops what was shown before. */
    public void loadCategory(String categoryId, boolean reset) {
        if (reset) {
            shownItems.clear();
        }
        // An unknown id adds nothing; with reset true that leaves the list empty.
        List<String> items = listData.itemsByCategory.get(categoryId);
        if (items != null) {
            shownItems.addAll(items);
        }
    }

    public void refreshView() {
        adapter.notifyDataSetChanged();
    }
}
