/*
 * Holds the cart's lines in three CartBeanNew lists plus two double amounts, filled through
 * setters by a bean-style JSON binder. The nested salesGoodsList describes one promotion group,
 * and its SpecListBean elements each pair a threshold with a deduction. Nothing here links a group
 * to lines in the outer lists or works out any amount; the classes only store and return what was
 * bound.
 */
package com.norretix.shyc.bean.beannew;

import com.norretix.shyc.bean.cart_new.CartBeanNew;
import java.util.List;

/**
 * The cart as the server sends it, read with fastjson: normal lines, lines no longer for sale, and
 * lines grouped by promotion. The promotion groups the screens show live in
 * CartInstanceNew.sales_goods_list (elements of salesGoodsList); sales_goods_list here is only set
 * (to an empty list for a guest cart) and never read.
 */
public class ShoppingCartBean {
    /**
     * Each list is null, not empty, when its key is absent, so readers check before looping.
     */
    private List<CartBeanNew> common_goods_list;
    /**
     * deduction_amount and total_amount are doubles, 0.0 when absent, so a missing amount cannot
     * be told from zero.
     */
    private double deduction_amount;
    private List<CartBeanNew> lose_goods_list;
    private double total_amount;
    private List<CartBeanNew> sales_goods_list;

    public List<CartBeanNew> getCommon_goods_list() {
        return common_goods_list;
    }

    public void setCommon_goods_list(List<CartBeanNew> common_goods_list) {
        this.common_goods_list = common_goods_list;
    }

    public double getDeduction_amount() {
        return deduction_amount;
    }

    public void setDeduction_amount(double deduction_amount) {
        this.deduction_amount = deduction_amount;
    }

    public List<CartBeanNew> getLose_goods_list() {
        return lose_goods_list;
    }

    public void setLose_goods_list(List<CartBeanNew> lose_goods_list) {
        this.lose_goods_list = lose_goods_list;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public List<CartBeanNew> getSales_goods_list() {
        return sales_goods_list;
    }

    public void setSales_goods_list(List<CartBeanNew> sales_goods_list) {
        this.sales_goods_list = sales_goods_list;
    }

    /**
     * A promotion group: its text, its lines and its spend thresholds.
     */
    public static class salesGoodsList {
        private String content;
        /**
         * The group id is kept as a String.
         */
        private String sales_id;
        private List<CartBeanNew> sku_list;
        /**
         * Null when absent; the order of elements is the order they were bound in, and nothing
         * here sorts them.
         */
        private List<SpecListBean> spec_list;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSales_id() {
            return sales_id;
        }

        public void setSales_id(String sales_id) {
            this.sales_id = sales_id;
        }

        public List<CartBeanNew> getSku_list() {
            return sku_list;
        }

        public void setSku_list(List<CartBeanNew> sku_list) {
            this.sku_list = sku_list;
        }

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        public static class SpecListBean {
            /**
             * A String here, though the outer deduction_amount is a double; compare or add them
             * only after parsing, and fulfil_amount is an int that stays 0 when absent.
             */
            private String deduction_amount;
            private int fulfil_amount;

            public String getDeduction_amount() {
                return deduction_amount;
            }

            public void setDeduction_amount(String deduction_amount) {
                this.deduction_amount = deduction_amount;
            }

            public int getFulfil_amount() {
                return fulfil_amount;
            }

            public void setFulfil_amount(int fulfil_amount) {
                this.fulfil_amount = fulfil_amount;
            }
        }
    }
}
