/*
 * Shows one provider's details. initView sends the provider id from the arguments, and update
 * fills the category, phone, description and address from the first entry of the reply. Each blank
 * field is shown as a fixed placeholder text, and an empty reply leaves the views as laid out.
 */
package com.norretix.shyc.cart.store_fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseFragment;
import com.norretix.shyc.bean.store.ProviderInfo;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

import java.util.List;

public class StoreInfoFragment extends BaseFragment {
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_describe)
    TextView tvStoreDescribe;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        String provider_id = getArguments().getString("provider_id");
        // The reply reaches update under the Provider/getLoginProvider tag, with no loading
        // indicator.
        sendDataNew(apiWrapper.getStoreInfo(provider_id),"Provider/getLoginProvider",false);
    }

    @Override
    protected void update(Object model, String url) {
        switch (url) {
            case "Provider/getLoginProvider":
                // The reply is parsed as a list, and only entry 0 is used.
                List<ProviderInfo> lists = JSON.parseArray(JSON.toJSONString(model), ProviderInfo.class);
                if (CommonUtil.isNotEmpty(lists)){
                    ProviderInfo info = lists.get(0);
                    // For each of the four fields, StrUtil.isNotBlank decides between the value
                    // and the placeholder.
                    if (StrUtil.isNotBlank(info.getProvider_type())){
                        tvClass.setText(info.getProvider_type());
                    }else {
                        tvClass.setText("暂无");
                    }
                    if (StrUtil.isNotBlank(info.getMobile())){
                        tvStorePhone.setText(info.getMobile());
                    }else {
                        tvStorePhone.setText("暂无");
                    }
                    if (StrUtil.isNotBlank(info.getProvider_des())){
                        tvStoreDescribe.setText(info.getProvider_des());
                    }else {
                        tvStoreDescribe.setText("暂无");
                    }
                    if (StrUtil.isNotBlank(info.getProvider_adress())){
                        tvStoreAddress.setText(info.getProvider_adress());
                    }else {
                        tvStoreAddress.setText("暂无");
                    }

                }
                break;
        }
    }
}
