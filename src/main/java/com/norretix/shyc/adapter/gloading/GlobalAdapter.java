/*
 * Builds the status view for each Gloading state. It reuses an existing GlobalLoadingStatusView
 * when one is offered, and lets the holder's data string hide the message text.
 */
package com.norretix.shyc.adapter.gloading;

import android.view.View;

import com.billy.android.loading.Gloading;

public class GlobalAdapter implements Gloading.Adapter
{
  /**
   * When the holder's data is exactly this string, the message line is hidden; any other data,
   * including null, shows it.
   */
  private String HIDE_LOADING_STATUS_MSG = "hide_loading_status_msg";
  
  public View getView(Gloading.Holder holder, View convertView, int status)
  {
    GlobalLoadingStatusView statusView = null;
    if ((convertView != null) && ((convertView instanceof GlobalLoadingStatusView))) {
      statusView = (GlobalLoadingStatusView)convertView;
    }
    // A reused view keeps the retry task it was built with; only a newly built view takes the
    // holder's current one.
    if (statusView == null) {
      statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
    }
    statusView.setStatus(status);
    Object data = holder.getData();
    statusView.setMsgViewVisibility(!HIDE_LOADING_STATUS_MSG.equals(data));
    return statusView;
  }
}
