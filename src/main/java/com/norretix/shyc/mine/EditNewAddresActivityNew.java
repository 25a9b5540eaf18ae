/*
 * An address-creation screen built on JSON envelopes. Each request body wraps its parameters under
 * "input", together with appid, version 1, sessionid and authtoken. Tapping the area row fetches
 * the area list afresh each time, and the "area" response opens a bottom picker whose chosen
 * item's name becomes both the shown text and areaId. Saving validates name, phone, area and
 * detail address, asks for confirmation, then sends the create request with the stored auth token.
 * The "user/info/address/create" response closes the screen and posts a ReCeiveAddressCall event.
 */
package com.norretix.shyc.mine;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.address.AddressPickBeanNew;
import com.norretix.shyc.bean.mine.ReCeiveAddressCall;
import com.norretix.shyc.new_version.dialog.AddressDialogViewNew;
import com.norretix.shyc.new_version.dialog.UpdateAddressDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditNewAddresActivityNew extends BaseActivity {
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.sc_settin_testxinlv)
    SwitchCompat sc_settin_testxinlv;
    @BindView(R.id.tv1)
    EditText tv1;
    @BindView(R.id.tv2)
    EditText tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    EditText tv4;

    /**
     * flag starts null and is set only by the switch. areaId starts as "", so the area check fails
     * until a picker choice sets it.
     */
    private String flag, areaId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_new_addres_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("创建收货地址");
        sc_settin_testxinlv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    flag = "select";
                } else {
                    flag = "noSelect";
                }
            }
        });
    }

    @Override
    protected void update(Object data, String RequestName) {
        switch (RequestName) {
            // No area list is cached between taps. Each response opens a new picker built from its
            // own list.
            case "area":
                AddressPickBeanNew areaBean = JSON.parseObject(JSON.toJSONString(data), AddressPickBeanNew.class);
                showLocation(areaBean.getList());
                break;
            case "user/info/address/create":
                finish();
                // Same event as the older screen, with type "update" and empty fields. It is
                // posted after finish() so subscribers can react to the new address.
                EventBus.getDefault().post(new ReCeiveAddressCall("update", "", "", "", "", null));
                break;
        }
    }

    @OnClick({R.id.base_iv_back, R.id.btn_newAddres, R.id.linLayout})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.linLayout:
                //获取地区名称
                Map<String, String> HashMapA = new HashMap<>();
                Map<String, Object> HashMapB = new HashMap<>();
                HashMapB.put("input", HashMapA);
                HashMapB.put("appid", "");
                HashMapB.put("version", 1);
                HashMapB.put("sessionid", "");
                HashMapB.put("authtoken", "");
                String jsonB = ShareUtil.gson.toJson(HashMapB);
                RequestBody bodysB = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonB);
                sendDataNew(apiWrapper.area(bodysB), "area", false);
                break;
            case R.id.btn_newAddres:
                // These checks return on the first failure, in this order: name empty, name of one
                // character, phone empty, phone not 11 characters, no area, detail address empty.
                if (TextUtils.isEmpty(tv1.getText().toString())) {
                    ToastUtil.showShort("收货人姓名不能为空!");
                    return;
                }
                if (tv1.getText().length() <= 1) {
                    ToastUtil.showShort("收货人姓名需在 2-20字符之间!");
                    return;
                }
                //2.判断手机号
                if (TextUtils.isEmpty(tv2.getText().toString())) {
                    ToastUtil.showShort("收货人手机不能为空");
                    return;
                }
                if (tv2.getText().toString().length() != 11) {
                    ToastUtil.showShort("请输入11位手机号码");
                    return;
                }
                // This checks areaId, not tv3's text, so only a confirmed picker choice passes.
                if (TextUtils.isEmpty(areaId)) {
                    ToastUtil.showShort("所在地区未选择");
                    return;
                }
                if (TextUtils.isEmpty(tv4.getText().toString())) {
                    ToastUtil.showShort("收货人详细地址不能为空");
                    return;
                }
                // The value is true only after the switch was turned on. A null flag yields false.
                final boolean finalIs_default = "select".equals(flag);
                CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new UpdateAddressDialogView(this).setContext("新增加的地址将处于“待验证”状态，通过验证后才能使用该地址下单", 2))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view1, final CommonDialog dialog) {
                                UpdateAddressDialogView updateAddressDialogView = (UpdateAddressDialogView) view1;
                                updateAddressDialogView.setDialogOnClickListener(new UpdateAddressDialogView.DialogOnClickListener() {
                                    @Override
                                    public void cancelOnClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void confirmOnclick() {
                                        dialog.dismiss();
                                        // The "default" entry is sent as a JSON boolean, and
                                        // "area" holds the picked area's name.
                                        Map<String, Object> HashMapA = new HashMap<>();
                                        HashMapA.put("name", tv1.getText().toString());
                                        HashMapA.put("mobile", tv2.getText().toString());
                                        HashMapA.put("area", areaId);
                                        HashMapA.put("address", tv4.getText().toString());
                                        HashMapA.put("default", finalIs_default);
                                        Map<String, Object> HashMapB = new HashMap<>();
                                        HashMapB.put("input", HashMapA);
                                        HashMapB.put("appid", "");
                                        HashMapB.put("version", 1);
                                        HashMapB.put("sessionid", "");
                                        // The auth token is read from preferences when confirm is
                                        // pressed, not when the screen opened.
                                        HashMapB.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                                        String jsonB = ShareUtil.gson.toJson(HashMapB);
                                        // Serialized with the shared Gson instance and sent as
                                        // UTF-8 JSON. The request name must equal the case label
                                        // in update for the screen to close.
                                        RequestBody bodysB = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonB);
                                        sendData(apiWrapper.user_info_address_create(bodysB), "user/info/address/create");
                                    }
                                });
                            }
                        })
                        .setCancelOutside(true)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.CENTER)
                        .show();
                break;
        }
    }

    /**
     * itemList is final so the confirm callback can index into the same list the dialog shows.
     */
    private void showLocation(final ArrayList<AddressPickBeanNew> itemList) {
        CommonDialog.create(getSupportFragmentManager())
                .setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new AddressDialogViewNew(this).setData(itemList))
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog dialog) {
                        AddressDialogViewNew addressDialogView = (AddressDialogViewNew) view;
                        addressDialogView.setDialogOnClickListener(new AddressDialogViewNew.DialogOnClickListener() {
                            @Override
                            public void confirmOnclick(int pos) {
                                tv3.setText(itemList.get(pos).getName());
                                tv3.setTextColor(getResources().getColor(R.color.black_333333));
                                // The name, not an id, is stored. This exact string becomes the
                                // "area" value in the create request.
                                areaId = itemList.get(pos).getName();
                                dialog.dismiss();
                            }

                            @Override
                            public void cancelOnClick() {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setCancelOutside(true)
                .setDimAmount(0.2f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

}
