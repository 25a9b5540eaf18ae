/*
 * Process-wide holder of the cart's server result, its grouping by provider, and the cart count.
 * Setting the raw result takes the count from the first result's total and posts it as a CartNum
 * event on the EventBus. getFormatCartBean groups a raw result into stores by provider name. It
 * carries checked flags forward from the previously stored grouping, then replaces that grouping
 * with the new one, so each call depends on the state the call before it left. A list of date
 * beans is also kept with plain accessors.
 */
package com.norretix.shyc.base;

import com.norretix.shyc.bean.cart.CartAllBean;
import com.norretix.shyc.bean.cart.CartStoreListBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.bean.mainpage.DateBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CartInstance {
    private static CartInstance instance = new CartInstance();
    private CartStoreListBean cartStoreListBean;
    private CartAllBean cartAllBean;

    public static CartInstance getInstance() {
        return instance;
    }

    private CartInstance() {

    }

    private List<DateBean> dates = new ArrayList<>();

    public List<DateBean> getDates() {
        return dates;
    }

    public void setDates(List<DateBean> dates) {
        this.dates = dates;
    }

    public CartStoreListBean getCartStoreListBean() {
        return cartStoreListBean;
    }

    public void setCartStoreListBean(CartStoreListBean cartStoreListBean) {
        this.cartStoreListBean = cartStoreListBean;
    }

    public CartAllBean getCartAllBean() {
        return cartAllBean;
    }

    public void setCartAllBean(CartAllBean cartAllBean) {
        this.cartAllBean = cartAllBean;
        if (cartAllBean == null || !CommonUtil.isNotEmpty(cartAllBean.getResult())) {
            setSum(0);
        } else {
            // The count comes from the first result item only; for example, a total of "5" gives a
            // sum of 5.
            setSum(Integer.parseInt(cartAllBean.getResult().get(0).getTotal()));
        }
    }

    private int sum = 0;

    public int getSum() {
        return sum;
    }

    /**
     * Every change of the count, including the reset to 0, is broadcast on the default EventBus.
     */
    public void setSum(int sum) {
        this.sum = sum;
        EventBus.getDefault().post(new CartNum(sum));
    }


    /**
     * 按供应商分组格式化cartBean
     */
    public CartStoreListBean getFormatCartBean(CartAllBean cartAllBean) {

        // Null or empty input returns null and leaves the stored grouping as it was.
        if (cartAllBean == null || CommonUtil.isEmpty(cartAllBean.getResult())) {
            return null;
        }
        /** 1.遍历该数据，获取每个供应商名称,再判断数据中有没有该供应商,如果有，在供应商的list加入这个数据
         *2.然后判断原来的cartstorelist中有没有该供应商的数据，
         * 如果有，在该供应商的list中遍历每个商品的状态，如果有选中的商品选中，直到该供应商列表遍历完毕
         * 如果没有，该供应商的list staus=false
         * 最后把所有的供应商的数据存进这个cartstorelist，返回这个list*/
        Map<String, List<CartAllBean.ResultBean>> mapBeanList = new HashMap<>();
        CartStoreListBean tempBean = new CartStoreListBean();

        List<CartStoreListBean.StoreBean> stores = new ArrayList<>();
        // An item becomes checked when the previous grouping has a store with the same provider
        // name (read from that store's first product) that holds a checked product with the same
        // product name; an item is never unchecked here.
        for (CartAllBean.ResultBean allBean : cartAllBean.getResult()
                ) {
            // 在所有的产品中选中的状态继承
            if (cartStoreListBean != null && CommonUtil.isNotEmpty(cartStoreListBean.getStore()))
                for (CartStoreListBean.StoreBean storeBean : cartStoreListBean.getStore()
                        ) {
                    // Stores with no products are skipped because the provider name is read from
                    // their first product.
                    if (!CommonUtil.isNotEmpty(storeBean.getProduct())) {
                        continue;
                    }
                    if (allBean.getProvider_name().equals(storeBean.getProduct().get(0).getProvider_name())) {
                        for (CartAllBean.ResultBean bean : storeBean.getProduct()
                                ) {
                            if (allBean.getProduct_name().equals(bean.getProduct_name()) && bean.isChecked()) {
                                allBean.setChecked(true);
                            }
                        }
                    }
                }
            // Items whose count is blank or "0" are left out, but their provider still gets a map
            // entry, possibly with an empty list.
            if (!mapBeanList.containsKey(allBean.getProvider_name())) {
                List<CartAllBean.ResultBean> tempList = new ArrayList<>();
                if (StrUtil.isNotBlank(allBean.getCount()) && !"0".equals(allBean.getCount()))
                    tempList.add(allBean);
                mapBeanList.put(allBean.getProvider_name(), tempList);
            } else {
                List<CartAllBean.ResultBean> tempList = mapBeanList.get(allBean.getProvider_name());
                if (StrUtil.isNotBlank(allBean.getCount()) && !"0".equals(allBean.getCount()))
                    tempList.add(allBean);
            }
        }
        // Store order follows HashMap key iteration, not the order of the input.
        Set<String> keys = mapBeanList.keySet();
        for (String key : keys
                ) {
            CartStoreListBean.StoreBean storeBean = new CartStoreListBean.StoreBean();
            List<CartAllBean.ResultBean> tempList = mapBeanList.get(key);
            // A store starts checked and stays checked only if every kept item is checked; an
            // empty list also counts as all checked, but it is dropped just below.
            boolean check = true;
            for (CartAllBean.ResultBean bean : tempList
                    ) {
                if (bean.isChecked()) {
                    continue;
                }
                check = false;
                break;
            }
            if (check) {
                storeBean.setChecked(true);
            }
            // Providers whose items were all filtered out produce no store.
            if (!CommonUtil.isNotEmpty(tempList)) {
                continue;
            }
            storeBean.setProduct(tempList);
            stores.add(storeBean);
        }

        tempBean.setStore(stores);
        // Keeping the result lets the next call inherit its checked flags.
        setCartStoreListBean(tempBean);
        return tempBean;
    }


}
