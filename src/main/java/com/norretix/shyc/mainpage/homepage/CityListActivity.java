/*
 * Lets the user pick a city and hands it back to the calling fragment as an activity result. The
 * full list arrives from "area/getAreaCities" into allCityList. cityBeanList is the copy the
 * adapter shows, rebuilt from allCityList on each change to the search box. Picking a row or the
 * located city returns only a city whose is_open is not 0, sets Constant.ORDER_NEED_REFRESH and
 * finishes with RESULT_OK; a closed or unmatched city only shows a toast.
 */
package com.norretix.shyc.mainpage.homepage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.CityListAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.mainpage.CityBean;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity {
    private CityListAdapter adapter;

    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    @BindView(R.id.edit_CityName)
    EditText edit_CityName;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_locationName)
    TextView tv_locationName;
    @BindView(R.id.tv_cityDes)
    TextView tv_cityDes;
    @BindView(R.id.tv_locationDes)
    TextView tv_locationDes;
    @BindView(R.id.liner_locationDes)
    LinearLayout liner_locationDes;


    /**
     * Located city name. It stays empty until getLocationSuc is called, and while empty a tap on
     * the location name only shows a toast.
     */
    private String cityName = "";
    /**
     * allCityList is the unfiltered source; cityBeanList is what the adapter displays and what row
     * positions index into.
     */
    private List<CityBean> allCityList = new ArrayList<>();
    private List<CityBean> cityBeanList = new ArrayList<>();

    /**
     * The result comes back to the fragment's onActivityResult with requestCode 1001.
     */
    public static void jumpCityList(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), CityListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static final int requestCode = 1001;

    @Override
    public void initView() {
        initLoc();

        adapter = new CityListAdapter(this, new CityListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // position indexes the filtered cityBeanList, so the row tapped is the city
                // returned even during a search.
                if (cityBeanList.get(position).getIs_open() == 0){
                    ToastUtil.showShort("该城市暂未开通服务");
                    return;
                }
                // Global flag set on every successful pick, both here and in locationClick.
                Constant.ORDER_NEED_REFRESH = true;

                Intent intent = new Intent();
                intent.putExtra("cityBean", cityBeanList.get(position));
                // The chosen CityBean travels in the "cityBean" extra.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Until this response arrives both lists are empty, so a search shows no rows.
        sendData(apiWrapper.getCityList(), "area/getAreaCities");

        initListener();
    }

    public void initListener() {
        edit_CityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every keystroke, using the whole current text.
                searchContentChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Rebuilds cityBeanList from allCityList. Empty text restores the full list along with the
     * location and hint sections. Otherwise those sections are hidden and only cities whose name
     * contains the text anywhere are kept, so a one-character query matches every name containing
     * that character.
     */
    public void searchContentChanged(String str) {
        cityBeanList.clear();

        if (TextUtils.isEmpty(str)) {
            cityBeanList.addAll(allCityList);
            adapter.setBeanList(cityBeanList);

            iv_clear.setVisibility(View.GONE);
            tv_locationDes.setVisibility(View.VISIBLE);
            liner_locationDes.setVisibility(View.VISIBLE);
            tv_cityDes.setVisibility(View.VISIBLE);
            return;
        }

        tv_locationDes.setVisibility(View.GONE);
        liner_locationDes.setVisibility(View.GONE);
        tv_cityDes.setVisibility(View.GONE);

        iv_clear.setVisibility(View.VISIBLE);
        for (int i = 0; i < allCityList.size(); i++) {
            if (allCityList.get(i).getName().contains(str)) {
                cityBeanList.add(allCityList.get(i));
            }
        }

        adapter.setBeanList(cityBeanList);
    }

    @Override
    protected void update(Object response, String action) {
        switch (action) {
            case "area/getAreaCities":
                // cityBeanList is appended to, not cleared, so this depends on the response
                // arriving once while cityBeanList is still empty.
                allCityList = JSON.parseArray(JSON.toJSONString(response), CityBean.class);
                cityBeanList.addAll(allCityList);

                if (cityBeanList != null) {
                    adapter.setBeanList(cityBeanList);
                }
                break;
        }
    }

    @OnClick({R.id.rel_back, R.id.iv_clear, R.id.tv_locationName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back://返回
                finish();
                break;

            case R.id.iv_clear://清空
                // Clearing the text fires the TextWatcher, which restores the full list through
                // searchContentChanged.
                edit_CityName.setText("");
                break;

            case R.id.tv_locationName:
                locationClick();
                break;
        }
    }

    /**
     * Matches against the full list, not the filtered one, and takes the first city whose name
     * contains the stripped located name. A located name that ends in that character still matches
     * a list entry written without it. No match and a closed city both end with the same toast.
     */
    public void locationClick() {
        if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showShort("未获取到定位城市");
            return;
        }

        //去除城市名里的“市”字
        String str = cityName.replace("市", "");

        CityBean cityBean = null;
        for (int i = 0; i < allCityList.size(); i++) {
            if (allCityList.get(i).getName().contains(str)) {
                cityBean = allCityList.get(i);
                break;
            }
        }

        if (cityBean == null){
            ToastUtil.showShort("该城市暂未开通服务");
            return;
        }

        if (cityBean.getIs_open() == 0){
            ToastUtil.showShort("该城市暂未开通服务");
            return;
        }

        Constant.ORDER_NEED_REFRESH = true;

        Intent intent = new Intent();
        intent.putExtra("cityBean", cityBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Stores the located name for locationClick and shows it on screen.
     */
    public void getLocationSuc(String city) {
        cityName = city;
        tv_locationName.setText(city);
    }

    private void initLoc(){
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initPresenter() {
    }
}
