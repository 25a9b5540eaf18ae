/*
 * Shows a dialog about buying again: a title, the items a BuyAgainBean lists as understocked, and
 * two buttons. Each button reports to a DoubleClickListener and then closes the dialog.
 * newInstance sets the fields directly and also writes the title and the bean, as Gson JSON, into
 * the arguments. onCreateView rebuilds the fields from those arguments when the bean field is
 * empty. The layout then chooses one of three displays from the sizes of the understocked list and
 * the buy list.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.cart_new.BuyAgainBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

public class BuyAgainDialogFragment extends BaseDialogFragment {
    public static final String TAG = "BuyAgainDialogFragment";
    private static final String ARG_TITLE = "title";
    private static final String ARG_BEAN = "buyAgainBean";

    /**
     * Checked for null on every click; only setOnItemClickListener assigns it.
     */
    private DoubleClickListener doubleClickListener;

    private String msgTitle;
    private BuyAgainBean buyAgainBean;
    /**
     * Used as the context for the image views created per item. When the fields are rebuilt from
     * the arguments, it is set from getActivity().
     */
    private Context mContext;

    public void setOnItemClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    /**
     * Only fills fields and touches no views, so a call made after onCreateView shows nothing
     * until the view is created again.
     */
    public void setMsg(Context mContext, String title, BuyAgainBean buyAgainBean) {
        msgTitle = title;
        this.buyAgainBean = buyAgainBean;
        this.mContext = mContext;
    }

    /**
     * Title and bean are also kept in the arguments Bundle. The listener lives only in its field, so
     * in a fragment that the system recreates either button only dismisses.
     */
    public static BuyAgainDialogFragment newInstance(Context mContext, String title, BuyAgainBean buyAgainBean, DoubleClickListener listener) {
        Bundle args = new Bundle();
        BuyAgainDialogFragment fragment = new BuyAgainDialogFragment();
        fragment.setOnItemClickListener(listener);
        fragment.setMsg(mContext, title, buyAgainBean);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_BEAN, ShareUtil.gson.toJson(buyAgainBean));
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A null bean signals that the fields were lost. The bean is then decoded from its JSON
        // string, the title is read from its own key, and the hosting activity becomes the
        // context.
        if (buyAgainBean == null && getArguments() != null) {
            setMsg(getActivity(), getArguments().getString(ARG_TITLE), ShareUtil.gson.fromJson(getArguments().getString(ARG_BEAN), BuyAgainBean.class));
        }
        // Inflated with the application context and no parent, so the root element's layout
        // parameters are not resolved against a container.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.buy_again_dialog_fragment, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        TextView tvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_scroll_view);
        LinearLayout ll_image_container = (LinearLayout) view.findViewById(R.id.ll_image_container);
        LinearLayout ll_single = (LinearLayout) view.findViewById(R.id.ll_single);
        ImageView img_single = (ImageView) view.findViewById(R.id.img_single);
        TextView tv_name_single = (TextView) view.findViewById(R.id.tv_name_single);
        TextView tv_specification_single = (TextView) view.findViewById(R.id.tv_specification_single);
        TextView tv_all_sell = (TextView) view.findViewById(R.id.tv_all_sell);

        tvMsgTitle.setText(msgTitle);

        // Nothing below runs when the understocked list is null or empty, and the layout's default
        // visibilities stay as they are.
        if (buyAgainBean != null && buyAgainBean.getUnderstock_list() != null && buyAgainBean.getUnderstock_list().size() > 0) {
            // If the buy list is missing or empty, the all-sold text replaces the main area and no
            // items are drawn.
            if (buyAgainBean.getBuy_list() == null || buyAgainBean.getBuy_list().size() == 0) {
                tv_all_sell.setVisibility(View.VISIBLE);
                ll_main.setVisibility(View.GONE);
            } else {
                // With exactly one understocked item, the single-item row shows its picture, name
                // and specification. With two or more, only pictures appear, one per item, in the
                // horizontal strip.
                if (buyAgainBean.getUnderstock_list().size() == 1) {
                    ll_single.setVisibility(View.VISIBLE);
                    horizontalScrollView.setVisibility(View.GONE);
                    CommonUtil.loadFromWeb(img_single, buyAgainBean.getUnderstock_list().get(0).getPic_url());
                    tv_name_single.setText(buyAgainBean.getUnderstock_list().get(0).getName());
                    tv_specification_single.setText(buyAgainBean.getUnderstock_list().get(0).getSpecifications());
                } else {
                    for (int i = 0; i < buyAgainBean.getUnderstock_list().size(); i++) {
                        ImageView iv = new ImageView(mContext);
                        // Each picture gets a fixed 135 by 120 pixel size, with 15 pixels of right
                        // padding as the gap. For example, three items make a row 405 pixels wide.
                        iv.setLayoutParams(new LinearLayout.LayoutParams(135, 120));
                        iv.setPadding(0, 0, 15, 0);
                        CommonUtil.loadFromWeb(iv, buyAgainBean.getUnderstock_list().get(i).getPic_url());
                        ll_image_container.addView(iv);
                    }
                }
            }
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss when set.
                if (doubleClickListener != null) {
                    doubleClickListener.clickCancel();
                }
                BuyAgainDialogFragment.this.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the cancel button: the listener runs first, then the dialog is
                // dismissed.
                if (doubleClickListener != null) {
                    doubleClickListener.clickSure();
                }
                BuyAgainDialogFragment.this.dismiss();
            }
        });

        return view;
    }
}
