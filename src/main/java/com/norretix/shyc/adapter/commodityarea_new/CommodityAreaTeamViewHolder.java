/*
 * Group header row. update sets the group name and hides the channel layout for a group whose id
 * is "-1", showing it otherwise.
 */
package com.norretix.shyc.adapter.commodityarea_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityAreaBean;

/**
 * 商品区分组布局
 */
public class CommodityAreaTeamViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.liner_channel)
    LinearLayout liner_channel;

    public CommodityAreaTeamViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void update(CommodityAreaBean commodityAreaBean) {
        tv_name.setText(commodityAreaBean.getName());
        // Visibility is set in both branches so a recycled header never keeps the previous group's
        // state. A null id does not equal "-1", so its channel layout is shown.
        if ("-1".equals(commodityAreaBean.getId())){
            liner_channel.setVisibility(View.GONE);
        }else {
            liner_channel.setVisibility(View.VISIBLE);
        }
    }

}
