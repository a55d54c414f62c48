/*
 * Robolectric tests for two view helpers. The first attaches an AdBanner to an activity, checks
 * its child count, then detaches it and checks that its loader logged a destroy. The second has
 * DrawableHelper load bitmaps and build a StateListDrawable button background, then checks which
 * image each view state selects and how many states the background has with and without a further
 * id.
 */
package com.cydarex.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.game.sdk.ad.AdBanner;
import com.qihoo.gamecenter.sdk.suspend.f.DrawableHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkViewsTest {

    @Test
    public void adBannerLoadsIntoItselfAndFreesTheLoaderWhenDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBanner banner = new AdBanner(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(banner);
        assertEquals(2, banner.getChildCount());
        ((ViewGroup) banner.getParent()).removeView(banner);
        // The loader's first message under this tag is its load, so index 1 must be the destroy
        // that is logged when the banner leaves the window.
        assertEquals("destroy", ShadowLog.getLogsForTag("TorchBanner").get(1).msg);
    }

    /**
     * Compares pixels with sameAs rather than references, because the selected state's Bitmap need
     * not be the object that the helper returned earlier.
     */
    private static boolean shows(StateListDrawable background, Bitmap image) {
        return ((BitmapDrawable) background.getCurrent()).getBitmap().sameAs(image);
    }

    @Test
    public void drawableHelperLoadsImagesAndSetsAStatefulBackground() {
        Context context = RuntimeEnvironment.getApplication();
        DrawableHelper helper = DrawableHelper.getInstance(context);
        // System drawables are used, so the test needs no resources of its own.
        int normal = android.R.drawable.ic_delete;
        int focused = android.R.drawable.ic_input_add;
        Bitmap bitmap = helper.loadBitmap(normal);
        Bitmap expected = BitmapFactory.decodeStream(context.getResources().openRawResource(normal));
        assertTrue(bitmap.getWidth() == expected.getWidth() && bitmap.getHeight() == expected.getHeight());

        View view = new View(context);
        // With a zero last id the background has four states; the later call with a real id shows
        // that a nonzero id adds a fifth.
        helper.setButtonBackground(view, normal, focused, 0);
        StateListDrawable background = (StateListDrawable) view.getBackground();
        assertEquals(4, background.getStateCount());
        // Pressed plus enabled must select the focused image, while enabled alone must select the
        // normal one.
        background.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
        assertTrue(shows(background, helper.loadBitmap(focused)));
        background.setState(new int[]{android.R.attr.state_enabled});
        assertTrue(shows(background, bitmap));
        helper.setButtonBackground(view, normal, focused, android.R.drawable.ic_lock_lock);
        assertEquals(5, ((StateListDrawable) view.getBackground()).getStateCount());
    }
}
