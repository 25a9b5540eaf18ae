/*
 * Shows a bottom-anchored popup that announces a new-user allowance. The amount comes from the
 * first entry of SignInInfoBean's allowance list. A small unit image is placed relative to the
 * amount text once that text has been laid out. The cancel button closes the window and then shows
 * a short toast.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.SignInInfoBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ToastUtil;

public class NewUserPopView {
    private Activity activity;
    private BasePopWindow basePopWindow;

    public NewUserPopView(Activity activity) {
        this.activity = activity;
    }

    /***
     * 新用户抵用金提示
     *
     * @param resId
     */
    public void showCartHint(int resId) {
        // true lets a release above or below pop_layout close the popup without the toast.
        basePopWindow = new BasePopWindow(activity, null, R.layout.new_user_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        basePopWindow.setBackgroundDrawable(dw);
        basePopWindow.showAtLocation((View) activity.findViewById(resId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View view = basePopWindow.getmMenuView();

        TextView tv_money=(TextView)view.findViewById(R.id.tv_money);
        ImageView iv_unit=(ImageView)view.findViewById(R.id.iv_unit);
        // If there is no instance or the list is empty, tv_money keeps the text from the layout.
        if(SignInInfoBean.getInstance()!=null&&SignInInfoBean.getInstance().getNew_user_allowance_list().size()!=0){
            // The int cast drops the fraction, so an allowance of 12.8 is shown as "12".
            tv_money.setText(""+(int)SignInInfoBean.getInstance().getNew_user_allowance_list().get(0).getAllowance());
        }


        // The text's size is only known after layout, so the placement waits for a layout pass.
        // The listener is never removed and runs again on every later pass.
        tv_money.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int tv_width=tv_money.getWidth();
                int tv_height=tv_money.getHeight();

                // Fresh RelativeLayout params carry no alignment rules, so the image is placed
                // only by these margins from the parent's top-left corner.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtil.dip2px(21),CommonUtil.dip2px(21));
                // The left margin is the text width minus CommonUtil.dip2px(12), and the top
                // margin is the text height minus CommonUtil.dip2px(34).
                params.setMargins(tv_width-CommonUtil.dip2px(12), tv_height-CommonUtil.dip2px(34), 0, 0);
                iv_unit.setLayoutParams(params);
            }
        });

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
            public void onClick(View v) {

                // Only the cancel button shows the toast; closing by an outside release does not.
                disMiss();
                ToastUtil.showShort("领取成功");
            }
        });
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
