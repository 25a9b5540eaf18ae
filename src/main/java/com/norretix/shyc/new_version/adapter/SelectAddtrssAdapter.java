/*
 * Binds SiteBean items to one row layout, showing each name and styling the row from the bean's
 * select flag.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.new_version.model.SiteBean;

import java.util.List;

public class SelectAddtrssAdapter extends BaseQuickAdapter<SiteBean, BaseViewHolder> {


    public SelectAddtrssAdapter(@Nullable List<SiteBean> data) {
        super(R.layout.adapter_select_address, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, SiteBean item) {
        RelativeLayout layout = helper.getView(R.id.layout);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());

        // Selection lives in the beans, not in the adapter, so a caller must change isSelect and
        // refresh to restyle a row. Selected rows get the btn_20_1 background with white text, and
        // the others get btn_20 with mid-gray text. Setting both in each branch keeps reused rows
        // from holding an old style.
        if (item.isSelect()) {
            layout.setBackground(MainApplication.getAppContext().getResources().getDrawable(R.drawable.btn_20_1));
            name.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.white));
        } else {
            layout.setBackground(MainApplication.getAppContext().getResources().getDrawable(R.drawable.btn_20));
            name.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.black_666666));

        }

    }
}
