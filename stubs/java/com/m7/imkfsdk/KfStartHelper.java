// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): no chat is opened, the user is told it is unavailable.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {

    private final Activity mActivity;

    public KfStartHelper(Activity activity) {
        mActivity = activity;
    }

    /** Would log in to the chat service and open the chat; here it only shows a short message. */
    public void initSdkChat(String accessId, String userName, String userId) {
        Toast.makeText(mActivity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
