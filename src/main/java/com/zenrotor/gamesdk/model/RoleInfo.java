/*
 * Gson writes the fields under their own names as the JSON that setRole hands to the JunLiang
 * submitRole report; the accessors only copy values.
 */
package com.zenrotor.gamesdk.model;

/**
 * A role event: 2 create, 3 level up, others enter the game. Field names are the report's keys.
 */
public class RoleInfo {
    private String role_id;
    private String role_name;
    /**
     * An int in the JSON, while ids and role_vip are strings.
     */
    private int role_level;
    private String role_vip;
    private String server_id;
    private String server_name;
    /**
     * setEvent takes any int; no range is checked.
     */
    private int event;

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getRole_level() {
        return role_level;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public String getRole_vip() {
        return role_vip;
    }

    public void setRole_vip(String role_vip) {
        this.role_vip = role_vip;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }
}
