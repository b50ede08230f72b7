/*
 * Runs one of several deferred actions chosen by the constructor that was used. Each constructor
 * fixes the mode and stores its two arguments as first and second. run casts them back according
 * to that mode. The actions are: show an info alert, save a product, page or item array to
 * TranslationCache and then call back, reload a category screen, or forward the pair to one of two
 * static calls.
 */
package app.sync.callbacks;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.ui.r_2;
import com.matkit.R;
import com.matkit.base.util.MatkitAlertDialogBuilder;
import com.matkit.theme7.fragment.Theme7CategoryFragment;
import com.uxcam.internals.fn;
import com.uxcam.internals.fs;
import com.uxcam.internals.ft;

import java.util.ArrayList;

import interfaces.Callback;
import models.InfoMessage;
import models.ListData;
import models.Page;
import models.Product;
import theme.CategoryLoadListener;

public final class DispatchRunnable implements Runnable {
    /**
     * Set only by the constructors (0 to 6). Because run casts first and second by this value,
     * mode and argument types always agree when an object is built through a constructor.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {

    switch (mode) {


        case 0:
        {
            Context context = (Context) first;
            InfoMessage message = (InfoMessage) second;
            // The title and the OK label are upper-cased from string resources, and the message
            // body comes from the InfoMessage.
            MatkitAlertDialogBuilder matkitAlertDialogBuilder = new MatkitAlertDialogBuilder(context, context.getString(R.string.alert_title_info).toUpperCase(), message.getMessage(), null, null, R.drawable.alert_info, -1);
            // The action button is set up after show(): its text, colour, click handler and
            // visibility are applied to the dialog as it is displayed.
            matkitAlertDialogBuilder.show();
            matkitAlertDialogBuilder.getActionButton().setText(context.getString(R.string.button_title_ok).toUpperCase());
            matkitAlertDialogBuilder.getActionButton().setBackgroundColor(context.getResources().getColor(R.color.alert_info));
            matkitAlertDialogBuilder.getActionButton().setOnClickListener(new r_2(matkitAlertDialogBuilder));
            matkitAlertDialogBuilder.getActionButton().setVisibility(View.VISIBLE);
            return;
        }


        case 1:
        {
            // Saving to the cache happens before the callback, which then receives the same
            // product with true.
            TranslationCache.saveProduct((Product) first);
            ((Callback) second).onResult(true, first);
            return;
        }


        case 2:
        {
            // The same order as mode 1: cache the page first, then deliver it.
            TranslationCache.savePage((Page) first);
            ((Callback) second).onResult(true, first);
            return;
        }


        case 3:
        {
            // The same order again, using the raw ArrayList.
            TranslationCache.saveItemArray((ArrayList) first);
            ((Callback) second).onResult(true, first);
            return;
        }


        case 4:
        {
            CategoryLoadListener listener = (CategoryLoadListener) first;
            ListData listData = (ListData) second;
            // The new list data is stored on the fragment first, so the loadCategory or loadList
            // call that follows reads it.
            listener.fragment.listData = listData;
            if (listener.fragment.isCategorySelected()) {
                // Here the fragment is cast to Theme7CategoryFragment, so a fragment with a
                // selected category must be of that type or the cast throws.
                listener.fragment.loadCategory(((Theme7CategoryFragment) listener.fragment).selectedCategory, true);
            } else {
                listener.fragment.loadList();
            }
            // refreshView runs last, after either branch has reloaded.
            listener.fragment.refreshView();
            return;
        }


        case 5:
        {
            // Modes 5 and 6 only pass the stored pair on to a static call.
            fn.d((fn) first, (String) second);
            return;
        }

        default:
        {
            // The switch has no case 6, so mode 6 lands here, along with any other unmatched
            // value.
            fs.a((fs) first, (ft) second);
        }
    }
    
    }

    public DispatchRunnable(Context context, InfoMessage message) {
        this.mode = 0;
        this.first = context;
        this.second = message;
    }

    public DispatchRunnable(fn fnVar, String str) {
        this.mode = 5;
        this.first = fnVar;
        this.second = str;
    }

    public DispatchRunnable(fs fsVar, ft ftVar) {
        // Mode 6 has no case of its own and is handled by the default branch of run.
        this.mode = 6;
        this.first = fsVar;
        this.second = ftVar;
    }

    public DispatchRunnable(CategoryLoadListener listener, ListData listData) {
        this.mode = 4;
        this.first = listener;
        this.second = listData;
    }

    public DispatchRunnable(ArrayList arrayList, Callback callback) {
        this.mode = 3;
        this.first = arrayList;
        this.second = callback;
    }

    public DispatchRunnable(Page page, Callback callback) {
        this.mode = 2;
        this.first = page;
        this.second = callback;
    }

    public DispatchRunnable(Product product, Callback callback) {
        this.mode = 1;
        this.first = product;
        this.second = callback;
    }
}
