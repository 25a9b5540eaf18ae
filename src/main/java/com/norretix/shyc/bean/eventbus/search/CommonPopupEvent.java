package com.norretix.shyc.bean.eventbus.search;

/**
 * Empty EventBus event received by CommonPopupWindow; receiving it is the whole message.
 */
public class CommonPopupEvent {
}
