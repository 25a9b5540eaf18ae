package com.norretix.shyc.browse;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Taps and looks for views of the old-flow browse screens as a user would see them. */
final class Ui {
    private Ui() {
    }

    /** Seed data, a logged-out old-flow (上海) user past the guide. */
    static void oldFlow() {
        ShopServerRule.reset();
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        CartInstanceNew.getCartInstanceNew().setCartsTest(null);
        VisitUtils.getVisitUtils().deleteVisitAll(null);
    }

    /** Runs what the main looper has queued, animations of the next second included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The visible views with this id under root, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, v -> v.getId() == id, out);
        return out;
    }

    /** The first visible TextView under root showing exactly this text (null if none). */
    static TextView text(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), out);
        return out.isEmpty() ? null : (TextView) out.get(0);
    }

    /** Taps the text's view, or its nearest ancestor that handles taps (a row of a list view included). */
    static void tap(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no visible text " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Touches (down, up) the row of a list that shows this text, for lists that react to touches only. */
    static void touch(View root, String text) {
        View row = text(root, text);
        if (row == null) throw new AssertionError("no visible text " + text + " in " + texts(root));
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        View list = (View) row.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the n-th visible view with this id under root. */
    static void tap(View root, int id, int n) {
        all(root, id).get(n).performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The texts under root (visible TextViews, in layout order). */
    static List<String> texts(View root) {
        List<View> out = new ArrayList<>();
        collect(root, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, out);
        List<String> texts = new ArrayList<>();
        for (View v : out) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** Asserts that these texts are all visible under root. */
    static void shows(View root, String... texts) {
        List<String> shown = texts(root);
        if (!shown.containsAll(java.util.Arrays.asList(texts))) throw new AssertionError("expected " + java.util.Arrays.toString(texts) + " in " + shown);
    }

    static void shows(Activity a, String... texts) {
        shows(a.getWindow().getDecorView(), texts);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts what the top screen asked for and lets its first answers and layout settle. */
    static Activity follow(Activity top) throws Exception {
        idle();
        Activity next = AppRun.follow(top);
        idle();
        return next;
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View v, Match m, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (m.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), m, out);
        }
    }
}
