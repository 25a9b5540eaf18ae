package com.norretix.shyc;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (README): the shop stand-in, then the LAUNCHER activity as Android would start it,
 * a screenshot of the screen it shows and its visible texts. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity shown = AppRun.launch();
        File png = AppRun.screenshot(shown, "start");
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Screenshot: " + png.getAbsolutePath());
        for (String text : AppRun.visibleTexts(shown)) {
            System.out.println("  " + text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                File dialogPng = AppRun.screenshot(dialog.getWindow().getDecorView(), "start-dialog");
                System.out.println("Dialog on top (" + dialogPng.getAbsolutePath() + "):");
                List<String> texts = new ArrayList<>();
                AppRun.collect(dialog.getWindow().getDecorView(), texts);
                for (String text : texts) {
                    System.out.println("  " + text);
                }
            }
        }
    }
}
