/*
 * Lists a flat cart in a RecyclerView in which each entry is drawn as a delivery-date row, a store
 * header or a product row, chosen by which of its fields are set. onCreateViewHolder inflates the
 * layout for the type getItemViewType picks, and onBindViewHolder fills it and attaches listeners.
 * Quantity edits, selection and deletion are only reported to the CartNumChangeListenerNew with
 * the row position; the adapter changes no data itself, so the listener must update msgs and
 * refresh the list.
 */
package com.norretix.shyc.adapter.cart_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.cart.listener.CartNumChangeListenerNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class CartNewRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * View-type codes: TYPE0 is the date row, TYPE1 the store header and TYPE2 the product row;
	 * only their being distinct matters.
	 */
	private final int TYPE1 = 0;
	private final int TYPE2 = 1;
	private final int TYPE0 = 2;

	/**
	 * Entries in display order; null until setMsgs is called.
	 */
	private List<CartBean.AllBean.ProcudtListBean> msgs;
	private Context mContext;
	private LayoutInflater inflater;
	private CartNumChangeListenerNew numChangeListener;

	public CartNewRecyAdapter(Context mContext, CartNumChangeListenerNew numChangeListener) {
		this.mContext = mContext;
		this.numChangeListener = numChangeListener;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Stores the given list itself and redraws every row.
	 */
	public void setMsgs(List<CartBean.AllBean.ProcudtListBean> msgs) {
		this.msgs = msgs;
		notifyDataSetChanged();
	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
		// TYPE2, like any unknown type, falls to the product layout in the last branch.
		if (viewType == TYPE0) {
			return new MyViewHolder(inflater.inflate(R.layout.cart_day_item,parent,false));
		}else if (viewType == TYPE1) {
			return new ViewHolder1(inflater.inflate(R.layout.cart_list_store,parent,false));
		}else {
			return new ViewHolder2(inflater.inflate(R.layout.cart_list_product_new,parent,false));
		}
	}

	// Date rows, then store header rows, otherwise product rows
	@Override
	public int getItemViewType(int position) {
		if (msgs.get(position).getDate() != null){
			return TYPE0;
		}else if (msgs.get(position).getChanel_index() != null){
			return TYPE1;
		}else {
			return TYPE2;
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// position is final and captured by every listener below, so callbacks report the index
		// the row had when it was last bound.
		final CartBean.AllBean.ProcudtListBean cartBean = msgs.get(position);
		if (holder instanceof ViewHolder2){
			((ViewHolder2) holder).ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			((ViewHolder2) holder).etGoodsNum.setText(StrUtil.isNotBlank(cartBean.getCount()) ? cartBean.getCount() : "0");
			((ViewHolder2) holder).etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Commits on the send or done action, or on Enter, counting only its key-down
					// event so one press commits once.
					if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
						// An empty field is committed as 0 without parsing.
						if (StrUtil.isBlank(((ViewHolder2) holder).etGoodsNum.getText().toString().trim())) {
							numChangeListener.plus(position,"0",true);
						}else   if (Integer.parseInt(cartBean.getMin_purchase_amount()) > Integer.parseInt(((ViewHolder2) holder).etGoodsNum.getText().toString().trim()) && Integer.parseInt(((ViewHolder2) holder).etGoodsNum.getText().toString().trim())!=0){
							ToastUtil.showShort("不得小于最小起订量!");
							((ViewHolder2) holder).etGoodsNum.setText(StrUtil.isNotBlank(cartBean.getCount()) ? cartBean.getCount() : "0");
						}else {
							numChangeListener.plus(position, ((ViewHolder2) holder).etGoodsNum.getText().toString().trim(), true);
						}
					}
					// Returning false leaves the action unconsumed, so the editor's default
					// handling still runs.
					return false;
				}
			});
			((ViewHolder2) holder).imgMinus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CommonUtil.checkLogin(mContext)) {
						// Blank reads as 0; a shown count of 3 sends 2 to minus, 0 sends 0, and a
						// negative count sends nothing.
						int count = Integer.parseInt(StrUtil.isNotBlank(((ViewHolder2) holder).etGoodsNum.getText().toString())? ((ViewHolder2) holder).etGoodsNum.getText().toString():"0");
						if (count > 0) {
							count--;
							numChangeListener.minus(position, String.valueOf(count));
						}else if (count == 0){
							numChangeListener.minus(position, "0");
						}
					}
				}
			});
			((ViewHolder2) holder).imgPlus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CommonUtil.checkLogin(mContext)) {
						// Blank reads as 0 here too, so a first tap sends 1; a count of 4 sends 5.
						int count = Integer.parseInt(StrUtil.isNotBlank(((ViewHolder2) holder).etGoodsNum.getText().toString())? ((ViewHolder2) holder).etGoodsNum.getText().toString():"0");
						count++;
						numChangeListener.plus(position, String.valueOf(count), true);
					}
				}
			});

			((ViewHolder2)holder).cbStore.setChecked(cartBean.isChecked());
			((ViewHolder2)holder).cbStore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reports the box's state after the click toggled it; the bean keeps its bound
					// value until the listener changes it and the rows are redrawn, and each bind
					// restores the box from the bean.
					numChangeListener.onChildItemSelected(position, ((CheckBox) v).isChecked());
				}
			});
			((ViewHolder2)holder).tvProductName.setText(cartBean.getProduct_name());
			// Blank specifications clear the text so a recycled row shows no earlier value.
			if (StrUtil.isNotBlank(cartBean.getSpecifications())) {
				((ViewHolder2) holder).tvStandard.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_guige), cartBean.getSpecifications()
				));
			}else {
				((ViewHolder2) holder).tvStandard.setText("");
			}
			// With a price, for example 12.5 per kg, the row shows ¥12.5 and /kg; without one it
			// shows a no-quote label and clears the unit.
			if (StrUtil.isNotBlank(cartBean.getPrice())){
				((ViewHolder2) holder).tvPrice.setText("¥" + cartBean.getPrice());
				((ViewHolder2) holder).tvPriceUnit.setText("/"+cartBean.getPrice_unit());
			}else{
				((ViewHolder2) holder).tvPrice.setText("暂无报价");
				((ViewHolder2) holder).tvPriceUnit.setText("");
			}
			((ViewHolder2)holder).btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					numChangeListener.onDeleteItemClick(position);
				}
			});
			((ViewHolder2) holder).tvProductUnit.setText(cartBean.getUnit());
			CommonUtil.loadFromWeb(((ViewHolder2)holder).productImg, cartBean.getPic_url());
			// This product ends a group when it is the last entry or the next entry is a date row
			// or has a title name; then the divider hides and the blank spacer shows. The
			// last-index test comes first so position + 1 stays in range.
			if(position == msgs.size() - 1){
				((ViewHolder2)holder).view.setVisibility(View.GONE);
				((ViewHolder2)holder).viewBlank.setVisibility(View.VISIBLE);
			}else if (msgs.get(position + 1).getDate() != null || msgs.get(position + 1).getTitle_name() != null){
				((ViewHolder2)holder).view.setVisibility(View.GONE);
				((ViewHolder2)holder).viewBlank.setVisibility(View.VISIBLE);
			}else{
				((ViewHolder2)holder).view.setVisibility(View.VISIBLE);
				((ViewHolder2)holder).viewBlank.setVisibility(View.GONE);
			}
		}else if(holder instanceof ViewHolder1){
			((ViewHolder1)holder).cbStore.setChecked(cartBean.isChecked());
			((ViewHolder1)holder).cbStore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					numChangeListener.onParentItemSelected(position, ((CheckBox) v).isChecked());
				}
			});
			// Channel index "1" and "2" each pick their own icon; any other value gets the third.
			if ("1".equals(cartBean.getChanel_index())){
				((ViewHolder1)holder).imgStore.setImageResource(R.mipmap.chaozhi);
			}else if ("2".equals(cartBean.getChanel_index())){
				((ViewHolder1)holder).imgStore.setImageResource(R.mipmap.vegetables);
			}else {
				((ViewHolder1)holder).imgStore.setImageResource(R.mipmap.gong);
			}
			((ViewHolder1)holder).tvStoreName.setText(cartBean.getTitle_name());
		}else {
			((MyViewHolder)holder).cbDate.setChecked(cartBean.isChecked());
			((MyViewHolder)holder).cbDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					numChangeListener.onClassSelected(position, ((CheckBox) v).isChecked());
				}
			});
			((MyViewHolder)holder).tvDate.setText("送货日期："+ CommonUtil.changeDateToYD(cartBean.getDate())+"  "+CommonUtil.getWeek(cartBean.getDate()));
		}
	}


	@Override
	public int getItemCount() {
		// Zero before setMsgs supplies a list.
		return msgs == null ? 0 : msgs.size();
	}

	/**
	 * Each holder's annotated fields are filled by ButterKnife.bind from the row view given to its
	 * constructor.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.cb_date)
		CheckBox cbDate;

		MyViewHolder(View view){
			super(view);
			ButterKnife.bind(this, view);
		}

	}

	class ViewHolder1 extends RecyclerView.ViewHolder{

		@BindView(R.id.tv_store_name)
		TextView tvStoreName;
		@BindView(R.id.cb_store)
		CheckBox cbStore;
		@BindView(R.id.img_store)
		ImageView imgStore;
		public ViewHolder1(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	class ViewHolder2 extends RecyclerView.ViewHolder {
		@BindView(R.id.cb_store)
		CheckBox cbStore;
		@BindView(R.id.product_img)
		ImageView productImg;
		@BindView(R.id.tv_product_name)
		TextView tvProductName;
		@BindView(R.id.tv_standard)
		TextView tvStandard;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.tv_price_unit)
		TextView tvPriceUnit;
		@BindView(R.id.et_goods_num)
		EditText etGoodsNum;
		@BindView(R.id.tv_product_unit)
		TextView tvProductUnit;
		@BindView(R.id.img_minus)
		TextView imgMinus;
		@BindView(R.id.img_plus)
		TextView imgPlus;
		@BindView(R.id.btn_delete)
		Button btnDelete;
		@BindView(R.id.view)
		View view;
		@BindView(R.id.ll)
		LinearLayout ll;
		@BindView(R.id.view_blank)
		View viewBlank;


		public ViewHolder2(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
