/*
 * Shows a non-cyclic wheel of address labels with cancel and commit buttons, and reports the
 * chosen row index to a DialogOnClickListener. setData fills the wheel from AddressPickBean
 * display strings in list order. That keeps the index passed on commit a position in the list the
 * caller supplied. Both buttons do nothing while no listener is set.
 */
package com.norretix.shyc.new_version.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.address.AddressPickBean;

import java.util.ArrayList;

public class AddressDialogView extends LinearLayout {

    private WheelView wheelView;
    private TextView tv;
    /**
     * Last committed wheel position. It stays 0 until a commit runs with a listener set.
     */
    private int itemSel = 0;
    private Context mContext;
    private DialogOnClickListener mListener;

    public AddressDialogView(Context context) {
        this(context, null);
    }

    public AddressDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View view = View.inflate(context, R.layout.view_address_dialog, this);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        // Non-cyclic, so scrolling stops at the first and last entries rather than wrapping
        // around.
        wheelView.setCyclic(false);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvCommit = (TextView) view.findViewById(R.id.commit);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.cancelOnClick();
                }
            }
        });
        tvCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the commit is ignored and itemSel is not updated.
                if (mListener != null) {
                    if (wheelView != null) {
                        itemSel = wheelView.getCurrentItem();
                    }
                    mListener.confirmOnclick(itemSel);
                }
            }
        });
    }

    public void setDialogOnClickListener(DialogOnClickListener listener) {
        this.mListener = listener;
    }

    public View setData(ArrayList<AddressPickBean> list) {
        ArrayList<String> values = new ArrayList<>();
        // Keeps list order, so wheel index i matches list.get(i).
        for (int i = 0; i < list.size(); i++) {
            values.add(list.get(i).getDisplay());
        }
        wheelView.setAdapter(new ArrayWheelAdapter(values));
        // Returns itself as a View so it can be set as the dialog content.
        return this;
    }

    public interface DialogOnClickListener {
        void cancelOnClick();

        void confirmOnclick(int position);
    }

}
