/*
 * Shows the goods of one order, with one adapter_son_allorder row per SkuInfo. getView looks up
 * the row's views once, caches them in a ViewHolder stored in the row tag, then fills the name,
 * unit price, counts, estimated weight and amount, and the image. The status string given to the
 * constructor applies to every row: for 4 to 7 the actual weight, actual price, difference and
 * purchase price are shown. After that, each item's replenishment and patch flags switch badge
 * images and may set the shown amounts to zero.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.beannew.OrderListDetailBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

/**
 * 功能：商品详情的适配器
 */

public class SonListAdapter extends BaseAdapter {


    /**
     * Caches the row's views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView name;// 商品名称
        TextView price;// 价格
        TextView count;// 购买数量
        TextView count2;// 购买数量
        LinearLayout ll_actual_des;
        TextView actual_weight;//实际重量
        TextView actual_price;//实际金额
        TextView expect_weight;//预估重量
        TextView expect_price;//预估金额
        ImageView product_img;// 图片

        TextView tv_skuName;
        LinearLayout linerExpect;

        ImageView iv_replenishment;
        ImageView iv_addGoods;//is_patch

        ImageView iv_gif;

        //差额
        TextView cha;
    }

    /**
     * Status code for the whole list, compared as a string in getView. It must not be null, since
     * equals is called on it.
     */
    private String status;

    private List<OrderListDetailBean.OrderInfo.SkuInfo> mOrderList;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public SonListAdapter(List<OrderListDetailBean.OrderInfo.SkuInfo> detailBeanList,String status,Context context ) {

        mOrderList = detailBeanList;
        this.status = status;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int i) {
        return mOrderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with the parent and attachToRoot false applies the parent's layout
            // parameters without adding the row to it, since the list adds the row itself.
            view = layoutInflater.inflate(R.layout.adapter_son_allorder, viewGroup, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.price = (TextView) view.findViewById(R.id.price);
            viewHolder.count = (TextView) view.findViewById(R.id.count);
            viewHolder.count2 = (TextView) view.findViewById(R.id.count2);
            viewHolder.ll_actual_des = (LinearLayout)view.findViewById(R.id.ll_actual_des);
            viewHolder.actual_weight = (TextView)view.findViewById(R.id.actual_weight);
            viewHolder.actual_price = (TextView)view.findViewById(R.id.actual_price);
            viewHolder.expect_weight = (TextView)view.findViewById(R.id.expect_weight);
            viewHolder.expect_price = (TextView)view.findViewById(R.id.expect_price);
            viewHolder.product_img = (ImageView) view.findViewById(R.id.product_img);
            viewHolder.tv_skuName = (TextView) view.findViewById(R.id.tv_skuName);
            viewHolder.linerExpect = (LinearLayout) view.findViewById(R.id.linerExpect);
            viewHolder.iv_replenishment = (ImageView) view.findViewById(R.id.iv_replenishment);
            viewHolder.iv_addGoods = (ImageView) view.findViewById(R.id.iv_addGoods);
            viewHolder.iv_gif = (ImageView) view.findViewById(R.id.iv_gif);
            viewHolder.cha = (TextView) view.findViewById(R.id.cha);
            view.setTag(viewHolder);
        }
        OrderListDetailBean.OrderInfo.SkuInfo info=mOrderList.get(i);
        viewHolder.tv_skuName.setText(info.getSku_name());
        viewHolder.name.setText(info.getProduct_name());
        //单价
        viewHolder.price.setText("¥ " + info.getSingle_price() + "/" + info.getPrice_unit());
        //顾客下单数量
        viewHolder.count.setText("x " + info.getCount() + info.getUnit());
        viewHolder.count2.setText("x " + info.getCount() + info.getUnit());
        //预估重量 预估金额
        viewHolder.expect_weight.setText("预估重量: " + info.getEstimate_weight() + info.getPrice_unit());
        // The estimated amount uses getPrice, while the unit-price line above uses
        // getSingle_price.
        viewHolder.expect_price.setText("预估金额: ¥" + info.getPrice());

        CommonUtil.loadFromWeb(viewHolder.product_img, info.getPic_url());
        //状态 4、5、6、7 显示实际重量和金额
        if(status.equals("4") ||status.equals("5") ||status.equals("6") ||status.equals("7")){
            // Status 4 to 7 show both blocks here, and the else branch hides the actual block.
            // Because status is shared, every row of one adapter takes the same branch.
            viewHolder.ll_actual_des.setVisibility(View.VISIBLE);
            viewHolder.linerExpect.setVisibility(View.VISIBLE);
            viewHolder.actual_weight.setText(info.getReal_weight() + info.getPrice_unit());
            viewHolder.actual_price.setText("¥"+info.getReal_price());
            if(info.getPrice() != null && info.getReal_price()!=null){
                // The difference is the estimated amount minus the actual amount, each parsed with
                // Double.valueOf. For example, "12.50" and "11.00" give 1.5 before getDoubleStr
                // formats it. A non-numeric string throws NumberFormatException.
                viewHolder.cha.setText("¥" + CommonUtil.getDoubleStr(Double.valueOf(info.getPrice()) - Double.valueOf(info.getReal_price())));
            }else{
                viewHolder.cha.setText("");
            }
            // For these statuses the unit-price line is replaced by the purchase price.
            viewHolder.price.setText("¥ " + info.getPurchase_price() + "/" + info.getPrice_unit());
        }else{
            viewHolder.ll_actual_des.setVisibility(View.GONE);
            viewHolder.linerExpect.setVisibility(View.VISIBLE);
        }
        //判断是否是补货
        if("1".equals(info.getIs_replenishment())){
            // The replenishment check runs after the status block so that its zero amounts
            // overwrite any values set there. Value 1 shows the replenishment badge and 2 shows
            // the gif image, and both force the estimated and actual amounts to ¥0.00. Any other
            // value hides both images and leaves the amounts as set above.
            viewHolder.iv_replenishment.setVisibility(View.VISIBLE);
            viewHolder.iv_gif.setVisibility(View.GONE);
            viewHolder.expect_price.setText("预估金额: ¥0.00");
            viewHolder.actual_price.setText("¥0.00");
        }else if("2".equals(info.getIs_replenishment())){
            viewHolder.iv_replenishment.setVisibility(View.GONE);
            viewHolder.iv_gif.setVisibility(View.VISIBLE);
            viewHolder.expect_price.setText("预估金额: ¥0.00");

            viewHolder.actual_price.setText("¥0.00");
        }else{
            viewHolder.iv_replenishment.setVisibility(View.GONE);
            viewHolder.iv_gif.setVisibility(View.GONE);
        }
        // Only 1 shows the patch image. Every other value, null included, hides it, so a recycled
        // row never keeps it.
        if("1".equals(info.getIs_patch())){
            viewHolder.iv_addGoods.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_addGoods.setVisibility(View.GONE);
        }

        return view;
    }
}
