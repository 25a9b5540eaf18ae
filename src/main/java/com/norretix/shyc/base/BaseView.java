/*
 * Callbacks a screen implements to show or hide a loading tip and report errors.
 */
package com.norretix.shyc.base;

public interface BaseView {
     void showLoading(String tip);

     void stopLoading();

     void showErrorTip(String msg);
}
