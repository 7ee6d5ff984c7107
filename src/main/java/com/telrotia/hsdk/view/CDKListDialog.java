/*
 * Lists CDK entries by name under a title and claims the one that is tapped. It posts the record
 * id and the entry id to receiveCDKCards and, on success, shows a toast and copies the returned
 * cdkCode to the clipboard.
 */
package com.telrotia.hsdk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.telrotia.hsdk.model.CDK;
import com.telrotia.hsdk.model.CDKEntry;
import com.telrotia.hsdk.util.PostUtil;

import java.util.List;

public class CDKListDialog extends DialogFragment {
    private List<CDKEntry> cdkList;
    private String msg, id;

    /**
     * Use this instead of show: the list, title and id live only in fields, and onCreateDialog
     * reads the list.
     */
    public void showDia(FragmentManager fragmentManager, String tag, List<CDKEntry> cdkList, String msg, String id) {
        this.cdkList = cdkList;
        this.msg = msg;
        this.id = id;
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[cdkList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cdkList.get(i).getName();
        }
        Context context = getActivity();
        // which is the tapped index into both names and cdkList, because names keeps the list's
        // order. With entries whose ids are 3 and 9, tapping the second sends cdk_id "9".
        return new AlertDialog.Builder(context).setTitle(msg).setItems(names, (dialog, which) -> PostUtil.Builder(context)
                .url("/?ct=azmember&ac=receiveCDKCards").add("id", id).add("cdk_id", "" + cdkList.get(which).getId())
                .post(response -> {
                    ToastUtils.showShort("CDK码已复制，领取成功");
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", new Gson().fromJson(response, CDK.class).getCdkCode()));
                })).create();
    }
}
