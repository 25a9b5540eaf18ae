package com.norretix.shyc.util.http;

import android.text.TextUtils;

import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.util.ShareUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit services of the app's hosts and the Rx transformers ApiWrapper composes
 * with. All services share one OkHttpClient (cookies through CookieJarImp).
 * <ul>
 * <li>getService(): the old API, ApiConstant.BASE_URL.</li>
 * <li>getServiceJson(): paths with their own module prefix (norretix_purchase/, norretix_aftersales/),
 * ApiConstant.BASE_URL_ADDRESS.</li>
 * <li>getRetrofitOtherService(): the coupon centre, ApiConstant.BASE_OTHER_URL.</li>
 * <li>getRetrofitSiteService(): the site list, ApiConstant.BASE_HOST_SITE.</li>
 * <li>getRetrofitNewService(): the new JSON API of the chosen site, API_HOST_NEW, else the stored
 * pref "type_address_net". Cached in retrofitNew/serviceNew; clearing either forces a rebuild.</li>
 * </ul>
 * When the Java system property "shop.server" holds a URL (e.g. http://127.0.0.1:8080/), every
 * request to one of these hosts is sent to that server instead, with path and query unchanged.
 */
public class RetrofitUtil {

    /**
     * Base URL of the new API (e.g. "https://nj-api.shop.example/"); MainActivity sets it for the
     * short city codes. Empty means: use the stored pref "type_address_net".
     */
    public static String API_HOST_NEW = "";
    public static Retrofit retrofitNew;
    public static APIService serviceNew;

    /**
     * Used when neither API_HOST_NEW nor the pref holds a usable URL: the first city host.
     */
    private static final String DEFAULT_HOST_NEW = "https://nj-api.shop.example/";

    /**
     * City hosts of the new API that MainActivity maps the short codes "nj", "sz", "wh" to.
     */
    private static final String[] CITY_HOSTS_NEW = {
            "https://nj-api.shop.example/", "https://sz-api.shop.example/", "https://wh-api.shop.example/"
    };

    private static final int TIMEOUT_SECONDS = 20;

    private static OkHttpClient sClient;
    private static APIService sService;
    private static APIService sServiceJson;
    private static APIService sServiceOther;
    private static APIService sServiceSite;

    public APIService getService() {
        synchronized (RetrofitUtil.class) {
            if (sService == null) {
                sService = buildRetrofit(ApiConstant.BASE_URL).create(APIService.class);
            }
            return sService;
        }
    }

    public APIService getServiceJson() {
        synchronized (RetrofitUtil.class) {
            if (sServiceJson == null) {
                sServiceJson = buildRetrofit(ApiConstant.BASE_URL_ADDRESS).create(APIService.class);
            }
            return sServiceJson;
        }
    }

    public APIService getRetrofitOtherService() {
        synchronized (RetrofitUtil.class) {
            if (sServiceOther == null) {
                sServiceOther = buildRetrofit(ApiConstant.BASE_OTHER_URL).create(APIService.class);
            }
            return sServiceOther;
        }
    }

    public APIService getRetrofitSiteService() {
        synchronized (RetrofitUtil.class) {
            if (sServiceSite == null) {
                sServiceSite = buildRetrofit(ApiConstant.BASE_HOST_SITE).create(APIService.class);
            }
            return sServiceSite;
        }
    }

    public APIService getRetrofitNewService() {
        synchronized (RetrofitUtil.class) {
            if (retrofitNew == null || serviceNew == null) {
                retrofitNew = buildRetrofit(newApiBase());
                serviceNew = retrofitNew.create(APIService.class);
            }
            return serviceNew;
        }
    }

    /**
     * Threads (request on io, answer on the main thread), then unwraps the envelope: a successful
     * answer emits its result (which may be null), any other answer fails with an ApiException.
     * BaseResponse.success() runs exactly once per answer, on the main thread, because it fires
     * the static error-code listeners (logout, captcha, cart hint, ...).
     */
    protected <T> Observable.Transformer<BaseResponse<T>, T> applySchedulers() {
        return new Observable.Transformer<BaseResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseResponse<T>> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Func1<BaseResponse<T>, Observable<T>>() {
                            @Override
                            public Observable<T> call(BaseResponse<T> response) {
                                if (response == null) {
                                    return Observable.error(new ApiException(null, "empty response"));
                                }
                                if (response.success()) {
                                    return Observable.just(response.result);
                                }
                                return Observable.error(new ApiException(response.code, response.msg));
                            }
                        });
            }
        };
    }

    /**
     * Threads only, for services that return a bean without the envelope.
     */
    protected <T> Observable.Transformer<T, T> applySchedulersList() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A server answer whose code is not a success code.
     */
    public static class ApiException extends RuntimeException {
        private final String code;

        public ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * API_HOST_NEW, else the pref "type_address_net", with a trailing '/'. Falls back to
     * DEFAULT_HOST_NEW when neither is an http(s) URL (e.g. the pref still holds a short code).
     */
    static String newApiBase() {
        String base = API_HOST_NEW;
        if (TextUtils.isEmpty(base)) {
            base = storedNewBase();
        }
        if (base != null) {
            base = base.trim();
            if (!base.endsWith("/")) {
                base = base + "/";
            }
        }
        if (base == null || HttpUrl.parse(base) == null) {
            base = DEFAULT_HOST_NEW;
        }
        return base;
    }

    /**
     * The one client shared by all services.
     */
    static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = newClientBuilder().build();
        }
        return sClient;
    }

    /**
     * Client settings shared with OkHttpUtils: timeouts, CookieJarImp and the "shop.server"
     * redirect.
     */
    static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImp())
                .addInterceptor(new LocalServerInterceptor());
    }

    /**
     * True for the hosts this app talks to: those of ApiConstant's bases, the new API's city hosts
     * and the current new-API base.
     */
    static boolean isAppHost(String host) {
        Set<String> hosts = new HashSet<>();
        for (String url : Arrays.asList(ApiConstant.BASE_URL, ApiConstant.BASE_URL_ADDRESS,
                ApiConstant.BASE_URL_AFTER_SALE, ApiConstant.BASE_OTHER_URL, ApiConstant.BASE_HOST_SITE,
                ApiConstant.BASE_URL_IMG, ApiConstant.SIGN_PAGE)) {
            addHost(hosts, url);
        }
        for (String url : CITY_HOSTS_NEW) {
            addHost(hosts, url);
        }
        addHost(hosts, API_HOST_NEW);
        addHost(hosts, storedNewBase());
        if (retrofitNew != null) {
            hosts.add(retrofitNew.baseUrl().host());
        }
        return hosts.contains(host);
    }

    /**
     * The pref "type_address_net" ("" before the application exists, e.g. in plain unit tests).
     */
    private static String storedNewBase() {
        if (MainApplication.getAppContext() == null) {
            return "";
        }
        return ShareUtil.getPreferStr("type_address_net");
    }

    private static void addHost(Set<String> hosts, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUrl parsed = HttpUrl.parse(url.trim());
        if (parsed != null) {
            hosts.add(parsed.host());
        }
    }

    /**
     * Application interceptor: while the system property "shop.server" names a server, requests to
     * the app's hosts go there (scheme, host and port replaced; path and query kept). Without the
     * property nothing changes.
     */
    static class LocalServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("shop.server");
            if (server == null || server.trim().isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.parse(server.trim());
            HttpUrl url = request.url();
            if (target == null || !isAppHost(url.host())) {
                return chain.proceed(request);
            }
            HttpUrl redirected = url.newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(redirected).build());
        }
    }
}
