/*
 * Shows a RecyclerView list of groups, each row holding a name plus a flow of tag chips built from
 * that group's Info entries. onBindViewHolder builds a new TagAdapter and a new click listener for
 * each bound row, and both read one local list. Each chip is styled by its select flag and its
 * sku. A click on a chip that is not selected and whose sku is not 0 hands that sku to the
 * listener set through setOnItemClickListener; the adapter itself changes no selection.
 */
package com.norretix.shyc.new_version.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoAdapter extends RecyclerView.Adapter<GroupInfoAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows are read from this list by position; it must not be null, since getItemCount reads its
     * size.
     */
    private List<CommodityDetailBeanNew.GroupInfo> beanList;
    /**
     * Null until setOnItemClickListener is called; chip clicks then still run their checks but
     * report nothing.
     */
    private OnItemClickListener onItemClickListener;

    public GroupInfoAdapter(Context context, List<CommodityDetailBeanNew.GroupInfo> beanList) {
        this.context = context;
        this.beanList = beanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_group_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CommodityDetailBeanNew.GroupInfo groupInfo = beanList.get(position);

        holder.tv_name.setText(groupInfo.getName());

        // Shared by the tag adapter and the click listener, so a clicked position indexes the same
        // entries the chips were drawn from.
        final List<CommodityDetailBeanNew.GroupInfo.Info> infoList = new ArrayList<>();
        TagAdapter<CommodityDetailBeanNew.GroupInfo.Info> tagAdapter = new TagAdapter<CommodityDetailBeanNew.GroupInfo.Info>(infoList) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityDetailBeanNew.GroupInfo.Info infoBean) {
                View item = LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_info, holder.flowlayout, false);
                TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
                tv_name.setText(infoBean.getText());

                if (infoBean.isSelect()) {
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.bg_attr_selected_1));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_CD0000));
                } else {
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.bg_attr_gray_1));
                    tv_name.setTextColor(context.getResources().getColor(R.color.black_333333));
                }

                // Runs after the select check and overrides it: an entry with sku 0 is drawn with
                // the gray background and light text even when isSelect is true.
                if (infoBean.getSku() == 0) {
                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.bg_attr_gray_1));
                    tv_name.setTextColor(context.getResources().getColor(R.color.gray_cccccc));
                }

                return item;
            }
        };

        holder.flowlayout.setAdapter(tagAdapter);
        holder.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Chips with sku 0 or already selected are swallowed, returning true without
                // telling the listener. For example, an entry with sku 0 returns at once, while
                // one with sku 42 and isSelect false calls itemClick(42).
                CommodityDetailBeanNew.GroupInfo.Info infoBean = infoList.get(position);

                if (infoBean.getSku() == 0) {
                    return true;
                }
                if (infoBean.isSelect()) {
                    return true;
                }


                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(infoBean.getSku());
                }

                return true;
            }
        });
        holder.flowlayout.setAdapter(tagAdapter);
        // The list is filled only after it was handed to the TagAdapter, so notifyDataChanged is
        // what makes the layout draw this group's chips.
        infoList.addAll(groupInfo.getInfo());
        tagAdapter.notifyDataChanged();

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.flowlayout)
        TagFlowLayout flowlayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int sku);
    }
}
