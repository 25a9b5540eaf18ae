/*
 * Supplies a list of fragments to a pager, with a title for each page and a custom tab view that
 * carries a count badge. The fragment, title and badge lists are indexed by the same position, but
 * getCount follows only the fragment list.
 */
package com.norretix.shyc.adapter.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;

import java.util.List;

public class PostFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> mList;
    List<String> mStringsList;

    private List<Integer>mBadgeCountList;


    public PostFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> stringList,List<Integer> badgeList) {
        super(fm);
        mList = list;
        mStringsList = stringList;
        mBadgeCountList = badgeList;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo lets titles repeat when there are more pages than titles: 3 titles and
        // position 4 give the title at index 1. An empty title list makes the modulo throw
        // ArithmeticException.
        return mStringsList.get(position % mStringsList.size());
    }

    public View getTabItemView(int position) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.tab_layout_item, null);
        TextView tv_title = (TextView) view.findViewById(R.id.textview);
        TextView tv_badge = (TextView) view.findViewById(R.id.tv_number);
        tv_title.setText(mStringsList.get(position));
        tv_badge.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        // A zero count hides the badge. Any other value leaves it visible with the text from
        // formatBadgeNumber, so position must be in range for both lists.
        if(mBadgeCountList.get(position) == 0){
            tv_badge.setVisibility(View.GONE);
        }else{
            tv_badge.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 计算右上角显示内容
     */
        public static String formatBadgeNumber(int num) {
        String badgeCount = null;
        // For example, 0 gives null, 42 gives "42", and 100 or more gives "99+".
        if (num <= 0) {
            badgeCount = null;
        } else if (num < 100) {
            badgeCount = Integer.toString(num);
        } else {
            badgeCount = "99+";
        }
        return badgeCount;
    }
}
