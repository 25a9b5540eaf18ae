/*
 * Base class for popups: a subclass supplies a layout id plus initView and initEvent, and gets a
 * focusable PopupWindow with a transparent background that closes on outside touches. Every show
 * method registers the object with the default EventBus first, so a CommonPopupEvent received
 * while shown closes it, and the dismiss listener posts a SearchEvent and unregisters again. The
 * owning SearchActivity receives this object as its dismiss callback and can close the popup
 * through setOnLodingDissmiss. The nested LayoutGravity packs one horizontal and one vertical
 * placement flag into an int and turns them into pixel offsets from an anchor view.
 */
package com.norretix.shyc.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.norretix.shyc.bean.eventbus.search.CommonPopupEvent;
import com.norretix.shyc.bean.eventbus.search.SearchEvent;
import com.norretix.shyc.mainpage.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc 自定义PopupWindow基类，实现快速自定义PopuWindow布局，同时提供ALIGN启示位置属性
 * 方便anchor提供起始位置，快速确定位置。
 */
public abstract class CommonPopupWindow implements SearchActivity.SearchDissmissLoding {

    protected PopupWindow mInstance;
    protected View contentView;
    protected Context context;

    public CommonPopupWindow(SearchActivity activity, final Context context, int layoutId, int width, int height) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(layoutId, null, false);
        // initView and initEvent run before mInstance is created, so subclass code in them may use
        // contentView but must not touch the PopupWindow yet.
        initView();
        initEvent();

        // The final true makes the window focusable.
        mInstance = new PopupWindow(contentView, width, height, true);
        // Passes this popup to the activity as its SearchDissmissLoding callback, so the activity
        // can close it by calling setOnLodingDissmiss.
        activity.setSearcDissmissLisstener(this);
        initWindow();
    }


    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        // A fully transparent background is set alongside setOutsideTouchable so that touches
        // outside the popup close it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mInstance.setBackgroundDrawable(dw);
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Notifies search subscribers with the "dismiss" tag, then unregisters, undoing
                // the registration made by whichever show method opened the window.
                EventBus.getDefault().post(new SearchEvent("dismiss"));
                EventBus.getDefault().unregister(CommonPopupWindow.this);
            }
        });
    }

    public void showBashOfAnchor(View view, LayoutGravity layoutGravity, int offsetX, int offsetY) {
        // Offsets are computed before showing and added to the caller's extra offsets;
        // showAsDropDown treats (0,0) as the anchor's bottom-left corner.
        int[] offset = layoutGravity.getOffset(view, mInstance);
        registerEventBus();
        mInstance.showAsDropDown(view, offset[0] + offsetX, offset[1] + offsetY);
    }

    public static class LayoutGravity {
        /**
         * 每个属性占一位：偶数位（1、4、16、64、256）为水平方向，奇数位（2、8、32、128、512）为垂直方向
         */

        public final static int ALIGN_LEFT = 1;
        public final static int ALIGN_ABOVE = 1 << 1;
        public final static int ALIGN_RIGHT = 1 << 2;
        public final static int ALIGN_BOTTOM = 1 << 3;
        public final static int TO_LEFT = 1 << 4;
        public final static int TO_ABOVE = 1 << 5;
        public final static int TO_RIGHT = 1 << 6;
        public final static int TO_BOTTOM = 1 << 7;
        public final static int CENTER_HORI = 1 << 8;
        public final static int CENTER_VERT = 1 << 9;

        private int layoutGravity;

        public LayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
        }

        public int getLayoutGravity() {
            return layoutGravity;
        }

        public void setLayoutGravity(int gravity) {
            this.layoutGravity = gravity;
        }

        public void setHoriGravity(int param) {
            // 682 is 2+8+32+128+512, the vertical bits, so this keeps any vertical flag, clears
            // every horizontal one, then sets param.
            layoutGravity = layoutGravity & 682;
            layoutGravity = layoutGravity | param;
        }

        public void setVertGravity(int param) {
            // 341 is 1+4+16+64+256, the horizontal bits, so the horizontal flag survives and only
            // the vertical choice is replaced.
            layoutGravity = layoutGravity & 341;
            layoutGravity = layoutGravity | param;
        }

        public boolean isParamFit(int param) {
            return (layoutGravity & param) > 0;
        }

        public int getHoriParam() {
            // Steps through 1, 4, 16, 64, 256 and returns the lowest horizontal flag set; with
            // none set it falls back to ALIGN_LEFT.
            for (int i = 1; i <= CENTER_HORI; i <<= 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return ALIGN_LEFT;
        }

        public int getVertParam() {
            // Steps through 2, 8, 32, 128, 512; with no vertical flag set the popup goes straight
            // below the anchor.
            for (int i = 2; i <= CENTER_VERT; i <<= 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return TO_BOTTOM;
        }

        public int[] getOffset(View anchor, PopupWindow window) {
            int x = 0;
            int y = 0;

            int anchorW = anchor.getWidth();
            int anchorH = anchor.getHeight();

            int w = window.getWidth();
            int h = window.getHeight();
            View contentV = window.getContentView();
            // A non-positive window size, such as a wrap-content or match-parent value, is
            // replaced by the content view's laid-out size, which is still 0 if the view has not
            // been laid out.
            if (w <= 0) {
                //未测量过
                w = contentV.getWidth();
            }
            if (h <= 0) {
                h = contentV.getHeight();
            }
            switch (getHoriParam()) {
                case ALIGN_LEFT: {
                    x = 0;
                    break;
                }
                case ALIGN_RIGHT: {
                    x = anchorW - w;
                    break;
                }
                case TO_LEFT: {
                    x = -w;
                    break;
                }
                case TO_RIGHT: {
                    x = anchorW;
                    break;
                }
                case CENTER_HORI: {
                    // Example: anchor width 200 and popup width 100 give x = (200 - 100) / 2 = 50,
                    // centering the popup under the anchor.
                    x = (anchorW - w) / 2;
                }
            }

            switch (getVertParam()) {
                case ALIGN_ABOVE: {
                    y = -anchorH;
                    break;
                }
                case ALIGN_BOTTOM: {
                    y = -h;
                    break;
                }
                case TO_ABOVE: {
                    // Moves up by the popup height and the anchor height so the popup's bottom
                    // meets the anchor's top. Example: h 80, anchorH 50 gives y = -130.
                    y = -h - anchorH;
                    break;
                }
                case TO_BOTTOM: {
                    y = 0;
                    break;
                }
                case CENTER_VERT: {
                    // With h 80 and anchorH 50, y = -65 puts the popup's center 25 px above the
                    // anchor's bottom, the anchor's own center.
                    y = (-h - anchorH) / 2;
                }
            }
            return new int[]{x, y};
        }
    }

    private void registerEventBus() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        registerEventBus();
        mInstance.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        registerEventBus();
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    //实现接口的方法 关闭PopupWindow
    @Override
    public void setOnLodingDissmiss() {
        mInstance.dismiss();
    }

    //接收事件--关闭PopupWindow
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonPopupEvent(CommonPopupEvent nDissmissEvent) {
        // Any non-null event dismisses the popup; this handler only receives events while the
        // popup is registered, that is, after a show call and before dismissal.
        if (nDissmissEvent != null) {
            mInstance.dismiss();
        }
    }

}
