/*
 * Confirmation dialog that shows HTML text; the positive button runs the given Runnable, and the
 * negative button only closes the dialog.
 */
package com.telrotia.hsdk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;

public class MessageDialogFragment extends DialogFragment {
    private Runnable onConfirm;
    private String htmlText;

    /**
     * Create the dialog through this method, since the text and the action are set here as fields;
     * onConfirm must not be null for the positive button to work.
     */
    public static void show(FragmentManager fragmentManager, Runnable onConfirm, String htmlText) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.onConfirm = onConfirm;
        dialog.htmlText = htmlText;
        dialog.show(fragmentManager, "message");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(Html.fromHtml(htmlText))
                .setPositiveButton("确定", (dialog, which) -> onConfirm.run())
                .setNegativeButton("取消", null).create();
    }
}
