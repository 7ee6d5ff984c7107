package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Stand-in: init callbacks. */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissions, int result);

    void onMiSplashEnd();
}
