/*
 * Screen that supplies only its layout resource; its presenter and view setup hooks are empty.
 */
package com.norretix.shyc.new_version.activity;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;

public class CartActivityNew extends BaseActivity {


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_new;
    }
}
