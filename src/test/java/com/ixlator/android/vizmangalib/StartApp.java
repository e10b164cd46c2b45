package com.ixlator.android.vizmangalib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import mangaserver.MangaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): starts the backend replacement, runs the app from its launcher
 * under Robolectric, prints the activity it reaches and saves a picture of that screen. Not part
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // -Dstart.log=true sends Robolectric's log to standard output.
        if (Boolean.getBoolean("start.log")) {
            ShadowLog.stream = System.out;
        }
        Launcher.startBackend();
        Activity activity;
        try {
            activity = Launcher.launch();
        } finally {
            MangaServer.stop();
        }
        System.out.println("Reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's layout; createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // start.screenshot overrides the path; a relative path resolves from the working
        // directory.
        File file = new File(System.getProperty("start.screenshot", "target/start-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
