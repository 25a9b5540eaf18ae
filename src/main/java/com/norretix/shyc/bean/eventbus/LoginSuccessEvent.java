/*
 * Holds no fields or methods; only the class identity carries meaning.
 */
package com.norretix.shyc.bean.eventbus;

public class LoginSuccessEvent {



}
