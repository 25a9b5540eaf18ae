package com.norretix.shyc.adapter.cartnew;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of groups, each shown as a title row followed by its child
 * rows: group 0 title, its children, group 1 title, and so on. Subclasses say how many children a
 * group has and create and bind the two kinds of holder; positions are translated to (group) and
 * (group, child) for them. Every call walks the groups, which suits the short lists it serves.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ItemType {
        GROUP_TITLE, CHILD
    }

    private List<G> groups;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    /**
     * Replaces the groups and redraws every row.
     */
    public void update(List<G> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    protected G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    private int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + getChildCount(groups.get(i));
        }
        return count;
    }

    /**
     * Whether the row at this adapter position is a group title or a child row.
     */
    public ItemType getItemType(int position) {
        int[] gc = locate(position);
        return gc[1] < 0 ? ItemType.GROUP_TITLE : ItemType.CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.GROUP_TITLE.ordinal()) {
            return onCreateGroupViewHolder(parent);
        }
        return onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] gc = locate(position);
        if (gc[1] < 0) {
            onBindGroupViewHolder((GVH) holder, gc[0]);
        } else {
            onBindChildViewHolder((CVH) holder, gc[0], gc[1]);
        }
    }

    /**
     * {group, child} for an adapter position; child is -1 for a group title row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int size = 1 + getChildCount(groups.get(g));
            if (position < start + size) {
                return new int[]{g, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + ", item count " + start);
    }

    protected abstract int getChildCount(G group);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);
}
