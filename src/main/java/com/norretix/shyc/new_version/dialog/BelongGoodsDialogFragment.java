/*
 * Shows order items that have not been assigned, in a height-limited RecyclerView with a cancel
 * button, inside a full-screen untitled dialog. newInstance stores the list both in a field and in
 * the argument Bundle. onCreateView uses the field, falls back to the Bundle when the fragment was
 * recreated, and hands the list to an OrderInfoListAdapter. Taps outside do not close the dialog,
 * and the cancel text calls dismiss.
 */
package com.norretix.shyc.new_version.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.cart.OrderInfoListAdapter;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.beannew.OrderDetailBean;
import com.norretix.shyc.widgets.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BelongGoodsDialogFragment extends DialogFragment {

    public static final  String TAG = "BelongGoodsDialogFragment";
    /**
     * Key of the serialized copy of the list in the argument Bundle.
     */
    private static final String ARG_GOODS = "unBelongGoods";
    private MaxHeightRecyclerView recycler_goods;
    //未归属的商品
    private List<OrderDetailBean.OrderDetails> unBelongGoods;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them, after which
     * the goods come from the arguments.
     */
    public BelongGoodsDialogFragment() { }

    /**
     * Sets the field only. A list given here is not written to the arguments, so it does not
     * survive recreation.
     */
    public void setUnBelongGoods(List<OrderDetailBean.OrderDetails> unBelongGoods) {
        this.unBelongGoods = unBelongGoods;
    }

    /**
     * The list is also kept in the arguments Bundle, so a fragment that the system recreates still
     * lists the goods.
     */
    public static BelongGoodsDialogFragment newInstance(List<OrderDetailBean.OrderDetails> unBelongGoods) {
        BelongGoodsDialogFragment frag = new BelongGoodsDialogFragment();
        frag.setUnBelongGoods(unBelongGoods);
        Bundle args = new Bundle();
        args.putSerializable(ARG_GOODS, new ArrayList<>(unBelongGoods));
        frag.setArguments(args);
        return frag;
    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // After recreation the field is null, so the list is read back from the arguments. A list
        // already set on the field takes precedence over the arguments.
        if (unBelongGoods == null && getArguments() != null) {
            unBelongGoods = (List<OrderDetailBean.OrderDetails>) getArguments().getSerializable(ARG_GOODS);
        }
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.belong_goods_dialog_fragment, container, false);
        final TextView cancel_tv = (TextView) view.findViewById(R.id.tv_cancel);
        recycler_goods = (MaxHeightRecyclerView)view.findViewById(R.id.recycler_goods);
        recycler_goods.setAdapter(new OrderInfoListAdapter(getActivity()));
        recycler_goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((OrderInfoListAdapter)recycler_goods.getAdapter()).setMsgs(unBelongGoods);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(),R.style.NoTitleAndBackgroundDialog);
        // Removes the title bar and stops a tap outside from closing the dialog. This call does
        // not change the back key, which still cancels a Dialog by default.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.belong_goods_dialog_fragment);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // These window attributes stretch the dialog to fill the screen, centered.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return dialog;

    }




}
