/*
 * Each bind decides per cell whether to show the add cell or the photo, and the click listener
 * looks up the cell's position at tap time and passes it to the ItemClick set by the caller. The
 * list is read on every bind and count, so the caller's changes appear once it notifies the
 * adapter.
 */
package com.norretix.shyc.adapter.cart_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norretix.shyc.R;
import com.norretix.shyc.mine.FillInUserInfoActivity;
import com.norretix.shyc.util.CommonUtil;

import java.io.File;
import java.util.List;

/**
 * Photo grid cells for a list of local image paths. The placeholder entry
 * (FillInUserInfoActivity.addIcon) is drawn as an "add photo" cell. Any tap reports the cell's
 * position; the caller decides what it means.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyViewHolder> {
    private Context context;
    private List<String> photoList;
    /**
     * May stay null; taps are then ignored.
     */
    private ItemClick itemClick;

    /**
     * The list is kept as passed, not copied, and may be null (see getItemCount).
     */
    public PhotoAdapter(Context context, List<String> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String path = photoList.get(position);
        // Both views' visibility is set in each branch because a recycled holder keeps what its
        // previous position set.
        if (FillInUserInfoActivity.addIcon.equals(path)) {
            holder.ll_add.setVisibility(View.VISIBLE);
            holder.iv_photo.setVisibility(View.GONE);
        } else {
            holder.ll_add.setVisibility(View.GONE);
            holder.iv_photo.setVisibility(View.VISIBLE);
            // Paths are files on the device (the compressed camera or gallery image).
            CommonUtil.loadImgByRoundNew(context, holder.iv_photo, path == null ? null : new File(path), R.mipmap.default_150);
        }
        // A new listener replaces the old one on every bind, so a reused holder never reports its
        // earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at bind time, because inserts or removals
                // above this cell shift its position without a rebind; NO_POSITION (cell being
                // removed or not yet laid out) is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClick != null && pos != RecyclerView.NO_POSITION) {
                    itemClick.click(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid rather than failing.
        return photoList == null ? 0 : photoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        LinearLayout ll_add;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            ll_add = (LinearLayout) itemView.findViewById(R.id.ll_add);
        }
    }

    public interface ItemClick {
        void click(int position);
    }
}
