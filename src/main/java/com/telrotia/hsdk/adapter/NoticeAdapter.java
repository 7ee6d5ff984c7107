/*
 * Binds notice entries to rows that show a title, a fixed label and the release time, and opens a
 * tapped entry's URL in WebViewActivity; the isNews flag picks both the row label and the page
 * title.
 */
package com.telrotia.hsdk.adapter;

import android.content.Context;
import android.view.View;

import com.ctkj.jtzm.mi.R;
import com.telrotia.hsdk.activity.WebViewActivity;
import com.telrotia.hsdk.model.NoticeEntry;
import com.telrotia.hsdk.util.APPUtils;

import java.util.List;

public class NoticeAdapter extends BaseRecyclerAdapter<NoticeEntry.ListBean> {
    private boolean isNews = false;


    public NoticeAdapter(Context context, List<NoticeEntry.ListBean> datas) {
        super(context, datas);
        // The listener reads datas by position, so positions must stay in step with the list; a
        // tap opens a page only when isFastClick returns true.
        setOnItemClickListener((view, position) -> {
            if (APPUtils.isFastClick()) {
                WebViewActivity.load(context, datas.get(position).getUrl(), true, isNews ? "资讯" : "公告");
            }
        });
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, int position, final NoticeEntry.ListBean item) {
        // R.id.a is visible only on row 0, and the line view is hidden there, so exactly one of
        // the two shows on each row.
        holder.getView(R.id.a).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.ti_name, item.getTitle());
        holder.setText(R.id.tv_notice, isNews ? "资讯" : "公告");
        holder.setText(R.id.tv_time, item.getReleaseTime());

    }


    public void setNews(boolean news) {
        isNews = news;
    }

    public void setStatus(int id, int status) {
        for (NoticeEntry.ListBean bean : mData) {
            if (bean.getId() == id) {
                bean.setStatus(status);
            }
        }

    }

    /**
     * Scans the whole list and keeps the last matching index, then removes that one entry and
     * notifies its removal; with no match the index stays -1 and nothing changes.
     */
    public void setStatus2(int id) {
        int removeIndex = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == id) {
                removeIndex = i;
            }
        }
        if (removeIndex != -1) {
            mData.remove(removeIndex);
            notifyItemRemoved(removeIndex);
        }

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.list_item_notice;
    }
}
