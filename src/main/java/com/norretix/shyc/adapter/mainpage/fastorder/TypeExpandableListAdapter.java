/*
 * Shows a two-level list of categories and their sub-items, and highlights exactly one child row,
 * identified by the pair parentPosition and sonPosition. setCartList swaps in a new list and moves
 * the highlight back to the first child of the first group. setItemClicked moves the highlight to
 * another child. Both call notifyDataSetChanged, so every visible row is redrawn and only the
 * matching child keeps the red-on-white style. Group and child rows are recycled through
 * convertView, with their TextView cached in a holder stored as the view's tag.
 */
package com.norretix.shyc.adapter.mainpage.fastorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.ProductMainBean;

import java.util.List;

public class TypeExpandableListAdapter extends BaseExpandableListAdapter {
    Context context;
    List<ProductMainBean.ResultBean.SublistBeanXX.SublistBeanX> cartList;
    LayoutInflater inflate;
    /**
     * Coordinates of the highlighted child; starting at 0,0 means the first child of the first
     * group is highlighted until something else is chosen.
     */
    int parentPosition=0;
    int sonPosition=0;
    public TypeExpandableListAdapter(Context context) {
        this.context = context;
        inflate= LayoutInflater.from(context);
    }

    public void setCartList(List<ProductMainBean.ResultBean.SublistBeanXX.SublistBeanX> cartList) {
        this.cartList = cartList;
        // The highlight resets with each new list; if an old pair pointed past the new list's
        // size, no child would match and nothing would be highlighted.
        parentPosition=0;
        sonPosition=0;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the widget can be attached before setCartList is
        // called.
        return cartList==null?0:cartList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null sub-list counts as zero children, but the group entry itself must be non-null
        // here.
        return cartList.get(groupPosition).getSublist()==null?0:cartList.get(groupPosition).getSublist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Both branches return the same element, so a null group comes back as null.
        return cartList.get(groupPosition)==null?null:cartList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cartList.get(groupPosition).getSublist().get(childPosition)==null?null:cartList.get(groupPosition).getSublist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and a child id repeats across groups; hasStableIds returning
        // false tells the widget not to rely on them.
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
        GroupViewHolder holder = null;
        // The first inflation creates the holder and stores it in the tag; later calls with a
        // recycled view reuse it instead of repeating findViewById.
        if (convertView == null) {
            holder=new GroupViewHolder();
            convertView=inflate.inflate(R.layout.fast_order_list_parent, null);
            holder.tv=(TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);

        }else{
            holder=(GroupViewHolder) convertView.getTag();
        }
        ProductMainBean.ResultBean.SublistBeanXX.SublistBeanX group = cartList.get(groupPosition);
        // For a null group the recycled row keeps whatever text it showed before.
        if (group!=null){
            holder.tv.setText(group.getName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder=new ChildViewHolder();
            convertView=inflate.inflate(R.layout.fast_order_list_child, null);
            holder.tv=(TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);

        }else{
            holder=(ChildViewHolder) convertView.getTag();
        }
        ProductMainBean.ResultBean.SublistBeanXX.SublistBeanX.SublistBean bean = cartList.get(groupPosition).getSublist().get(childPosition);
        if (bean!=null){
            // Only the selected pair gets red text on white, and every other child gets dark text
            // on gray. Both branches set both colours so a recycled row never keeps a stale
            // highlight. For example, after setItemClicked(1, 2) only child 2 of group 1 is red.
            if (groupPosition==parentPosition&&childPosition==sonPosition){
                holder.tv.setTextColor(MainApplication.getAppResources().getColor(R.color.red_e62e34));
                holder.tv.setBackgroundColor(MainApplication.getAppResources().getColor(R.color.white));
            }else{
                holder.tv.setTextColor(MainApplication.getAppResources().getColor(R.color.black_333333));
                holder.tv.setBackgroundColor(MainApplication.getAppResources().getColor(R.color.gray_eeeeee));
            }
            holder.tv.setText(bean.getName());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    class GroupViewHolder{
        TextView tv;
    }
    class ChildViewHolder{
        TextView tv;
    }

    /**
     * Stores the new selection without a range check and redraws all rows so the old highlight is
     * cleared.
     */
    public void setItemClicked(int parent, int son) {
        this.parentPosition=parent;
        this.sonPosition=son;
        notifyDataSetChanged();
    }
}
