/*
 * Hosts the wallet's record lists and reloads the withdrawals list in two cases: an Evnet with
 * code 12 on EventBus, or request code 11 coming back with RESULT_OK. Every other code and result
 * is ignored.
 */
package com.telrotia.hsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ctkj.jtzm.mi.R;
import com.telrotia.hsdk.model.Evnet;
import com.telrotia.hsdk.view.MyListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletAct extends FragmentActivity {
    private MyListFragment withdrawals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);
        // The lookup runs after setContentView because the layout has to create the fragment
        // first; both reload paths call into it.
        withdrawals = (MyListFragment) getSupportFragmentManager().findFragmentById(R.id.withdrawals);
        // Must be paired with the unregister in onDestroy, because the default bus is process-wide
        // and would otherwise keep delivering to this activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Evnet evnet) {
        if (evnet.getCode() == 12) {
            withdrawals.initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {
            withdrawals.initData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
