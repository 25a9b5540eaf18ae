package com.norretix.shyc.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps only Chinese characters, letters and digits in a name field: anything else typed or pasted
 * (spaces, punctuation, emoji) is removed at once and the cursor stays where it was.
 */
public class LimitInputTextWatcher implements TextWatcher {

    /** Characters that are NOT allowed. */
    private static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

    private final EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String clean = NOT_ALLOWED.matcher(str).replaceAll("");
        if (str.equals(clean)) {
            return;
        }
        int cursor = et.getSelectionStart() - (str.length() - clean.length());
        // Setting the text calls this watcher again, which then finds nothing to remove.
        et.setText(clean);
        et.setSelection(Math.max(0, Math.min(cursor, clean.length())));
    }
}
