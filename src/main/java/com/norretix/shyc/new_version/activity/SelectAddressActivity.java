/*
 * Lets the user choose a site from a three-column grid and then restarts the main screen for that
 * choice. initView requests the site list under the key "sitelist". update() puts a fixed entry at
 * position 0, already selected, ahead of the server's entries. Taps move a single selection,
 * tracked by newPosition. Confirming with the tv view stores preferences for either the fixed
 * entry or the chosen site's api value, opens MainActivity and finishes this screen.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.new_version.adapter.SelectAddtrssAdapter;
import com.norretix.shyc.new_version.model.SiteBean;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;
import com.norretix.shyc.util.http.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private SelectAddtrssAdapter selectAddtrssAdapter;

    /**
     * Index of the selected entry. It starts at 0 to match the fixed entry that update() inserts
     * already selected.
     */
    private int newPosition = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        selectAddtrssAdapter = new SelectAddtrssAdapter(new ArrayList<>());
        recyclerView.setAdapter(selectAddtrssAdapter);
        selectAddtrssAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Clears the flag at the old index before setting it at the tapped one, so only one
            // entry is ever marked. For example, starting from 0 and tapping 2 unmarks 0 and marks
            // 2.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SiteBean) adapter.getData().get(newPosition)).setSelect(false);
                newPosition = position;
                ((SiteBean) adapter.getData().get(position)).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> jsonSend = new HashMap<>();
        jsonSend.put("input", json);
        jsonSend.put("appid", "");
        jsonSend.put("version", 2);
        jsonSend.put("sessionid", "");
        jsonSend.put("authtoken", "");
        String json_send = ShareUtil.gson.toJson(jsonSend);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_send);
        // The request sends an empty input map with version 2. The response arrives in update()
        // under "sitelist".
        sendDataNew(apiWrapper.siteList(body), "sitelist", false);
    }

    @Override
    protected void update(Object o, String methodName) {
        switch (methodName) {
            case "sitelist":
                SiteBean homeBean = JSON.parseObject(JSON.toJSONString(o), SiteBean.class);
                ArrayList<SiteBean> siteBeans = homeBean.getList();
                SiteBean siteBean = new SiteBean();
                siteBean.setName("上海");
                siteBean.setSelect(true);
                // Inserting at index 0 shifts every server site up by one, so position 0 always
                // means the fixed entry in onViewClicked.
                siteBeans.add(0, siteBean);
                selectAddtrssAdapter.setNewData(siteBeans);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_address_layout;
    }

    @OnClick(R.id.tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                // Position 0, the fixed entry, stores fixed preference values. Any other position
                // stores that site's api value.
                if (newPosition == 0) {
                    ShareUtil.setPreferStr("type_address_net", "sh");
                    ShareUtil.setPreferStr("type_address", "shanghai");
                    Intent intent = new Intent(SelectAddressActivity.this, MainActivity.class);
                    intent.putExtra("type_address", "shanghai");
                    intent.putExtra("id", "1");
                    startActivity(intent);
                } else {
                    // Clears the static service and Retrofit fields before saving the new site's
                    // api value.
                    ApiWrapper.serviceNew = null;
                    RetrofitUtil.retrofitNew = null;
                    ShareUtil.setPreferStr("type_address_net", selectAddtrssAdapter.getData().get(newPosition).getApi());
                    ShareUtil.setPreferStr("type_address", "nanjin");
                    Intent intent = new Intent(SelectAddressActivity.this, MainActivity.class);
                    intent.putExtra("type_address", "nanjin");
                    intent.putExtra("id", "1");
                    startActivity(intent);
                }
                // Closes the picker after MainActivity is started, in either branch.
                finish();
                break;
        }
    }
}
