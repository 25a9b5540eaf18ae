/*
 * Builds the add-to-cart panel for one product. setContent fills the name, image, price and a
 * starting quantity, and every change to the quantity field re-runs buyNumChanged to show an
 * estimated weight and amount. The plus and minus buttons step the quantity by one. The confirm
 * button checks the quantity against the minimum order amount before handing the product id and
 * quantity text to the DialogOnClickListener, and the close area reports a cancel. All of these
 * read the product held in commodityDetailBeanNews, so setContent must run before the quantity can
 * change.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

public class AddCarDialogView extends LinearLayout implements View.OnClickListener {
    private EditText edit_goods_num;
    private ImageView img_product;
    private TextView tv_price, tv_unit, tv_attr, tv_predict, tv_product_unit, tv_stock;
    private TextView name;
    /**
     * Product set by setContent. buyNumChanged, the confirm path in onClick and the estimates all
     * read it, so it must be non-null before the quantity field changes.
     */
    private CommodityDetailBeanNew commodityDetailBeanNews;
    /**
     * Receives confirm and cancel. While it is null those clicks are ignored, though the quantity
     * checks on confirm still run.
     */
    private DialogOnClickListener mListener;

    public AddCarDialogView(Context context) {
        this(context, null);
    }

    public AddCarDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCarDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this LinearLayout itself, so every child found below lives
        // inside this view.
        View view = View.inflate(context, R.layout.view_add_car_dialog, this);
        img_product = (ImageView) view.findViewById(R.id.img_product);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        name = (TextView) view.findViewById(R.id.name);
        tv_predict = (TextView) view.findViewById(R.id.tv_predict);
        edit_goods_num = (EditText) view.findViewById(R.id.edit_goods_num);
        tv_product_unit = (TextView) view.findViewById(R.id.tv_product_unit);
        ImageView img_add = (ImageView) view.findViewById(R.id.img_minus);
        ImageView img_minus = (ImageView) view.findViewById(R.id.img_plus);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_stock = (TextView) view.findViewById(R.id.tv_stock);
        img_minus.setOnClickListener(this);
        img_add.setOnClickListener(this);
        RelativeLayout rel_close = (RelativeLayout) view.findViewById(R.id.rel_close);
        rel_close.setOnClickListener(this);
        // Every text change re-runs the estimate, including the setText calls made by setContent,
        // updateNum and onClick.
        edit_goods_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buyNumChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 购买数字改变
     */
    public void buyNumChanged() {
        // Reads the current quantity text. An empty field returns early and leaves the previous
        // estimate in place.
        String temp = edit_goods_num.getText().toString();//购买数量
        // A digit string too large for an int is replaced with Integer.MAX_VALUE, e.g.
        // "3000000000" becomes "2147483647". That setText fires the watcher again, so the estimate
        // is computed on the re-entry and this call just returns.
        if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp) && !fitsInt(temp)) {
            edit_goods_num.setText(String.valueOf(Integer.MAX_VALUE));
            edit_goods_num.setSelection(edit_goods_num.getText().length());
            return;
        }
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        //预估重量
        double weight = Integer.valueOf(temp) * commodityDetailBeanNews.getUnit_ratio();
        //预估金额
        double money = Integer.valueOf(temp) * commodityDetailBeanNews.getUnit_ratio()
                * Double.valueOf(CommonUtil.fenToYuan("" + commodityDetailBeanNews.getUnit_price()));
        // Weight is quantity times unit_ratio, and the amount multiplies that by the
        // CommonUtil.fenToYuan price text parsed as a double. For example, quantity 2, ratio 0.5
        // and a parsed price of 12.0 give weight 1.0 and amount 12.0.
        tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + commodityDetailBeanNews.getUnit() + " 预估金额：¥" + CommonUtil.getDoubleStr(money));
        // When the login_new preference is false, the amount is replaced by the text saying the
        // price is visible after login, while the weight stays shown.
        if(!ShareUtil.getPreferBool("login_new")){
            tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + commodityDetailBeanNews.getUnit() + " 预估金额：¥" + "价格登录可见");
        }
    }

    /**
     * Returns whether the string parses as a Java int, so a digits-only string above 2147483647
     * gives false.
     */
    private static boolean fitsInt(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public AddCarDialogView setContent(CommodityDetailBeanNew commodityDetailBeanNews) {
        // Stored before the quantity setText below, because that setText fires the watcher and
        // buyNumChanged reads this field.
        this.commodityDetailBeanNews = commodityDetailBeanNews;
        name.setText(commodityDetailBeanNews.getFullname());
        CommonUtil.loadFromWebNew(img_product, commodityDetailBeanNews.getImage());
        tv_price.setText(CommonUtil.fenToYuan("" + commodityDetailBeanNews.getUnit_price()));
        tv_unit.setText("/" + commodityDetailBeanNews.getUnit());

        // A minimum amount of 0 starts the quantity at 1. Otherwise the quantity starts at the
        // minimum amount.
        if ((commodityDetailBeanNews.getMin_amount()) == 0) {
            edit_goods_num.setText("1");
            // The estimate line is shown only when a count unit is present. Without one it is
            // hidden.
            if ((commodityDetailBeanNews.getCount_unit() != null)&& !TextUtils.isEmpty(commodityDetailBeanNews.getCount_unit())) {
                //预估重量
                double weight = 1.0 * commodityDetailBeanNews.getUnit_ratio();
                //预估金额
                double money = 1.0 * commodityDetailBeanNews.getUnit_ratio()
                        * Double.valueOf(CommonUtil.fenToYuan("" + commodityDetailBeanNews.getUnit_price()));
                tv_product_unit.setText(commodityDetailBeanNews.getCount_unit());
                tv_predict.setVisibility(VISIBLE);
                tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + commodityDetailBeanNews.getUnit() + " 预估金额：¥" + CommonUtil.getDoubleStr(money));
                if(!ShareUtil.getPreferBool("login_new")){
                    tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + commodityDetailBeanNews.getUnit() + " 预估金额：¥" + "价格登录可见");
                }
            } else {
                tv_predict.setVisibility(GONE);
            }
        } else {
            edit_goods_num.setText("" + commodityDetailBeanNews.getMin_amount());
            if ((commodityDetailBeanNews.getCount_unit() != null)&& !TextUtils.isEmpty(commodityDetailBeanNews.getCount_unit())) {

                //预估重量
                double weight = commodityDetailBeanNews.getMin_amount() * (commodityDetailBeanNews.getUnit_ratio());
                //预估金额
                double money = commodityDetailBeanNews.getMin_amount() * commodityDetailBeanNews.getUnit_ratio()
                        * Double.valueOf(CommonUtil.fenToYuan("" + commodityDetailBeanNews.getUnit_price()));
                tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + commodityDetailBeanNews.getUnit() + " 预估金额：¥" + CommonUtil.getDoubleStr(money));
                tv_predict.setVisibility(VISIBLE);
                tv_product_unit.setText(commodityDetailBeanNews.getCount_unit());
                // Only the minimum-amount branch fills the stock line. For example, minimum 5
                // gives "5" followed by the count unit and 起订.
                tv_stock.setText(commodityDetailBeanNews.getMin_amount() + commodityDetailBeanNews.getCount_unit() + "起订");
                if(!ShareUtil.getPreferBool("login_new")){
                    tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + commodityDetailBeanNews.getUnit() + " 预估金额：¥" + "价格登录可见");
                }
            } else{
                tv_predict.setVisibility(GONE);
            }
        }
        // Logged-out users see the login-required text in place of the unit price, and the unit
        // suffix is hidden.
        if(!ShareUtil.getPreferBool("login_new")){
            tv_price.setText("价格登录可见");
            tv_unit.setVisibility(GONE);
        }
        // Returns itself so the caller can chain calls or use the view as dialog content.
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, so the ids looked up in the constructor decide which button
        // steps up or down.
        switch (v.getId()) {
            case R.id.img_minus:
                updateNum(false);
                break;
            case R.id.img_plus:
                updateNum(true);
                break;
            case R.id.tv_sure:
                // An empty quantity stops confirm with a prompt to enter the quantity.
                if (TextUtils.isEmpty(edit_goods_num.getText().toString())) {
                    ToastUtil.showLong("请输入购买数量");
                    return;
                } else if (Integer.valueOf(edit_goods_num.getText().toString())
                        < Integer.valueOf(commodityDetailBeanNews.getMin_amount())) {
                    // A quantity below the minimum is reset to the minimum with the cursor at the
                    // end, and confirm stops. For example, minimum 5 and input 3 leave "5" in the
                    // field.
                    edit_goods_num.setText("" + commodityDetailBeanNews.getMin_amount());
                    edit_goods_num.setSelection(edit_goods_num.getText().length());
                    ToastUtil.showShort("不能低于起订数量");
                    return;
                }
                if (mListener != null) {
                    // Passes the quantity as the raw field text, not as a parsed number.
                    mListener.confirmOnclick(commodityDetailBeanNews.getId(), edit_goods_num.getText().toString());
                }
                break;
            case R.id.rel_close:
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
                break;
        }
    }

    /**
     * 加减
     */
    public void updateNum(boolean isAdd) {
        // An empty field only shows the prompt. Otherwise the parsed value moves by one.
        String temp = edit_goods_num.getText().toString();
        if (!TextUtils.isEmpty(temp)) {
            int num = Integer.valueOf(temp);
            if (isAdd) {
                num++;
            } else {
                num--;
            }
            // Clamps the result to at least 1, not to the minimum amount, e.g. "1" minus one gives
            // 0, which becomes 1. The minimum is enforced only when confirm is pressed.
            num = num <= 1 ? 1 : num;
            // Setting the text re-runs buyNumChanged through the watcher, and the selection puts
            // the cursor after the last digit.
            edit_goods_num.setText("" + num);
            edit_goods_num.setSelection(edit_goods_num.getText().length());
        } else {
            ToastUtil.showLong("请输入购买数量");
        }
    }

    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by the host. confirmOnclick gets the product id and the quantity text that
     * passed the checks in onClick.
     */
    public interface DialogOnClickListener {
        void cancelOnClick();

        void confirmOnclick(int goodsId, String num);
    }


}
