/*
 * Supplies rows for a store list. createHolder inflates store_second_list_item into a ViewHolder,
 * whose constructor binds its view fields through ButterKnife. bindHolder hands the row position
 * to the holder, which reads the bean at that index and fills the row. Quality and monthly sales
 * fall back to a fixed placeholder text when they have nothing to show.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.content.Context;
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

public class StoreSecondAdapter extends BaseRecyAdapter<StoreSecondAdapter.ViewHolder, ClassifyStoreListBean.PageListBean> {

    public StoreSecondAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindHolder(ViewHolder holder, int posistion) {
        // All binding work is done by the holder, which fetches the bean itself by position.
        holder.bindTo(posistion);
    }

    @Override
    public ViewHolder createHolder(ViewGroup parent, int i) {
        // Passing false gives the row the parent's layout parameters without attaching it here.
        return new ViewHolder(getInflater().inflate(R.layout.store_second_list_item, parent, false));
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindTo(int posistion) {
            // data is the shared item list, not declared in this class; the position must index
            // into it.
            ClassifyStoreListBean.PageListBean bean = data.get(posistion);
            CommonUtil.loadFromWebWithRoundAndRes(img, bean.getProvider_avatar(), 10, R.mipmap.store_default);
            tvStoreName.setText(bean.getProvider_name());
            tvStoreDes.setText(bean.getProvider_short_des());

            // A blank or missing quality shows the placeholder instead of an empty field.
            if (StrUtil.isNotBlank(bean.getProduct_quality())) {
                tvQualityScore.setText(bean.getProduct_quality());
            } else {
                tvQualityScore.setText("暂无");
            }

            // A monthly sales value of exactly "0" is treated like blank. For example, "0" shows
            // the placeholder and "12" shows 12, while "00" would be shown as it stands.
            if (StrUtil.isNotBlank(bean.getMonthly_sales()) && !"0".equals(bean.getMonthly_sales())) {
                tvMonthSale.setText(bean.getMonthly_sales());
            } else {
                tvMonthSale.setText("暂无");
            }
        }
    }
}
