package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

/** Stand-in for the HuoUnion framework's Activity listener: the host calls it for the game's Activity. */
public interface IActivityListener {
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
