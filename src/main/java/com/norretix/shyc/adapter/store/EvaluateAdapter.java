/*
 * Drives a list of ordered products to be rated. Each row shows the product image, the name with
 * its specification, the supplier, and two star bars scored in whole steps from 1 to 5. Scores
 * live in two adapter-level sparse arrays keyed by row position, not in the views, so a rebound
 * row restores its stars and label from them. Each user change is written to the matching array
 * and then reported, with the row position and score, to the listener given to the constructor.
 */
package com.norretix.shyc.adapter.store;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.norretix.shyc.R;
import com.norretix.shyc.base.base_adapter.BaseRecyAdapter;
import com.norretix.shyc.base.base_adapter.BaseViewHolder;
import com.norretix.shyc.base.interface_listener.EvaluateScoreChangeListener;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.util.CommonUtil;

/**
 * 功能描述：评价商品适配器
 */
public class EvaluateAdapter extends BaseRecyAdapter<EvaluateAdapter.ViewHolder,NewOrderBean.PageListBean.OrderDetailBean> {

    private EvaluateScoreChangeListener scoreChangeListener;
    /**
     * Scores from the first star bar by row position; a missing key means the row has not been
     * rated on it yet.
     */
    private final SparseArray<Float> qualityScores = new SparseArray<>();
    /**
     * Scores from the second star bar, keyed and filled the same way as qualityScores.
     */
    private final SparseArray<Float> weightScores = new SparseArray<>();


    public EvaluateAdapter(final Context context,EvaluateScoreChangeListener evaluateScoreChangeListener) {
        super(context);
        this.scoreChangeListener=evaluateScoreChangeListener;
    }

    @Override
    public void bindHolder(ViewHolder holder, int position) {
        holder.bindTo(position);
    }

    @Override
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.order_evaluate_item, parent, false));
    }

    /**
     * Maps a whole-star score to its text; 1.0 and any value that is not exactly 2, 3, 4 or 5,
     * such as 2.5 or 0, give the lowest label.
     */
    private static String ratingLabel(float rating) {
        if (rating == 5.0) return "非常好";
        if (rating == 4.0) return "好";
        if (rating == 3.0) return "一般";
        if (rating == 2.0) return "差";
        return "非常差";
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rating_bar_1)
        SimpleRatingBar ratingBar1;
        @BindView(R.id.tv_rating_num_1)
        TextView tvRatingNum1;
        @BindView(R.id.rating_bar_2)
        SimpleRatingBar ratingBar2;
        @BindView(R.id.tv_rating_num_2)
        TextView tvRatingNum2;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindTo(int position) {
            // The same position indexes the adapter's data and both score arrays, so scores follow
            // the item at that position.
            final NewOrderBean.PageListBean.OrderDetailBean detailBean = data.get(position);
            CommonUtil.loadFromWebWithRoundAndRes(img, detailBean.getPic_url(), 10, R.mipmap.default_with_round);
            tvProductName.setText(detailBean.getProduct_name() + "    " + detailBean.getSpecifications());
            tvStoreName.setText(detailBean.getProvider_name());

            // Old listeners are detached before the stored scores are applied, so a change
            // callback from setRating cannot reach a listener bound to an earlier position and
            // record a score for the wrong row.
            ratingBar1.setOnRatingBarChangeListener(null);
            ratingBar2.setOnRatingBarChangeListener(null);
            Float quality = qualityScores.get(position);
            Float weight = weightScores.get(position);
            // A row not scored yet shows no stars and no label.
            ratingBar1.setRating(quality != null ? quality : 0);
            tvRatingNum1.setText(quality != null ? ratingLabel(quality) : "");
            ratingBar2.setRating(weight != null ? weight : 0);
            tvRatingNum2.setText(weight != null ? ratingLabel(weight) : "");

            ratingBar1.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                    // Whole scores from 1 to 5 keep their label; any other value, such as 0 from
                    // clearing the bar or a fraction like 3.5, is raised to 1.0 and the bar reset
                    // to one star, so every stored score is a whole number from 1 to 5.
                    if (rating == 5.0) {
                        tvRatingNum1.setText("非常好");
                    } else if (rating == 4.0) {
                        tvRatingNum1.setText("好");
                    } else if (rating == 3.0) {
                        tvRatingNum1.setText("一般");
                    } else if (rating == 2.0) {
                        tvRatingNum1.setText("差");
                    } else if (rating == 1.0) {
                        tvRatingNum1.setText("非常差");
                    } else {
                        rating = 1.0f;
                        tvRatingNum1.setText("非常差");
                        ratingBar1.setRating(1.0f);
                    }
                    // The position captured at bind time is the key, so the stored score and the
                    // reported score refer to the same row.
                    qualityScores.put(position, rating);
                    scoreChangeListener.qualityScoreChange(position, rating);
                }
            });

            // Same rule as the first bar, applied to the second one, stored in weightScores and
            // reported through weightScoreChange.
            ratingBar2.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                    if (rating == 5.0) {
                        tvRatingNum2.setText("非常好");
                    } else if (rating == 4.0) {
                        tvRatingNum2.setText("好");
                    } else if (rating == 3.0) {
                        tvRatingNum2.setText("一般");
                    } else if (rating == 2.0) {
                        tvRatingNum2.setText("差");
                    } else if (rating == 1.0) {
                        tvRatingNum2.setText("非常差");
                    } else {
                        rating = 1.0f;
                        tvRatingNum2.setText("非常差");
                        ratingBar2.setRating(1.0f);
                    }
                    weightScores.put(position, rating);
                    scoreChangeListener.weightScoreChange(position, rating);
                }
            });
        }
    }
}
