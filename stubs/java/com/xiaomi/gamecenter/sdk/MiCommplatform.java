package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/** Stand-in for the channel's SDK, not served: pay answers payCode, unpaid unless a test sets it. */
public class MiCommplatform {
    private static MiCommplatform instance;
    public MiAppInfo appInfo;
    public boolean permissionRequested, userAgreed;
    public int payCode = -18003;
    public MiBuyInfo buyInfo;
    public RoleData roleData;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform();
        instance.appInfo = appInfo;
        listener.finishInitProcess(null, 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() { return instance; }

    public void requestPermission(Activity activity) { permissionRequested = true; }

    public void onUserAgreed(Activity activity) { userAgreed = true; }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        UUID session = UUID.randomUUID();
        // Answers at once, inside the call, with code 0 and a random uid and session; the channel
        // SDK answers only after its own login flow.
        listener.finishLoginProcess(0, new MiAccountInfo(String.valueOf(session.getMostSignificantBits() >>> 1), session.toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        this.buyInfo = buyInfo;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishPayProcess(payCode));
    }

    public void miAppExit(Activity activity, OnExitListner listener) { listener.onExit(10001); }

    public void submitRoleData(Activity activity, RoleData roleData) { this.roleData = roleData; }
}
