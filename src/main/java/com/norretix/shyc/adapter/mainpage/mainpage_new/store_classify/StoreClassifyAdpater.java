/*
 * Lists ClassifyBean.PageListBean categories as text items on top of BaseRecyAdapter. createHolder
 * inflates classify_recy_item and bindHolder hands the position to the holder. The holder reads
 * the item from data and styles it by isChecked.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.base_adapter.BaseRecyAdapter;
import com.norretix.shyc.base.base_adapter.BaseViewHolder;
import com.norretix.shyc.bean.mainpage.mainpage_new.ClassifyBean;

public class StoreClassifyAdpater extends BaseRecyAdapter<StoreClassifyAdpater.ViewHolder, ClassifyBean.PageListBean> {
    public StoreClassifyAdpater(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindHolder(@NonNull ViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @NonNull
    @Override
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.classify_recy_item, parent, false));
    }

    class ViewHolder extends BaseViewHolder {

        private TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder; bindTo only updates it.
            textView = (TextView) itemView.findViewById(R.id.tv);

        }

        @Override
        public void bindTo(int position) {
            // The unselected look is applied first on every bind, so a reused view that last
            // showed a selected item loses the white text and red background.
            ClassifyBean.PageListBean pageListBean = data.get(position);
            textView.setText(pageListBean.getName());
            textView.setTextColor(MainApplication.getAppResources().
                    getColor(R.color.black_666666));
            textView.setBackgroundColor(MainApplication.getAppResources().
                    getColor(R.color.white));
            if (pageListBean.isChecked()) {//选中

                textView.setTextColor(MainApplication.getAppResources().
                        getColor(R.color.white));
                // setBackgroundResource replaces the plain white background color set above with
                // the shape_red_15 drawable.
                textView.setBackgroundResource(R.drawable.shape_red_15);
            }

        }
    }
}
