/*
 * Turns the app's server requests into RxJava Observables. Each public method makes one call on an
 * endpoint object taken from the inherited RetrofitUtil, built from its own parameters, sometimes
 * with a fixed literal, an int conversion or a Constant value added. It then returns that call's
 * Observable after compose has applied a transformer from the same superclass. Most methods use
 * getService(). A few use getServiceJson(), getRetrofitOtherService(), getRetrofitNewService() or
 * getRetrofitSiteService() instead. No method here subscribes, so only a caller that subscribes
 * receives the response items or errors. The class declares no fields of its own; shared state
 * lives in RetrofitUtil or, for updateCarts, in Constant.
 */
package com.norretix.shyc.util.http;

import com.norretix.shyc.bean.BaseBean;
import com.norretix.shyc.bean.UpdateBean;
import com.norretix.shyc.bean.cart.CartAllBean;
import com.norretix.shyc.bean.cart.CartRefreshBean;
import com.norretix.shyc.bean.cart_new.BuyAgainBean;
import com.norretix.shyc.bean.mainpage.ProductMainBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.ClassifyBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.ClassifyStoreListBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.FeastDetailListBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.MainPageNewBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.SeaFoodDetailBean;
import com.norretix.shyc.bean.mainpage.mainpage_new.SearchResultListBean;
import com.norretix.shyc.bean.mine.BeforeAddressBean;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.bean.order.CartCommitBean;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.bean.store.StoreSearchResult;
import com.norretix.shyc.util.Constant;

import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.Observable;

/**
 * All the endpoint accessors and both transformers, applySchedulers and applySchedulersList, are
 * inherited. Methods in this subclass only pick one accessor, one endpoint method and one
 * transformer. Any change to how requests are built or transformed belongs in RetrofitUtil, not
 * here.
 */
public class ApiWrapper extends RetrofitUtil {

    //获取验证码（登录注册时）
    public Observable<Object> userGetCode(String phone, String type) {
        // This shows the chain that every method repeats: get the endpoint object, call one
        // endpoint method, then pass the resulting Observable through compose. compose hands the
        // whole stream to the transformer and returns whatever it builds.
        return getService()
                .userGetCode(phone, type)
                .compose(applySchedulers());
    }

    //注册（用户未注册调注册）
    public Observable<Object> userRegister(String phone, String code, String password) {
        return getService()
                .userRegister(phone, code, password)
                .compose(applySchedulers());
    }

    //登录
    public Observable<UserLoginBean> userLogin(String phone, String password) {
        // Returns a typed UserLoginBean stream. userLoginByMsgCode, userLoginByWeChat and
        // bindMobile return the same type, so one handler can serve all four login paths.
        return getService()
                .userLogin(phone, password)
                .compose(applySchedulers());
    }

    //登出
    public Observable<Object> userLogout() {
        // The endpoint call takes no arguments. Whatever identifies the session to log out is not
        // passed from here.
        return getService()
                .userLogout()
                .compose(applySchedulers());
    }
    //领券中心获取优惠券信息
    public  Observable getSalesPromotion(RequestBody body){
        // Returns a raw Observable with no type argument. Assigning it to a parameterized
        // Observable compiles only with an unchecked-conversion warning.
        return getService().getSalesPromotion(body).compose(applySchedulers());
    }

    //获取分类商品名称
    public Observable<ProductMainBean> getMainProductClassify() {
        // Uses applySchedulersList rather than applySchedulers. The same choice is made for the
        // four-argument getCartRefresh, getCartData, checkCookie and getProductGroupsDetails, each
        // of which returns a typed bean.
        return getService()
                .getMainProductClassify()
                .compose(applySchedulersList());
    }

    //获取分类商品列表
    public Observable<FeastDetailListBean> getMainProductDetail(String id, String page, String userId, String cityId, String areaId) {
        // page travels as a String, so callers convert page numbers themselves. getChannelDetail
        // and getGoodsByBargain take page as an int instead.
        return getService()
                .getMainProductDetail(id, page, userId, cityId, areaId)
                .compose(applySchedulers());
    }

    //商品详情,规格
    public Observable<Object> getProductStandardList(String goodsId, String userId, String cityId, String areaId, String isVisitor) {
        // Same five parameters as getProductQuoteList below, but a different endpoint method.
        // isVisitor is a String flag passed exactly as given.
        return getService()
                .getProductStandardList(goodsId, userId, cityId, areaId, isVisitor)
                .compose(applySchedulers());
    }

    //商品详情,规格
    public Observable<Object> getProductQuoteList(String goodsId, String userId, String cityId, String areaId, String isVisitor) {
        // Shares its parameter list and comment with getProductStandardList. Only the endpoint
        // method differs, so pick by the response the caller needs.
        return getService()
                .getProductQuoteList(goodsId, userId, cityId, areaId, isVisitor)
                .compose(applySchedulers());
    }

    //刷新购物车数据
    public Observable<CartRefreshBean> getCartRefresh(String cartIds, String cityId, String areaId, String isVisitor) {
        // The four-String overload, with cartIds first, returns CartRefreshBean through
        // applySchedulersList. A three-String call resolves to the getCartRefresh further down
        // instead. That overload returns Object through applySchedulers, so the argument count
        // alone decides the response type and transformer.
        return getService()
                .getCartRefresh(cartIds, cityId, areaId, isVisitor)
                .compose(applySchedulersList());
    }

    //刷新购物车数据（1.0.3）
    public Observable<Object> getCartRefreshV103(String cartIds, String productIds, String cityId, String areaId, String isVisitor) {
        // Sends productIds next to cartIds and returns an untyped Object stream through
        // applySchedulers. This is unlike the typed four-argument getCartRefresh above.
        return getService()
                .getCartRefreshV103(cartIds, productIds, cityId, areaId, isVisitor)
                .compose(applySchedulers());
    }

    //获取购物车数据
    public Observable<CartAllBean> getCartData(String cityId, String areaId) {
        // Takes the same two arguments as getCartDataV103 below, but uses a different endpoint, a
        // typed CartAllBean result and applySchedulersList.
        return getService()
                .getCartData(cityId, areaId)
                .compose(applySchedulersList());
    }

    //获取购物车数据(1.0.3版本)
    public Observable<Object> getCartDataV103(String cityId, String areaId) {
        return getService()
                .getCartDataV103(cityId, areaId)
                .compose(applySchedulers());
    }

    //获取购物车数据(1.0.3版本)
    public Observable<Object> getCartDataV103Visit(RequestBody body) {
        // The caller builds the whole RequestBody. The body is passed on as it is, so its contents
        // and encoding are fixed before this call.
        return getService()
                .getCartDataV103Visit(body)
                .compose(applySchedulers());
    }

    //添加购物车数据
    public Observable<Object> batchCartInsertSku(RequestBody body) {
        // Adding to the cart goes through a prebuilt RequestBody. updateCarts and
        // calculateShoppingCart reach other endpoints with plain String arguments.
        return getService()
                .batchCartInsertSku(body)
                .compose(applySchedulers());
    }

    //删除购物车数据
    public Observable<Object> removeCartData(String ids, String cityId, String areaId) {
        return getService()
                .removeCartData(ids, cityId, areaId)
                .compose(applySchedulers());
    }

    //删除购物车数据(1.0.3版本)
    public Observable<Object> removeCartDataV103(String ids, String skuIds, String cityId, String areaId, String isVisitor) {
        // Adds skuIds and isVisitor to the removeCartData arguments. The arguments go in declared
        // order: ids, skuIds, cityId, areaId, isVisitor.
        return getService()
                .removeCartDataV103(ids, skuIds, cityId, areaId, isVisitor)
                .compose(applySchedulers());
    }

    //添加新地址
    public Observable<Object> newAddReceipAddres(String realname, String address, String mobile, String area_id,
                                                 Integer is_default, String province_id, String city_id) {

        // The seven-argument overload of newAddReceipAddres. is_default is a boxed Integer and is
        // passed through as given, null included.
        return getService()
                .getGoodsreceipt(realname, address, mobile, area_id, is_default, province_id, city_id)
                .compose(applySchedulers());
    }

    //修改收货地址
    public Observable<Object> modifyAddress(String realname, String address, String mobile, String area_id,
                                            Integer is_default, String province_id, String city_id,
                                            String addresId) {

        // Sends the same seven address fields as the seven-argument newAddReceipAddres, in the
        // same order, with addresId appended last.
        return getService()
                .modifyAddress(realname, address, mobile, area_id, is_default, province_id, city_id, addresId)
                .compose(applySchedulers());
    }

    //添加新地址
    public Observable<Object> newAddReceipAddres(String realname, String address, String mobile,
                                                 String province_id, String city_id, String area_id, String category,
                                                 Integer is_default, String zipCode) {

        // The nine-argument overload also calls getGoodsreceipt, but in a different order:
        // province_id, city_id, area_id, category, is_default, zipCode. In the seven-argument form
        // area_id comes before is_default, province_id and city_id. Positions must match the
        // chosen overload.
        return getService()
                .getGoodsreceipt(realname, address, mobile, province_id, city_id, area_id, category, is_default, zipCode)
                .compose(applySchedulers());
    }

    //地址管理,查询地址列表
    public Observable<Object> queryPeopleAddres(String cityId, String areaId) {
        // The wrapper name differs from the endpoint method it calls, getPersonAddresList. Search
        // by the endpoint name when tracing usages.
        return getService()
                .getPersonAddresList(cityId, areaId)
                .compose(applySchedulers());
    }

    //地址管理,查询地址详情
    public Observable<Object> getAdressSource(String id, String isVisitor) {
        return getService()
                .getAddresDetails(id, isVisitor)
                .compose(applySchedulers());
    }

    //地址管理,删除地址列表
    public Observable<Object> deletePeopleAddres(String ids, String isVisitor) {
        // ids is one String, so any list of several addresses is encoded by the caller before it
        // arrives here.
        return getService()
                .getDeleteAddres(ids, isVisitor)
                .compose(applySchedulers());
    }
    //地址管理,修改地址列表
    public Observable<Object> updatePeopleAddress(String ids, String realname, String address, String mobile,
                                                  String province_id, String city_id, String area_id, Integer is_default) {
        // Eight-parameter overload of updatePeopleAddress. mobile comes right after address, and
        // is_default is a boxed Integer last.
        return getService()
                .getUpdateAddress(ids, realname, address, mobile, province_id, city_id, area_id, is_default)
                .compose(applySchedulers());
    }
    //地址管理,个人中心修改地址列表(1.0.3)
    public Observable<Object> updatePeopleAddress(String ids, String realname, String address,
                                                  String province_id, String city_id,
                                                  String mobile,String area_id, String  zip_code, Integer is_default) {
        // Nine-parameter overload. mobile follows city_id here, not address, and zip_code sits
        // before is_default. Both overloads forward in their own declared order, so swapped
        // Strings compile silently.
        return getService()
                .getUpdateAddress(ids, realname, address, province_id, city_id, mobile, area_id, zip_code, is_default)
                .compose(applySchedulers());
    }
    //查询个人所有订单
    public Observable<Object> queryPersonOrder(String userId, String cityId, String areaId) {
        return getService()
                .getQueryOrders(userId)
                .compose(applySchedulers());
    }

    //查询个人单独某种类型订单
    public Observable<Object> querySinglePersonOrder(String userId, String type, String cityId, String areaId) {
        // _page starts as null and is set only for type "5". For example, type "5" sends "0",
        // while type "1" or a null type sends null. Writing "5".equals(type) keeps a null type
        // from throwing.
        String _page = null;
        if ("5".equals(type)) {
            _page = "0";
        }
        // Arguments reach getSingleQueryOrders as userId, type, _page. _page is the only value
        // this method derives itself.
        return getService()
                .getSingleQueryOrders(userId, type, _page)
                .compose(applySchedulers());
    }

    //获取购物车提交信息
    public Observable<CartCommitBean> getCartCommitInfo(RequestBody body) {
        // The RequestBody overload returns typed CartCommitBean items. The three-String
        // getCartCommitInfo further down returns Object and adds the "2.0" literal.
        return getService()
                .getCartCommitInfo(body)
                .compose(applySchedulers());
    }


    //购物车提交前校验
    public Observable<Object> beforeCartCommit(RequestBody map) {
        // beforeCartCommit and getCartCommitInfo both take a RequestBody. Nothing here enforces
        // calling one before the other.
        return getService()
                .beforeCartCommit(map)
                .compose(applySchedulers());
    }

    //获取订单信息
    public Observable<Object> getCartOrderInfoBean(String ids, String cityId, String areaId, String isVisitor,
                                                   String category, String delivery_type, String businessCode) {
        // The same endpoint method, getCartOrderInfoBean, also serves getOrderById, with an order
        // id as its single argument.
        return getService()
                .getCartOrderInfoBean(ids)
                .compose(applySchedulers());
    }

    //修改订单
    public Observable<Object> updateOrder(String orderId, String cityId, String areaId, String isVisitor,
                                          String category, String businessCode, String delivery_type) {
        // All seven Strings go in declared order, with businessCode before delivery_type.
        // modifyOrder puts delivery_type first, so the two cannot share argument lists.
        return getService()
                .updateOrder(orderId, cityId, areaId, isVisitor, category, businessCode, delivery_type)
                .compose(applySchedulers());
    }

    //确认订单
    public Observable<Object> confirmOrder(String ids, String is_micro_mall) {
        // is_micro_mall is a String flag passed unchanged. getOrderList sends a parameter of the
        // same name.
        return getService().confirmOrder(ids, is_micro_mall).compose(applySchedulers());
    }

    //货到付款
    public Observable<Object> payOrderOnDelivery(String orderId) {
        return getService().payOrderOnDelivery(orderId).compose(applySchedulers());
    }

    //产品搜索
    public Observable<SearchResultListBean> getSearchProductList(String keyword, String page, String cityId, String areaId, String userId, String limit) {
        // Argument order is keyword, page, cityId, areaId, userId, limit. searchInStore puts page
        // before keyword.
        return getService().getSearchProductList(keyword, page, cityId, areaId, userId, limit).compose(applySchedulers());
    }

    //产品报价
    public Observable<Object> getSearchProductStandard(String productId) {
        return getService().getSearchProductStandard(productId).compose(applySchedulers());
    }

    public Observable<Object> userChangePassword(String password, String code) {
        // Sends the new password with a verification code. checkCode is a separate endpoint, and
        // no order between the two calls is enforced here.
        return getService().userChangePassword(password, code).compose(applySchedulers());
    }

    //热门搜索
    public Observable<Object> queryPopularSearches() {
        return getService().getPopularSearches().compose(applySchedulers());
    }

    //搜索
    public Observable<Object> querySearchKeyWrod(String key_word) {
        return getService().getSearchByKeyWord(key_word).compose(applySchedulers());
    }

    //搜索
    public Observable<Object> querySearchVaariety(String cat_id) {
        return getService().getQueryVariety(cat_id).compose(applySchedulers());
    }

    //验证码验证
    public Observable<Object> checkCode(String mobile, String code) {
        return getService().checkCode(mobile, code).compose(applySchedulers());
    }

    //获取超级单品
    public Observable<Object> getSuperSingleProductList(String limit, String cityId, String areaId, String userId) {
        return getService().getSuperSingleProductList(limit, cityId, areaId, userId).compose(applySchedulers());
    }

    //获取支付宝验证信息
    public Observable<Object> queryAliPayterms(String orderId) {
        // Alipay and WeChat each have their own endpoint. Both take only orderId, so the order id
        // alone selects the payment data.
        return getService().getVerificationAlipay(orderId).compose(applySchedulers());
    }

    public Observable<Object> queryWeixinPayterms(String orderId) {
        return getService().getVerificationWeixinpay(orderId).compose(applySchedulers());
    }

    //产品详情
    public Observable<Object> queryProductDetails(String productId, String cityId, String id) {
        return getService().getProductDetails(productId, cityId, id).compose(applySchedulers());
    }

    //主页美食推荐
    public Observable<Object> getMainFeast(String cityId, String page) {
        return getService().getMainFeast(cityId, page).compose(applySchedulers());
    }

    //新增地址前校验
    public Observable<BeforeAddressBean> beforeSaveAddress(String realname, String mobile, String cityId) {
        // Uses getServiceJson() instead of getService(), as getAfterSaleInfo also does. Moving a
        // method between the two accessors changes which endpoint object serves it.
        return getServiceJson()
                .beforeSaveAddress(realname, mobile, cityId)
                .compose(applySchedulers());
    }

    //cookie 有效性校验
    public Observable<BaseBean> checkCookie() {
        // Typed BaseBean result through applySchedulersList. The endpoint takes no arguments, so
        // it checks whatever session the client already carries.
        return getService().checkCookie().compose(applySchedulersList());
    }

    //订单超时时间
    public Observable<Object> userGetDays() {
        return getService().userGetDays().compose(applySchedulers());
    }

    //系统信息转换
    public Observable<UpdateBean> userGetSysConfig(int versionCode) {
        // The platform string "android" is fixed. Only versionCode comes from the caller, as an
        // int passed second.
        return getService().userGetSysConfig("android", versionCode).compose(applySchedulers());
    }


    //帮助与反馈列表
    public Observable<Object> getHelpList() {
        return getService().getHelpList().compose(applySchedulers());
    }

    //帮助与反馈详情页
    public Observable<Object> getHelpDetail(String id) {
        return getService().getHelpDetail(id).compose(applySchedulers());
    }


    //购物车提交时，获取配送时间
    public Observable<Object> getDispatchTime(String area_id) {
        return getService().getDispatchTime(area_id).compose(applySchedulers());
    }


    //获取配送时间
    public Observable<Object> getDispatchTimeNew(String area_id, String[] productIds) {
        // productIds is handed over as an array with no null or empty check here. getDispatchTime
        // takes only area_id.
        return getService().getDispatchTimeNew(area_id, productIds).compose(applySchedulers());
    }

    //获取套餐类型
    public Observable<Object> getProductGroups(String goodsGroupId, String postion, String cityId) {
        // postion is forwarded under its own spelling as the second argument, between goodsGroupId
        // and cityId.
        return getService().getProductGroups(goodsGroupId, postion, cityId).compose(applySchedulers());
    }

    //获取套餐内容
    public Observable<SeaFoodDetailBean> getProductGroupsDetails(String goodsIds, String peopleNum) {
        // Typed SeaFoodDetailBean through applySchedulersList. peopleNum is a String, so callers
        // format the count themselves.
        return getService().getProductGroupsDetails(goodsIds, peopleNum).compose(applySchedulersList());
    }

    //获取主页所有模块信息
    public Observable<MainPageNewBean> getAllMainDes() {
        return getService().getAllMainDes().compose(applySchedulers());
    }

    //获取店铺信息
    public Observable<Object> getStoreInfo(String storeId) {
        return getService().getStoreInfo(storeId).compose(applySchedulers());
    }

    //获取某店铺下商品列表
    public Observable<Object> getStoreProductList(String categoryId, String storeId, String page, String cityId, String areaId) {
        return getService().getStoreProductList(categoryId, storeId, page, cityId, areaId).compose(applySchedulers());
    }

    //获取某店铺下评论列表
    public Observable<Object> getStoreCommentList(String storeId, String page, String cityId, String areaId) {
        return getService().getStoreCommentList(storeId, page, cityId, areaId).compose(applySchedulers());
    }

    //在某店铺下，进行商品搜索
    public Observable<StoreSearchResult> searchInStore(String storeId, String page, String keyword, String cityId, String areaId) {
        // Order is storeId, page, keyword, cityId, areaId. Keep page before keyword when calling.
        return getService().searchInStore(storeId, page, keyword, cityId, areaId).compose(applySchedulers());
    }

    //获取店铺分类
    public Observable<ClassifyBean> getStoreClassifyList() {
        return getService().getStoreClassifyList().compose(applySchedulers());
    }

    //获取已分类店铺列表
    public Observable<ClassifyStoreListBean> getClassifyProviderList(String type, String page, String city_id, String area_id) {
        // Returns a typed ClassifyStoreListBean. type is the first argument and is passed exactly
        // as the caller gives it.
        return getService().getClassifyProviderList(type, page, city_id, area_id).compose(applySchedulers());
    }

    public Observable<Object> addComment(RequestBody body) {
        return getService().addComment(body).compose(applySchedulers());
    }

    //订单（共用）
    public Observable<NewOrderBean> queryOrdersNew(String type, String userId, String page, String pageSize) {
        // The endpoint receives type, userId, pageSize, page, which differs from this method's own
        // order of page then pageSize. Keep the swap in mind when editing either side.
        return getService().queryOrdersNew(type, userId, pageSize, page).compose(applySchedulers());
    }

    //主页优惠活动
    public Observable<Object> getMainPagePrivilegeInfo() {
        return getService().getMainPagePrivilegeInfo().compose(applySchedulers());
    }

    //取消订单
    public Observable<Object> cancleOrder(String orderId, String category) {
        return getService().cancleOrder(orderId, category).compose(applySchedulers());
    }

    //再次购买
    public Observable<BuyAgainBean> orderBuyAgain(String orderId, String category) {
        // Takes the same (orderId, category) pair as cancleOrder. It returns typed BuyAgainBean
        // items instead of Object.
        return getService().orderBuyAgain(orderId, category).compose(applySchedulers());
    }

    /**
     * 获取最新商品列表
     */
    public Observable<Object> getLatestGoods(String cityId, String areaId) {
        return getService().getLatestGoods(cityId, areaId).compose(applySchedulers());
    }

    /**
     * 短信验证码登录
     */
    public Observable<UserLoginBean> userLoginByMsgCode(String phone, String captcha) {
        // No state links this to getUserLoginByFrontCaptcha. The caller keeps the phone number and
        // sends it again with the received captcha.
        return getService().userLoginByMsgCode(phone, captcha).compose(applySchedulers());
    }

    /**
     * 获取用户登录短信验证码（用户登录时使用）
     */
    public Observable<Object> getUserLoginByFrontCaptcha(String phone) {
        return getService().getUserLoginByFrontCaptcha(phone).compose(applySchedulers());
    }

    /**
     * 微信登录
     */
    public Observable<UserLoginBean> userLoginByWeChat(String code) {
        // Only the code string is sent, and the result is typed UserLoginBean. bindMobile later
        // takes a loginKey together with phone and captcha.
        return getService().userLoginByWeChat(code).compose(applySchedulers());
    }

    /**
     * 获取省份列表
     */
    public Observable<Object> getProvinceList(String city_id) {
        return getService().getProvinceList(city_id).compose(applySchedulers());
    }

    public Observable<Object> getProvinceListNew(RequestBody body) {
        // The RequestBody variant of getProvinceList. Its body replaces the single city_id
        // argument.
        return getService().getProvinceListNew(body).compose(applySchedulers());
    }

    /**
     * 获取城市列表
     */
    public Observable<Object> getCityList() {
        return getService().getCityList().compose(applySchedulers());
    }

    /**
     * 获取轮播图
     */
    public Observable<Object> getBanner(String city_id) {
        return getService().getBanner(city_id).compose(applySchedulers());
    }

    /**
     * 获取首页频道
     * 获取首页成交排行
     * 获取首页店铺推荐
     * 获取首页通知公告列表
     */
    public Observable<Object> getChannel(String city_id) {
        // getChannel, getBargains, getStores and getNotice share one shape. Each is a separate
        // endpoint method keyed only by city_id.
        return getService().getChannel(city_id).compose(applySchedulers());
    }

    public Observable<Object> getBargains(String city_id) {
        return getService().getBargains(city_id).compose(applySchedulers());
    }

    public Observable<Object> getStores(String city_id) {
        return getService().getStores(city_id).compose(applySchedulers());
    }

    public Observable<Object> getNotice(String city_id) {
        return getService().getNotice(city_id).compose(applySchedulers());
    }

    /**
     * 获取频道详情页
     */
    public Observable<Object> getChannelDetail(String category_id, int page, int limit) {
        // page and limit are ints here, unlike the String paging of getOrderList and
        // getCollections.
        return getService().getChannelDetail(category_id, page, limit).compose(applySchedulers());
    }
    /**
     * 获取频道详情页（最新）
     */
    public Observable<Object> getChannelDetailNew(String city_id) {
        return getService().getChannelDetailNew(city_id).compose(applySchedulers());
    }

    /**
     * 获取购物车列表
     */
    public Observable<Object> getCartRefresh(String cityId, String areaId, String isVisitor) {
        // Three-String overload of getCartRefresh: cityId, areaId, isVisitor. It carries no cart
        // ids, unlike the four-argument form.
        return getService().getCartRefresh(cityId, areaId, isVisitor).compose(applySchedulers());
    }

    /**
     * 获取专区详情页
     */
    public Observable<Object> getGoodsByBargain(String sequel_id, int page, int limit) {
        return getService().getGoodsByBargain(sequel_id, page, limit).compose(applySchedulers());
    }

    /**
     * 获取轮播图详情页
     */
    public Observable<Object> getGoodsByBannerId(String ad_id, int page, int limit) {
        // Same (id, page, limit) shape as getGoodsByBargain and getGoodsByStore. Only the endpoint
        // method and the meaning of the first String differ.
        return getService().getGoodsByBannerId(ad_id, page, limit).compose(applySchedulers());
    }

    /**
     * 获取店铺详情
     */
    public Observable<Object> getGoodsByStore(String shop_id, int page, int limit) {
        return getService().getGoodsByStore(shop_id, page, limit).compose(applySchedulers());
    }

    /**
     * 添加今日特卖购物车
     */
    public Observable<Object> calculateShoppingCart(String shopping_cart_id, String shopping_cart_number) {
        return getService().calculateShoppingCart(shopping_cart_id, shopping_cart_number).compose(applySchedulers());
    }

    /**
     * 获取提交信息
     */
    public Observable<Object> getCartCommitInfo(String cityId, String areaId, String isVisitor) {
        // "2.0" is appended as a fourth argument that callers cannot change. purchaseNow sends the
        // same literal.
        return getService().getCartCommitInfo(cityId, areaId, isVisitor, "2.0").compose(applySchedulers());
    }

    /**
     * 获取订单信息
     */
    public Observable<Object> getOrderById(String orderId) {
        // Reuses the endpoint method getCartOrderInfoBean, passing orderId as its only argument.
        return getService().getCartOrderInfoBean(orderId).compose(applySchedulers());
    }

    /**
     * 获取所有订单
     */
    public Observable<Object> getOrderList(String pay_status, String city_id, String page, String limit, String is_micro_mall) {
        // The five Strings go in declared order. page and limit are Strings here, so the caller
        // formats them.
        return getService().getOrderList(pay_status, city_id, page, limit, is_micro_mall).compose(applySchedulers());
    }

    /**
     * 修改订单
     */
    public Observable<Object> modifyOrder(String orderId, String cityId, String areaId,
                                          String category, String delivery_type, String businessCode,
                                          double priceAddup, int typeOrder, String shipping_time,
                                          String order_mark, String invoice_type) {
        // priceAddup is a double and typeOrder an int, both passed as primitives. delivery_type
        // comes before businessCode, which is the reverse of updateOrder.
        return getService().modifyOrder(orderId, cityId, areaId, category, delivery_type, businessCode,
                priceAddup, typeOrder, shipping_time, order_mark, invoice_type).compose(applySchedulers());
    }

    /**
     * 获取搜索结果
     */
    public Observable<Object> getSearchGoodsList(String searchKey, String cityId, int page, int limit) {
        // The endpoint method is searchGoods. searchCommodity has the same parameter shape but
        // calls a different endpoint.
        return getService().searchGoods(searchKey, cityId, page, limit).compose(applySchedulers());
    }

    /**
     * 检查手机号是否可用
     */
    public Observable<Object> checkMobile(String phone) {
        return getService().checkMobile(phone).compose(applySchedulers());
    }

    /**
     * 获取不分页的省份列表
     */
    public Observable<Object> getProvinceAllList() {
        return getService().getProvinceAllList().compose(applySchedulers());
    }

    /**
     * 完善用户信息
     */
    public Observable<Object> perfectUserInfo(String realname, String sex, String birthday,
                                              String mobile, String email, String occupation,
                                              String district, String city_id, JSONArray label_id,
                                              String status) {

        // Ten arguments in declared order. label_id is a JSONArray passed as an object, so the
        // service interface decides how it is encoded.
        return getService().perfectUserInfo(realname, sex, birthday, mobile, email, occupation, district, city_id, label_id, status).compose(applySchedulers());
    }

    /**
     * 文件上传
     */
    public Observable<Object> upload(JSONArray file) {
        // The file argument is a JSONArray, not a multipart part. Its content is prepared entirely
        // by the caller.
        return getService().upload(file).compose(applySchedulers());
    }

    /**
     * 绑定手机号
     */
    public Observable<UserLoginBean> bindMobile(String phone, String loginKey, String captcha) {
        // Sends phone, loginKey and captcha in that order. It returns a UserLoginBean like the
        // other login methods.
        return getService().bindMobile(phone, loginKey, captcha).compose(applySchedulers());
    }

    /**
     * 检查手机号是否绑定了微信
     */
    public Observable<Object> checkMobileIsBindWX(String mobile) {
        return getService().checkMobileIsBindWX(mobile).compose(applySchedulers());
    }

    /**
     * 获取钱包信息
     */
    public Observable<Object> getWalletInfo(String key) {
        return getService().getWalletInfo(key).compose(applySchedulers());
    }

    /**
     * 获取钱包交易记录
     */
    public Observable<Object> getWalletDetail(String key, int page, int limit) {
        // page and limit are ints, sent after the key string.
        return getService().getWalletDetail(key, page, limit).compose(applySchedulers());
    }

    /**
     * 获取签到规则
     */
    public Observable<Object> getSignRuleText() {
        return getService().getSignRuleText().compose(applySchedulers());
    }

    /**
     * 获取余额规则
     */
    public Observable<Object> getBalanceRuleText() {
        return getService().getBalanceRuleText().compose(applySchedulers());
    }

    /**
     * 签到
     */
    public Observable<Object> signIn(String key) {
        // Both signIn and allotSignRemind take only the key string, each on its own endpoint
        // method.
        return getService().signIn(key).compose(applySchedulers());
    }

    /**
     * 发放签到提醒
     */
    public Observable<Object> allotSignRemind(String key) {
        return getService().allotSignRemind(key).compose(applySchedulers());
    }

    /**
     * 物流信息
     */
    public Observable<Object> getCarriageInfo(String city_id) {
        return getService().getCarriageInfo(city_id).compose(applySchedulers());
    }

    /**
     * 获得售后信息
     */
    public Observable<Object> getAfterSaleInfo(int order_id) {
        // Uses getServiceJson() and passes order_id as an int. beforeSaveAddress is the other
        // method routed through that accessor.
        return getServiceJson().getAfterSaleInfo(order_id).compose(applySchedulers());
    }

    /**
     * 创建支付订单
     */
    public Observable<Object> createPaymentOrder(String id) {
        // Integer.valueOf parses id before any Observable exists. For example, "42" becomes 42,
        // but "", "4.2", null or a value outside the int range throws NumberFormatException here,
        // synchronously. That error never reaches a subscriber's onError.
        return getService().createPaymentOrder(Integer.valueOf(id)).compose(applySchedulers());
    }

    /**
     * 获取分类信息
     */
    public Observable<Object> getSpecialTypesByParentId(String id) {
        // Same synchronous Integer.valueOf conversion as createPaymentOrder. Non-numeric ids throw
        // before a stream is returned.
        return getService().getSpecialTypesByParentId(Integer.valueOf(id)).compose(applySchedulers());
    }

    /**
     * 获取二级分类和商品列表
     */
    public Observable<Object> getSecondLevelTypesAndGoods(String id) {
        // Parses id with Integer.valueOf, so a parse failure throws at call time.
        return getService().getSecondLevelTypesAndGoods(Integer.valueOf(id)).compose(applySchedulers());
    }

    /**
     * 获取店铺商品
     */
    public Observable<Object> getStoreProduct(String id) {
        // Parses id the same way before calling getStoreProduct.
        return getService().getStoreProduct(Integer.valueOf(id)).compose(applySchedulers());
    }

    /**
     * 获取搜索结果
     */
    public Observable<Object> searchCommodity(String search_key, String city_id, int page, int limit) {
        return getService().searchCommodity(search_key, city_id, page, limit).compose(applySchedulers());
    }

    /**
     * 获取轮播图跳转
     */
    public Observable<Object> getCommodityByBannerId(String category_id, int page, int limit) {
        return getService().getCommodityByBannerId(category_id, page, limit).compose(applySchedulers());
    }

    /**
     * 获取二级分类和商品列表
     */
    public Observable<Object> getSecondLevelTypesAndGoodsNew(String id) {
        // Same parsing as getSecondLevelTypesAndGoods, but it calls the New endpoint method.
        return getService().getSecondLevelTypesAndGoodsNew(Integer.valueOf(id)).compose(applySchedulers());
    }

    /**
     * 获取店铺商品
     */
    public Observable<Object> getStoreProductNew(String id) {
        // Same parsing as getStoreProduct, but it calls getStoreProductNew.
        return getService().getStoreProductNew(Integer.valueOf(id)).compose(applySchedulers());
    }

    /**
     * 获取首页频道
     */
    public Observable<Object> getChannelDetailNewV2(String id) {
        return getService().getChannelDetailNewV2(id).compose(applySchedulers());
    }

    /**
     * 获取商品详情
     */
    public Observable<Object> getGoodsDetail(String id, String category, String city_id) {
        return getService().getGoodsDetail(id, category, city_id).compose(applySchedulers());
    }

    /**
     * 获取商品属性
     */
    public Observable<Object> getGoodsAttr(String id) {
        return getService().getGoodsAttr(id).compose(applySchedulers());
    }

    /**
     * 获取商品批价
     */
    public Observable<Object> getStepPrice(String id) {
        return getService().getStepPrice(id).compose(applySchedulers());
    }

    /**
     * 添加购物车
     */
    public Observable<Object> updateCarts(String goodsId, String[] productIds, String cityId) {
        // Sends two city values: the caller's cityId and the static Constant.city_id, read at the
        // moment of the call. Changing Constant.city_id first affects what this request carries.
        return getService().updateCarts(goodsId, productIds, cityId, Constant.city_id).compose(applySchedulers());
    }

    /**
     * 添加收藏商品
     */
    public Observable<Object> addCollectionGoods(String category, String goods_id, String city_id) {
        return getService().addCollectionGoods(category, goods_id, city_id).compose(applySchedulers());
    }

    /**
     * 取消收藏商品
     */
    public Observable<Object> deleteCollectionGoods(String category, String goods_id, String city_id) {
        return getService().deleteCollectionGoods(category, goods_id, city_id).compose(applySchedulers());
    }

    /**
     * 立即购买
     */
    public Observable<Object> purchaseNow(String user_id, String shoppingCartId,
                                          String goods_number, String goods_attr_id,
                                          String cityId) {
        // "2.0" is inserted as the fifth of six arguments, between goods_attr_id and cityId.
        return getService().purchaseNow(user_id, shoppingCartId, goods_number, goods_attr_id, "2.0", cityId).compose(applySchedulers());
    }

    /**
     * 地址三级联动
     */
    public Observable<Object> addressCheck(String level, String parent_id) {
        // level and parent_id are sent as Strings. The caller walks the address levels by passing
        // each chosen id back as parent_id.
        return getService().addressCheck(level, parent_id).compose(applySchedulers());
    }

    /**
     * 获取收藏信息
     */
    public Observable<Object> getCollections(String city_id, String page) {
        return getService().getCollections(city_id, page).compose(applySchedulers());
    }

    /**
     * 更新商品购买数量
     */
    public Observable<Object> updateGoodSku(String number, String shoppingCartId, String city_id, String areaId, String isVisitor) {
        // Argument order is number, shoppingCartId, city_id, areaId, isVisitor, so the quantity
        // comes first.
        return getService().updateGoodSku(number, shoppingCartId, city_id, areaId, isVisitor).compose(applySchedulers());
    }

    /**
     * 读取协议
     */
    public Observable<Object> readText(String category, String mobile) {
        return getService().readText(category, mobile).compose(applySchedulers());
    }

    /**
     * 点击协议
     */
    public Observable<Object> clickAgreement(String type, String id, String city_id) {
        return getService().clickAgreement(type, id, city_id).compose(applySchedulers());
    }

    public Observable<Object> getCouponList(RequestBody body) {
        // This and the RequestBody methods below it pass the caller's body unchanged through
        // getService().
        return getService().getCouponList(body).compose(applySchedulers());
    }

    public Observable<Object> getUserInfo(RequestBody body) {
        return getService().getUserInfo(body).compose(applySchedulers());
    }

    public Observable<Object> getChangeList(RequestBody body) {
        return getService().getChangeList(body).compose(applySchedulers());
    }

    public Observable<Object> getWithdrawalbankList(RequestBody body) {
        return getService().getWithdrawalbankList(body).compose(applySchedulers());
    }

    public Observable<Object> getWithdrawalbankAdd(RequestBody body) {
        return getService().getWithdrawalbankAdd(body).compose(applySchedulers());
    }

    public Observable<Object> getWithdrawalApply(RequestBody body) {
        return getService().getWithdrawalApply(body).compose(applySchedulers());
    }

    public Observable<Object> getWithdrawalCode(String key, String money_type, String num, String city_id) {
        // Four Strings in order: key, money_type, num, city_id.
        return getService().getWithdrawalCode(key, money_type, num, city_id).compose(applySchedulers());
    }

    public Observable<Object> getPayBalance(String key, String money_type, String city_id, String areaId) {
        // money_type comes before city_id and areaId, mirroring getWithdrawalCode's layout.
        return getService().getPayBalance(key, money_type, city_id, areaId).compose(applySchedulers());
    }

    public Observable<Object> getWithdrawalBalanceDetail(String key) {
        return getService().getWithdrawalBalanceDetail(key).compose(applySchedulers());
    }

    public Observable<Object> rechargeAlipayApp(String total) {
        // total is a String, so amount formatting is left to the caller. rechargeWeixinApp takes
        // the same argument.
        return getService().rechargeAlipayApp(total).compose(applySchedulers());
    }

    public Observable<Object> rechargeWeixinApp(String total) {
        return getService().rechargeWeixinApp(total).compose(applySchedulers());
    }

    public Observable<Object> payPorderBalanceByqrcode(RequestBody body) {
        return getService().payPorderBalanceByqrcode(body).compose(applySchedulers());
    }

    public Observable<Object> payOrderPeriodByqrcode(RequestBody body) {
        return getService().payOrderPeriodByqrcode(body).compose(applySchedulers());
    }

    public Observable<Object> withdrawalWithdrawalCheck(RequestBody body) {
        return getService().withdrawalWithdrawalCheck(body).compose(applySchedulers());
    }

    public Observable<Object> loginHistory(RequestBody body) {
        return getService().loginHistory(body).compose(applySchedulers());
    }

    public Observable<Object> checkBillPeriod(String period) {
        // Only the period string is sent. getBilllist, bill_alipay and bill_wechat take prebuilt
        // bodies instead.
        return getService().checkBillPeriod(period).compose(applySchedulers());
    }

    public Observable<Object> getBilllist(RequestBody body) {
        return getService().getBilllist(body).compose(applySchedulers());
    }

    public Observable<Object> bill_alipay(RequestBody body) {
        return getService().bill_alipay(body).compose(applySchedulers());
    }

    public Observable<Object> bill_wechat(RequestBody body) {
        return getService().bill_wechat(body).compose(applySchedulers());
    }

    public Observable<Object> close_order(String key) {
        // close_order takes just key, unlike order_cancel, which uses a RequestBody on the new
        // service.
        return getService().close_order(key).compose(applySchedulers());
    }

    //    领券中心
    public Observable<Object> get_send_coupon_list(String user_id) {
        // The three coupon-center methods are the only ones routed through
        // getRetrofitOtherService(). Each takes user_id first.
        return getRetrofitOtherService().get_send_coupon_list(user_id).compose(applySchedulers());
    }
    public Observable<Object> get_send_coupon_header(String user_id) {
        return getRetrofitOtherService().get_send_coupon_header(user_id).compose(applySchedulers());
    }
    public Observable<Object> get_send_coupon_exchange(String user_id ,String exchange_code) {
        // exchange_code follows user_id. No format check happens here.
        return getRetrofitOtherService().get_send_coupon_exchange(user_id ,exchange_code).compose(applySchedulers());
    }
    //    检查版本更新
    public Observable<Object> getNewVersion(RequestBody body) {
        // From here to user_register_smsverify, every method uses getRetrofitNewService() and
        // takes a single RequestBody. The body's fields decide the request entirely.
        return getRetrofitNewService().getNewVersion(body).compose(applySchedulers());
    }
    //    密码登陆
    public Observable<Object> user_login_pwd(RequestBody body) {
        return getRetrofitNewService().user_login_pwd(body).compose(applySchedulers());
    }
    //    商品详情
    public Observable<Object> sku_detail(RequestBody body) {
        return getRetrofitNewService().sku_detail(body).compose(applySchedulers());
    }
    //  购物车列表
    public Observable<Object> cart_query(RequestBody body) {
        return getRetrofitNewService().cart_query(body).compose(applySchedulers());
    }
    //  商品搜索
    public Observable<Object> sku_search(RequestBody body) {
        return getRetrofitNewService().sku_search(body).compose(applySchedulers());
    }
    //  查询分类
    public Observable<Object> sku_query(RequestBody body) {
        return getRetrofitNewService().sku_query(body).compose(applySchedulers());
    }
    //  获取地址
    public Observable<Object> user_info_address(RequestBody body) {
        return getRetrofitNewService().user_info_address(body).compose(applySchedulers());
    }
    //  获取支付方式
    public Observable<Object> user_info_payType(RequestBody body) {
        return getRetrofitNewService().user_info_payType(body).compose(applySchedulers());
    }
    //  访问快递
    public Observable<Object> order_query_shipping(RequestBody body) {
        return getRetrofitNewService().order_query_shipping(body).compose(applySchedulers());
    }
    //  访问支付
    public Observable<Object> pay_order(RequestBody body) {
        return getRetrofitNewService().pay_order(body).compose(applySchedulers());
    }
    //  访问优惠券
    public Observable<Object> user_info_coupon(RequestBody body) {
        return getRetrofitNewService().user_info_coupon(body).compose(applySchedulers());
    }
    //  下单
    public Observable<Object> order_place(RequestBody body) {
        // order_place and order_verify are independent calls. Nothing here requires order_verify
        // to run first.
        return getRetrofitNewService().order_place(body).compose(applySchedulers());
    }
    //  退出
    public Observable<Object> user_logout_new(RequestBody body) {
        return getRetrofitNewService().user_logout_new(body).compose(applySchedulers());
    }
    //  订单详情
    public Observable<Object> order_detail(RequestBody body) {
        return getRetrofitNewService().order_detail(body).compose(applySchedulers());
    }
    //  订单查询
    public Observable<Object> order_query(RequestBody body) {
        return getRetrofitNewService().order_query(body).compose(applySchedulers());
    }
    //  登陆验证
    public Observable<Object> user_login_sms(RequestBody body) {
        // user_login_sendsms and user_login_sms share no state here. The caller carries the phone
        // and code between them.
        return getRetrofitNewService().user_login_sms(body).compose(applySchedulers());
    }
    //  发送验证码
    public Observable<Object> user_login_sendsms(RequestBody body) {
        return getRetrofitNewService().user_login_sendsms(body).compose(applySchedulers());
    }
    //    地址三级联动
    public Observable<Object> area(RequestBody body) {
        return getRetrofitNewService().area(body).compose(applySchedulers());
    }
    //  注册发送验证码
    public Observable<Object> user_register_sms(RequestBody body) {
        return getRetrofitNewService().user_register_sms(body).compose(applySchedulers());
    }
    //  注册
    public Observable<Object> user_register_new(RequestBody body) {
        // user_register_sms, user_register_smsverify and user_register_new form no enforced
        // sequence in this class. The caller chooses the order.
        return getRetrofitNewService().user_register_new(body).compose(applySchedulers());
    }
    //  获取所有收货地址
    public Observable<Object> user_info_address_all(RequestBody body) {
        return getRetrofitNewService().user_info_address_all(body).compose(applySchedulers());
    }
    //  获取创建收货地址
    public Observable<Object> user_info_address_create(RequestBody body) {
        return getRetrofitNewService().user_info_address_create(body).compose(applySchedulers());
    }
    //  获取设置默认地址
    public Observable<Object> user_info_address_default(RequestBody body) {
        return getRetrofitNewService().user_info_address_default(body).compose(applySchedulers());
    }
    //  下单验证
    public Observable<Object> order_verify(RequestBody body) {
        return getRetrofitNewService().order_verify(body).compose(applySchedulers());
    }
    //  删除地址
    public Observable<Object> userinfo_address_delete(RequestBody body) {
        return getRetrofitNewService().userinfo_address_delete(body).compose(applySchedulers());
    }
    //  修改收货地址
    public Observable<Object> user_info_address_edit(RequestBody body) {
        return getRetrofitNewService().user_info_address_edit(body).compose(applySchedulers());
    }
    //  取消订单
    public Observable<Object> order_cancel(RequestBody body) {
        return getRetrofitNewService().order_cancel(body).compose(applySchedulers());
    }
    //  订单详情
    public Observable<Object> order_detail_new(RequestBody body) {
        // order_detail_new is a separate endpoint method from order_detail, although both take
        // only a RequestBody.
        return getRetrofitNewService().order_detail_new(body).compose(applySchedulers());
    }
    //  确认收货
    public Observable<Object> order_confirm(RequestBody body) {
        return getRetrofitNewService().order_confirm(body).compose(applySchedulers());
    }
    //  忘记密码
    public Observable<Object> user_password_sms(RequestBody body) {
        return getRetrofitNewService().user_password_sms(body).compose(applySchedulers());
    }
    //  修改密码
    public Observable<Object> user_password(RequestBody body) {
        return getRetrofitNewService().user_password(body).compose(applySchedulers());
    }
    //  首页内容
    public Observable<Object> content_homepage(RequestBody body) {
        return getRetrofitNewService().content_homepage(body).compose(applySchedulers());
    }
    //  个人信息
    public Observable<Object> user_info(RequestBody body) {
        return getRetrofitNewService().user_info(body).compose(applySchedulers());
    }
    //  版本信息
    public Observable<Object> appversion(RequestBody body) {
        return getRetrofitNewService().appversion(body).compose(applySchedulers());
    }
    //  注册--验证
    public Observable<Object> user_register_smsverify(RequestBody body) {
        return getRetrofitNewService().user_register_smsverify(body).compose(applySchedulers());
    }

    //  获取站点
    public Observable<Object> siteList(RequestBody body) {
        // The only method routed through getRetrofitSiteService(). It returns the site list for
        // whatever the body requests.
        return getRetrofitSiteService().siteList(body).compose(applySchedulers());
    }
}
