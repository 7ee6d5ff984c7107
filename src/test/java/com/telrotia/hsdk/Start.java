/*
 * Example run plus the helpers that the tests import statically. start prints every row of both
 * wallet lists served by GameServer. It then drives the SDK through consent, init, login, pay,
 * role report and exit against the channel stub and prints the channel's state.
 */
package com.telrotia.hsdk;

import static java.lang.System.out;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.ctkj.jtzm.mi.R;
import com.google.gson.Gson;
import com.telrotia.hsdk.activity.WalletAct;
import com.telrotia.hsdk.model.*;
import com.telrotia.hsdk.threeChannel.GameSdkApi;
import com.telrotia.hsdk.util.APPUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.URI;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** The start example, and what the tests share with it. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static GameServer startServer() throws Exception {
        // The port comes from the server_url meta-data, so the server and the app agree on it; a
        // URL without a port gives -1.
        return new GameServer(URI.create(APPUtils.getMetaData(RuntimeEnvironment.getApplication(), "server_url")).getPort());
    }

    /** Idles the main looper until done; 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition first, then idles so that the replies PostUtil posted to
        // the main thread run, then sleeps 10 ms.
        for (int i = 0; !done.getAsBoolean(); i++, Thread.sleep(10)) {
            if (i == 1000) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static View row(RecyclerView list, int position) {
        // View type 0 suits adapters that ignore the type, such as the BaseQuickAdapter here;
        // BaseRecyclerAdapter would treat the type as a layout id.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts a view shows, " | " after each. */
    public static String texts(View view) {
        // Empty TextViews add nothing, and a view that is not VISIBLE drops its whole subtree:
        // TextViews a, empty and b give "a | b | ".
        String texts = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + " | " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return view.getVisibility() == View.VISIBLE ? texts : "";
    }

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to standard out, next to the printed rows.
        ShadowLog.stream = out;
        GameServer server = startServer();
        WalletAct wallet = Robolectric.setupActivity(WalletAct.class);
        for (int id : new int[]{R.id.withdrawals, R.id.scores}) {
            RecyclerView list = wallet.findViewById(id);
            await(() -> list.getAdapter() != null);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                out.println("row: " + texts(row(list, i)));
            }
        }
        server.stop();
        GameSdkApi sdk = GameSdkApi.getInstance();
        sdk.isAgreexiaomi(wallet, true);
        sdk.init(wallet);
        // Registered so that onEvent prints the login event.
        EventBus.getDefault().register(this);
        sdk.login(wallet);
        sdk.pay(wallet, new Gson().fromJson("{third_order: {cpOrderId: o1, productCode: gem60, count: 1}}", ThirdOrderInfo.class));
        // The stub answers pay through a main-thread post, so await keeps idling until isOnPay
        // clears.
        await(() -> !GameSdkApi.isOnPay);
        sdk.setUserReport(wallet, "{roleLevel: 12, roleId: r1, roleName: 少侠, serverId: 3}");
        sdk.exit(wallet);
        out.println("channel: " + new Gson().toJson(MiCommplatform.getInstance()) + ", process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Subscribe
    public void onEvent(Evnet evnet) {
        out.println("login: Evnet(" + evnet.getCode() + ") " + new Gson().toJson(evnet.getData()));
    }
}
