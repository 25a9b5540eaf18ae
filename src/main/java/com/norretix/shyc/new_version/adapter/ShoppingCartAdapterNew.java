/*
 * RecyclerView adapter that draws each CartBeanSecond as a cart row with image, name, price,
 * quantity, selection box and delete button. It reports quantity changes, selection, deletion and
 * image taps to a CartNumChangeListener and never removes or reorders list items itself. The click
 * handlers read the current quantity back from the quantity TextView, not from the bean. The
 * isInvalid flag, fixed at construction, puts every row in a read-only mode. The list is the
 * caller's own reference, so the caller must notify the adapter after changing it.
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
import com.norretix.shyc.new_version.model.CartBeanSecond;
import com.norretix.shyc.pop.UpdateCartPopViewNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.List;

public class ShoppingCartAdapterNew extends RecyclerView.Adapter<ShoppingCartAdapterNew.MyViewHolder> {

    private Context mContext;
    private Activity activity;
    private List<CartBeanSecond> beanList;
    private LayoutInflater inflater;

    private int currentPosition = -1;

    private boolean needMargin = false;

    private CartNumChangeListener numChangeListener;

    private boolean isInvalid = false;

    /**
     * The position argument is the adapter position captured when the row was last bound, and sum
     * is the requested new quantity as decimal text.
     */
    public interface CartNumChangeListener {
        void minus(int sku_id, int position, String sum);

        /**
         * Every call in this adapter passes true for lessStock, including the quantity typed into
         * the popup.
         */
        void plus(int sku_id, int position, String sum, boolean lessStock);

        void onChildItemSelected(int position, boolean isChecked);

        void itemClick(int sku_id);
        void onDeleteItemClick(int position);
    }


    public void setNumChangeListener(CartNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ShoppingCartAdapterNew(Context context, List<CartBeanSecond> beanList,boolean isInvalid) {
        this.mContext = context;
        // The context must be an Activity, or this cast throws; the popup opened from the quantity
        // field is built from it.
        activity = (Activity) context;
        this.beanList = beanList;
        this.isInvalid = isInvalid;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shopping_cart_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Swiping is switched off on every bind, so the swipe menu holding the delete button does
        // not open by swiping.
        holder.swipe_layout.setSwipeEnable(false);
        final CartBeanSecond beanNew = beanList.get(position);
        CommonUtil.loadFromWebNew(holder.productImg,beanNew.getImage());
        holder.tvProductName.setText(beanNew.getFullname());
        // The unit price goes to fenToYuan as text and is shown with a yuan sign; the login check
        // further down may replace this text.
        holder.tvPrice.setText("¥" + CommonUtil.fenToYuan(beanNew.getUnit_price() + ""));
        holder.tvPriceUnit.setText("/" + beanNew.getUnit());
        holder.tvGoodsNum.setText(beanNew.getAmount() + "");
        // Raises a quantity below the minimum order amount and writes the raised value back into
        // the bean: amount 2 with min_amount 5 shows 5 and sets the amount to 5. Integer.valueOf
        // throws if the text is not an integer.
        if(!TextUtils.isEmpty(holder.tvGoodsNum.getText().toString())) {
            if (Integer.valueOf(holder.tvGoodsNum.getText().toString()).intValue() < beanNew.getMin_amount()){
                holder.tvGoodsNum.setText(beanNew.getMin_amount() + "");
                beanNew.setAmount(beanNew.getMin_amount());
            }
        }

        holder.tvProductUnit.setText(beanNew.getCount_unit());
        holder.cbStore.setChecked(beanNew.isSelected());
        if(!ShareUtil.getPreferBool("login_new")){
            holder.tvPrice.setText("价格登录可见");
        }

        //失效商品不可修改数量和勾选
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

        // Blank text counts as 1. With min_amount 2, a quantity of 3 asks for 2, a quantity of 2
        // only shows a toast, and a quantity of 1 sends "1" (no decrease) whatever the minimum is.
        // Zero or negative quantities do nothing.
        holder.imgMinus.setOnClickListener(view -> {
            int sum = Integer.parseInt(StrUtil.isNotBlank(holder.tvGoodsNum.getText().toString()) ? holder.tvGoodsNum
                    .getText().toString() : "1");
            if (sum > 1) {
                if (sum <= beanNew.getMin_amount()){
                    ToastUtil.showLong("不能低于起订数量");
                } else {
                    if (numChangeListener != null){
                        numChangeListener.minus(beanNew.getId(),position, String.valueOf(sum -1));
                    }
                }
            } else if (sum == 1) {
                if (numChangeListener != null) {
                    numChangeListener.minus(beanNew.getId(),position, String.valueOf(1));
                }
            }
        });
        // Only items with status "shortage" are capped by getAvailable: quantity 4 with 4
        // available shows a toast, and quantity 3 asks for 4. Other statuses always ask for one
        // more.
        holder.imgPlus.setOnClickListener(view -> {
            int sum = Integer.parseInt(StrUtil.isNotBlank(holder.tvGoodsNum.getText().toString()) ? holder.tvGoodsNum.getText().toString() : "1");
            if (!TextUtils.isEmpty(beanNew.getStatus())&&beanNew.getStatus().equals("shortage")){
                if (sum >= beanNew.getAvailable()) {
                    ToastUtil.showLong("不能超出限购数量");
                } else if (numChangeListener != null) {
                    numChangeListener.plus(beanNew.getId(), position,String.valueOf(sum + 1), true);
                }
            }else {
                if (numChangeListener != null) {
                    numChangeListener.plus(beanNew.getId(), position,String.valueOf(sum + 1), true);
                }
            }
        });
        holder.tvGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap. A blank entry is sent as "1", and any other
                // entry is trimmed and sent through plus whether it is larger or smaller than the
                // current quantity.
                UpdateCartPopViewNew cartPopView = new UpdateCartPopViewNew(activity);
                cartPopView.showCartHint(R.id.tv_goods_num, beanNew, new UpdateCartPopViewNew.GetSkuNumListener() {
                    @Override
                    public void skuNumListener(String skuNum) {
                        if (StrUtil.isBlank(skuNum.trim())) {
                            if (numChangeListener != null){
                                numChangeListener.plus(beanNew.getId(), position, "1", true);
                            }
                        } else {
                            if (numChangeListener != null){
                                numChangeListener.plus(beanNew.getId(),position, skuNum.trim(), true);
                            }
                        }
                    }
                });
            }
        });
        //删除
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; removing the item and notifying the adapter is left
                // to the listener.
                if (numChangeListener != null) {
                    numChangeListener.onDeleteItemClick(position);
                }
            }
        });
        //单选框
        holder.cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click arrives after the box has toggled, so isChecked is the new state; the
                // bean's selected flag is not updated here and is reapplied from the bean on the
                // next bind.
                if (numChangeListener != null) {
                    numChangeListener.onChildItemSelected(position, ((CheckBox)view).isChecked());
                }
            }
        });

        holder.productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numChangeListener != null) {
                    numChangeListener.itemClick(beanNew.getId());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so a size change without a notify call desynchronises
        // the adapter.
        return beanList.size();
    }

    /**
     * Fields are package-private so the binding class can assign them during ButterKnife.bind in
     * the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.ll)
        LinearLayout ll;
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

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
