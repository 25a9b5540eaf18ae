/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets the user add, edit,
 * delete, pick or re-submit one through server calls. Each request goes through sendData with a
 * route string, and update() receives the response under that same string: a list response
 * rebuilds the adapter, a delete response removes the stored row, and an update response refetches
 * the list. EventBus links it to other screens; it is registered in initPresenter and unregistered
 * in onDestroy. Delete requests arrive as ReceiveAddressEvent and refresh requests as
 * ReCeiveAddressCall. When opened with extra "from" equal to "1", tapping an approved address
 * returns it as the result.
 */
package com.norretix.shyc.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mine.ReceiveAddressAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.mine.ReCeiveAddressCall;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;
import com.norretix.shyc.bean.mine.ReceiveAddressEvent;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.layout.VerticalLayoutManager;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveAddressActivity extends BaseActivity  implements  View.OnClickListener{

    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.btn_newAddres)
    Button btn_newAddres;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private  List<ReceiveAddressBean> addressBeanList;
    private ReceiveAddressAdapter mAddressAdapter;

    /**
     * Starts true and is never changed in this class, so both the toolbar back arrow and the
     * hardware back key report result code 200.
     */
    private boolean isDelete = true;

    /**
     * Row index of the address whose deletion was last confirmed; written in the dialog callback
     * and read when the delete response arrives, so it must still point at the same row by then.
     */
    private int position;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    /**
     * Taken from the launching intent's "flag" extra, default false; it is handed to every new
     * adapter and, when true, makes taps on unusable addresses show a toast.
     */
    private boolean flag = false;

    @Override
    public void initPresenter() {
        // Registration pairs with the unregister in onDestroy; the first list fetch follows at
        // once and its response reaches update() under the same route string.
        EventBus.getDefault().register(this);
        sendData(apiWrapper.queryPeopleAddres(Constant.USER_ID,Constant.city_id),"shipping_address_v2/getShippingAddress");
    }

    @Override
    public void initView() {
        // Read here, before any list response, because initAdapter passes it to each adapter it
        // builds.
        flag = getIntent().getBooleanExtra("flag",false);
        base_tv_toolbar_right.setText("添加地址");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.black_999999));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("收货地址");
        initListener();
    }


    private void initListener() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34),getResources().getColor(R.color.colorPrimary));
        btn_newAddres.setOnClickListener(this);
        base_iv_back.setOnClickListener(this);
        base_tv_toolbar_right.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped as soon as the request is sent, not when the response
                // arrives; the new list then replaces the adapter in update().
                sendData(apiWrapper.queryPeopleAddres(Constant.USER_ID,Constant.city_id),"shipping_address_v2/getShippingAddress");
                refreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The bottom button and the toolbar text both open the new-address screen without
            // asking for a result.
            case R.id.btn_newAddres:
            case R.id.base_tv_toolbar_right:
                startActivity(new Intent(this, EditNewAddresActivity.class));
                break;

            case R.id.base_iv_back:
                if(isDelete){
                    setResult(200);
                }
                finish();
        }
    }

    @Override
    protected void update(Object o, String id) {
        // id is the route string given to sendData, so each case must match the string used when
        // sending; other routes are ignored.
        switch (id){
            case "shipping_address_v2/getShippingAddress":
                // The response object is written back to JSON and reparsed so fastjson yields
                // typed ReceiveAddressBean items; the result replaces addressBeanList, which later
                // taps index into.
                addressBeanList = JSON.parseArray(JSON.toJSONString(o),ReceiveAddressBean.class);
                initAdapter(addressBeanList);
                break;
            case "shipping_address/deleteShippingAddress":
                // Uses the index stored when the delete was confirmed, not anything from the
                // response.
                updateNotifyDataSetChanged(position);
                break;
            case "shipping_address/updateShippingAddress":
                // After a successful update the whole list is fetched again rather than the row
                // being changed in place.
                sendData(apiWrapper.queryPeopleAddres(Constant.USER_ID,Constant.city_id),"shipping_address_v2/getShippingAddress");
                break;
            default:
                break;
        }

    }

    /**
     * Runs on every list response and builds a new adapter, layout manager and listeners each
     * time, so nothing from the previous adapter survives. For example, a response of [] shows
     * ll_no_address, and any non-empty list hides it.
     */
    private void initAdapter(final List<ReceiveAddressBean> addressBeanList) {
        if (addressBeanList.size() != 0) {
            ll_no_address.setVisibility(View.GONE);
        } else {
            ll_no_address.setVisibility(View.VISIBLE);
        }
        mAddressAdapter = new ReceiveAddressAdapter(addressBeanList,this,flag);
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(MainApplication.getAppContext()));
        mRecyclerView.setAdapter(mAddressAdapter);
        //点击编辑事件
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click other than the edit control falls into the else branch and
                // triggers the update request.
                if(view.getId() == R.id.edit_addresName){
                    Intent intent =new Intent(mContext,EditOldAddresActivity.class);
                    String name = mAddressAdapter.getData().get(position).getName();
                    String phone = mAddressAdapter.getData().get(position).getMobile();
                    String address = mAddressAdapter.getData().get(position).getAddress();
                    String road = mAddressAdapter.getData().get(position).getRoad();
                    // Joining a null part yields the text "null", which replaceAll then strips:
                    // province "A", city null and district "C" give "AnullC", then "AC".
                    String provinceCityDiatrict = mAddressAdapter.getData().get(position).getProvince()+mAddressAdapter.getData().get(position).getCity()+mAddressAdapter.getData().get(position).getDistrict();
                    String area_id = mAddressAdapter.getData().get(position).getArea_id();
                    intent.putExtra("name",name);
                    intent.putExtra("phone",phone);
                    intent.putExtra("address",address);
                    intent.putExtra("road",road);
                    intent.putExtra("provinceCityDistrict",provinceCityDiatrict.replaceAll("null",""));
                    // area_id must be a decimal string; parseInt throws NumberFormatException on
                    // null or other text.
                    intent.putExtra("area_id",Integer.parseInt(area_id));
                    intent.putExtra("id",mAddressAdapter.getData().get(position).getId());
                    // An is_default of "1" sends "select"; any other value, null included, sends
                    // "noSelect".
                    if ("1".equals(mAddressAdapter.getData().get(position).getIs_default())) {
                        intent.putExtra("select","select");
                    }else
                        intent.putExtra("select","noSelect");
                    startActivity(intent);
                }else{
                    // The "updateAdapter" call posted here also reaches this activity's own
                    // onSenData, where that value causes no action.
                    EventBus.getDefault().post(new ReCeiveAddressCall("updateAdapter",mAddressAdapter.getData().get(position).getName(),mAddressAdapter.getData().get(position).getMobile(),mAddressAdapter.getData().get(position).getAddress(),mAddressAdapter.getData().get(position).getId(),mAddressAdapter.getData().get(position).getArea_id()));
                    ReceiveAddressBean receiveAddressBean = addressBeanList.get(position);
                    // The row's stored fields are sent back with the literal "1" as the seventh
                    // argument, and the response then triggers a refetch in update(); the row is
                    // taken from addressBeanList, the list this adapter was built from.
                    sendData(apiWrapper.modifyAddress(Constant.USER_ID, receiveAddressBean.getName(), receiveAddressBean.getMobile(), receiveAddressBean.getAddress(),Integer.valueOf(receiveAddressBean.getArea_id()), receiveAddressBean.getRoad(), "1", receiveAddressBean.getId()), "shipping_address/updateShippingAddress");
                }
            }
        });

        // An address is returned only when the caller set extra "from" to "1" and the row's
        // audit_status is 1; the bean goes back under key "data" with RESULT_OK. Otherwise a toast
        // appears if flag is set, and a tap does nothing if flag is false.
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击条目返回数据刷新页面
                if (getIntent() != null && getIntent().hasExtra("from") && "1".equals(getIntent().getStringExtra("from"))
                        && ((ReceiveAddressBean)adapter.getData().get(position)).getAudit_status() == 1) {
                    ReceiveAddressBean shipping_address = addressBeanList.get(position);
                    Intent intent = new Intent(ReceiveAddressActivity.this,OrderCommitActivity.class);
                    intent.putExtra("data",shipping_address);
                    setResult(RESULT_OK,intent);
                    finish();
                } else if(flag){
                    //未经过审核的地址不能下单
                    ToastUtil.showLong("验证通过前不能使用该地址下单");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Mirrors the register in initPresenter; without it the bus would keep delivering events
        // to this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAddressEvent(final ReceiveAddressEvent messageEvent) {
        // Null events are ignored. When CommonUtil.checkFragmentExist reports the confirmation
        // tag, the event is dropped, so repeated delete taps do not stack dialogs.
        if (messageEvent == null) return;
        if (CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", this)) return;
        // Cancel does nothing, so the row stays and position keeps its last value; the same tag is
        // used to show the dialog and to test for it above.
        final CancelOrderDialogFragment clickDelete = CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.delete_address),
                MainApplication.getAppResources().getString(R.string.delete_address_des), new DoubleClickListener() {
                    @Override
                    public void clickSure() {
                        // Stores the row index, which the response handler removes, then sends
                        // the delete request.
                        position = messageEvent.getPosition();
                        removePosition(messageEvent.getId());
                    }

                    @Override
                    public void clickCancel() {
                    }

                });
        CommonUtil.initDialogFragment(clickDelete, "DateChangeConfirmDialogFragment", this);

    }


    //更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSenData(ReCeiveAddressCall receiveAddressBean) {

        // "update" and "editFresh" both refetch the whole list, and "updateAdapter" causes no
        // action here.
        if("update".equals(receiveAddressBean.getUpdate())){
            sendData(apiWrapper.queryPeopleAddres(Constant.USER_ID,Constant.city_id),"shipping_address_v2/getShippingAddress");
        }

        if("editFresh".equals(receiveAddressBean.getUpdate())){
            sendData(apiWrapper.queryPeopleAddres(Constant.USER_ID,Constant.city_id),"shipping_address_v2/getShippingAddress");
        }

        if("updateAdapter".equals(receiveAddressBean.getUpdate())){
        }
    }

    /**
     * The server identifies the row by its id; the visible index travels separately through the
     * position field.
     */
    private void removePosition(String id) {
        sendData(apiWrapper.deletePeopleAddres(Constant.USER_ID,id),"shipping_address/deleteShippingAddress");
    }

    /**
     * 更新数据
     * @param position
     */
    private void updateNotifyDataSetChanged(int position) {
        // Removes by index from the adapter; whether the empty panel shows is then decided from
        // addressBeanList rather than from the adapter's data.
        mAddressAdapter.remove(position);
        mAddressAdapter.notifyDataSetChanged();
        if (!CommonUtil.isEmpty(addressBeanList)) {
            ll_no_address.setVisibility(View.GONE);
        } else {
            ll_no_address.setVisibility(View.VISIBLE);
        }

    }

    /***---------------------------------权限code-------------------------------------------------***/

    private boolean isNeedCheck = true;
    /**
     * Request code that links requestPermissions in checkPermissions to the check in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
        }
    }

    /**
     * @param permissions
     */
    private void checkPermissions(String... permissions) {
        // Requests only what findDeniedPermissions returns; an empty list sends no request.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first entry that is not PERMISSION_GRANTED; an empty array, as
        // delivered when the request is interrupted, counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for other request codes are ignored. On any denial the explanation dialog is
        // shown and isNeedCheck is cleared.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 关闭页面
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        startAppSettings();
                    }
                });

        // The dialog can't be dismissed without a choice: cancel closes this screen, and settings
        // opens the app's system details page while this screen stays open.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI picks this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 监听物理键盘的反馈事件
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back sets result 200 and finishes, and the key event still goes on to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isDelete){
                setResult(200);
            }
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }

}
