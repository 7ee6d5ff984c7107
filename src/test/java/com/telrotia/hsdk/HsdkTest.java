/*
 * Robolectric tests that check the SDK wrapper against the MiCommplatform stub and the wallet
 * screens against a local GameServer. Each test gets a new instance. The field initializers start
 * the server before WalletAct is set up, because setup already posts both list requests. The
 * constructor then waits until both lists have adapters, and close tears everything down again.
 */
package com.telrotia.hsdk;

import static com.telrotia.hsdk.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.os.Looper;
import android.support.v7.widget.*;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.ctkj.jtzm.mi.R;
import com.google.gson.Gson;
import com.telrotia.hsdk.activity.*;
import com.telrotia.hsdk.adapter.NoticeAdapter;
import com.telrotia.hsdk.model.*;
import com.telrotia.hsdk.threeChannel.GameSdkApi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HsdkTest {
    private final GameSdkApi sdk = GameSdkApi.getInstance();
    /**
     * Robolectric runs App.onCreate before each test, so this holds the instance that the stub's
     * Init created during startup.
     */
    private final MiCommplatform channel = MiCommplatform.getInstance();
    private final gameserver.GameServer server = startServer();
    private final WalletAct wallet = Robolectric.setupActivity(WalletAct.class);
    private final RecyclerView withdrawals = wallet.findViewById(R.id.withdrawals), scores = wallet.findViewById(R.id.scores);

    private Evnet posted;

    public HsdkTest() throws Exception {
        await(() -> withdrawals.getAdapter() != null && scores.getAdapter() != null);
    }

    @After
    public void close() {
        // setupActivity never destroys the activity, so its subscription is removed by hand;
        // otherwise the default bus would keep it across tests.
        EventBus.getDefault().unregister(wallet);
        // Stopping the server frees the port, which the next instance reads again from the same
        // meta-data.
        server.stop();
    }

    @Subscribe
    public void onEvent(Evnet evnet) { posted = evnet; }

    private static void click(RecyclerView list, int position, int button) {
        // The click lands on a freshly bound copy of the row, not the one on screen; idling then
        // runs the main-thread work the click posted.
        row(list, position).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void convert(int position) throws Exception {
        click(withdrawals, position, R.id.dhptb);
        // Confirms the dialog that the convert button opened, then waits until the reloaded row
        // shows its converted label.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> texts(row(withdrawals, position)).contains("已兑换平台币"));
    }

    private static AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

    private String clipboard() {
        return wallet.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void startupInitsTheChannelWithTheTrimmedIdAndConsentIsReported() {
        assertEquals("2882303761500000000", channel.appInfo.appId);
        sdk.isAgreexiaomi(wallet, true);
        assertTrue(channel.permissionRequested && channel.userAgreed);
    }

    @Test
    public void loginSavesAndPostsTheChannelUser() {
        // Registering only around login works because the stub answers inside miLogin and EventBus
        // delivers on the posting thread.
        EventBus.getDefault().register(this);
        sdk.login(wallet);
        EventBus.getDefault().unregister(this);
        String saved = SPUtils.getInstance().getString("ThreeLoginData");
        assertTrue(saved.contains("\"regType\":\"17\""));
        // The saved JSON must equal the JSON of the event's data, so both carry the same login
        // details.
        assertEquals(saved, new Gson().toJson(posted.getData()));
    }

    @Test
    public void payBlocksASecondPayUntilTheUnpaidAnswer() {
        ThirdOrderInfo order = new Gson().fromJson("{third_order: {cpOrderId: o1}}", ThirdOrderInfo.class);
        sdk.pay(wallet, order);
        assertEquals("o1", channel.buyInfo.getCpOrderId());
        // Clearing buyInfo reveals whether the second pay reaches the channel at all.
        channel.buyInfo = null;
        sdk.pay(wallet, order);
        assertNull(channel.buyInfo);
        // Runs the stub's posted answer, which is the default payCode. That answer must close the
        // latest dialog and clear isOnPay.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || GameSdkApi.isOnPay);
    }

    @Test
    public void exitEndsTheProcess() {
        // The stub answers exit at once with code 10001, and the test expects the process kill
        // that ShadowProcess records.
        sdk.exit(wallet);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void roleReportNamesTheServerButRejectsALevelThatIsNoNumber() {
        // A level that is not a number throws out of setUserReport before anything reaches the
        // channel.
        assertThrows(NumberFormatException.class, () -> sdk.setUserReport(wallet, "{roleLevel: 12级}"));
        assertNull(channel.roleData);
        sdk.setUserReport(wallet, "{roleLevel: 12, serverId: 3}");
        assertEquals("3服", channel.roleData.serverName);
    }

    @Test
    public void noticesShowAndAClickOpensThePageOnce() {
        // Three entries, two of which share id 5; only the second one has a url.
        var notices = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{id: 5, title: 开服, releaseTime: 12-01}, {id: 7, url: page7}, {id: 5}]", NoticeEntry.ListBean[].class)));
        NoticeAdapter adapter = new NoticeAdapter(wallet, notices);
        RecyclerView list = new RecyclerView(wallet);
        list.setLayoutManager(new LinearLayoutManager(wallet));
        list.setAdapter(adapter);
        wallet.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("公告 | 开服 | 12-01 | ", texts(list.getChildAt(0)));
        // Two back-to-back clicks on the url row must start exactly one WebViewActivity.
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        var page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals("公告", page.getTitle());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("page7", shadowOf(web).getLastLoadedUrl());
        // Of the three rows, two have id 5; after setStatus2(5), two rows remain.
        adapter.setStatus2(5);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void walletShowsBothRecordListsFromTheServer() {
        // The expected texts come from GameServer's records; row 4 is the withdrawal that the edit
        // test changes.
        assertTrue(texts(row(withdrawals, 4)).endsWith("20元 | 支付宝账号: 13805 | 账号有误 | 修改信息 | 兑换平台币 | "));
        assertEquals("CDK奖励 | CDK-40 | 4元 | 复制 | ", texts(row(scores, 3)));
    }

    @Test
    public void cancelConvertAndEditChangeTheWithdrawalAndReloadTheList() throws Exception {
        convert(0);
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("将兑换为 4 平台币"));
        assertTrue(ShadowToast.showedCustomToast("兑换成功", android.R.id.message));
        convert(5);
        // Editing row 4 must start BindAliPayAct for a result with request code 11, the code
        // WalletAct reloads on.
        click(withdrawals, 4, R.id.xgxx);
        var started = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        var bind = Robolectric.buildActivity(BindAliPayAct.class, started.intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        bind.findViewById(R.id.btn_save).performClick();
        // The activity only finishes in the success callback, so this waits for the server's
        // reply.
        await(bind::isFinishing);
        // Robolectric does not route results between activities, so the result is handed to the
        // wallet directly.
        shadowOf(wallet).receiveResult(started.intent, shadowOf(bind).getResultCode(), null);
        await(() -> texts(row(withdrawals, 4)).startsWith("张三 | 审核中 | 20元"));
    }

    @Test
    public void claimingACdkCopiesItOrOffersAChoice() throws Exception {
        // Row 0 copies its single code at once. Row 1 opens a choice dialog, and its second item
        // gets claimed. Row 2 fails, and the server's message shows as a toast.
        click(scores, 0, R.id.copy);
        await(() -> texts(row(scores, 0)).endsWith("CDK-11 | 1元 | 复制 | "));
        assertEquals("CDK-11", clipboard());
        click(scores, 1, R.id.copy);
        await(() -> dialog() != null);
        assertFalse(shadowOf(dialog()).isCancelable());
        shadowOf(dialog()).clickOnItem(1);
        await(() -> clipboard().equals("CDK-22"));
        click(scores, 2, R.id.copy);
        await(() -> ShadowToast.showedCustomToast("CDK已领完", android.R.id.message));
    }
}
