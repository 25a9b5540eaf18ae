package com.norretix.shyc.bean.order;

/**
 * One line of a cart commit request, serialised with Gson inside
 * CartCommitRequestBody.order_detail: the field names are the JSON keys.
 */
public class CartCommitItemBean {
    private String product_id;
    private String provider_id;
    private String count;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
