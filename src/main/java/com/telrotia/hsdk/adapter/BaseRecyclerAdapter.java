/*
 * Generic RecyclerView adapter over a list owned by the caller. Subclasses choose a layout per
 * position and fill each row in bindData; this base inflates the rows and routes row taps to one
 * optional listener.
 */
package com.telrotia.hsdk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected List<T> mData;
    protected Context mContext;
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener { void onItemClick(View view, int position); }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        // The list is stored, not copied, so the owner's edits to it show up after a notify call.
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) { mClickListener = listener; }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public abstract int getItemLayoutId(int position);

    @Override
    public int getItemViewType(int position) { return getItemLayoutId(position); }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(view -> {
            if (mClickListener != null) {
                // The position is read at tap time, so it follows later moves; a holder that has
                // already been removed reports NO_POSITION, which is -1.
                mClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() { return mData.size(); }
}
