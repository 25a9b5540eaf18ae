package com.norretix.shyc.browse;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.base.CartInstanceNew;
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

    /** Taps the text's view, or its nearest ancestor that handles taps. */
    static void tap(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no visible text " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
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
