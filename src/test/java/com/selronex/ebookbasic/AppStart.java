/*
 * Runs the app's first screen once in Robolectric so it can be looked at. A StubServer is started
 * on DEFAULT_PORT, and LoginActivity is built from a MAIN/LAUNCHER intent. The visible TextView
 * texts are printed, and the decor view is drawn into a 480x800 bitmap saved as
 * target/start-screen.png. NATIVE graphics mode makes the drawing produce real pixels. The finally
 * block stops the server even when launching or writing fails.
 */
package com.selronex.ebookbasic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selronex.ebookbasic.stubserver.StubServer;
import com.selronex.ebookbasic.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the server stand-in on loopback, launches LoginActivity as the
 * launcher would, prints the texts on the screen and writes a PNG of it to target/. Left out of the
 * default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // the screen is in its first shown state before it is read.
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            // The view is measured and laid out at exactly 480x800 before draw, so it is sized to
            // the bitmap. Drawing comes last because it uses the bounds that layout sets.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and the stream throws
            // FileNotFoundException if target/ is missing. Try-with-resources closes the file even
            // if compress fails. PNG ignores the quality value.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth-first in child order. Only a TextView's own visibility is checked, so a visible
     * TextView inside a hidden group is still printed.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
