/*
 * Process-wide cart state for the ShoppingCartBeanNew response, following the same flow as the
 * sku-keyed cart holder. Each new response replaces the normal list, rebuilds the amounts keyed by
 * product id, broadcasts the entry count on the EventBus, and reselects items that were selected
 * before. The first load selects everything, and a given id is selected on any load. The invalid
 * list is only ever cleared, getProductNum always answers "0", and setCartsTest returns its
 * argument without storing it.
 */
package com.norretix.shyc.base;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.new_version.model.CartBeanSecond;
import com.norretix.shyc.new_version.model.ShoppingCartBeanNew;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartInstanceSecond {
    private static CartInstanceSecond cartInstanceSecond = new CartInstanceSecond();
    /**
     * This map is raw-typed, so lookups return Object, and the selection check below converts the
     * value itself.
     */
    public Map mapSelect = new ArrayMap<String, String>();
    private boolean firstLoad = true;

    public ShoppingCartBeanNew shoppingCartBeanNew;
    // 普通产品的数量，key为产品id
    public Map mapBean = new ArrayMap<String, String>();

    private List<CartBeanSecond> normalCartList = new ArrayList<>();

    public List<CartBeanSecond> getNormalCartList() {
        return normalCartList;
    }

    /**
     * Snapshot of the normal list from before the latest response, used only to carry selected
     * flags over.
     */
    private List<CartBeanSecond> backupsNormalCartList = new ArrayList<>();

    private List<CartBeanSecond> invalidCartList = new ArrayList<>();

    public List<CartBeanSecond> getInvalidCartList() {
        return invalidCartList;
    }

    public static CartInstanceSecond getCartInstanceSecond() {
        return cartInstanceSecond;
    }

    private CartInstanceSecond() {

    }


    private int sum = 0;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
        EventBus.getDefault().post(new CartNum(sum));
    }

    public ShoppingCartBeanNew getShoppingCartBean() {
        return shoppingCartBeanNew;
    }

    public void setShoppingCartBean(ShoppingCartBeanNew shoppingCartBean, String skuId) {
        this.shoppingCartBeanNew = shoppingCartBean;
        backupsNormalCartList.clear();
        // The old items are copied before the clear because normalCartList is reused in place.
        backupsNormalCartList.addAll(normalCartList);
        this.normalCartList.clear();
        this.normalCartList.addAll(shoppingCartBean.getCart());
        // 更新sum
        mapBean.clear();
        for (CartBeanSecond bean : normalCartList
                ) {
            // Keyed by product id, with the amount as the value.
            mapBean.put(bean.getId(), bean.getAmount());
        }
        // The count is the number of cart entries, not the total amount.
        setSum(normalCartList.size());
        // 更新被选中的产品（非第一次进入）跟原来备份的list对比选中的状态
        mapSelect.clear();
        for (CartBeanSecond cartBean : backupsNormalCartList
                ) {
            if (cartBean.isSelected()) {
                mapSelect.put(cartBean.getId(), cartBean.getId());
            }
        }
        // 再从新加入的数据中选中之前被选中的产品
        for (CartBeanSecond cartBeanNew : normalCartList
                ) {
            Object selectedId = mapSelect.get(cartBeanNew.getId());
            // The null check must come first, because String.valueOf(null) gives "null", which is
            // not empty and would select the item.
            if (selectedId != null && !TextUtils.isEmpty(String.valueOf(selectedId))) {
                cartBeanNew.setSelected(true);
            }
        }
        // 如果是第一次进入,将所有添加进来的商品设置选中 firstLoad
        if (firstLoad) {
            firstLoad = false;
            for (CartBeanSecond cartBeanNew : normalCartList
                    ) {
                cartBeanNew.setSelected(true);
            }
        }

        // 点击立即购买的产品，跳到购物车界面将这个产品设置为选中
        if (!TextUtils.isEmpty(skuId)) {
            for (CartBeanSecond cartBeanNew : normalCartList
                    ) {
                // The id is converted with String.valueOf so it can be compared with the string
                // skuId whatever its type.
                if (String.valueOf(cartBeanNew.getId()).equals(skuId)) {
                    cartBeanNew.setSelected(true);
                    break;
                }
            }
        }
        // The list is cleared but not refilled from the response.
        invalidCartList.clear();
    }




    /**
     * Does the same flattening as the other holder: a header row per date, then a title row per
     * channel followed by its products. Each channel needs at least one product, and empty input
     * returns null.
     */
    public List<CartBean.AllBean.ProcudtListBean> toFormatData(List<CartBean> dates) {
        if (CommonUtil.isEmpty(dates)) {
            return null;
        }
        List<CartBean.AllBean.ProcudtListBean> list = new ArrayList<>();
        for (CartBean bean : dates
                ) {
            CartBean.AllBean.ProcudtListBean titleBean = new CartBean.AllBean.ProcudtListBean();
            titleBean.setDate(bean.getDate());
            titleBean.setChecked(bean.isChecked());
            titleBean.setShopping_date(bean.getDate());
            list.add(titleBean);
            for (int i = 0; i < bean.getAll().size(); i++) {
                CartBean.AllBean.ProcudtListBean titleBean2 = new CartBean.AllBean.ProcudtListBean();
                titleBean2.setChanel_index(String.valueOf(bean.getAll().get(i).getChanel_index()));
                titleBean2.setTitle_name(bean.getAll().get(i).getTitle_name());
                titleBean2.setShopping_date(bean.getAll().get(i).getProcudt_list().get(0).getShopping_date());
                list.add(titleBean2);
                list.addAll(bean.getAll().get(i).getProcudt_list());
            }
        }
        return list;
    }

    public String getProductNum(int index, String dateOne, String dateTwo, String dateThree) {
        return "0";
    }

    public List<CartBean> setCartsTest(List<CartBean> carts) {
        return carts;
    }

}
