/*
 * Runs a dialog's content for an image captcha: it shows a Base64-encoded image, a code input and
 * an error label, and passes close, confirm and refresh taps to a listener. setContent and
 * updateImg both decode a non-empty string into the image, hide the error and clear the input.
 * errCaptcha shows the error after the host rejects a code.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.util.ToastUtil;

public class VerificationDialogViewNew extends LinearLayout implements View.OnClickListener{
    private TextView tv_error;
    private ImageView imageView;
    private Context mContext;
    private EditText code_edt;
    private DialogOnClickListener mListener;

    public VerificationDialogViewNew(Context context) {
        this(context, null);
    }

    public VerificationDialogViewNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationDialogViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflated with this as the root, so the layout's views become children of this view.
        View view = View.inflate(context, R.layout.view_verification_dialog_new, this);

        imageView = (ImageView) view.findViewById(R.id.img);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        TextView resetTv = (TextView) view.findViewById(R.id.reset_tv);
        TextView mConfirmBtn = (TextView) view.findViewById(R.id.confirm_tv);
        code_edt = (EditText) view.findViewById(R.id.code_edt);
        ImageView close_img = (ImageView) view.findViewById(R.id.close_img);

        close_img.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    /**
     * A null or empty string leaves the image, error and input as they were; returns this for
     * chaining.
     */
    public VerificationDialogViewNew setContent(String carrot) {
        if (!TextUtils.isEmpty(carrot)){
            imageView.setImageBitmap(base64ToBitmap(carrot));
            tv_error.setVisibility(GONE);
            code_edt.setText("");
        }

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
                break;
            case R.id.confirm_tv:
                // An empty field shows a toast and stops, so confirmOnclick never receives an
                // empty code.
                if (TextUtils.isEmpty(code_edt.getText().toString())) {
                    ToastUtil.showLong("请输入验证码");
                    return;
                }
                if (mListener != null) {
                    mListener.confirmOnclick(code_edt.getText().toString());
                }
                break;
            case R.id.reset_tv:
                if (mListener != null) {
                    mListener.resetOnClick();
                }
                break;
        }

    }


    /**
     * The host fetches a new image on resetOnClick and passes it to updateImg; the view itself
     * loads nothing.
     */
    public interface DialogOnClickListener {
        void resetOnClick();

        void confirmOnclick(String verificationCode);

        void cancelOnClick();
    }

    public void setDialogOnClickListener(DialogOnClickListener dialogOnClickListener) {
        this.mListener = dialogOnClickListener;
    }


    /**
     * Does the same as setContent without returning this, for swapping in a new image while the
     * dialog is open.
     */
    public void updateImg(String carrot) {
        if (!TextUtils.isEmpty(carrot)){
            imageView.setImageBitmap(base64ToBitmap(carrot));
            tv_error.setVisibility(GONE);
            code_edt.setText("");
        }
    }

    /**
     * The error stays visible until the next non-empty image is loaded through setContent or
     * updateImg.
     */
    public void errCaptcha() {
        tv_error.setVisibility(VISIBLE);
    }

    public static Bitmap base64ToBitmap(String base64String) {
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and
        // decodeByteArray returns null if the bytes are not a decodable image; that null is then
        // passed to setImageBitmap.
        byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }
}
