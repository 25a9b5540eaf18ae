/*
 * Shows one of two static documents on a title-and-body screen, chosen by the int "type" extra. A
 * value of 0 picks the user_protocol string and its titles; any other value picks company_secret.
 * The static starter is the expected way to open the screen, because it sets that extra.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;

/**
 * 用户协议
 */
public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private int type = 0;

    /**
     * Callers pass 0 for the agreement; there is no range check, so every other value shows the
     * second document.
     */
    public static void jumpToUserProtocolActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, UserProtocolActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }


    @Override
    public void initView() {
        // A missing extra reads as 0, so launching the screen without the starter shows the
        // agreement.
        type = getIntent().getIntExtra("type", 0);
        base_iv_back.setVisibility(View.VISIBLE);
        if (type == 0) {
            base_tv_toolbar_title.setText("用户协议");
            tv_title.setText("示例商城平台用户服务协议");
            tv_content.setText(getResources().getString(R.string.user_protocol));
        } else {
            base_tv_toolbar_title.setText("隐私政策");
            tv_title.setText("示例商城隐私权政策");
            tv_content.setText(getResources().getString(R.string.company_secret));
        }
        // The back arrow's handler is set here because the binding class attaches no listeners for
        // this screen.
        base_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProtocolActivity.this.finish();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
