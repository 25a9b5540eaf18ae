/*
 * Supplies a grid with one cell per CommodityAreaBean and shows each entry's name. The entry whose
 * id equals the id given at construction gets red text on a red background, and every other entry
 * gets gray text on a gray background. The list and the selected id are fixed at construction.
 * Cells are recycled through a ViewHolder stored as the view's tag.
 */
package com.norretix.shyc.adapter.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityAreaBean;

import java.util.List;

public class ChannelChildGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<CommodityAreaBean> infoList;
    private String currentId;

    public ChannelChildGridAdapter(Context context, List<CommodityAreaBean> list, String id) {
        this.mContext = context;
        this.infoList = list;
        this.currentId = id;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid shows nothing and getView reads no items.
        return infoList == null ? 0 : infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList == null ? null : infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so the lookups by id run only
        // when a new cell is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_channel_child_item, parent, false);
            holder = new ViewHolder();
            holder.tv_channel = (TextView) convertView.findViewById(R.id.tv_channel);
            holder.rel_contain = (RelativeLayout) convertView.findViewById(R.id.rel_contain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_channel.setText(infoList.get(position).getName());

        // Both branches set the color and the background every time, because a recycled cell may
        // still carry the selected styling from its previous item. getId() must be non-null since
        // equals is called on it, while a null currentId simply leaves every cell unselected.
        if (infoList.get(position).getId().equals(this.currentId)) {
            holder.tv_channel.setTextColor(mContext.getResources().getColor(R.color.red_e72e36));
            holder.rel_contain.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_10));
        } else {
            holder.tv_channel.setTextColor(mContext.getResources().getColor(R.color.black_666666));
            holder.rel_contain.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_10));
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rel_contain;
        TextView tv_channel;
    }
}
