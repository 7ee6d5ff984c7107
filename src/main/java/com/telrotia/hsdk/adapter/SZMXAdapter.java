/*
 * Lists score records and, for prize type "4", offers a button that either sends a claim request
 * for a CDK code or copies an existing one to the clipboard. A successful claim copies the
 * returned code and reloads the owning MyListFragment. A 403 failure instead parses the response
 * body into a CDKEntry list and shows it in a CDKListDialog on the WalletAct's fragment manager.
 */
package com.telrotia.hsdk.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctkj.jtzm.mi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrotia.hsdk.activity.WalletAct;
import com.telrotia.hsdk.model.CDK;
import com.telrotia.hsdk.model.CDKEntry;
import com.telrotia.hsdk.model.SZMX;
import com.telrotia.hsdk.util.PostUtil;
import com.telrotia.hsdk.view.CDKListDialog;
import com.telrotia.hsdk.view.MyListFragment;

import java.util.List;

public class SZMXAdapter extends BaseQuickAdapter<SZMX.ListBean, BaseViewHolder> {
    /**
     * Created on the first 403 failure and reused for later ones.
     */
    private CDKListDialog cdkListDialog;
    private MyListFragment myListFragment;
    WalletAct walletAct;

    public SZMXAdapter(@Nullable List<SZMX.ListBean> data, MyListFragment myListFragment, WalletAct walletAct) {
        super(R.layout.list_item_score_record, data);
        this.myListFragment = myListFragment;
        this.walletAct = walletAct;

    }

    @Override
    protected void convert(BaseViewHolder helper, SZMX.ListBean item) {
        // The code text is shown and filled only when the prize type is "4" and the status is 1;
        // the button reads 领取 for status 0 and 复制 otherwise.
        helper.setText(R.id.name, item.getType_name())
                .setVisible(R.id.copy, ("4".equals(item.getPrize_type())))
                .setVisible(R.id.code, ("4".equals(item.getPrize_type())) && item.getStatus() == 1)
                .setText(R.id.time, item.getCreate_time())
                .setText(R.id.code, ("4".equals(item.getPrize_type())) && item.getStatus() == 1 ? item.getRemark() : "")
                .setText(R.id.copy, item.getStatus() == 0 ? "领取" : "复制")
                .setText(R.id.score, item.getMoney() + "元");
        // Status 0 sends the claim request; any other status copies the remark, which is the same
        // text shown as the code.
        helper.getView(R.id.copy).setOnClickListener(v -> {
            if (item.getStatus() == 0) {
                get("" + item.getId());
            } else {
                ToastUtils.showShort("CDK码复制成功");
                copy(item.getRemark());
            }
        });

    }


    private void copy(String cdkCode) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", cdkCode);
        cm.setPrimaryClip(mClipData);
    }//复制

    private void get(String id) {
        PostUtil.Builder(mContext).url("/?ct=azmember&ac=receiveCDKCards").add("id", id).setFailedCallBack(new PostUtil.FailedCallBack() {
            @Override
            public void onFailed(String code, String msg, String str) {
                if (code.equals("403")) {
                    if (cdkListDialog == null) {
                        cdkListDialog = new CDKListDialog();
                    }
                    // On 403 the third argument must be a JSON array of CDKEntry; the dialog is
                    // made non-cancelable and is given msg and the record id.
                    List<CDKEntry> cdklist = new Gson().fromJson(str, new TypeToken<List<CDKEntry>>() {
                    }.getType());
                    cdkListDialog.setCancelable(false);
                    LogUtils.e("11111");
                    cdkListDialog.showDia(walletAct.getSupportFragmentManager(), "cdk", cdklist, msg, id);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }).post(response -> {
            ToastUtils.showShort("CDK码已复制，领取成功");
            CDK cdk = new Gson().fromJson(response, CDK.class);
            copy(cdk.getCdkCode());
            // Reloads the fragment's data after the code has been copied.
            myListFragment.initData();
        });
    }
}
