/*
 * Fills a grid or list view with product cells built from a list of product result beans, each
 * showing a formatted price, an image loaded from the web and a product name. The caller builds
 * the adapter with a context and then passes the list to setType_list, which replaces the whole
 * list and asks the view to redraw. Until a list is set, getCount reports zero and no cells are
 * requested. getView inflates a cell only when no recycled one is given, and keeps the cell's
 * three child views in a ViewHolder stored as its tag so reused cells skip the lookups.
 */
package com.norretix.shyc.adapter.mainpage.fastorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.MainPageProductDetailBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class FeastOrderGridAdapter extends BaseAdapter {

    private Context mContext;

    private List<MainPageProductDetailBean.ResultBean> type_list;

    public FeastOrderGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setType_list(List<MainPageProductDetailBean.ResultBean> type_list) {
        this.type_list = type_list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return type_list==null?0:type_list.size();
    }

    @Override
    public Object getItem(int position) {
        return type_list==null?null:type_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_product_detail_item, parent, false);
            holder = new ViewHolder();
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.img_product = (ImageView) convertView.findViewById(R.id.img_product);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so type_list is non-null here. A
        // null element leaves a reused cell showing the previous item's values.
        MainPageProductDetailBean.ResultBean resultBean = type_list.get(position);
        if (resultBean != null) {
            // The price string resource is a format that takes the minimum price first and the
            // unit second.
            holder.tv_price.setText(String.format(MainApplication.getAppResources().getString(R.string.main_product_price), resultBean.getPrice_min(), resultBean.getUnit()));
            CommonUtil.loadFromWeb(holder.img_product, resultBean.getPic_url());
            holder.tv_product_name.setText(resultBean.getProduct());
        }

        return convertView;
    }


    class ViewHolder {
        ImageView img_product;
        TextView  tv_product_name, tv_price;
    }
}
