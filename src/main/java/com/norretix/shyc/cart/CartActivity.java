package com.norretix.shyc.cart;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;

/**
 * Stand-alone cart of the old flow, opened from the goods screens. Its layout hosts
 * ShoppingCartFragment, which shows its own back button when not inside MainActivity; the
 * activity supplies only the layout, as CartActivityNew does for the new flow.
 */
public class CartActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }
}
