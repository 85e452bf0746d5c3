package org.cocos2dx.javascript;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.rennonix.sdk.base.YiUSDKHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts AppActivity as Android does, and reads the answers the game's script would get from the
 * scripts that the engine was asked to evaluate. YiUSDKHelper keeps its state in statics, which
 * outlive one test in Robolectric's shared class loader: the per-launch ones are reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // Logs go to stdout as well, where the bridge's scripts can be seen when a test fails.
        ShadowLog.stream = System.out;
        ((Collection<?>) helperField("m_AuxSdks").get(null)).clear();
        ((Collection<?>) helperField("m_PermanentItemSet").get(null)).clear();
        // These statics persist between tests in the shared class loader, so they are reset before
        // every launch.
        helperField("m_bHasCallback").set(null, false);
        helperField("m_bGrantedCallback").set(null, true);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopDetector() {
        // Closes the microphone thread so it cannot log scripts into the next test.
        YiUSDKHelper.SDK_SetOpenAudioDetector(false);
    }

    protected static Field helperField(String name) throws NoSuchFieldException {
        Field field = YiUSDKHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The scripts evaluated so far, oldest first. */
    protected static List<String> evaluated() {
        List<String> scripts = new ArrayList<>();
        // Each script the engine is asked to evaluate is logged under the bridge's tag; those
        // lines are the record read here.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    protected static String lastEvaluated() {
        // Throws IndexOutOfBoundsException when nothing has been evaluated yet.
        return evaluated().get(evaluated().size() - 1);
    }

    /** Waits up to five seconds, running the UI thread's posted work, for the script to be evaluated. */
    protected static void awaitEvaluated(String script) throws InterruptedException {
        awaitLogged(Cocos2dxJavascriptJavaBridge.TAG, script);
    }

    /** Waits up to five seconds, running the UI thread's posted work, for a log line with this ending. */
    protected static void awaitLogged(String tag, String ending) throws InterruptedException {
        // 100 tries of 50 ms each gives the five-second limit.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                // Matched by ending, so a prefix the bridge adds before the script does not
                // matter.
                if (item.msg.endsWith(ending)) {
                    return;
                }
            }
            Thread.sleep(50);
            // Answers from background threads are posted to the UI thread; idling runs them.
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail(ending + " not logged under " + tag);
    }

    protected static String lastLog(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        // null when nothing was logged under the tag.
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    protected static String callback(int id, String answer) {
        // callback(3, "1") gives "window._BASE.CallbackEntry(3,1)". The answer is inserted as it
        // is, so string answers carry their own quotes.
        return "window._BASE.CallbackEntry(" + id + "," + answer + ")";
    }
}
