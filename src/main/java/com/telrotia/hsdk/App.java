/*
 * Hands this Application to GameSdkApi when the process starts, along with its LANDSCAPE constant.
 */
package com.telrotia.hsdk;

import android.app.Application;

import com.telrotia.hsdk.threeChannel.GameSdkApi;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GameSdkApi.getInstance().onApplication(this, GameSdkApi.LANDSCAPE);
    }
}
