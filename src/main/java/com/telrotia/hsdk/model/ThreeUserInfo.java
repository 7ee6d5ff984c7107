package com.telrotia.hsdk.model;

public class ThreeUserInfo {
    private String roleLevel, upType, roleId, roleName, serverId, updateTime;

    public String getRoleLevel() { return roleLevel; }

    public String getUpType() { return upType; }

    public String getRoleId() { return roleId; }

    public String getRoleName() { return roleName; }

    public String getServerId() { return serverId; }

    public String getUpdateTime() { return updateTime; }
}
