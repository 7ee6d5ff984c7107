/*
 * Renders withdrawal records whose status code picks the status colour and which buttons show. A
 * button tap becomes a confirm dialog, and the dialog's callback posts either a cancel request or
 * a convert-to-coins request. Both request paths end by toasting and posting Evnet(12) on
 * EventBus. The adapter casts its context to Activity and to WalletAct, so it must be hosted by a
 * WalletAct.
 */
package com.telrotia.hsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctkj.jtzm.mi.R;
import com.telrotia.hsdk.activity.BindAliPayAct;
import com.telrotia.hsdk.activity.WalletAct;
import com.telrotia.hsdk.model.Evnet;
import com.telrotia.hsdk.model.TXJL;
import com.telrotia.hsdk.util.PostUtil;
import com.telrotia.hsdk.view.MessageDialogFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SXMXAdapter extends BaseQuickAdapter<TXJL.ListBean, BaseViewHolder> {

    public SXMXAdapter(@Nullable List<TXJL.ListBean> data) {
        super(R.layout.li_szmx, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TXJL.ListBean item) {
        String statusName = item.getOpera_name();
        int color = 0;
        // Rows are recycled, so every view the switch may change is first reset to its default:
        // buttons and error hidden, xgxx shown, and dhptb labelled for coin exchange.
        holder.setVisible(R.id.ll_btns, false);
        holder.setVisible(R.id.error, false);
        holder.setVisible(R.id.xgxx,true).setText(R.id.dhptb, "兑换平台币");
        switch (item.getStatus()) {
            // Statuses 0 and 2 show the buttons with xgxx hidden and dhptb relabelled to cancel.
            // Statuses 5 and 6 show the buttons plus the remark as error text. Statuses 3, 4 and
            // any other value keep the buttons hidden.
            case 0:
                color = Color.parseColor("#FFAC37");
                holder.setVisible(R.id.ll_btns, true);
                holder.setVisible(R.id.xgxx,false).setText(R.id.dhptb, "取消");
                break;
            case 2:
                color = Color.parseColor("#FFAC37");
                holder.setVisible(R.id.ll_btns, true);
                holder.setVisible(R.id.xgxx,false).setText(R.id.dhptb, "取消");
                break;
            case 3:
                color = Color.parseColor("#88BD5D");
                break;
            case 4:
                color = Color.parseColor("#ED1C24");
                break;
            case 5:
                color = Color.parseColor("#ED1C24");
                holder.setVisible(R.id.ll_btns, true);
                holder.setText(R.id.error,item.getRemark()).setVisible(R.id.error,true);
                break;
            case 6:
                color = Color.parseColor("#ED1C24");
                holder.setVisible(R.id.ll_btns, true);
                holder.setText(R.id.error,item.getRemark()).setVisible(R.id.error,true);

        }
        holder.setText(R.id.name, item.getReal_name())
                .setText(R.id.status,statusName)
                .setText(R.id.money, item.getMoney() + "元")
                .setText(R.id.alinum, "支付宝账号: " + item.getAccount()).setText(R.id.time, item.getCreate_time())
                .setTextColor(R.id.status, color);

        // Opens BindAliPayAct for result with request code 11, passing the record id as a string
        // extra.
        holder.getView(R.id.xgxx).setOnClickListener(view -> {
                ((Activity)mContext).startActivityForResult(new Intent(mContext, BindAliPayAct.class)
                                .putExtra("wallet_to_cash_record_id", "" + item.getId()),
                        11);

        });
        // The label set in the switch matches the branch taken here: status 5 or 6 converts to
        // coins, 0 or 2 cancels, and any other status does nothing.
        holder.getView(R.id.dhptb).setOnClickListener(view -> {
            //兑换平台币
            if (item.getStatus() == 5 || item.getStatus() == 6) {
                refuseToPTB("" + item.getId(), item.getMoney());
            }
            //取消
            if (item.getStatus() == 0 || item.getStatus() == 2) {
                cancelToPTB("" + item.getId(), item.getMoney());
            }
        });
    }

    /**
     * The coin amount is money times 1.5, formatted with no decimals using DecimalFormat's default
     * half-even rounding; for example "10" gives 15, and "3" gives 4.5, shown as 4. money must be
     * a plain decimal string or the BigDecimal constructor throws.
     */
    private void cancelToPTB(String id, String money) {
        DecimalFormat format = new DecimalFormat("##0");
        BigDecimal mul = new BigDecimal(money).multiply(new BigDecimal(1.5));
        String str = "取消提现,将兑换为 <font color='#FFAC37'>"
                + format.format(mul)
                + "</font> 平台币，您确定要取消吗？";
        // The request is built inside the callback handed to MessageDialogFragment, so nothing is
        // posted until that callback runs.
        MessageDialogFragment.show(((WalletAct) mContext).getSupportFragmentManager(), () -> PostUtil.Builder(mContext)
                .add("wallet_to_cash_record_id", id)
                .url("/?ct=azmember&ac=withdrawToCancel")
                .post(response -> {
                    ToastUtils.showShort("兑换成功");
                    EventBus.getDefault().post(new Evnet(12));
                }), str);

    }

    /**
     * Same flow as cancelToPTB, but it posts to the withdrawToCoin action and shows a continue
     * prompt instead of a cancel prompt.
     */
    private void refuseToPTB(String id, String money) {
        DecimalFormat format = new DecimalFormat("##0");
        BigDecimal mul = new BigDecimal(money).multiply(new BigDecimal(1.5));
        String str = "将兑换为 <font color='#FFAC37'>"
                + format.format(mul)
                + "</font> 平台币，您确定要继续吗？";
        MessageDialogFragment.show(((WalletAct) mContext).getSupportFragmentManager(), () -> PostUtil.Builder(mContext)
                .add("wallet_to_cash_record_id", id)
                .url("/?ct=azmember&ac=withdrawToCoin")
                .post(response -> {
                    ToastUtils.showShort("兑换成功");
                    EventBus.getDefault().post(new Evnet(12));
                }), str);
    }
}
