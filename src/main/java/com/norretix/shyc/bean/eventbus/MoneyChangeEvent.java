/*
 * Empty class whose instances differ only by type, carrying no values.
 */
package com.norretix.shyc.bean.eventbus;

public class MoneyChangeEvent {
}
