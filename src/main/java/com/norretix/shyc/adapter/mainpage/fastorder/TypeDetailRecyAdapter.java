/*
 * Shows a RecyclerView list of quote entries. Each QuoteListBean.ResultBean gets one row with a
 * numbered specification label, price, size, unit and an editable quantity, and quantity changes
 * are forwarded to a NumChangeListener. setMsgs replaces the list and redraws. Each bind fills the
 * row and reattaches the keyboard handler, while the minus and plus click handlers are set once in
 * the holder constructor. All three inputs are gated on CommonUtil.checkLogin and report the new
 * quantity as a string with a row position, leaving the data update to the listener.
 */
package com.norretix.shyc.adapter.mainpage.fastorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.QuoteListBean;
import com.norretix.shyc.cart.listener.NumChangeListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class TypeDetailRecyAdapter extends RecyclerView.Adapter<TypeDetailRecyAdapter.MyViewHolder> {
    private Context                 mContext;
    private NumChangeListener       numChangeListener;
    private LayoutInflater          inflater;
    /**
     * bindTo reads this list by reference, so the listener can update an entry's num in place and
     * then notify to redraw.
     */
    private List<QuoteListBean.ResultBean> msgs;

    public TypeDetailRecyAdapter(Context context, NumChangeListener numChangeListener) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.numChangeListener = numChangeListener;
    }

    public void setMsgs(List<QuoteListBean.ResultBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.fast_order_detail_item, parent, false));

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
        // A holder marked non-recyclable is not put back into the recycled pool, so its quantity
        // field is not handed to another entry through that pool.
        holder.setIsRecyclable(false);
    }



    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView   tv;
        @BindView(R.id.tv_size)
        TextView   tvSize;
        @BindView(R.id.tv_price)
        TextView   tvPrice;
        @BindView(R.id.et_goods_num)
        EditText   etGoodsNum;
        @BindView(R.id.tv_product_unit)
        TextView   tvProductUnit;
        @BindView(R.id.img_minus)
        TextView   imgMinus;
        @BindView(R.id.img_plus)
        TextView   imgPlus;
        @BindView(R.id.ll)
        LinearLayout ll;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imgMinus.setOnClickListener(v -> {
                // Blank text counts as 0; with "3" a minus click sends "2".
                int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");

                // With a quantity of 0 nothing is sent, so this button never takes the quantity
                // below 0.
                if (CommonUtil.checkLogin(mContext)&&num>0) {
                    numChangeListener.minus(getLayoutPosition(), String.valueOf(num - 1));
                }
            });
            imgPlus.setOnClickListener(v -> {
                // The position comes from getLayoutPosition at click time; for example, "7" sends
                // "8".
                int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                if (CommonUtil.checkLogin(mContext)) {
                    numChangeListener.plus(getLayoutPosition(), String.valueOf(num + 1));
                }
            });
        }

        public void bindTo(int position) {
            // The label format receives the holder's layout position as its number.
            tv.setText(String.format(MainApplication.getAppResources().getString(R.string.product_standard),getLayoutPosition()));
            QuoteListBean.ResultBean resultBean=msgs.get(position);
            // The quote price format takes the price first and the price unit second.
            tvPrice.setText(String.format(MainApplication.getAppResources().getString(R.string.product_quote_price),resultBean.getPrice(),resultBean.getPrice_unit()));
            tvSize.setText(resultBean.getSpecifications());
            tvProductUnit.setText(resultBean.getUnit());
            // With a blank num, the field keeps whatever text it already shows.
            if (StrUtil.isNotBlank(resultBean.getNum())) {
                etGoodsNum.setText(resultBean.getNum());
            }
            ll.setOnClickListener(v -> {

            });
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView tv, int actionId, KeyEvent e) {
                    // Triggers on Send, Done or a hardware Enter key-down. Returning false lets
                    // the default editor handling continue.
                    if (actionId == EditorInfo.IME_ACTION_SEND | actionId == EditorInfo.IME_ACTION_DONE || (e != null && KeyEvent.KEYCODE_ENTER == e.getKeyCode() && e.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (CommonUtil.checkLogin(mContext)) {
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                // position + 1 equals the layout position the minus and plus
                                // buttons pass, the header taking position 0.
                                numChangeListener.plus(position+1, "0");
                            } else if (Integer.parseInt(resultBean.getMin_purchase_amount()) > Integer.parseInt(etGoodsNum.getText().toString().trim()) &&
                                    Integer.parseInt(etGoodsNum.getText().toString().trim()) != 0) {
                                // With a minimum of 5, typing 2 shows the toast and restores the
                                // bean's num, or "0" if it has none. Zero and values at or above
                                // the minimum pass through.
                                ToastUtil.showShort("不得小于最小起订量!");
                                etGoodsNum.setText(StrUtil.isNotBlank(resultBean.getNum()) ? resultBean.getNum() : "0");
                            } else {
                                // Accepted text is sent with the same shifted position used for
                                // blank input, whether it raises or lowers the quantity.
                                numChangeListener.plus(position+1, etGoodsNum.getText().toString().trim());
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }
}
