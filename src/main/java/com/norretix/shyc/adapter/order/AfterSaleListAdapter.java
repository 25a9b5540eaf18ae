/*
 * Fills a ListView with after-sale entries, reusing rows through a ViewHolder kept in each row's
 * tag. getView inflates and looks up the views only for new rows, then writes the name, image and
 * expected amount for every entry. Types 0 and 1 also show the SKU, unit price and quantity under
 * different amount labels. Any other type uses the entry's name as the label and blanks the
 * product fields.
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
import com.norretix.shyc.bean.AfterSaleInfoUI;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class AfterSaleListAdapter extends BaseAdapter {
    /**
     * The list must not be null, because getCount reads its size directly.
     */
    private List<AfterSaleInfoUI> infoList;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public AfterSaleListAdapter(List<AfterSaleInfoUI> list, Context context) {
        infoList = list;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A recycled row already carries the holder set at the end of the else branch, so the
        // findViewById lookups are skipped.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = layoutInflater.inflate(R.layout.adapter_after_sale, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.price = convertView.findViewById(R.id.price);
            viewHolder.count = convertView.findViewById(R.id.count);
            viewHolder.expect_weight = convertView.findViewById(R.id.expect_weight);
            viewHolder.expect_price = convertView.findViewById(R.id.expect_price);
            viewHolder.product_img = convertView.findViewById(R.id.product_img);
            viewHolder.tv_skuName = convertView.findViewById(R.id.tv_skuName);
            viewHolder.linerExpect= convertView.findViewById(R.id.linerExpect);
            // Without this tag, the getTag cast on a recycled row would yield null and the next
            // field access would fail.
            convertView.setTag(viewHolder);
        }

        AfterSaleInfoUI info = infoList.get(position);
        viewHolder.name.setText(info.getName());
        CommonUtil.loadFromWeb(viewHolder.product_img, info.getImg());
        // The expected price is written for every type, before the type branches.
        viewHolder.expect_price.setText("¥" + CommonUtil.getDoubleStr(info.getCompensationMoney()));
        if (info.getType() == 0) {
            viewHolder.expect_weight.setText("赔付金额: ");
            viewHolder.tv_skuName.setText(info.getSkuName());
            // The text reads "¥ " plus the formatted price, a slash and the charge unit, for
            // example "¥ <price>/kg"; quantity follows as "x " plus the number and its measure
            // unit.
            viewHolder.price.setText("¥ " + CommonUtil.getDoubleStr(info.getPrice()) + "/" + info.getChargeUnit());
            viewHolder.count.setText("x " + info.getNum() + info.getMeasureUnit());
        } else if (info.getType() == 1) {
            viewHolder.expect_weight.setText("补录金额: ");
            viewHolder.tv_skuName.setText(info.getSkuName());
            viewHolder.price.setText("¥ " + CommonUtil.getDoubleStr(info.getPrice()) + "/" + info.getChargeUnit());
            viewHolder.count.setText("x " + info.getNum() + info.getMeasureUnit());
        } else {
            viewHolder.expect_weight.setText(info.getName() + ": ");
            viewHolder.tv_skuName.setText("");
            viewHolder.price.setText("");
            viewHolder.count.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView product_img;
        TextView name;
        TextView count;
        TextView price;
        TextView tv_skuName;
        TextView expect_weight;
        TextView expect_price;
        LinearLayout linerExpect;
    }
}
