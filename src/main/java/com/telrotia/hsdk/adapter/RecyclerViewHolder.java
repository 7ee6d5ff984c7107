/*
 * Row holder with id lookups and chainable text setting.
 */
package com.telrotia.hsdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) { super(itemView); }

    public View getView(int id) { return itemView.findViewById(id); }

    /**
     * The id must name a TextView inside this row; the view is looked up again on every call.
     */
    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
