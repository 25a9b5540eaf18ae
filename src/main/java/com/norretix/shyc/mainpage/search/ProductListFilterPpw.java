/*
 * Shows a full-width drop-down grid of product specifications under an anchor view and reports the
 * tapped cell's position to a listener, then closes. The grid always starts with a synthetic "all
 * specifications" cell, so positions are offset by one from the supplied list. The popup builds
 * its grid once, from the constructor.
 */
package com.norretix.shyc.mainpage.search;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.SearchStandardGridAdapter;
import com.norretix.shyc.base.BasePopupWindow;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.search.SearchProductStandardBean;

import java.util.ArrayList;
import java.util.List;

public class ProductListFilterPpw extends BasePopupWindow {

    OnFilterOptionalSelectedListener listener;
    List<SearchProductStandardBean> list;
    Context mContext;
    public ProductListFilterPpw(Context context, View contentView, View anchor, OnFilterOptionalSelectedListener listener, List<SearchProductStandardBean> list) {
        super(contentView, anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        this.list = list;
        this.mContext = context;
        // Runs after the fields are assigned because it reads list and mContext. The inherited
        // contentView is set by the super constructor before this point.
        initView();

    }


    @Override
    protected void initView() {
        // The popup is dismissed by touches outside it, with a background drawable set alongside.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable(MainApplication.getAppResources(), ""));

        final GridView gridView = contentView.findViewById(R.id.grid_view);
        List<SearchProductStandardBean> gridViewList = new ArrayList<>();

        // Position 0 is this added entry. A tap at position n with n greater than 0 refers to
        // list.get(n - 1); for example, position 2 is list index 1.
        SearchProductStandardBean bean = new SearchProductStandardBean();
        bean.setSpecifications("全部规格");
        gridViewList.add(bean);

        gridViewList.addAll(list);
        gridView.setAdapter(new SearchStandardGridAdapter(mContext, gridViewList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the grid position is passed on, so the listener must apply the same offset
                // against its own list.
                listener.onSelected(position);
                dismiss();
            }
        });


    }

    @Override
    public void show() {
        showAsDropDown(anchor, 0, 0);
    }


    public interface OnFilterOptionalSelectedListener {
        void onSelected(int position);
    }

}
