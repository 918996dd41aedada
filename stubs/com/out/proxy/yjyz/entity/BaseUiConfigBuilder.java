package com.out.proxy.yjyz.entity;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the setters the one-click login SDK's config builders share: each keeps its value. */
@SuppressWarnings("unchecked")
public abstract class BaseUiConfigBuilder<B extends BaseUiConfigBuilder<B>> {
    final Map<String, Object> values = new HashMap<>();

    private B set(String name, Object value) {
        values.put(name, value);
        return (B) this;
    }

    public B setBackgroundImgDrawable(Drawable v) { return set("backgroundImgDrawable", v); }
    public B setLoginBtnImgDrawable(Drawable v) { return set("loginBtnImgDrawable", v); }
    public B setNavHidden(boolean v) { return set("navHidden", v); }
    public B setSwitchAccHidden(boolean v) { return set("switchAccHidden", v); }
    public B setCheckboxHidden(boolean v) { return set("checkboxHidden", v); }
    public B setCheckboxDefaultState(boolean v) { return set("checkboxDefaultState", v); }
    public B setPrivacyGravityLeft(boolean v) { return set("privacyGravityLeft", v); }
    public B setDialogTheme(boolean v) { return set("dialogTheme", v); }
    public B setDialogAlignBottom(boolean v) { return set("dialogAlignBottom", v); }
    public B setLogoHidden(boolean v) { return set("logoHidden", v); }
    public B setPrivacyColor(int v) { return set("privacyColor", v); }
    public B setNavReturnImgDrawableRightMargin(int v) { return set("navReturnImgDrawableRightMargin", v); }
    public B setPrivacyLeftMargin(int v) { return set("privacyLeftMargin", v); }
    public B setPrivacyRightMargin(int v) { return set("privacyRightMargin", v); }
    public B setPrivacyTopMargin(int v) { return set("privacyTopMargin", v); }
    public B setLogoWidth(int v) { return set("logoWidth", v); }
    public B setLogoHeight(int v) { return set("logoHeight", v); }
    public B setLogoLeftMargin(int v) { return set("logoLeftMargin", v); }
    public B setLogoTopMargin(int v) { return set("logoTopMargin", v); }
    public B setPhoneTopMargin(int v) { return set("phoneTopMargin", v); }
    public B setPhoneLeftMargin(int v) { return set("phoneLeftMargin", v); }
    public B setPhoneSize(int v) { return set("phoneSize", v); }
    public B setSloganTopMargin(int v) { return set("sloganTopMargin", v); }
    public B setLoginBtnTopMargin(int v) { return set("loginBtnTopMargin", v); }
    public B setLoginBtnWidth(int v) { return set("loginBtnWidth", v); }
    public B setDialogWidth(int v) { return set("dialogWidth", v); }
    public B setDialogHeight(int v) { return set("dialogHeight", v); }
    public B setDialogLeftMargin(int v) { return set("dialogLeftMargin", v); }
    public B setDialogTopMargin(int v) { return set("dialogTopMargin", v); }
}
