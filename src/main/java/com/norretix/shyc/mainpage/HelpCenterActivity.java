/*
 * Shows a help menu as an expandable list of groups with child entries, loaded from the server and
 * fully expanded once it arrives. Tapping a child opens a web page for that entry. The tap
 * callback looks up the entry in the list kept from the last response, first by group position and
 * then by child position.
 */
package com.norretix.shyc.mainpage;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.interface_listener.HelpCenterItemClickListener;
import com.norretix.shyc.bean.mainpage.HelpCenterBean;
import com.norretix.shyc.mine.CommonWebViewActivity;

import java.util.List;

public class HelpCenterActivity extends BaseActivity{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.expandable_list_view)
    ExpandableListView expandableListView;
    HelpCenterELAdapter adapter;
    private List<HelpCenterBean> helpCenterBeanList;
    private String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        tvCenter.setText("帮助中心");
        adapter = new HelpCenterELAdapter(new HelpCenterItemClickListener() {
            @Override
            public void onChildItemSelected(int position, int pos) {
                title = helpCenterBeanList.get(position).getSublist().get(pos).getName();
                // The child's name becomes the page title, and its id is appended as the column_id
                // query value.
                CommonWebViewActivity.actionStart(HelpCenterActivity.this,title,"https://shop.example/eshop/help_center/getMenueContentById?column_id=" + helpCenterBeanList.get(position).getSublist().get(pos).getId());
            }
        },this);
        expandableListView.setAdapter(adapter);
        // The second argument is the key that update switches on to recognise this response.
        sendData(apiWrapper.getHelpList(), "Help_center/queryHelpMenueApp");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void update(Object o, String url) {
        switch (url) {
            case "Help_center/queryHelpMenueApp":
                // The response object is serialised back to JSON and re-parsed as a typed list.
                helpCenterBeanList = JSON.parseArray(JSON.toJSONString(o), HelpCenterBean.class);
                adapter.setHelpList(helpCenterBeanList);
                // Every group is expanded, so all entries show without a tap.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expandableListView.expandGroup(i);
                }
                break;
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
