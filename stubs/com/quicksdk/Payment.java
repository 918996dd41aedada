package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/**
 * Stand-in for QuickSDK's billing: keeps the order and answers unpaid, unless a test's own call
 * set paid.
 */
public class Payment {
    private static final Payment instance = new Payment();
    private boolean paid;
    public OrderInfo lastOrder;
    public GameRoleInfo lastRole;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        lastOrder = order;
        lastRole = role;
        String cpOrderID = (String) order.values.get("cpOrderID");
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), cpOrderID, (String) order.values.get("extrasParams"));
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(cpOrderID, "unpaid", "");
        }
    }
}
