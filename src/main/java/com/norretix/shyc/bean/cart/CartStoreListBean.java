/*
 * Groups old cart lines (CartAllBean.ResultBean) under stores, with one selection flag per store
 * beside each line's own flag.
 */
package com.norretix.shyc.bean.cart;

import java.util.List;

/**
 * The old cart grouped by store, built by CartInstance. checked marks a whole store.
 */
public class CartStoreListBean {
    private List<StoreBean> store;

    public List<StoreBean> getStore() {
        return store;
    }

    public void setStore(List<StoreBean> store) {
        this.store = store;
    }

    public static class StoreBean {
        private List<CartAllBean.ResultBean> product;
        /**
         * The store flag and the checked flags of its lines are separate fields, and nothing here
         * keeps them in step.
         */
        private boolean checked;

        public List<CartAllBean.ResultBean> getProduct() {
            return product;
        }

        public void setProduct(List<CartAllBean.ResultBean> product) {
            this.product = product;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
