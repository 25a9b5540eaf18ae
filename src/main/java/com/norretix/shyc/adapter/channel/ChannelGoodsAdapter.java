/*
 * Binds a list of channel goods to RecyclerView rows, one row per product. Each row shows the
 * picture, name, origin, minimum order amount and optional description, plus a strip of SKU tags
 * built from the product's sku_list. The checked SKU, if there is one, drives the count, the
 * activity labels, the price pair and the minus/plus buttons; without one those parts are blanked.
 * Clicks change no data here: a row click goes to OnItemClickListener, and a tag click goes to
 * ChannelGoodsListener.typeChange. The count buttons compute a new count and pass it to minus or
 * plus, so the beans change only on the listener's side, followed by a rebind.
 */
package com.norretix.shyc.adapter.channel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.ChannelGoodsListener;
import com.norretix.shyc.bean.beannew.ChannelDetailBean;
import com.norretix.shyc.layout.FlowLayout;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

import java.util.List;

public class ChannelGoodsAdapter extends RecyclerView.Adapter<ChannelGoodsAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held as passed in, so getItemCount and onBindViewHolder see changes made to the same list
     * once the adapter is notified.
     */
    private List<ChannelDetailBean.PageListBean> beanList;
    private OnItemClickListener onItemClickListener;
    private ChannelGoodsListener channelGoodsListener;
    private ChannelDetailBean.PageListBean.SkuListBean  resultBean;

    private int currentPosition = -1;//当前选择点
    /**
     * When true, each bound row's container gets 10dp left and right margins in new layout
     * parameters.
     */
    private boolean needMargin = false;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private Activity activity;

    /**
     * The context is cast to Activity, so any other kind of context throws ClassCastException
     * here.
     */
    public ChannelGoodsAdapter(Context context, List<ChannelDetailBean.PageListBean> beanList, ChannelGoodsListener listener) {
        this.mContext = context;
        this.activity = (Activity) mContext;
        this.beanList = beanList;
        this.channelGoodsListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_channel_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (needMargin) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonUtil.dip2px(10), 0, CommonUtil.dip2px(10), 0);
            holder.liner_contain.setLayoutParams(params);
        }

        // The click listener is replaced on every bind, so a recycled row reports the position it
        // was most recently bound to.
        holder.liner_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });

        ChannelDetailBean.PageListBean bean = beanList.get(position);
        CommonUtil.loadFromWeb(holder.imgProduct, bean.getPic_url());
        holder.tvName.setText(bean.getName());
        holder.tv_comeFrom.setText("产地：" + bean.getProducing_area());
        holder.mTvMinNumb.setText("最小起定量：" + bean.getMin_purchase_amount() + bean.getMeasurement_unit());
        // Cleared first so a recycled row never keeps the previous product's description.
        holder.tv_introduce.setText("");
        if (TextUtils.isEmpty(bean.getDescribe())) {
            holder.liner_introduce.setVisibility(View.GONE);
        } else {
            holder.liner_introduce.setVisibility(View.VISIBLE);
            holder.tv_introduce.setText(bean.getDescribe());
        }

        List<ChannelDetailBean.PageListBean.SkuListBean> sku_list = bean.getSku_list();
        // Tags are rebuilt from scratch on every bind. Freshly inflated tags start with the
        // unchecked look, so only checked SKUs need restyling.
        holder.flowlayout.removeAllViews();
        ChannelDetailBean.PageListBean.SkuListBean currentSkuList = null;// 手选到的规格
        for (ChannelDetailBean.PageListBean.SkuListBean i : sku_list) {
            TextView textView = (TextView) inflater.inflate(R.layout.sea_food_specifications_item, holder.flowlayout, false);
            textView.setText(i.getName());

            // If several SKUs are checked, all of them get the red look, but the last one in list
            // order becomes currentSkuList.
            if (i.isCheck()){
                textView.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.shape_date_red));
                textView.setTextColor(MainApplication.getAppResources().getColor(R.color.white));
                currentSkuList = i;// 当前选到的规格
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (channelGoodsListener != null) {
                        // The tag reports the row position and the SKU id without changing isCheck
                        // itself. The red look moves only after the data changes and the row is
                        // bound again.
                        channelGoodsListener.typeChange(position, i.getId());
                    }
                }
            });

            holder.flowlayout.addView(textView);
        }

        // With no checked SKU, the count, tags and price are cleared, the buttons are detached and
        // binding stops here.
        if (currentSkuList == null) {
            holder.ll.setVisibility(View.INVISIBLE);
            holder.imgMinus.setVisibility(View.INVISIBLE);
            holder.tvGoodsNum.setText("");
            holder.liner_activity.removeAllViews();
            holder.tvPrice.setText("");
            holder.tv_priceCut.setText("");
            holder.imgMinus.setOnClickListener(null);
            holder.imgPlus.setOnClickListener(null);
            return;
        }

        // An empty or zero count hides ll and the minus button with INVISIBLE, which keeps their
        // space in the layout. Any other count must parse as an integer.
        if (TextUtils.isEmpty(currentSkuList.getNum()) || Integer.valueOf(currentSkuList.getNum()) == 0) {
            holder.ll.setVisibility(View.INVISIBLE);
            holder.imgMinus.setVisibility(View.INVISIBLE);
        } else {
            holder.ll.setVisibility(View.VISIBLE);
            holder.imgMinus.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(currentSkuList.getNum())) {
            holder.tvGoodsNum.setText(currentSkuList.getNum());
        } else {
            holder.tvGoodsNum.setText("");
        }

        // Activity labels are cleared and re-added for the checked SKU on each bind; a null
        // active_list leaves the strip empty.
        holder.liner_activity.removeAllViews();
        if (currentSkuList.getActive_list() != null) {
            for (String s : currentSkuList.getActive_list()) {
                View inflate = inflater.inflate(R.layout.sea_activities_item, holder.flowlayout, false);
                TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
                tv_content.setText(s);
                holder.liner_activity.addView(inflate);
            }
        }

        // A bargain price of zero means no bargain. For example, unit 10 with bargain 0 shows only
        // the formatted 10, while unit 10 with bargain 8.5 shows the formatted 8.5 as the price
        // and the struck-through "¥ " plus the formatted 10 beside it.
        if (currentSkuList.getBargain_price().doubleValue() == 0) {
            holder.tvPrice.setText(CommonUtil.getDoubleStr(currentSkuList.getUnit_price().doubleValue()));
            holder.tv_priceCut.setText("");
        } else {
            holder.tvPrice.setText(CommonUtil.getDoubleStr(currentSkuList.getBargain_price().doubleValue()));
            holder.tv_priceCut.setText("¥ " + CommonUtil.getDoubleStr(currentSkuList.getUnit_price().doubleValue()));
            // This replaces all paint flags on the view.
            holder.tv_priceCut.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        holder.tv_priceUnit.setText("/" + bean.getCharge_unit());
        holder.tvProductUnit.setText(bean.getMeasurement_unit());

        // The current count is read back from the on-screen text, with blank counting as 0. From
        // "3" this sends minus with "2", and at 0 nothing is sent, so this button never requests a
        // negative count. Nothing happens unless checkLogin returns true.
        holder.imgMinus.setOnClickListener(v -> {
            if (CommonUtil.checkLogin(mContext)) {
                int goods_num = Integer.parseInt(StrUtil.isNotBlank(holder.tvGoodsNum.getText().toString()) ? holder.tvGoodsNum.getText().toString() : "0");

                if (goods_num > 0) {
                    channelGoodsListener.minus(position, String.valueOf(--goods_num));
                }
            }
        });
        // Reads the count the same way as minus but with no upper bound: a blank count sends "1",
        // and "4" sends "5".
        holder.imgPlus.setOnClickListener(v -> {
            if (CommonUtil.checkLogin(mContext)) {
                int goods_num = Integer.parseInt(StrUtil.isNotBlank(holder.tvGoodsNum.getText().toString()) ? holder.tvGoodsNum.getText().toString() : "0");

                channelGoodsListener.plus(position, String.valueOf(++goods_num));
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, so the views are usable as
     * soon as the holder exists.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.liner_contain)
        LinearLayout liner_contain;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.img_minus)
        ImageView imgMinus;
        @BindView(R.id.img_plus)
        ImageView imgPlus;
        @BindView(R.id.flowlayout)
        FlowLayout flowlayout;
        @BindView(R.id.tv_min_numb)
        TextView mTvMinNumb;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_comeFrom)
        TextView tv_comeFrom;
        @BindView(R.id.liner_activity)
        LinearLayout liner_activity;
        @BindView(R.id.tv_priceUnit)
        TextView tv_priceUnit;
        @BindView(R.id.tv_priceCut)
        TextView tv_priceCut;
        @BindView(R.id.liner_introduce)
        LinearLayout liner_introduce;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
