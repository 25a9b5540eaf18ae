/*
 * Holds one page of order records as plain serializable data. The outer object carries paging
 * counters and a list of page entries, and each entry pairs one order header with a two-level list
 * of line records. Every type only stores and returns values through getter and setter pairs, with
 * no parsing, validation or derived state, so whatever a caller sets is exactly what later reads
 * return. Reading goes from the page list to each entry's order, then through both detail list
 * levels. No call order is needed: unset references read as null and unset int fields as 0.
 */
package com.norretix.shyc.bean.order.order_new;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level page container. It declares no serialVersionUID, so Java serialization computes one
 * from the class structure. Adding, removing or retyping a field or non-private method therefore
 * changes that value, and instances serialized earlier then fail to read back with an
 * InvalidClassException.
 */
public class NewOrderBean implements Serializable {

    /**
     * The paging request values are kept as strings while the counts below are ints. These strings
     * stay null until set, so code that parses them must handle null and non-numeric text itself.
     */
    private String page_size;
    private String page_num;
    /**
     * total_num and pages are primitives, so a bean that never had them set reports 0, the same as
     * an empty result; absent and zero cannot be told apart here. Nothing checks that pages agrees
     * with total_num and page_size. For example, 45 items at size 10 match 5 pages only if the
     * producer set pages to 5.
     */
    private int total_num;
    private int pages;
    /**
     * Entries of the current page. The field stays null until setPage_list is called, and callers
     * may meet both null and an empty list as distinct states.
     */
    private List<PageListBean> page_list;

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    /**
     * Returns the raw text, e.g. "2". It must be parsed before any page arithmetic, such as (2 -
     * 1) * 10 giving an offset of 10 for a page size of 10.
     */
    public String getPage_num() {
        return page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null clears the page list.
     */
    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * One page entry: a single order header plus its details. Being static, it can be created and
     * serialized without an enclosing NewOrderBean; a non-static inner class would pull the outer
     * object into serialization. It must stay Serializable because NewOrderBean's list field is
     * written along with it, and a non-serializable element would raise NotSerializableException
     * at write time.
     */
    public static class PageListBean implements Serializable {

        private OrderBean order;
        /**
         * Details are nested two deep: the outer list holds lists, and each of those holds detail
         * records. Readers must iterate both levels. The outer list or any inner list may be null
         * or empty, since nothing here fills or checks them. For example, inner lists of sizes 3
         * and 1 give four detail records in all.
         */
        private List<List<OrderDetailBean>> order_detail;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Hands back the stored outer list, and the inner lists are the same objects too, so edits
         * at either level go straight into this entry.
         */
        public List<List<OrderDetailBean>> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<List<OrderDetailBean>> order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * Order header record. Every field is a String, including amounts, times, flags and ids.
         * Arithmetic, date handling and numeric comparison therefore need the caller to parse the
         * text and decide what null or an empty string means. It is static and Serializable for
         * the same reasons as its enclosing entry.
         */
        public static class OrderBean implements Serializable{

            private String id;
            private String order_no;
            /**
             * Money values are held as text. Comparing them as strings orders them lexically, so
             * "9.00" sorts after "10.00". Summing them needs a numeric parse, and BigDecimal
             * avoids the rounding that double arithmetic brings.
             */
            private String total_amount;
            private String refund_amount;
            private String full_payment;
            private String total_amount_mian;
            private String total_amount_source;
            /**
             * The dispatch values are plain strings with no range or format check, so
             * dispatch_start and dispatch_end may be in any order the producer chose.
             */
            private String dispatch_type;
            private String user_id;
            private String shipping_address_id;
            /**
             * Time and date values are kept unparsed and no format is enforced here, so any parser
             * used on them must match the text the producer supplies.
             */
            private String order_time;
            private String ship_date;
            private String company_id;
            private String city_id;
            private String source_type;
            private String source_id;
            private String buyer_source_id;
            private String note;
            /**
             * The is_ fields are strings too, so the caller decides which literal means true.
             * Calling equals on a field that is still null throws NullPointerException, while
             * "1".equals(field) simply returns false.
             */
            private String is_evaluated;
            /**
             * The A, B and C channel fields come in sum and service pairs with separate setters.
             * Nothing keeps them consistent with each other or with total_amount, so any total a
             * caller needs must be computed from the values actually set.
             */
            private String sell_chanelA_sum;
            private String sell_chanelB_sum;
            private String sell_chanelC_sum;
            private String sell_chanelA_service;
            private String sell_chanelB_service;
            private String sell_chanelC_service;
            private String dispatch_sum;
            private String dispatch_start;
            private String dispatch_end;
            private String status;
            private String update_time;
            private String create_time;
            /**
             * shopping_name, shopping_address and shopping_phone are stored beside
             * shipping_address_id with no link between them, so setting one leaves the others
             * unchanged.
             */
            private String shopping_name;
            private String shopping_address;
            private String shopping_phone;
            private String ship_start_time;
            private String ship_end_time;
            private String service_total_price;
            /**
             * all_refound_money and refund_amount are separate fields, and nothing here keeps them
             * equal or derives one from the other.
             */
            private String all_refound_money;
            private String product_total_amount;
            private String is_comment;
            private String real_payment;

            /**
             * These accessors sit above the source_name declaration. Java resolves field names
             * across the whole class body, so this order has no effect on behaviour or on
             * serialization.
             */
            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            private String source_name;
            private String source_address;

            public String getSource_address() {
                return source_address;
            }

            public void setSource_address(String source_address) {
                this.source_address = source_address;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getTotal_amount_mian() {
                return total_amount_mian;
            }

            public void setTotal_amount_mian(String total_amount_mian) {
                this.total_amount_mian = total_amount_mian;
            }

            public String getTotal_amount_source() {
                return total_amount_source;
            }

            public void setTotal_amount_source(String total_amount_source) {
                this.total_amount_source = total_amount_source;
            }

            public String getDispatch_type() {
                return dispatch_type;
            }

            public void setDispatch_type(String dispatch_type) {
                this.dispatch_type = dispatch_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getShipping_address_id() {
                return shipping_address_id;
            }

            public void setShipping_address_id(String shipping_address_id) {
                this.shipping_address_id = shipping_address_id;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public String getShip_date() {
                return ship_date;
            }

            public void setShip_date(String ship_date) {
                this.ship_date = ship_date;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getBuyer_source_id() {
                return buyer_source_id;
            }

            public void setBuyer_source_id(String buyer_source_id) {
                this.buyer_source_id = buyer_source_id;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getIs_evaluated() {
                return is_evaluated;
            }

            public void setIs_evaluated(String is_evaluated) {
                this.is_evaluated = is_evaluated;
            }

            public String getSell_chanelA_sum() {
                return sell_chanelA_sum;
            }

            public void setSell_chanelA_sum(String sell_chanelA_sum) {
                this.sell_chanelA_sum = sell_chanelA_sum;
            }

            public String getSell_chanelB_sum() {
                return sell_chanelB_sum;
            }

            public void setSell_chanelB_sum(String sell_chanelB_sum) {
                this.sell_chanelB_sum = sell_chanelB_sum;
            }

            public String getSell_chanelC_sum() {
                return sell_chanelC_sum;
            }

            public void setSell_chanelC_sum(String sell_chanelC_sum) {
                this.sell_chanelC_sum = sell_chanelC_sum;
            }

            public String getSell_chanelA_service() {
                return sell_chanelA_service;
            }

            public void setSell_chanelA_service(String sell_chanelA_service) {
                this.sell_chanelA_service = sell_chanelA_service;
            }

            public String getSell_chanelB_service() {
                return sell_chanelB_service;
            }

            public void setSell_chanelB_service(String sell_chanelB_service) {
                this.sell_chanelB_service = sell_chanelB_service;
            }

            public String getSell_chanelC_service() {
                return sell_chanelC_service;
            }

            public void setSell_chanelC_service(String sell_chanelC_service) {
                this.sell_chanelC_service = sell_chanelC_service;
            }

            public String getDispatch_sum() {
                return dispatch_sum;
            }

            public void setDispatch_sum(String dispatch_sum) {
                this.dispatch_sum = dispatch_sum;
            }

            public String getDispatch_start() {
                return dispatch_start;
            }

            public void setDispatch_start(String dispatch_start) {
                this.dispatch_start = dispatch_start;
            }

            public String getDispatch_end() {
                return dispatch_end;
            }

            public void setDispatch_end(String dispatch_end) {
                this.dispatch_end = dispatch_end;
            }

            public String getFull_payment() {
                return full_payment;
            }

            public void setFull_payment(String full_payment) {
                this.full_payment = full_payment;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getShopping_name() {
                return shopping_name;
            }

            public void setShopping_name(String shopping_name) {
                this.shopping_name = shopping_name;
            }

            public String getShopping_address() {
                return shopping_address;
            }

            public void setShopping_address(String shopping_address) {
                this.shopping_address = shopping_address;
            }

            public String getShopping_phone() {
                return shopping_phone;
            }

            public void setShopping_phone(String shopping_phone) {
                this.shopping_phone = shopping_phone;
            }

            public String getShip_start_time() {
                return ship_start_time;
            }

            public void setShip_start_time(String ship_start_time) {
                this.ship_start_time = ship_start_time;
            }

            public String getShip_end_time() {
                return ship_end_time;
            }

            public void setShip_end_time(String ship_end_time) {
                this.ship_end_time = ship_end_time;
            }

            public String getService_total_price() {
                return service_total_price;
            }

            public void setService_total_price(String service_total_price) {
                this.service_total_price = service_total_price;
            }

            public String getAll_refound_money() {
                return all_refound_money;
            }

            public void setAll_refound_money(String all_refound_money) {
                this.all_refound_money = all_refound_money;
            }

            public String getProduct_total_amount() {
                return product_total_amount;
            }

            public void setProduct_total_amount(String product_total_amount) {
                this.product_total_amount = product_total_amount;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            /**
             * This field shares its name with OrderDetailBean's real_payment, but the two are
             * independent, and setting one does not touch the other.
             */
            public String getReal_payment() {
                return real_payment;
            }

            public void setReal_payment(String real_payment) {
                this.real_payment = real_payment;
            }
        }

        /**
         * Line record for one item in an order. Most fields are strings like the header's, but
         * total_count and type are ints that read 0 when unset. It is static and Serializable like
         * the other nested types. A field added here must itself be Serializable or be marked
         * transient, or writing the whole page fails.
         */
        public static class OrderDetailBean implements Serializable{

            private String id;
            /**
             * order_id and order_no are stored apart from the header's id and order_no, and
             * nothing links them. Matching a detail to its order relies on the producer filling
             * both sides consistently.
             */
            private String order_id;
            private String product_id;
            private String provider_id;
            private String sub_order_id;
            /**
             * count is text while total_count is an int. The two are set separately and neither is
             * derived from the other, so a caller showing one cannot assume it equals the other.
             */
            private String count;
            /**
             * Several weight values are kept side by side as text, and none is computed from
             * another here. For example, actual_weight "2.5" and main_weight "3" can coexist with
             * no check.
             */
            private String actual_weight;
            private String main_weight;
            private String source_weight;
            private String supply_weight;
            private String source_note;
            /**
             * The price variants are likewise independent strings. A line total, for example price
             * "4.50" times count "3" giving 13.50, has to be computed by the caller after parsing
             * both.
             */
            private String price;
            private String price_actual;
            private String price_main;
            private String price_source;
            private String unit;
            private String price_unit;
            private String price_count;
            private String sales_channel;
            private String specifications;
            private String product_name;
            private String producing_area;
            private String storage_methods;
            private String single_price;
            private String provider_name;
            private String varieties_id;
            private String status;
            private String is_purchase;
            private String update_time;
            private String create_time;
            private String note;
            private String product_refound_money;
            private String product_total_price;
            private String real_quality;
            private String is_comment;
            private String quality_score;
            private String weight_score;
            private String estimate_price;
            private String estimate_weight;
            private String real_price;
            private String real_weight;
            private String order_no;


            /**
             * A primitive int, so an unset value reads 0 rather than null. The default
             * serialVersionUID also depends on this field's type, so retyping it to String breaks
             * reading of instances serialized earlier.
             */
            private int total_count;

            private String refund_amount;
            private String real_payment;

            /**
             * pic_url and type are declared below their accessors; Java does not care about this
             * order.
             */
            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            private String pic_url;

            /**
             * type is an int whose unset value is 0, so 0 cannot be told apart from a value never
             * supplied. This class defines no meaning for any number.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            private int type;

            /**
             * The detail-level refund and payment are kept apart from the header's refund_amount
             * and real_payment. Nothing here adds details up into the header, so header totals and
             * the sum of line values can differ.
             */
            public String getReal_payment() {
                return real_payment;
            }

            public void setReal_payment(String real_payment) {
                this.real_payment = real_payment;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            /**
             * Returns 0 when total_count was never set.
             */
            public int getTotal_count() {
                return total_count;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            /**
             * The estimate and real price and weight pairs are filled independently, so a real
             * value may be null while its estimate is set. Code comparing them must handle that
             * case.
             */
            public String getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(String estimate_price) {
                this.estimate_price = estimate_price;
            }

            public String getEstimate_weight() {
                return estimate_weight;
            }

            public void setEstimate_weight(String estimate_weight) {
                this.estimate_weight = estimate_weight;
            }

            public String getReal_price() {
                return real_price;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
            }

            public String getReal_weight() {
                return real_weight;
            }

            public void setReal_weight(String real_weight) {
                this.real_weight = real_weight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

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

            public String getSub_order_id() {
                return sub_order_id;
            }

            public void setSub_order_id(String sub_order_id) {
                this.sub_order_id = sub_order_id;
            }

            /**
             * Returns the raw text, or null if the producer omitted it, and it must be parsed
             * before any arithmetic.
             */
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getActual_weight() {
                return actual_weight;
            }

            public void setActual_weight(String actual_weight) {
                this.actual_weight = actual_weight;
            }

            public String getMain_weight() {
                return main_weight;
            }

            public void setMain_weight(String main_weight) {
                this.main_weight = main_weight;
            }

            public String getSource_weight() {
                return source_weight;
            }

            public void setSource_weight(String source_weight) {
                this.source_weight = source_weight;
            }

            public String getSupply_weight() {
                return supply_weight;
            }

            public void setSupply_weight(String supply_weight) {
                this.supply_weight = supply_weight;
            }

            public String getSource_note() {
                return source_note;
            }

            public void setSource_note(String source_note) {
                this.source_note = source_note;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_actual() {
                return price_actual;
            }

            public void setPrice_actual(String price_actual) {
                this.price_actual = price_actual;
            }

            public String getPrice_main() {
                return price_main;
            }

            public void setPrice_main(String price_main) {
                this.price_main = price_main;
            }

            public String getPrice_source() {
                return price_source;
            }

            public void setPrice_source(String price_source) {
                this.price_source = price_source;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public void setPrice_unit(String price_unit) {
                this.price_unit = price_unit;
            }

            public String getPrice_count() {
                return price_count;
            }

            public void setPrice_count(String price_count) {
                this.price_count = price_count;
            }

            public String getSales_channel() {
                return sales_channel;
            }

            public void setSales_channel(String sales_channel) {
                this.sales_channel = sales_channel;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProducing_area() {
                return producing_area;
            }

            public void setProducing_area(String producing_area) {
                this.producing_area = producing_area;
            }

            public String getStorage_methods() {
                return storage_methods;
            }

            public void setStorage_methods(String storage_methods) {
                this.storage_methods = storage_methods;
            }

            public String getSingle_price() {
                return single_price;
            }

            public void setSingle_price(String single_price) {
                this.single_price = single_price;
            }

            public String getProvider_name() {
                return provider_name;
            }

            public void setProvider_name(String provider_name) {
                this.provider_name = provider_name;
            }

            public String getVarieties_id() {
                return varieties_id;
            }

            public void setVarieties_id(String varieties_id) {
                this.varieties_id = varieties_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_purchase() {
                return is_purchase;
            }

            public void setIs_purchase(String is_purchase) {
                this.is_purchase = is_purchase;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            /**
             * A per-line refund value, separate from refund_amount above. Both are plain strings
             * and neither is derived from the other.
             */
            public String getProduct_refound_money() {
                return product_refound_money;
            }

            public void setProduct_refound_money(String product_refound_money) {
                this.product_refound_money = product_refound_money;
            }

            public String getProduct_total_price() {
                return product_total_price;
            }

            public void setProduct_total_price(String product_total_price) {
                this.product_total_price = product_total_price;
            }

            public String getReal_quality() {
                return real_quality;
            }

            public void setReal_quality(String real_quality) {
                this.real_quality = real_quality;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            /**
             * The scores are strings like everything else here, and converting them to numbers is
             * the caller's job. A null or non-numeric value makes Integer.parseInt or
             * Double.parseDouble throw.
             */
            public String getQuality_score() {
                return quality_score;
            }

            public void setQuality_score(String quality_score) {
                this.quality_score = quality_score;
            }

            public String getWeight_score() {
                return weight_score;
            }

            /**
             * Like every setter here, it stores the value exactly as given, with no trimming,
             * range check or null check.
             */
            public void setWeight_score(String weight_score) {
                this.weight_score = weight_score;
            }
        }
    }
}
