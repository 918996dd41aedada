package com.mgkj.hn.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** Stand-in for the HNMG framework's own exit dialog: a quit (positive) and a cancel (negative) button. */
public class GameExitDialog extends Dialog {
    public final Button positive;
    public final Button negative;

    public GameExitDialog(Activity activity) {
        super(activity);
        setTitle("退出游戏");
        positive = new Button(activity);
        positive.setText("退出");
        negative = new Button(activity);
        negative.setText("取消");
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(positive);
        buttons.addView(negative);
        setContentView(buttons);
    }

    public void setPositiveOnClickListener(View.OnClickListener listener) {
        positive.setOnClickListener(listener);
    }

    public void setNegativeOnClickListener(View.OnClickListener listener) {
        negative.setOnClickListener(listener);
    }
}
