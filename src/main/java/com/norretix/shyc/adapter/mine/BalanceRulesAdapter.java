/*
 * Feeds a list view with balance rule entries. Each row shows an entry's parent text as its title
 * and its child lines, joined by newlines, as its content. Row views are reused through a holder
 * stored in the view's tag.
 */
package com.norretix.shyc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.BalanceRuleBean;

import java.util.List;

/**
 * 余额使用规则
 */

public class BalanceRulesAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every call; getCount calls size on it, so it must not be null.
     */
    private List<BalanceRuleBean> beanList;

    public BalanceRulesAdapter(Context context, List<BalanceRuleBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so layout parameters from the row's root element are not
            // applied. The holder goes into the tag so reused views skip the findViewById lookups.
            view = LayoutInflater.from(context).inflate(R.layout.item_balance_rules, null);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BalanceRuleBean balanceRuleBean = beanList.get(i);
        viewHolder.tv_title.setText(balanceRuleBean.getParent());

        String content = "";
        // Null children leave the content empty. For example, children "a", "b", "c" give
        // "a\nb\nc", with no trailing newline because the separator is skipped at the last index.
        if (balanceRuleBean.getChilds() != null) {
            for (int x = 0; x < balanceRuleBean.getChilds().size(); x++) {
                // String concatenation turns a null child into the text "null".
                content = content + balanceRuleBean.getChilds().get(x);
                if (x != balanceRuleBean.getChilds().size() - 1) {
                    content = content + "\n";
                }
            }
        }
        viewHolder.tv_content.setText(content);

        return view;
    }

    /**
     * Cached row views, kept in the row's tag between getView calls.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
    }
}
