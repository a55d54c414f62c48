// Stand-in for the game SDK's resource loader (the real SDK is a closed service): the app's own
// drawable for an id, or that resource's bytes; null where the id names none.
package com.qihoo.gamecenter.sdk.common.b;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class a {

    public static Drawable a(Context context, String name, int id) {
        try {
            return context.getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static byte[] b(Context context, String name, int id) {
        try (InputStream in = context.getResources().openRawResource(id)) {
            return in.readAllBytes();
        } catch (Resources.NotFoundException | IOException e) {
            return null;
        }
    }
}
