/*
 * Binds a group header row: shows the area name and hides the channel block for an area whose id
 * is "-1", showing it for all others.
 */
package com.norretix.shyc.adapter.channel_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityAreaBean;

/**
 * 渠道标题
 */
public class ChannelTeamViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.liner_channel)
    LinearLayout liner_channel;

    public ChannelTeamViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void update(CommodityAreaBean groupInfo) {
        tv_name.setText(groupInfo.getName());
        if("-1".equals(groupInfo.getId())){
            liner_channel.setVisibility(View.GONE);
        }else{
            // Shown again explicitly because a recycled header may have been hidden for a "-1"
            // group.
            liner_channel.setVisibility(View.VISIBLE);
        }
    }
}
