/*
 * Implements AndServer's ExceptionResolver by writing a status code and a plain-text body straight
 * onto the response for any Throwable raised while a request is handled.
 */
package com.cydarex.game.sdk.webgame.component;

import com.yanzhenjie.andserver.error.BasicException;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.framework.body.StringBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

/** Answers an error with its status (500 where it names none) and its message. */
public class AppExceptionResolver implements ExceptionResolver {

    @Override
    public void onResolve(HttpRequest request, HttpResponse response, Throwable e) {
        response.setStatus(e instanceof BasicException ? ((BasicException) e).getStatusCode() : 500);
        // String.valueOf keeps a null message from failing; the body then reads "null".
        response.setBody(new StringBody(String.valueOf(e.getMessage())));
    }
}
