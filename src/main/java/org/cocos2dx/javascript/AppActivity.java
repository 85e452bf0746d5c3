/*
 * Inflates the banner and native-ad layouts over the engine's view and passes them to
 * YiUSDKHelper.Init. Around Init it settles the microphone permission, then registers receivers
 * for connectivity, power and volume broadcasts and starts the brightness observer. onPause,
 * onResume, onStop, onRestart and onActivityResult call super and then the matching helper static.
 * onDestroy unregisters both receivers, calls the helper, and calls super last. A back press
 * reaches super only when the helper declines it.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.reddream.game.drawgame.R;
import com.rennonix.sdk.base.YiUSDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: lays the banner and native-ad views over the game, starts the SDKs through
 * YiUSDKHelper and reports device changes and lifecycle calls to it.
 */
public class AppActivity extends Cocos2dxActivity {

    public static final int REQUEST_RECORD_AUDIO = 1;

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * The helper instance itself is the connectivity receiver, so it must be a BroadcastReceiver.
     * The same final instance is registered in onCreate and unregistered in onDestroy, and
     * unregisterReceiver needs that same object.
     */
    private final YiUSDKHelper mNetStateReceiver = new YiUSDKHelper();

    private final BroadcastReceiver mDeviceStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                YiUSDKHelper.OnPowerChargerStatesChanged(true);
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                YiUSDKHelper.OnPowerChargerStatesChanged(false);
            } else if (VOLUME_CHANGED_ACTION.equals(action)) {
                // The helper gets the current and maximum music-stream volume. DeviceTest sets the
                // level to 4 and expects the script to receive "4,<max>".
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                YiUSDKHelper.OnVolumeStateChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both layouts are inflated without a parent, so the LayoutParams passed to addContentView
        // below decide their size. The banner layer fills the screen, and the native-ad layer
        // wraps its content height.
        View bannerLayout = getLayoutInflater().inflate(R.layout.banner_layout, null);
        View nativeAdLayout = getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        addContentView(bannerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addContentView(nativeAdLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The aux SDKs load once: a refusal reported before Init has Init load them, a grant
        // reported after Init loads them there.
        boolean granted = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PermissionChecker.PERMISSION_GRANTED;
        if (!granted) {
            YiUSDKHelper.onPermissionsGranted(false);
        }
        YiUSDKHelper.Init(this, this, bannerLayout, nativeAdLayout);
        if (granted) {
            YiUSDKHelper.onPermissionsGranted(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO);
        }

        // Each receiver registered here is unregistered in onDestroy, and unregisterReceiver
        // throws IllegalArgumentException for one that was never registered, so the registrations
        // and those calls must stay paired.
        registerReceiver(mNetStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        YiUSDKHelper.InitBrightnessObserver();
        IntentFilter deviceFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        deviceFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        deviceFilter.addAction(VOLUME_CHANGED_ACTION);
        registerReceiver(mDeviceStateReceiver, deviceFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YiUSDKHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YiUSDKHelper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YiUSDKHelper.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YiUSDKHelper.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The receivers are removed before the helper's onDestroy, so no broadcast reaches the
        // helper after it has torn down.
        unregisterReceiver(mNetStateReceiver);
        unregisterReceiver(mDeviceStateReceiver);
        YiUSDKHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YiUSDKHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A true result means the helper consumed the press. Only false lets super finish the
        // activity, which AppActivityTest checks.
        if (!YiUSDKHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
