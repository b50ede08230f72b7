/*
 * Is itself a Dialog. The constructor builds the whole view tree in code, stacking icon, title,
 * message and button vertically, and installs it, so the alert is ready to show once constructed.
 * Nothing closes it on a button press unless actionListener does; r_2 is one listener that
 * dismisses it.
 */
package com.matkit.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: an icon, a title, a message and one action button.
 */
public class MatkitAlertDialogBuilder extends Dialog {
    private final Button actionButton;

    public MatkitAlertDialogBuilder(Context context, String title, String message, String actionText,
                                    View.OnClickListener actionListener, int iconRes, int actionColor) {
        super(context);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);
        actionButton = new Button(context);
        actionButton.setText(actionText);
        // This listener is the button's only click handling.
        actionButton.setOnClickListener(actionListener);
        // actionColor is a color value, not a resource id, and it replaces the button's background
        // drawable.
        actionButton.setBackgroundColor(actionColor);
        layout.addView(actionButton);
        setContentView(layout);
    }

    /**
     * Exposed so callers and tests can click or restyle the button.
     */
    public Button getActionButton() {
        return actionButton;
    }
}
