/*
 * Product search screen. Each keystroke requests keyword suggestions; a non-empty answer swaps the
 * hot-search and history area for a suggestion list. Enter, the search button, hot chips and
 * history chips open a result screen chosen by a stored preference. Typed searches are recorded in
 * a local history database and drawn as chips. Server answers arrive through update, matched by
 * the same path strings passed to sendDataNew. The history area has an edit mode, toggled by
 * search_clear and liner_delete, in which each chip shows a delete icon and a tap removes that
 * entry instead of searching. History is first drawn only after the hot-search answer has arrived.
 */
package com.norretix.shyc.mainpage.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.search.SearchKeyWordAdapter;
import com.norretix.shyc.adapter.mainpage.search.SpecificationAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.eventbus.search.SearchEvent;
import com.norretix.shyc.bean.mainpage.search.KeyWrodBean;
import com.norretix.shyc.bean.mainpage.search.ProductNameDB;
import com.norretix.shyc.bean.mainpage.search.SearchHotBean;
import com.norretix.shyc.bean.mainpage.search.SpecificationBean;
import com.norretix.shyc.db.DBManager;
import com.norretix.shyc.layout.DriverItemDecoration;
import com.norretix.shyc.layout.FlowLayout;
import com.norretix.shyc.new_version.activity.SearchCommodityActivity;
import com.norretix.shyc.new_version.activity.SearchCommodityActivityNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.flowTwolayout)
    FlowLayout mflowTwolayout;

    @BindView(R.id.tv_toolbar_title)
    EditText tv_toolbar_title;
    @BindView(R.id.search_linLayout)
    LinearLayout search_linLayout;
    @BindView(R.id.search_scrolview)
    ScrollView mScrollView;
    @BindView(R.id.search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_cannel)
    TextView search_cannel;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.search_clear)
    TextView search_clear;
    @BindView(R.id.liner_delete)
    LinearLayout liner_delete;

    //搜索关键字更新ui
    private List<SearchHotBean> mSearchHotBean;
    /**
     * Replaced on every suggestion answer. Item taps index into it by adapter position, so it must
     * stay the list the current adapter was built from.
     */
    private List<KeyWrodBean> mWrodBeanList;

    private List<SpecificationBean> mSpecificationBeanList;
    private LayoutInflater mInflater, mTwoflater;
    private SearchKeyWordAdapter mSearchKeyWordAdapter;
    private SpecificationAdapter mSpecificationAdapter;
    /**
     * Mirrors the history chips currently inside mflowTwolayout. The edit-mode loops show or hide
     * each chip's iv_delete through it, so it is cleared and removed from together with the
     * layout.
     */
    private List<View> mViewList = new ArrayList<>();
    private boolean isFlag = false;
    private boolean isHotSearch = false;

    @Override
    protected void onResume() {
        super.onResume();
        // mTwoflater is only set once the hot-search answer has been handled, and
        // setDrawHistroyView inflates chips with it. Until then the redraw is skipped. After that,
        // each return to this screen redraws history so newly searched terms appear, and leaves
        // edit mode.
        if (mTwoflater != null) {
            queryHistroyDB();
            liner_delete.setVisibility(View.GONE);
            search_clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        //文本监听
        tv_toolbar_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The clear icon is visible only while the box holds text. Each change asks for keyword
            // suggestions; an empty answer (as for an empty box) shows the hot/history area again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
                // The tag must match the case label in update exactly, including its capital P, or
                // the answer is ignored. Programmatic setText calls also land here and send a
                // request.
                sendDataNew(apiWrapper.querySearchKeyWrod(s.toString()), "Product_varieties/queryProductNameByKeyWord", false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //键盘点击事件
        tv_toolbar_title.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP runs one search per Enter press rather than one for
                // the down event and another for the up event. Returning true consumes the key;
                // other keys return false and reach the EditText normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String toString = tv_toolbar_title.getText().toString();

                    if (TextUtils.isEmpty(toString)) {
                        ToastUtil.showShort("请输入搜索内容");
                        return true;
                    }
                    // The history entry is written before navigating. A name already stored is not
                    // added again.
                    insertHistroyDB(toString);

                    // A stored "type_address" of exactly "nanjin" opens
                    // SearchCommodityActivityNew; any other value opens SearchCommodityActivity.
                    // The same choice is repeated for every search entry point on this screen.
                    if (ShareUtil.getPreferStr("type_address").equals("nanjin"))
                        SearchCommodityActivityNew.jumpSearchCommodityNew(SearchActivity.this, toString);
                    else
                        SearchCommodityActivity.jumpSearchCommodity(SearchActivity.this, toString);
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DriverItemDecoration(MainApplication.getAppContext(), LinearLayoutManager.VERTICAL));
        // A suggestion tap goes to SearchResultSortActivity with both name and specification,
        // unlike typed searches. Only the product name is recorded in history.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //插入数据库
                insertHistroyDB(mWrodBeanList.get(position));
                Intent intent = new Intent(SearchActivity.this, SearchResultSortActivity.class);
                intent.putExtra("product_name", mWrodBeanList.get(position).getProduct_name());
                intent.putExtra("product_standard", mWrodBeanList.get(position).getSpecifications());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        //网络请求热搜
        sendDataNew(apiWrapper.queryPopularSearches(), "product_varieties/getPopularSearches", true);
        // Outside edit mode, where search_clear is visible, touching the history area hides any
        // delete icon left showing by a long press. Returning false lets the ScrollView still
        // scroll on the same touch.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (search_clear.getVisibility() == View.VISIBLE) {
                    for (View view : mViewList) {
                        ImageView iv_delete = view.findViewById(R.id.iv_delete);
                        iv_delete.setVisibility(View.GONE);
                    }

                }
                return false;
            }
        });
    }

    /**
     * Invoked through the generated binding for each of the six listed ids.
     */
    @OnClick({R.id.search_back, R.id.search_clear, R.id.search_cannel, R.id.iv_clear, R.id.tv_deleteAll, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                tv_toolbar_title.setText("");
                break;
            case R.id.search_cannel:
                // The search button follows the same path as Enter: reject empty text with a
                // toast, record history, then open the result screen.
                String toString = tv_toolbar_title.getText().toString();
                if (TextUtils.isEmpty(toString)) {
                    ToastUtil.showShort("请输入搜索内容");
                    return;
                }
                insertHistroyDB(toString);
                if (ShareUtil.getPreferStr("type_address").equals("nanjin"))
                    SearchCommodityActivityNew.jumpSearchCommodityNew(SearchActivity.this, toString);
                else
                    SearchCommodityActivity.jumpSearchCommodity(SearchActivity.this, toString);
                break;
            case R.id.search_back:
                SearchActivity.this.finish();
                break;
            // Enters edit mode. The delete bar appears, search_clear hides, and every chip shows
            // its delete icon, which turns chip taps into deletions.
            case R.id.search_clear:
                liner_delete.setVisibility(View.VISIBLE);
                search_clear.setVisibility(View.GONE);
                for (View view1 : mViewList) {
                    ImageView iv_delete = view1.findViewById(R.id.iv_delete);
                    iv_delete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_deleteAll:
                // The list is queried again after deleting. When it is empty, the redraw removes
                // all chips and hides the history area. Both controls are then hidden, so edit
                // mode cannot be reopened with nothing to delete.
                deleteHistroyDB();
                DBManager dbManager = DBManager.getInstance(MainApplication.getAppContext());
                if (dbManager.queryUserList().size() == 0) {
                    setDrawHistroyView(dbManager.queryUserList());
                }
                liner_delete.setVisibility(View.GONE);
                search_clear.setVisibility(View.GONE);
                break;
            // Leaves edit mode by hiding every delete icon and restoring search_clear.
            case R.id.tv_complete://完成
                for (View view1 : mViewList) {
                    ImageView iv_delete = view1.findViewById(R.id.iv_delete);
                    iv_delete.setVisibility(View.GONE);
                }
                liner_delete.setVisibility(View.GONE);
                search_clear.setVisibility(View.VISIBLE);
                break;

        }


    }


    /**
     * Appends one chip per hot term to mFlowLayout without clearing it first, so a second answer
     * would add duplicates. Tapping a chip fills the box, puts the cursor at the end and opens
     * results without writing history. The setText call also fires the TextWatcher, which sends a
     * suggestion request.
     */
    private void initHotViews(List<SearchHotBean> results) {

        mInflater = LayoutInflater.from(this);
        for (final SearchHotBean searchHot : results) {
            TextView view = (TextView) mInflater.inflate(R.layout.single_textview_layout, mFlowLayout, false);
            view.setText(searchHot.getName());
            mFlowLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_toolbar_title.setText(searchHot.getName());
                    tv_toolbar_title.setSelection(searchHot.getName().length());
                    if (ShareUtil.getPreferStr("type_address").equals("nanjin"))
                        SearchCommodityActivityNew.jumpSearchCommodityNew(SearchActivity.this, searchHot.getName());
                    else
                        SearchCommodityActivity.jumpSearchCommodity(SearchActivity.this, searchHot.getName());
                }
            });
        }
        // Setting mTwoflater here is what enables the history redraw in onResume.
        mTwoflater = LayoutInflater.from(this);
        queryHistroyDB();

    }


    //绘制历史记录
    private void setDrawHistroyView(List<ProductNameDB> productNameDBList) {
        // Clearing both the layout and mViewList before refilling keeps repeated calls from
        // stacking chips and keeps the two in step.
        mflowTwolayout.removeAllViews();
        mViewList.clear();
        // An empty history hides the area and both edit controls. A non-empty one is shown out of
        // edit mode, with only search_clear visible.
        if (productNameDBList.size() == 0) {
            mflowTwolayout.setVisibility(View.GONE);
            liner_delete.setVisibility(View.GONE);
            search_clear.setVisibility(View.GONE);
        } else {
            mflowTwolayout.setVisibility(View.VISIBLE);
            liner_delete.setVisibility(View.GONE);
            search_clear.setVisibility(View.VISIBLE);
        }
        for (final ProductNameDB productNameDB : productNameDBList) {
            final LinearLayout view = (LinearLayout) mTwoflater.inflate(R.layout.item_flow_history_words, mflowTwolayout, false);
            final LinearLayout liner_parent = view.findViewById(R.id.liner_parent);
            final TextView tv = view.findViewById(R.id.tv_words);
            final ImageView iv_delete = view.findViewById(R.id.iv_delete);
            tv.setText(productNameDB.getName());
            mflowTwolayout.addView(view);
            mViewList.add(view);
            // Posted so it runs after layout, when the text and icon widths are measured. The
            // container is fixed at text + icon + 20dp wide and 25dp high, so it keeps room for
            // the icon after the icon is hidden. For example, with a 60px text, a 30px icon and
            // dip2px(20) giving 40, the width is 130px.
            tv.post(new Runnable() {
                @Override
                public void run() {
                    int width = tv.getWidth();
                    int width1 = iv_delete.getWidth();
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width + width1 + CommonUtil.dip2px(20), CommonUtil.dip2px(25));
                    liner_parent.setGravity(Gravity.CENTER);
                    liner_parent.setLayoutParams(layoutParams1);
                    iv_delete.setVisibility(View.GONE);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip's own delete-icon visibility chooses the action. When hidden, the
                    // tap searches for the name; when shown, it deletes that entry from the
                    // database and removes the chip from both the layout and mViewList.
                    if (iv_delete.getVisibility() == View.GONE) {
                        tv_toolbar_title.setText(productNameDB.getName());
                        tv_toolbar_title.setSelection(productNameDB.getName().length());
                        if (ShareUtil.getPreferStr("type_address").equals("nanjin"))
                            SearchCommodityActivityNew.jumpSearchCommodityNew(SearchActivity.this, productNameDB.getName());
                        else
                            SearchCommodityActivity.jumpSearchCommodity(SearchActivity.this, productNameDB.getName());
                    } else {
                        deleteSelectHistory(productNameDB);
                        mflowTwolayout.removeView(view);
                        mViewList.remove(view);
                    }
                }
            });
            // Only works outside edit mode and with history present, when search_clear is visible.
            // It hides every other icon and shows this chip's, so a following tap deletes just
            // this entry. Returning true keeps the long press from also firing the click.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (search_clear.getVisibility() == View.GONE) return false;
                    for (View view1 : mViewList) {
                        ImageView iv_delete = view1.findViewById(R.id.iv_delete);
                        iv_delete.setVisibility(View.GONE);
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                    return true;
                }

            });
        }

    }

    /**
     * The payload is serialized back to JSON with fastjson and parsed as a list of the bean type
     * for the tag. Tags not listed are ignored here.
     */
    @Override
    protected void update(Object data, String tag) {
        super.update(data, tag);
        switch (tag) {
            case "Product_varieties/queryProductNameByKeyWord"://查询规格
                mWrodBeanList = JSON.parseArray(JSON.toJSONString(data), KeyWrodBean.class);
                // A new adapter is built for each non-empty answer. An empty or null list brings
                // the hot and history area back, which is how clearing the box restores it.
                if (CommonUtil.isNotEmpty(mWrodBeanList)) {
                    mScrollView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSearchKeyWordAdapter = new SearchKeyWordAdapter(mWrodBeanList);
                    mRecyclerView.setAdapter(mSearchKeyWordAdapter);
                } else {
                    mScrollView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                break;
            case "product_varieties/getPopularSearches"://热搜
                mSearchHotBean = JSON.parseArray(JSON.toJSONString(data), SearchHotBean.class);
                // A null parse result leaves the hot chips and the history area unbuilt, so
                // mTwoflater stays unset.
                if (mSearchHotBean != null)
                    initHotViews(mSearchHotBean);
                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    //查询历史纪录数据库
    private void queryHistroyDB() {

        DBManager dbManager = DBManager.getInstance(MainApplication.getAppContext());
        List<ProductNameDB> productNameDBList = dbManager.queryUserList();
        // A null query result leaves the chips already on screen unchanged.
        if (productNameDBList != null)
            setDrawHistroyView(productNameDBList);

    }

    //插入数据库
    private void insertHistroyDB(KeyWrodBean wrodBean) {
        // Finds duplicates with a linear scan comparing names. The product name is also used as
        // the id and variety id of the stored row.
        DBManager dbManager = DBManager.getInstance(MainApplication.getAppContext());
        List<ProductNameDB> productNameDBList = dbManager.queryUserList();
        for (ProductNameDB productNameDB : productNameDBList) {
            if (productNameDB.getName().equals(wrodBean.getProduct_name())) return;
        }
        ProductNameDB productNameDB = new ProductNameDB();
        productNameDB.setName(wrodBean.getProduct_name());
        productNameDB.setId(wrodBean.getProduct_name());
        productNameDB.setVariety_id(wrodBean.getProduct_name());
        dbManager.insertUser(productNameDB);
    }

    //插入数据库
    private void insertHistroyDB(String name) {
        // Same rule as the overload above: an exact name match skips the insert, and the name
        // fills all three stored fields.
        DBManager dbManager = DBManager.getInstance(MainApplication.getAppContext());
        List<ProductNameDB> productNameDBList = dbManager.queryUserList();
        for (ProductNameDB productNameDB : productNameDBList) {
            if (productNameDB.getName().equals(name)) return;
        }
        ProductNameDB productNameDB = new ProductNameDB();
        productNameDB.setName(name);
        productNameDB.setId(name);
        productNameDB.setVariety_id(name);
        dbManager.insertUser(productNameDB);
    }

    //删除所有数据
    private void deleteHistroyDB() {
        // Deletes the rows one at a time from a fresh query; an empty table does nothing.
        DBManager dbManager = DBManager.getInstance(MainApplication.getAppContext());
        List<ProductNameDB> productNameDBList = dbManager.queryUserList();
        for (ProductNameDB productNameDB : productNameDBList) {
            dbManager.deleteUser(productNameDB);
        }
    }

    //删除选中的数据库
    public void deleteSelectHistory(ProductNameDB productNameDB) {
        DBManager dbManager = DBManager.getInstance(MainApplication.getAppContext());
        dbManager.deleteUser(productNameDB);
    }

    public interface SearchDissmissLoding {
        void setOnLodingDissmiss();
    }

    private SearchDissmissLoding mSearchDissmissLoding;

    public void setSearcDissmissLisstener(SearchDissmissLoding lisstener) {
        mSearchDissmissLoding = lisstener;
    }

    /**
     * Delivered on the main thread. Any non-null event makes the hot and history area visible
     * without hiding the suggestion list. It can arrive only between the register call in initView
     * and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent searchEvent) {
        if (searchEvent != null) mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
