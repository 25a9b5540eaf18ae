package com.norretix.shyc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.Scheduler;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the LAUNCHER activity from the manifest, then each
 * activity that the screen on top starts. Requests run inside the action that sends them.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Answers of the shop stand-in arrive inside the click that asked for them. Also re-enables @OnClick (below). */
    public static void immediateSchedulers() {
        enableClicks();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    /**
     * ButterKnife's @OnClick ignores clicks until a runnable it posts after each click has run; a test that ends
     * before the main looper ran it would leave every later test's @OnClick dead (the flag is static).
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's LAUNCHER activity and follows the screens it opens; returns the one shown. */
    public static Activity launch() throws Exception {
        ShopServerRule.baseUrl();
        immediateSchedulers();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        return follow(start(main));
    }

    /** The running instance of each singleTask/singleInstance activity (manifest launchMode). */
    private static final java.util.Map<String, ActivityController<? extends Activity>> SINGLE = new java.util.HashMap<>();

    /**
     * Starts the activity an intent names; as Android does, an intent for a singleTask/singleInstance
     * activity that is still running goes to that instance's onNewIntent instead.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Application app = RuntimeEnvironment.getApplication();
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean single = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        ActivityController<? extends Activity> running = SINGLE.get(name);
        if (single && running != null && running.get().getApplication() == app && !running.get().isFinishing()) {
            running.newIntent(intent);
            return running.get();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (single) SINGLE.put(name, controller);
        return controller.get();
    }

    /** Starts whatever the app has asked to start since, until nothing more is asked; returns the top screen. */
    public static Activity follow(Activity top) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            top = start(next);
        }
        return top;
    }

    /** Rebuilds the screen as a rotation does; returns the new one, with its dialogs restored. */
    public static Activity rebuild(Activity activity) {
        activity.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return com.norretix.shyc.util.AppManager.getAppManager().currentActivity();
    }

    /** The texts of the visible TextViews (buttons and edits included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view into target/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
