/*
 * Shows a cart group header: update writes the group's content into the title and picks which of
 * two views is visible.
 */
package com.norretix.shyc.adapter.cartnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.beannew.ShoppingCartBean;

public class TeamViewHolder extends RecyclerView.ViewHolder  {
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.liner_sale)
    LinearLayout liner_sale;

    @BindView(R.id.tv_line)
    TextView tv_line;

    public TeamViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void update(ShoppingCartBean.salesGoodsList groupData) {
        mTitleView.setText(groupData.getContent());
        // A sales_id of "-1" shows the plain divider line and hides the sale row; any other id,
        // including null, does the reverse.
        if ("-1".equals(groupData.getSales_id())){
            tv_line.setVisibility(View.VISIBLE);
            liner_sale.setVisibility(View.GONE);
        }else {
            tv_line.setVisibility(View.GONE);
            liner_sale.setVisibility(View.VISIBLE);
        }

    }

}
