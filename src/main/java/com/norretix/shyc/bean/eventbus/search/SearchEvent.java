package com.norretix.shyc.bean.eventbus.search;

/**
 * EventBus event posted by CommonPopupWindow when the search pop-up closes (message "dismiss").
 */
public class SearchEvent {
    private String message;

    public SearchEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
