/*
 * Lists subareas by name in an AdapterView and marks at most one row, chosen through setIndex.
 * Rows are reused through a ViewHolder stored in the view's tag.
 */
package com.norretix.shyc.new_version.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.SubareasBean;

import java.util.List;

public class SelectAreaAdapter extends BaseAdapter {
    private Context context;
    private List<SubareasBean> subareasBeans;
    /**
     * -1 matches no position, so no row is marked until setIndex is called.
     */
    private int index = -1;

    public SelectAreaAdapter(Context context, List<SubareasBean> subareasBeans) {
        this.context = context;
        this.subareasBeans = subareasBeans;
    }

    public void setIndex(int index) {
        this.index = index;
        // Refreshes every row so the mark moves from the old index to the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subareasBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the bean itself, while getItemId returns the position as the id.
        return subareasBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // Views are inflated and looked up only the first time; recycled views bring their holder
        // back through the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_area, null);
            holder.iv_addressIcon = (ImageView) view.findViewById(R.id.iv_addressIcon);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SubareasBean bean = subareasBeans.get(position);

        holder.tv_address.setText(bean.getName());
        // The chosen row (setIndex) shows the location mark; the others show none, as before.
        if (position == index) {
            holder.iv_addressIcon.setImageResource(R.mipmap.icon_red_location);
        } else {
            // Clearing the image matters on reuse, or a recycled row would still show the mark
            // drawn for the chosen one.
            holder.iv_addressIcon.setImageDrawable(null);
        }

        return view;
    }

    class ViewHolder {
        ImageView iv_addressIcon;
        TextView tv_address;
    }
}
