/*
 * Lists stores, each as a banner image sized from the screen width over a horizontal strip of its
 * SKUs. A strip shows at most eight SKUs plus an extra "more" entry. A row tap calls `itemClick`
 * on the listener. A SKU tap opens the commodity details screen, while the "more" entry opens the
 * commodity area for that store. Letting the strip come to rest on its last item calls
 * `itemLoadMore`. Every bind builds a fresh strip adapter and layout manager for the row.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.beannew.StoreBean;
import com.norretix.shyc.new_version.activity.CommodityAreaActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class StoresListAdapter extends RecyclerView.Adapter<StoresListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<StoreBean> beanList;
    private Activity activity;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until this is called again.
     */
    public void setBeanList(List<StoreBean> beanList) {
        this.beanList.clear();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public StoresListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        // The context must be an `Activity`, because the cast fails otherwise and the activity is
        // needed for screen width and navigation.
        this.activity = (Activity) context;
        beanList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Banner width is the screen width minus 20dp, and height keeps a 240:710 ratio. For
        // example, a 1060px width gives `1060 * 0.338 = 358px`.
        int margin = CommonUtil.dip2px(20);
        int width = CommonUtil.getScreenWidth(activity) - margin;
        double ratio = (double) 240 / 710;
        int height = (int) (width * ratio);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.topMargin = CommonUtil.dip2px(10);
        holder.iv_icon.setLayoutParams(params);
        holder.iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);
        CommonUtil.loadImgByRound(mContext, holder.iv_icon, beanList.get(position).getPic_url(), R.mipmap.default_150);

        holder.liner_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });

        //设置SKU列表
        StoresSkuAdapter storesSkuAdapter = new StoresSkuAdapter(mContext, new StoresSkuAdapter.OnItemClickListener() {
            // For a real SKU, `position1` indexes the store's full `sku_list`. This works because
            // the strip keeps the first eight SKUs in their original order, so strip indexes match
            // list indexes.
            @Override
            public void itemClick(int position1, boolean isMore) {
                if (isMore) {
                    CommodityAreaActivity.jumpCommodityArea(mContext, beanList.get(position), 0);
                } else {
                    CommodityDetailsActivity.jumpToCommodityDetailsActivity(activity, beanList.get(position).getSku_list().get(position1).getGoods_id());
                }
            }
        });
        // `getSku_list` must return a non-null list, since its size is read without a check.
        final List<StoreBean.SkuBean> sku_list = beanList.get(position).getSku_list();
        // A new layout manager and adapter are set on every bind, replacing those left on a
        // recycled holder.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerParty.setLayoutManager(linearLayoutManager);
        holder.recyclerParty.setAdapter(storesSkuAdapter);
        List<StoreBean.SkuBean> skuBeans = new ArrayList<>();
        // Ten SKUs give the first eight plus a blank "more" bean, nine entries in all. Exactly
        // eight also get the "more" entry. Seven are shown as they are.
        if (sku_list.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                skuBeans.add(sku_list.get(i));
            }
            StoreBean.SkuBean skuBean = new StoreBean.SkuBean();
            skuBean.setMore(true);
            skuBeans.add(skuBean);
        } else {
            skuBeans.addAll(sku_list);
        }
        storesSkuAdapter.setMsgs(skuBeans);
        // `setOnScrollListener` holds a single listener, so each bind replaces the one set for the
        // row this holder showed before.
        holder.recyclerParty.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires when scrolling comes to rest while the last strip item is visible.
                // Unlike the row click, it does not check for a null listener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && linearLayoutManager.findLastVisibleItemPosition() + 1 == storesSkuAdapter.getItemCount()) {
                    onItemClickListener.itemLoadMore(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.liner_item)
        LinearLayout liner_item;
        @BindView(R.id.recycler_party)
        RecyclerView recyclerParty;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the store's position as it was captured when the row was bound.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void itemLoadMore(int position);
    }


}
