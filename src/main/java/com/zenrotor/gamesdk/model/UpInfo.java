/*
 * Holds an upgrade-check result: a status number, two URLs and a text body. It has plain getters
 * and setters and a toString that prints all four fields.
 */
package com.zenrotor.gamesdk.model;

/**
 * Desc: 升级接口json实体类
 */
public class UpInfo {
    /**
     * The field names keep their underscore spelling, so a name-based JSON mapper binds them to
     * keys spelled the same way. Nothing here gives a meaning to up_status.
     */
    private int up_status;
    private String url;
    private String down_url;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDown_url() {
        return down_url;
    }

    public int getUp_status() {
        return up_status;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public void setUp_status(int up_status) {
        this.up_status = up_status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UpInfo{" +
                "up_status=" + up_status +
                ", url='" + url + '\'' +
                ", down_url='" + down_url + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
