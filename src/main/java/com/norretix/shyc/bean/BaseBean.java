package com.norretix.shyc.bean;

/**
 * Answer of the cookie check (APIService.checkCookie). Callers only look at whether the request
 * succeeds, so it carries no fields.
 */
public class BaseBean {
}
