/*
 * Feeds an expandable list from a list of help sections. setHelpList swaps in the list. The count
 * and lookup methods index it by group and child position. getGroupView and getChildView inflate
 * rows, reusing convertView, and child rows keep their views in a ChildHolder. Each child row
 * carries its own click listener that passes its positions to the listener given at construction.
 * Until setHelpList is called the list is null and the group count is 0.
 */
package com.norretix.shyc.mainpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.interface_listener.HelpCenterItemClickListener;
import com.norretix.shyc.bean.mainpage.HelpCenterBean;

import java.util.List;

/**
 * Help centre sections: each group is a grey gap and its children are the section's topics. A tap
 * on a topic reports (group, child) to the listener. Group rows take their own taps, so a section
 * cannot be collapsed by accident.
 */
public class HelpCenterELAdapter extends BaseExpandableListAdapter {

    /**
     * May be null; child taps then do nothing.
     */
    private HelpCenterItemClickListener listener;
    private Context mContext;
    private List<HelpCenterBean> helpList;

    public HelpCenterELAdapter(HelpCenterItemClickListener listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself and redraws.
     */
    public void setHelpList(List<HelpCenterBean> helpList) {
        this.helpList = helpList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list yields no groups, so no children or rows are asked for before setHelpList.
        return helpList == null ? 0 : helpList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null sublist counts as 0 children. helpList is not null-checked here; it is only
        // reached for a group position, and the group count is 0 while the list is null.
        List<HelpCenterBean.SublistBean> sublist = helpList.get(groupPosition).getSublist();
        return sublist == null ? 0 : sublist.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return helpList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null check on the sublist, but a null sublist reports 0 children, so it has no valid
        // child position.
        return helpList.get(groupPosition).getSublist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids repeat across groups, since each group's first child
        // is 0. hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // New rows are inflated only when there is no recycled row. A recycled group row keeps the
        // clickable flag set at its inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_help_center_group, parent, false);
            // Consumes taps, so the list never collapses the section.
            convertView.setClickable(true);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_help_center_child, parent, false);
            holder = new ChildHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Looked up on every bind, not cached in the holder, so a recycled row shows its current
        // topic.
        HelpCenterBean.SublistBean child = helpList.get(groupPosition).getSublist().get(childPosition);
        holder.tv_name.setText(child.getName());
        // The grey gap of the next section already separates the last topic.
        holder.view_line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind. It captures the positions the row now shows, so a
        // recycled row never reports the ones it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildItemSelected(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the two views of a child row, so rebinding a recycled row skips findViewById.
     */
    class ChildHolder {
        TextView tv_name;
        View view_line;
    }
}
