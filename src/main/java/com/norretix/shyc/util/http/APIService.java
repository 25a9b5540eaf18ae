/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation from these annotations. Each method maps to one relative path that is resolved
 * against the Retrofit instance's base URL. @Query values are appended to the URL in declaration
 * order, and @Field values are form-encoded into a POST body; for both, a null argument is skipped
 * rather than sent empty. @Path values are substituted into the path, and @Body RequestBody
 * objects are sent as built, without any converter. Every method returns an RxJava 1 Observable,
 * so the Retrofit instance needs an RxJava call adapter, and a request runs only when the
 * Observable is subscribed, once per subscription, with network failures and non-2xx responses
 * arriving through onError. Most results are decoded into BaseResponse with a typed or Object
 * payload, but a few come back as bare beans, so callers must unpack the two kinds differently.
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

import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Title: APIService
 * @Description:   Retrofit请求类
 */
public interface APIService {

    //公用
    /**判断是否登录*/
    @GET("user/checkLogin")
    Observable<BaseBean> checkCookie ();

    /**
     * Sends mobile and imgCaptcha as query parameters to the shared captcha path. getPayBalance
     * and getWithdrawalCode below reuse the same path, so on the wire the three differ only in
     * which extra keys appear. A null imgCaptcha drops that key from the URL, leaving just
     * ?mobile=..., instead of sending an empty value.
     */
    @GET("user/v1/AjaxSendCaptcha")
    Observable<BaseResponse<Object>> userGetCode (@Query("mobile") String mobile, @Query("imgCaptcha") String imgCaptcha);

    /**
     * Uses the same captcha path as userGetCode and adds token and is_pay_balance; the Java method
     * name never reaches the server, only these four query keys do. Every value is a String passed
     * through as given, so the caller chooses the flag's text, for example a flag of "1" becomes
     * &is_pay_balance=1 in the URL.
     */
    @GET("user/v1/AjaxSendCaptcha")
    Observable<BaseResponse<Object>> getPayBalance (@Query("mobile") String mobile, @Query("token") String token,
                                                    @Query("is_pay_balance") String is_pay_balance,
                                                    @Query("imgCaptcha") String imgCaptcha);

    /**
     * Third variant on the captcha path, carrying token and is_withdrawal in place of
     * is_pay_balance, with keys in the URL in the order declared here. Because userGetCode,
     * getPayBalance and this method all hard-code the same path, a change to that path has to be
     * made in all three declarations.
     */
    @GET("user/v1/AjaxSendCaptcha")
    Observable<BaseResponse<Object>> getWithdrawalCode (@Query("mobile") String mobile, @Query("token") String token,
                                                    @Query("is_withdrawal") String is_withdrawal, @Query("imgCaptcha") String imgCaptcha);


    //登录注册
    @FormUrlEncoded
    @POST("user/ajaxLogin")
    Observable<BaseResponse<UserLoginBean>> userLogin (@Field("mobile") String mobile, @Field("password") String pwd);

    /**
     * Form-encoded POST of mobile and captcha, the code-based counterpart to userLogin. It decodes
     * into the same UserLoginBean payload, so a caller can handle the result of either login call
     * with one code path. The relative path is joined to the base URL exactly as written here,
     * including its letter case.
     */
    @FormUrlEncoded
    @POST("User/loginWithMsgCode")
    Observable<BaseResponse<UserLoginBean>> userLoginByMsgCode (@Field("mobile") String mobile, @Field("captcha") String captcha);

    /**
     * Posts only the authorization code as a single form field and sends no mobile number.
     * Checking or binding a phone number is done by the separate checkMobileIsBindWX and
     * bindMobile calls. The result has the same UserLoginBean type as the other login methods.
     */
    @FormUrlEncoded
    @POST("user/wxAuthLogin")
    Observable<BaseResponse<UserLoginBean>> userLoginByWeChat (@Field("code") String code);

    /**
     * GET with the mobile number as its only query parameter. The payload is typed as Object, so
     * any detail beyond the BaseResponse wrapper has to be read out or converted by the caller.
     */
    @GET("user/checkMobileIsBindWx")
    Observable<BaseResponse<Object>> checkMobileIsBindWX (@Query("mobile") String mobile);

    /**
     * Sends user_id, mobile and captcha in the query string of a GET, so all three values, captcha
     * included, become part of the request URL rather than a body. It returns UserLoginBean, the
     * same payload type as the login calls.
     */
    @GET("user/bindUserMobile")
    Observable<BaseResponse<UserLoginBean>> bindMobile (@Query("user_id") String userId,
                                                        @Query("mobile") String mobile, @Query("captcha") String captcha);

    /**
     * Requests a code for the given mobile from the front/captcha/register path rather than the
     * user/v1/AjaxSendCaptcha path used by userGetCode, and it sends no image-captcha value.
     */
    @GET("front/captcha/register")
    Observable<BaseResponse<Object>> getUserLoginByFrontCaptcha (@Query("mobile") String mobile);


    /**
     * local_version is a primitive int, so unlike the String parameters it can never be omitted: a
     * value of 0 is still sent as local_version=0. platform is a String and disappears from the
     * URL when null. The response payload is decoded as UpdateBean.
     */
    @GET("user/getSysConfig")
    Observable<BaseResponse<UpdateBean>> userGetSysConfig (@Query("platform") String platform, @Query("local_version") int local_version);

    /**
     * Form-encoded POST of mobile, password and captcha to user/ajaxExpressLogin, so the password
     * travels in the request body, not the URL. Any null field is skipped rather than posted as an
     * empty value. The payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("user/ajaxExpressLogin")
    Observable<BaseResponse<Object>> userRegister (@Field("mobile") String mobile, @Field("password") String pwd, @Field("captcha") String captcha);

    /**
     * Posts mobile and captcha only, with no password field, to User/ajaxExpress. The payload is
     * untyped, so success has to be judged from the BaseResponse wrapper itself.
     */
    @FormUrlEncoded
    @POST("User/ajaxExpress")
    Observable<BaseResponse<Object>> checkCode (@Field("mobile") String mobile, @Field("captcha") String captcha);

    /**
     * Carries only mobile and the new password as form fields. No captcha or token parameter
     * exists on this method, so any verification step such as checkCode is a separate request and
     * not part of this one.
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseResponse<Object>> userChangePassword (@Field("mobile") String mobile, @Field("password") String password);

    /**
     * GET that passes the mobile number as its single query parameter and returns an untyped
     * payload. Unlike checkCode, it sends no captcha.
     */
    @GET("user/validateMobile")
    Observable<BaseResponse<Object>> checkMobile (@Query("mobile") String mobile);

    /**
     * Sends user_id, type and agree as query parameters, all as Strings. Because agree is a
     * String, the caller picks its textual form, and a null agree leaves the key out of the URL
     * entirely rather than sending an empty value.
     */
    @GET("agreement/clickAgreement")
    Observable<BaseResponse<Object>> clickAgreement (@Query("user_id") String user_id,
                                                     @Query("type") String type, @Query("agree") String agree);

    /**
     * Shares the user_id and type query keys with clickAgreement but sends no agree value. The
     * payload is untyped.
     */
    @GET("agreement/readText")
    Observable<BaseResponse<Object>> readText (@Query("user_id") String user_id, @Query("type") String type);

    //查询
    @GET("user/AjaxExpressLogout")
    Observable<BaseResponse<Object>> userLogout ();

    /**完善用户信息*/
    @GET("user/perfectUserInfo")
    Observable<BaseResponse<Object>> perfectUserInfo (@Query("area_mapping_id") String areaMappingId,
                                                      @Query("user_id") String id, @Query("manage_type") String manageType,
                                                      @Query("name") String name,
                                                      @Query("mobile") String phone,
                                                      @Query("area_id") String cityId,
                                                      @Query("road") String road,
                                                      @Query("address") String address,
                                                      @Query("picData") JSONArray addressId,
                                                      @Query("recommender") String recommender);

    /**上传用户图像*/
    @FormUrlEncoded
    @POST("user/binaryUploadImg")
    Observable<BaseResponse<Object>> upload (@Field("picData") JSONArray base64);

    /** 获取首页轮播图 */
    @GET("banner/getBanners")
    Observable<BaseResponse<Object>> getBanner (@Query("city_id") String cityId);

    /** 获取首页通知 */
    @GET("notice/getNotice")
    Observable<BaseResponse<Object>> getNotice (@Query("city_id") String city_id);

    /** 获取特价活动列表 */
    @GET("bargain/getBargains")
    Observable<BaseResponse<Object>> getBargains (@Query("city_id") String city_id);

    /** 获取特价活动商品列表 */
    @GET("bargain/getGoodsWithBargainId")
    Observable<BaseResponse<Object>> getGoodsByBargain (@Query("bargain_id") String bargain_id,
                                                        @Query("page_num") int page_num,
                                                        @Query("page_size") int page_size);


    /***********************************以下为新首页接口**************************************/

    /**获取所有当日主推报价及主图介绍内容*/
    @GET("Main_pic_describe/getAllMainPicDescribe")
    Observable<BaseResponse<MainPageNewBean>> getAllMainDes();


    /** 获取全部主频列表 */
    @GET("product_price/queryProductListForGroup")
    Observable<BaseResponse<Object>> getMainFeast (@Query("query_date") String query_date,
                                                   @Query("is_index") String is_index);

    /** 返回商品主频详情列表 */
    @GET("product_price/getPriceByDate")
    Observable<BaseResponse<FeastDetailListBean>> getMainProductDetail (@Query("type") String type,
                                                                        @Query("variety") String variety,
                                                                        @Query("query_date") String query_date,
                                                                        @Query("page_size") String page_size,
                                                                        @Query("page_num") String page_num);

    /**查询品类*/
    @GET("product_varieties/queryMenuApp")
    Observable<ProductMainBean> getMainProductClassify ();

    /** 初步搜索 */
    @GET("product_price/queryAllProductList")
    Observable<BaseResponse<SearchResultListBean>> getSearchProductList (@Query("name") String name,
                                                                         @Query("query_date") String query_date,
                                                                         @Query("specifications") String specifications,
                                                                         @Query("sort") String sort,
                                                                         @Query("page_size") String page_size,
                                                                         @Query("page_num") String page_num);

    /** 获取热搜词 */
    @GET("product_varieties/getPopularSearches")
    Observable<BaseResponse<Object>> getPopularSearches ();

    /** 通过品类id查询品名 */
    @GET("Product_groups/getProductGroups")
    Observable<BaseResponse<Object>> getProductGroups (@Query("index") String index, @Query("page_size") String page_size, @Query("page_num") String page_num);

    /** 当日综合报价--查询产品规格, 并返回报价 */
    @GET("Product_price/queryProductListForSingle")
    Observable<BaseResponse<Object>> getSuperSingleProductList (@Query("query_date") String query_date,
                                                                @Query("is_index") String is_index,
                                                                @Query("page_size") String page_size,
                                                                @Query("page_num") String page_num);

    /** 往期查询---获取产品历史规格价格 */
    @GET("product_price/getPriceByDate")
    Observable<BaseResponse<Object>> getProductStandardList (@Query("type") String type,
                                                             @Query("variety") String variety,
                                                             @Query("query_date") String query_date,
                                                             @Query("page_size") String page_size,
                                                             @Query("page_num") String page_num);

    /** 近期查询---制定条件查询 */
    @GET("product_varieties/queryProductVarietyById")
    Observable<BaseResponse<Object>> getQueryVariety (@Query("variety_id") String variety_id);

    /** 近期查询---再次搜索 */
    @GET("Product_varieties/queryProductNameByKeyWord")
    Observable<BaseResponse<Object>> getSearchByKeyWord (@Query("key_word") String key_word);

    /** 往期查询---按搜索条件查产品词典 */
    @GET("product_varieties/queryProductVarietyByName")
    Observable<BaseResponse<Object>> getSearchProductStandard (@Query("name") String name);

    /** 自提点查询 */
    @GET("shipping_address/getArea")
    Observable<BaseResponse<Object>> getProvinceList (@Query("city_id") String city_id);

    /** 查询城市列表 */
    @GET("area/getAreaCities")
    Observable<BaseResponse<Object>> getCityList ();

    /** 全部自提点查询 */
    @GET("shipping_address/getAllArea")
    Observable<BaseResponse<Object>> getProvinceAllList ();

    /** 店铺筛选 */
    @GET("Provider_classify/getClassifyList")
    Observable<BaseResponse<ClassifyBean>> getStoreClassifyList ();

    /** 店铺筛选 */
    @GET("Provider_classify/getProviderList")
    Observable<BaseResponse<ClassifyStoreListBean>> getClassifyProviderList (@Query("classify_id") String classify_id,
                                                                             @Query("pageNum") String pageNum,
                                                                             @Query("pageSize") String pageSize,
                                                                             @Query("fuzzy") String fuzzy);

    /** 店铺搜索 */
    @GET("product/getProviderProduct")
    Observable<BaseResponse<StoreSearchResult>> searchInStore (@Query("query_date") String query_date,
                                                               @Query("provider_id") String provider_id,
                                                               @Query("product_name") String product_name,
                                                               @Query("page_num") String page_num,
                                                               @Query("page_size") String page_size);

    /** 获取海虾详情 */
    @GET("product_groups/getProcuctGroupsDetailsPrice")
    Observable<SeaFoodDetailBean> getProductGroupsDetails (@Query("group_id") String group_id, @Query("date") String date);

    /** 获取商品详情 */
    @GET("goods_v2/getGoodsDetail")
    Observable<BaseResponse<Object>> getGoodsDetail (@Query("user_id") String user_id, @Query("city_id") String city,
                                                     @Query("good_id") String goodId);

    /** 原料报价查询 */
    @GET("product_price/getPriceByDateAndProduct")
    Observable<BaseResponse<Object>> getProductQuoteList (@Query("product") String product_id,
                                                          @Query("query_date") String query_date,
                                                          @Query("page_size") String page_size,
                                                          @Query("page_num") String page_num,
                                                          @Query("provider_id") String provider_id);

    /** 获取特价商品信息 */
    @GET("product/getBargainGoods")
    Observable<BaseResponse<Object>> getMainPagePrivilegeInfo ();

    /** 获取商品详情 */
    @GET("Product/getById")
    Observable<BaseResponse<Object>> getProductDetails (@Query("product_id") String product_id,
                                                        @Query("query_date") String query_date,
                                                        @Query("provider_id") String provider_id);

    /** 获取商品相关供应商分页商品列表 */
    @GET("Product/getProduct")
    Observable<BaseResponse<Object>> getStoreProductList (@Query("price_date") String price_date,
                                                          @Query("provider_id") String provider_id,
                                                          @Query("varieties_id") String varieties_id,
                                                          @Query("page_num") String page_num,
                                                          @Query("page_size") String page_size);

    /** 获取供应商品简介 */
    @GET("Provider/getLoginProvider")
    Observable<BaseResponse<Object>> getStoreInfo (@Query("provider_id") String provider_id);

    /** 获取店铺商品评论列表 */
    @GET("comment/getComment")
    Observable<BaseResponse<Object>> getStoreCommentList (@Query("order_id") String order_id,
                                                          @Query("product_id") String product_id,
                                                          @Query("provider_id") String provider_id,
                                                          @Query("user_id") String user_id);


    /***********************************新接口预留**************************************/

    /** 轮播列表点击查询商品----从对应的banner类型查询商品列表 */
    @GET("banner_v2/getBannerGoodsList")
    Observable<BaseResponse<Object>> getCommodityByBannerId (@Query("banner_id") String banner_id,
                                                             @Query("page_num") int page_num,
                                                             @Query("page_size") int page_size);

    /** 查询邮费信息 */
    @GET("carriage/getCarriageInfo")
    Observable<BaseResponse<Object>> getCarriageInfo (@Query("city_id") String city_id);

    /** 搜索商品 */
    @GET("product_v2/searchGoods")
    Observable<BaseResponse<Object>> searchCommodity (@Query("city_id") String city_id,
                                                      @Query("key_word") String key_word,
                                                      @Query("page_num") int page_num,
                                                      @Query("page_size") int page_size);

    /** 搜索商品 */
    @GET("product/searchGoods")
    Observable<BaseResponse<Object>> searchGoods (@Query("city_id") String city_id,
                                                  @Query("key_word") String key_word,
                                                  @Query("page_num") int page_num,
                                                  @Query("page_size") int page_size);

    /*****************订单相关*****************/

    /** 直接下单 */
    @GET("order_v2/purchaseNow")
    Observable<BaseResponse<Object>> purchaseNow (@Query("user_id") String user_id,
                                                  @Query("city_id") String city_id,
                                                  @Query("sku_id") String sku_id,
                                                  @Query("count") String count,
                                                  @Query("sys_version") String sys_version,
                                                  @Query("shipping_address_id") String shipping_address_id);

    /** 选中下单---订单追加商品 */
    @GET("order_v2/placeOrder")
    Observable<BaseResponse<Object>> getCartCommitInfo (@Query("user_id") String user_id,
                                                        @Query("city_id") String city_id,
                                                        @Query("sku_ids") String sku_ids,
                                                        @Query("sys_version") String sys_version);

    /**
     * Overloads the GET getCartCommitInfo above under the same name and targets the same
     * order_v2/placeOrder path, but posts a caller-built JSON body instead of query parameters. Of
     * the two, only this one has a typed payload, CartCommitBean. Java picks the overload from the
     * argument types, so passing a single RequestBody selects this POST version and passing four
     * Strings selects the GET.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order_v2/placeOrder")
    Observable<BaseResponse<CartCommitBean>> getCartCommitInfo (@Body RequestBody jsonObject);

    /** 订单查询 */
    @GET("order_v2/getOrderById")
    Observable<BaseResponse<Object>> getCartOrderInfoBean (@Query("order_id") String order_id);

    /** 计算购物车价格-选中监听 */
    @GET("order_v2/computeShopingCartAmount")
    Observable<BaseResponse<Object>> calculateShoppingCart (@Query("user_id") String user_id, @Query("sku_ids") String sku_ids);

    /** 获取凭据--微信支付 */
    @GET("order/payOrderWeixinApp")
    Observable<BaseResponse<Object>> getVerificationWeixinpay (@Query("order_id") String order_id);

    /** 获取凭据--支付宝支付 */
    @GET("order/alipayApp")
    Observable<BaseResponse<Object>> getVerificationAlipay (@Query("order_id") String order_id);

    /** 默认自提点查询 按地址距离排序 */
    @FormUrlEncoded
    @POST("user/getNearSource")
    Observable<BaseResponse<Object>> getAddresDetails (@Field("longitude") String longitude,
                                                       @Field("latitude") String latitude);

    /** 新建提货地址 */
    @FormUrlEncoded
    @POST("norretix_purchase/address/setSourceAddress")
    Observable<BaseResponse<BeforeAddressBean>> beforeSaveAddress (@Field("nameIn") String nameIn,
                                                                   @Field("address") String address,
                                                                   @Field("Type") String Type);

    /** 选中下单---订单追加商品结果确定 */
    @GET("order_v2/editOrder")
    Observable<BaseResponse<Object>> modifyOrder (@Query("order_id") String order_id,
                                                  @Query("shipping_address_id") String shipping_address_id,
                                                  @Query("dispatch_id") String dispatch_id,
                                                  @Query("pay_type") String pay_type,
                                                  @Query("note") String note,
                                                  @Query("type") String type,
                                                  @Query("allowance") double allowance,
                                                  @Query("isNewVersion") int isNewVersion,
                                                  @Query("shipping_date") String shipping_date,
                                                  @Query("userActivityId") String userActivityId,
                                                  @Query("handleActivityType") String handleActivityType);

    /** 创建补差支付订单 */
    @FormUrlEncoded
    @POST("afterorder/createPaymentOrderApp")
    Observable<BaseResponse<Object>> createPaymentOrder (@Field("orderId") int orderId);

    /** 获取售后详情 */
    @FormUrlEncoded
    @POST("norretix_aftersales/afterorder/getAfterDetailInfo")
    Observable<BaseResponse<Object>> getAfterSaleInfo (@Field("orderId") int orderId);

    /** 收藏商品 */
    @GET("collection_v2/addCollectionGoods")
    Observable<BaseResponse<Object>> addCollectionGoods (@Query("user_id") String user_id,
                                                         @Query("city_id") String city_id,
                                                         @Query("goods_id") String goods_id);

    /** 取消收藏商品 */
    @GET("collection_v2/deleteCollectionGoods")
    Observable<BaseResponse<Object>> deleteCollectionGoods (@Query("user_id") String user_id,
                                                            @Query("city_id") String city_id,
                                                            @Query("goods_id") String goods_id);

    /** 获取收藏列表 */
    @GET("collection_v2/getCollectionByUserId")
    Observable<BaseResponse<Object>> getCollections (@Query("user_id") String user_id,
                                                     @Query("city_id") String city_id);

    /**
     * Posts the caller's RequestBody unchanged, because Retrofit runs no converter on a
     * RequestBody parameter. The declared header makes application/json the request's content
     * type, so the caller must serialize the JSON itself before the call. The payload is untyped.
     */
    @Headers({"Content-Type: application/json"})
    @POST("bill_v2/payByAliPay")
    Observable<BaseResponse<Object>> bill_alipay (@Body RequestBody jsonObject);


    /**
     * Handles the body exactly as bill_alipay does; only the path differs. Both return an untyped
     * payload, so whatever payment data comes back must be read out of the BaseResponse by the
     * caller.
     */
    @Headers({"Content-Type: application/json"})
    @POST("bill_v2/payByAWeChatPay")
    Observable<BaseResponse<Object>> bill_wechat (@Body RequestBody jsonObject);

    /**************************************** 钱包相关 ********************************************/
    /**账户额度信息*/
    @GET("wallet/getWalletInfo")
    Observable<BaseResponse<Object>> getWalletInfo (@Query("user_id") String userId);

    /**额度明细信息*/
    @GET("wallet/getAllowanceDetail")
    Observable<BaseResponse<Object>> getWalletDetail (@Query("user_id") String userId, @Query("page_num") int page_num, @Query("page_size") int page_size);


    /**额度充值*/
    @GET("order/rechargeAlipayApp")
    Observable<BaseResponse<Object>> rechargeAlipayApp (@Query("payAmount") String payAmount);

    /**
     * Takes the same payAmount String as rechargeAlipayApp and sends it unchanged as a query
     * parameter, so the caller controls number formatting: passing "12.50" yields payAmount=12.50
     * in the URL. Unlike the wallet calls above, it sends no user_id.
     */
    @GET("order/rechargeWeixinApp")
    Observable<BaseResponse<Object>> rechargeWeixinApp (@Query("payAmount") String payAmount);

    /**每日签到*/
    @GET("wallet/signIn")
    Observable<BaseResponse<Object>> signIn (@Query("user_id") String userId);

    /**签到规则*/
    @GET("wallet/getSignRuleText")
    Observable<BaseResponse<Object>> getSignRuleText ();

    /**额度余额使用规则*/
    @GET("wallet/getBalanceRuleText")
    Observable<BaseResponse<Object>> getBalanceRuleText ();

    /**发放提示字段*/
    @GET("wallet/allotSignRemind")
    Observable<BaseResponse<Object>> allotSignRemind (@Query("user_id") String userId);


    /******************************** 提现相关 **********************************/

    /**出金の申請*/
    @POST("withdrawal/withdrawal/apply")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getWithdrawalApply (@Body RequestBody jsonObject);

    /**申請を確認する*/
    @POST("withdrawal/withdrawal/check")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> withdrawalWithdrawalCheck (@Body RequestBody jsonObject);

    /**現金残高と出金申請情報*/
    @POST("withdrawal/balance/list")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getChangeList (@Body RequestBody jsonObject);

    /**口座情報*/
    @POST("withdrawal/withdrawalBank/list")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getWithdrawalbankList (@Body RequestBody jsonObject);

    /**口座の追加*/
    @POST("withdrawal/withdrawalBank/add")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getWithdrawalbankAdd (@Body RequestBody jsonObject);

    /**出金の申請--详情*/
    @FormUrlEncoded
    @POST("withdrawal/balance/detail")
    Observable<BaseResponse<Object>> getWithdrawalBalanceDetail (@Field("id") String id);


    /**********************************  以下用户相关接口**********************************/

    /** 获取用户信息 */
    @POST("user/info")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info (@Body RequestBody jsonObject);

    /** 刷新用户信息 */
    @POST("user/get")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getUserInfo (@Body RequestBody jsonObject);

    /** 用户是否有发票 */
    @POST("user/info/address")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_address (@Body RequestBody jsonObject);

    /** 获取提货地址列表 */
    @POST("user/info/address/all")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_address_all (@Body RequestBody jsonObject);

    /** 获取开票时提货地址列表 */
    @POST("sitelist")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> siteList (@Body RequestBody jsonObject);

    /** 创建提货地址 */
    @POST("user/info/address/create")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_address_create (@Body RequestBody jsonObject);

    /** 编辑提货地址 */
    @POST("user/info/address/edit")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_address_edit (@Body RequestBody jsonObject);

    /** 删除提货地址 */
    @POST("user/info/address/delete")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> userinfo_address_delete (@Body RequestBody jsonObject);

    /** 设置默认提货地址 */
    @POST(" user/info/address/default")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_address_default (@Body RequestBody jsonObject);

    /** 获取用户优惠券列表 */
    @POST("user/info/coupon")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_coupon (@Body RequestBody jsonObject);

    /** 获取用户支付方式 */
    @POST("user/info/payType")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_info_payType (@Body RequestBody jsonObject);

    /** 密码登录 */
    @POST("user/login/pwd")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_login_pwd (@Body RequestBody jsonObject);

    /** 验证码登录 */
    @POST("user/login/sms")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_login_sms (@Body RequestBody jsonObject);

    /** 发送验证码 */
    @POST("user/login/sendsms")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_login_sendsms (@Body RequestBody jsonObject);

    /** 用户退出 */
    @POST("user/logout")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_logout_new (@Body RequestBody jsonObject);

    /** 修改密码 */
    @POST(" user/password")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_password (@Body RequestBody jsonObject);

    /** 获取短信验证码 */
    @POST("user/password/sms")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_password_sms (@Body RequestBody jsonObject);

    /** 用户注册 */
    @POST("user/register")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_register_new (@Body RequestBody jsonObject);

    /** 验证码 */
    @POST("user/register/sms")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_register_sms (@Body RequestBody jsonObject);

    /** 短信验证码校验 */
    @POST("user/register/smsVerify")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> user_register_smsverify (@Body RequestBody jsonObject);

    /**
     * Posts a caller-built JSON body to order/query and returns an untyped payload. Unlike the GET
     * order/queryOrder methods, which take user_id and status as query keys, all of its criteria
     * must be placed inside the body.
     */
    @POST("order/query")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_query (@Body RequestBody jsonObject);


    /**********************************  以下供货商相关接口**********************************/

    /** 获取所有供应商列表 */
    @GET("stores/getStores")
    Observable<BaseResponse<Object>> getStores (@Query("city_id") String city_id);

    /** 通过上级类型id查询下级 */
    @GET("stores/getSpecialTypesByParentId")
    Observable<BaseResponse<Object>> getSpecialTypesByParentId (@Query("id") int id);

    /** 供应商筛选 */
    @GET("stores/getStoreProduct")
    Observable<BaseResponse<Object>> getStoreProduct (@Query("id") int id);

    /** 供应商筛选 */
    @GET("stores/getSecondLevelTypesAndGoods")
    Observable<BaseResponse<Object>> getSecondLevelTypesAndGoods (@Query("id") int id);

    /** 商家商品列表-轮播点击查询 */
    @GET("banner/getBannerGoodsList")
    Observable<BaseResponse<Object>> getGoodsByBannerId (@Query("banner_id") String banner_id,
                                                         @Query("page_num") int page_num,
                                                         @Query("page_size") int page_size);

    /** 获取供应商商品列表 */
    @GET("stores/getGoodsWithStoreId")
    Observable<BaseResponse<Object>> getGoodsByStore (@Query("store_id") String store_id,
                                                      @Query("page_num") int page_num,
                                                      @Query("page_size") int page_size);

    /*************************************************以下为v2接口****************************************************/

    /** 通过上级类型id查询下级 */
    @GET("stores_v2/getStoreProduct")
    Observable<BaseResponse<Object>> getStoreProductNew (@Query("id") int id);

    /** 通过上级类型id查询下级 */
    @GET("stores_v2/getSecondLevelTypesAndGoods")
    Observable<BaseResponse<Object>> getSecondLevelTypesAndGoodsNew (@Query("id") int id);

    /***********************************************频道类****************************************************/
    /** 　获取频道信息 */
    @GET("channel/getChannels")
    Observable<BaseResponse<Object>> getChannel (@Query("city_id") String city_id);

    /** 通过频道id获取频道分页商品详情并显示 */
    @GET("channel/getGoodsWithChannelId")
    Observable<BaseResponse<Object>> getChannelDetail (@Query("channel_id") String channel_id,
                                                       @Query("page_num") int page_num,
                                                       @Query("page_size") int page_size);


    /** 通过频道id获取频道详情并显示 */
    @GET("channel/getGoodsWithChannelIdNew")
    Observable<BaseResponse<Object>> getChannelDetailNew (@Query("channel_id") String channel_id);

    /** 通过频道id获取频道详情并显示 */
    @GET("channel_v2/getGoodsWithChannelIdNew")
    Observable<BaseResponse<Object>> getChannelDetailNewV2 (@Query("channel_id") String channel_id);

    /***********************************************联系商家***************************************************/

    /** 获取用户提货地址列表 */
    @GET("shipping_address_v2/getShippingAddress")
    Observable<BaseResponse<Object>> getPersonAddresList (@Query("user_id") String user_id, @Query("city_id") String city_id);

    /** 添加提货地址 */
    @GET("shipping_address_v2/addShippingAddress")
    Observable<BaseResponse<Object>> getGoodsreceipt (@Query("user_id") String user_id,
                                                      @Query("name") String name,
                                                      @Query("mobile") String mobile,
                                                      @Query("address") String address,          //街道
                                                      @Query("near_store") String near_store,
                                                      @Query("dispatch_address_id") String dispatch_address_id,
                                                      @Query("is_default") String is_default,
                                                      @Query("area_id") Integer area_id,
                                                      @Query("city_id") String city_id);

    /** 更新提货地址 */
    @GET("shipping_address/updateShippingAddress")
    Observable<BaseResponse<Object>> getUpdateAddress (@Query("user_id") String user_id,
                                                       @Query("name") String name,
                                                       @Query("mobile") String mobile,
                                                       @Query("address") String address,
                                                       @Query("address_id") String address_id,   //地址ID
                                                       @Query("near_store") String near_store,
                                                       @Query("dispatch_address_id") String dispatch_address_id,
                                                       @Query("is_default") String is_default,
                                                       @Query("area_id") Integer area_id);

    /** 更新提货地址 */
    @GET("shipping_address/updateShippingAddress")
    Observable<BaseResponse<Object>> getUpdateAddress (@Query("user_id") String user_id,
                                                       @Query("name") String name,
                                                       @Query("mobile") String mobile,
                                                       @Query("address") String address,
                                                       @Query("address_id") String address_nd,
                                                       @Query("near_store") String near_store,
                                                       @Query("dispatch_address_id") String dispatch_address_id,
                                                       @Query("area_id") Integer area_id);

    /** 删除提货地址*/
    @GET("shipping_address/deleteShippingAddress")
    Observable<BaseResponse<Object>> getDeleteAddres (@Query("user_id") String user_id,
                                                      @Query("address_id") String address_ND);

    /** 添加原先省份地址 */
    @GET("shipping_address_v2/addShippingAddress")
    Observable<BaseResponse<Object>> getGoodsreceipt (@Query("user_id") String user_id,
                                                      @Query("name") String name,
                                                      @Query("mobile") String mobile,
                                                      @Query("address") String address,
                                                      @Query("area_id") Integer area_id,
                                                      @Query("road") String road,
                                                      @Query("is_default") String is_default);

    /**省份地址编辑*/
    @GET("shipping_address/updateShippingAddress")
    Observable<BaseResponse<Object>> modifyAddress (@Query("user_id") String user_id,
                                                    @Query("name") String name,
                                                    @Query("mobile") String mobile,
                                                    @Query("address") String address,
                                                    @Query("area_id") Integer area_id,
                                                    @Query("road") String road,
                                                    @Query("is_default") String is_default,
                                                    @Query("address_id") String address_id);

    /** 　获取注册配送方式 */
    @GET("dispatching/getDispatchTimes")
    Observable<BaseResponse<Object>> getDispatchTime (@Query("city_id") String city_id);

    /** 查询商品sku */
    @GET("goods_v2/getGoodsAttr")
    Observable<BaseResponse<Object>> getGoodsAttr (@Query("good_id") String goodId);

    /** 查询sku阶梯价格 */
    @GET("goods_v2/getStepPrice")
    Observable<BaseResponse<Object>> getStepPrice (@Query("sku_id") String sku_id);

    /** 查询提货时间列表 */
    @GET("dispatching_v2/getDispatchTimesNewBySkuIds")
    Observable<BaseResponse<Object>> getDispatchTimeNew (@Query("city_id") String city_id, @Query("skus_ids") String[] sku_ids);

    /*******************************************全新的订单接口********************************************/

    /** 获取所有景式的订单 */
    @GET("Order2/queryOrder")
    Observable<BaseResponse<NewOrderBean>> queryOrdersNew (@Query("user_id") String user_id,
                                                           @Query("status") String status,
                                                           @Query("page_num") String page_num,
                                                           @Query("page_size") String page_size);

    /** 查询用户订单 */
    @GET("order/queryOrder")
    Observable<BaseResponse<Object>> getQueryOrders (@Query("user_id") String user_id);

    /** 按状态查询用户订单 */
    @GET("order/queryOrder")
    Observable<BaseResponse<Object>> getSingleQueryOrders (@Query("user_id") String user_id,
                                                           @Query("status") String status,
                                                           @Query("is_comment") String is_comment);

    /**用户取消订单*/
    @GET("order/cancelOrderById")
    Observable<BaseResponse<Object>> cancleOrder (@Query("order_id") String user_id, @Query("order_no") String order_no);

    /** 批量添加到购物车 */
    @POST("userv103_v2/batchCartInsertSku")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> batchCartInsertSku (@Body RequestBody jsonObject);


    /** 获取购物车列表及失效商品 */
    @GET("userv103_v2/getCartListAndLose")
    Observable<BaseResponse<Object>> getCartDataV103 (@Query("user_id") String user_id,
                                                      @Query("city_id") String cityId);

    /** 获取最近购买商品 */
    @GET("userv103/getLatestGoods")
    Observable<BaseResponse<Object>> getLatestGoods (@Query("user_id") String user_id,
                                                     @Query("city_id") String cityId);

    /**活动--获取代金卷优惠券列表*/
    @POST("activity/userActivity")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getCouponList (@Body RequestBody jsonObject);

    /** 查询购物车新版列表 */
    @POST("userv103_v2/cartSkuList")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getCartDataV103Visit (@Body RequestBody jsonObject);

    /** 购物车优化---数量增减与删除 */
    @GET("userv103_v2/updateCarts")
    Observable<BaseResponse<Object>> updateCarts (@Query("user_id") String user_id,
                                                  @Query("sku_ids") String[] sku_ids,
                                                  @Query("count") String count,
                                                  @Query("city_id") String cityId);

    /** 购物车优化---替换 */
    @GET("userv103_v2/updateGoodSku")
    Observable<BaseResponse<Object>> updateGoodSku (@Query("user_id") String user_id,
                                                    @Query("city_id") String cityId,
                                                    @Query("old_sku_id") String old_sku_id,
                                                    @Query("new_sku_id") String new_sku_id,
                                                    @Query("count") String count);


    /**购物车数据刷新*/
    @GET("Userv103/updateCart")
    Observable<BaseResponse<Object>> getCartRefreshV103 (@Query("user_id") String user_id,
                                                         @Query("product_id") String product_id,
                                                         @Query("provider_id") String provider_id,
                                                         @Query("count") String count,
                                                         @Query("shopping_date") String shopping_date);


    /**判断地址是不是定位地址*/
    @GET("shipping_address_v2/addressCheck")
    Observable<BaseResponse<Object>> addressCheck (@Query("good_id") String good_id,
                                                   @Query("area_id") String area_id);

    /** 获取用户信息的留存日期*/
    @GET("user/getDays")
    Observable<BaseResponse<Object>> userGetDays ();

    /**查询订单列表*/
    @GET("order_v2/getOrderList")
    Observable<BaseResponse<Object>> getOrderList (@Query("user_id") String user_id,
                                                   @Query("city_id") String city_id,
                                                   @Query("status") String status,
                                                   @Query("page_num") String page_num,
                                                   @Query("page_size") String page_size);

    /**配送时间更改*/
    @GET("order/updateOrder")
    Observable<BaseResponse<Object>> updateOrder (@Query("order_id") String order_id,
                                                  @Query("address_id") String address_id,
                                                  @Query("note") String note,
                                                  @Query("dispatch_type") String dispatch_type,
                                                  @Query("payment_id") String payment_id,
                                                  @Query("source_id") String source_id,
                                                  @Query("dispatch_time_id") String dispatch_time_id);


    /**再次购买*/
    @GET("userv103/purchaseAgain")
    Observable<BaseResponse<BuyAgainBean>> orderBuyAgain (@Query("user_id") String user_id,
                                                          @Query("order_id") String order_id);


    /** 查询购物车在地数据 */
    @GET("user/getCartList")
    Observable<CartAllBean> getCartData (@Query("user_id") String user_id, @Query("query_date") String query_date);

    /** 将商品添加到购物车 */
    @GET("Userv103/updateCart")
    Observable<BaseResponse<Object>> getCartRefresh (@Query("user_id") String user_id,
                                                     @Query("sku_id") String sku_id,
                                                     @Query("count") String count);
    /** 将商品添加到购物车 */
    @GET("user/updateCart")
    Observable<CartRefreshBean> getCartRefresh (@Query("user_id") String user_id,
                                                @Query("product_id") String product_id,
                                                @Query("provider_id") String provider_id,
                                                @Query("count") String count);

    /**购物车数据删除*/
    @GET("Userv103/deleteCart")
    Observable<BaseResponse<Object>> removeCartDataV103 (@Query("user_id") String user_id,
                                                         @Query("product_id") String product_id,
                                                         @Query("provider_id") String provider_id,
                                                         @Query("count") String count,
                                                         @Query("shopping_date") String shopping_date);

    /**购物车数据删除*/
    @GET("user/deleteCart")
    Observable<BaseResponse<Object>> removeCartData (@Query("user_id") String user_id,
                                                     @Query("product_id") String product_id,
                                                     @Query("provider_id") String provider_id);

    /** 获取帮助中心菜单 */
    @GET("Help_center/queryHelpMenueApp")
    Observable<BaseResponse<Object>> getHelpList ();

    /** 获取帮助中心内容详情 */
    @GET("Help_center/getMenueContentById")
    Observable<BaseResponse<Object>> getHelpDetail (@Query("column_id") String column_id);


    //以下选择接口
    /**广告点击记录*/
    @POST("appBlock/appSearch")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getSalesPromotion (@Body RequestBody jsonObject);

    /**
     * Looks up the cart through a JSON body, not through the user_id and city_id query parameters
     * used by getCartDataV103. The body is passed through without conversion, and the payload is
     * untyped.
     */
    @POST("cart/query")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> cart_query (@Body RequestBody jsonObject);

    /**
     * Fetches home-page content with a JSON body. Unlike getAllMainDes, which decodes a typed
     * MainPageNewBean, this call returns Object, so the caller has to map the payload itself.
     */
    @POST("content/homepage")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> content_homepage (@Body RequestBody jsonObject);

    /**
     * The first of five JSON-body order calls: order_verify, order_place, order_confirm,
     * order_cancel and pay_order. Each is an independent request, and nothing in this interface
     * chains them, so any required order of calls has to be kept by the code that subscribes to
     * them.
     */
    @POST("order/verify")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_verify (@Body RequestBody jsonObject);

    /**
     * Posts the order as caller-built JSON. The response is untyped, unlike the POST
     * getCartCommitInfo overload on order_v2/placeOrder, which decodes CartCommitBean.
     */
    @POST("order/place")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_place (@Body RequestBody jsonObject);

    /**
     * Posts a JSON body for order confirmation. It shares the BaseResponse<Object> result type
     * with the calls around it, so confirmation details have to be pulled from the untyped
     * payload.
     */
    @POST(" order/confirm")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_confirm (@Body RequestBody jsonObject);

    /**
     * Cancels through a JSON body, separately from the GET cancleOrder, which identifies the order
     * by order_id and order_no query parameters instead of a body.
     */
    @POST("order/cancel")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_cancel (@Body RequestBody jsonObject);

    /**
     * Sends payment data as a JSON body to order/pay. The QR-code payment calls and
     * payOrderOnDelivery further down use their own paths and are separate requests with their own
     * parameters.
     */
    @POST("order/pay")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> pay_order (@Body RequestBody jsonObject);

    /**
     * Posts to the single-segment path order_detail, while order_detail_new below posts to
     * order/detail. The two share body and result types and differ only in the URL they hit.
     */
    @POST("order_detail")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_detail (@Body RequestBody jsonObject);

    /**
     * JSON counterpart to order_detail on the order/detail path. The body is passed through
     * unconverted and the payload is untyped.
     */
    @POST("order/detail")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_detail_new (@Body RequestBody jsonObject);

    /**
     * Queries order shipping information under order/query/shipping with a JSON body. The caller
     * builds that body itself, since a RequestBody parameter skips Retrofit's converters.
     */
    @POST("order/query/shipping")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> order_query_shipping (@Body RequestBody jsonObject);

    /**
     * Fetches SKU detail through a JSON body, whereas getGoodsAttr and getStepPrice pass their ids
     * as query parameters on GET requests.
     */
    @POST("sku/detail")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> sku_detail (@Body RequestBody jsonObject);

    /**
     * Searches SKUs with a JSON body, in contrast to searchGoods and searchCommodity, which send
     * city_id, key_word and integer paging values as query parameters.
     */
    @POST("sku/search")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> sku_search (@Body RequestBody jsonObject);

    /**
     * Third SKU call, with the same pass-through body and untyped payload as sku_detail and
     * sku_search; only the sku/query path differs.
     */
    @POST("sku/query")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> sku_query (@Body RequestBody jsonObject);

    /**
     * Fetches the area-mapping list by posting whatever criteria the caller places in the JSON
     * body, while getProvinceList sends city_id as a query parameter on a GET.
     */
    @POST("area_mapping/list")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getProvinceListNew (@Body RequestBody jsonObject);

    /**
     * Records a login entry with a JSON body. The returned Observable does nothing until
     * subscribed, so a caller that builds it but never subscribes sends no record.
     */
    @POST("login_history/insert")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> loginHistory (@Body RequestBody jsonObject);

    /**
     * Queries the version path with a JSON body and an untyped payload. It is separate from
     * appversion and from userGetSysConfig, which decodes its result into the typed UpdateBean
     * instead.
     */
    @POST("version")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getNewVersion (@Body RequestBody jsonObject);

    /**
     * Posts a JSON body to the single-segment area path and returns an untyped payload, like the
     * other area lookups built on RequestBody.
     */
    @POST("area")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> area (@Body RequestBody jsonObject);

    /**
     * Same shape as getNewVersion (JSON body, untyped payload), but posts to the appversion path.
     */
    @POST("appversion")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> appversion (@Body RequestBody jsonObject);

    /**
     * Submits a comment with a caller-serialized JSON body. The payload is untyped, and a network
     * failure or non-2xx status reaches the subscriber through onError rather than as a value.
     */
    @POST("Comment/addComment")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> addComment (@Body RequestBody jsonObject);

    /**
     * Shares the order/updateOrder path with updateOrder but sends only two keys. The first
     * argument goes out as order_id and the second as status, whatever the Java parameter names
     * say, so confirmOrder("88", "3") requests order/updateOrder?order_id=88&status=3.
     */
    @GET("order/updateOrder")
    Observable<BaseResponse<Object>> confirmOrder (@Query("order_id") String user_id, @Query("status") String orderId);

    /**
     * QR-code payment for the period option, sent as a JSON body. payPorderBalanceByqrcode below
     * has the same body and result types and differs only in path.
     */
    @POST("order/payOrderPeriodByQRCode")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> payOrderPeriodByqrcode (@Body RequestBody jsonObject);

    /**
     * Balance variant of the QR-code payment, with body and result types matching
     * payOrderPeriodByqrcode; only the path differs.
     */
    @POST("order/payOrderBalanceByQRCode")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> payPorderBalanceByqrcode (@Body RequestBody jsonObject);

    /**
     * GET with order_id as its only query parameter. Unlike the QR-code payment calls, it takes no
     * body.
     */
    @GET("order/payOrderOnDelivery")
    Observable<BaseResponse<Object>> payOrderOnDelivery (@Query("order_id") String order_id);

    /**
     * Posts the bill-list request as JSON under bill_v2, next to bill_alipay and bill_wechat. Any
     * paging or filter fields have to be placed in the body by the caller.
     */
    @POST("bill_v2/getBillList")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> getBilllist (@Body RequestBody jsonObject);

    /**
     * user_id is substituted into the {userId} segment and URL-encoded, so "42" requests
     * bill_v2/checkBillPeriod/42. A null path value makes Retrofit fail the request with an
     * IllegalArgumentException instead of omitting it, as it does for query values. A GET has no
     * body, so the Content-Type header is sent as a plain header.
     */
    @GET("bill_v2/checkBillPeriod/{userId}")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> checkBillPeriod (@Path("userId") String user_id);

    /**
     * Posts a JSON body to order/calcOrder and returns an untyped payload. Nothing in this
     * interface links it to getCartCommitInfo or order_place, so any calculate-then-commit
     * sequence has to be kept by the callers.
     */
    @POST("order/calcOrder")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> beforeCartCommit (@Body RequestBody jsonObject);

    /**
     * Although it is a POST declared with a JSON content type, it has no body parameter: the id
     * travels as the orderId query parameter, so closeOrder-style calls such as close_order("77")
     * request order_v2/close?orderId=77, and Retrofit sends an empty body carrying that content
     * type.
     */
    @POST("order_v2/close")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> close_order (@Query("orderId") String orderId);

    /** 获取兑换列表 */
    @GET("exchange/front/filter/{userId}")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> get_send_coupon_list (@Path("userId") String userId);

    /** 获进行兑换券 */
    @GET("exchange/front/exchange/{userId}/{exchangeId}")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> get_send_coupon_exchange (@Path("userId") String userId, @Path("exchangeId") String exchangeId);

    /** 获取兑换头部 */
    @GET("exchange/front/getHeader/{userId}")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse<Object>> get_send_coupon_header (@Path("userId") String userId);

}
