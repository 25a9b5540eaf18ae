/*
 * Shows shopping-cart entries in a RecyclerView, one CartBeanNew per row, and turns row gestures
 * into calls on a CartNumChangeListener supplied by the host. onBindViewHolder fills the reused
 * holder from the bean and switches between a normal and an invalid look, using a flag fixed at
 * construction. It also attaches fresh click handlers on each bind. Quantity changes are not
 * applied here; they are passed out as proposed new counts together with the row position. Every
 * handler skips its callback while no listener is set, so setNumChangeListener should be called
 * before the user interacts.
 */
package com.norretix.shyc.new_version.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.cart_new.CartBeanNew;
import com.norretix.shyc.pop.UpdateCartPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<CartBeanNew> beanList;
    private boolean needMargin = false;
    private int currentPosition = -1;
    private Context mContext;
    private CartNumChangeListener numChangeListener;
    private Activity activity;

    /**
     * Each callback receives the position captured when the row was last bound.
     */
    public interface CartNumChangeListener {

        void minus(int position, String s1);

        /**
         * This adapter always passes isAddSingle as true, both from the plus button and from a
         * typed amount.
         */
        void plus(int position, String s1, boolean isAddSingle);

        void onChildItemSelected(int position, boolean isChecked);

        void onDeleteItemClick(int position);

        void itemClick(int position);     // 点击商品图片

        void changeSku(int position);         // 更换sku

    }

    /**
     * Set once in the constructor; when it is true, every row is drawn as an unavailable item.
     */
    private boolean isInvalid = false;   // 是否显示失效商品

    /**
     * mContext must be an Activity, because it is cast here for the quantity pop-up; any other
     * Context makes this cast throw ClassCastException.
     */
    public ShoppingCartAdapter(Context mContext, List<CartBeanNew> beanList, boolean isInvalid) {
        this.mContext = mContext;
        this.activity = (Activity) mContext;
        this.beanList = beanList;
        this.isInvalid = isInvalid;
        inflater = LayoutInflater.from(mContext);
    }

    public void setNumChangeListener(CartNumChangeListener changeListener) {
        this.numChangeListener = changeListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView adds the
        // row itself.
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_shopping_cart, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Swiping is switched off on every bind, and nothing in this adapter turns it back on.
        holder.swipe_layout.setSwipeEnable(false);   // 禁止滑动

        final CartBeanNew beanNew = beanList.get(position);
        CommonUtil.loadFromWeb(holder.productImg, beanNew.getPic_url());
        holder.tvProductName.setText(beanNew.getGoods_name());
        holder.tvStandard.setText(beanNew.getSku_name());
        holder.tvPrice.setText("¥" + beanNew.getUnit_price());
        holder.tvPriceUnit.setText("/" + beanNew.getCharge_unit());
        holder.tvGoodsNum.setText(beanNew.getCount());
        holder.tvProductUnit.setText(beanNew.getMeasurement_unit());
        holder.cbStore.setChecked(beanNew.isSelected());
        // Logged-out users see a placeholder instead of the price. This overwrites the price set
        // above, so it must stay after that line.
        if (!CommonUtil.checkLogin()){
            holder.tvPrice.setText("价格登录可见");
        }
        // Both branches set all four affected views, so a recycled holder never keeps the look of
        // a valid or invalid row it showed before.
        if (isInvalid) {
            holder.rel_updateCartNum.setVisibility(View.GONE);
            holder.cbStore.setEnabled(false);
            holder.iv_prohibit.setVisibility(View.VISIBLE);
            holder.rel_lowerShelf.setVisibility(View.VISIBLE);
        } else {
            holder.rel_updateCartNum.setVisibility(View.VISIBLE);
            holder.cbStore.setEnabled(true);
            holder.iv_prohibit.setVisibility(View.GONE);
            holder.rel_lowerShelf.setVisibility(View.GONE);
        }

        /***
         * 商品数量-
         */


        holder.imgMinus.setOnClickListener(view -> {


            final int goodsNum;        // 商品数量

            // The count is read from the displayed text, not from the bean, and blank text counts
            // as 0; text that is not numeric makes parseInt throw.
            goodsNum = Integer.parseInt(StrUtil.isNotBlank(holder.tvGoodsNum.getText().toString()) ? holder.tvGoodsNum.getText().toString() : "0");


            // Text "3" sends minus(position, "2"), and text "0" sends minus(position, "0"); a
            // negative count sends nothing.
            if (goodsNum > 0) {
                if (numChangeListener != null) {
                    numChangeListener.minus(position, String.valueOf(goodsNum - 1));
                }
            } else if (goodsNum == 0 ) {
                if (numChangeListener != null) {
                    numChangeListener.minus(position, "0");
                }
            }
        });
        holder.imgPlus.setOnClickListener(view -> {


            final int goodsNum;        // 商品数量
            goodsNum = Integer.parseInt(StrUtil.isNotBlank(holder.tvGoodsNum.getText().toString()) ? holder.tvGoodsNum.getText().toString() : "0");
            // With limit "5" and a shown count of 5, a toast appears and no callback fires; with a
            // count of 4, plus(position, "5", true) is called. Without a limit, the count is
            // always incremented.
            if (beanNew.getLimit_count() != null && !TextUtils.isEmpty(beanNew.getLimit_count())) {
                if (goodsNum >= Integer.valueOf(beanNew.getLimit_count())){
                    ToastUtil.showLong("不能超出限购数量");
                }else {
                    if (numChangeListener != null){
                        numChangeListener.plus(position, String.valueOf(goodsNum + 1), true);
                    }
                }
            }else {
                if (numChangeListener != null) {
                    numChangeListener.plus(position, String.valueOf(goodsNum + 1), true);
                }
            }
        });
        /***
         * 获取件输入数量
         */
        holder.tvGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pop-up receives the current count, the unit and the limit, and the string it
                // returns decides the outcome in skuNumListener.
                new UpdateCartPopView(activity)
                        .showCartHint(R.id.tv_goods_num, beanNew.getCount(), beanNew.getMeasurement_unit(), beanNew.getLimit_count(), new UpdateCartPopView.GetSkuNumListener() {
                            @Override
                            public void skuNumListener(String s) {
                                // Blank input is sent as "0". A number below
                                // getMin_purchase_amount is refused with a toast unless it is 0,
                                // so with a minimum of 10, "5" is refused while "0" and "12" are
                                // passed to plus, trimmed. The minimum and the input must both
                                // parse as integers.
                                if (StrUtil.isBlank(s.trim())) {
                                    if (numChangeListener != null) {
                                        numChangeListener.plus(position, "0", true);
                                    }
                                } else if (Integer.parseInt(beanNew.getMin_purchase_amount()) > Integer.parseInt(s.trim()) && Integer.parseInt(s.trim()) != 0) {
                                    ToastUtil.showShort("不得小于最小起订量!");
                                } else {
                                    if (numChangeListener != null) {
                                        numChangeListener.plus(position, String.valueOf(s.trim()), true);
                                    }
                                }

                            }
                        });
            }
        });

        /***
         * 删除
         */
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numChangeListener != null) {
                    // The adapter neither removes the bean nor notifies the RecyclerView; both are
                    // left to the listener.
                    numChangeListener.onDeleteItemClick(position);
                }
            }
        });
        /***
         * 子选择框
         */
        holder.cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numChangeListener != null) {
                    // The checkbox has already toggled when onClick runs, so isChecked gives the
                    // new state. It is only reported; the bean's selected flag is not changed
                    // here.
                    numChangeListener.onChildItemSelected(position, ((CheckBox) view).isChecked());
                }
            }
        });

        holder.productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numChangeListener != null) {
                    numChangeListener.itemClick(position);
                }
            }
        });

        holder.tvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numChangeListener != null){
                    numChangeListener.changeSku(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // beanList is the caller's list held by reference, so the host's changes to it show here
        // once the host calls notify.
        return beanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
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
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.img_minus)
        ImageView imgMinus;
        @BindView(R.id.img_plus)
        ImageView imgPlus;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.view_blank)
        View viewBlank;
        @BindView(R.id.rel_updateCartNum)
        RelativeLayout rel_updateCartNum;
        @BindView(R.id.iv_prohibit)
        ImageView iv_prohibit;
        @BindView(R.id.rel_lowerShelf)
        RelativeLayout rel_lowerShelf;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipe_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
