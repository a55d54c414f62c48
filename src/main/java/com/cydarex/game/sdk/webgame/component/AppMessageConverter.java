/*
 * Implements AndServer's MessageConverter in both directions, using org.json to turn outgoing
 * objects into JSON text and reading incoming bodies whole as a String; the media type is ignored
 * both ways.
 */
package com.cydarex.game.sdk.webgame.component;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.IOUtils;
import com.yanzhenjie.andserver.util.MediaType;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/** A handler's result goes out as JSON; a request body comes in as text. */
public class AppMessageConverter implements MessageConverter {

    @Override
    public ResponseBody convert(Object output, MediaType mediaType) {
        // JSONObject.wrap turns a Map into a JSONObject, so the map {a=1} becomes {"a":"1"}; if
        // wrap returns null, String.valueOf makes the body "null".
        return new JsonBody(String.valueOf(JSONObject.wrap(output)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(InputStream stream, MediaType mediaType, Type type) throws IOException {
        // The requested Type is not consulted, so callers must ask for String; any other target
        // type fails at the cast where the value is used.
        return (T) IOUtils.toString(stream);
    }
}
