/*
 * Shows one RecyclerView row per ProductStandardListBean.ResultBean: a numbered title, the
 * specification, the provider and a price range. onBindViewHolder passes the position to the
 * holder's bindTo, which reads the outer msgs list directly. setMsgs replaces that list and
 * refreshes; until it is called, the count is zero.
 */
package com.norretix.shyc.adapter.mainpage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.ProductStandardListBean;

import java.util.List;

public class ProductStandardRecyAdapter extends RecyclerView.Adapter<ProductStandardRecyAdapter.MyViewHolder>
{
  private Context mContext;
  private List<ProductStandardListBean.ResultBean> msgs;
  private LayoutInflater inflater;
  
  class MyViewHolder extends RecyclerView.ViewHolder
  {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_producter_num)
    TextView tvProducterNum;
    @BindView(R.id.ll_go_another_price)
    LinearLayout llGoAnotherPrice;
    
    MyViewHolder(View itemView)
    {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    
    /**
     * Relies on msgs being non-null, which holds whenever the RecyclerView binds a row, since
     * getItemCount returns zero otherwise.
     */
    public void bindTo(int position)
    {
      ProductStandardListBean.ResultBean s = msgs.get(position);
      tvSize.setText(s.getSpecifications());
      // The title number is getLayoutPosition() plus one, not the position argument, so the first
      // row is formatted with 1 and the second with 2.
      tv.setText(String.format(MainApplication.getAppResources().getString(R.string.product_standard), new Object[] { Integer.valueOf(getLayoutPosition() + 1) }));
      tvProducterNum.setText(s.getProvider());
      // The price format receives four values in this order: minimum price, unit, maximum price,
      // unit.
      tvPrice.setText(String.format(MainApplication.getAppResources().getString(R.string.product_standard_price), new Object[] { s.getPrice_min(), s.getPrice_unit(), s.getPrice_max(), s.getPrice_unit() }));
    }
  }
  
  public ProductStandardRecyAdapter(Context mContext)
  {
    this.mContext = mContext;
    inflater = LayoutInflater.from(this.mContext);
  }
  
  public void setMsgs(List<ProductStandardListBean.ResultBean> msgs)
  {
    this.msgs = msgs;
    notifyDataSetChanged();
  }
  
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new MyViewHolder(inflater.inflate(R.layout.product_standard_item, parent, false));
  }
  
  public void onBindViewHolder(MyViewHolder holder, int position)
  {
    holder.bindTo(position);
  }
  
  public int getItemCount()
  {
    return msgs == null ? 0 : msgs.size();
  }
}
