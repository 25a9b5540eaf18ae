/*
 * Shows one row per CartBeanUse entry, each a delivery-date header with a checkbox, using a single
 * view type. setMsgs supplies the list, and each new holder is inflated from the date layout.
 * Binding is handed to the holder's bindTo, which fills the row and forwards checkbox clicks to
 * the CartNumChangeListener.
 */
package com.norretix.shyc.adapter.cart_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.cart_new.CartBeanUse;
import com.norretix.shyc.cart.listener.CartNumChangeListener;
import com.norretix.shyc.layout.XListView;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class CartRecyclerAdapter extends RecyclerView.Adapter<CartRecyclerAdapter.MyViewHolder> {
	private List<CartBeanUse> msgs;
	private Context mContext;
	private LayoutInflater inflater;
	private CartNumChangeListener numChangeListener;

	public CartRecyclerAdapter(Context mContext, CartNumChangeListener numChangeListener) {
		this.mContext = mContext;
		this.numChangeListener = numChangeListener;
		inflater = LayoutInflater.from(mContext);
	}

	public void setMsgs(List<CartBeanUse> msgs) {
		this.msgs = msgs;
		notifyDataSetChanged();
	}

	@Override
	public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
		return new MyViewHolder(inflater.inflate(R.layout.cart_day_item, parent, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.bindTo(position);
	}

	/**
	 * Delegates to the superclass, which calls the two-argument onBindViewHolder, so payloads
	 * never lead to a partial update.
	 */
	@Override
	public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
		super.onBindViewHolder(holder, position, payloads);
	}

	@Override
	public int getItemCount() {
		// Zero until setMsgs supplies a list.
		return msgs == null ? 0 : msgs.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.cb_date)
		CheckBox cbDate;
		@BindView(R.id.list_view)
		XListView listView;

		MyViewHolder(View view){
			super(view);
			ButterKnife.bind(this, view);
		}

		/**
		 * Checked state is taken from the entry on each bind, overwriting whatever a recycled
		 * holder showed.
		 */
		public void bindTo(int position) {
			CartBeanUse msg = msgs.get(position);
			cbDate.setChecked(msg.isChecked());
			cbDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time through getLayoutPosition rather than
					// taken from the bind-time argument.
					numChangeListener.onClassSelected(getLayoutPosition(),((CheckBox) v).isChecked());
				}
			});
			// The label and the date from changeDateToYD are joined with no separator.
			tvDate.setText("送货日期" + CommonUtil.changeDateToYD(msg.getDate()));
		}
	}
}
