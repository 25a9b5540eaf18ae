/*
 * Lists product search results, one row per SearchResultBean, and forwards quantity changes and
 * store taps to a SearchResultListener. setMsgs swaps in a new list and redraws it; each row is
 * inflated from one layout and filled by the holder's bindTo. Rows whose sales channel is "1" or
 * "2" show a channel name and icon instead of the provider, and ignore row taps; other rows open
 * the provider's store. The plus button has no upper limit here, and a typed quantity is checked
 * only against the minimum order amount, after CommonUtil.checkLogin passes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.search.SearchResultBean;
import com.norretix.shyc.cart.listener.SearchResultListener;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class SearchResultSortRecyAdapter extends RecyclerView.Adapter<SearchResultSortRecyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Backing rows. Null until setMsgs is called, and getItemCount reports that as zero rows.
     */
    private List<SearchResultBean> msgs;
    private LayoutInflater inflater;

    /**
     * Receives minus, plus and toStore events with a row position and either the new count or a
     * provider id.
     */
    private SearchResultListener numChangeListener;

    public SearchResultSortRecyAdapter(Context context, SearchResultListener changeListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        numChangeListener = changeListener;
    }

    /**
     * Stores the caller's list by reference and redraws every row, since no finer change
     * information is passed.
     */
    public void setMsgs(List<SearchResultBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public SearchResultSortRecyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultSortRecyAdapter.MyViewHolder(inflater.inflate(R.layout.search_result_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchResultSortRecyAdapter.MyViewHolder holder, int position) {
        holder.bindTo(position);
        // Marks the holder as not recyclable after binding, so RecyclerView will not reuse it for
        // another row.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_store)
        ImageView imgStore;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_sale_volume)
        TextView tvSaleVolume;
        @BindView(R.id.tv_good_rate)
        TextView tvGoodRate;
        @BindView(R.id.img_product_type)
        ImageView imgProductType;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.et_goods_num)
        EditText etGoodsNum;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.img_minus)
        TextView imgMinus;
        @BindView(R.id.img_plus)
        TextView imgPlus;
        @BindView(R.id.rl_store)
        RelativeLayout rlStore;
        @BindView(R.id.tv_min_numb)
        TextView mTvMinNumb;//最低起订单位和数 100g
        @BindView(R.id.ll)
        LinearLayout ll;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imgMinus.setOnClickListener(v -> {
                // Blank text counts as 0, and the field is parsed before the login check runs. For
                // example, "4" sends minus(position, "3"), and 0 sends nothing.
                int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                if (CommonUtil.checkLogin(mContext) && num > 0) {
                    numChangeListener.minus(getLayoutPosition(), String.valueOf(num - 1));
                }
            });

            imgPlus.setOnClickListener(v -> {
                // Always sends count + 1 once logged in, with no upper limit; for example, an
                // empty field sends "1".
                int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                if (CommonUtil.checkLogin(mContext)) {
                    numChangeListener.plus(getLayoutPosition(), String.valueOf(num + 1));
                }
            });

            // Channel "1" and "2" rows return early, so only rows tied to a provider open a store.
            itemView.setOnClickListener(view -> {
                if ("1".equals(msgs.get(getLayoutPosition()).getSales_channel()) || "2".equals(msgs.get(getLayoutPosition()).getSales_channel()))
                    return;
                numChangeListener.toStore(msgs.get(getLayoutPosition()).getProvider_id());
            });
        }

        public void bindTo(final int position) {
            SearchResultBean resultBean = msgs.get(position);
            // Joins the minimum amount and the unit as strings; for example, "100" and "g" give
            // "100g".
            mTvMinNumb.setText(resultBean.getMin_purchase_amount() + resultBean.getUnit());
            // The channel decides both the icon and the displayed name: channels "1" and "2" use
            // sales_name, any other value uses provider_name.
            if ("1".equals(resultBean.getSales_channel())) {
                imgStore.setImageResource(R.mipmap.chaozhi);
                tvStoreName.setText(resultBean.getSales_name());
            } else if ("2".equals(resultBean.getSales_channel())) {//蔬菜
                imgStore.setImageResource(R.mipmap.vegetables);
                tvStoreName.setText(resultBean.getSales_name());
            } else {
                tvStoreName.setText(resultBean.getProvider_name());
                imgStore.setImageResource(R.mipmap.store_icon);
            }
            // A standard product hides the type icon; any other value shows the scale icon in the
            // same view.
            if ("1".equals(resultBean.getIs_standard())) {//标品
                imgProductType.setVisibility(View.GONE);
            } else {//非标品
                imgProductType.setImageResource(R.mipmap.cheng);
            }
            // Blank sales and rating values show placeholder text; the rating gets a percent sign
            // appended.
            if (StrUtil.isNotBlank(resultBean.getMonthly_sales()))
                tvSaleVolume.setText(resultBean.getMonthly_sales());
            else
                tvSaleVolume.setText("暂无");
            if (StrUtil.isNotBlank(resultBean.getFavourable_comment()))
                tvGoodRate.setText(resultBean.getFavourable_comment() + "%");
            else
                tvGoodRate.setText("暂无");
            // The name and specifications are joined with a single space; a null specification
            // would print as "null".
            tvProductName.setText(resultBean.getProduct_name() + " " + resultBean.getSpecifications());
            // The price text comes from a format resource that takes price and price unit as its
            // two arguments.
            tvPrice.setText(String.format(MainApplication.getAppResources().getString(R.string.product_quote_price), resultBean.getPrice(), resultBean.getPrice_unit()));
            tvProductUnit.setText(resultBean.getUnit());
            // The field is written only when the row has a count; otherwise it keeps the text it
            // already holds.
            if (StrUtil.isNotBlank(resultBean.getNum()))
                etGoodsNum.setText(resultBean.getNum());

            ll.setOnClickListener(v -> {

            });
            // Handles send, done, or an Enter key-down, using the position and bean captured at
            // bind time. Returning false lets the editor keep its default behaviour.
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        // Blank text sends "0"; a nonzero count below the minimum is refused and
                        // the field is restored to the row's count or "0"; anything else is sent
                        // as typed. With minimum 10, typing 5 is refused, while 0 and 200 are
                        // sent.
                        if (CommonUtil.checkLogin(mContext)) {

                            //判断输入数量的合法性
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                numChangeListener.plus(position, "0");
                            } else if (Integer.parseInt(resultBean.getMin_purchase_amount()) > Integer.parseInt(etGoodsNum.getText().toString().trim()) && Integer.parseInt(etGoodsNum.getText().toString().trim()) != 0) {
                                ToastUtil.showShort("不得小于最小起订量!");
                                etGoodsNum.setText(StrUtil.isNotBlank(resultBean.getNum()) ? resultBean.getNum() : "0");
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
