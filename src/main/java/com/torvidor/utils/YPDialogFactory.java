/*
 * Builds themed dialogs from one layout that holds a title, a message and two buttons.
 * createDialog fills each part whose text is given, hides any part whose text is null, and
 * attaches a click listener only when one is passed. Parts missing from the layout are skipped.
 * The dialogs are returned without being shown, except in ToastDialog.show.
 */
package com.torvidor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvidor.R;

public class YPDialogFactory {
    public static Dialog createMessageDialog(Context context, String message, View.OnClickListener listener) {
        // Builds a dialog with no title and no negative button, and with the positive button
        // labelled from a string resource. A null listener leaves that button with no click
        // handler set.
        return createDialog(context, null, null, null, context.getString(R.string.yp_dialog_ok), listener, message);
    }

    public static Dialog createDialog(Context context, String title, String negativeText, View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener, String message) {

        Dialog dialog = new Dialog(context, R.style.YpDialogTheme);
        dialog.setContentView(R.layout.yp_alert_dialog);
        // The title lives in the view with id red.
        TextView titleView = (TextView) dialog.findViewById(R.id.red);
        if (titleView != null) {
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        TextView messageView = (TextView) dialog.findViewById(R.id.message);
        if (messageView != null) {
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
        TextView negativeView = (TextView) dialog.findViewById(R.id.negative);
        if (negativeView != null) {
            if (negativeText != null) {
                negativeView.setText(negativeText);
                if (negativeListener != null) {
                    negativeView.setOnClickListener(negativeListener);
                }
            } else {
                negativeView.setVisibility(View.GONE);
            }
        }
        TextView positiveView = (TextView) dialog.findViewById(R.id.positive);
        if (positiveView != null) {
            if (positiveText != null) {
                positiveView.setText(positiveText);
                if (positiveListener != null) {
                    positiveView.setOnClickListener(positiveListener);
                }
            } else {
                positiveView.setVisibility(View.GONE);
            }
        }
        return dialog;
    }

    /**
     * A message dialog with one button; a tap outside it closes it.
     */
    public static class ToastDialog {
        public static void show(Context context, String message) {
            // No listener is passed here, because the button's handler needs the dialog itself and
            // can only be attached after the dialog exists.
            final Dialog dialog = createMessageDialog(context, message, null);
            // The button closes the note.
            dialog.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
