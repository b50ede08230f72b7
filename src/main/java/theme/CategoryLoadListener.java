/*
 * Links a background load to a list screen: onResult posts a DispatchRunnable built from this
 * listener and the ListData, which the test shows filling the fragment with all items or the
 * selected category's.
 */
package theme;

import android.os.Handler;
import android.os.Looper;

import com.matkit.base.fragment.BaseListFragment;

import app.sync.callbacks.DispatchRunnable;
import interfaces.Callback;
import models.ListData;

/**
 * Is handed a category screen's loaded ListData and has the screen show it on the main thread.
 */
public class CategoryLoadListener implements Callback {
    public final BaseListFragment fragment;

    public CategoryLoadListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Object... objects) {
        // A failed load posts nothing, so the screen keeps what it showed before.
        if (success) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, (ListData) objects[0]));
        }
    }
}
