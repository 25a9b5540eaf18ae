/*
 * Uses the same row layout and click wiring as ReceiveAddressAdapter, but for
 * ReceiveAddressBeanNew. The address line joins area and address with two spaces. The default
 * entry is found by matching each id against the defaults value given at construction. Status is
 * the string "normal", "rejected" or "pending". Delete posts a ReceiveAddressEvent with the
 * position and the id as a string.
 */
package com.norretix.shyc.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.ReceiveAddressBeanNew;
import com.norretix.shyc.bean.mine.ReceiveAddressEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveAddressAdapterNew extends BaseQuickAdapter<ReceiveAddressBeanNew, BaseViewHolder> {
    private boolean flag = false;
    /**
     * Id of the default address; 0 means none, so no radio button is checked.
     */
    int defaults = 0;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<ReceiveAddressBeanNew> mAddressBeanList;

    public ReceiveAddressAdapterNew(List<ReceiveAddressBeanNew> beanList, Context context, boolean flag, int defaults) {
        super(R.layout.adapter_receiveaddress, beanList);
        mAddressBeanList = beanList;
        mContext = context;
        this.flag = flag;
        this.defaults = defaults;

    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAddressBeanNew item) {
        helper.setText(R.id.addresName, item.getName());
        helper.setText(R.id.phone, item.getMobile());
        // For example, area "A" and address "B 12" show "A  B 12"; a null part prints as "null".
        helper.setText(R.id.addres, item.getArea() + "  " + item.getAddress());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.addOnClickListener(R.id.radioBtn);
        holder.addOnClickListener(R.id.edit_addresName);

        TextView btn_delete = holder.getView(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns the id into the string the event takes.
                EventBus.getDefault().post(new ReceiveAddressEvent(position, mAddressBeanList.get(position).getId() + ""));
            }
        });

        TextView addresNameText = holder.getView(R.id.edit_addresName);
        RadioButton radioBtn = holder.getView(R.id.radioBtn);

        // For example, defaults 7 checks only the row whose id is 7, while defaults 0 unchecks
        // every row, including one with id 0.
        if (defaults != 0 && defaults == mAddressBeanList.get(position).getId()) {
            radioBtn.setChecked(true);
        } else {
            radioBtn.setChecked(false);
        }


        // equals on getStatus throws if the status is null. Any status other than the three
        // handled leaves visibility as the previous bind set it.
        if (mAddressBeanList.get(position).getStatus().equals("normal")) {
            holder.getView(R.id.audit_status_tv).setVisibility(View.GONE);
            holder.getView(R.id.audit_status_tv_2).setVisibility(View.GONE);
            holder.getView(R.id.radioBtn_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.msg_layout).setVisibility(View.GONE);
        } else if (mAddressBeanList.get(position).getStatus().equals("rejected")) {
            holder.getView(R.id.audit_status_tv).setVisibility(View.GONE);
            holder.getView(R.id.audit_status_tv_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.radioBtn_layout).setVisibility(View.GONE);
            holder.getView(R.id.msg_layout).setVisibility(View.GONE);

        } else if (mAddressBeanList.get(position).getStatus().equals("pending")) {
            holder.getView(R.id.audit_status_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.audit_status_tv_2).setVisibility(View.GONE);
            holder.getView(R.id.radioBtn_layout).setVisibility(View.GONE);
            // flag affects only pending entries, deciding whether their message layout shows.
            if (flag) {
                holder.getView(R.id.msg_layout).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.msg_layout).setVisibility(View.GONE);
            }
        }
    }
}
