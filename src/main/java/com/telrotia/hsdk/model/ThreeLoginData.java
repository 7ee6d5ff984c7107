/*
 * Channel login details, collected through setters and then stored as JSON under the key
 * ThreeLoginData in the default SPUtils store.
 */
package com.telrotia.hsdk.model;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

public class ThreeLoginData {
    private String account, code, regType, channel_game_id;

    public void setAccount(String account) { this.account = account; }

    public void setCode(String code) { this.code = code; }

    public void setRegType(String regType) { this.regType = regType; }

    public void setChannel_game_id(String channel_game_id) { this.channel_game_id = channel_game_id; }

    /**
     * Gson leaves out null fields by default, so only the set values are written; each call
     * overwrites the previous entry.
     */
    public void saveChannelUserInfo() { SPUtils.getInstance().put("ThreeLoginData", new Gson().toJson(this)); }
}
