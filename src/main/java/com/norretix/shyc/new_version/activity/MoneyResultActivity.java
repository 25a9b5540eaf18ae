/*
 * Reads the extras once in initView and chooses the title, result line and hint by type. The
 * amount and hint views are hidden when their text is blank. Both the back arrow and the finish
 * button just close the screen.
 */
package com.norretix.shyc.new_version.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.util.StrUtil;

/**
 * Outcome of a wallet operation. Extras: "type" is "billperiod" (bill-period repayment),
 * "charge_money" (top-up) or "get_money" (withdrawal request); "pay_status" is "0" for success and
 * "1" for failure or cancel (withdrawals have none: reaching here means the request was
 * accepted); "money" is the amount, possibly "".
 */
public class MoneyResultActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        // Any pay_status other than "0", including a missing one, is treated as failure.
        boolean success = "0".equals(getIntent().getStringExtra("pay_status"));
        String money = getIntent().getStringExtra("money");
        String hint = "";
        if ("billperiod".equals(type)) {
            tvCenter.setText("账期还款");
            tvResult.setText(success ? "还款成功" : "还款失败");
            // For repayments and top-ups, a hint is shown only on failure.
            hint = success ? "" : "还款未完成，请稍后重试";
        } else if ("charge_money".equals(type)) {
            tvCenter.setText("充值");
            tvResult.setText(success ? "充值成功" : "充值失败");
            hint = success ? "" : "充值未完成，请稍后重试";
        } else if ("get_money".equals(type)) {
            tvCenter.setText("提现");
            tvResult.setText("提现申请已提交");
            // A withdrawal shows the same text and hint whatever pay_status holds.
            hint = "请等待审核，到账后可在余额明细中查看";
        } else {
            // An unknown or missing type gets generic text and no hint.
            tvCenter.setText("结果");
            tvResult.setText(success ? "操作成功" : "操作失败");
        }
        // A null or blank amount hides the amount view rather than showing a bare "￥".
        if (StrUtil.isNotBlank(money)) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("￥" + money);
        } else {
            tvMoney.setVisibility(View.GONE);
        }
        tvHint.setText(hint);
        tvHint.setVisibility(StrUtil.isBlank(hint) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            // Falls through, so both ids simply finish.
            case R.id.btn_finish:
                finish();
                break;
        }
    }
}
