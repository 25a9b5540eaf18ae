/*
 * Shows a RecyclerView list of SuperSingleBean products in which each row has a quantity field
 * with minus and plus buttons. Every quantity change is reported to a SearchResultListener rather
 * than written into the bean. setMsgs swaps the whole list and redraws; rows are inflated in
 * onCreateViewHolder, their views bound through ButterKnife in the MyViewHolder constructor, and
 * filled per position in bindTo. Button clicks and the keyboard action on the quantity field all
 * pass CommonUtil.checkLogin first, then hand the listener a row position and the new quantity as
 * a string. The buttons never write the field themselves.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.fastorder.SuperSingleBean;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class SuperSingleRecyAdapter extends RecyclerView.Adapter<SuperSingleRecyAdapter.MyViewHolder> {
    private Context                 mContext;
    /**
     * Receives minus and plus calls carrying a row position and the requested quantity as a
     * decimal string.
     */
    private SearchResultListener    numChangeListener;
    private LayoutInflater          inflater;
    private List<SuperSingleBean> msgs;

    public SuperSingleRecyAdapter(Context context, SearchResultListener numChangeListener) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.numChangeListener = numChangeListener;
    }

    /**
     * Stores the list by reference and bindTo reads it at bind time, so the listener can edit an
     * entry in place and then notify to redraw that row.
     */
    public void setMsgs(List<SuperSingleBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.super_single_product_item, parent, false));

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
    }


    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }


    /**
     * The button listeners are attached once per holder and read getLayoutPosition at click time,
     * so they stay correct after the holder is rebound to another row. The editor listener, by
     * contrast, is replaced on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView  imgProduct;
        @BindView(R.id.tv_name)
        TextView   tvName;
        @BindView(R.id.tv_describe)
        TextView   tvDescribe;
        @BindView(R.id.tv_price)
        TextView   tvPrice;
        @BindView(R.id.tv_price_unit)
        TextView   tvPriceUnit;
        @BindView(R.id.tv_product_unit)
        TextView   tvProductUnit;
        @BindView(R.id.tv_min_numb)
        TextView   mTvMinNumb;
        @BindView(R.id.img_minus)
        TextView   imgMinus;
        @BindView(R.id.img_plus)
        TextView   imgPlus;
        @BindView(R.id.et_goods_num)
        EditText   etGoodsNum;
        @BindView(R.id.ll)
        LinearLayout ll;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imgMinus.setOnClickListener(v -> {
                if (CommonUtil.checkLogin(mContext)) {
                    // Blank text counts as 0; for example "3" gives 3 and a minus click sends "2".
                    // Text that is not an integer makes parseInt throw.
                    int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");

                    // At 0 the click does nothing, so quantities sent from this button never go
                    // below 0.
                    if (num > 0) {
                        numChangeListener.minus(getLayoutPosition(), String.valueOf(num - 1));

                    }
                }
            });
            imgPlus.setOnClickListener(v -> {
                if (CommonUtil.checkLogin(mContext)) {
                    int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    // There is no upper bound here: "5" sends "6".
                    numChangeListener.plus(getLayoutPosition(), String.valueOf(num + 1));
                }
            });
        }

        public void bindTo(int position) {
            // msgs is non-null here because getItemCount returns 0 while it is null.
            SuperSingleBean resultBean = msgs.get(position);
            CommonUtil.loadFromWeb(imgProduct, resultBean.getPic_url());
            tvName.setText(resultBean.getName());
            tvDescribe.setText(resultBean.getSpecifications());
            // Price and unit are joined as literal text; for example, 12.5 and "kg" show as
            // "¥12.5" and "/kg".
            tvPrice.setText("¥" + resultBean.getSingle_price());
            tvPriceUnit.setText("/" + resultBean.getPrice_unit());
            tvProductUnit.setText(resultBean.getUnit());
            // The minimum amount and the unit are joined with no separator, so "10" and "box" show
            // as "10box".
            mTvMinNumb.setText(resultBean.getMin_purchase_amount() + resultBean.getUnit());
            // A blank num clears the field.
            if (StrUtil.isNotBlank(resultBean.getNum())) {
                etGoodsNum.setText(resultBean.getNum());
            } else {
                etGoodsNum.setText("");
            }
            ll.setOnClickListener(v -> {

            });
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView tv, int actionId, KeyEvent e) {
                    // Reacts to the Send or Done IME action, or to a hardware Enter key. Enter is
                    // checked on ACTION_DOWN only, so one press sends once. Returning false keeps
                    // the editor's default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEND | actionId == EditorInfo.IME_ACTION_DONE || (e != null && KeyEvent.KEYCODE_ENTER == e.getKeyCode() && e.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (CommonUtil.checkLogin(mContext)) {
                            // Blank input is sent as "0", which the listener receives as a request
                            // to clear the quantity.
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                numChangeListener.plus(position, "0");
                            } else if (Integer.parseInt(resultBean.getMin_purchase_amount()) > Integer.parseInt(etGoodsNum.getText().toString().trim()) &&
                                    Integer.parseInt(etGoodsNum.getText().toString().trim()) != 0) {
                                // A nonzero amount below the bean's minimum is rejected. With a
                                // minimum of 10, typing 4 shows a toast and resets the field to
                                // the bean's current num, or "0" if it has none. Both 0 and
                                // anything at or above the minimum go through.
                                ToastUtil.showShort("不得小于最小起订量!");
                                etGoodsNum.setText(StrUtil.isNotBlank(resultBean.getNum()) ? resultBean.getNum() : "0");
                            } else {
                                // Accepted input always goes to plus, whether it raises or lowers
                                // the quantity. It uses the bound position, not the layout
                                // position the buttons read.
                                numChangeListener.plus(position, etGoodsNum.getText().toString().trim());
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }
}
