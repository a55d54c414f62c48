/*
 * Echo endpoint: it copies the query parameters into a map and has the request's MessageConverter
 * render that map as the body, so GET /test?a=1 answers {"a":"1"} when the JSON converter is in
 * use.
 */
package com.cydarex.game.sdk.webgame.controller;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.http.HttpContext;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.ResponseBody;

import java.util.HashMap;
import java.util.Map;

/** GET /test: answers, through the message converter, the parameters it was sent. */
public class TestControllerAdapter extends Website {

    @Override
    public boolean intercept(HttpRequest request) {
        return request.getMethod() == HttpMethod.GET && "/test".equals(request.getPath());
    }

    @Override
    public ResponseBody getBody(HttpRequest request) {
        Map<String, String> params = new HashMap<>();
        for (String name : request.getParameterNames()) {
            // The map holds one value per name, so a repeated parameter keeps only the single
            // value getParameter gives.
            params.put(name, request.getParameter(name));
        }
        // Precondition: a MessageConverter must be set on the request under this attribute,
        // because it is used without a check.
        MessageConverter converter = (MessageConverter) request.getAttribute(HttpContext.HTTP_MESSAGE_CONVERTER);
        // A null media type is passed, leaving the converter to decide the body's type.
        return converter.convert(params, null);
    }
}
