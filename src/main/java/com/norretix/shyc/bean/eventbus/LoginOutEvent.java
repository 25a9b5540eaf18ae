/*
 * Carries no data; only its type distinguishes it from other objects.
 */
package com.norretix.shyc.bean.eventbus;

public class LoginOutEvent {



}
