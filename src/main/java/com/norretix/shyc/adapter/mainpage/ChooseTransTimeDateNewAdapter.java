/*
 * Feeds a ListView of dispatch dates from DispatchTimeNewBean entries and marks the row whose
 * position equals index as selected. Callers move the selection with setIndex or swap the data
 * with setTypeList. Both call notifyDataSetChanged, so visible rows redraw. Rows are recycled
 * through a ViewHolder stored in each view's tag.
 */
package com.norretix.shyc.adapter.mainpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart_new.DispatchTimeNewBean;

import java.util.List;

public class ChooseTransTimeDateNewAdapter
  extends BaseAdapter
{
  private List<DispatchTimeNewBean> typeList;
  /**
   * Position of the selected row. The value -1 matches no position, so no row is highlighted.
   */
  private int index = -1;
  
  public ChooseTransTimeDateNewAdapter(List<DispatchTimeNewBean> typeList, int index)
  {
    this.typeList = typeList;
    this.index = index;
  }
  
  public void setIndex(int index)
  {
    this.index = index;
    notifyDataSetChanged();
  }
  
  public void setTypeList(List<DispatchTimeNewBean> typeList)
  {
    this.typeList = typeList;
    notifyDataSetChanged();
  }
  
  /**
   * Returns the live list reference that the adapter reads from.
   */
  public List<DispatchTimeNewBean> getTypeList()
  {
    return typeList;
  }
  
  public int getCount()
  {
    // A null list yields zero rows, so the list never asks getView for a position and getView can
    // index typeList without a null check.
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
      convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.choose_trans_time_date, null);
      holder.tvTime = ((TextView)convertView.findViewById(R.id.tv_time));
      holder.liner_contain = ((LinearLayout)convertView.findViewById(R.id.liner_contain));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    DispatchTimeNewBean date = typeList.get(position);
    if (date != null)
    {
      holder.tvTime.setText(date.getDispatch_date());
      // Both branches set the text and background colors, so a recycled row that was once selected
      // is repainted. For example, with index 2, row 2 gets red text on white and every other row
      // gets 666666 gray text on f5f5f5 gray.
      if (index == position)
      {
        holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
        holder.liner_contain.setBackgroundColor(MainApplication.getAppContext().getResources().getColor(R.color.white));
      }
      else
      {
        holder.tvTime.setTextColor(MainApplication.getAppResources().getColor(R.color.black_666666));
        holder.liner_contain.setBackgroundColor(MainApplication.getAppContext().getResources().getColor(R.color.gray_f5f5f5));
      }
    }
    return convertView;
  }
  
  class ViewHolder
  {
    TextView tvTime;
    LinearLayout liner_contain;
    
    ViewHolder() {}
  }
}
