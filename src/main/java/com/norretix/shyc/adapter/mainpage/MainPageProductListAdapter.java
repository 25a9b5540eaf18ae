/*
 * Adapts a list of product-name strings to a ListView with one TextView row per name, recycling
 * rows through a ViewHolder kept in the view tag. setTypeList swaps the list reference and calls
 * notifyDataSetChanged. Until it is called, the list is null and the count is zero.
 */
package com.norretix.shyc.adapter.mainpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;

import java.util.List;

public class MainPageProductListAdapter
  extends BaseAdapter
{
  /**
   * Stored from the constructor, but getView inflates rows from the application context instead.
   */
  Context context;
  List<String> typeList;
  
  public MainPageProductListAdapter(Context context)
  {
    this.context = context;
  }
  
  public void setTypeList(List<String> typeList)
  {
    this.typeList = typeList;
    notifyDataSetChanged();
  }
  
  public int getCount()
  {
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
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder = null;
    if (convertView == null)
    {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.main_product_list_item, null);
      holder.tvItem = ((TextView)convertView.findViewById(R.id.tv));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    String product_name = typeList.get(position);
    // A null name skips setText, so the row keeps the text its recycled view already showed.
    if (product_name != null) {
      holder.tvItem.setText(product_name);
    }
    return convertView;
  }
  
  class ViewHolder
  {
    TextView tvItem;
    
    ViewHolder() {}
  }
}
