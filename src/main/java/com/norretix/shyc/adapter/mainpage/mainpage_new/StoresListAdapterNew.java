/*
 * Shows a vertical list of home-page blocks, each with a banner image, a label and a horizontal
 * product strip fed by its own StoresSkuAdapterNew. setBeanList replaces the backing rows and
 * refreshes. onBindViewHolder sizes and loads the banner, trims the block's products and wires the
 * clicks. A product tap opens its detail screen, a tap on the trailing more entry opens a search
 * by the block's tag, and a tap on the go row goes to the listener given at construction.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivityNew;
import com.norretix.shyc.new_version.activity.SearchCommodityListActivityNew;
import com.norretix.shyc.new_version.model.CommodityDetailBeanNew;
import com.norretix.shyc.new_version.model.HomeBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class StoresListAdapterNew extends RecyclerView.Adapter<StoresListAdapterNew.MyViewHolder> {

    /**
     * Owned by the adapter: setBeanList copies into it instead of keeping the caller's list.
     */
    private List<HomeBean.Block> beanList;
    private Context mContext;
    private LayoutInflater inflater;
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public StoresListAdapterNew(Context mContext,OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // used only to read the screen width.
        this.activity = (Activity) mContext;
        beanList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    public void setBeanList(ArrayList<HomeBean.Block> beanList) {
        // Clearing first makes a repeated call replace rather than append; a null argument throws
        // at addAll after the old rows are already gone.
        this.beanList.clear();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_store_new, parent, false));
    }


    @Override
    public void onBindViewHolder(StoresListAdapterNew.MyViewHolder holder, final int position) {

        // The banner spans the screen width minus 20dp and keeps a fixed aspect. With a 1080 px
        // screen and 20dp = 60 px, width is 1020 and height is (int)(1020 × 0.338…) = 344.
        int width = CommonUtil.getScreenWidth(activity) - CommonUtil.dip2px(20);
        int height = (int) (width * 0.3380281690140845);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        linearParams.topMargin = CommonUtil.dip2px(10);
        holder.iv_icon.setLayoutParams(linearParams);
        holder.iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);

        CommonUtil.loadImgByRoundNew(mContext, holder.iv_icon, beanList.get(position).getImage(),R.mipmap.default_150);
        holder.tag.setText(beanList.get(position).getText());

        // A new inner adapter is built on every bind. Its callback reads beanList at the captured
        // position, so it uses whatever block sits there when the tap happens.
        final StoresSkuAdapterNew skuAdapter = new StoresSkuAdapterNew(mContext, new StoresSkuAdapterNew.OnItemClickListener() {
            @Override
            public void itemClick(int i, boolean isMore) {
                if (isMore){
                    SearchCommodityListActivityNew.jumpSearchCommodityListNew(mContext,beanList.get(position).getTag());
                }else {
                    CommodityDetailsActivityNew.jumpToCommodityDetailsActivityNew(mContext, beanList.get(position).getList().get(i).getId());
                }
            }
        });

        final ArrayList<CommodityDetailBeanNew> list = beanList.get(position).getList();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerParty.setLayoutManager(linearLayoutManager);
        holder.recyclerParty.setAdapter(skuAdapter);

        ArrayList<CommodityDetailBeanNew> temps = new ArrayList<>();

        // Show at most 10 items, followed by a "more" entry
        if (list.size() >= 10){
            // A block with exactly 10 products also gets the extra entry: 10 copied items plus one
            // more bean makes 11 tiles. With 9 products, all 9 are shown and no extra entry is
            // added.
            for (int i=0;i<10;i++){
                temps.add(list.get(i));
            }
            // This placeholder carries only the more flag; StoresSkuAdapterNew renders it as the
            // more tile and reports its tap with isMore true.
            CommodityDetailBeanNew bean = new CommodityDetailBeanNew();
            bean.setMore(true);
            temps.add(bean);
        }else {
            temps.addAll(list);
        }

        skuAdapter.setMsgs(temps);

        holder.recyclerParty.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                if (lastVisibleItemPosition + 1 == skuAdapter.getItemCount()) {

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The go row reports the block's position captured at bind time, not an index into its
        // products.
        holder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.itemLoadMore(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList.size() ;
    }

    /**
     * The fields are filled through ButterKnife.bind by the matching binding class, which assigns
     * them by name and type, so both must stay as they are.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.liner_item)
        LinearLayout liner_item;
        @BindView(R.id.recycler_party)
        RecyclerView recyclerParty;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.go)
        LinearLayout go;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter calls only itemLoadMore, passing the block's position.
     */
    public interface OnItemClickListener{
        void itemClick(int i);
        void itemLoadMore(int i);
    }
}
