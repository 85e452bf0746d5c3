/*
 * Exercises YiUSDKHelper's device entry points on a started AppActivity under Robolectric. It
 * covers opening pages and settings, review and share flows, local notifications, device facts,
 * connectivity status, vibration, toasts, permission prompts, the microphone level detector, and
 * the change reports forwarded by AppActivity's receivers and the brightness observer. Each test
 * sets system state through Robolectric's shadows, then reads the helper's return value, the next
 * started intent, or the scripts evaluated for a callback id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.rennonix.sdk.base.YiUSDKHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DeviceTest extends AppTestBase {

    @Test
    public void storePageWebPageAndWifiSettingsOpen() {
        // An empty string opens the game's own store page by package name, while a URL opens as
        // given.
        YiUSDKHelper.SDK_JumpToWebPage("");
        assertEquals("market://details?id=com.reddream.game.drawgame",
                shadowOf(activity).getNextStartedActivity().getDataString());
        YiUSDKHelper.SDK_JumpToWebPage("https://example.com/help");
        assertEquals("https://example.com/help", shadowOf(activity).getNextStartedActivity().getDataString());
        YiUSDKHelper.SDK_JumpToSelectWifi();
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theReviewFlowIsRequested() throws Exception {
        YiUSDKHelper.SDK_JumpToWebPage("SHOW_REVIEW");
        // The review request completes on posted work, so its log line is awaited rather than read
        // at once.
        awaitLogged("PlayCore", "requestInAppReview (com.reddream.game.drawgame)");
    }

    @Test
    public void aGameLinkIsSharedThroughTheChooser() {
        YiUSDKHelper.SDK_DoShareGameLink("https://example.com/game");
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/game", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aLocalNotificationIsPostedWithTheGivenTitleAndText() {
        YiUSDKHelper.SDK_DoRegLocalNotify("Daily bonus", "Your gift is ready");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1 and must carry a content intent as well as the
        // given title and text.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification.contentIntent);
        assertEquals("Daily bonus", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your gift is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void deviceFactsComeFromThePackageAndTheSystem() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d7e04b68");
        // A new activity is built after ANDROID_ID is written, so the id is read after it was set.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(10001, YiUSDKHelper.SDK_GetGameVersion());
        assertEquals("5f3a9c21d7e04b68", YiUSDKHelper.SDK_GetDeviceId());
        assertEquals("en", YiUSDKHelper.SDK_GetLanguage());
        assertEquals("US", YiUSDKHelper.SDK_GetCountry());
        assertTrue(YiUSDKHelper.SDK_IsApkExists("com.reddream.game.drawgame"));
        assertFalse(YiUSDKHelper.SDK_IsApkExists("com.example.missing"));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Volume comes back as the current and maximum levels joined by a comma, so level 3 with
        // maximum M gives "3,M".
        assertEquals("3," + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), YiUSDKHelper.SDK_GetVolumeState());
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // Brightness 128 on the 0 to 255 setting is expected as 50: 128 × 100 / 255 ≈ 50.2.
        assertEquals(50, YiUSDKHelper.SDK_GetBrightness());

        // The charger state is read from this sticky ACTION_BATTERY_CHANGED broadcast carrying a
        // charging status.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(YiUSDKHelper.SDK_GetPowerChargerState());

        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // With the SIM ready, the operator code set here is expected to map to CHINA_UNION.
        shadowOf(telephony).setSimOperator("46001");
        assertEquals(YiUSDKHelper.CARRIOR_TYPE.CHINA_UNION, YiUSDKHelper.getOperatorCode());
    }

    @Test
    public void theConnectionStatusFollowsTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is set both as the TYPE_WIFI entry and as the active network, and the helper then
        // reports status 1.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).addNetwork(connectivity.getActiveNetwork(), wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        assertTrue(YiUSDKHelper.SDK_IsLocalWiFiAvailable());
        assertEquals(1, YiUSDKHelper.SDK_GetInternetConnectionStatus());

        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // The Wi-Fi entry is replaced with a disconnected one so that mobile alone is connected,
        // which gives status 2.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        assertTrue(YiUSDKHelper.SDK_IsInternetConnectionAvailable());
        assertEquals(2, YiUSDKHelper.SDK_GetInternetConnectionStatus());

        // With no active network and Wi-Fi disconnected, the status is 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(0, YiUSDKHelper.SDK_GetInternetConnectionStatus());
    }

    @Test
    public void vibrateToastAndPermissionPromptReachTheSystem() {
        YiUSDKHelper.SDK_DoVibrate(300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        YiUSDKHelper.SDK_ShowToastText("well done");
        assertEquals("well done", ShadowToast.getTextOfLatestToast());

        // A launch with the permission granted makes no prompt. After denial,
        // SDK_CheckPermissionGranted(true) returns false and requests RECORD_AUDIO again, which
        // the last request on that activity shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppActivity granted = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
        assertTrue(YiUSDKHelper.SDK_CheckPermissionGranted(true));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertFalse(YiUSDKHelper.SDK_CheckPermissionGranted(true));
        ShadowActivity.PermissionsRequest request = shadowOf(granted).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void microphoneLevelsReachTheScriptWhileTheDetectorIsOpen() throws Exception {
        // Every read fills the requested range with 1000, so getDB sums n × 1000² and gets a mean
        // power of 1,000,000. Then 10 × log10(1,000,000) = 60.0, the level the script expects.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                return sizeInShorts;
            }
        });
        assertTrue(YiUSDKHelper.SDK_SetAudioNoiseDPChangedCallback(12));
        YiUSDKHelper.SDK_SetOpenAudioDetector(true);
        // The detector thread reports once per 200 ms interval, so the first answer is awaited.
        awaitEvaluated(callback(12, "60.0"));

        YiUSDKHelper.SDK_SetOpenAudioDetector(false);
        int closed = evaluated().size();
        // stop() joins the detector thread, so once it is closed, half a second (more than two
        // intervals) must add no scripts.
        Thread.sleep(500);
        assertEquals(closed, evaluated().size());
    }

    @Test
    public void connectivityPowerVolumeAndBrightnessChangesAreReported() throws Exception {
        assertTrue(YiUSDKHelper.SDK_SetNetStateChangedCallback(13));
        assertTrue(YiUSDKHelper.SDK_SetChargerStatesChangedCallback(14));
        assertTrue(YiUSDKHelper.SDK_SetVolumeChangedCallback(15));
        assertTrue(YiUSDKHelper.SDK_SetBrightnessChangedCallback(16));

        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Connectivity answers are quoted strings, 'true' while a network is active and 'false'
        // after it is cleared. Power answers are bare booleans.
        awaitEvaluated(callback(13, "'true'"));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitEvaluated(callback(13, "'false'"));

        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        awaitEvaluated(callback(14, "true"));
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        awaitEvaluated(callback(14, "false"));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        // The broadcast makes AppActivity's receiver read the music stream, so the answer holds
        // level 4 and the stream's maximum.
        awaitEvaluated(callback(15, "4," + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));

        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        // notifyChange on the brightness URI triggers the observer, and 255, the top of the range,
        // is reported as 100.0.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor("screen_brightness"), null);
        awaitEvaluated(callback(16, "100.0"));
    }
}
