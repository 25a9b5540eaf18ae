/*
 * Lets the user edit an existing delivery address and save it to the server. initView fills the
 * form from the launching Intent's extras and requests the area list, which update() stores in
 * itemList when it arrives. Tapping the area row opens a picker built from itemList, and the pick
 * sets the area text and areaId. Saving validates the form, then calls modifyAddress. It sends at
 * once when the detailed address, road and area are unchanged, and asks the user to confirm first
 * when any of them changed. The shared flag field carries the default-address choice from the
 * Intent and the switch into the save request. A successful save closes the screen and posts a
 * refresh event.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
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
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class EditOldAddresActivity extends BaseActivity {

    /**
     * Record id taken from the "id" extra and passed as the last argument of modifyAddress, so the
     * server knows which address to update.
     */
    private String address_id;
    /**
     * Raw "select" extra. Only the exact string "select" starts the default-address switch
     * checked.
     */
    private String select;
    private OptionsPickerView optionsPickerView;
    @BindView(R.id.btn_newAddres)
    Button btn_newAddres;
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.consigneePhone)
    EditText consigneePhone;
    @BindView(R.id.consigneeName)
    EditText consigneeName;
    @BindView(R.id.addresArea)
    TextView addresArea;
    @BindView(R.id.detailAddres)
    EditText detailAddres;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.sc_settin_testxinlv)
    SwitchCompat sc_settin_testxinlv;
    @BindView(R.id.detailRoad)
    EditText detailRoad;
    @BindView(R.id.buyesName)
    EditText buyesName;
    @BindView(R.id.addreseBean)
    TextView addreseBean;
    @BindView(R.id.linAddres)
    LinearLayout linAddres;


    /**
     * Flat area list filled from the "area_mapping/list" response. The picker dialog shows it, and
     * the index the user picks maps back into it. While the list is empty, area clicks open
     * nothing. Responses are appended with addAll, so a second response would add duplicate
     * entries.
     */
    private ArrayList<AddressPickBean> itemList = new ArrayList<>();
    /**
     * These three lists grow in step in the "shipping_address/getArea" branch. Position i in each
     * list holds the province, its cities, and those cities' district lists.
     */
    private ArrayList<AddressPickBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressPickBean.SubareasBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>>> options3Items = new ArrayList<>();


    private PoiSearchTask mPoiSearchTask;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_old_addres;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {


        // The right toolbar text works as a second save button and shares the btn_newAddres branch
        // in onClick.
        base_tv_toolbar_right.setText("保存");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.red_e72e36));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        consigneeName.addTextChangedListener(new LimitInputTextWatcher(consigneeName));

        initLoc();
        // The request body is the JSON object {"site": city_id}. The uri string given with it is
        // the key that update() later switches on to handle the reply.
        HashMap<String, Object> stringHashMap = new HashMap<>();
        stringHashMap.put("site", Constant.city_id);
        String toJson = ShareUtil.gson.toJson(stringHashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        sendDataNew(apiWrapper.getProvinceListNew(requestBody), "area_mapping/list", true);

        // Must run before the setText calls below, because they read the fields this method fills.
        getIntentData();

        base_iv_back.setVisibility(View.VISIBLE);

        base_tv_toolbar_title.setText("编辑收货地址");
        consigneeName.setText(name);
        consigneePhone.setText(mobile);
        detailAddres.setText(address);
        detailRoad.setText(road);
        addresArea.setText(provinceCityDistrict);
        initListener();
    }

    private String name;
    private String mobile;
    private String address;
    private String provinceCityDistrict;
    private String road;
    /**
     * Null means no area is known. The value is passed as-is to modifyAddress on save.
     */
    private Integer areaId=null;

    private void getIntentData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("phone");
        address = intent.getStringExtra("address");
        address_id = intent.getStringExtra("id");
        select = intent.getStringExtra("select");
        road=intent.getStringExtra("road");
        // The flag value set here mirrors the switch state, so save works even if the user never
        // touches the switch.
        if ("select".equals(select)) {
            //不为空logi已经选中
            flag = "select";
            sc_settin_testxinlv.setChecked(true);
        } else {
            //没选中；
            flag = "noSelect";
            sc_settin_testxinlv.setChecked(false);
        }
        provinceCityDistrict = intent.getStringExtra("provinceCityDistrict");
        // -1 is returned when the extra is absent. It is turned into null so that a missing area
        // stays distinct from a real id.
        areaId=intent.getIntExtra("area_id",-1);
        if(areaId == -1){
            areaId = null;
        }

    }

    private void initListener() {

        // The listener is attached after getIntentData has already set the switch, so the initial
        // setChecked does not reach it. From here on, each toggle rewrites flag.
        sc_settin_testxinlv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    flag = "select";
                } else {
                    flag = "noSelect";
                }


            }
        });


    }

    /**
     * The area row (addresArea) and linLayout behave the same way. The toolbar save text and
     * btn_newAddres share the save branch.
     */
    @OnClick({R.id.base_iv_back, R.id.addresArea,R.id.base_tv_toolbar_right, R.id.btn_newAddres,R.id.linAddres,R.id.linLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.linLayout:
                // Hides the keyboard first so it does not cover the bottom-anchored picker dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(MainApplication.getAppContext().INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                // Skips the picker until the area list has arrived, since the dialog would have
                // nothing to show.
                if(CommonUtil.isNotEmpty(itemList)) {
                    showLocation();
                }
                break;
            case R.id.addresArea:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(MainApplication.getAppContext().INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    imm1.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                if(CommonUtil.isNotEmpty(itemList)) {
                    showLocation();
                }
                break;
            case R.id.base_tv_toolbar_right:
            case R.id.btn_newAddres:
                // Checks run in order, and the first failure shows a toast and returns without
                // sending anything. The name needs at least 2 characters, so "张" (length 1) is
                // rejected. The phone must be exactly 11 characters, so a 10-digit number is
                // rejected; its characters are not checked for digits here. Area, road and
                // detailed address must be non-empty, and name, road and detailed address must
                // pass the hasEmoji check.
                if (TextUtils.isEmpty(consigneeName.getText().toString())) {
                    ToastUtil.showShort("收货人姓名不能为空!");
                    return;
                }

                if (consigneeName.getText().length() <= 1) {
                    ToastUtil.showShort("收货人姓名需在 2-20字符之间!");
                    return;
                }

                if (TextUtils.isEmpty(consigneePhone.getText().toString())) {
                    ToastUtil.showShort("收货人手机不能为空");
                    return;
                }
                if (consigneePhone.getText().toString().length() != 11) {
                    ToastUtil.showShort("请输入11位手机号码");
                    return;
                }
                if (TextUtils.isEmpty(addresArea.getText().toString())) {
                    ToastUtil.showShort("所在地区未选择");
                    return;
                }
                if (TextUtils.isEmpty(detailRoad.getText().toString())) {
                    ToastUtil.showShort("所在路不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(detailAddres.getText().toString())) {
                    ToastUtil.showShort("收货人详细地址不能为空!");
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

                // Becomes "1" when the default switch is on and an empty string when it is off.
                // The same value is used in both send paths below.
                String finalIs_default = "";
                if("select".equals(flag)){
                    finalIs_default = "1";
                }else{
                    finalIs_default = "";
                }
                //判断修改后的地址，向服务器提交
                if (address.equals(detailAddres.getText().toString())&&
                        road.equals(detailRoad.getText().toString())&&
                        provinceCityDistrict.equals(addresArea.getText().toString())){
                    //地址一致提交
                    sendData(apiWrapper.modifyAddress(Constant.USER_ID, consigneeName.getText().toString(), consigneePhone.getText().toString(),
                            detailAddres.getText().toString(), areaId, detailRoad.getText().toString(), finalIs_default, address_id), "shipping_address/updateShippingAddress");
                }else{
                    //地址不符合 先做验证弹框
                    final String finalIs_default1 = finalIs_default;
                    // Reached when the detailed address, road or area text differs from the values
                    // received in the Intent. The dialog warns that the changed address will wait
                    // for verification. Cancel only dismisses it; confirm dismisses it and sends
                    // the same modifyAddress request, reading the fields at confirm time.
                    CommonDialog.create(getSupportFragmentManager()).
                            setMyCustomStyle(R.style.CommonDialog)
                            .setCustomView(new UpdateAddressDialogView(EditOldAddresActivity.this).setContext("地址修改后将处于“待验证”状态，通过验证前不能再使用该地址下单", 1))
                            .setViewListener(new CommonDialog.ViewListener() {
                                @Override
                                public void bindView(View view, final CommonDialog dialog) {
                                    final UpdateAddressDialogView updateAddressDialogView = (UpdateAddressDialogView) view;
                                    updateAddressDialogView.setDialogOnClickListener(new UpdateAddressDialogView.DialogOnClickListener() {
                                        @Override
                                        public void cancelOnClick() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void confirmOnclick() {
                                            dialog.dismiss();
                                            //判断修改后的地址，向服务器提交
                                            //地址不一致提交
                                            sendData(apiWrapper.modifyAddress(Constant.USER_ID, consigneeName.getText().toString(), consigneePhone.getText().toString(),
                                                    detailAddres.getText().toString(), areaId, detailRoad.getText().toString(), finalIs_default1, address_id), "shipping_address/updateShippingAddress");
                                        }
                                    });
                                }
                            })
                            .setCancelOutside(true)
                            .setDimAmount(0.2f)
                            .setGravity(Gravity.CENTER)
                            .show();
                }
                break;
        }
    }


    /**
     * Handles each server reply by the uri key passed with its request.
     */
    @Override
    protected void update(Object o, String uri) {
        switch (uri) {
            case "shipping_address/updateShippingAddress":
                // Closes the screen and posts a ReCeiveAddressCall tagged "editFresh" so listening
                // screens can reload their address data.
                finish();
                KLog.i("查看数据:"+JSON.toJSON(o));
                EventBus.getDefault().post(new ReCeiveAddressCall("editFresh","","","","",null));
                break;
            case "area_mapping/list":
                // Converts the untyped response to a JSON string and back, which turns the generic
                // object into a typed AddressPickBean list.
                List<AddressPickBean> parseArray = JSON.parseArray(JSON.toJSONString(o), AddressPickBean.class);
                itemList.addAll(parseArray);
                break;

            case "shipping_address/getArea":

                // The reply is one province object wrapped in a one-item list. Example: a province
                // with 2 cities adds one entry to options1Items. It adds one entry holding those 2
                // cities to options2Items. It adds one entry to options3Items holding 2 district
                // lists, one per city, in city order.
                AddressPickBean addressPickBeanall = JSON.parseObject(JSON.toJSONString(o), AddressPickBean.class);
                List<AddressPickBean> addressPickBeanList = new ArrayList<AddressPickBean>();
                addressPickBeanList.add(addressPickBeanall);
                if (addressPickBeanList != null && addressPickBeanList.get(0) != null) {
                    for (AddressPickBean addressPickBean : addressPickBeanList
                            ) {
                        options1Items.add(addressPickBean);
                        options2Items.add(addressPickBean.getSubareas());

                        ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>> subareasBeanX = new ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>>();
                        for (AddressPickBean.SubareasBeanX cArea : addressPickBean.getSubareas()
                                ) {
                            ArrayList<AddressPickBean.SubareasBeanX.SubareasBean> subareasBeen = cArea.getSubareas();
                            subareasBeanX.add(subareasBeen);
                        }
                        options3Items.add(subareasBeanX);

                    }
                }

                break;

            case "user/getNearSource":

                // Shows the returned source name. When the reply has an id, it sends
                // setSourceAddress with the detailed-address text as both of the first two
                // arguments.
                addresSourceBean = JSON.parseObject(JSON.toJSONString(o), AddresSourceBean.class);
                addreseBean.setText(addresSourceBean.getName());
                if (addresSourceBean != null && addresSourceBean.getId() != null) {
                    sendDataNew(apiWrapper.beforeSaveAddress(detailAddres.getText().toString(), detailAddres.getText().toString(), "9"), "norretix_purchase/address/setSourceAddress", false);
                }
                break;
            case "norretix_purchase/address/setSourceAddress":
                // Casts the reply directly instead of converting through JSON, so the reply must
                // already be a BeforeAddressBean.
                beforeAddressBean = (BeforeAddressBean) o;
                if (beforeAddressBean != null) {
                    if (beforeAddressBean.getId() == null) {

                    }
                }
                break;
        }
    }

    private AddresSourceBean addresSourceBean;
    private BeforeAddressBean beforeAddressBean;

    /**
     * Parses a JSON array string and maps each element to a JsonBean with Gson. On any exception
     * it prints the stack trace and returns what was parsed so far. Example: a two-object array
     * gives 2 entries, and an input that is not an array gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showLocation() {


        // Bottom dialog listing itemList. Tapping outside it dismisses it, and cancel also just
        // dismisses it.
        CommonDialog.create(getSupportFragmentManager()).
                setMyCustomStyle(R.style.CommonDialog)
                .setCustomView(new AddressDialogView(EditOldAddresActivity.this).setData(itemList))
                .setViewListener(new CommonDialog.ViewListener() {
                    @Override
                    public void bindView(View view, final CommonDialog dialog) {
                        final AddressDialogView addressDialogView = (AddressDialogView) view;
                        addressDialogView.setDialogOnClickListener(new AddressDialogView.DialogOnClickListener() {
                            @Override
                            public void confirmOnclick(int index) {
                                // index is a position in itemList. The area text and areaId are
                                // both read from that same entry, so the field shown and the id
                                // sent on save stay matched.
                                addresArea.setText(itemList.get(index).getArea());
                                // Switches the area text to the normal text color once a real area
                                // has been picked.
                                addresArea.setTextColor(getResources().getColor(R.color.black_333333));
                                areaId=Integer.valueOf(itemList.get(index).getArea_id());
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

    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private String addresStr;
    private String cityName;

    private void initJsonData() {
    }

    private void initLoc() {
    }


    /**
     * Holds "select" or "noSelect". It is written by getIntentData and the switch listener and
     * read when saving to build the default-address value.
     */
    private String flag;

    private Double amapLat;
    private Double amapLong;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!CommonUtil.isBlank(cityName)) {
                        if (!CommonUtil.isBlank(addresStr)) {
                        }
                    }


                }
            });

        }
    };
    /**
     * Handles MSG_LOAD_DATA by starting one background thread that runs initJsonData.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_LOAD_DATA:
                    // The thread field is never reset here, so later MSG_LOAD_DATA messages do not
                    // start another thread.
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
}
