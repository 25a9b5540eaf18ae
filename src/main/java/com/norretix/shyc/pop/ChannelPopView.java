/*
 * Drops a grid of channels below an anchor view in a window that a release outside pop_layout can
 * close. The caller supplies the item-click listener and the grid positions index the given list.
 * Choosing a channel does not close the window here, so the caller must call disMiss.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.channel.ChannelGridAdapter;
import com.norretix.shyc.bean.mainpage.ChannelBean;

import java.util.List;

public class ChannelPopView {
    private Activity activity;
    private BasePopWindow basePopWindow;

    public ChannelPopView(Activity activity) {
        this.activity = activity;
    }

    /***
     * 频道列表弹窗
     *
     * @param resId
     */
    public void showChannelList(int resId, List<ChannelBean> list, AdapterView.OnItemClickListener onItemClickListener) {
        // true lets a release above or below pop_layout close the list.
        basePopWindow = new BasePopWindow(activity, null, R.layout.channel_list_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        basePopWindow.setBackgroundDrawable(dw);
        // On API 24 and above, the height is the distance from the anchor's visible bottom to the
        // display bottom; for example, 1920 minus 400 gives 1520. Older levels keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //座标
            Rect rect = new Rect();
            activity.findViewById(resId).getGlobalVisibleRect(rect);

            //获取屏幕的高
            int h = activity.findViewById(resId).getResources().getDisplayMetrics().heightPixels;
            int down_h = h - rect.bottom;

            //设置弹窗的高
            basePopWindow.setHeight(down_h);

            //弹窗在7.0及以上的设置
            basePopWindow.showAsDropDown(activity.findViewById(resId), 0, 0);
        }else{
            basePopWindow.showAsDropDown(activity.findViewById(resId), 0, 0);
        }
        View view = basePopWindow.getmMenuView();

        GridView gridView = view.findViewById(R.id.grid_view);
        ChannelGridAdapter adapter = new ChannelGridAdapter(activity, list);
        gridView.setAdapter(adapter);
       // The listener is attached as given, so any closing on selection is up to the caller.
       gridView.setOnItemClickListener(onItemClickListener);
    }


    /***
     * 取消提示
     */
    public void disMiss() {
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();

        }
    }
}
