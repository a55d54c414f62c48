/*
 * An AndServer HandlerInterceptor that writes each request's method, path and parameters to the
 * Android log before its handler runs.
 */
package com.cydarex.game.sdk.webgame.component;

import android.util.Log;

import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

/** Logs each request and lets it go on. */
public class LoggerInterceptor implements HandlerInterceptor {

    @Override
    public boolean onIntercept(HttpRequest request, HttpResponse response, RequestHandler handler) {
        Log.i("LoggerInterceptor", request.getMethod() + " " + request.getPath() + " " + request.getParameter());
        // False tells AndServer the request was not taken over here, so normal handling goes on.
        return false;
    }
}
