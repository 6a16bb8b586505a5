package com.evbeto.pranksounds;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (not a test; surefire runs it only when named): starts the backend stand-in,
 * builds MainActivity, runs the main looper until the first screen has loaded, prints the screen's
 * visible texts and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Host.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleUntil("the categories", () -> {
            RecyclerView list = activity.findViewById(R.id.cat_category_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && ((ImageView) list.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null;
        });
        System.out.println("=== MainActivity shows ===");
        for (String text : Host.visibleTexts(activity)) {
            System.out.println(text);
        }
        Host.screenshot(activity, "target/screenshot.png");
        System.out.println("=== screenshot: target/screenshot.png ===");
    }
}
