/*
 * Robolectric tests for app start-up. Building the application must initialise both SDKs, which is
 * checked by the first message each logs under its tag. Clicking the splash screen's open button
 * must start GameRunActivity with a url extra.
 */
package com.vellevan.square.qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydarex.game.sdk.webgame.GameRunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startInitsTheGameSdk() {
        // Robolectric creates the application declared in the manifest before each test, so
        // MyApplication's start-up messages are already logged when this runs.
        assertEquals("initInApplication " + MyApplication.class.getName(), ShadowLog.getLogsForTag("Matrix").get(0).msg);
        assertEquals("initSdk", ShadowLog.getLogsForTag("TorchAd").get(0).msg);
    }

    @Test
    public void openGameButtonStartsTheGameScreen() {
        SplahActivity activity = Robolectric.buildActivity(SplahActivity.class).setup().get();
        activity.findViewById(R.id.btn_open_game).performClick();
        // The shadow records the Intent the click tried to start without launching anything, so
        // its target and extras can be checked directly.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameRunActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getStringExtra("url"));
    }
}
