/*
 * Lists a commodity's variable attributes, one item_commodity_attr row per VarAttr. Each row holds
 * a nested 3-column grid of that attribute's options, drawn by CommodityAttrDetailAdapter. Tapping
 * an option toggles it, clears the attribute's other options and records on the VarAttr whether
 * one is now chosen. It then reports the change to an optional AttrSelectedChangedListener and
 * rebinds every row. All selection state lives in the model objects, and each rebind reads
 * hasSelect to hide or show the row's hint.
 */
package com.norretix.shyc.new_version.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityAttr;

import java.util.List;

public class CommodityAttrAdapter extends RecyclerView.Adapter<CommodityAttrAdapter.MyViewHolder> {
    private Context context;
    /**
     * Shared model list; the click handler changes selection flags on its objects in place.
     */
    private List<CommodityAttr.VarAttr> beanList;
    private LayoutInflater inflater;
    private AttrSelectedChangedListener attrSelectedChangedListener;


    public CommodityAttrAdapter(Context context, List<CommodityAttr.VarAttr> beanList) {
        this.context = context;
        this.beanList = beanList;
        inflater = LayoutInflater.from(context);
    }

    public void setAttrSelectedChangedListener(AttrSelectedChangedListener attrSelectedChangedListener) {
        this.attrSelectedChangedListener = attrSelectedChangedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_commodity_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int parentPosition) {
        final CommodityAttr.VarAttr varAttr = beanList.get(parentPosition);
        holder.tv_name.setText(varAttr.getName());
        // The hint reads "请选择" plus the attribute name and is hidden once the attribute has a
        // selection.
        holder.tv_hint.setText("请选择" + varAttr.getName());
        holder.grid_attrDetail.setFocusableInTouchMode(false);
        if (varAttr.isHasSelect())
            holder.tv_hint.setVisibility(View.GONE);
        else
            holder.tv_hint.setVisibility(View.VISIBLE);
        // A new grid manager and detail adapter are built on every bind, both over the live
        // varietiesAttr list, so the grid shows whatever flags the click handler left.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 3);
        staggeredGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.grid_attrDetail.setLayoutManager(staggeredGridLayoutManager);
        final CommodityAttrDetailAdapter attrDetailAdapter = new CommodityAttrDetailAdapter(context, varAttr.getVarietiesAttr());
        holder.grid_attrDetail.setAdapter(attrDetailAdapter);
        attrDetailAdapter.setOnItemClickListener(new CommodityAttrDetailAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                CommodityAttr.VarAttr.VarietiesAttr varietiesAttr = varAttr.getVarietiesAttr().get(position);
                // Options marked as not selectable ignore taps, with no state change and no
                // callback.
                if (!varietiesAttr.isCanSelect()) {
                    return;
                }
                // Toggle first, then clear siblings by id. Example: with A selected, tapping B
                // leaves only B selected and hasSelect true. Tapping B again leaves nothing
                // selected and hasSelect false, so the hint returns.
                varietiesAttr.setSelect(!varietiesAttr.isSelect());
                // Inside this loop the name varAttr means each option and hides the outer
                // attribute; after the loop it refers to the attribute group again.
                for (CommodityAttr.VarAttr.VarietiesAttr varAttr : varAttr.getVarietiesAttr()) {
                    if (!varAttr.getId().equals(varietiesAttr.getId())) {
                        varAttr.setSelect(false);
                    }
                }
                varAttr.setHasSelect(varietiesAttr.isSelect());
                attrDetailAdapter.notifyDataSetChanged();
                // Sent after the model is updated, with the attribute's attr_id, this row's
                // position and the tapped option's position.
                if (attrSelectedChangedListener != null)
                    attrSelectedChangedListener.attrChanged(varAttr.getAttr_id(), parentPosition, position);
                //刷新外层数据
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per VarAttr in the shared list.
        return beanList.size();
    }


    /**
     * Fields are filled by ButterKnife in the constructor through the generated binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.grid_attrDetail)
        RecyclerView grid_attrDetail;
        @BindView(R.id.tv_hint)
        TextView tv_hint;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Told which attribute changed and at which row and option positions; the model already holds
     * the new selection when it is called.
     */
    public interface AttrSelectedChangedListener {
        void attrChanged(String attrId, int parentPosition, int childPosition);
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
