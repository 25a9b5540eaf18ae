/*
 * Process-wide state for the cart screen: the last ShoppingCartBean, its normal and invalid goods
 * lists, per-sku counts, the selected sku ids, and a count broadcast on the EventBus.
 * setShoppingCartBean replaces the lists from a fresh response while keeping the user's selection.
 * It snapshots the old normal list, rebuilds the counts and sum, then reselects items whose sku
 * was selected before; the first load selects everything, and a passed sku id is selected too.
 * toFormatData flattens date-grouped carts into one row list, and getProductNum looks up a quote's
 * count in the list stored by setCartsTest.
 */
package com.norretix.shyc.base;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.norretix.shyc.bean.beannew.ShoppingCartBean;
import com.norretix.shyc.bean.cart_new.CartBean;
import com.norretix.shyc.bean.cart_new.CartBeanNew;
import com.norretix.shyc.bean.eventbus.CartNum;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartInstanceNew {
    private static CartInstanceNew cartInstanceNew = new CartInstanceNew();
    /**
     * Holds the selected sku ids, with the sku id as both key and value; it is rebuilt from the
     * previous list on each setShoppingCartBean.
     */
    public Map<String, String> mapSelect = new ArrayMap<>();
    /**
     * Stays true until the first setShoppingCartBean, which selects every item and then clears it.
     */
    private boolean firstLoad = true;
    public List<ShoppingCartBean.salesGoodsList> sales_goods_list = new ArrayList<>();
    public ShoppingCartBean shoppingCartBean;
    // 普通产品的数量，key为sku_id
    public Map<String, String> mapBean = new ArrayMap<>();

    public List<ShoppingCartBean.salesGoodsList> getSales_goods_list() {
        return sales_goods_list;
    }

    private List<CartBeanNew> normalCartList = new ArrayList<>();

    public List<CartBeanNew> getNormalCartList() {
        return normalCartList;
    }

    /**
     * A copy of the normal list as it was before the latest response, read only to recover the
     * selection.
     */
    private List<CartBeanNew> backupsNormalCartList = new ArrayList<>();

    private List<CartBeanNew> invalidCartList = new ArrayList<>();

    public List<CartBeanNew> getInvalidCartList() {
        return invalidCartList;
    }

    public static CartInstanceNew getCartInstanceNew() {
        return cartInstanceNew;
    }

    private CartInstanceNew() {

    }


    private int sum = 0;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
        EventBus.getDefault().post(new CartNum(sum));
    }

    public ShoppingCartBean getShoppingCartBean() {
        return shoppingCartBean;
    }

    public void setShoppingCartBean(ShoppingCartBean shoppingCartBean, String skuId) {
        this.shoppingCartBean = shoppingCartBean;
        // The old items are copied before the clear because normalCartList is reused in place;
        // they still carry their selected flags.
        backupsNormalCartList.clear();
        backupsNormalCartList.addAll(normalCartList);
        this.normalCartList.clear();
        this.normalCartList.addAll(shoppingCartBean.getCommon_goods_list());
        // 更新sum
        mapBean.clear();
        for (CartBeanNew bean : normalCartList
                ) {
            mapBean.put(bean.getSku_id(), bean.getCount());
        }
        // The count is the number of normal entries, not the total of their counts; for example,
        // two skus with counts 3 and 1 give 2.
        setSum(normalCartList.size());
        // 更新被选中的产品（非第一次进入）跟原来备份的list对比选中的状态
        mapSelect.clear();
        for (CartBeanNew cartBean : backupsNormalCartList
                ) {
            if (cartBean.isSelected()) {
                mapSelect.put(cartBean.getSku_id(), cartBean.getSku_id());
            }
        }
        // 再从新加入的数据中选中之前被选中的产品
        for (CartBeanNew cartBeanNew : normalCartList
                ) {
            // Matching is by sku id, so a re-fetched item is selected again even though it is a
            // new object.
            if (!TextUtils.isEmpty(mapSelect.get(cartBeanNew.getSku_id()))) {
                cartBeanNew.setSelected(true);
            }
        }
        // 如果是第一次进入,将所有添加进来的商品设置选中 firstLoad
        if (firstLoad) {
            firstLoad = false;
            for (CartBeanNew cartBeanNew : normalCartList
                    ) {
                cartBeanNew.setSelected(true);
            }
        }

        // 点击立即购买的产品，跳到购物车界面将这个产品设置为选中
        if (!TextUtils.isEmpty(skuId)) {
            for (CartBeanNew cartBeanNew : normalCartList
                    ) {
                // Only the first item with that sku is selected.
                if (cartBeanNew.getSku_id().equals(skuId)) {
                    cartBeanNew.setSelected(true);
                    break;
                }
            }
        }
        // The invalid list is replaced wholesale with the response's lost goods.
        invalidCartList.clear();
        invalidCartList.addAll(shoppingCartBean.getLose_goods_list());
    }




    /**
     * Flattens carts into rows. Each date gives a header row with its date and checked flag; then
     * each channel gives a title row (channel index, title and its first product's shopping date)
     * followed by its products. For example, one date with two channels of 2 and 3 products gives
     * 1+1+2+1+3 = 8 rows. Empty input returns null.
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

    /**
     * The older quote cart (Userv103/updateCart with a product id), as last answered; null when
     * none.
     */
    private List<CartBean> carts;

    /**
     * Count of a quote in that cart: sales channel index, date (blank = any date), product id and
     * provider id. "0" when it is not in the cart.
     */
    public String getProductNum(int index, String dateOne, String dateTwo, String dateThree) {
        if (carts == null) {
            return "0";
        }
        for (CartBean bean : carts) {
            // A blank dateOne matches every date; since && binds tighter than ||, a date with no
            // channel list is skipped either way.
            if (!TextUtils.isEmpty(dateOne) && !dateOne.equals(bean.getDate()) || bean.getAll() == null) {
                continue;
            }
            for (CartBean.AllBean all : bean.getAll()) {
                if (!String.valueOf(index).equals(all.getChanel_index()) || all.getProcudt_list() == null) {
                    continue;
                }
                for (CartBean.AllBean.ProcudtListBean product : all.getProcudt_list()) {
                    // String.valueOf turns null into "null", so a null id is compared rather than
                    // thrown on; the count of the first matching product is returned.
                    if (String.valueOf(dateTwo).equals(product.getProduct_id()) && String.valueOf(dateThree).equals(String.valueOf(product.getProvider_id()))) {
                        return product.getCount();
                    }
                }
            }
        }
        return "0";
    }

    /**
     * Stores the list for getProductNum and returns it unchanged.
     */
    public List<CartBean> setCartsTest(List<CartBean> carts) {
        this.carts = carts;
        return carts;
    }

}
