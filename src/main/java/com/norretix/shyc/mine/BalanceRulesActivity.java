/*
 * Shows the wallet balance rules as a list. initView titles the bar, attaches a
 * BalanceRulesAdapter built on ruleList and requests wallet/getBalanceRuleText through sendData.
 * The reply reaches update under that same tag string, which refills ruleList in place and tells
 * the adapter to redraw. The back image only finishes the activity, and jumpToBalanceRulesActivity
 * opens it with no extras.
 */
package com.norretix.shyc.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mine.BalanceRulesAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.mine.BalanceRuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules of the wallet balance (sign-in allowance): titled paragraphs from
 * wallet/getBalanceRuleText, one BalanceRulesAdapter row each.
 */
public class BalanceRulesActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Handed to the adapter in initView and only changed in place by update; being final, it can't
     * be swapped for a new list.
     */
    private final List<BalanceRuleBean> ruleList = new ArrayList<>();
    private BalanceRulesAdapter rulesAdapter;

    public static void jumpToBalanceRulesActivity(Context context) {
        context.startActivity(new Intent(context, BalanceRulesActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_rules;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvCenter.setText("余额使用规则");
        rulesAdapter = new BalanceRulesAdapter(this, ruleList);
        listView.setAdapter(rulesAdapter);
        // This tag must equal the case label in update, or the reply is never read.
        sendData(apiWrapper.getBalanceRuleText(), "wallet/getBalanceRuleText");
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
     * The result is the list of rules: [{"parent":title, "childs":[line, …]}, …].
     */
    @Override
    protected void update(Object data, String tag) {
        switch (tag) {
            case "wallet/getBalanceRuleText":
                // Cleared first, so a null reply or a null parse result leaves an empty list
                // rather than stale rules.
                ruleList.clear();
                if (data != null) {
                    // A rule list sent as JSON text is read the same way.
                    String json = data instanceof String ? (String) data : JSON.toJSONString(data);
                    List<BalanceRuleBean> rules = JSON.parseArray(json, BalanceRuleBean.class);
                    if (rules != null) {
                        ruleList.addAll(rules);
                    }
                }
                // Runs even when nothing was added, so an empty or null reply also empties the
                // screen.
                rulesAdapter.notifyDataSetChanged();
                break;
        }
    }
}
