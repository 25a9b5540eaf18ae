/*
 * A shipping-address entry screen. Setup posts the current site id to the area-mapping endpoint
 * and appends the returned areas to itemList. Tapping the area field or its container hides the
 * keyboard and opens a bottom picker, but only when that list has entries. The picker writes the
 * chosen area's name into the area field and its id into areaId. Saving runs a fixed chain of
 * checks and then a centered confirmation dialog, whose confirm button sends the add request.
 * update dispatches each response by its request name, and the add response closes the screen and
 * posts a ReCeiveAddressCall event.
 */
package com.norretix.shyc.mine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.address.AddressPickBean;
import com.norretix.shyc.bean.mine.AddresSourceBean;
import com.norretix.shyc.bean.mine.BeforeAddressBean;
import com.norretix.shyc.bean.mine.JsonBean;
import com.norretix.shyc.bean.mine.ReCeiveAddressCall;
import com.norretix.shyc.new_version.dialog.AddressDialogView;
import com.norretix.shyc.new_version.dialog.UpdateAddressDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.PoiSearchTask;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.widgets.LimitInputTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests go out through BaseActivity's sendData/sendDataNew with a request-name string. update
 * switches on that same string, so a name must match its case label exactly, or the response falls
 * into the default branch and is dropped.
 */
public class EditNewAddresActivity extends BaseActivity {
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.linAddres)
    LinearLayout linAddres;
    @BindView(R.id.consigneeName)
    EditText consigneeName;
    @BindView(R.id.consigneePhone)
    EditText consigneePhone;
    @BindView(R.id.addresArea)
    TextView addresArea;
    @BindView(R.id.detailRoad)
    EditText detailRoad;
    @BindView(R.id.buyesName)
    EditText buyesName;
    @BindView(R.id.addreseBean)
    TextView addreseBean;
    @BindView(R.id.factoryAddres)
    TextView factoryAddress;
    @BindView(R.id.detailAddres)
    EditText detailAddres;
    @BindView(R.id.sc_settin_testxinlv)
    SwitchCompat sc_settin_testxinlv;
    @BindView(R.id.btn_newAddres)
    Button btn_newAddres;
    private OptionsPickerView optionsPickerView;
    private Double amapLong, amapLat;
    /**
     * Filled only by code outside this class. The UI-thread runnable reads both through the
     * activity reference.
     */
    private String cityName, addresStr;
    private BeforeAddressBean beforeAddressBean;
    /**
     * Stays null until the default-address switch is first toggled. Null is treated the same as
     * "noSelect" when the save request is built.
     */
    private String flag;
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private PoiSearchTask mPoiSearchTask;
    /**
     * options1Items, options2Items and options3Items are parallel lists filled by the
     * "shipping_address/getArea" response. Index i of each refers to the same top-level area, and
     * options3Items[i][j] holds the third-level list of options2Items[i][j].
     */
    private ArrayList<AddressPickBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressPickBean.SubareasBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>>> options3Items = new ArrayList<>();
    /**
     * Backs the area picker. Each "area_mapping/list" response is appended with addAll rather than
     * replacing the list, so a second response adds its entries after the first.
     */
    private ArrayList<AddressPickBean> itemList = new ArrayList<>();
    private AddresSourceBean addresSourceBean;
    /**
     * Null until the picker's confirm callback sets it. The save checks look at the area
     * TextView's text, not at this field.
     */
    private Integer areaId = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_new_addres;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        base_tv_toolbar_right.setText("保存");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.red_e72e36));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        consigneeName.addTextChangedListener(new LimitInputTextWatcher(consigneeName));
        initLoc();
        Map<String, Object> hashMap = new HashMap<>();
        // The body is a one-key JSON object, {"site": city_id}, serialized with the shared Gson
        // instance. Its reply arrives in update under "area_mapping/list" and fills itemList.
        hashMap.put("site", Constant.city_id);
        String json = ShareUtil.gson.toJson(hashMap);
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        sendDataNew(apiWrapper.getProvinceListNew(bodys), "area_mapping/list", true);
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("编辑收货地址");
        initListener();
    }

    private void initListener() {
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
            case "shipping_address_v2/addShippingAddress":
                // The add call succeeded, so the screen is closed. The event with type "update"
                // and empty fields is broadcast, presumably so other subscribers can reload the
                // address list.
                finish();
                EventBus.getDefault().post(new ReCeiveAddressCall("update", "", "", "", "", null));
                break;
            case "user/getNearSource":
                // data is serialized back to JSON and parsed into the bean, which converts it
                // whatever runtime type the network layer produced, such as a map.
                addresSourceBean = JSON.parseObject(JSON.toJSONString(data), AddresSourceBean.class);
                addreseBean.setText(addresSourceBean.getName());
                factoryAddress.setText(addresSourceBean.getDetail_address());
                if (addresSourceBean != null && addresSourceBean.getId() != null) {
                    // The current detail-address text is passed as both of the first two
                    // arguments. The reply comes back to update under
                    // "norretix_purchase/address/setSourceAddress".
                    sendDataNew(apiWrapper.beforeSaveAddress(detailAddres.getText().toString(), detailAddres.getText().toString(), "9"), "norretix_purchase/address/setSourceAddress", false);
                }
                break;
            case "norretix_purchase/address/setSourceAddress":
                beforeAddressBean = (BeforeAddressBean) data;
                if (beforeAddressBean != null) {
                    beforeAddressBean.getId();
                }
                break;
            case "shipping_address/getArea":
                // This response carries one area tree, so it is wrapped in a one-element list and
                // the loop below runs once. For each second-level subarea, its own subarea list is
                // added to CityList, which builds the third level of the parallel lists.
                AddressPickBean addressPickBean = JSON.parseObject(JSON.toJSONString(data), AddressPickBean.class);
                List<AddressPickBean> mList = new ArrayList<>();
                mList.add(addressPickBean);
                if (mList != null && mList.get(0) != null) {
                    for (AddressPickBean Areabean : mList) {
                        options1Items.add(Areabean);
                        options2Items.add(Areabean.getSubareas());
                        ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>> CityList = new ArrayList<>();

                        for (AddressPickBean.SubareasBeanX subareas2 : Areabean.getSubareas()) {
                            CityList.add(subareas2.getSubareas());
                        }
                        options3Items.add(CityList);
                    }
                }
                break;
            case "area_mapping/list":

                // The payload is expected to be a JSON array. parseArray maps each element to an
                // AddressPickBean.
                List<AddressPickBean> addressPickBea = JSON.parseArray(JSON.toJSONString(data), AddressPickBean.class);
                itemList.addAll(addressPickBea);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.base_iv_back, R.id.base_tv_toolbar_right, R.id.linLayout, R.id.linAddres, R.id.addresArea, R.id.btn_newAddres})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.linLayout:
                //隐藏软键盘
                MainApplication.getAppContext();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The keyboard is hidden using the window token of the tapped view, with flag
                    // 0. It is hidden before the bottom picker opens so it doesn't cover it.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Before the area list has loaded, itemList is empty and the tap does nothing.
                if (CommonUtil.isNotEmpty(itemList)) {
                    showLocation();
                }
                break;
            case R.id.base_tv_toolbar_right:
            // The toolbar "保存" label and the bottom button share the same save path.
            case R.id.btn_newAddres:
                //点击保存之前的判
                //1.收货人姓名
                if (TextUtils.isEmpty(consigneeName.getText().toString())) {
                    ToastUtil.showShort("收货人姓名不能为空!");
                    return;
                }
                // A one-character name such as "A" fails here, since its length is 1 and the check
                // is length <= 1.
                if (consigneeName.getText().length() <= 1) {
                    ToastUtil.showShort("收货人姓名需在 2-20字符之间!");
                    return;
                }
                //2.判断手机号
                if (TextUtils.isEmpty(consigneePhone.getText().toString())) {
                    ToastUtil.showShort("收货人手机不能为空");
                    return;
                }
                // Only the character count is checked. For example, "1380013800" has 10 characters
                // and is rejected.
                if (consigneePhone.getText().toString().length() != 11) {
                    ToastUtil.showShort("请输入11位手机号码");
                    return;
                }
                if (TextUtils.isEmpty(addresArea.getText().toString())) {
                    ToastUtil.showShort("所在地区未选择");
                    return;
                }
                if (TextUtils.isEmpty(detailRoad.getText().toString())) {
                    ToastUtil.showShort("所在路不能为空");
                    return;
                }
                if (TextUtils.isEmpty(detailAddres.getText().toString())) {
                    ToastUtil.showShort("收货人详细地址不能为空");
                    return;
                }
                if (CommonUtil.hasEmoji(consigneeName.getText().toString())) {
                    ToastUtil.showShort("收货人中含有特殊字符请修改");
                    return;
                }
                if (CommonUtil.hasEmoji(detailRoad.getText().toString())) {
                    ToastUtil.showShort("所在路中含有特殊字符请修改");
                    return;
                }
                if (CommonUtil.hasEmoji(detailAddres.getText().toString())) {
                    ToastUtil.showShort("详细地址中含有特殊字符请修改");
                    return;
                }
                // Maps the switch state to the is-default parameter. "select" becomes "1", while
                // "noSelect" or a switch never touched (null flag) becomes "".
                final String finalIs_default = "select".equals(flag) ? "1" : "";
                // A confirmation dialog warns that a new address stays in a pending-verification
                // state. Nothing is sent unless the user confirms in it.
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
                                        // The field values are read again when confirm is pressed.
                                        // areaId is whatever the picker last set. The request name
                                        // here matches the first case in update.
                                        sendData(apiWrapper.newAddReceipAddres(Constant.USER_ID, consigneeName.getText().toString(),
                                                consigneePhone.getText().toString(),
                                                detailAddres.getText().toString(),
                                                areaId,
                                                detailRoad.getText().toString(), finalIs_default), "shipping_address_v2/addShippingAddress");
                                    }
                                });
                            }
                        })
                        .setCancelOutside(true)
                        .setDimAmount(0.2f)
                        .setGravity(Gravity.CENTER)
                        .show();
                break;
            case R.id.addresArea:
                MainApplication.getAppContext();
                // Same keyboard-hiding and picker logic as the linLayout case, so tapping either
                // view behaves alike.
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    //同样，这是判断imm2是否为空
                    imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if (CommonUtil.isNotEmpty(itemList)) {
                    showLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new Gson and maps each element of the JSON array string to a JsonBean. Any
     * exception, such as malformed JSON, is printed and the list filled so far is returned. For
     * example, a failure at index 2 returns the first two entries.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject entryData = data.optJSONObject(i);
                JsonBean entity = gson.fromJson(entryData.toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Posts the inner block to the main thread, so the view work it does runs on the UI
            // thread.
            EditNewAddresActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!CommonUtil.isBlank(EditNewAddresActivity.this.cityName) && !CommonUtil.isBlank(EditNewAddresActivity.this.addresStr)) {
                    }

                }
            });
        }
    };

    /**
     * A Handler created with no Looper argument binds to the thread that creates it, which here is
     * the thread initializing the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field is checked first, so repeated MSG_LOAD_DATA messages start
                    // initJsonData on a background thread at most once.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }

                    break;
            }
        }
    };

    private void showLocation() {
        // Passes itemList to the dialog view, so the pos given to confirmOnclick indexes that same
        // list.
        CommonDialog.create(getSupportFragmentManager())
                .setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new AddressDialogView(this).setData(itemList))
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog dialog) {
                        AddressDialogView addressDialogView = (AddressDialogView) view;
                        addressDialogView.setDialogOnClickListener(new AddressDialogView.DialogOnClickListener() {
                            @Override
                            public void confirmOnclick(int pos) {
                                addresArea.setText(itemList.get(pos).getArea());
                                addresArea.setTextColor(getResources().getColor(R.color.black_333333));
                                // Integer.valueOf turns the item's area id into the boxed Integer
                                // sent with the save request.
                                areaId = Integer.valueOf(itemList.get(pos).getArea_id());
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

    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = this.getWindow().getDecorView().getHeight();
        //获取当前 View 的范围
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //获取键盘的高度
        int keyboardHeight = screenHeight - rect.bottom;
        return keyboardHeight != 0;
    }

    private void initLoc() {

    }

    private void initFirastPoi() {
    }

    private void initJsonData() {
    }
}
