/*
 * Shows the signed-in user's saved delivery addresses and lets them add, edit, delete or set a
 * default address. Each server call goes through sendData with a string tag, and update switches
 * on that tag to either rebuild the list or reload it. Two EventBus subscribers react to events
 * from other screens: one asks to confirm a delete, and one reloads the list. When the screen was
 * opened with extra "from" equal to "1", tapping a usable address returns it to the caller as the
 * activity result. The shared flag extra also decides whether a warning toast is shown for an
 * address that cannot be picked.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mine.ReceiveAddressAdapterNew;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.mine.ReCeiveAddressCall;
import com.norretix.shyc.bean.mine.ReceiveAddressBeanNew;
import com.norretix.shyc.bean.mine.ReceiveAddressEvent;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.layout.VerticalLayoutManager;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveAddressActivityNew extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_newAddres)
    Button btn_newAddres;
    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Replaced by a new adapter on every successful list load, so item listeners always read the
     * list from the latest response.
     */
    private ReceiveAddressAdapterNew mAddressAdapter;
    /**
     * Read from the launching intent in initView. It is passed into the adapter and, when true,
     * shows a toast for taps that cannot pick an address.
     */
    private boolean flag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    public void initPresenter() {
        // Registering here serves both @Subscribe methods below. The unregister in onDestroy must
        // stay paired with it, or the bus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * Builds the request envelope shared by every call on this screen: an "input" map with the
     * call's parameters (empty here), fixed appid and sessionid values, version 1 and the stored
     * authtoken. The envelope is serialized with Gson into a JSON request body.
     */
    private void loadData() {
        Map<String ,Object> input = new HashMap<>();
        Map<String ,Object> hashmap = new HashMap<>();

        hashmap.put("input", input);
        hashmap.put("appid", "");
        hashmap.put("version", 1);
        hashmap.put("sessionid", "");
        hashmap.put("authtoken", ShareUtil.getPreferStr("authtoken"));

        String json = ShareUtil.gson.toJson(hashmap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The tag must match the first case in update, which turns the response into the address
        // list.
        sendData(apiWrapper.user_info_address_all(body),"user/info/address/all");
    }

    @Override
    public void initView() {
        flag = getIntent().getBooleanExtra("flag", false);

        base_tv_toolbar_right.setText("添加地址");
        base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.black_999999));
        base_tv_toolbar_right.setVisibility(View.VISIBLE);
        base_iv_back.setVisibility(View.VISIBLE);
        base_tv_toolbar_title.setText("收货地址");
        initListener();
    }

    private void initListener() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_e62e34), getResources().getColor(R.color.colorPrimary));
        btn_newAddres.setOnClickListener(this);
        base_iv_back.setOnClickListener(this);
        base_tv_toolbar_right.setOnClickListener(this);

        // A pull reloads the list. The spinner is cleared right after the request is sent, not
        // when the response arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_iv_back:
                finish();
                break;
            // The toolbar text and the bottom button open the same add-address screen. The list is
            // refreshed afterwards only if a ReCeiveAddressCall event with "update" arrives.
            case R.id.base_tv_toolbar_right:
            case R.id.btn_newAddres:
                startActivity(new Intent(this,EditNewAddresActivityNew.class));
                break;
        }
    }

    @Override
    protected void update(Object o, String URL) {
        // Delete and set-default responses carry nothing used here, so they only trigger a full
        // reload. The reload response then rebuilds the adapter through the first case.
        switch (URL){
            case "user/info/address/all":
                initAdapter(JSON.parseObject(JSON.toJSONString(o),ReceiveAddressBeanNew.class));
                break;
            case "user/info/address/delete":
            // This tag starts with a space. It must stay character-for-character equal to the tag
            // passed with the set-default request in initAdapter, or that response is silently
            // ignored.
            case " user/info/address/default":
                loadData();
                break;
        }
    }

    private void initAdapter(ReceiveAddressBeanNew o) {
        // Assumes getAddresses() is non-null. An empty list shows the no-address placeholder, and
        // the empty adapter is still installed.
        if (o.getAddresses().size() != 0) {
            ll_no_address.setVisibility(View.GONE);
        } else {
            ll_no_address.setVisibility(View.VISIBLE);
        }

        // The response's default address id (getDefaults) is handed to the adapter and also
        // captured by the listeners below to compare against each row's id.
        mAddressAdapter = new ReceiveAddressAdapterNew(o.getAddresses(),ReceiveAddressActivityNew.this,flag,o.getDefaults());
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(MainApplication.getAppContext()));
        mRecyclerView.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit child opens the editor. A click on any other registered child view
                // is treated as a set-default request.
                if(view.getId() == R.id.edit_addresName){
                    //编辑
                    Intent intent = new Intent(mContext, EditOldAddresActivityNew.class);
                    ReceiveAddressBeanNew rabn = mAddressAdapter.getData().get(position);
                    intent.putExtra("name", rabn.getName());
                    intent.putExtra("phone", rabn.getMobile());
                    intent.putExtra("area", rabn.getArea());
                    intent.putExtra("address", rabn.getAddress());
                    intent.putExtra("id",rabn.getId());
                    // Tells the editor whether this row is the current default: "select" when its
                    // id equals the default id, otherwise "noSelect".
                    if(o.getDefaults() == ((ReceiveAddressBeanNew) adapter.getData().get(position)).getId()){
                        intent.putExtra("select","select");
                    }
                    else{
                        intent.putExtra("select","noSelect");
                    }
                    startActivity(intent);
                }else{
                    //设置默认
                    if(o.getDefaults() != ((ReceiveAddressBeanNew) adapter.getData().get(position)).getId()){
                        Map<String ,Object> input = new HashMap<>();
                        input.put("address_id",((ReceiveAddressBeanNew) adapter.getData().get(position)).getId());
                        Map<String ,Object> hashmap = new HashMap<>();

                        hashmap.put("input", input);
                        hashmap.put("appid", "");
                        hashmap.put("version", 1);
                        hashmap.put("sessionid", "");
                        hashmap.put("authtoken", ShareUtil.getPreferStr("authtoken"));

                        String json = ShareUtil.gson.toJson(hashmap);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        sendData(apiWrapper.user_info_address_default(body)," user/info/address/default");
                    }
                }
            }
        });

        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking mode requires the launching intent to carry "from" equal to "1" and the
                // row's status to equal "normal". The chosen bean is returned under "data" with
                // RESULT_OK and this screen closes. A null status here throws.
                if (getIntent() != null && getIntent().hasExtra("from") && "1".equals(getIntent().getStringExtra("from"))
                        && ((ReceiveAddressBeanNew) adapter.getData().get(position)).getStatus().equals("normal")) {
                    ReceiveAddressBeanNew rabn = (ReceiveAddressBeanNew) adapter.getData().get(position);
                    Intent intent = new Intent(ReceiveAddressActivityNew.this, OrderCommitActivity.class);
                    intent.putExtra("data", rabn);
                    ReceiveAddressActivityNew.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Outside picking mode, or for a row whose status is not "normal", the toast
                    // appears only when flag is true.
                    if (flag) {
                        ToastUtil.showLong("验证通过前不能使用该地址下单");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as the dialog requires. Each delete event asks for confirmation,
     * and only clickSure sends the delete request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAddressEvent(final ReceiveAddressEvent messageEvent) {
        if (messageEvent != null) {
            // The fragment tag doubles as a guard, so repeated events while the dialog is showing
            // do not stack a second dialog.
            if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", ReceiveAddressActivityNew.this)) {
                CommonUtil.initDialogFragment(CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.delete_address), MainApplication.getAppResources().getString(R.string.delete_address_des), new DoubleClickListener() {
                    @Override
                    public void clickSure() {
                        String id = messageEvent.getId();
                        Map<String ,Object> input = new HashMap<>();
                        // The event carries the id as a string. A non-numeric or null id makes
                        // Integer.valueOf throw before any request is sent.
                        input.put("address_id",Integer.valueOf(id));
                        Map<String ,Object> hashmap = new HashMap<>();

                        hashmap.put("input", input);
                        hashmap.put("appid", "");
                        hashmap.put("version", 1);
                        hashmap.put("sessionid", "");
                        hashmap.put("authtoken", ShareUtil.getPreferStr("authtoken"));

                        String json = ShareUtil.gson.toJson(hashmap);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        sendData(apiWrapper.userinfo_address_delete(body),"user/info/address/delete");
                    }

                    @Override
                    public void clickCancel() {

                    }
                }), "DateChangeConfirmDialogFragment", ReceiveAddressActivityNew.this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSenData(ReCeiveAddressCall data) {
        // Any other value of getUpdate, including null, is ignored.
        if ("update".equals(data.getUpdate())) {
           loadData();
        }
    }

}
