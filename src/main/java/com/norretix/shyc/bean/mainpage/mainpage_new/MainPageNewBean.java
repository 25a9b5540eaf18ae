package com.norretix.shyc.bean.mainpage.mainpage_new;

/**
 * Answer of getAllMainDes (old API), read by Gson. No caller reads its content.
 */
public class MainPageNewBean {
}
