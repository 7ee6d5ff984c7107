/*
 * Wraps the Mi game SDK behind one process-wide instance: onApplication initialises it from
 * manifest meta-data, and login, pay and exit forward to MiCommplatform on the UI thread. Results
 * flow back through EventBus, where login posts Evnet(80) with the channel user data, and through
 * toasts and logs. State is kept in static fields shared by every caller: the app info, the splash
 * flag, the pay-in-progress guard and the single progress dialog.
 */
package com.telrotia.hsdk.threeChannel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.support.v4.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.telrotia.hsdk.model.Evnet;
import com.telrotia.hsdk.model.ThirdOrderInfo;
import com.telrotia.hsdk.model.ThreeLoginData;
import com.telrotia.hsdk.model.ThreeUserInfo;
import com.telrotia.hsdk.util.APPUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameSdkApi {
    /**
     * Set to true by the SDK's onMiSplashEnd callback and never reset here.
     */
    public static boolean miSplashEnd;
    public static MiAppInfo appInfo;
    //游戏方向
    public static int LANDSCAPE;
    /**
     * LANDSCAPE has no initialiser, so it holds 0, while PORTRAIT holds 1.
     */
    public static int PORTRAIT = 1;
    private static String TAG = "GameSdkApi";
    private static ProgressDialog progressDialog;
    public static String xiaomi_appid;
    public static String xiaomi_appkey;

    /**
     * Holder class idiom: sInstance is created when the holder is first loaded, which the JVM does
     * lazily and only once, on the first getInstance call.
     */
    private static class GameManagerHolder {
        private final static GameSdkApi sInstance = new GameSdkApi();
    }

    public static GameSdkApi getInstance() {
        return GameSdkApi.GameManagerHolder.sInstance;
    }


    /**
     * Reads xiaomi_appid and xiaomi_appkey from meta-data, trims them, and keeps them in static
     * fields before building the MiAppInfo passed to Init.
     */
    public void onApplication(Application context, int orientation) {

        xiaomi_appid = APPUtils.getMetaData(context, "xiaomi_appid").trim();
        xiaomi_appkey = APPUtils.getMetaData(context, "xiaomi_appkey").trim();
        LogUtils.d("appid:" + xiaomi_appid);
        appInfo = new MiAppInfo();
        appInfo.setAppId(xiaomi_appid);
        appInfo.setAppKey(xiaomi_appkey);
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> permissions, int result) {
                LogUtils.i("Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
                LogUtils.i("Init success onMiSplashEnd");
            }

        });
    }

    //隐私同意
    public void isAgreexiaomi(Activity mContext, boolean agree) {
        // When agree is false nothing is sent to the SDK; when it is true the method requests
        // permissions, then reports the user's consent.
        if (agree) {
            MiCommplatform.getInstance().requestPermission(mContext);
            MiCommplatform.getInstance().onUserAgreed(mContext);
        }
    }


    //初始化接口
    public void init(final Activity mContext) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //登录接口
    public void login(final Activity mContext) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miLogin(mContext, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        // Code 0 is success: the SDK uid becomes the account and the session id
                        // becomes the code, with reg type "17". The data is saved and posted as
                        // Evnet(80) for subscribers. Code -18006 is ignored silently, -12 shows a
                        // cancel toast, and any other code is only logged.
                        if (code == 0) {
                            String token = accountInfo.getSessionId();
                            ThreeLoginData channelUserInfo = new ThreeLoginData();
                            channelUserInfo.setAccount(accountInfo.getUid());
                            channelUserInfo.setCode(token);
                            channelUserInfo.setRegType("17");
                            channelUserInfo.setChannel_game_id("error");
                            channelUserInfo.saveChannelUserInfo();
                            EventBus.getDefault().post(new Evnet(80, channelUserInfo));
                        } else if (-18006 != code) {
                            if (-12 == code) {
                                ToastUtils.showShort("取消登录");
                            } else {
                                LogUtils.d("登录失败：" + code);
                            }
                        }
                    }
                });
            }
        });
    }

    /*申请存储写入权限*/
    private void requestStoragePermission(Activity mContext, int UPDATE_REQUEST_CODE) {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(mContext, permissions, UPDATE_REQUEST_CODE);
    }

    /**
     * Both helpers use the dialog created in pay and check isShowing, so a repeated show or cancel
     * is skipped.
     */
    private void showLoading() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void cancelLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    /**
     * Guards against overlapping payments: pay returns early while this is true, and only
     * finishPayProcess clears it.
     */
    public static boolean isOnPay = false;

    //支付
    public void pay(final Activity mContext, final ThirdOrderInfo thirdOrderInfo) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("支付的验证token: ***");
                // The check and the set both run on the UI thread, so two pay calls cannot both
                // pass the guard.
                if (isOnPay) {
                    return;
                }
                isOnPay = true;
                // A new dialog is made for each payment, bound to the activity that started it,
                // and it replaces the shared static one.
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("加载中.....");
                showLoading();
                MiBuyInfo miBuyInfo = new MiBuyInfo();
                miBuyInfo.setCpUserInfo(thirdOrderInfo.getThird_order().getCpUserInfo());//cp透传信息
                miBuyInfo.setCpOrderId(thirdOrderInfo.getThird_order().getCpOrderId());//cp的订单号
                miBuyInfo.setProductCode(thirdOrderInfo.getThird_order().getProductCode());//计费点
                miBuyInfo.setCount(thirdOrderInfo.getThird_order().getCount());
                LogUtils.d("计费点：" + miBuyInfo.getProductCode() + "cpUserInfo:" + miBuyInfo.getCpUserInfo() + "OrderId:" + miBuyInfo.getCpOrderId());
                MiCommplatform.getInstance().miUniPay(mContext, miBuyInfo, new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int code) {
                        // The guard is cleared and the dialog closed before the result is handled,
                        // so every result code unblocks the next pay. Code 0 toasts success,
                        // -18004 toasts a cancel message, -18006 and -18003 are silent, and others
                        // are logged.
                        isOnPay = false;
                        cancelLoading();
                        switch (code) {
                            case -18006:
                                break;
                            case 0:
                                ToastUtils.showShort("购买成功");
                                break;
                            case -18004://取消支付
                                ToastUtils.showShort("取消购买");
                                break;
                            case -18003:
                                break;
                            default:
                                LogUtils.d("购买失败：" + code);
                                break;
                        }
                    }
                });
            }
        });
    }

    //退出
    public void exit(final Activity mContext) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(mContext, new OnExitListner() {
                    @Override
                    public void onExit(int errorCode) {

                        // Only error code 10001 ends the app, by killing this process; any other
                        // code returns without action.
                        if (errorCode == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        });
    }

    //角色信息上报
    public void setUserReport(Activity mContext, String str) {
        // str must be JSON matching ThreeUserInfo; Gson throws on malformed input.
        ThreeUserInfo threeUserInfo = new Gson().fromJson(str, ThreeUserInfo.class);
        // Integer.valueOf throws NumberFormatException if roleLevel is not a decimal integer,
        // which stops the report before anything is submitted.
        Integer roleLevel = Integer.valueOf(threeUserInfo.getRoleLevel());
        String roleId = threeUserInfo.getRoleId();
        String roleName = threeUserInfo.getRoleName();
        String serverId = threeUserInfo.getServerId();

        LogUtils.d("渠道角色上报事件 角色名称：" + roleName);
        RoleData roleData = new RoleData();
        roleData.setLevel(threeUserInfo.getRoleLevel());
        roleData.setRoleId(roleId);
        roleData.setRoleName(roleName);
        roleData.setServerId(serverId);
        // The server name is the server id plus 服, so id "12" gives "12服"; the zone id is empty
        // and the zone name is a fixed string.
        roleData.setServerName(serverId + "服");
        roleData.setZoneId("");
        roleData.setZoneName("蓬莱仙岛");
        MiCommplatform.getInstance().submitRoleData(mContext, roleData);

    }


}
