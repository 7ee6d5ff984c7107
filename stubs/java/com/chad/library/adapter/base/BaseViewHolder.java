package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Replacement for the adapter library's row holder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) { super(view); }

    public View getView(int viewId) { return itemView.findViewById(viewId); }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        ((TextView) getView(viewId)).setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // This stub hides with GONE, unlike the library's setVisible, which uses INVISIBLE and
        // keeps the space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
