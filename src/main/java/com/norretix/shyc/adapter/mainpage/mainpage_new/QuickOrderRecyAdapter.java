/*
 * Shows FastOrderBean.PageListBean items in the same row layout as the other quote list, with
 * image, name, specification, unit price, units, minimum purchase amount and an editable quantity.
 * The minus and plus buttons and the quantity field's send, done or enter action each produce a
 * quantity string. That string goes to the SearchResultListener together with the row position.
 * The adapter does not store the new quantity itself; the shown value is reread from msg.getNum()
 * on the next bind. Each change is allowed only when CommonUtil.checkLogin(mContext) passes.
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
import com.norretix.shyc.bean.mainpage.mainpage_new.FastOrderBean;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class QuickOrderRecyAdapter extends RecyclerView.Adapter<QuickOrderRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<FastOrderBean.PageListBean> msgs;
    private SearchResultListener numChangeListener;

    public QuickOrderRecyAdapter(Context context, SearchResultListener numChangeListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.numChangeListener = numChangeListener;
    }

    /**
     * Keeps the given list reference and redraws all rows. Passing null shows an empty list, since
     * getItemCount returns 0 for null.
     */
    public void setMsgs(List<FastOrderBean.PageListBean> list) {
        this.msgs = list;
        notifyDataSetChanged();
    }

    @Override
    public QuickOrderRecyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuickOrderRecyAdapter.MyViewHolder myHolder = new QuickOrderRecyAdapter.MyViewHolder(inflater.inflate(R.layout.super_single_product_item, parent, false));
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
         * The minus and plus listeners are attached once per holder. They use getLayoutPosition at
         * click time, which follows the row the holder is currently bound to.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgMinus.setOnClickListener((v) -> {
                if (CommonUtil.checkLogin(mContext)) {
                    // An empty field is treated as 0. From "2", minus sends "1"; from 0, nothing
                    // is sent, so the quantity this button reports is never negative.
                    int orderNum = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    if (orderNum > 0) {
                        numChangeListener.minus(getLayoutPosition(), String.valueOf(--orderNum));
                    }
                }
            });

            imgPlus.setOnClickListener((v) -> {
                if (CommonUtil.checkLogin(mContext)) {
                    // Plus adds one without checking the minimum purchase amount. A blank field
                    // yields "1", and "9" yields "10".
                    int orderNum = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    numChangeListener.plus(getLayoutPosition(), String.valueOf(++orderNum));
                }
            });


        }

        /**
         * The index must lie within msgs. Name and price come from getName and getSingle_price.
         */
        public void bindTo(int position) {
            FastOrderBean.PageListBean msg = msgs.get(position);
            CommonUtil.loadFromWeb(imgProduct, msg.getPic_url());
            tvName.setText(msg.getName());
            tvDescribe.setText(msg.getSpecifications());

            tvPrice.setText("¥" + msg.getSingle_price());
            tvPriceUnit.setText("/" + msg.getPrice_unit());
            tvProductUnit.setText(msg.getUnit());
            // Amount and unit are joined directly. For example, "10" and "kg" read as "10kg".
            mTvMinNumb.setText(msg.getMin_purchase_amount() + msg.getUnit());

            // A blank stored quantity is shown as an empty field, not "0".
            if (StrUtil.isNotBlank(msg.getNum())) {
                etGoodsNum.setText(msg.getNum());
            } else {
                etGoodsNum.setText("");
            }

            // A new editor listener replaces the old one on each bind. Its position and msg are
            // fixed at bind time, unlike the button listeners.
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // This fires for the IME send or done action, or a hardware enter on key-down.
                    // event can be null for IME actions, so it is checked before use.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                        if (CommonUtil.checkLogin(mContext)) {
                            // A blank confirmed field is reported through plus as "0".
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                numChangeListener.plus(position, "0");
                            } else {
                                // The value passes if it is 0 or at least the minimum purchase
                                // amount. With a minimum of 3: "4" and "0" are sent, while "2" is
                                // rejected.
                                if (Integer.parseInt(msg.getMin_purchase_amount()) <= Integer.parseInt(etGoodsNum.getText().toString().trim())|| Integer.parseInt(etGoodsNum.getText().toString().trim()) == 0 ) {
                                    numChangeListener.plus(position, etGoodsNum.getText().toString().trim());
                                } else {
                                    // On rejection the user is told the amount is below the
                                    // minimum order quantity. The field is reset to the bean's
                                    // stored quantity, or "0" when that is blank.
                                    ToastUtil.showShort("不得小于最小起订量!");
                                    etGoodsNum.setText(StrUtil.isNotBlank(msg.getNum()) ? msg.getNum() : "0");
                                }
                            }
                        }
                    }
                    // Returning false leaves the action unconsumed, so the default IME or key
                    // handling still takes place.
                    return false;
                }
            });


        }
    }


}
