/*
 * Shows one product's quotes from several stores in a RecyclerView, and turns taps and typed
 * quantities on each row into calls on a SearchResultListener. setMsgs replaces the backing list
 * and redraws everything; each row is inflated from one layout and filled by the holder's bindTo.
 * The minus, plus and store-area taps look up their row through getLayoutPosition at tap time,
 * while the keyboard handler set in bindTo keeps the position it was bound with. Each quantity
 * action first requires CommonUtil.checkLogin to pass, and new counts always reach the listener as
 * strings.
 */
package com.norretix.shyc.adapter.mainpage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.QuoteListBean;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class QuoteRecyAdapter extends RecyclerView.Adapter<QuoteRecyAdapter.MyViewHolder> {

    /**
     * Used for the login checks and to build the inflater once in the constructor.
     */
    private Context mContext;
    /**
     * Backing rows. Null until setMsgs is called, and getItemCount reports that as zero rows.
     */
    private List<QuoteListBean.ResultBean> msgs;
    private LayoutInflater inflater;

    /**
     * Receives minus, plus and toStore events, with the row position and either the new count or a
     * provider id.
     */
    private SearchResultListener numChangeListener;

    public QuoteRecyAdapter(Context context, SearchResultListener changeListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        numChangeListener = changeListener;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show only after another notify
     * call.
     */
    public void setMsgs(List<QuoteListBean.ResultBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public QuoteRecyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuoteRecyAdapter.MyViewHolder(inflater.inflate(R.layout.product_quote_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuoteRecyAdapter.MyViewHolder holder, int position) {
        holder.bindTo(position);
        // Marks the holder as not recyclable after binding, so RecyclerView will not reuse it for
        // a different row.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sale_volume)
        TextView tvSaleVolume;
        @BindView(R.id.tv_good_rate)
        TextView tvGoodRate;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.img_minus)
        TextView imgMinus;
        @BindView(R.id.et_goods_num)
        EditText etGoodsNum;
        @BindView(R.id.img_plus)
        TextView imgPlus;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_min_numb)
        TextView mTvMinNumb;//最低起订单位和数 100g
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl)
        RelativeLayout rl;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imgMinus.setOnClickListener(v -> {
                if (CommonUtil.checkLogin(mContext)) {
                    // An empty count field counts as 0. Nothing is sent once the count is 0; for
                    // example, text "3" sends minus(position, "2").
                    int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    if (num > 0) {
                        numChangeListener.minus(getLayoutPosition(), String.valueOf(num - 1));
                    }
                }
            });

            imgPlus.setOnClickListener(v -> {
                if (CommonUtil.checkLogin(mContext)) {
                    int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");

                    // The upper limit is the row's restrict_number parsed as an int. With count 4
                    // and limit 5, plus receives "5"; with count 5, the limit toast is shown and
                    // no call is made.
                    if (num < Integer.parseInt(msgs.get(getLayoutPosition()).getRestrict_number())) {
                        numChangeListener.plus(getLayoutPosition(), String.valueOf(num + 1));
                    } else {
                        ToastUtil.showShort("已达选购上限");
                    }
                }
            });

            // Tapping the store area passes the row's provider id to the listener.
            rl.setOnClickListener(v -> numChangeListener.toStore(msgs.get(getLayoutPosition()).getProvider_id()));
        }

        /**
         * The editor listener below captures position and bean, so it keeps acting on the row from
         * this bind.
         */
        public void bindTo(final int position) {
            QuoteListBean.ResultBean bean = msgs.get(position);
            tvStoreName.setText(bean.getProvider_name());
            // The score view and the good-rate view both show favourable_comment. The rate adds a
            // percent sign, and both fall back to placeholder text when the value is blank.
            if (StrUtil.isNotBlank(bean.getFavourable_comment()))
                mTvScore.setText(bean.getFavourable_comment());
            else
                mTvScore.setText("暂无");

            if (StrUtil.isNotBlank(bean.getMonthly_sales()))
                tvSaleVolume.setText(bean.getMonthly_sales());
            else
                tvSaleVolume.setText("暂无");
            if (StrUtil.isNotBlank(bean.getFavourable_comment()))
                tvGoodRate.setText(bean.getFavourable_comment() + "%");
            else
                tvGoodRate.setText("暂无");
            // The price text comes from a format resource that takes price and price unit as its
            // two arguments.
            tvPrice.setText(String.format(MainApplication.getAppResources().getString(R.string.product_quote_price), bean.getPrice(), bean.getPrice_unit()));
            tvProductUnit.setText(bean.getUnit());

            // The field is written only when the row has a count; otherwise it keeps the text it
            // already holds.
            if (StrUtil.isNotBlank(bean.getNum()))
                etGoodsNum.setText(bean.getNum());

            // Joins the minimum amount and the unit as strings; for example, "100" and "g" give
            // "100g".
            mTvMinNumb.setText(bean.getMin_purchase_amount() + bean.getUnit());

            ll.setOnClickListener(v -> {

            });

            // Handles send, done, or an Enter key-down. Returning false lets the editor carry on
            // with its default handling as well.
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (CommonUtil.checkLogin(mContext)) {
                            // Checks run in order: blank text sends "0"; a nonzero count below the
                            // minimum is refused and the field is restored to the row's count or
                            // "0"; a count above a non-blank restrict_number is refused the same
                            // way; anything else is sent. With minimum 10 and limit 50: 5 is
                            // refused, 0, 12 and 50 are sent, 60 is refused.
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                numChangeListener.plus(position, "0");
                            } else if (Integer.parseInt(bean.getMin_purchase_amount()) > Integer.parseInt(etGoodsNum.getText().toString().trim()) && Integer.parseInt(etGoodsNum.getText().toString().trim()) != 0) {
                                ToastUtil.showShort("不得小于最小起订量!");
                                etGoodsNum.setText(StrUtil.isNotBlank(bean.getNum()) ? bean.getNum() : "0");
                            } else if (StrUtil.isNotBlank(bean.getRestrict_number())
                                    && Integer.parseInt(etGoodsNum.getText().toString().trim()) > Integer.parseInt(bean.getRestrict_number())) {
                                ToastUtil.showShort("已达选购上限");
                                etGoodsNum.setText(StrUtil.isNotBlank(bean.getNum()) ? bean.getNum() : "0");
                            } else {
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
