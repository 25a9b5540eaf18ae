/*
 * Lists QuoteListBean.ResultBean products with image, name, specification, price, units, minimum
 * purchase amount and an editable quantity. The minus and plus buttons, and the keyboard's send,
 * done or enter on the quantity field, each work out a new quantity string. They pass it with the
 * row position to the SearchResultListener. The adapter never writes that quantity into the bean,
 * so the number shown after a rebind comes from msg.getNum(). Every quantity change first passes
 * CommonUtil.checkLogin(mContext).
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.QuoteListBean;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class PrivilegeRecyAdapter extends RecyclerView.Adapter<PrivilegeRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<QuoteListBean.ResultBean> msgs;
    private SearchResultListener numChangeListener;

    public PrivilegeRecyAdapter(Context context, SearchResultListener numChangeListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.numChangeListener = numChangeListener;
    }

    public void setMsgs(List<QuoteListBean.ResultBean> list) {
        this.msgs = list;
        notifyDataSetChanged();
    }

    @Override
    public PrivilegeRecyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrivilegeRecyAdapter.MyViewHolder myHolder = new PrivilegeRecyAdapter.MyViewHolder(inflater.inflate(R.layout.super_single_product_item, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.tv_min_numb)
        TextView mTvMinNumb;
        @BindView(R.id.img_minus)
        TextView imgMinus;
        @BindView(R.id.img_plus)
        TextView imgPlus;
        @BindView(R.id.et_goods_num)
        EditText etGoodsNum;
        @BindView(R.id.ll)
        LinearLayout ll;


        /**
         * The button listeners are set once per holder. They read the row through
         * getLayoutPosition when clicked, so they stay correct as the holder is rebound.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgMinus.setOnClickListener((v) -> {
                if (CommonUtil.checkLogin(mContext)) {
                    // A blank field counts as 0. For example, "3" sends minus with "2", while 0
                    // sends nothing, so this button cannot push the count below zero.
                    int orderNum = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    if (orderNum > 0) {
                        numChangeListener.minus(getLayoutPosition(), String.valueOf(--orderNum));
                    }
                }
            });

            imgPlus.setOnClickListener((v) -> {
                if (CommonUtil.checkLogin(mContext)) {
                    // Plus does not check the minimum purchase amount. A blank field sends "1",
                    // and "3" sends "4".
                    int orderNum = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    numChangeListener.plus(getLayoutPosition(), String.valueOf(++orderNum));
                }
            });


        }

        /**
         * position must be a valid index into msgs. Everything shown is read from that bean.
         */
        public void bindTo(int position) {
            QuoteListBean.ResultBean msg = msgs.get(position);
            CommonUtil.loadFromWeb(imgProduct, msg.getPic_url());
            tvName.setText(msg.getProduct_name());
            tvDescribe.setText(msg.getSpecifications());
            tvPrice.setText("¥" + msg.getPrice());
            tvPriceUnit.setText("/" + msg.getPrice_unit());
            tvProductUnit.setText(msg.getUnit());
            // The minimum amount and unit are joined with no separator. For example, "5" and "kg"
            // display as "5kg".
            mTvMinNumb.setText(msg.getMin_purchase_amount() + msg.getUnit());

            // A blank stored quantity leaves the field empty instead of showing 0.
            etGoodsNum.setText(StrUtil.isNotBlank(msg.getNum()) ? msg.getNum() : "");

            ll.setOnClickListener(v -> {

            });

            // The editor listener is replaced on every bind. It captures this bind's position and
            // msg rather than reading the layout position at action time.
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // This accepts the IME send or done actions, or a hardware enter key on
                    // key-down. For IME actions, event may be null, hence the null check.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                        if (CommonUtil.checkLogin(mContext)) {
                            // Clearing the field and confirming sends "0" through plus.
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                numChangeListener.plus(position, "0");
                            } else {
                                // A typed value is accepted when it is at least the minimum or
                                // exactly 0. With a minimum of 5: "7" and "0" are sent, while "3"
                                // is refused.
                                if (Integer.parseInt(msg.getMin_purchase_amount()) <= Integer.parseInt(etGoodsNum.getText().toString().trim())|| Integer.parseInt(etGoodsNum.getText().toString().trim()) == 0 ) {
                                    numChangeListener.plus(position, etGoodsNum.getText().toString().trim());
                                } else {
                                    // The toast tells the user the amount is below the minimum
                                    // order quantity. The field then reverts to the bean's stored
                                    // quantity, or "0" if that is blank.
                                    ToastUtil.showShort("不得小于最小起订量!");
                                    etGoodsNum.setText(StrUtil.isNotBlank(msg.getNum()) ? msg.getNum() : "0");
                                }
                            }
                        }
                    }
                    // Returning false reports the action as not consumed, so the system's default
                    // handling of the key or IME action still runs.
                    return false;
                }
            });


        }
    }
}
