/*
 * Fills one product row from a CommodityBean and reports taps on the row and on the cart icon to a
 * listener by product id. update first records the group and child positions, then wires both
 * clicks, then sets the image, name, description and price. Later checks overwrite the price text
 * in turn: a sale lock shows no quote and disables the cart, a shortage shows the off-shelf
 * overlay, and a logged-out user sees the login prompt. Activity and goods tags are filled last,
 * and the divider is hidden on the group's last child.
 */
package com.norretix.shyc.adapter.commodityarea_new;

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
 * 商品区商品布局
 */
public class CommodityAreaMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_add_shop_car)
    ImageView img_add_shop_car;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.liner_contain)
    LinearLayout liner_contain;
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
    private Context mContext;
    private Activity activity;
    private OnItemClickListener onItemClickListener;
    /**
     * Both positions stay -1 until update first runs. The getters return the values from the most
     * recent update.
     */
    private int currentGroupPosition = -1;
    private int currentChildPosition = -1;
    public CommodityAreaMemberViewHolder(View itemView, Context context, OnItemClickListener onItemClickListener) {
        super(itemView);
        mContext = context;
        this.onItemClickListener = onItemClickListener;
        // The cast throws ClassCastException if the context passed in is not an Activity.
        activity = (Activity) context;
        ButterKnife.bind(this, itemView);
    }
    public int getCurrentGroupPosition() {
        return currentGroupPosition;
    }

    public int getCurrentChildPosition() {
        return currentChildPosition;
    }
    public void update(List<CommodityBean> commodityBeanList,CommodityBean bean,int currentGroupPosition, int currentChildPosition) {
        this.currentGroupPosition = currentGroupPosition;
        this.currentChildPosition = currentChildPosition;
        // Listeners are set again on every update, so a recycled holder reports the id of the bean
        // it now shows.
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
        CommonUtil.loadFromWeb(imgProduct,bean.getPic_url());
        tvName.setText(bean.getName());
        tv_introduce.setText(bean.getDescribe());
        // The tag is reset to visible here because the lock or shortage branch may have hidden it
        // on an earlier bind.
        tv_sign.setVisibility(View.VISIBLE);
        // Equal floor and top prices show a single value. Otherwise the two formatted prices are
        // joined with a hyphen. The prices are compared as exact values.
        if (bean.getFloor_price() == bean.getTop_price()) {
            tvPrice.setText(CommonUtil.changTVsize(CommonUtil.getDoubleStr(bean.getFloor_price())));
        }else {
            tvPrice.setText(CommonUtil.getDoubleStr(bean.getFloor_price()) + "-" +CommonUtil.getDoubleStr(bean.getTop_price()) );
        }
        // These checks run in order and each one overwrites the price text. An item that is both
        // locked and short shows the shortage text. A logged-out user sees the login prompt in
        // every case.
        if (bean.isSale_time_lock()) {//锁定
            tv_sign.setVisibility(View.GONE);
            tvPrice.setText("暂无报价");
            // This has to come after the setOnClickListener above, because setting a listener
            // makes the view clickable again.
            img_add_shop_car.setClickable(false);
            img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche_no);
        }else {
            img_add_shop_car.setClickable(true);
            img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche);
        }
        if (bean.isShortage_status()) {
            rel_lowerShelf.setVisibility(View.VISIBLE);
            tv_sign.setVisibility(View.GONE);
            tvPrice.setText("暂时缺货");
        }else{
            rel_lowerShelf.setVisibility(View.GONE);
        }
        if (!CommonUtil.checkLogin()) {
            tvPrice.setText("价格登录可见");
        }
        // The view starts INVISIBLE, so it keeps its space. The loop leaves only the last activity
        // tag's name showing, and an empty or null list keeps it hidden.
        tv_content.setVisibility(View.INVISIBLE);
        if (bean.getActivity_tags() != null) {
            for (CommodityBean.Tags tags : bean.getActivity_tags()) {
                tv_content.setText(tags.getTag_name());
                tv_content.setVisibility(View.VISIBLE);
            }
        }
        // Old tag views are removed first so a recycled row does not keep tags from its previous
        // bean. One goods_tags_item view is inflated for each tag.
        liner_goodTags.removeAllViews();
        if (bean.getGoods_tags() != null) {
            for (CommodityBean.Tags tags : bean.getGoods_tags()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.goods_tags_item,liner_goodTags,false);
                TextView tv = (TextView) view.findViewById(R.id.tv_content);
                tv.setText(tags.getTag_name());
                liner_goodTags.addView(view);
            }
        }
        // The divider is hidden on the last child. For example, with 3 items, child position 2
        // gives 3 == 2 + 1.
        if (commodityBeanList.size() == (currentChildPosition + 1)) {
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }




    /**
     * 外部点击监听
     *
     */
    public interface OnItemClickListener {
        void itemClick(String id);
        void itemAddShopCar(String id);
    }
}
