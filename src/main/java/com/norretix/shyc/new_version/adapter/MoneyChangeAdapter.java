/*
 * Binds a list of MoneyChangeBean rows of three kinds chosen by item type: a date title, a
 * money-change entry, and a bottom view. convert dispatches on the holder's view type to
 * setTitleView or setContentView. Content rows show the type text, the signed amount, a time, the
 * balance and, for type "1", a colored status label.
 */
package com.norretix.shyc.new_version.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.redpacket.MoneyChangeBean;

import java.util.List;

public class MoneyChangeAdapter extends BaseMultiItemQuickAdapter<MoneyChangeBean, BaseViewHolder> {

    public MoneyChangeAdapter(@Nullable List<MoneyChangeBean> data) {
        super(data);
        // Beans must report one of these codes; convert binds fields only for 0 and 1.
        addItemType(0, R.layout.adapter_money_change_title);
        addItemType(1, R.layout.adapter_money_change_content);
        addItemType(2, R.layout.view_bottom);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, MoneyChangeBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                setTitleView(helper, item);
                break;
            case 1:
                setContentView(helper, item);
                break;
            // The bottom view has no data fields to set.
            case 2:
                break;
        }
    }

    private void setTitleView(BaseViewHolder helper, MoneyChangeBean item) {
        if (item.getToDay() != null) {
            helper.setText(R.id.title_tv, item.getToDay());
        }
    }
    protected void setContentView(BaseViewHolder helper, MoneyChangeBean item) {
        // Type text and amount are written only when the type is present.
        if (item.getType() != null) {
            helper.setText(R.id.tv_1, item.getTypeStr());
            helper.setText(R.id.tv_2, item.getChange_money());

            // Color follows the amount's first character: "+12.50" turns red, while "-3.00" and an
            // unsigned "5" both get the dark gray.
            if (item.getChange_money() != null) {
                if (item.getChange_money().startsWith("-")) {
                    helper.setTextColor(R.id.tv_2, MainApplication.getAppContext().getResources().getColor(R.color.black_333333));
                } else if (item.getChange_money().startsWith("+")) {
                    helper.setTextColor(R.id.tv_2, MainApplication.getAppContext().getResources().getColor(R.color.red_EF0000));
                } else {
                    helper.setTextColor(R.id.tv_2, MainApplication.getAppContext().getResources().getColor(R.color.black_333333));
                }
            }
        }

        if (item.getToSeconds() != null) {
            helper.setText(R.id.tv_3, item.getToSeconds());
        }

        if (item.getAfter_money() != null) {
            // The balance is shown after a fixed label prefix.
            helper.setText(R.id.tv_4, "余额 " + item.getAfter_money());
        }

        // The status label appears only for type "1". Statuses "1", "3" and "-1" each get their
        // own label and color, and any other status hides it. Hiding it explicitly matters because
        // holders are reused, so a row that once showed a label would otherwise keep it.
        if("1".equals(item.getType()) && item.getStatus()!=null){
            if (item.getStatus().equals("1")) {
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "(提现中)");
                helper.setTextColor(R.id.tv_status,MainApplication.getAppContext().getResources().getColor(R.color.color_FF7400));
            } else if (item.getStatus().equals("3")) {
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "(已到账)");
                helper.setTextColor(R.id.tv_status,MainApplication.getAppContext().getResources().getColor(R.color.color_6DD058));
            } else if (item.getStatus().equals("-1")) {
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "(提现失败)");
                helper.setTextColor(R.id.tv_status,MainApplication.getAppContext().getResources().getColor(R.color.gray_BCBCBC));
            }else {
                helper.setVisible(R.id.tv_status, false);
            }
        }else{
            helper.setVisible(R.id.tv_status, false);
        }
    }
}
