/*
 * Shows a swipeable sequence of five full-screen guide images and opens a user-protocol dialog on
 * entry. Callers start it through jumpGuideActivity, whose type and id extras initView reads back
 * and later forwards unchanged to MainActivity. The screen is left either through the skip text or
 * by tapping the last image; both build the same intent and finish this screen. The dialog's agree
 * path stores a first-run flag and the app's version code in shared preferences. The disagree path
 * opens a web page and finishes the task's activities.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.new_version.adapter.GuidePageAdapter;
import com.norretix.shyc.new_version.dialog.HomeUserProtocolDialogFragment;
import com.norretix.shyc.new_version.model.HomeUserProtocol;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_vp)
    ViewPager guide_vp;
    @BindView(R.id.tv_jump)
    TextView tv_jump;

    // 要切换的图片资源
    private int[] imageIdArray;

    /**
     * Raw extras from the launching intent; they may be null and are passed on to MainActivity as
     * they are.
     */
    private String type;
    private String id;

    // 图片ImageView数组
    private List<View> viewList;

    /**
     * Fills the two extras that initView expects; starting this activity any other way leaves both
     * fields null.
     */
    public static void jumpGuideActivity(Context context,String type,String id) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Both exit listeners read these fields at click time, so they hold whatever the launching
        // intent carried.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("id",id);
                // Any stored value other than exactly "nanjin", including a missing one, is sent
                // on as "shanghai".
                intent.putExtra("type_address", "nanjin".equals(ShareUtil.getPreferStr("type_address")) ? "nanjin" : "shanghai");
                startActivity(intent);
                finish();
            }
        });
        initViewPager();
        showDialog();
    }

    private void showDialog() {

        HomeUserProtocol homeUserProtocol = new HomeUserProtocol();
        homeUserProtocol.setFlag(true);
        homeUserProtocol.setAgreement_content("https://h5.company.example/terms/start");

        // The dialog is skipped when CommonUtil already reports a fragment under this tag, and the
        // same tag is used when it is added, so one copy is shown.
        if (!CommonUtil.checkFragmentExist("HomeUserProtocolDialogFragment", this)) {
            CommonUtil.initDialogFragment(HomeUserProtocolDialogFragment.newInstance(homeUserProtocol, new HomeUserProtocolDialogFragment.UserProtocolSelectListener() {
                @Override
                public void disagree() {
                    //退出App,跳转浏览器
                    Intent intent=new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url=Uri.parse("https://h5.company.example/terms/after");
                    intent.setData(content_url);
                    startActivity(intent);
                    // Finishes this activity and those beneath it in the task that share its
                    // affinity, right after the page has been handed to the viewing intent.
                    ActivityCompat.finishAffinity(GuideActivity.this);
                }

                @Override
                public void agree(){
                    //同意，保存标记和版本号
                    Integer versionCode = CommonUtil.getVersionCode(GuideActivity.this);
                    // Only the agree path writes these preferences; disagree leaves them
                    // untouched.
                    ShareUtil.setPreferBool("is_first");
                    ShareUtil.setPreferInt("android_version",versionCode);
                }
            }), "HomeUserProtocolDialogFragment", this);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    private void initViewPager() {
        // 载入图片资源ID
        imageIdArray = new int[]{R.mipmap.icon_guide_1, R.mipmap.icon_guide_2, R.mipmap.icon_guide_3, R.mipmap.icon_guide_4, R.mipmap.icon_guide_5,};
        viewList = new ArrayList<>();

        // 新建一个布局对象
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Each image is set as a background, so it stretches to the page's MATCH_PARENT size
        // instead of keeping its aspect ratio.
        for (int i = 0; i < imageIdArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
            // Only the last page, index 4 of 5, gets a click listener, and its body repeats the
            // skip button's intent.
            if (i == imageIdArray.length-1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("id",id);
                intent.putExtra("type_address", "nanjin".equals(ShareUtil.getPreferStr("type_address")) ? "nanjin" : "shanghai");
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
        //设置Adapter
        guide_vp.setAdapter(new GuidePageAdapter(viewList));
    }
}
