/*
 * Fills one commodity row of a grouped channel list from a CommodityBean: picture, name,
 * description, price text, stock overlay, tags and divider. update records which group and child
 * the row shows, for the getters, and rebinds tap handlers that send the commodity id as either an
 * item click or an add-to-cart request. The price text comes from a chain of checks, each able to
 * overwrite the last. The context must be an Activity, because the constructor casts it.
 */
package com.norretix.shyc.adapter.channel_new;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.model.CommodityBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

/**
 * 渠道列表
 */
public class ChannelMemberViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private int currentGroupPosition = -1;                    //当前Group position
    private int currentChildPosition = -1;                    //当前Child position
    private Activity activity;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.liner_goodTags)
    LinearLayout liner_goodTags;
    @BindView(R.id.rel_lowerShelf)
    RelativeLayout rel_lowerShelf;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_add_shop_car)
    ImageView img_add_shop_car;
    @BindView(R.id.liner_contain)
    LinearLayout liner_contain;

    public ChannelMemberViewHolder(View itemView, Context mContext, OnItemClickListener onItemClickListener) {
        super(itemView);
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        activity = (Activity) mContext;
        ButterKnife.bind(this, itemView);
    }

    public int getCurrentGroupPosition() {
        return currentGroupPosition;
    }

    public int getCurrentChildPosition() {
        return currentChildPosition;
    }

    /**
     * mlist is the child list of the same group, used only to tell whether this row is the last
     * one.
     */
    public void update(List<CommodityBean> mlist, final CommodityBean bean, int groupPosition, final int childPosition) {
        this.currentGroupPosition = groupPosition;
        this.currentChildPosition = childPosition;
        liner_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(bean.getId());
                }
            }
        });
        img_add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemAddShopCar(bean.getId());
                }
            }
        });

        CommonUtil.loadFromWeb(imgProduct, bean.getPic_url());
        tvName.setText(bean.getName());
        tv_introduce.setText(bean.getDescribe());
        tv_sign.setVisibility(View.VISIBLE);

        //价格区间
        if (bean.getFloor_price() == bean.getTop_price()) {
            // Equal floor and top prices show one value passed through changTVsize; otherwise, for
            // example, floor 10 and top 15 show the two getDoubleStr strings joined by "-".
            tvPrice.setText(CommonUtil.changTVsize(CommonUtil.getDoubleStr(bean.getFloor_price())));
        } else {
            tvPrice.setText(CommonUtil.getDoubleStr(bean.getFloor_price()) + "-" + CommonUtil.getDoubleStr(bean.getTop_price()));
        }
        //如果出现商品时间锁定的情况，则不显示商品参加活动的标签，并置灰加入购物车按钮无法点击加入
        if (bean.isSale_time_lock()) {
            // A sale-time lock hides the activity mark, replaces the price and disables the cart
            // button with its greyed icon; the else branch restores the button because holders are
            // reused.
            tv_sign.setVisibility(View.GONE);
            tvPrice.setText("暂无报价");
            img_add_shop_car.setClickable(false);
            img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche_no);
        } else {
            img_add_shop_car.setClickable(true);
            img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche);
        }

        //缺货
        if (bean.isShortage_status()) {
            rel_lowerShelf.setVisibility(View.VISIBLE);
            tv_sign.setVisibility(View.GONE);
            // Shortage overwrites any price text set above, and the login check below overwrites
            // it again, so a locked, out-of-stock item seen while logged out shows the login
            // prompt.
            tvPrice.setText("暂时缺货");
        } else {
            rel_lowerShelf.setVisibility(View.GONE);
        }

        //未登陆
        if (!CommonUtil.checkLogin()) {
            tvPrice.setText("价格登录可见");
        }

        // Starts hidden; each activity tag overwrites the text, so only the last tag's name stays,
        // and a null or empty list leaves it invisible.
        tv_content.setVisibility(View.INVISIBLE);
        //活动标签
        if (bean.getActivity_tags() != null) {
            for (CommodityBean.Tags tags : bean.getActivity_tags()) {
                tv_content.setText(tags.getTag_name());
                tv_content.setVisibility(View.VISIBLE);
            }
        }

        //商品标签
        liner_goodTags.removeAllViews();
        if (bean.getGoods_tags() != null) {
            for (CommodityBean.Tags goodBean : bean.getGoods_tags()) {
                // Goods tags are rebuilt from scratch after removeAllViews, one inflated view per
                // tag, so a reused row never keeps the tags of its earlier commodity.
                View goodTagView = LayoutInflater.from(mContext).inflate(R.layout.goods_tags_item, liner_goodTags, false);
                TextView tv_content = goodTagView.findViewById(R.id.tv_content);
                tv_content.setText(goodBean.getTag_name());
                liner_goodTags.addView(goodTagView);
            }
        }

        //分割线
        if (mlist.size() == childPosition + 1) {
            // The group's last child hides its divider; with 5 items, the row at childPosition 4
            // does, and INVISIBLE still keeps its height.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both callbacks get the commodity id captured when the row was last updated, not a position.
     */
    public interface OnItemClickListener {
        void itemClick(String id);

        void itemAddShopCar(String id);
    }
}
