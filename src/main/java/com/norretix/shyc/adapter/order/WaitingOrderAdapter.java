/*
 * Lists orders that are waiting to ship in a RecyclerView, one row per OrderUseBean. Each row
 * nests an XListView of the order's sub-items and sizes that list to fit its children. Tapping the
 * button, the row or any sub-item opens OrderDetailsActivity with the same three extras. setMsgs
 * must supply the list before any row can appear.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.order.OrderUseBean;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Utility;

import java.util.List;

public class WaitingOrderAdapter extends RecyclerView.Adapter<WaitingOrderAdapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;

    public WaitingOrderAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Null until setMsgs is first called; getItemCount reports 0 in that case, so bindTo never
     * reads a null list.
     */
    private List<OrderUseBean> msgs;

    /**
     * Stores the given list itself and rebinds every row, so later changes to that list show up
     * only after another notify.
     */
    public void setMsgs(List<OrderUseBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.adapter_allorder_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bindTo(position);
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sonView)
        XListView sonView;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.conut)
        TextView conut;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.selectorBtn)
        Button selectorBtn;
        @BindView(R.id.allorderId)
        LinearLayout allorderId;
        @BindView(R.id.stause)
        TextView mStause;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(int position) {
            // New listeners are attached on every bind and capture this position's bean. A
            // recycled holder therefore opens the order it now shows, not the one it showed
            // before.
            final OrderUseBean resultBean = msgs.get(position);
            mStause.setText("待发货");
            tvOrderNo.setText("" + resultBean.getOrder_no());
            selectorBtn.setText("查看订单");
            // The button, the row and the sub-list each build the same intent, so a change to the
            // extras must be made in all three.
            selectorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", resultBean.getList_id());
                    intent.putExtra("order_status", resultBean.getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
            allorderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", resultBean.getList_id());
                    intent.putExtra("order_status", resultBean.getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });// 子集
            // The child adapter is set before the height helper runs so the helper sees the new
            // children. The else branch clears the adapter so a recycled row does not keep showing
            // another order's items.
            if (CommonUtil.isNotEmpty(resultBean.getList())) {
                WaitingShipSonAdapter mSonAdapter = new WaitingShipSonAdapter(resultBean.getList(), mContext);
                sonView.setVisibility(View.VISIBLE);
                sonView.setAdapter(mSonAdapter);
                Utility.setListViewHeightBasedOnChildren(sonView);
            } else {
                sonView.setAdapter(null);
                sonView.setVisibility(View.GONE);
            }
            sonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", resultBean.getList_id());
                    intent.putExtra("order_status", resultBean.getList_status());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
            // The (int) cast drops any fraction, so a count of 3.0 reads 共3件商品.
            conut.setText("共" + (int)resultBean.getCount() + "件商品");
            price.setText(resultBean.getTotal_amount());
        }
    }
}
