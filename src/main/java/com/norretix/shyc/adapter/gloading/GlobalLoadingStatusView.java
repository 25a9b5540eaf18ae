/*
 * A white status panel with an icon above a text line, set up by setStatus for each Gloading
 * status code. The failure, empty-data and 5 and 6 codes make the whole panel clickable, and a
 * click runs the retry task given at construction. Success hides the panel.
 */
package com.norretix.shyc.adapter.gloading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.norretix.shyc.R;

public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener
{
  private final ImageView mImageView;
  private final TextView mTextView;
  private final Runnable mRetryTask;
  
  /**
   * The layout is inflated into this view itself (attach is true), so the image and text children
   * are found on this.
   */
  public GlobalLoadingStatusView(Context context, Runnable mRetryTask)
  {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
    mImageView = findViewById(R.id.image);
    mTextView = findViewById(R.id.text);
    this.mRetryTask = mRetryTask;
    setBackgroundColor(Color.WHITE);
  }
  
  public void setMsgViewVisibility(boolean visibility)
  {
    mTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }
  
  public void setStatus(int status)
  {
    // Any status not matched below keeps these defaults: visible, the black_back_left icon,
    // str_none text and no click handler.
    int visibility = View.VISIBLE;
    int iconRes = R.mipmap.black_back_left;
    int textRes = R.string.str_none;
    OnClickListener listener = null;
    switch (status)
    {
    default: 
      break;
    case Gloading.STATUS_LOAD_SUCCESS: 
      visibility = View.GONE;
      break;
    case Gloading.STATUS_LOAD_FAILED: 
      textRes = R.string.load_failed_net;
      iconRes = R.mipmap.net_error;
      listener = this;
      break;
    case Gloading.STATUS_EMPTY_DATA: 
      listener = this;
      textRes = R.string.empty;
      break;
    case 5: 
      listener = this;
      iconRes = R.mipmap.change_list_empty;
      break;
    case 6: 
      listener = this;
      iconRes = R.mipmap.empty;
    }
    mImageView.setImageResource(iconRes);
    // Passing null clears a listener left by an earlier status, so a reused view stops retrying
    // once it shows success or the default state.
    setOnClickListener(listener);
    mTextView.setText(textRes);
    setVisibility(visibility == View.GONE ? View.GONE : View.VISIBLE);
  }
  
  public void onClick(View v)
  {
    // With a null retry task, clicks do nothing.
    if (mRetryTask != null) {
      mRetryTask.run();
    }
  }
}
