package com.mgkj.hn.sdk.bean;

/** Stand-in for the HNMG framework's pay params, as the game fills them. */
public class CHPayParamsBean {
    public String orderID, extension, productName, productDesc, productId;
    public String serverId, serverName, roleId, roleName, vip;
    public double price;
    public int roleLevel, buyNum;

    public String getOrderID() { return orderID; }
    public String getExtension() { return extension; }
    public double getPrice() { return price; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getProductId() { return productId; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public int getRoleLevel() { return roleLevel; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public int getBuyNum() { return buyNum; }
}
