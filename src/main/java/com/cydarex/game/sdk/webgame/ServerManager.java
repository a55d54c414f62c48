/*
 * Wraps an AndServer instance for the game screen: register() builds it on port 8080 with this
 * object as its listener, and startServer() and stopServer() start it and shut it down. register()
 * must run before either of those, because both use the server it builds. The listener callbacks
 * pass start, stop and error on to GameRunActivity. unRegister() shuts the server down and then
 * drops the activity, so callbacks that arrive later do nothing.
 */
package com.cydarex.game.sdk.webgame;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Runs the local web server (port 8080, on all the device's addresses) and reports its state to the
 * game screen until unRegister().
 */
public class ServerManager implements Server.ServerListener {
    /**
     * Nulled by unRegister(); every callback checks it, so a report that comes after the screen
     * has let go is dropped.
     */
    private GameRunActivity mActivity;
    private Server mServer;

    public ServerManager(GameRunActivity activity) {
        mActivity = activity;
    }

    public void register() {
        mServer = AndServer.serverBuilder(mActivity).port(8080).listener(this).build();
    }

    public void unRegister() {
        stopServer();
        mActivity = null;
    }

    public void startServer() {
        mServer.startup();
    }

    public void stopServer() {
        mServer.shutdown();
    }

    @Override
    public void onStarted() {
        // The address reported with the start comes from localAddress(), worked out at the moment
        // the server says it is up.
        if (mActivity != null) mActivity.onServerStart(localAddress());
    }

    @Override
    public void onStopped() {
        if (mActivity != null) mActivity.onServerStop();
    }

    @Override
    public void onException(Exception e) {
        // getMessage() may be null, and it is passed on unchanged.
        if (mActivity != null) mActivity.onServerError(e.getMessage());
    }

    /** The device's IPv4 address, or loopback where it has none. */
    private static String localAddress() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first IPv4
            // that is not loopback, so IPv6 addresses are always skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // Also reached when listing the interfaces throws, so a failure looks the same to the
        // caller as having no network.
        return "127.0.0.1";
    }
}
