/*
 * Shows a bottom-anchored popup with caller-supplied text and a close button. The window that
 * showCartHint stores is the one disMiss closes, and the button's listener calls disMiss.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.shyc.R;

public class CartHintPopView {
    private Activity activity;
    private BasePopWindow basePopWindow;

    public CartHintPopView(Activity activity) {
        this.activity = activity;
    }

    /***
     * 购物车提示
     *
     * @param resId
     */
    public void showCartHint(int resId, String content) {
        // true lets a release above or below pop_layout close the hint as well as btn_close.
        basePopWindow = new BasePopWindow(activity, null, R.layout.cart_hint_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        basePopWindow.setBackgroundDrawable(dw);
        // The content view is bound after the window is shown, so the text is set on the live
        // view.
        basePopWindow.showAtLocation((View) activity.findViewById(resId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View view = basePopWindow.getmMenuView();

        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_close = (Button) view.findViewById(R.id.btn_close);
        tv_content.setText(content);

        //关闭
        btn_close.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        disMiss();
                    }
                });
    }

    /***
     * 取消提示
     */
    public void disMiss() {
        // A second showCartHint call replaces the field, so this reaches only the newest window.
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();

        }

    }
}
