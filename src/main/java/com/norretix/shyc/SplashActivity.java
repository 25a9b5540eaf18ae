package com.norretix.shyc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norretix.shyc.new_version.activity.GuideActivity;
import com.norretix.shyc.new_version.activity.SelectAddressActivity;
import com.norretix.shyc.util.ShareUtil;

/**
 * Launcher: a first run goes to the guide, a run with no site chosen yet to the site picker,
 * any other run to MainActivity in the stored flow.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String typeAddress = ShareUtil.getPreferStr("type_address");
        if (!ShareUtil.getPreferBool("is_first")) {
            GuideActivity.jumpGuideActivity(this, null, null);
        } else if (TextUtils.isEmpty(typeAddress)) {
            startActivity(new Intent(this, SelectAddressActivity.class));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_address", typeAddress);
            startActivity(intent);
        }
        finish();
    }
}
