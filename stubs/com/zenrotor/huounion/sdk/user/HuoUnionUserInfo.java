package com.zenrotor.huounion.sdk.user;

/** Stand-in for the HuoUnion framework's role event, as the game gives it. */
public class HuoUnionUserInfo {
    public String roleId, roleName, roleVip, serverId, serverName, event;
    public int roleLevel;

    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public int getRoleLevel() { return roleLevel; }
    public String getRoleVip() { return roleVip; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getEvent() { return event; }
}
