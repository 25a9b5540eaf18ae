/*
 * Lists DateBean entries in a ListView. Each row shows the date as formatted by
 * CommonUtil.changeDateToYD, followed by its weekday from CommonUtil.getWeek. The list is set only
 * through the constructor, and the adapter keeps that reference.
 */
package com.norretix.shyc.adapter.mainpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class DateChooseListAdapter
  extends BaseAdapter
{
  List<DateBean> typeList;
  
  public DateChooseListAdapter(List<DateBean> typeList)
  {
    this.typeList = typeList;
  }
  
  public int getCount()
  {
    // A null list reports zero rows, which keeps getView from reaching the unguarded typeList.get.
    return typeList == null ? 0 : typeList.size();
  }
  
  public Object getItem(int position)
  {
    return typeList == null ? null : typeList.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder = null;
    if (convertView == null)
    {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.date_choose_dialog_item, null);
      holder.tvItem = ((TextView)convertView.findViewById(R.id.tv));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    DateBean date = typeList.get(position);
    if (date != null) {
      // The two parts are joined with four spaces. A null entry skips setText, so the row keeps
      // whatever text its view already had.
      holder.tvItem.setText(CommonUtil.changeDateToYD(date.getDate()) + "    " + CommonUtil.getWeek(date.getDate()));
    }
    return convertView;
  }
  
  class ViewHolder
  {
    TextView tvItem;
    
    ViewHolder() {}
  }
}
