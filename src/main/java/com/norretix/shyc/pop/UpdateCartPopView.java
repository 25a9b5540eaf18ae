/*
 * Shows a bottom-anchored editor for a cart item's quantity. showCartHint fills the field with
 * sku_num and opens the soft keyboard. The minus and plus buttons act only when
 * CommonUtil.checkLogin passes. A text watcher clamps typed values, and confirming passes the
 * current text to GetSkuNumListener before closing. Buttons and watcher share one EditText, so
 * every button setText also passes through the watcher's clamps.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

public class UpdateCartPopView {
    private Activity activity;
    private BasePopWindow basePopWindow;

    public UpdateCartPopView(Activity activity) {
        this.activity = activity;
    }

    /***
     * 弹出修改数量，并保存进购物车
     *
     * @param resId
     */

    public void showCartHint(int resId, String sku_num, String unit, String limit_count, GetSkuNumListener skuNumListener) {
        // true lets a release above or below pop_layout close the editor without reporting a
        // value.
        basePopWindow = new BasePopWindow(activity, null, R.layout.update_cart_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        basePopWindow.setBackgroundDrawable(dw);

        basePopWindow.showAtLocation((View) activity.findViewById(resId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View view = basePopWindow.getmMenuView();

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        EditText et_goods_num = view.findViewById(R.id.et_goods_num);
        ImageView img_minus = (ImageView) view.findViewById(R.id.img_minus);
        ImageView img_plus = (ImageView) view.findViewById(R.id.img_plus);
        TextView tv_product_unit = (TextView) view.findViewById(R.id.tv_product_unit);
        tv_product_unit.setText(unit);


        et_goods_num.setText(sku_num);
        // Puts the cursor after the prefilled digits so typing appends.
        et_goods_num.setSelection(et_goods_num.getText().length());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden, so the field can be edited at
        // once.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        img_minus.setOnClickListener(view1 -> {

            if (CommonUtil.checkLogin(activity)) {
                // Blank text counts as 0.
                int num = Integer.parseInt(StrUtil.isNotBlank(et_goods_num.getText().toString()) ? et_goods_num.getText().toString() : "0");
                // The count never drops below zero: 1 becomes 0, and 0 is rewritten as "0".
                if (num > 0) {
                    num--;
                    et_goods_num.setText("" + num);
                } else {
                    et_goods_num.setText("0");
                }
            }
        });
        img_plus.setOnClickListener(view1 -> {
            if (CommonUtil.checkLogin(activity)) {
                // Blank text counts as 0 here too.
                int num = Integer.parseInt(StrUtil.isNotBlank(et_goods_num.getText().toString()) ? et_goods_num.getText().toString() : "0");
                // 如果商品有限购数量,且添加至购物车的数量大于数量时,不允许添加
                if (limit_count != null && !TextUtils.isEmpty(limit_count) && (num > Integer.valueOf(limit_count))) {
                    ToastUtil.showLong("不能超出限购数量");
                } else {
                    num++;
                    et_goods_num.setText("" + num);

                }
            }
        });
        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        disMiss();
                    }
                });
        // Confirm passes the raw text, which can be empty, and closes the window whether or not a
        // listener is set.
        tv_sure.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        if (skuNumListener != null) {
                            skuNumListener.skuNumListener(et_goods_num.getText().toString());
                        }
                        disMiss();
                    }
                });
        // onTextChanged rewrites the same field, which runs this watcher again on the new text.
        // The chain stops once the text passes every check.
        et_goods_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = s.toString();
                // A digit string too long for an int is replaced by Integer.MAX_VALUE. For
                // example, "99999999999" becomes "2147483647", and re-entry then clamps that to
                // "9999".
                if (!TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num) && !fitsInt(num)) {
                    et_goods_num.setText(String.valueOf(Integer.MAX_VALUE));
                    et_goods_num.setSelection(et_goods_num.getText().length());
                    return;
                }
                if(!TextUtils.isEmpty(num)){
                    // Typed values above 9999 are capped, so "12345" becomes "9999".
                    if(Integer.valueOf(num)>9999){
                        et_goods_num.setText("9999");
                    }
                }
                if (limit_count != null && !TextUtils.isEmpty(limit_count)) {
                    // With limit 10, typing "15" shows a toast and sets the text to "10".
                    if (!TextUtils.isEmpty(num) && Integer.valueOf(num) > Integer.valueOf(limit_count)) {
                        ToastUtil.showLong("超出限购上限");
                        et_goods_num.setText("" + limit_count);

                    }
                }
                // Moves the cursor to the end after any rewrite, so further typing lands after the
                // last digit.
                et_goods_num.setSelection(et_goods_num.getText().length());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Returns true only when parseInt accepts the text. The watcher calls it only on digit
     * strings, so false there means the value is larger than Integer.MAX_VALUE.
     */
    private static boolean fitsInt(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /***
     * 取消提示
     */
    public void disMiss() {
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();

        }
    }

    /**
     * Receives the field's text exactly as it stands when the user confirms.
     */
    public interface GetSkuNumListener {
        void skuNumListener(String num);
    }
}
