/*
 * Supplies only its layout to the base fragment; it loads no data, binds no views, and its setup
 * hooks do nothing.
 */
package com.norretix.shyc.cart.store_fragment;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseFragment;

public class StoreEvaluateFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_evaluate;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
