/*
 * Shows a bottom-anchored popup that lists delivery-fee rules and can only be closed through its
 * dismiss text. For each CarriageBean, showCartHint inflates one rule block with a delivery-time
 * line and two tables: distance ranges with their fees, and order-amount ranges with their fees.
 * Each table starts with a grey header row. The window field is shared with disMiss, which the
 * dismiss text's listener calls.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.beannew.CarriageBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class CarriagePopView {
    private Activity activity;
    private BasePopWindow basePopWindow;

    public CarriagePopView(Activity activity) {
        this.activity = activity;
    }

    /***
     * 运费规则提示
     *
     * @param resId
     */
    public void showCartHint(int resId, List<CarriageBean> carriageBeanList) {
        // false means touches outside pop_layout do not close this popup, so tv_dismiss is the
        // in-window way out.
        basePopWindow = new BasePopWindow(activity, null, R.layout.carriage_pop, false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        basePopWindow.setBackgroundDrawable(dw);
        // The window is shown before its rows exist; the rows are added afterwards into the
        // already attached content view. resId must name a view in this activity, since it
        // supplies the window token.
        basePopWindow.showAtLocation((View) activity.findViewById(resId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View view = basePopWindow.getmMenuView();

        LinearLayout liner_rule=(LinearLayout) view.findViewById(R.id.liner_rule);
        TextView tv_dismiss=(TextView)view.findViewById(R.id.tv_dismiss);

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                disMiss();
            }
        });

        // An empty list leaves liner_rule empty. A null list throws at the loop.
        for (CarriageBean item : carriageBeanList) {
            View rule_view = LayoutInflater.from(activity).inflate(R.layout.item_carriage_rule, null);//要填充的布局
            TextView tv_time = rule_view.findViewById(R.id.tv_time);//送货时间
            LinearLayout liner_carriageList=rule_view.findViewById(R.id.liner_carriageList);
            LinearLayout liner_priceList=rule_view.findViewById(R.id.liner_priceList);
            // The time line is the label followed directly by start and end joined with a hyphen,
            // e.g. start 08:00 and end 12:00 give the label then "08:00-12:00".
            tv_time.setText("送货时间"+item.getDispatch_start() + "-" + item.getDispatch_end());

            // The header row reuses the item_distance row layout, and only the grey background and
            // fixed titles set it apart from data rows.
            View distance_view = LayoutInflater.from(activity).inflate(R.layout.item_distance, null);//要填充的布局
              TextView tv_des = distance_view.findViewById(R.id.tv_des);//公里数
              TextView tv_price = distance_view.findViewById(R.id.tv_price);//收费标准
              tv_des.setBackgroundColor(activity.getResources().getColor(R.color.gray_f5f5f5));
              tv_price.setBackgroundColor(activity.getResources().getColor(R.color.gray_f5f5f5));
              tv_des.setText("公里数");
              tv_price.setText("收费标准");
            liner_carriageList.addView(distance_view);

            for (CarriageBean.carriageDistance carriageDistance : item.getCarriageDistanceList()) {
                View distance_view1 = LayoutInflater.from(activity).inflate(R.layout.item_distance, null);//要填充的布局
                TextView tv_des1 = distance_view1.findViewById(R.id.tv_des);//公里数
                TextView tv_price1 = distance_view1.findViewById(R.id.tv_price);//收费标准
                // A range of 0 to 3 is shown as "0-3km".
                tv_des1.setText(carriageDistance.getStart_distance() + "-" + carriageDistance.getEnd_distance()+"km");
                // The amount is turned into a double and formatted by CommonUtil.getDoubleStr
                // before display.
                tv_price1.setText(CommonUtil.getDoubleStr(carriageDistance.getCarriage_amount().doubleValue()));
                liner_carriageList.addView(distance_view1);
            }
           //订单金额
            View order_amount_view = LayoutInflater.from(activity).inflate(R.layout.item_distance, null);//要填充的布局
            TextView amount_des = order_amount_view.findViewById(R.id.tv_des);//订单金额
            TextView amount_price = order_amount_view.findViewById(R.id.tv_price);//收费标准
            amount_des.setBackgroundColor(activity.getResources().getColor(R.color.gray_f5f5f5));
            amount_price.setBackgroundColor(activity.getResources().getColor(R.color.gray_f5f5f5));
            amount_des.setText("订单金额");
            amount_price.setText("收费标准");
            liner_priceList.addView(order_amount_view);
            for (CarriageBean.carriagePriceList carriagePriceList : item.getCarriagePriceList()) {
                View order_amount_view1 = LayoutInflater.from(activity).inflate(R.layout.item_distance, null);//要填充的布局
                TextView amount_des1 = order_amount_view1.findViewById(R.id.tv_des);//订单金额
                TextView amount_price1 = order_amount_view1.findViewById(R.id.tv_price);//收费标准
                // A price range of 0 to 50 is shown as "0-50".
                amount_des1.setText(carriagePriceList.getStart_price() + "-" + carriagePriceList.getEnd_price());
                amount_price1.setText(CommonUtil.getDoubleStr(carriagePriceList.getPrice().doubleValue()));
                liner_priceList.addView(order_amount_view1);

            }
            // Each block is appended only after both of its tables are filled, so blocks appear in
            // list order.
            liner_rule.addView(rule_view);
        }

    }

    /***
     * 取消提示
     */
    public void disMiss() {
        // The null check covers a call made before any window was shown, and isShowing skips a
        // window that is already closed. Only the window from the latest showCartHint call is
        // referenced here.
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();

        }

    }
}
