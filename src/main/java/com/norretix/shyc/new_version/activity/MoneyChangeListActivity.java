/*
 * Balance-change pages come in as JSON, are turned into adapter rows by toRows, and are either
 * swapped in (page 1) or appended (later pages). pageNum, recordCount, lastDay and recordIds are
 * shared by loadData, update, toRows and error, and update resets the last three on page 1 before
 * building rows. Refresh and load-more both go through loadData, and error() undoes a failed
 * load-more's page step. The list ends on a short page or when the entry count reaches total_num.
 * At that point load-more is switched off and a bottom row is added.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.redpacket.MoneyChangeBean;
import com.norretix.shyc.new_version.adapter.MoneyChangeAdapter;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Balance changes (余额明细) in pages of 10 from withdrawal/balance/list, grouped under a title row
 * per day, with a "no more" row after the last page. Tapping an entry opens
 * MoneyChangeInfoActivity with the record's id.
 */
public class MoneyChangeListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Used both as the request's page size and in update's end test, where a page shorter than
     * this ends the list.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MoneyChangeAdapter moneyChangeAdapter;
    /** The page being loaded; update() reads it to replace (page 1) or append. */
    private int pageNum = 1;
    /** Records received so far; the day titles are placed between them. */
    private int recordCount;
    /**
     * Day of the last entry added, kept across pages so a day that spans two pages gets only one
     * title row; update resets it to null on page 1.
     */
    private String lastDay;
    /** Record ids for the detail screen, kept beside the beans (MoneyChangeBean has no id). */
    private final Map<MoneyChangeBean, String> recordIds = new IdentityHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_change_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvCenter.setText("余额明细");
        initLoadingStatusViewIfNeed(swipe_layout);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        moneyChangeAdapter = new MoneyChangeAdapter(new ArrayList<MoneyChangeBean>());
        recycler.setAdapter(moneyChangeAdapter);
        moneyChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts title and bottom rows too, so the bean may not be an entry.
                MoneyChangeBean bean = (MoneyChangeBean) adapter.getData().get(position);
                // The lookup is by reference, which works because this is the same instance toRows
                // stored; title and bottom rows were never stored and give null.
                String id = recordIds.get(bean);
                if (bean.getItemType() == 1 && StrUtil.isNotBlank(id)) {
                    Intent intent = new Intent(MoneyChangeListActivity.this, MoneyChangeInfoActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setOnLoadMoreListener(this);
        swipe_layout.setEnableRefresh(true);
        swipe_layout.setEnableLoadMore(true);
        loadData(pageNum);
    }

    /**
     * Body: {"pageSize":"10","pageNum":n,"userId":…}, as for the bill list.
     */
    private void loadData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("pageNum", String.valueOf(page));
        map.put("userId", Constant.USER_ID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ShareUtil.gson.toJson(map));
        sendData(apiWrapper.getChangeList(body), "withdrawal/balance/list");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // End-of-list switched load-more off, so a refresh turns it back on before reloading page
        // 1.
        swipe_layout.setEnableLoadMore(true);
        pageNum = 1;
        loadData(pageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; error() steps it back if the request fails.
        pageNum++;
        loadData(pageNum);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * The result is a page {"page_list":[…], "total_num":n} (a bare list is read the same way).
     */
    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "withdrawal/balance/list":
                JSONArray records = null;
                // Stays -1 when the response has no total_num, so recordCount never equals it and
                // only a short page ends the list.
                int total = -1;
                // Serialising and reparsing turns whatever object the network layer delivered into
                // a fastjson JSONArray or JSONObject.
                Object parsed = data == null ? null : JSON.parse(JSON.toJSONString(data));
                if (parsed instanceof JSONArray) {
                    records = (JSONArray) parsed;
                } else if (parsed instanceof JSONObject) {
                    JSONObject page = (JSONObject) parsed;
                    // "page_list" is read first, and "list" is the fallback when it is absent.
                    records = page.getJSONArray("page_list");
                    if (records == null) {
                        records = page.getJSONArray("list");
                    }
                    if (page.containsKey("total_num")) {
                        total = page.getIntValue("total_num");
                    }
                }
                if (records == null) {
                    records = new JSONArray();
                }
                // State is reset before toRows runs, so titles start fresh and recordCount counts
                // this list only.
                if (pageNum == 1) {
                    swipe_layout.finishRefresh();
                    recordCount = 0;
                    lastDay = null;
                    recordIds.clear();
                    if (records.isEmpty()) {
                        moneyChangeAdapter.setNewData(new ArrayList<MoneyChangeBean>());
                        if (mHolder != null) {
                            mHolder.showLoadingStatus(6);
                        }
                        // Returns before the end-of-list test, so an empty result gets no bottom
                        // row.
                        return;
                    }
                    showLoadSuccess();
                    moneyChangeAdapter.setNewData(toRows(records));
                } else {
                    swipe_layout.finishLoadMore();
                    moneyChangeAdapter.addData(toRows(records));
                }
                // Last page: no more loading, and the bottom row closes the list.
                if (records.size() < PAGE_SIZE || recordCount == total) {
                    // Example with total_num 20: two full pages bring recordCount to 20, which
                    // ends the list without asking for an empty third page; with 23, the third
                    // page has 3 records, which is fewer than 10.
                    swipe_layout.setEnableLoadMore(false);
                    MoneyChangeBean bottom = new MoneyChangeBean();
                    // Type 2 is the bottom row; it is not in recordIds, so tapping it opens
                    // nothing.
                    bottom.setItemType(2);
                    moneyChangeAdapter.addData(bottom);
                }
                break;
        }
    }

    @Override
    protected void error(String tag) {
        super.error(tag);
        if ("withdrawal/balance/list".equals(tag)) {
            if (pageNum == 1) {
                // The false result marks the refresh as failed in the layout.
                swipe_layout.finishRefresh(false);
            } else {
                swipe_layout.finishLoadMore(false);
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again.
                pageNum--;
            }
        }
    }

    /**
     * Entries, each preceded by a title row when its day differs from the previous entry's. The
     * day and time come from toDay/toSeconds, or are cut from create_time ("yyyy-MM-dd HH:mm:ss").
     */
    private List<MoneyChangeBean> toRows(JSONArray records) {
        List<MoneyChangeBean> rows = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            MoneyChangeBean bean = record.toJavaObject(MoneyChangeBean.class);
            bean.setItemType(1);
            String createTime = bean.getCreate_time();
            // A day is cut from create_time only when toDay is missing. For "yyyy-MM-dd HH:mm:ss",
            // characters 0–9 are the date and index 11 onward is the time, which skips the space
            // at index 10.
            if (bean.getToDay() == null && createTime != null && createTime.length() >= 10) {
                bean.setToDay(createTime.substring(0, 10));
                // The length check keeps substring(11) from being empty or out of range when
                // create_time holds only a date.
                if (bean.getToSeconds() == null && createTime.length() > 11) {
                    bean.setToSeconds(createTime.substring(11));
                }
            }
            String day = bean.getToDay();
            // An entry with no day gets no title and leaves lastDay unchanged, so the next dated
            // entry is compared with the earlier day.
            if (day != null && !day.equals(lastDay)) {
                MoneyChangeBean title = new MoneyChangeBean();
                title.setItemType(0);
                title.setToDay(day);
                rows.add(title);
                lastDay = day;
            }
            // A record without "id" maps to null, and the click handler then ignores it.
            recordIds.put(bean, record.getString("id"));
            rows.add(bean);
            // Counts entries only, not title rows, so it can be compared with total_num.
            recordCount++;
        }
        return rows;
    }
}
