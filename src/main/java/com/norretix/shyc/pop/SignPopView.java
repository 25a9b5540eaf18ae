/*
 * Shows a bottom-anchored sign-in reminder with the sign_pop layout. After showing it,
 * showCartHint hides the new-user block and overwrites the content and button text with fixed
 * strings. The button's listener closes the window through disMiss.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;

public class SignPopView {
    private Activity activity;
    private BasePopWindow basePopWindow;

    public SignPopView(Activity activity) {
        this.activity = activity;
    }

    /***
     * 签到提示
     *
     * @param resId
     */
    public void showCartHint(int resId) {
        // true lets a release above or below pop_layout close the reminder as well as the button.
        basePopWindow = new BasePopWindow(activity, null, R.layout.sign_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        basePopWindow.setBackgroundDrawable(dw);
        basePopWindow.showAtLocation((View) activity.findViewById(resId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View view = basePopWindow.getmMenuView();

        LinearLayout liner_newUser= (LinearLayout) view.findViewById(R.id.liner_newUser);
        TextView tv_content =  view.findViewById(R.id.tv_content);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
            public void onClick(View v) {

                disMiss();
            }
        });
        // The reminder uses only the text part of the shared layout, so GONE removes the new-user
        // block from the layout entirely.
        liner_newUser.setVisibility(View.GONE);
        tv_content.setText("每天签到，更多抵用金等你领取");
        btn_cancel.setText("我知道了");

    }

    /***
     * 取消提示
     */
    public void disMiss() {
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();

        }

    }
}
