/*
 * Drops a grid of commodity areas below an anchor view and reports the chosen area's id.
 * showChannelList creates the window, narrows it and switches to three columns for the detail
 * screen, and drops the entry whose id is "-1". It binds the remaining entries to
 * ChannelChildGridAdapter with the default area id. A tap passes the id to the listener and then
 * closes the window. setOnDismissListener only reaches a window that showChannelList has already
 * created, so it must be called afterwards.
 */
package com.norretix.shyc.pop;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.channel.ChannelChildGridAdapter;
import com.norretix.shyc.new_version.model.CommodityAreaBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelChildPopView {

    private Activity activity;
    private BasePopWindow basePopWindow;


    public ChannelChildPopView(Activity activity) {
        this.activity = activity;
    }

    /**
     * isChannelDetail is a boxed Boolean, so null throws when it is unboxed in the if tests.
     */
    public void showChannelList(int resId, List<CommodityAreaBean> list,String default_area_id,Boolean isChannelDetail, ClickListener listener) {
        basePopWindow = new BasePopWindow(activity, null, R.layout.channel_child_list_pop, true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        basePopWindow.setBackgroundDrawable(dw);
        if(isChannelDetail){
            // The detail screen's popup is the screen width minus CommonUtil.dip2px(88) wide.
            // Otherwise it keeps the base class's MATCH_PARENT.
            int width=CommonUtil.getScreenWidth(activity)-CommonUtil.dip2px(88);
            basePopWindow.setWidth(width);
        }
        // On API 24 and above, the height is set to the space from the anchor's visible bottom
        // edge to the bottom of the display. Below that level, the MATCH_PARENT height from the
        // base class is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //座标
            Rect rect = new Rect();
            activity.findViewById(resId).getGlobalVisibleRect(rect);

            //获取屏幕的高
            int h = activity.findViewById(resId).getResources().getDisplayMetrics().heightPixels;
            // With a 1920 px display and an anchor whose bottom is at 400, the popup is 1520 px
            // tall.
            int down_h = h - rect.bottom;

            //设置弹窗的高
            basePopWindow.setHeight(down_h);

            //弹窗在7.0及以上的设置
            basePopWindow.showAsDropDown(activity.findViewById(resId), 0, 0);
        } else {
            basePopWindow.showAsDropDown(activity.findViewById(resId), 0, 0);
        }
        View contentView = basePopWindow.getmMenuView();
        GridView gridView = contentView.findViewById(R.id.grid_view);
        if(isChannelDetail){
            gridView.setNumColumns(3);
        }
        List<CommodityAreaBean> infoList=new ArrayList<>();
        for (CommodityAreaBean item : list) {
            // Calling equals on the literal keeps entries with a null id instead of throwing.
            if(!"-1".equals(item.getId())){
                infoList.add(item);
            }
        }
        // The adapter receives the same filtered list that the click handler indexes, so grid
        // positions line up with infoList.
        ChannelChildGridAdapter adapter = new ChannelChildGridAdapter(activity, infoList,default_area_id);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               if(listener!=null){
                   listener.click(infoList.get(i).getId());

               }
                // Runs whether or not a listener was given, so a tap always closes the grid.
                disMiss();
            }
        });
    }


    public void disMiss() {
        if (basePopWindow != null && basePopWindow.isShowing()) {
            basePopWindow.dismiss();
        }
    }
    public interface ClickListener {
        void click(String id);
    }
    /**
     * Does nothing if called before showChannelList, because no window exists yet.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (basePopWindow != null) {
            basePopWindow.setOnDismissListener(onDismissListener);
        }
    }
}
