/*
 * Shows a bottom pop for editing a cart item's quantity, starting from the item's current amount,
 * with minus and plus buttons, a number field, and cancel and confirm buttons. A text watcher
 * keeps typed values within 9999. Plus stops at the available count when the item's status is
 * "shortage". Confirm checks for empty input, then the minimum, then that stock limit, before
 * passing the text to the listener and closing. Each showCartHint call builds a new pop and stores
 * it in a field, so disMiss closes the most recent one.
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
import com.norretix.shyc.new_version.model.CartBeanSecond;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

public class UpdateCartPopViewNew {

    /**
     * Null until the first showCartHint, then replaced by every later call; disMiss reads it.
     */
    private BasePopWindow basePopWindow;
    private Activity activity;

    public UpdateCartPopViewNew(Activity activity) {
        this.activity = activity;
    }

    /**
     * parentId must name a view in this activity, which anchors the pop. beanNew supplies the
     * starting amount, minimum, status and available count. listener may be null.
     */
    public void showCartHint(int parentId, CartBeanSecond beanNew, final GetSkuNumListener listener) {
        basePopWindow = new BasePopWindow(activity, null, R.layout.update_cart_pop, true);
        // The 0xb0 alpha makes the backdrop roughly 69% opaque black.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        basePopWindow.setBackgroundDrawable(dw);
        basePopWindow.showAtLocation((View) activity.findViewById(parentId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View dialogView = basePopWindow.getmMenuView();
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        final EditText etGoodsNum = (EditText) dialogView.findViewById(R.id.et_goods_num);
        ImageView imgMinus = (ImageView) dialogView.findViewById(R.id.img_minus);
        ImageView imgPlus = (ImageView) dialogView.findViewById(R.id.img_plus);
        TextView tvUnit = (TextView) dialogView.findViewById(R.id.tv_product_unit);
        tvUnit.setText("");
        etGoodsNum.setText("" + beanNew.getAmount());//赋值
        etGoodsNum.setSelection(etGoodsNum.getText().length());//光标移动到最后
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Toggling flips the soft keyboard's visibility, so whether it opens depends on whether it
        // was already showing.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imgMinus.setOnClickListener(v -> {
            // A blank field counts as 1, and the value never drops below 1: from "1" or blank, the
            // field is set to "1".
            int skuNum = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "1");
            if (skuNum > 1) {
                etGoodsNum.setText("" + (skuNum - 1));
            } else {
                etGoodsNum.setText("1");
            }
        });
        imgPlus.setOnClickListener(v -> {
            int skuNum = Integer.parseInt(StrUtil.isNotBlank(etGoodsNum.getText().toString()) ? etGoodsNum.getText().toString() : "1");
            // Only a "shortage" item is capped here. With available 5 and the field at 5, a toast
            // shows and the number stays. Other statuses increment freely up to the watcher's 9999
            // clamp.
            if (!TextUtils.isEmpty(beanNew.getStatus()) && beanNew.getStatus().equals("shortage")) {
                if (skuNum >= beanNew.getAvailable()) {
                    ToastUtil.showLong("不能超出限购数量");
                } else {
                    etGoodsNum.setText("" + (skuNum + 1));
                }
            } else {
                etGoodsNum.setText("" + (skuNum + 1));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                disMiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then below minimum, then over a shortage item's stock.
                // Each failing check returns without calling the listener, so the pop stays open.
                if (TextUtils.isEmpty(etGoodsNum.getText().toString())) {
                    ToastUtil.showLong("请输入购买数量");
                    return;
                }
                // With min_amount 3 and an entry of 2, the field is reset to 3, and the user must
                // press confirm again.
                if (!TextUtils.isEmpty(etGoodsNum.getText().toString()) && Integer.valueOf(etGoodsNum.getText().toString()) < beanNew.getMin_amount()) {
                    etGoodsNum.setText("" + beanNew.getMin_amount());
                    ToastUtil.showLong("不能低于起订数量");
                    return;
                }
                if (!TextUtils.isEmpty(etGoodsNum.getText().toString()) && !TextUtils.isEmpty(beanNew.getStatus()) && beanNew.getStatus().equals("shortage")) {
                    int skuNum = Integer.valueOf(etGoodsNum.getText().toString());
                    // With available 5 and 8 entered, the field becomes 5 and the pop stays open.
                    if (skuNum > beanNew.getAvailable()) {
                        etGoodsNum.setText("" + beanNew.getAvailable());
                        ToastUtil.showLong("不能超出限购数量");
                        return;
                    }
                }
                if (listener != null) {
                    // The listener gets the field text as typed, not a parsed number.
                    listener.skuNumListener(etGoodsNum.getText().toString());
                }
                disMiss();

            }
        });
        etGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // A digit string past Integer.MAX_VALUE is replaced before valueOf below can fail
                // on it. setText re-enters this watcher, which then clamps the value:
                // "99999999999" becomes "2147483647", then "9999".
                if (!TextUtils.isEmpty(input) && TextUtils.isDigitsOnly(input) && !fitsInt(input)) {
                    etGoodsNum.setText(String.valueOf(Integer.MAX_VALUE));
                    etGoodsNum.setSelection(etGoodsNum.getText().length());
                    return;
                }
                // An empty field is allowed while typing; only confirm rejects it.
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                if (!TextUtils.isEmpty(input) && Integer.valueOf(input) > 9999) {
                    // This setText also re-enters the watcher, where 9999 passes and only the
                    // cursor is moved.
                    etGoodsNum.setText("9999");
                }

                etGoodsNum.setSelection(etGoodsNum.getText().length());//光标移动到最后
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns false for any string parseInt rejects, including digit strings beyond the int range.
     */
    private static boolean fitsInt(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Does nothing before the first showCartHint or when the pop is already hidden. Cancel and a
     * successful confirm both call it.
     */
    public void disMiss() {
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();
        }
    }

    /**
     * Receives the confirmed quantity as text, only after every confirm check passes.
     */
    public interface GetSkuNumListener {
        void skuNumListener(String num);
    }
}
