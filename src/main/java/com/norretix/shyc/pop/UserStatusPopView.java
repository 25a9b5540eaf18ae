/*
 * Shows a bottom pop with a status message and a cancel button that closes it. When status is 3,
 * the server phone number inside the message is shown in blue, and tapping the message dials that
 * number through CommonUtil.callPhone. The pop is stored in a field so disMiss can close the
 * latest one.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.util.CommonUtil;

public class UserStatusPopView {

    private BasePopWindow basePopWindow;
    private Activity activity;

    public UserStatusPopView(Activity activity) {
        this.activity = activity;
    }

    /**
     * serverPhone is read only when status is 3.
     */
    public void showCartHint(int parentId, String content, int status, String serverPhone) {
        basePopWindow = new BasePopWindow(activity, null, R.layout.user_status_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        basePopWindow.setBackgroundDrawable(dw);
        basePopWindow.showAtLocation((View) activity.findViewById(parentId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View dialogView = basePopWindow.getmMenuView();
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        tvContent.setText(content);
        if (status == 3) {
            // Only the first occurrence of the number is recoloured.
            int index = content.indexOf(serverPhone);
            if (index != -1) {
                // The text is kept as plain text, and a space is inserted before the number.
                // For example, "Call 123 now" with phone "123" shows "Call  123 now" with 123 in
                // blue.
                SpannableStringBuilder charSequence = new SpannableStringBuilder(content.substring(0, index)).append(" ");
                int start = charSequence.length();
                charSequence.append(serverPhone);
                // Exclusive bounds keep the text appended next from taking the blue colour.
                charSequence.setSpan(new ForegroundColorSpan(0xFF0000FF), start, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                charSequence.append(content.substring(index + serverPhone.length(), content.length()));
                tvContent.setText(charSequence);
            }
            // For status 3, tapping the message dials even when the number was not found in it.
            tvContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CommonUtil.callPhone(activity, serverPhone);
                }
            });
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                disMiss();
            }
        });
    }

    /**
     * Does nothing before showCartHint runs or once the pop is hidden.
     */
    public void disMiss() {
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();
        }
    }

}
