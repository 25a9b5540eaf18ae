package com.norretix.shyc.util;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.util.http.ApiConstant;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * Shared helpers: login checks, dialog fragments, money and date text, screen sizes, app version,
 * permissions and image loading (Glide).
 */
public class CommonUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---------------------------------------------------------------- login

    /**
     * Old-flow login test: USER_ID and USER_INFO both set. After a restart they are restored from
     * the prefs "register_phone" (the user id) and "user" (the login bean JSON).
     */
    public static boolean checkLogin() {
        if (StrUtil.isBlank(Constant.USER_ID)) {
            Constant.USER_ID = ShareUtil.getPreferStr("register_phone");
        }
        if (StrUtil.isBlank(Constant.USER_INFO)) {
            Constant.USER_INFO = ShareUtil.getPreferStr("user");
        }
        return !StrUtil.isBlank(Constant.USER_ID) && !StrUtil.isBlank(Constant.USER_INFO);
    }

    /**
     * checkLogin(), and when logged out opens LoginActivity (in a new task when context is not
     * an activity).
     */
    public static boolean checkLogin(Context context) {
        if (checkLogin()) {
            return true;
        }
        startScreen(context, LoginActivity.class);
        return false;
    }

    /**
     * Same as checkLogin(Context): true when logged in, else opens the login screen, which
     * returns to the caller after a successful login.
     */
    public static boolean checkLoginMain(Context context) {
        return checkLogin(context);
    }

    /**
     * New-flow login test (pref "login_new"); when logged out opens LoginActivityNew.
     */
    public static boolean checkLoginNew(Context context) {
        if (ShareUtil.getPreferBool("login_new")) {
            return true;
        }
        startScreen(context, LoginActivityNew.class);
        return false;
    }

    /**
     * Back to the cart tab of the (old-flow) main screen, closing the screens above it.
     */
    public static void goToMainCart(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type_address", "shanghai");
        intent.putExtra("index", "1");
        activity.startActivity(intent);
        activity.finish();
    }

    private static void startScreen(Context context, Class<?> screen) {
        if (context == null) {
            context = MainApplication.getAppContext();
        }
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * True when a fragment with this tag is already added to the activity (framework manager, and
     * the support manager for support activities).
     */
    public static boolean checkFragmentExist(String tag, Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.getFragmentManager().findFragmentByTag(tag) != null) {
            return true;
        }
        return activity instanceof FragmentActivity
                && ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Shows the dialog fragment under tag. Nothing happens when the activity is gone; after the
     * state is saved the dialog is still added (state loss allowed).
     */
    public static void initDialogFragment(DialogFragment dialogFragment, String tag, Activity activity) {
        if (dialogFragment == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        try {
            dialogFragment.show(fm, tag);
        } catch (IllegalStateException e) {
            fm.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
        }
    }

    // ---------------------------------------------------------------- collections and text

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isBlank(String text) {
        return StrUtil.isBlank(text);
    }

    /**
     * True when the text holds an emoji or another character outside the basic plane, or a
     * pictograph/dingbat of the basic plane.
     */
    public static boolean hasEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmojiCodePoint(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int cp) {
        return cp > 0xFFFF
                || (cp >= 0x2600 && cp <= 0x27BF)   // misc symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF)   // arrows, stars
                || (cp >= 0x2300 && cp <= 0x23FF)   // technical (watch, hourglass)
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3;
    }

    // ---------------------------------------------------------------- money

    /**
     * Two decimals, rounded half up: 3 gives "3.00", 12.345 gives "12.35".
     */
    public static String getDoubleStr(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same for a number held as text; blank or non-numeric text gives "0.00".
     */
    public static String getDoubleStr(String value) {
        if (StrUtil.isBlank(value)) {
            return "0.00";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * A discount fraction in 折 units, with no trailing zeros: "0.9" gives "9", "0.85" gives "8.5".
     * A null or non-numeric value throws.
     */
    public static String formatDiscount(String discount) {
        return new BigDecimal(discount.trim()).movePointRight(1).stripTrailingZeros().toPlainString();
    }

    /**
     * Cents to yuan with two decimals: "1200" or "1200.0" gives "12.00". Blank, "null" or
     * non-numeric text gives "0.00".
     */
    public static String fenToYuan(String fen) {
        if (StrUtil.isBlank(fen)) {
            return "0.00";
        }
        try {
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | ArithmeticException e) {
            return "0.00";
        }
    }

    /**
     * A price with the decimal part drawn smaller, e.g. "12.50": "12" full size, ".50" at 70%.
     */
    public static CharSequence changTVsize(String price) {
        if (price == null) {
            return "";
        }
        SpannableString span = new SpannableString(price);
        int dot = price.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(0.7f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    // ---------------------------------------------------------------- dates

    /**
     * A delivery date ("yyyy-MM-dd") as "MM月dd日"; unreadable text is returned unchanged.
     */
    public static String changeDateToYD(String date) {
        Date d = TimeUtil.parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return TimeUtil.formatDataFromSystemCurrent(TimeUtil.dateFormatMDofChinese, d.getTime());
    }

    /**
     * Day of the week of a date, "周一" to "周日"; "" when unreadable.
     */
    public static String getWeek(String date) {
        Date d = TimeUtil.parse(date);
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A server date as epoch milliseconds; 0 when unreadable.
     */
    public static long dateToStamp(String date) {
        Date d = TimeUtil.parse(date);
        return d == null ? 0L : d.getTime();
    }

    // ---------------------------------------------------------------- screen

    public static int dip2px(float dp) {
        float density = MainApplication.getAppResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Dims (alpha below 1) or restores (1) the activity's window, e.g. behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    // ---------------------------------------------------------------- app and device

    /**
     * The installed version code (0 when it cannot be read).
     */
    @SuppressWarnings("deprecation")
    public static Integer getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed version name ("" when it cannot be read).
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            context = MainApplication.getAppContext();
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones (the answer goes
     * to the activity's onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean checkPermission(String[] permissions, int requestCode, Activity activity) {
        if (activity == null || permissions == null) {
            return false;
        }
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    public static void callPhone(Activity activity, String phone) {
        if (activity == null || StrUtil.isBlank(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.showShort("无法拨打电话");
        }
    }

    // ---------------------------------------------------------------- images

    /**
     * An old-API picture path (relative to ApiConstant.BASE_URL_IMG; full URLs are kept).
     */
    public static void loadFromWeb(ImageView imageView, String picUrl) {
        load(imageView, oldImageUrl(picUrl), R.mipmap.default_150, 0);
    }

    /**
     * An old-API banner picture (relative path), shown whole.
     */
    public static void loadFromWeb125(ImageView imageView, String picUrl) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<?> request = glideLoad(imageView, oldImageUrl(picUrl));
        if (request != null) {
            request.apply(new RequestOptions().placeholder(R.mipmap.default_150).error(R.mipmap.default_150).fitCenter())
                    .into(imageView);
        }
    }

    /**
     * A new-API picture (full URL).
     */
    public static void loadFromWebNew(ImageView imageView, String url) {
        load(imageView, url, R.mipmap.default_150, 0);
    }

    /**
     * An old-API picture path with the given placeholder.
     */
    public static void loadFromWebPx(ImageView imageView, String picUrl, int placeholderRes) {
        load(imageView, oldImageUrl(picUrl), placeholderRes, 0);
    }

    /**
     * A new-API picture (full URL) with the given placeholder.
     */
    public static void loadFromWebPxNew(ImageView imageView, String url, int placeholderRes) {
        load(imageView, url, placeholderRes, 0);
    }

    /**
     * An old-API picture path with corners rounded by radius dp.
     */
    public static void loadFromWebWithRoundAndRes(ImageView imageView, String picUrl, int radius, int placeholderRes) {
        load(imageView, oldImageUrl(picUrl), placeholderRes, radius);
    }

    /**
     * A full URL with the given placeholder.
     */
    public static void loadImg(Context context, ImageView imageView, String url, int placeholderRes) {
        load(imageView, url, placeholderRes, 0);
    }

    /**
     * A full URL with the default placeholder.
     */
    public static void loadImgNew(Context context, ImageView imageView, String url) {
        load(imageView, url, R.mipmap.default_150, 0);
    }

    /**
     * An old-API picture (a relative path string, a full URL, or any other model Glide takes),
     * slightly rounded.
     */
    public static void loadImgByRound(Context context, ImageView imageView, Object path, int placeholderRes) {
        Object model = path instanceof String ? oldImageUrl((String) path) : path;
        load(imageView, model, placeholderRes, 5);
    }

    /**
     * A new-API picture (full URL or other model), slightly rounded.
     */
    public static void loadImgByRoundNew(Context context, ImageView imageView, Object path, int placeholderRes) {
        load(imageView, path, placeholderRes, 5);
    }

    private static String oldImageUrl(String picUrl) {
        if (StrUtil.isBlank(picUrl)) {
            return null;
        }
        String p = picUrl.trim();
        if (p.startsWith("http://") || p.startsWith("https://")) {
            return p;
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return ApiConstant.BASE_URL_IMG + p;
    }

    private static void load(ImageView imageView, Object model, int placeholderRes, int radiusDp) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<?> request = glideLoad(imageView, model);
        if (request == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
        }
        if (radiusDp > 0) {
            options = options.transforms(new CenterCrop(), new RoundedCorners(dip2px(radiusDp)));
        }
        request.apply(options).into(imageView);
    }

    /**
     * Glide request for the view, or null when its activity is already gone.
     */
    private static RequestBuilder<?> glideLoad(ImageView imageView, Object model) {
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(imageView).load(model);
    }
}
