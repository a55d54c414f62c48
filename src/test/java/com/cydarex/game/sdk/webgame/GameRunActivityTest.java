/*
 * Robolectric tests that run GameRunActivity with its real AndServer on loopback port 8080. They
 * check it through HTTP requests, socket probes, the WebView's shadow and the JavaScript bridge
 * object. Each test calls start() to create the screen and wait for its first page load. The
 * @After destroy() tears the activity down and waits until the port refuses connections, so the
 * next test can bind it again. Ad and SDK effects are read back from the messages logged under
 * each component's tag.
 */
package com.cydarex.game.sdk.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cydarex.game.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class GameRunActivityTest {
    private ActivityController<GameRunActivity> controller;
    private GameRunActivity activity;
    private WebView webView;
    private GameRunActivity.Jsintf js;

    /** Starts the game screen and waits until the WebView loads from its server. */
    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(GameRunActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.tmd_webview);
        // Looks the bridge up under the name "", so the activity must register it under exactly
        // that name.
        js = (GameRunActivity.Jsintf) shadowOf(webView).getJavascriptInterface("");
        // Polls up to 200 times at 25 ms each, about 5 s in all. Each round idles the main looper
        // so that posted work, such as handling the server's start callback and loading the URL,
        // can run.
        for (int i = 0; i < 200 && lastUrl() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void destroy() throws InterruptedException {
        // A test may already have destroyed the activity itself, as destroyStopsServerAndFreesAds
        // does, so teardown only runs while it is still alive.
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
        awaitServerStopped();
    }

    private static void awaitServerStopped() throws InterruptedException {
        // The server may still be closing, so this waits up to about 5 s for the port to refuse
        // connections before failing.
        for (int i = 0; i < 200 && serverRunning(); i++) Thread.sleep(25);
        assertFalse(serverRunning());
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static boolean serverRunning() {
        // A successful TCP connect means something is listening on 8080, and any IOException is
        // read as stopped.
        try (Socket ignored = new Socket("127.0.0.1", 8080)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        int status = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream for statuses of 400 or more, so error
        // bodies have to be read from the error stream.
        Scanner body = new Scanner(status < 400 ? connection.getInputStream() : connection.getErrorStream(), "UTF-8");
        // With \A as the delimiter, next() returns the whole body as one token, giving e.g. "200
        // {"a":"1"}"; an empty body would make next() throw.
        return status + " " + body.useDelimiter("\\A").next();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** Calls the bridge off the main thread, as the WebView does. */
    private static void bridge(Runnable call) throws Exception {
        // FutureTask lets get() rethrow, wrapped in ExecutionException, anything the call threw,
        // and the idle afterwards runs whatever the call posted to the main thread.
        FutureTask<?> task = new FutureTask<>(call, null);
        new Thread(task).start();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutNetworkLoadsLoopbackAndServesTheGame() throws Exception {
        // With no active network info, NetUtils reports not connected, and the page is then
        // expected to load from loopback whatever interfaces exist.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertEquals("http://127.0.0.1:8080/", lastUrl());
        assertTrue(get("/").startsWith("200 <!DOCTYPE html>"));
        assertEquals("200 {\"a\":\"1\"}", get("/test?a=1"));
        assertTrue(get("/missing.js").startsWith("404 "));
    }

    @Test
    public void withNetworkLoadsTheDeviceAddress() throws Exception {
        start();
        assertTrue(lastUrl().matches("http://[0-9.]+:8080/"));
        InetAddress host = InetAddress.getByName(lastUrl().split("[/:]")[3]);
        assertNotNull(NetworkInterface.getByInetAddress(host));
        // Fails if a loopback host was chosen while the machine has any non-loopback IPv4 address,
        // which matches the search in ServerManager.
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                assertFalse(host.isLoopbackAddress() && address instanceof Inet4Address && !address.isLoopbackAddress());
            }
        }
    }

    @Test
    public void bridgeCommandsShowAds() throws Exception {
        start();
        View loading = activity.findViewById(R.id.tmd_load_ll);
        js.sendCMD2Java(99);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(logs("TorchInterstitial").isEmpty() && logs("TorchRwdVd").isEmpty());
        // Runs off the main thread, as the WebView calls the bridge, and the idle in bridge() lets
        // the resulting view change apply before the check.
        bridge(() -> js.sendCMD2Java(20));
        assertEquals(View.GONE, loading.getVisibility());
        js.sendCMD2Java(23);
        js.sendCMD2Java(24);
        // Nothing was logged under this tag before command 20, so all three interstitial loads
        // happen during commands 20, 23 and 24.
        assertEquals(3, Collections.frequency(logs("TorchInterstitial"), "loadAds"));
        js.sendCMD2Java(25);
        assertEquals("[loadAds, show]", logs("TorchRwdVd").toString());
        bridge(() -> js.sendCMD2Js(11));
        // The bridge answers the page by loading a javascript: URL, so the last loaded URL shows
        // the exact call made into h5Game.
        assertEquals("javascript:h5Game.rewardedState(11,0)", lastUrl());
        js.LogErr("boom");
        assertEquals("[boom]", logs("zzzLogErr").toString());
    }

    @Test
    public void savedDataOutlivesTheScreen() throws Exception {
        start();
        js.writeData("level", "1", "{\"score\":3}");
        // Reading with a different second argument gives "", so both arguments take part in
        // picking the stored value.
        assertEquals("", js.readData("level", "2"));
        // Destroying and rebuilding the screen shows the value is kept in storage rather than in
        // the activity.
        destroy();
        start();
        assertEquals("{\"score\":3}", js.readData("level", "1"));
    }

    @Test
    public void backGoesBackThenStopsServerAndQuits() throws Exception {
        start();
        // The shadow controls canGoBack. With history, a back press navigates the WebView and the
        // server keeps running; without it, the press stops the server and finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(serverRunning() && !activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        awaitServerStopped();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyStopsServerAndFreesAds() throws Exception {
        start();
        js.sendCMD2Java(20);
        js.sendCMD2Java(25);
        destroy();
        // The loaders created by commands 20 and 25 must both log a destroy when the screen is
        // destroyed.
        assertTrue(logs("TorchInterstitial").contains("destroy") && logs("TorchRwdVd").contains("destroy"));
    }
}
