/*
 * Lists commodity beans as item_commodity_new rows in a RecyclerView, the same way
 * CommodityAdapterNew does, except that the name text comes from the bean's full name.
 * MyViewHolder binds the row views through ButterKnife when created, and onBindViewHolder fills
 * them from beanList. It sets the image, the full name, the price or a login notice, the group
 * tags and the cart icon's enabled state. The row and cart icon forward taps to an optional
 * OnItemClickListener, with the bean id and the adapter position respectively.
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
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapterNew2 extends RecyclerView.Adapter<CommodityAdapterNew2.MyViewHolder> {
    private Context mContext;
    private Activity activity;
    /**
     * Kept by reference; later edits by the caller show only after a notify call.
     */
    private List<CommodityDetailBeanNew> beanList;
    private LayoutInflater inflater;
    //选中的position
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * If set, each bind gives the row 10dp side margins.
     */
    private boolean needMargin = false;

    /**
     * 传过来的activity   一定要注意
     **/
    public CommodityAdapterNew2(Context mContext, List<CommodityDetailBeanNew> beanList) {
        this.mContext = mContext;
        // Throws ClassCastException unless the context passed in is an Activity.
        activity = (Activity) mContext;
        this.beanList = beanList;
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
        // Inflated against parent for its layout params but left unattached, since RecyclerView
        // attaches rows itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_commodity_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (needMargin) {
            // Width matches the parent; the left and right margins are 10 dp converted with
            // CommonUtil.dip2px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(CommonUtil.dip2px(10), 0, CommonUtil.dip2px(10), 0);
            holder.liner_contain.setLayoutParams(layoutParams);
        }


        final CommodityDetailBeanNew bean = beanList.get(position);

        // Rebound per bind so a recycled row reports its current bean. The listener gets that
        // bean's id rather than a position.
        holder.liner_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.itemClick(bean.getId());
            }
        });
        holder.img_add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the holder's current adapter position at the time of the tap.
                int adapterPosition = holder.getAdapterPosition();
                // Skips taps while the holder has no adapter position, such as during an item
                // removal animation.
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    onItemClickListener.itemAddShopCar(adapterPosition);
            }
        });
        // setOnClickListener above already made the icon clickable, so the state set here is what
        // holds. An expiry timestamp before System.currentTimeMillis() disables the icon and shows
        // the _no image; a null or future expiry enables it.
        if (bean.getBuyable_expire() != null) {
            if (CommonUtil.dateToStamp(bean.getBuyable_expire()) < System.currentTimeMillis()) {
                holder.img_add_shop_car.setClickable(false);
                holder.img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche_no);
            } else {
                holder.img_add_shop_car.setClickable(true);
                holder.img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche);
            }
        } else {
            holder.img_add_shop_car.setClickable(true);
            holder.img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche);
        }
        // Checked last, so being out of stock overrides an enabling expiry result.
        if (!bean.isStock()){
            holder.img_add_shop_car.setClickable(false);
            holder.img_add_shop_car.setImageResource(R.mipmap.icon_gouwuche_no);
        }
        CommonUtil.loadFromWebNew(holder.imgProduct, bean.getImage());
        // Uses getFullname, where CommodityAdapterNew uses getName.
        holder.tvName.setText(bean.getFullname());

        // A true "login_new" preference shows the fenToYuan result of the unit price, then "/" and
        // the unit. A false one shows a fixed text saying the price needs a login.
        if (ShareUtil.getPreferBool("login_new")) {
            String price = CommonUtil.fenToYuan(bean.getUnit_price() + "");
            holder.tvPrice.setText(price + "/" + bean.getUnit());
        } else {
            holder.tvPrice.setText("价格登录可见");
        }
        // Each bind builds a new tag list and adapter: attach while empty, add the bean's group
        // tags, then notifyDataChanged to redraw. A null getGroup_tags would make addAll throw.
        List<String> mVals = new ArrayList<String>();
        final TagAdapter<String> adapter_tags = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // One unattached item_info_new view per tag, with its tv_name set to the tag text
                // and a gray background and text color.
                final View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_new,
                        holder.flowlayout, false);
                final TextView tv_modify = (TextView) view.findViewById(R.id.tv_name);
                tv_modify.setText(s);
                tv_modify.setBackground(mContext.getResources().getDrawable(R.drawable.bg_attr_gray_1));
                tv_modify.setTextColor(mContext.getResources().getColor(R.color.gray_808080));
                return view;
            }
        };
        holder.flowlayout.setAdapter(adapter_tags);
        mVals.addAll(bean.getGroup_tags());
        adapter_tags.notifyDataChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the size of beanList live on each call.
        return beanList.size();
    }


    /**
     * Package-visible fields let the generated binding class fill them; binding in the constructor
     * guarantees they are set before any bind.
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
        @BindView(R.id.liner_goodTags)
        LinearLayout liner_goodTags;
        @BindView(R.id.tv_introduce)
        TagFlowLayout flowlayout;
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * itemClick is given the bean id, and itemAddShopCar the adapter position.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void itemAddShopCar(int position);
    }
}
