/*
 * Shows a sign-in strip with one cell per allowance entry, each cell sized so that seven fit
 * across the screen. onBindViewHolder writes the day's amount and label, then sets the cell, the
 * amount text and the square background to computed sizes. It chooses an opened or closed
 * background from the sign flag, using a larger image for the last entry. MyViewHolder gets its
 * views from ButterKnife through the generated binding class.
 */
package com.norretix.shyc.adapter.mine;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.bean.mine.SignInInfoBean;
import com.norretix.shyc.util.CommonUtil;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.MyViewHolder> {
    private Context mContext;
    private List<SignInInfoBean.Allowance> infoList;
    private Activity activity;
    private LayoutInflater inflater;

    public SignInAdapter(Context context, List<SignInInfoBean.Allowance> infos) {
        mContext = context;
        // The context must be an Activity, because the cast here throws at construction otherwise;
        // the activity is used to read the screen width.
        activity = (Activity) mContext;
        inflater=LayoutInflater.from(mContext);
        infoList = infos;
    }

    @Override
    public SignInAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sign_in_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignInAdapter.MyViewHolder holder, int position) {
        SignInInfoBean.Allowance info = infoList.get(position);
        // The amount is truncated to int and joined with "" so that setText gets a String; a bare
        // int would be read as a resource id.
        holder.tv_day.setText((int) info.getAllowance()+"");
        holder.tv_dayName.setText("第"+info.getType()+"天");

        // Worked example: a screen width of 1080 and dip2px(74) returning 222 give (1080 - 222) /
        // 7.0 = 122.57, which the cast truncates to 122 for each cell.
        int width = (int) ((CommonUtil.getScreenWidth(activity) - CommonUtil.dip2px(74)) / 7.0);

        LinearLayout.LayoutParams relOrderTypeParams= new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.rel_contain.setLayoutParams(relOrderTypeParams);

        // New params are built on each bind, so recycled rows never keep stale rules: the amount
        // sits centred at the bottom of the background, lifted by dip2px(7).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(7));
        holder.tv_day.setLayoutParams(layoutParams);

        // The background is square, with width and height both set to the cell width.
        LinearLayout.LayoutParams redBgParams= new LinearLayout.LayoutParams(width, width);
        holder.rel_redBg.setLayoutParams(redBgParams);

        // Only the final position, for example index 6 of seven entries, gets the big images;
        // every other row gets the small ones.
        if(position==infoList.size()-1){
            if(info.isSign()){
                holder.rel_redBg.setBackgroundResource(R.mipmap.icon_big_red_open);
            }else{
                holder.rel_redBg.setBackgroundResource(R.mipmap.icon_big_red_close);
            }
        }else{
            if(info.isSign()){
                holder.rel_redBg.setBackgroundResource(R.mipmap.icon_small_red_open);
            }else{
                holder.rel_redBg.setBackgroundResource(R.mipmap.icon_small_red_close);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data arrives.
        return infoList==null?0:infoList.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_dayName)
        TextView tv_dayName;
        @BindView(R.id.rel_redBg)
        RelativeLayout rel_redBg;
        @BindView(R.id.rel_contain)
        RelativeLayout rel_contain;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
