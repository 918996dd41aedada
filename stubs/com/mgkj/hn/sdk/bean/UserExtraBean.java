package com.mgkj.hn.sdk.bean;

/** Stand-in for the HNMG framework's role data: dataType 2 create, 3 enter game, 4 level up. */
public class UserExtraBean {
    public int dataType, serverID, moneyNum;
    public String serverName, roleID, roleName, roleLevel, roleVIP, others;

    public int getDataType() { return dataType; }
    public int getServerID() { return serverID; }
    public String getServerName() { return serverName; }
    public String getRoleID() { return roleID; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getRoleVIP() { return roleVIP; }
    public void setRoleVIP(String roleVIP) { this.roleVIP = roleVIP; }
    public int getMoneyNum() { return moneyNum; }
    public String getOthers() { return others; }
}
