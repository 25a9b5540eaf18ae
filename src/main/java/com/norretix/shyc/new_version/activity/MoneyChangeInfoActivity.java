/*
 * Shows one balance transaction in detail. initView sets up the toolbar, reads the id extra and
 * requests the detail through sendData with a tag, and update handles results under that same tag.
 * update converts the result to a MoneyChangeBean, keeps it in moneyChange and fills the labels.
 * The underlined tv11 opens order details from that stored bean, so a tap before the response
 * arrives does nothing. Which labels and rows are visible depends on the type and status and on
 * whether optional fields are empty.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.redpacket.MoneyChangeBean;
import com.norretix.shyc.order.OrderDetailsActivity;

public class MoneyChangeInfoActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv8_layout)
    LinearLayout tv8Layout;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv10_layout)
    LinearLayout tv10Layout;
    @BindView(R.id.tv11_layout)
    LinearLayout tv11Layout;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;

    /**
     * Null until the detail response has been parsed; the tv11 click handler checks for that.
     */
    private MoneyChangeBean moneyChange;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_change_info;
    }

    @Override
    public void initView() {
        initToolbar(R.id.toolbar, true);
        TextView centerTitle = (TextView) getToolbar().findViewById(R.id.center_title);
        centerTitle.setText("交易详情");

        // The id extra goes to the request as it is, even when it is missing.
        String id = getIntent().getStringExtra("id");
        loadDate(id);

        tv11.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs a parsed bean and a non-empty order id; otherwise the tap is
                // ignored.
                if (moneyChange != null && moneyChange.getOrderId() != null && !TextUtils.isEmpty(moneyChange.getOrderId())) {
                    Intent intent = new Intent(MoneyChangeInfoActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("order_id", moneyChange.getOrderId());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadDate(String id) {
        // This tag must match the case label in update for the response to be handled.
        sendData(apiWrapper.getWithdrawalBalanceDetail(id),
                "withdrawal/balance/detail");
    }

    @Override
    protected void update(Object o, String tag) {
        switch (tag) {
            case "withdrawal/balance/detail":
                // Serialising to JSON and parsing it back turns whatever object the API layer
                // returned into a MoneyChangeBean.
                moneyChange = JSON.parseObject(JSON.toJSONString(o), MoneyChangeBean.class);
                // All type-dependent labels sit inside this check, so a null type leaves tv1, tv2,
                // tv4 and the link views unchanged.
                if (moneyChange.getType() != null) {
                    tv1.setText(moneyChange.getTypeStr());
                    tv4.setText(moneyChange.getTypeStr());
                    if (moneyChange.getChange_money() != null) {
                        tv2.setText(moneyChange.getChange_money());
                        // The sign picks the colour: "+5.00" turns red, while "-5.00" and an
                        // unsigned "5.00" stay dark.
                        if (moneyChange.getChange_money().startsWith("-")) {
                            tv2.setTextColor(getResources().getColor(R.color.black_333333));
                        } else if (moneyChange.getChange_money().startsWith("+")) {
                            tv2.setTextColor(getResources().getColor(R.color.red_EF0000));
                        }else {
                            tv2.setTextColor(getResources().getColor(R.color.black_333333));
                        }
                    }
                    // Types "3" and "4" show the link in the underlined, clickable tv11; every
                    // other type shows it as plain tv12.
                    if (moneyChange.getType().equals("3") || moneyChange.getType().equals("4")) {
                        tv11.setVisibility(View.VISIBLE);
                        tv12.setVisibility(View.GONE);
                        tv11.setText(moneyChange.getLink());
                    } else {
                        tv12.setText(moneyChange.getLink());
                        tv11.setVisibility(View.GONE);
                        tv12.setVisibility(View.VISIBLE);
                    }
                    // An empty or null link hides tv11Layout, whichever of tv11 or tv12 was chosen
                    // above.
                    if (TextUtils.isEmpty(moneyChange.getLink())){
                        tv11Layout.setVisibility(View.GONE);
                    }
                }
                // The status text applies only to type "1", and statuses "1", "3" and "-1" each
                // get their own label and colour. Any other status or type hides tv3 as INVISIBLE,
                // which keeps its space, rather than GONE.
                if ("1".equals(moneyChange.getType()) && moneyChange.getStatus() != null) {
                    if (moneyChange.getStatus().equals("1")) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText("(提现中)");
                        tv3.setTextColor(getResources().getColor(R.color.color_FF7400));
                    } else if (moneyChange.getStatus().equals("3")) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText("(已到账)");
                        tv3.setTextColor(getResources().getColor(R.color.color_6DD058));
                    } else if (moneyChange.getStatus().equals("-1")) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText("(提现失败)");
                        tv3.setTextColor(getResources().getColor(R.color.gray_BCBCBC));
                    } else {
                        tv3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv3.setVisibility(View.INVISIBLE);
                }
                // A null field leaves the layout's default text in place rather than clearing it.
                if (moneyChange.getWay() != null) {
                    tv5.setText(moneyChange.getWay());
                }
                if (moneyChange.getBank_number() != null) {
                    tv6.setText(moneyChange.getBank_number());
                }
                if (moneyChange.getCreate_time() != null) {
                    tv7.setText(moneyChange.getCreate_time());
                }
                // The trade-number row, and the detail row below, are shown only when their values
                // are non-empty; otherwise the whole row is removed with GONE.
                if (moneyChange.getPay_out_trade_no() != null && !TextUtils.isEmpty(moneyChange.getPay_out_trade_no())) {
                    tv8.setText(moneyChange.getPay_out_trade_no());
                    tv8Layout.setVisibility(View.VISIBLE);
                } else {
                    tv8Layout.setVisibility(View.GONE);
                }
                if (moneyChange.getAfter_money() != null) {
                    tv9.setText(moneyChange.getAfter_money());
                }
                if (moneyChange.getDetail() != null && !TextUtils.isEmpty(moneyChange.getDetail())) {
                    tv10.setText(moneyChange.getDetail());
                    tv10Layout.setVisibility(View.VISIBLE);
                } else {
                    tv10Layout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
