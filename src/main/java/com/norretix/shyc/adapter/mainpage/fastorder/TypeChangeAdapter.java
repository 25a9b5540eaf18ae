/*
 * Lists plain strings for an AdapterView, one TextView row per entry. The list is fixed at
 * construction and has no setter, so the adapter always shows the list object it was given. Rows
 * are inflated from the application context, and their TextView is kept in a ViewHolder tag for
 * reuse.
 */
package com.norretix.shyc.adapter.mainpage.fastorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;

import java.util.List;

public class TypeChangeAdapter extends BaseAdapter {
    List<String> typeList;

    public TypeChangeAdapter(List<String> typeList) {
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        return typeList==null?0:typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList==null?null:typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            // Inflating with a null parent means the inflater does not apply the layout parameters
            // declared on the row's root element.
            convertView= LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.type_choose_list_item,null);
            holder.tvItem=convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        String type=typeList.get(position);
        // A null entry leaves a reused row showing the previous entry's text.
        if (type!=null){
            holder.tvItem.setText(type);
        }
        return convertView;
    }
    class ViewHolder{
        TextView tvItem;
    }
}
