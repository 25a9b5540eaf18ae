/*
 * Adapts a list of CommodityBean items to item_commodity rows showing the image, name,
 * description, price, tags and stock state. The adapter reads the caller's list directly, so any
 * change to that list needs a notify call before it shows. Clicks go to an optional
 * OnItemClickListener: a row click reports the position, and the cart icon reports the item id.
 * The price text is written in several steps, and a later condition overwrites an earlier one.
 */
package com.norretix.shyc.new_version.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.norretix.shyc.new_version.model.CommodityBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private Activity activity;
    private int currentPosition=-1;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, each row's container gets 10dp side margins on bind.
     */
    private boolean needMargin=false;


    private List<CommodityBean> beanList;
    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public CommodityAdapter(Context context,List<CommodityBean> commodityBeanList) {
        mContext = context;
        activity = (Activity) context;
        beanList=commodityBeanList;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_commodity, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Margins are applied only while needMargin is true. When it is false, a recycled row
        // keeps whatever layout params it already had.
        if (needMargin) {
            // These RelativeLayout params assume that liner_contain sits inside a RelativeLayout
            // in item_commodity.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonUtil.dip2px(10), 0, CommonUtil.dip2px(10), 0);
            holder.liner_contain.setLayoutParams(params);
        }
        // The click reports the position captured when the row was bound.
        holder.liner_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
        final CommodityBean bean=beanList.get(position);
        // The cart icon reports the bean's id rather than its position.
        holder.img_add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemAddShopCar(bean.getId());
                }
            }
        });
        CommonUtil.loadFromWeb(holder.imgProduct,bean.getPic_url());
        holder.tvName.setText(bean.getName());
        holder.tv_introduce.setText(bean.getDescribe());
        holder.tv_sign.setVisibility(View.VISIBLE);
        // Equal floor and top prices show a single price passed through changTVsize. Otherwise
        // both prices are joined with a dash.
        if(bean.getFloor_price()==bean.getTop_price()){
            holder.tvPrice.setText(CommonUtil.changTVsize(CommonUtil.getDoubleStr(bean.getFloor_price())));
        }else{
            holder.tvPrice.setText(CommonUtil.getDoubleStr(bean.getFloor_price())+"-"+CommonUtil.getDoubleStr(bean.getTop_price()));
        }
        // The price text is overwritten in order: sale lock, then shortage, then the login check,
        // and the last case that applies wins. For example, an item that is both locked and short
        // shows the shortage text, and a logged-out user sees the login text either way.
        if(bean.isSale_time_lock()){
            holder.tv_sign.setVisibility(View.GONE);
            holder.tvPrice.setText("暂无报价");
            // A locked item disables the cart icon and swaps its image. The else branch restores
            // both for recycled rows.
            holder.img_add_shop_car.setClickable(false);
            holder.img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche_no);
        }else{
            holder.img_add_shop_car.setClickable(true);
            holder.img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche);
        }
        if(bean.isShortage_status()){
            holder.rel_lowerShelf.setVisibility(View.VISIBLE);
            holder.tv_sign.setVisibility(View.GONE);
            holder.tvPrice.setText("暂时缺货");
        }else{
            holder.rel_lowerShelf.setVisibility(View.GONE);
        }

        // When CommonUtil.checkLogin returns false, any price text is replaced with a login
        // prompt. tv_sign keeps the visibility set by the earlier steps.
        if(!CommonUtil.checkLogin()){
            holder.tvPrice.setText("价格登录可见");
        }
        // Hidden first, then each activity tag overwrites the text, so only the last tag shows. A
        // null or empty tag list leaves it invisible.
        holder.tv_content.setVisibility(View.INVISIBLE);
        if(bean.getActivity_tags()!=null) {
            for (CommodityBean.Tags tags : bean.getActivity_tags()) {

                    holder.tv_content.setText(tags.getTag_name());
                    holder.tv_content.setVisibility(View.VISIBLE);
                }
            }
        // Cleared before adding so a recycled row does not keep the previous item's tags. Then one
        // view is inflated per goods tag.
        holder.liner_goodTags.removeAllViews();
        // 产品标签
        if(bean.getGoods_tags()!=null) {
            for (CommodityBean.Tags tags : bean.getGoods_tags()) {
                View view = inflater.inflate(R.layout.goods_tags_item, holder.liner_goodTags, false);
                TextView t = (TextView) view.findViewById(R.id.tv_content);
                t.setText(tags.getTag_name());
                holder.liner_goodTags.addView(view);
            }
        }
        // The divider is hidden only on the last row. With 5 items, that is position 4.
        if(beanList.size()==position+1){
            holder.view.setVisibility(View.INVISIBLE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.liner_contain)
        LinearLayout liner_contain;
        @BindView(R.id.liner_goodTags)
        LinearLayout liner_goodTags;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * Setting a listener is optional. With none set, both kinds of click are ignored.
     */
    public  interface OnItemClickListener{
        void itemClick(int position);
        void itemAddShopCar(String id);


    }
}
