/*
 * Shows store search results as rows with name and specification, price, monthly sales, unit,
 * minimum order and an editable quantity. The list is replaced wholesale through setMsgs, which
 * redraws every row; an unset list counts as empty. The quantity field is never updated from the
 * controls here: minus, plus and a confirming keyboard action each pass a row position and an
 * amount string to the constructor's listener. Each of them does nothing unless
 * CommonUtil.checkLogin passes.
 */
package com.norretix.shyc.adapter.store;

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
import com.norretix.shyc.base.interface_listener.ProductNumChangeListener;
import com.norretix.shyc.bean.store.StoreSearchResult;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class StoreSearchRecyAdapter extends RecyclerView.Adapter<StoreSearchRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<StoreSearchResult.PageListBean> msgs;
    private ProductNumChangeListener numChangeListener;

    public StoreSearchRecyAdapter(Context context, ProductNumChangeListener numChangeListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.numChangeListener = numChangeListener;
    }

    public void setMsgs(List<StoreSearchResult.PageListBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.store_search_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindTo(position);
        // Keeps this holder out of the recycled pool; bindTo sets the quantity and hides the
        // divider only conditionally and never undoes either.
        holder.setIsRecyclable(false);//禁用复用机制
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
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_min_numb)
        TextView mTvMinNumb;
        @BindView(R.id.ll)
        LinearLayout ll;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Blank text counts as 0, and only a count above zero is reported, so 3 sends
            // minus(row, "2") and 0 sends nothing. The position is read at click time because this
            // listener is set once per holder.
            imgMinus.setOnClickListener(view -> {
                if (CommonUtil.checkLogin(mContext)) {
                    int count = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    if (count > 0)
                        numChangeListener.minus(getLayoutPosition(), String.valueOf(--count));
                }

            });

            // Blank counts as 0, so an empty field sends plus(row, "1") and 4 sends "5"; no upper
            // limit is applied.
            imgPlus.setOnClickListener(view -> {
                if (CommonUtil.checkLogin(mContext)) {
                int count = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                numChangeListener.plus(getLayoutPosition(), String.valueOf(++count));
                }
            });
        }

        public void bindTo(int position) {
            final StoreSearchResult.PageListBean resultBean = msgs.get(position);
            //store_name  商品名
            tvStoreName.setText(resultBean.getName()+"    "+resultBean.getSpecifications());
            //销量
            if (StrUtil.isNotBlank(resultBean.getMonthly_sales())) {
                tvSaleVolume.setText(resultBean.getMonthly_sales());
            } else {
                tvSaleVolume.setText("暂无");
            }

            // The product_quote_price string supplies the format, with the price and then its
            // price unit as arguments.
            tvPrice.setText(String.format(MainApplication.getAppResources().getString(R.string.product_quote_price),resultBean.getPrice(),resultBean.getPrice_unit()));

            mTvMinNumb.setText(resultBean.getMin_purchase_amount()+resultBean.getUnit());
            //单位
            tvProductUnit.setText(resultBean.getUnit());
            //数量
            if (StrUtil.isNotBlank(resultBean.getNum())) {
                etGoodsNum.setText(resultBean.getNum());
            }

            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Triggers on the keyboard's send or done action, or on a hardware Enter
                    // key-down; && binds tighter than ||, so the key-event checks form one group.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || keyEvent != null
                            && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                            && KeyEvent.ACTION_DOWN == keyEvent.getAction()) {
                        if (CommonUtil.checkLogin(mContext)) {
                            // A blank field sends "0". Otherwise a number below the minimum order
                            // is refused with a toast, and the field is reset to the item's saved
                            // number or "0". The value 0 itself is accepted. With a minimum of 10,
                            // entering 5 is refused, 0 sends plus(position, "0") and 12 sends
                            // "12".
                            if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                                numChangeListener.plus(position, "0");
                            } else {
                                if (Integer.parseInt(resultBean.getMin_purchase_amount()) > Integer.parseInt(etGoodsNum.getText().toString().trim())
                                        && Integer.parseInt(etGoodsNum.getText().toString().trim()) != 0) {
                                    ToastUtil.showShort("不得小于最小起订量!");
                                    etGoodsNum.setText(StrUtil.isNotBlank(resultBean.getNum()) ? resultBean.getNum() : "0");
                                } else {
                                    numChangeListener.plus(position, etGoodsNum.getText().toString().trim());
                                }
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the editor's default
                    // handling of the action still runs.
                    return false;
                }
            });

            ll.setOnClickListener(view -> {
            });

            //最后一项无下割线
            if (position == msgs.size() - 1) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
