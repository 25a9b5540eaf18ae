/*
 * Renders attribute options as text chips. onBindViewHolder picks one of three looks from each
 * option's isSelect and isCanSelect flags. A tap hands the holder's live position to the single
 * OnItemClickListener, which is read at click time, so it can be set or replaced after binding.
 * The adapter keeps the caller's list itself, not a copy, so flag changes made to that list show
 * once the adapter is notified.
 */
package com.norretix.shyc.new_version.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.new_version.model.CommodityAttr;

import java.util.List;

/**
 * The option chips of one attribute group (a cell of a three-column grid). A selected option is
 * red on a red outline, an option that cannot be chosen now is light grey, the rest dark grey.
 * Every tap is reported with its position; the listener decides what it changes.
 */
public class CommodityAttrDetailAdapter extends RecyclerView.Adapter<CommodityAttrDetailAdapter.MyViewHolder> {
    private Context context;
    private List<CommodityAttr.VarAttr.VarietiesAttr> beanList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public CommodityAttrDetailAdapter(Context context, List<CommodityAttr.VarAttr.VarietiesAttr> beanList) {
        this.context = context;
        this.beanList = beanList;
        // The inflater is made once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    /**
     * May be null; taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_commodity_attr_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CommodityAttr.VarAttr.VarietiesAttr attr = beanList.get(position);
        holder.tv_attr.setText(attr.getAttr_val_code_name());
        // Selection is tested first, so an option that is both selected and flagged not selectable
        // still shows red.
        if (attr.isSelect()) {
            holder.tv_attr.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.bg_attr_selected_1));
            holder.tv_attr.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
        } else if (!attr.isCanSelect()) {
            holder.tv_attr.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.bg_attr_gray_1));
            holder.tv_attr.setTextColor(MainApplication.getAppResources().getColor(R.color.black_d7d6d6));
        } else {
            holder.tv_attr.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.bg_attr_gray_1));
            holder.tv_attr.setTextColor(MainApplication.getAppResources().getColor(R.color.black_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position, in case rows moved since this bind.
                int pos = holder.getAdapterPosition();
                // NO_POSITION comes when the row was removed, or the data changed and no layout
                // has run yet; such taps are dropped.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.itemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return beanList == null ? 0 : beanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_attr;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_attr = (TextView) itemView.findViewById(R.id.tv_attr);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
