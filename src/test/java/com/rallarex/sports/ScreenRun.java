/*
 * Launches the launcher activity that launchIntent() names, draws its window into a bitmap, prints
 * every text it finds, and saves the bitmap as a PNG at the screen.png property or
 * target/screen.png. If a dialog is showing, its texts are printed too, and it is drawn dimmed and
 * centred over the screen.
 */
package com.rallarex.sports;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a surefire test (by name); run through RunApp. Launches the manifest's launcher activity under
 * MyApplication against the backend stand-in, prints the screen's text and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenRun extends AppTestBase {

    @Test
    public void showLauncherScreen() throws Exception {
        System.out.println("=== backend stand-in at " + server.url());
        // The launcher's class is loaded by name and narrowed to Activity, and visible() attaches
        // the window so the decor view gets a size before it is measured below.
        Activity a = Robolectric.buildActivity(
                Class.forName(launchIntent().getComponent().getClassName()).asSubclass(Activity.class),
                launchIntent()).setup().visible().get();
        idle();
        View decor = a.getWindow().getDecorView();
        // With xhdpi at 2 px per dp, the 360x640 dp screen gives a 720x1280 bitmap.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        System.out.println("=== " + a.getClass().getSimpleName());
        for (String s : texts(decor)) {
            System.out.println(s);
        }
        // A dialog has a window of its own, so the decor view's drawing leaves it out and it is
        // drawn separately.
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("=== dialog");
            for (String s : texts(d)) {
                System.out.println(s);
            }
            // Alpha 0x99 is 153 of 255, about 60% black over the screen.
            canvas.drawColor(0x99000000);
            // This centres the dialog: for a 720 px wide screen and a 600 px wide dialog, the x
            // offset is (720-600)/2 = 60.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        String out = System.getProperty("screen.png", "target/screen.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("=== screenshot " + decor.getWidth() + "x" + decor.getHeight() + " -> " + out);
    }
}
