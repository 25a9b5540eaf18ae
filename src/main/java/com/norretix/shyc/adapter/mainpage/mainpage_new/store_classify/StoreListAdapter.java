/*
 * Shows stores on top of BaseRecyAdapter. createHolder inflates store_list_item and bindHolder
 * delegates to the holder. bindTo fills the avatar, name, description, quality score and monthly
 * sales from the ClassifyStoreListBean.PageListBean at that position in data. The holder's fields
 * are bound by ButterKnife through StoreListAdapter$ViewHolder_ViewBinding.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.base_adapter.BaseRecyAdapter;
import com.norretix.shyc.base.base_adapter.BaseViewHolder;
import com.norretix.shyc.bean.mainpage.mainpage_new.ClassifyStoreListBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

public class StoreListAdapter extends BaseRecyAdapter<StoreListAdapter.ViewHolder, ClassifyStoreListBean.PageListBean> {
    public StoreListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @NonNull
    @Override
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.store_list_item, parent, false));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_des)
        TextView tvStoreDes;
        @BindView(R.id.tv_quality_score)
        TextView tvQualityScore;
        @BindView(R.id.tv_month_sale)
        TextView tvMonthSale;
        @BindView(R.id.tv_go_store)
        TextView tvGoStore;
        @BindView(R.id.view)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before bindTo, which reads these fields; the holder constructor is the only
            // place it happens.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindTo(int position) {
            // Every shown field is written on each bind, so a reused holder keeps none of the
            // previous store's values.
            ClassifyStoreListBean.PageListBean bean = data.get(position);
            CommonUtil.loadFromWebWithRoundAndRes(img,bean.getProvider_avatar(),10,R.mipmap.store_default);
            tvStoreName.setText(bean.getProvider_name());
            tvStoreDes.setText(bean.getProvider_short_des());
            // Blank quality text shows the 暂无 placeholder instead.
            if (StrUtil.isNotBlank(bean.getProduct_quality())){
                tvQualityScore.setText(bean.getProduct_quality());
            }else{
                tvQualityScore.setText("暂无");
            }
            // Monthly sales show 暂无 both when blank and when exactly "0", so a store with no sales
            // looks the same as one with missing data; a value like "00" still prints as is.
            if (StrUtil.isNotBlank(bean.getMonthly_sales()) && !"0".equals(bean.getMonthly_sales())){
                tvMonthSale.setText(bean.getMonthly_sales());
            }else{
                tvMonthSale.setText("暂无");
            }
        }
    }
}
