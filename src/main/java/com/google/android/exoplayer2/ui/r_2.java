/*
 * Click listener that dismisses the MatkitAlertDialogBuilder it was built with; it ignores the
 * clicked view, so it can serve any button of that alert.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import com.matkit.base.util.MatkitAlertDialogBuilder;

/**
 * The alert's action button listener: closes the alert.
 */
public final class r_2 implements View.OnClickListener {
    public final MatkitAlertDialogBuilder dialog;

    public r_2(MatkitAlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
