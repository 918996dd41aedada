package com.zenrotor.gamesdk.util.local;

/**
 * What the SDK keeps of the device while it runs: the OAID, whether it is being read, and when.
 */
public class LocalApi {
    private static final LocalApi instance = new LocalApi();
    private String oaid = "";
    private boolean oaidReading;
    private long oaidGetTime;

    public static LocalApi getInstance() {
        return instance;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public boolean isOaidReading() {
        return oaidReading;
    }

    public void setOaidReading(boolean oaidReading) {
        this.oaidReading = oaidReading;
    }

    public void setOaidGetTime(long oaidGetTime) {
        this.oaidGetTime = oaidGetTime;
    }
}
