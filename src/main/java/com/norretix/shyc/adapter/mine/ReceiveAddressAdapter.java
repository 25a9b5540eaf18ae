/*
 * Shows address entries in adapter_receiveaddress rows. convert fills the name, phone and full
 * address, and onBindViewHolder then wires clicks, marks the default entry and switches the
 * visible views by audit status. Clicks on the radio button and the edit label go to the base
 * adapter's child click listener. Delete posts a ReceiveAddressEvent with the position and address
 * id on the default EventBus. The constructor flag only decides whether the message layout shows
 * for status 0 entries.
 */
package com.norretix.shyc.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;
import com.norretix.shyc.bean.mine.ReceiveAddressEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveAddressAdapter extends BaseQuickAdapter<ReceiveAddressBean, BaseViewHolder> {
    /**
     * Set once in the constructor and read only for audit status 0.
     */
    private boolean flag = false;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    private List<ReceiveAddressBean> mAddressBeanList;

    public ReceiveAddressAdapter(List<ReceiveAddressBean> beanList, Context context, boolean flag) {
        super(R.layout.adapter_receiveaddress, beanList);
        mAddressBeanList = beanList;
        mContext = context;
        this.flag = flag;

    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAddressBean item) {
        helper.setText(R.id.addresName, item.getName());
        helper.setText(R.id.phone, item.getMobile());
        helper.setText(R.id.addres, item.getWhole_address());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // super runs convert first, so its text is in place before the views below are changed.
        super.onBindViewHolder(holder, position);
        // Registers these two ids so the base adapter's child click listener fires for them.
        holder.addOnClickListener(R.id.radioBtn);
        holder.addOnClickListener(R.id.edit_addresName);

        TextView btn_delete = holder.getView(R.id.btn_delete);
        // A new listener replaces the old one on each bind and captures this bind's position.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReceiveAddressEvent(position, mAddressBeanList.get(position).getId()));
            }
        });

        TextView addresNameText = holder.getView(R.id.edit_addresName);
        RadioButton radioBtn = holder.getView(R.id.radioBtn);
        // toString means a null default marker throws. "1" checks the button and any other value
        // unchecks it, which also resets a reused row.
        if ("1".equals(mAddressBeanList.get(position).getIs_default().toString())){
            radioBtn.setChecked(true);
        }else {
            radioBtn.setChecked(false);
        }

        // Status 1 shows only the radio layout. Status 2 shows only the second status text. Status
        // 0 shows the first status text, plus the message layout when flag is true. Any other
        // status leaves visibility as the previous bind set it.
        if (mAddressBeanList.get(position).getAudit_status() == 1) {
            holder.getView(R.id.audit_status_tv).setVisibility(View.GONE);
            holder.getView(R.id.audit_status_tv_2).setVisibility(View.GONE);
            holder.getView(R.id.radioBtn_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.msg_layout).setVisibility(View.GONE);
        } else if (mAddressBeanList.get(position).getAudit_status() == 2) {
            holder.getView(R.id.audit_status_tv).setVisibility(View.GONE);
            holder.getView(R.id.audit_status_tv_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.radioBtn_layout).setVisibility(View.GONE);
            holder.getView(R.id.msg_layout).setVisibility(View.GONE);

        } else if (mAddressBeanList.get(position).getAudit_status() == 0) {
            holder.getView(R.id.audit_status_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.audit_status_tv_2).setVisibility(View.GONE);
            holder.getView(R.id.radioBtn_layout).setVisibility(View.GONE);
            if (flag) {
                holder.getView(R.id.msg_layout).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.msg_layout).setVisibility(View.GONE);
            }
        }
    }
}
