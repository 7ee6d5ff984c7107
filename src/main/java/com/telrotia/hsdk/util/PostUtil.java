/*
 * Each instance carries one request: chain Builder, add, url and, if wanted, setFailedCallBack,
 * then call post once. The reply is handled on the main thread. Success receives data as JSON
 * text; any other code goes to the failure callback or, when there is none, to a short toast of
 * msg.
 */
package com.telrotia.hsdk.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts a form to server_url + url off the main thread; replies are {"code", "msg", "data"}, "200" for success. */
public class PostUtil {
    public interface CallBack { void onSuccess(String response); }

    public interface FailedCallBack { void onFailed(String code, String msg, String str); }

    private final Context context;
    /**
     * Each add appends an encoded pair: add("id", "5").add("cdk_id", "7") gives the body
     * id=5&cdk_id=7.
     */
    private final Uri.Builder form = new Uri.Builder();
    private String url;
    private FailedCallBack failedCallBack;

    private PostUtil(Context context) { this.context = context; }

    public static PostUtil Builder(Context context) { return new PostUtil(context); }

    public PostUtil add(String key, String value) {
        form.appendQueryParameter(key, value);
        return this;
    }

    public PostUtil url(String url) {
        this.url = url;
        return this;
    }

    public PostUtil setFailedCallBack(FailedCallBack failedCallBack) {
        this.failedCallBack = failedCallBack;
        return this;
    }

    public void post(CallBack callBack) {
        // The address is built on the caller's thread, so url has to be set before post.
        String address = APPUtils.getMetaData(context, "server_url") + url;
        new Thread(() -> {
            // This fallback reply stays in place when connecting fails, the status is an HTTP
            // error, or the JSON cannot be parsed, so code -1 sends such cases down the failure
            // path.
            JsonObject reply = JsonParser.parseString("{code: -1, msg: 网络错误}").getAsJsonObject();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setDoOutput(true);
                String body = form.build().getEncodedQuery();
                // With no add calls the query is null, and no body is written.
                if (body != null) {
                    connection.getOutputStream().write(body.getBytes("UTF-8"));
                }
                reply = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
            } catch (Exception ignored) {
            }
            // getAsString also accepts a number, so a code of 200 and a code of "200" both
            // succeed; the reply has to carry both code and msg.
            String code = reply.get("code").getAsString(), msg = reply.get("msg").getAsString();
            // A missing data member becomes the text "null"; an object is passed on as JSON text
            // for the callback to parse.
            String data = String.valueOf(reply.get("data"));
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("200".equals(code)) {
                    callBack.onSuccess(data);
                } else if (failedCallBack != null) {
                    failedCallBack.onFailed(code, msg, data);
                } else {
                    ToastUtils.showShort(msg);
                }
            });
        }).start();
    }
}
