/*
 * The filter grid reads each entry's specification text into a cell, caching the text view in the
 * cell's tag so recycled cells reuse it. The list is kept as passed and a null list shows no
 * cells.
 */
package com.norretix.shyc.adapter.mainpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.search.SearchProductStandardBean;

import java.util.List;

/**
 * Grid of product specifications for the search filter popup, one cell with the specification text
 * per entry.
 */
public class SearchStandardGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchProductStandardBean> list;

    public SearchStandardGridAdapter(Context context, List<SearchProductStandardBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for a null list, which has no positions anyway.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated against the parent without attaching, so the grid's layout params apply.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_standard_grid, parent, false);
            holder = new ViewHolder();
            holder.tv_standard = (TextView) convertView.findViewById(R.id.tv_standard);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only reached for positions under getCount, so the list is not null here.
        holder.tv_standard.setText(list.get(position).getSpecifications());
        return convertView;
    }

    class ViewHolder {
        TextView tv_standard;
    }
}
