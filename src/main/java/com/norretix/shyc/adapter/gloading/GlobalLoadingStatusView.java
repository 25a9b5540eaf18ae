package com.norretix.shyc.adapter.gloading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.util.NetUtils;

public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener
{
  private final ImageView mImageView;
  private final TextView mTextView;
  private final Runnable mRetryTask;
  
  /**
   * Vertical layout, children centred horizontally, opaque white background (-1 is 0xFFFFFFFF).
   */
  public GlobalLoadingStatusView(Context context, Runnable mRetryTask)
  {
    super(context);
    setOrientation(1);
    setGravity(1);
    LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
    mImageView = ((ImageView)findViewById(R.id.image));
    mTextView = ((TextView)findViewById(R.id.text));
    this.mRetryTask = mRetryTask;
    setBackgroundColor(-1);
  }
  
  public void setMsgViewVisibility(boolean visibility)
  {
    // 0 is VISIBLE and 8 is GONE, so a hidden message takes no space.
    mTextView.setVisibility(visibility ? 0 : 8);
  }
  
  /**
   * Statuses 3 to 6 make the whole view clickable to run the retry task. Status 2 hides the view.
   * Any other status shows the default icon and text with no click handler.
   */
  public void setStatus(int status)
  {
    Boolean isNetworkConnected;
    int visibility = 0;
    int iconRes = R.mipmap.black_back_left;
    int textRes = R.string.str_none;
    OnClickListener listener = null;
    switch (status)
    {
    default: 
      break;
    case 2: 
      visibility = 8;
      break;
    case 3: 
      isNetworkConnected = NetUtils.getInstance().isNetworkConnected(getContext());
      if (isNetworkConnected != null) {
        isNetworkConnected.booleanValue(); }
      textRes = R.string.load_failed_net;
      iconRes = R.mipmap.net_error;
      listener = this;
      break;
    case 4: 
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
    // A null listener clears any handler left by an earlier status on a reused view.
    setOnClickListener(listener);
    mTextView.setText(textRes);
    setVisibility(visibility == 8 ? 8 : 0);
  }
  
  public void onClick(View v)
  {
    if (mRetryTask != null) {
      mRetryTask.run();
    }
  }
}
