/*
 * RecyclerView fragment that loads one record list, chosen by its tag. The tag score loads
 * scoreList into SZMXAdapter; any other tag loads withdrawList into SXMXAdapter.
 */
package com.telrotia.hsdk.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.telrotia.hsdk.activity.WalletAct;
import com.telrotia.hsdk.adapter.SXMXAdapter;
import com.telrotia.hsdk.adapter.SZMXAdapter;
import com.telrotia.hsdk.model.SZMX;
import com.telrotia.hsdk.model.TXJL;
import com.telrotia.hsdk.util.PostUtil;

public class MyListFragment extends Fragment {
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return recyclerView;
    }

    /**
     * Runs first from onCreateView and again for every reload, so it must only be called after the
     * view exists. Each success swaps in a new adapter; a failed request keeps the old rows and
     * shows a toast of the message.
     */
    public void initData() {
        boolean score = "score".equals(getTag());
        // The score adapter receives the activity cast to WalletAct, so that tag only works inside
        // WalletAct.
        PostUtil.Builder(getActivity()).url(score ? "/?ct=azmember&ac=scoreList" : "/?ct=azmember&ac=withdrawList")
                .post(response -> recyclerView.setAdapter(score
                        ? new SZMXAdapter(new Gson().fromJson(response, SZMX.class).getList(), this, (WalletAct) getActivity())
                        : new SXMXAdapter(new Gson().fromJson(response, TXJL.class).getList())));
    }
}
