/*
 * Shows product rows where each row is a group of variants. Every variant becomes a chip in a flow
 * layout, and the checked variant fills the row's image, name, price, minimum amount and quantity
 * field. The adapter stores no quantities or selections itself. The minus and plus buttons and the
 * editor action pass the row position and the new count as a string to `SeaFoodDetailListener`,
 * and a chip tap passes the variant's product id to `typeChange`. The caller must update the data
 * and call `setType_list` to redraw. Each quantity action first requires `CommonUtil.checkLogin`
 * to pass.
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
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.SeaFoodDetailListener;
import com.norretix.shyc.bean.mainpage.mainpage_new.SeaFoodDetailBean;
import com.norretix.shyc.layout.FlowLayout;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class RecommendDetailRecyAdapter extends RecyclerView.Adapter<RecommendDetailRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private SeaFoodDetailListener seaFoodDetailListener;
    /**
     * Outer list has one entry per row and inner list holds that row's variants. It stays null
     * until `setType_list`, and while null `getItemCount` reports zero.
     */
    private List<List<SeaFoodDetailBean.ResultBean>> msgs;


    /**
     * Keeps the passed list itself rather than a copy, then redraws every row.
     */
    public void setType_list(List<List<SeaFoodDetailBean.ResultBean>> type_list) {
        this.msgs = type_list;
        notifyDataSetChanged();
    }

    /**
     * The inflater is created once here and reused for both rows and variant chips.
     */
    public RecommendDetailRecyAdapter(Context mContext, SeaFoodDetailListener seaFoodDetailListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.seaFoodDetailListener = seaFoodDetailListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because the RecyclerView adds the row view itself.
        View view= inflater.inflate(R.layout.recommend_detail_recy_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // All row content is set in `bindTo`, which reads `msgs` at this position.
        holder.bindTo(position);    }

    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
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
        @BindView(R.id.flowlayout)
        FlowLayout flowlayout;
        @BindView(R.id.tv_min_numb)
        TextView mTvMinNumb;
        @BindView(R.id.ll)
        LinearLayout ll;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A blank quantity counts as 0. For example, a field holding "3" sends `minus(pos,
            // "2")`, while at 0 nothing is sent, so this button never asks for a negative count.
            imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.checkLogin(mContext)) {
                        return;
                    }
                    int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    if (num > 0) {
                        // `getLayoutPosition` is read at click time, so the listener set once in
                        // the constructor still reports the row the holder currently shows.
                        seaFoodDetailListener.minus(getLayoutPosition(), String.valueOf(--num));
                    }
                }
            });
            imgPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.checkLogin(mContext)) {
                        return;
                    }
                    // A blank field counts as 0 here too, so the first plus sends "1".
                    int num = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "0");
                    seaFoodDetailListener.plus(getLayoutPosition(), String.valueOf(++num));
                }
            });            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        public void bindTo(int position) {
            List<SeaFoodDetailBean.ResultBean> list  = msgs.get(position);
            // Holders are recycled, so chips from the row previously shown here must be removed
            // before new ones are added.
            flowlayout.removeAllViews();
            SeaFoodDetailBean.ResultBean resultBean1 = null;
            for (SeaFoodDetailBean.ResultBean statictype : list){
                // The chip is inflated against `flowlayout` to get its layout params without
                // attaching it, and the cast requires the chip layout's root to be a `TextView`.
                View typeview = inflater.inflate(R.layout.sea_food_specifications_item,flowlayout,false);
                TextView tv = (TextView) typeview;
                tv.setText(statictype.getSpecifications());
                // Only checked chips get the red background. If more than one variant is checked,
                // the last one in the list becomes the row's selected variant.
                if (statictype.isCheck()) {
                    tv.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.shape_date_red));
                    tv.setTextColor(MainApplication.getAppResources().getColor(R.color.white));
                    resultBean1 = statictype;
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the `position` passed to `bindTo`, not a position read at click
                        // time.
                        seaFoodDetailListener.typeChange(position, statictype.getProduct_id());
                    }
                });
                flowlayout.addView(tv);
            }
            final SeaFoodDetailBean.ResultBean resultBean = resultBean1;

            // With no checked variant only the chips are rebuilt, and the other views of this row
            // are cleared.
            if (resultBean == null) {
                imgProduct.setImageDrawable(null);
                tvName.setText("");
                tvPrice.setText("");
                mTvMinNumb.setText("");
                etGoodsNum.setText("");
                // The editor listener is removed so one left from an earlier bind cannot fire with
                // that bind's position and variant.
                etGoodsNum.setOnEditorActionListener(null);
                tvPriceUnit.setText("");
                tvProductUnit.setText("");
                return;
            }
            CommonUtil.loadFromWeb(imgProduct, resultBean.getPic_url());
            tvName.setText(resultBean.getVarieties_name());
            tvPrice.setText(resultBean.getPrice());
            // Minimum amount and unit are joined with no space, so "5" and "kg" show as "5kg".
            mTvMinNumb.setText(resultBean.getMin_purchase_amount() + resultBean.getUnit());

            // When no quantity is stored, the field shows "0" rather than staying empty.
            if (StrUtil.isNotBlank(resultBean.getNum())) {
                etGoodsNum.setText(resultBean.getNum());
            } else {
                etGoodsNum.setText("0");
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Reacts to send, done, or an Enter key-down. A blank field sends "0". A nonzero value
            // below the minimum shows a toast and restores the stored count. Any other value is
            // sent as typed. For example, with a minimum of "5", typing 3 is rejected, while
            // typing 0 or 7 is sent. Returning false in every case lets the editor's default
            // action handling still run.
            etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null
                            && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (!CommonUtil.checkLogin(mContext)) {
                            return false;
                        }
                        if (StrUtil.isBlank(etGoodsNum.getText().toString().trim())) {
                            seaFoodDetailListener.plus(position, "0");
                        } else if (Integer.parseInt((resultBean.getMin_purchase_amount())) > Integer.parseInt(etGoodsNum.getText().toString().trim())
                                && Integer.parseInt(etGoodsNum.getText().toString().trim()) != 0) {
                            ToastUtil.showShort("不得小于最小起订量!");
                            etGoodsNum.setText(StrUtil.isNotBlank(resultBean.getNum())?resultBean.getNum():"0");
                        } else {
                            seaFoodDetailListener.plus(position, etGoodsNum.getText().toString().trim());
                        }
                    }
                    return false;
                }
            });
            // The price unit is prefixed with a slash, so "kg" shows as "/kg" after the price.
            tvPriceUnit.setText("/" + resultBean.getPrice_unit());
            tvProductUnit.setText(resultBean.getUnit());
        }
    }
}
