/*
 * Serves static files from the app's assets. intercept decides which requests this Website claims,
 * and getBody maps the request path onto the assets' web folder and streams that file back, with a
 * media type guessed from the file name.
 */
package com.cydarex.game.sdk.webgame.controller;

import android.content.Context;

import com.yanzhenjie.andserver.error.NotFoundException;
import com.yanzhenjie.andserver.framework.body.StreamBody;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.http.HttpContext;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.IOException;
import java.io.InputStream;

/** Every other GET: the file under the assets' web/, "/" being web/index.html. */
public class PageControllerAdapter extends Website {

    @Override
    public boolean intercept(HttpRequest request) {
        // Leaves /test out so that TestControllerAdapter, which claims exactly that path, is the
        // one that answers it.
        return request.getMethod() == HttpMethod.GET && !"/test".equals(request.getPath());
    }

    @Override
    public ResponseBody getBody(HttpRequest request) {
        // The Android Context comes from the request's attributes, so the class needs no field or
        // constructor argument.
        Context context = (Context) request.getAttribute(HttpContext.ANDROID_CONTEXT);
        String path = request.getPath();
        // Paths start with a slash, so "/js/main.js" becomes web/js/main.js and "/" becomes
        // web/index.html.
        String asset = "web" + ("/".equals(path) ? "/index.html" : path);
        try {
            InputStream stream = context.getAssets().open(asset);
            // available() is used as the content length, and the stream is handed to StreamBody
            // without being closed here.
            return new StreamBody(stream, stream.available(), MediaType.getFileMediaType(asset));
        } catch (IOException e) {
            // Any failure to open the asset, such as a missing file like /missing.js, becomes an
            // AndServer NotFoundException, which answers with status 404.
            throw new NotFoundException(path);
        }
    }
}
