/*
 * Shows one cart item row and turns taps on it into CartNumChangeListener callbacks. The
 * constructor binds the row's views, then update fills them from a CartBeanNew and attaches every
 * click listener, so taps do nothing until update has run. Minus, plus and the count dialog work
 * out a new count as a string and pass it on. The holder never changes the bean or the shown count
 * itself and leaves that to the listener. Each callback carries the group and child positions
 * given to the latest update.
 */
package com.norretix.shyc.adapter.cartnew;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.cart_new.CartBeanNew;
import com.norretix.shyc.pop.UpdateCartPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

public class MemberViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.tv_comeFrom)
    TextView tv_comeFrom;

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

    /**
     * Positions from the most recent update; both stay -1 until update is first called, and the
     * getters below return them.
     */
    private int currentGroupPosition = -1;
    private int currentChildPosition = -1;

    private CartNumChangeListener numChangeListener;
    private Context mContext;
    private Activity activity;

    /**
     * Receives the row's user actions; counts arrive as decimal strings, and plus also carries
     * values typed into the count dialog.
     */
    public interface CartNumChangeListener {
        void minus(int groupPosition, int childPosition, String num);

        void plus(int groupPosition, int childPosition, String num, boolean chiefAdd);

        void onDeleteItemClick(int groupPosition, int childPosition);

        void onChildItemSelected(int groupPosition, int childPosition, boolean isChecked);

    }

    public MemberViewHolder(View itemView, Context mContext, CartNumChangeListener numChangeListener) {
        super(itemView);
        this.mContext = mContext;
        // The context must be an Activity, since the count dialog is built from it; any other
        // Context makes this cast throw ClassCastException.
        activity = (Activity) mContext;
        this.numChangeListener = numChangeListener;
        // Fills the @BindView fields from itemView; update relies on them being non-null.
        ButterKnife.bind(this, itemView);
    }

    public int getCurrentGroupPosition() {
        return currentGroupPosition;
    }

    public int getCurrentChildPosition() {
        return currentChildPosition;
    }

    //绑定数据到View上
    public void update(final CartBeanNew beanNew, final int groupPosition, final int childPosition) {
        // The listeners below capture this method's parameters, not these fields, and are replaced
        // on every update, so a recycled row reports the positions of its newest binding.
        this.currentGroupPosition = groupPosition;
        this.currentChildPosition = childPosition;
        CommonUtil.loadFromWeb(productImg, beanNew.getPic_url());

        tvProductName.setText(beanNew.getGoods_name());
        tvStandard.setText(String.format(MainApplication.getAppResources().getString(R.string.cart_guige), beanNew.getSku_name()));
        tv_comeFrom.setText("产地：" + beanNew.getProducing_area());
        tvPrice.setText("¥" + beanNew.getUnit_price());
        tvPriceUnit.setText("/" + beanNew.getCharge_unit());
        // The minus and plus handlers read this text back, so it must hold a plain integer string.
        tvGoodsNum.setText(beanNew.getCount());
        tvProductUnit.setText(beanNew.getMeasurement_unit());

        cbStore.setChecked(beanNew.isSelected());

        //减数量
        imgMinus.setOnClickListener(view -> {
            if (!CommonUtil.checkLogin(mContext)) {
                return;
            }
            // A blank count is read as 0. A count above zero is sent lowered by one, e.g. "3"
            // becomes "2"; at zero "0" is sent again so the listener still decides what to do, and
            // a negative value sends nothing.
            int num = Integer.parseInt(StrUtil.isNotBlank(tvGoodsNum.getText().toString()) ? tvGoodsNum.getText().toString() : "0");
            if (num > 0) {
                numChangeListener.minus(groupPosition, childPosition, String.valueOf(num - 1));
            } else if (num == 0) {
                numChangeListener.minus(groupPosition, childPosition, "0");
            }
        });
        //加数量
        imgPlus.setOnClickListener(view -> {
            if (!CommonUtil.checkLogin(mContext)) {
                return;
            }
            int num = Integer.parseInt(StrUtil.isNotBlank(tvGoodsNum.getText().toString()) ? tvGoodsNum.getText().toString() : "0");
            // Adds one to the shown count, e.g. "3" becomes "4"; every plus call in this class
            // passes true as the last flag.
            numChangeListener.plus(groupPosition, childPosition, String.valueOf(num + 1), true);
        });


        //数量编辑
        tvGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new UpdateCartPopView(activity).showCartHint(R.id.tv_goods_num,beanNew.getCount(), beanNew.getMeasurement_unit(),
                        beanNew.getLimit_count(), new UpdateCartPopView.GetSkuNumListener() {
                            @Override
                            public void skuNumListener(String num) {
                                // A blank entry is sent through plus as the count "0".
                                if (StrUtil.isBlank(num.trim())){
                                    numChangeListener.plus(groupPosition, childPosition, 0 + "", true);
                                }else if (Integer.parseInt(beanNew.getMin_purchase_amount()) > Integer.parseInt(num.trim()) && Integer.parseInt(num.trim())!= 0){
                                    ToastUtil.showShort("不得小于最小起订量!");
                                }else {
                                    numChangeListener.plus(groupPosition, childPosition, num.trim(), true);
                                }
                            }
                        });
            }
        });



        //删除
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numChangeListener.onDeleteItemClick(groupPosition, childPosition);
            }
        });

        cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick fires, so isChecked gives its new
                // state.
                numChangeListener.onChildItemSelected(groupPosition, childPosition, ((CheckBox) v).isChecked());
            }
        });

    }
}
