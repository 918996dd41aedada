package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the HuoUnion framework's member: the channel account a login hands to the host. */
public class Mem {
    public String sdkMemId, sdkToken, real_name, id_card;
    public int is_auth;

    public void setSdkMemId(String v) { sdkMemId = v; }
    public void setSdkToken(String v) { sdkToken = v; }
    public void setIs_auth(int v) { is_auth = v; }
    public void setReal_name(String v) { real_name = v; }
    public void setId_card(String v) { id_card = v; }
}
