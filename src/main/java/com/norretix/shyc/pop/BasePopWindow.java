/*
 * A full-screen PopupWindow that inflates the given layout as its content, fills its parent in
 * both directions, takes focus and sits on a translucent backdrop. Callers get the inflated root
 * from getmMenuView to bind their own controls. When outSideCancelable is set, a touch listener on
 * that root closes the window if the finger is lifted above or below the child with id pop_layout.
 * The pop views in this package build one of these and then replace its backdrop with a darker
 * one.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norretix.shyc.R;

public class BasePopWindow extends PopupWindow {

    /**
     * 对象、布局
     */
    private View mMenuView;

    public View getmMenuView() {
        return mMenuView;
    }

    public BasePopWindow(Activity activity, View.OnClickListener menuOnClickListener, int layout, boolean outSideCancelable) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout params declared on the layout file's root are dropped, so
        // the window's own MATCH_PARENT size decides the content size.
        mMenuView = inflater.inflate(layout, null);
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow的View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // 实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体的背景
        //点击空白处隐藏
        if (outSideCancelable) {
            // The layout must contain a view with id pop_layout, because the listener looks it up
            // on every touch.
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    // Both bounds and event.getY() are in the content root's coordinates, so they
                    // compare directly. For example, with top 300 and bottom 900, a release at y
                    // 200 or 950 closes the window and one at 500 does not.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = mMenuView.findViewById(R.id.pop_layout).getBottom();
                    int currentY = (int) event.getY();
                    // Only a release above pop_layout's top or below its bottom closes the
                    // window. Horizontal position is not checked.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (currentY < height || y < currentY) {
                            BasePopWindow.this.dismiss();
                        }
                    }
                    // Returning true consumes ACTION_DOWN too, which is what makes the later
                    // ACTION_UP arrive at this listener.
                    return true;
                }
            });
        }
    }

}
