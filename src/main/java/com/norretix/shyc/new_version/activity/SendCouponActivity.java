/*
 * Shows a list of coupons the user can claim, plus a header that sums up the campaign. Both are
 * fetched with sendDataNew and come back through update, which picks its case by the same path
 * string that was passed with each request. So a request and its case in update must use identical
 * text. initView wires the views and sends the first two requests, onRefresh sends them again, and
 * a successful claim reloads the list. Tapping a coupon's button either sends a claim or shows a
 * failure dialog, depending on the coupon's status.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.eventbus.TabJumpEvent;
import com.norretix.shyc.new_version.adapter.SendCouponAdapter;
import com.norretix.shyc.new_version.dialog.SendFailDialogView;
import com.norretix.shyc.new_version.dialog.SendSuccessDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.new_version.model.CouponHeaderBean;
import com.norretix.shyc.new_version.model.SendCouponBean;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnRefreshListener so that initView can register this activity directly with the
 * pull-to-refresh layout.
 */
public class SendCouponActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.img_back)
    ImageView imageView;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.richText)
    TextView richText;
    /**
     * Banner row that is shown only when the header reports unconfirmed orders. Tapping it posts a
     * tab-jump event and closes the activity.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.unconfirmedTotal)
    TextView unconfirmedTotal;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.confirmTotal)
    TextView confirmTotal;
    /**
     * Created in initView with an empty list. update replaces its data when the list response
     * arrives.
     */
    private SendCouponAdapter sendCouponAdapter;

    /**
     * No presenter is set up. Requests go straight through sendDataNew, and their results arrive
     * in update.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_coupon;
    }

    @Override
    public void initView() {
        // Hands swipe_layout to the base class before any request below is sent.
        initLoadingStatusViewIfNeed(swipe_layout);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty so the list can render before the filter response arrives.
        // update fills it later with setNewData.
        sendCouponAdapter = new SendCouponAdapter(new ArrayList<>());
        recycler.setAdapter(sendCouponAdapter);
        // Turns off nested scrolling, so the list does not take part in nested scroll dispatch
        // with its parent layout.
        recycler.setNestedScrollingEnabled(false);
        // The two requests are independent, and their responses can arrive in either order. Each
        // path string must match a case in update, which is where the result lands.
        sendDataNew(apiWrapper.get_send_coupon_list(Constant.USER_ID), "exchange/front/filter/{userId}", false);
        sendDataNew(apiWrapper.get_send_coupon_header(Constant.USER_ID), "exchange/front/getHeader/{userId}", false);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a TabJumpEvent with arguments 2 and 3 for a subscriber elsewhere, then
                // closes this screen.
                EventBus.getDefault().post(new TabJumpEvent(2, 3));
                finish();

            }
        });
        sendCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case  R.id.btn:
                        // The cast holds because the adapter's data only ever comes from
                        // setNewData with a SendCouponBean list.
                        SendCouponBean bean= (SendCouponBean) adapter.getData().get(position);

                        // Status 2 sends the claim request with the coupon id. Its response
                        // reaches update's exchange case, which reloads the list and shows the
                        // success dialog.
                        if(bean.getStatus()==2){
                            sendDataNew(apiWrapper.get_send_coupon_exchange(Constant.USER_ID,bean.getId()+""), "exchange/front/exchange/{userId}/{exchangeId}", false);

                        }
                        // Status 1 shows the failure dialog without calling the server. Any other
                        // status does nothing on tap.
                        if(bean.getStatus()==1){
                            // Builds HTML text with the first rule's description inside a colored
                            // font tag. For a status 1 coupon the rules list must hold at least
                            // one entry, or get(0) throws.
                            String content = "您尚未达到领券条件，本券要求“<font color='#E72E36'>" + bean.getRules().get(0).getDescription()+ "</font>”方可领取，请再接再厉！";
                            CommonDialog.create(getSupportFragmentManager())
                                    .setMyCustomStyle(R.style.CommonDialog)
                                    .setCustomView(new SendFailDialogView(SendCouponActivity.this).setContext(content))
                                    .setViewListener(new CommonDialog.ViewListener() {
                                        @Override
                                        public void bindView(View view, final CommonDialog dialog) {
                                        // The view passed in is the SendFailDialogView given to
                                        // setCustomView above, so the cast holds. Its one callback
                                        // only dismisses the dialog.
                                        SendFailDialogView sendSuccessDialogView = (SendFailDialogView) view;
                                        sendSuccessDialogView.setDialogOnClickListener(new SendFailDialogView.DialogOnClickListener() {
                                            @Override
                                            public void cancelOnClick() {
                                                dialog.dismiss();
                                            }

                                        });

                                    }
                                    })
                                    .setCancelOutside(true)
                                    .setDimAmount(0.2F)
                                    .setGravity(Gravity.CENTER)
                                    .show();
                        }
                        break;
                }
            }
        });

        // Only pull-to-refresh is enabled. With load-more off, the list is only ever replaced,
        // never appended to.
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setEnableRefresh(true);
        swipe_layout.setEnableLoadMore(false);
    }


    @Override
    protected void update(Object data, String path) {
        // finishRefresh runs for every response. A refresh spinner therefore stops when the first
        // of the two refresh requests answers.
        swipe_layout.finishRefresh();
        switch (path){
            case "exchange/front/filter/{userId}":
                // data arrives as an untyped Object, so it is written back to JSON and parsed
                // again into typed beans.
                List<SendCouponBean> list= JSON.parseArray(JSON.toJSONString(data),SendCouponBean.class);
                sendCouponAdapter.setNewData(list);
                break;
            case "exchange/front/getHeader/{userId}":
                CouponHeaderBean bean=JSON.parseObject(JSON.toJSONString(data),CouponHeaderBean.class);
                // Shows the campaign period as the start and end times joined by a dash, each
                // formatted by TimeUtil.strToDate3.
                time.setText(TimeUtil.strToDate3(bean.getStartTime())+"-"+TimeUtil.strToDate3(bean.getEndTime()));
                confirmTotal.setText(bean.getConfirmTotal()+"");
                // The header content is HTML and is rendered as styled text.
                richText.setText(Html.fromHtml(bean.getContent()));
                // Any positive count shows the banner with the unconfirmed total. Zero or less
                // hides it, so a later refresh can hide a banner that was shown earlier.
                if(bean.getUnconfirmedOrderNum()>0){//未确认订单数>0
                    layout.setVisibility(View.VISIBLE);
                    unconfirmedTotal.setText("您还有"+bean.getUnconfirmedTotal()+"元订单未确认收货");

                }else{
                    layout.setVisibility(View.GONE);

                }
                break;
            case "exchange/front/exchange/{userId}/{exchangeId}":
                // After a successful claim the list is fetched again so the claimed coupon's new
                // status shows. The header is not refreshed here.
                sendDataNew(apiWrapper.get_send_coupon_list(Constant.USER_ID), "exchange/front/filter/{userId}", false);
                CommonDialog.create(getSupportFragmentManager())
                        .setMyCustomStyle(R.style.CommonDialog)
                        .setCustomView(new SendSuccessDialogView(this))
                        .setViewListener(new CommonDialog.ViewListener() {
                            @Override
                            public void bindView(View view, final CommonDialog dialog) {
                                SendSuccessDialogView sendSuccessDialogView = (SendSuccessDialogView) view;
                                sendSuccessDialogView.setDialogOnClickListener(new SendSuccessDialogView.DialogOnClickListener() {
                                    @Override
                                    public void cancelOnClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void confirmOnclick() {
                                        // Confirm posts TabJumpEvent(0, -1) and closes the
                                        // activity, while cancel only dismisses the dialog.
                                        EventBus.getDefault().post(new TabJumpEvent(0,-1));
                                        finish();
                                    }
                                });

                            }
                        })
                        .setCancelOutside(true)
                        .setDimAmount(0.2F)
                        .setGravity(Gravity.CENTER)
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reloads both the list and the header. Each response lands in update, which also stops the
     * refresh animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        sendDataNew(apiWrapper.get_send_coupon_list(Constant.USER_ID), "exchange/front/filter/{userId}", false);
        sendDataNew(apiWrapper.get_send_coupon_header(Constant.USER_ID), "exchange/front/getHeader/{userId}", false);
    }
}
