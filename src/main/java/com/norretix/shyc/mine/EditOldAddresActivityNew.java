/*
 * Edits an existing delivery address. initView fills the toolbar and the four fields from the
 * launching Intent's extras, and the switch keeps flag at "select" or "noSelect". Tapping
 * linLayout posts an "area" request; its reply comes back through update and opens a bottom picker
 * that writes the chosen name into tv3 and areaNme. Save validates the fields, stops when nothing
 * differs from the extras, then asks for confirmation before posting the edit. The
 * "user/info/address/edit" reply closes the screen and posts a ReCeiveAddressCall tagged "update"
 * on the default EventBus.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑收货地址新版
 */
public class EditOldAddresActivityNew extends BaseActivity {
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.tv1)
    EditText tv1;
    @BindView(R.id.tv2)
    EditText tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    EditText tv4;
    @BindView(R.id.sc_settin_testxinlv)
    SwitchCompat sc_settin_testxinlv;
    /**
     * Server id of the address being edited, read from the "id" extra with 0 when absent, and sent
     * back as address_id on save.
     */
    private int address_id;
    /**
     * Holds either "select" or "noSelect". It is set from the "select" extra and then by the
     * switch listener, and save turns it into the boolean default.
     */
    String flag;
    /**
     * Values as received from the Intent and never reassigned, so save can compare the current
     * field text with them to see whether anything changed.
     */
    private String name, mobile, address;
    /**
     * Name picked in the area dialog; it stays null until a pick. It only lets save accept an area
     * when the area extra is empty.
     */
    private String areaNme;

    /**
     * The empty start value is overwritten by the "area" extra, which is null when the extra is
     * absent.
     */
    private String area = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_old_addres_new;
    }

    @Override
    public void initView() {
        base_tv_toolbar_right.setText("保存");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.red_e72e36));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("编辑收货地址");
        // Keeps flag in step with the switch, so the value sent on save follows the latest toggle.
        sc_settin_testxinlv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    flag = "select";
                }else{
                    flag = "noSelect";
                }
            }
        });
        // Runs after the listener is attached, so setChecked inside getIntentData also fires it
        // when the state changes; both paths write the same flag value.
        getIntentData();
    }

    /**
     * Copies the extras into fields and shows them. Only the exact text "select" turns the switch
     * on; any other value or a missing extra leaves it off.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("phone");
        area = intent.getStringExtra("area");
        address = intent.getStringExtra("address");
        address_id = intent.getIntExtra("id", 0);
        //是否是默认选中收货地址
        String select = intent.getStringExtra("select");
        if ("select".equals(select)) {
            flag = "select";
            sc_settin_testxinlv.setChecked(true);
        } else {
            flag = "noSelect";
            sc_settin_testxinlv.setChecked(false);
        }
        tv1.setText(name);
        tv2.setText(mobile);
        tv3.setText(area);
        tv4.setText(address);
    }

    /**
     * Dispatches replies by apiName. For "area", obj is serialized to JSON and parsed back as
     * AddressPickBeanNew to reach the region list; the edit reply is used only as a signal of
     * success.
     */
    @Override
    protected void update(Object obj, String apiName) {
        switch (apiName) {
            case "area":
                AddressPickBeanNew jsonEditSuccess = JSON.parseObject(JSON.toJSONString(obj), AddressPickBeanNew.class);
                showLocation(jsonEditSuccess.getList());
                break;
            case "user/info/address/edit":
                finish();
                // The event carries only the "update" tag, four empty strings and a null last
                // argument.
                EventBus.getDefault().post(new ReCeiveAddressCall("update", "", "", "", "", null));
                break;
        }
    }

    /**
     * Shows itemList in a bottom dialog that dims the background by 0.2 and closes on an outside
     * touch. Confirm passes the index minPos, whose item name replaces tv3's text and colour and
     * is stored in areaNme; cancel only dismisses.
     */
    private void showLocation(final ArrayList<AddressPickBeanNew> itemList) {
        CommonDialog.create(getSupportFragmentManager())
                .setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new AddressDialogViewNew(this).setData(itemList))
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog dialog) {
                        ((AddressDialogViewNew) view).setDialogOnClickListener(new AddressDialogViewNew.DialogOnClickListener() {
                            @Override
                            public void confirmOnclick(int minPos) {
                                tv3.setText(itemList.get(minPos).getName());
                                tv3.setTextColor(getResources().getColor(R.color.black_333333));
                                areaNme = itemList.get(minPos).getName();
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
                .setGravity(Gravity.BOTTOM).show();
    }

    /**
     * Handles back, the area row linLayout and the Save text. The save branch returns at the first
     * failing check with a toast, checking in order the name, phone, area and detailed address.
     */
    @OnClick({R.id.base_iv_back, R.id.linLayout, R.id.base_tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.base_tv_toolbar_right:
                if (TextUtils.isEmpty(tv1.getText().toString())) {
                    ToastUtil.showShort("收货人姓名不能为空!");
                    return;
                }
                // A one-character name such as "A" has length 1 and is rejected; two characters
                // pass.
                if (tv1.getText().length() <= 1) {
                    ToastUtil.showShort("收货人姓名需在 2-20字符之间!");
                    return;
                }
                if (TextUtils.isEmpty(tv2.getText().toString())) {
                    ToastUtil.showShort("收货人手机不能为空");
                    return;
                }
                // Only the length is checked: any 11 characters pass, while 10 or 12 fail.
                if (tv2.getText().toString().length() != 11) {
                    ToastUtil.showShort("请输入11位手机号码");
                    return;
                }
                // Passes when an area came with the Intent or one was picked in the dialog.
                if (TextUtils.isEmpty(areaNme)&&TextUtils.isEmpty(area)) {
                    ToastUtil.showShort("所在地区未选择");
                    return;
                }
                if (TextUtils.isEmpty(tv4.getText().toString())) {
                    ToastUtil.showShort("收货人详细地址不能为空");
                    return;
                }
                // True only when flag is "select". It is final so the confirm callback below can
                // read it.
                final boolean finalIs_default = "select".equals(flag) ? true : false;
                //如果没有做任何改动 就返回
                if (name.equals(tv1.getText().toString()) && mobile.equals(tv2.getText().toString())
                        && address.equals(tv4.getText().toString()) && area.equals(tv3.getText().toString())) {
                    // Reached only when all four fields equal the original extras. The switch is
                    // not part of this comparison, so toggling only the default still stops here.
                    ToastUtil.showLong("请编辑地址");
                    return;
                }

                // The edit is sent only after the user confirms this dialog; cancel or an outside
                // touch leaves the form as it is.
                CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new UpdateAddressDialogView(this).setContext("修改收货地址后可能需要进行人工核验，在核验完成之前不能用此地址下单。如急需下单请联系您的客户经理加急处理。", 1))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, final CommonDialog dialog) {
                                ((UpdateAddressDialogView) view).setDialogOnClickListener(new UpdateAddressDialogView.DialogOnClickListener() {
                                    @Override
                                    public void cancelOnClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void confirmOnclick() {
                                        dialog.dismiss();
                                        // Area is taken from tv3's text, so it is either the
                                        // original area or the last picked name.
                                        HashMap<String, Object> params = new HashMap<String, Object>();
                                        params.put("name", tv1.getText().toString());
                                        params.put("mobile", tv2.getText().toString());

                                        params.put("area", tv3.getText().toString());
                                        params.put("address", tv4.getText().toString());
                                        params.put("default", finalIs_default);
                                        params.put("address_id", address_id);


                                        // The envelope wraps params under "input" together with
                                        // appid, version 1, sessionid and the stored authtoken.
                                        HashMap<String, Object> input = new HashMap<String, Object>();

                                        input.put("input", params);

                                        input.put("appid", "");
                                        input.put("version", 1);
                                        input.put("sessionid", "");
                                        input.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                                        // Gson turns the nested maps into the body sent as UTF-8
                                        // JSON, and the reply returns to update under the same
                                        // apiName.
                                        String output = ShareUtil.gson.toJson(input);

                                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                                        RequestBody requestBody = RequestBody.create(mediaType, output);
                                        sendData(apiWrapper.user_info_address_edit(requestBody), "user/info/address/edit");
                                    }
                                });
                            }
                        })
                        .setCancelOutside(true)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.CENTER).show();

                break;
            case R.id.linLayout:
                // The region list request sends an empty input and an empty authtoken; its reply
                // reaches update as "area" and opens the picker.
                HashMap<String, Object> params2 = new HashMap<String, Object>();


                HashMap<String, Object> input2 = new HashMap<String, Object>();

                input2.put("input", params2);

                input2.put("appid", "");
                input2.put("version", 1);
                input2.put("sessionid", "");
                input2.put("authtoken", "");
                String output2 = ShareUtil.gson.toJson(input2);

                MediaType mediaType2 = MediaType.parse("application/json; charset=utf-8");
                RequestBody requestBody2 = RequestBody.create(mediaType2, output2);
                sendDataNew(apiWrapper.area(requestBody2), "area", false);
                break;
        }
    }

}
