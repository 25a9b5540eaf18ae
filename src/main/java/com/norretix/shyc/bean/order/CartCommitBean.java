package com.norretix.shyc.bean.order;

/**
 * Reply of order/calcOrder (Gson through Retrofit). No value of it is read; the call only
 * needs to succeed, so no field is declared and Gson skips the keys.
 */
public class CartCommitBean {
}
