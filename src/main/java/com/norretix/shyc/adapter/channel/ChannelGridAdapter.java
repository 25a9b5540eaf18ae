/*
 * Each cell binds the channel at its position, reusing a cached holder for recycled cells, and
 * shows its name on a grey background. The list is kept as passed, so the grid follows the
 * caller's changes to it after notifyDataSetChanged.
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
import com.norretix.shyc.bean.mainpage.ChannelBean;

import java.util.List;

/**
 * Grid of home page channels, one grey cell with the channel name per entry (same cell as
 * ChannelChildGridAdapter).
 */
public class ChannelGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChannelBean> channelList;

    public ChannelGridAdapter(Context context, List<ChannelBean> list) {
        this.mContext = context;
        this.channelList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows nothing instead of failing.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for a null list, matching the count of zero.
        return channelList == null ? null : channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated once and its views are cached in the tag, so recycled cells skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_channel_child_item, parent, false);
            holder = new ViewHolder();
            holder.tv_channel = (TextView) convertView.findViewById(R.id.tv_channel);
            holder.rel_contain = (RelativeLayout) convertView.findViewById(R.id.rel_contain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check: getCount is 0 for a null list, so getView is not reached then.
        holder.tv_channel.setText(channelList.get(position).getName());
        // Colour and background are reapplied on each bind, so a recycled cell always ends up in
        // the grey style.
        holder.tv_channel.setTextColor(mContext.getResources().getColor(R.color.black_666666));
        holder.rel_contain.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_10));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rel_contain;
        TextView tv_channel;
    }
}
