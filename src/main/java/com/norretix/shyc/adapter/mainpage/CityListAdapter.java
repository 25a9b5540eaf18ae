/*
 * Shows a RecyclerView list of city names and reports taps, by adapter position, to an
 * OnItemClickListener. The adapter owns its list: setBeanList replaces the contents and refreshes.
 * Each holder's TextView is bound through ButterKnife when the holder is created.
 */
package com.norretix.shyc.adapter.mainpage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.MyViewHolder>
{
  private List<CityBean> beanList;
  private LayoutInflater inflater;
  private Context mContext;
  private OnItemClickListener onItemClickListener;
  
  public interface OnItemClickListener
  {
    void itemClick(int position);
  }
  
  public CityListAdapter(Context context, OnItemClickListener onItemClickListener)
  {
    mContext = context;
    beanList = new ArrayList<>();
    inflater = LayoutInflater.from(context);
    this.onItemClickListener = onItemClickListener;
  }
  
  /**
   * Copies the given beans into the adapter's own list, so later changes to the caller's list are
   * not seen. A null argument throws from addAll.
   */
  public void setBeanList(List<CityBean> beans)
  {
    beanList.clear();
    beanList.addAll(beans);
    notifyDataSetChanged();
  }
  
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new MyViewHolder(inflater.inflate(R.layout.item_city_list, parent, false));
  }
  
  public void onBindViewHolder(MyViewHolder holder, final int position)
  {
    holder.tv_cityName.setText(beanList.get(position).getName());
    // The listener captures the position from this bind, so it reports the index the row had when
    // it was last bound. With a null listener, taps are ignored.
    holder.tv_cityName.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (onItemClickListener != null) {
          onItemClickListener.itemClick(position);
        }
      }
    });
  }
  
  public int getItemCount()
  {
    return beanList.size();
  }
  
  class MyViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.tv_cityName)
    TextView tv_cityName;
    
    public MyViewHolder(View itemView)
    {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
