/*
 * Renders billing periods with two item types. Type 0 rows show the amount, the date range and a
 * paid or unpaid state, and type 1 rows use a bottom layout with no data bound.
 * BaseMultiItemQuickAdapter takes the type from each BillPeriodInfo, so every item must report 0
 * or 1. A click on tv4 goes to the adapter's child-click listener, while tv5 opens a bill page
 * outside the app.
 */
package com.norretix.shyc.new_version.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.redpacket.BillPeriodInfo;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.TimeUtil;

import java.util.List;

public class BillPeriodAdapter  extends BaseMultiItemQuickAdapter<BillPeriodInfo, BaseViewHolder> {

    /**
     * Maps each item type to its layout. An item whose type has no mapping here has no layout to
     * inflate.
     */
    public BillPeriodAdapter(@Nullable List<BillPeriodInfo> data) {
        super(data);
        addItemType(0, R.layout.adapter_billperiod);
        addItemType(1, R.layout.view_bottom);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final BillPeriodInfo item) {
        // Rows of type 1 are left as inflated, with nothing bound.
        if (baseViewHolder.getItemViewType() == 0) {
            setContentView(baseViewHolder, item);
        }
    }
    protected void setContentView(BaseViewHolder baseViewHolder, final BillPeriodInfo item) {
        baseViewHolder.addOnClickListener(R.id.tv4);
        TextView textView=baseViewHolder.getView(R.id.tv1);
        TextView textView2=baseViewHolder.getView(R.id.tv2);
        TextView textView3=baseViewHolder.getView(R.id.tv3);
        TextView textView4=baseViewHolder.getView(R.id.tv4);
        TextView textView5=baseViewHolder.getView(R.id.tv5);
        // The amount is formatted by CommonUtil.getDoubleStr and followed by a unit suffix.
        textView.setText(CommonUtil.getDoubleStr(item.getTotal())+"元");
        textView2.setText(TimeUtil.strToDate2(item.getBeginDate())+"-"+TimeUtil.strToDate2(item.getEndDate()));
        // Status 0 colors the amount red, hides tv3 and shows tv4. Any other status uses dark text
        // and the opposite visibility. Both branches set every value, so a recycled row never
        // keeps the previous item's state.
        if(item.getStatus()==0) {
            textView.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.red_EF0000));
            textView3.setVisibility(View.GONE);
            textView4.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.black_333333));
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.GONE);
        }
        textView5.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

                    // The page address ends with the item's salt followed directly by its id. The
                    // intent is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is set.
                    Uri uri = Uri.parse("https://io.mall.example/bill/"+item.getSalt()+item.getId()+".html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainApplication.getAppContext().startActivity(intent);
        }
    });
    }

}
