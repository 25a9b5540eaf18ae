/*
 * Holds string constants for the HTTP layer: absolute base addresses, one complete page address, a
 * version string and many relative endpoint paths. No relative path starts with a slash, while
 * BASE_URL, BASE_OTHER_URL, BASE_HOST_SITE, BASE_URL_ADDRESS, BASE_URL_AFTER_SALE and BASE_URL_IMG
 * each end with one. Plain concatenation therefore gives exactly one separator, e.g. BASE_URL +
 * CART_QUERY ends in store_eshop/cart/query. Every member is a compile-time constant, so classes
 * that read one get its value inlined and must be recompiled after a change.
 */
package com.norretix.shyc.util.http;

/**
 * Only static constants and no methods, so nothing here needs an instance; entries appear in
 * ascending order of name, which is the place to put a new one.
 */
public class ApiConstant {
    /**
     * Uses the shipping_address_v2 module, as do GOODS_RECEIPT and PERSONAL_ADDRESS, while
     * DELETE_ADDRESS, UPDATE_ADDRESS, GET_PROVINCE_LIST and GET_PROVINCE_LIST_ALL use
     * shipping_address; each constant carries its own module name, so moving one call between
     * modules means editing only that string.
     */
    public static final String ADDRESS_CHECK = "shipping_address_v2/addressCheck";
    public static final String ADD_COLLECTION_GOOD = "collection_v2/addCollectionGoods";
    public static final String ALLOT_SIGN_REMIND = "wallet/allotSignRemind";
    public static final String APPVERSION = "appversion";
    public static final String AREA = "area";
    public static final String BANNER_COMMODITY = "banner_v2/getBannerGoodsList";
    /**
     * Absolute address ending in '/', so a relative path can be appended directly; its host name
     * differs from the one in BASE_URL, so the same relative path sent here reaches a different
     * server.
     */
    public static final String BASE_HOST_SITE = "https://api.shop.example/";
    public static final String BASE_NJ_URL = "";
    /**
     * Same host as BASE_URL but a different first path segment, so appending one relative path to
     * each names two different resources: BASE_OTHER_URL + AREA ends in store_manager/area,
     * BASE_URL + AREA in store_eshop/area.
     */
    public static final String BASE_OTHER_URL = "https://shop.example/store_manager/";
    /**
     * BASE_URL_AFTER_SALE holds the identical string, yet the two are separate constants; editing
     * one leaves requests built on the other unchanged.
     */
    public static final String BASE_URL = "https://shop.example/store_eshop/";
    public static final String BASE_URL_ADDRESS = "https://eshopjava.example/";
    public static final String BASE_URL_AFTER_SALE = "https://shop.example/store_eshop/";
    public static final String BASE_URL_IMG = "https://shop.example/imgs/";
    /**
     * Three related module spellings appear in the paths: userv103_v2 (this one, CART_LIST_V103,
     * UPDATE_CARTS), userv103 (GET_LATEST_GOODS, ORDER_BUY_AGAIN) and Userv103 with a capital U
     * (CART_REFRESH_V103, CART_REMOVE_V103). The strings are used exactly as written, so changing
     * their case or suffix changes the request path.
     */
    public static final String BATCH_CART_INSERT_SKU = "userv103_v2/batchCartInsertSku";
    public static final String BEFORE_CART_COMMIT = "order/calcOrder";
    /**
     * This path and GET_AFTER_SALE_INFO carry their own leading prefix (norretix_purchase/,
     * norretix_aftersales/). Most entries start directly with the module segment.
     */
    public static final String BEFORE_SAVE_ADDRESS = "norretix_purchase/address/setSourceAddress";
    public static final String BILL_ALIPAY = "bill_v2/payByAliPay";
    public static final String BILL_WECHAT = "bill_v2/payByAWeChatPay";
    public static final String CALCULATE_SHOPPING_CART = "order_v2/computeShopingCartAmount";
    public static final String CANCEL_ORDER = "order/cancelOrderById";
    public static final String CART_COMMIT = "order_v2/placeOrder";
    public static final String CART_LIST = "user/getCartList";
    /**
     * CART_LIST, CART_LIST_V103, CART_LIST_V103_VISIT and CART_QUERY are four distinct
     * cart-listing paths in three modules; the caller's choice of constant alone decides which
     * endpoint is hit.
     */
    public static final String CART_LIST_V103 = "userv103_v2/getCartListAndLose";
    public static final String CART_LIST_V103_VISIT = "userv103_v2/cartSkuList";
    public static final String CART_ORDER_INFO = "order_v2/getOrderById";
    public static final String CART_QUERY = "cart/query";
    public static final String CART_REFRESH = "user/updateCart";
    public static final String CART_REFRESH_V103 = "Userv103/updateCart";
    public static final String CART_REMOVE = "user/deleteCart";
    public static final String CART_REMOVE_V103 = "Userv103/deleteCart";
    /**
     * The {userId} segment is a template slot, not literal text, and must be replaced before the
     * request is sent; with userId 42 the path becomes bill_v2/checkBillPeriod/42. The three
     * GET_SEND_COUPON paths use the same convention.
     */
    public static final String CHECK_BILL_PERIOD = "bill_v2/checkBillPeriod/{userId}";
    public static final String CHECK_CODE = "User/ajaxExpress";
    public static final String CHECK_COOKIE = "user/checkLogin";
    public static final String CHECK_MOBILE = "user/validateMobile";
    public static final String CHECK_MOBILE_IS_BIND_WX = "user/checkMobileIsBindWx";
    public static final String CLICK_AGREEMENT = "agreement/clickAgreement";
    public static final String CLOSE_ORDER = "order_v2/close";
    public static final String CONNECT_ALIPAY = "order/alipayApp";
    public static final String CONNECT_WEIXINPAY = "order/payOrderWeixinApp";
    public static final String CONTENT_HOMEPAGE = "content/homepage";
    public static final String CREATE_PAYMENT_ORDER = "afterorder/createPaymentOrderApp";
    public static final String DELETE_ADDRESS = "shipping_address/deleteShippingAddress";
    public static final String DELETE_COLLECTION_GOOD = "collection_v2/deleteCollectionGoods";
    public static final String GET_AFTER_SALE_INFO = "norretix_aftersales/afterorder/getAfterDetailInfo";
    public static final String GET_AGREEMENT_TEXT = "agreement/getText";
    public static final String GET_ALL_MAIN_DES = "Main_pic_describe/getAllMainPicDescribe";
    public static final String GET_BALANCE_RULE_TEXT = "wallet/getBalanceRuleText";
    public static final String GET_BANNER_LIST = "banner/getBanners";
    public static final String GET_BARGAINS_LIST = "bargain/getBargains";
    public static final String GET_BILLLIST = "bill_v2/getBillList";
    public static final String GET_CARRIAGE_INFO = "carriage/getCarriageInfo";
    public static final String GET_CHANGE_LIST = "withdrawal/balance/list";
    /**
     * Three generations of one lookup: GET_CHANNEL_DETAIL and GET_CHANNEL_DETAIL_NEW differ in
     * method name within channel, and GET_CHANNEL_DETAIL_NEW_V2 keeps the New method but moves to
     * channel_v2; the constant suffixes mirror those path changes.
     */
    public static final String GET_CHANNEL_DETAIL = "channel/getGoodsWithChannelId";
    public static final String GET_CHANNEL_DETAIL_NEW = "channel/getGoodsWithChannelIdNew";
    public static final String GET_CHANNEL_DETAIL_NEW_V2 = "channel_v2/getGoodsWithChannelIdNew";
    public static final String GET_CHANNEL_LIST = "channel/getChannels";
    public static final String GET_CITY_LIST = "area/getAreaCities";
    public static final String GET_CLASSIFY_PROVIDER_LIST = "Provider_classify/getProviderList";
    public static final String GET_COLLECTION = "collection_v2/getCollectionByUserId";
    public static final String GET_COUPON_LIST = "activity/userActivity";
    public static final String GET_DISPATCH_TIME = "dispatching/getDispatchTimes";
    public static final String GET_DISPATCH_TIME_NEW = "dispatching_v2/getDispatchTimesNewBySkuIds";
    public static final String GET_GOODS_ATTR = "goods_v2/getGoodsAttr";
    public static final String GET_GOODS_BY_BANNER = "banner/getBannerGoodsList";
    public static final String GET_GOODS_BY_BARGAINID = "bargain/getGoodsWithBargainId";
    public static final String GET_GOODS_BY_STORETD = "stores/getGoodsWithStoreId";
    public static final String GET_GOODS_DETAIL = "goods_v2/getGoodsDetail";
    public static final String GET_HELP_DETAIL = "Help_center/getMenueContentById";
    public static final String GET_HELP_LIST = "Help_center/queryHelpMenueApp";
    public static final String GET_LATEST_GOODS = "userv103/getLatestGoods";
    public static final String GET_MAIN_PAGE_PRIVILEGE_INFO = "product/getBargainGoods";
    public static final String GET_NOTICE_LIST = "notice/getNotice";
    public static final String GET_ORDER_LIST = "order_v2/getOrderList";
    public static final String GET_PRODUCT_GROUPS = "Product_groups/getProductGroups";
    public static final String GET_PRODUCT_GROUPS_DETAILS = "product_groups/getProcuctGroupsDetailsPrice";
    public static final String GET_PROVINCE_LIST = "shipping_address/getArea";
    public static final String GET_PROVINCE_LIST_ALL = "shipping_address/getAllArea";
    public static final String GET_PROVINCE_LIST_NEW = "area_mapping/list";
    public static final String GET_SECOND_LEVEL_COMMODITY = "stores_v2/getSecondLevelTypesAndGoods";
    public static final String GET_SECOND_LEVEL_GOODS = "stores/getSecondLevelTypesAndGoods";
    /**
     * Takes two slots in a fixed order, user first and exchange second: userId 7 with exchangeId 3
     * gives exchange/front/exchange/7/3. Swapping the values still yields a well-formed path, just
     * the wrong one.
     */
    public static final String GET_SEND_COUPON_EXCHANGE = "exchange/front/exchange/{userId}/{exchangeId}";
    public static final String GET_SEND_COUPON_HEADER = "exchange/front/getHeader/{userId}";
    public static final String GET_SEND_COUPON_LIST = "exchange/front/filter/{userId}";
    public static final String GET_SIGN_RULE_TEXT = "wallet/getSignRuleText";
    public static final String GET_SPECIAL_TYPES_BY_PARENTID = "stores/getSpecialTypesByParentId";
    public static final String GET_STEP_PRICE = "goods_v2/getStepPrice";
    public static final String GET_STORES_LIST = "stores/getStores";
    public static final String GET_STORE_CLASSIFY_LIST = "Provider_classify/getClassifyList";
    public static final String GET_STORE_COMMENT_LIST = "comment/getComment";
    public static final String GET_STORE_INFO = "Provider/getLoginProvider";
    public static final String GET_STORE_PRODUCT = "stores/getStoreProduct";
    public static final String GET_STORE_PRODUCT_LIST = "Product/getProduct";
    public static final String GET_STORE_PRODUCT_NEW = "stores_v2/getStoreProduct";
    public static final String GET_USER_INFO = "user/get";
    public static final String GET_WALLET_DETAIL = "wallet/getAllowanceDetail";
    public static final String GET_WALLET_INFO = "wallet/getWalletInfo";
    public static final String GET_WITHDRAWALBANK_ADD = "withdrawal/withdrawalBank/add";
    public static final String GET_WITHDRAWALBANK_LIST = "withdrawal/withdrawalBank/list";
    public static final String GET_WITHDRAWAL_APPLY = "withdrawal/withdrawal/apply";
    public static final String GET_WITHDRAWAL_BALANCE_DETAIL = "withdrawal/balance/detail";
    public static final String GOODS_RECEIPT = "shipping_address_v2/addShippingAddress";
    public static final String LOGIN_HISTORY = "login_history/insert";
    public static final String MAIN_FEAST = "product_price/queryProductListForGroup";
    public static final String MAIN_PRODUCT_CLASSIFY = "product_varieties/queryMenuApp";
    public static final String MAIN_PRODUCT_DETAIL = "product_price/getPriceByDate";
    public static final String MAIN_PRODUCT_QUOTE = "product_price/getPriceByDateAndProduct";
    public static final String MINE_NEARSOURE = "user/getNearSource";
    public static final String MODIFY_ORDER = "order_v2/editOrder";
    /**
     * NEW_VERSION, APPVERSION, AREA, ORDER_DETAIL and SITE_LIST are single-segment paths with no
     * module prefix, so after concatenation they sit directly under the chosen base address.
     */
    public static final String NEW_VERSION = "version";
    public static final String ORDER_ADD_COMMENT = "Comment/addComment";
    public static final String ORDER_BUY_AGAIN = "userv103/purchaseAgain";
    public static final String ORDER_CANCEL = "order/cancel";
    public static final String ORDER_CONFIRM = " order/confirm";
    public static final String ORDER_DETAIL = "order_detail";
    public static final String ORDER_DETAIL_NEW = "order/detail";
    public static final String ORDER_PLACE = "order/place";
    public static final String ORDER_QUERY = "order/query";
    public static final String ORDER_QUERY_SHIPPING = "order/query/shipping";
    public static final String ORDER_VERIFY = "order/verify";
    public static final String PAY_ORDER = "order/pay";
    public static final String PAY_ORDER_BALANCE_BYQRCODE = "order/payOrderBalanceByQRCode";
    public static final String PAY_ORDER_ON_DELIVERY = "order/payOrderOnDelivery";
    public static final String PAY_ORDER_PERIOD_BYQRCODE = "order/payOrderPeriodByQRCode";
    public static final String PERFECT_USER_INFO = "user/perfectUserInfo";
    public static final String PERSONAL_ADDRESS = "shipping_address_v2/getShippingAddress";
    public static final String PURCHASE_NOW = "order_v2/purchaseNow";
    public static final String QUERY_BYKEYWORD = "Product_varieties/queryProductNameByKeyWord";
    /**
     * SINGLE_ORDERSTATUS holds this same string, so both constants reach one endpoint;
     * QUERY_ORDERS_NEW keeps the queryOrder method name but uses the Order2 module.
     */
    public static final String QUERY_ORDERS = "order/queryOrder";
    public static final String QUERY_ORDERS_NEW = "Order2/queryOrder";
    public static final String QUERY_VARIETY = "product_varieties/queryProductVarietyById";
    public static final String READ_TEXT = "agreement/readText";
    public static final String RECHARGE_ALIPAY_APP = "order/rechargeAlipayApp";
    public static final String RECHARGE_WEIXIN_APP = "order/rechargeWeixinApp";
    public static final String SALES_PROMOTION = "appBlock/appSearch";
    public static final String SEARCH_COMMODITY = "product_v2/searchGoods";
    public static final String SEARCH_GOODS = "product/searchGoods";
    public static final String SEARCH_HOT = "product_varieties/getPopularSearches";
    public static final String SEARCH_IN_STORE = "product/getProviderProduct";
    public static final String SEARCH_PRODUCT_DETAILS = "Product/getById";
    public static final String SEARCH_PRODUCT_LIST = "product_price/queryAllProductList";
    public static final String SEARCH_PRODUCT_STANDARD = "product_varieties/queryProductVarietyByName";
    public static final String SIGN_IN = "wallet/signIn";
    /**
     * A complete address rather than a relative path, so it is used on its own; putting any base
     * address in front of it would produce a URL containing two scheme and host parts.
     */
    public static final String SIGN_PAGE = "https://shop.example/store_eshop/signPage/index/signPage.html";
    public static final String SINGLE_ORDERSTATUS = "order/queryOrder";
    public static final String SITE_LIST = "sitelist";
    public static final String SKU_DETAIL = "sku/detail";
    public static final String SKU_QUERY = "sku/query";
    public static final String SKU_SEARCH = "sku/search";
    public static final String SUPER_SINGLE_PRODUCT = "Product_price/queryProductListForSingle";
    /**
     * A version string rather than a path; it sits here only because the entries are ordered by
     * name.
     */
    public static final String SYS_VERSION = "2.0";
    public static final String UPDATE_ADDRESS = "shipping_address/updateShippingAddress";
    public static final String UPDATE_CARTS = "userv103_v2/updateCarts";
    public static final String UPDATE_GOOD_SKU = "userv103_v2/updateGoodSku";
    public static final String UPDATE_ORDER = "order/updateOrder";
    public static final String UPLOAD_IMG = "user/binaryUploadImg";
    public static final String USERINFO_ADDRESS_DELETE = "user/info/address/delete";
    public static final String USER_BIND_MOBILE = "user/bindUserMobile";
    public static final String USER_CHANGE_PASSWORD = "user/changePassword";
    public static final String USER_GET_CODE = "user/v1/AjaxSendCaptcha";
    public static final String USER_GET_DAYS = "user/getDays";
    public static final String USER_GET_SYS_CONFIG = "user/getSysConfig";
    public static final String USER_INFO = "user/info";
    public static final String USER_INFO_ADDRESS = "user/info/address";
    public static final String USER_INFO_ADDRESS_ALL = "user/info/address/all";
    public static final String USER_INFO_ADDRESS_CREATE = "user/info/address/create";
    public static final String USER_INFO_ADDRESS_DEFAULT = " user/info/address/default";
    public static final String USER_INFO_ADDRESS_EDIT = "user/info/address/edit";
    public static final String USER_INFO_COUPON = "user/info/coupon";
    public static final String USER_INFO_PAYTYPE = "user/info/payType";
    public static final String USER_LOGIN = "user/ajaxLogin";
    public static final String USER_LOGIN_BY_FRONT_CAPTCHA = "front/captcha/register";
    public static final String USER_LOGIN_BY_MSG_CODE = "User/loginWithMsgCode";
    public static final String USER_LOGIN_BY_WE_CHAT = "user/wxAuthLogin";
    /**
     * The user/login/..., user/register/... and user/password... families split the action across
     * slash-separated segments, while older entries such as USER_LOGIN, USER_LOGOUT and
     * USER_REGISTER name a single method in the user module.
     */
    public static final String USER_LOGIN_PWD = "user/login/pwd";
    public static final String USER_LOGIN_SENDSMS = "user/login/sendsms";
    public static final String USER_LOGIN_SMS = "user/login/sms";
    public static final String USER_LOGOUT = "user/AjaxExpressLogout";
    public static final String USER_LOGOUT_NEW = "user/logout";
    public static final String USER_PASSWORD = " user/password";
    public static final String USER_PASSWORD_SMS = "user/password/sms";
    /**
     * Despite the constant name, this path ends in ajaxExpressLogin; CHECK_CODE (User/ajaxExpress)
     * and USER_LOGOUT (user/AjaxExpressLogout) share the ajaxExpress stem but with different
     * capitalisation.
     */
    public static final String USER_REGISTER = "user/ajaxExpressLogin";
    public static final String USER_REGISTER_NEW = "user/register";
    public static final String USER_REGISTER_SMS = "user/register/sms";
    public static final String USER_REGISTER_SMSVERIFY = "user/register/smsVerify";
    public static final String WITHDRAWAL_WITHDRAWAL_CHECK = "withdrawal/withdrawal/check";
}
