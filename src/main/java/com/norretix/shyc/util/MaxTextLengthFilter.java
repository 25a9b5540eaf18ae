/*
 * Caps an edit field at mMaxLength chars: each edit is cut to the room left once the replaced
 * range is gone, with a toast whenever input is dropped.
 */
package com.norretix.shyc.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.norretix.shyc.base.MainApplication;

/**
 * Limits an input to maxLen characters and tells the user when typing is cut off.
 */
public class MaxTextLengthFilter implements InputFilter {

    private final int mMaxLength;

    public MaxTextLengthFilter(int maxLen) {
        this.mMaxLength = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left: with maxLen 10, an 8-char field and 2 chars selected, keep is 10 - 6 = 4.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            ToastUtil.showShort("最多输入" + mMaxLength + "个字");
            return "";
        } else if (keep >= end - start) {
            // Null tells the framework to accept the input unchanged.
            return null;
        } else {
            keep += start;
            // Do not split a surrogate pair.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            ToastUtil.showShort("最多输入" + mMaxLength + "个字");
            return source.subSequence(start, keep);
        }
    }
}
