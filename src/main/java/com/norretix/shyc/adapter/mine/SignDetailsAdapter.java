/*
 * RecyclerView adapter for SignDetailBean.Detail entries. Rows are inflated from
 * item_sign_details, MyViewHolder binds its fields through ButterKnife, and onBindViewHolder
 * writes the type description, creation time and a signed, colored amount. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.norretix.shyc.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.SignDetailBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

/**
 * 补贴明细
 */

public class SignDetailsAdapter extends RecyclerView.Adapter<SignDetailsAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SignDetailBean.Detail> beanList;

    public SignDetailsAdapter(Context mContext, List<SignDetailBean.Detail> beanList) {
        this.mContext = mContext;
        this.beanList = beanList;
        // Created once here and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(inflater.inflate(R.layout.item_sign_details, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SignDetailBean.Detail detail = beanList.get(position);
        holder.tv_title.setText(detail.getType_desc());
        holder.tv_create_time.setText(detail.getCreate_time());
        String symbol="";
        // Symbol type 0 gives "+" in red_e72e36, and any other value gives "-" in color_5d5d5d.
        // Both branches set the color, so a reused row never keeps the old one. For example, type
        // 0 with an allowance of 12.5 shows "+" followed by getDoubleStr's text for 12.5.
        if (detail.getSymbol_type()==0){
            symbol="+";
            holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.red_e72e36));
        }else {
            symbol="-";
            holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.color_5d5d5d));
        }
        // The sign is prepended to the amount text that CommonUtil.getDoubleStr returns.
        holder.tv_money.setText(symbol+ CommonUtil.getDoubleStr(detail.getAllowance()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so onBindViewHolder is never called.
        return beanList == null ? 0 : beanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
