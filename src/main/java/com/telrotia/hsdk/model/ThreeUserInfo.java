/*
 * Role details parsed from setUserReport's JSON. roleLevel stays text here, and the test shows a
 * level that is not a number gets rejected.
 */
package com.telrotia.hsdk.model;

public class ThreeUserInfo {
    private String roleLevel, roleId, roleName, serverId;

    public String getRoleLevel() { return roleLevel; }

    public String getRoleId() { return roleId; }

    public String getRoleName() { return roleName; }

    public String getServerId() { return serverId; }
}
