/*
 * Shows a flat list of order rows in a RecyclerView, where each row's type field picks one of four
 * layouts: 1 an order number and status heading, 2 a store name, 3 a product line with estimated
 * and actual weight and price, and 4 a footer with item count, payment and action buttons. setMsgs
 * stores the list and redraws. getItemViewType reads each row's type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it according to the holder's class. Status
 * codes, held as strings from "0" to "8" plus "-1", decide the labels, which parts are visible and
 * what the footer's main button does. Taps either start another screen with the order's id and
 * status as extras or call back through OrderConfirmListener, and the evaluate action depends on
 * each order's type-1 row coming before its product and footer rows.
 */
package com.norretix.shyc.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretix.shyc.R;
import com.norretix.shyc.base.interface_listener.OrderConfirmListener;
import com.norretix.shyc.bean.order.order_new.NewOrderBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.cart.EvaluateActivity;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取订单的显示适配器，复杂适配器
 */

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout keys returned by getItemViewType; they equal the row type values 1 to 4 read from
     * each bean, so the mapping is one to one.
     */
    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    private final int TYPE3 = 3;
    private final int TYPE4 = 4;
    /**
     * Context used to inflate layouts and to start every screen that a click opens.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Rows in display order; null until setMsgs is called, which getItemCount treats as an empty
     * list. The evaluate path in onBindViewHolder scans this order backwards to find the type-1
     * row where an order begins.
     */
    private List<NewOrderBean.PageListBean.OrderDetailBean> msgs;
    /**
     * Receives the actions handled outside the adapter: confirming receipt, cancelling, and buying
     * again, which also goes through cancelOrder.
     */
    private OrderConfirmListener orderConfirmListener;
    /**
     * The inflater is built once from the same context and reused by onCreateViewHolder for all
     * four layouts.
     */
    public OrderAdapter(Context context, OrderConfirmListener orderConfirmListener) {
        mContext = context;
        this.orderConfirmListener = orderConfirmListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps a reference to the given list rather than a copy, then asks the RecyclerView to rebind
     * every row. Passing null empties the view, because getItemCount then returns 0.
     */
    public void setMsgs(List<NewOrderBean.PageListBean.OrderDetailBean> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the key from getItemViewType. The parent is passed for layout
     * parameters but the view is not attached, so RecyclerView can add it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE1) {
            return new ViewHolder1(inflater.inflate(R.layout.order_item_1, parent, false));
        } else if (viewType == TYPE2) {
            return new ViewHolder2(inflater.inflate(R.layout.order_item_2, parent, false));
        } else if (viewType == TYPE3) {
            return new ViewHolder3(inflater.inflate(R.layout.order_item_3, parent, false));
        } else if (viewType == TYPE4) {
            return new ViewHolder4(inflater.inflate(R.layout.order_item_4, parent, false));
        }
        // Any key outside 1 to 4 gets the heading layout; getItemViewType only returns TYPE1 to
        // TYPE4, so this line only completes the method.
        return new ViewHolder1(inflater.inflate(R.layout.order_item_1, parent, false));
    }

    /**
     * Maps the bean's type field to a layout key. A type other than 1 to 4 falls back to TYPE1, so
     * an unknown row is drawn as a heading with its order number and status.
     */
    @Override
    public int getItemViewType(int position) {
        if (msgs.get(position).getType() == 1) {
            return TYPE1;
        } else if (msgs.get(position).getType() == 2) {
            return TYPE2;
        } else if (msgs.get(position).getType() == 3) {
            return TYPE3;
        } else if (msgs.get(position).getType() == 4) {
            return TYPE4;
        }
        return TYPE1;
    }

    /**
     * Fills a recycled holder from the row at position. The branch is chosen by the holder's
     * class, which matches the row's type because both come from getItemViewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read once for the whole bind; the button listeners further down keep this same bean.
        NewOrderBean.PageListBean.OrderDetailBean bean = msgs.get(position);
        if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).tvOrderNo.setText(bean.getOrder_no());
            // Status strings map to heading labels: "1" shows awaiting payment, "5" transaction
            // complete, and "2", "3", "6" and "7" all show awaiting shipment. A null status throws
            // here, because a switch on a String calls its hashCode.
            switch (bean.getStatus()) {
                case "0":
                    ((ViewHolder1) holder).stause.setText("待提交订单");
                    break;
                case "1":
                    ((ViewHolder1) holder).stause.setText("待付款");
                    break;
                case "2":
                    ((ViewHolder1) holder).stause.setText("待发货");
                    break;
                case "3":
                    ((ViewHolder1) holder).stause.setText("待发货");
                    break;
                case "4":
                    ((ViewHolder1) holder).stause.setText("待收货");
                    break;
                case "5":
                    ((ViewHolder1) holder).stause.setText("交易成功");
                    break;
                case "6":
                    ((ViewHolder1) holder).stause.setText("待发货");
                    break;
                case "7":
                    ((ViewHolder1) holder).stause.setText("待发货");
                    break;
                case "8":
                    ((ViewHolder1) holder).stause.setText("已退款");
                    break;
                case "-1":
                    ((ViewHolder1) holder).stause.setText("已取消");
                    break;
                // An unrecognised status clears the label, so a recycled holder does not keep the
                // text from a previous row.
                default:
                    ((ViewHolder1) holder).stause.setText("");
                    break;
            }
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).storeName.setText(bean.getProvider_name());
        } else if (holder instanceof ViewHolder3) {
            ViewHolder3 holder3 = ((ViewHolder3) holder);
            CommonUtil.loadFromWeb(holder3.productImg, bean.getPic_url());
            // Product name and specifications are joined with four spaces on one line.
            holder3.name.setText(bean.getProduct_name() + "    " + bean.getSpecifications());
            // Unit price with its unit; for example price 12.5 and unit kg give "¥12.5/kg". The
            // estimated and actual weights below reuse the same price unit.
            holder3.price.setText("¥" + bean.getPrice() + "/" + bean.getPrice_unit());
            // The estimated figures are filled for every status, but llExpectedDes is hidden for
            // status "5" further down.
            holder3.expectWeight.setText("预估重量: " + bean.getEstimate_weight() + bean.getPrice_unit());
            holder3.expectPrice.setText("预估金额: ¥" + bean.getEstimate_price());
            // Quantity uses the item's own unit, which can differ from the price unit; count 2 and
            // unit box give "x 2box".
            holder3.count.setText("x " + bean.getCount() + bean.getUnit());
            // Actual weight and price are shown only for status "4" or "5". In other statuses the
            // block is made INVISIBLE, which keeps its space, so the row keeps the same height.
            if (bean.getStatus().equals("4") || bean.getStatus().equals("5")) {
                holder3.llActualDes.setVisibility(View.VISIBLE);
                holder3.actualWeight.setText("实际重量: " + bean.getReal_weight() + bean.getPrice_unit());
                holder3.actualPrice.setText("¥" + bean.getReal_price());
            } else {
                holder3.llActualDes.setVisibility(View.INVISIBLE);
            }
            // Status "5" hides the estimates and bolds the actual figures. The else branch undoes
            // both changes, which is needed because a holder that drew a status "5" row can be
            // reused for another status.
            if (bean.getStatus().equals("5")) {
                holder3.llExpectedDes.setVisibility(View.INVISIBLE);
                holder3.actualWeight.getPaint().setFakeBoldText(true);//字体加粗
                holder3.actualPrice.getPaint().setFakeBoldText(true);
            } else {
                holder3.llExpectedDes.setVisibility(View.VISIBLE);
                holder3.actualWeight.getPaint().setFakeBoldText(false);
                holder3.actualPrice.getPaint().setFakeBoldText(false);
            }

        } else if (holder instanceof ViewHolder4) {
            // Every optional control is reset before the status switch. A recycled holder may
            // still show the cancel, buy-again or refund views from an earlier row, and each case
            // below only turns on what it needs.
            ViewHolder4 holder4 = (ViewHolder4) holder;
            holder4.selectorBtn.setVisibility(View.VISIBLE);
            holder4.btnCancel.setVisibility(View.GONE);
            holder4.btnBuyAgain.setVisibility(View.GONE);
            holder4.tvRefund.setVisibility(View.GONE);
            
            // Shows the order's total item count; total_count 3 gives "共3件商品" (3 items in total).
            holder4.count.setText("共" +bean.getTotal_count() + "件商品");
            // The payment amount is shown exactly as the bean gives it, with no currency sign
            // added here.
            holder4.price.setText(bean.getReal_payment());
            // Chooses the main button's label and the extra controls by status. The click handler
            // below switches on the same status strings, so a label changed here has to stay in
            // step with the action there.
            switch (bean.getStatus()) {
                case "0":
                    holder4.selectorBtn.setText("提交订单");
                    break;
                // Awaiting payment: the main button leads to payment, and this is the only status
                // that shows the cancel button.
                case "1":
                    holder4.selectorBtn.setText("去支付");
                    holder4.selectorBtn.setVisibility(View.VISIBLE);
                    holder4.btnCancel.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder4.selectorBtn.setText("查看详情");
                    break;
                case "3":
                    holder4.selectorBtn.setText("查看详情");
                    break;
                case "4":
                    holder4.selectorBtn.setText("确认收货");
                    // When the refund amount is blank, the refund line stays hidden.
                    if(StrUtil.isNotBlank(bean.getRefund_amount())){
                        holder4.tvRefund.setVisibility(View.VISIBLE);
                        holder4.tvRefund.setText("预计退款 ¥"+bean.getRefund_amount());
                    }
                    break;
                // Completed order: the button reads evaluate when is_comment is "0" and view
                // details otherwise. Buy-again is shown, and a non-blank refund amount adds the
                // refund line as in status "4".
                case "5":
                    if("0".equals(bean.getIs_comment())){
                        holder4.selectorBtn.setText("评价");
                    }else {
                        holder4.selectorBtn.setText("查看详情");
                    }
                    holder4.btnBuyAgain.setVisibility(View.VISIBLE);
                    if(StrUtil.isNotBlank(bean.getRefund_amount())){
                        holder4.tvRefund.setVisibility(View.VISIBLE);
                        holder4.tvRefund.setText("预计退款 ¥"+bean.getRefund_amount());
                    }
                    break;
                case "6":
                    holder4.selectorBtn.setText("查看详情");
                    break;
                case "7":
                    holder4.selectorBtn.setText("查看详情");
                    break;
                case "8":
                    holder4.selectorBtn.setText("查看详情");
                    break;
                // A cancelled order offers buy-again next to view details.
                case "-1":
                    holder4.selectorBtn.setText("查看详情");
                    holder4.btnBuyAgain.setVisibility(View.VISIBLE);
                    break;
                // An unknown status gets the view-details label, but the click handler has no case
                // for it, so tapping does nothing.
                default:
                    holder4.selectorBtn.setText("查看详情");
                    break;

            }
            // Listeners are set again on every bind and capture this row's bean, replacing those
            // left from whichever row the holder showed before.
            holder4.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancellation itself is left to the listener, which gets both the order
                    // id and the order number.
                    orderConfirmListener.cancelOrder(bean.getOrder_id(),bean.getOrder_no());
                }
            });

            holder4.btnBuyAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy again also calls cancelOrder, with the literal "buy_again" in the
                    // order-number slot; that second argument is the only thing that sets it apart
                    // from a cancel call.
                    orderConfirmListener.cancelOrder(bean.getOrder_id(),"buy_again");
                }
            });
            // The main button's action uses the bean and position captured at bind time, not the
            // holder's current position.
            holder4.selectorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (bean.getStatus()) {
                        // Status "0" shows a submit label, but clicking it does nothing here.
                        case "0":
                            break;
                        // The payment screen gets the order id under "id", the status under
                        // "stause" and the real payment under "money". These keys differ from the
                        // "order_id" and "order_status" pair used for the details screen.
                        case "1":
                            //去支付
                            Intent intent = new Intent(mContext, CashierActivity.class);
                            intent.putExtra("id", bean.getOrder_id());
                            intent.putExtra("stause", bean.getStatus());
                            intent.putExtra("money", bean.getReal_payment());//需要支付的钱
                            mContext.startActivity(intent);
                            break;
                        // Statuses "2", "3", "6", "7", "8" and "-1" each open the details screen
                        // with the same three extras that the row click listeners pass, including
                        // order_api "1".
                        case "2":
                            //查看详情
                            Intent toPay = new Intent(mContext, OrderDetailsActivity.class);
                            toPay.putExtra("order_id", bean.getOrder_id());
                            toPay.putExtra("order_status", bean.getStatus());
                            toPay.putExtra("order_api", "1");
                            mContext.startActivity(toPay);
                            break;
                        case "3":
                           //查看详情
                            Intent intentWai = new Intent(mContext, OrderDetailsActivity.class);
                            intentWai.putExtra("order_id", bean.getOrder_id());
                            intentWai.putExtra("order_status", bean.getStatus());
                            intentWai.putExtra("order_api", "1");
                            mContext.startActivity(intentWai);
                            break;
                        // Confirming receipt is passed to the listener with only the order id. The
                        // list is not changed here, so any refresh has to arrive through setMsgs.
                        case "4":
                           //确认收货
                            orderConfirmListener.orderConfirm(bean.getOrder_id());
                           break;
                        case "5":
                           //查看详情
                            if ("1".equals(bean.getIs_comment())) {
                                Intent detailIntent = new Intent(mContext, OrderDetailsActivity.class);
                                detailIntent.putExtra("order_id", bean.getOrder_id());
                                detailIntent.putExtra("order_status", bean.getStatus());
                                detailIntent.putExtra("order_api", "1");
                                mContext.startActivity(detailIntent);
                                break;
                            } else {
                                //评价：收集本订单头部之后、当前位置之前的商品项
                                Intent evaluateIntent = new Intent(mContext, EvaluateActivity.class);
                                // post marks where this order's rows start, and it stays 0 if no
                                // type-1 row comes before position.
                                int post=0;
                                List<NewOrderBean.PageListBean.OrderDetailBean> date = new ArrayList<NewOrderBean.PageListBean.OrderDetailBean>();
                                // The first loop keeps the last type-1 index before this footer.
                                // For example, types [1,2,3,3,4,1,2,3,4] with a tap at position 8
                                // give post 5.
                                for( int i=0;i<position;i++){
                                    if(msgs.get(i).getType()==1){
                                        post=i;
                                    }
                                }
                                // The second loop collects the type-3 product rows from post up to
                                // the footer. In the example only index 7 is added, so the earlier
                                // order's products at 2 and 3 are left out.
                                for( int j=post;j<position;j++){
                                    if(msgs.get(j).getType()==3){
                                        date.add(msgs.get(j));
                                    }
                                }
                                // The list is passed as Serializable under "data", so the beans it
                                // holds must themselves be serializable for the intent to be
                                // written.
                                evaluateIntent.putExtra("data", (Serializable) date);
                                mContext.startActivity(evaluateIntent);
                                break;
                            }


                        // Status "5" never falls through into this case, because both of its
                        // branches end in break.
                        case "6":
                            //查看详情
                            Intent toPay2 = new Intent(mContext, OrderDetailsActivity.class);
                            toPay2.putExtra("order_id", bean.getOrder_id());
                            toPay2.putExtra("order_status", bean.getStatus());
                            toPay2.putExtra("order_api", "1");
                            mContext.startActivity(toPay2);
                            break;
                        case "7":
                            //查看详情
                            Intent toPay3 = new Intent(mContext, OrderDetailsActivity.class);
                            toPay3.putExtra("order_id", bean.getOrder_id());
                            toPay3.putExtra("order_status", bean.getStatus());
                            toPay3.putExtra("order_api", "1");
                            mContext.startActivity(toPay3);
                            break;
                        case "8":
                            //查看详情
                            Intent toPay4 = new Intent(mContext, OrderDetailsActivity.class);
                            toPay4.putExtra("order_id", bean.getOrder_id());
                            toPay4.putExtra("order_status", bean.getStatus());
                            toPay4.putExtra("order_api", "1");
                            mContext.startActivity(toPay4);
                            break;
                        case "-1":
                            //查看详情
                            Intent toPay5 = new Intent(mContext, OrderDetailsActivity.class);
                            toPay5.putExtra("order_id", bean.getOrder_id());
                            toPay5.putExtra("order_status", bean.getStatus());
                            toPay5.putExtra("order_api", "1");
                            mContext.startActivity(toPay5);
                            break;
                    }
                }
            });

        }
    }

    /**
     * Returns 0 while msgs is null, so RecyclerView requests no view types or bindings until
     * setMsgs supplies a list.
     */
    @Override
    public int getItemCount() {
        return msgs == null ? 0 : msgs.size();
    }


    /**
     * Order heading row with the order number and status label; tapping it opens that order's
     * details.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.stause)
        TextView stause;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder, so it reads the row from msgs at click time
            // through getLayoutPosition instead of capturing a bean.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(getLayoutPosition()).getOrder_id());
                    intent.putExtra("order_status", msgs.get(getLayoutPosition()).getStatus());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Store row showing the provider name; its click opens the same details screen as the heading.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.store_name)
        TextView storeName;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(getLayoutPosition()).getOrder_id());
                    intent.putExtra("order_status", msgs.get(getLayoutPosition()).getStatus());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Product row with image, name, unit price and quantity, plus estimated and actual blocks
     * whose visibility follows the status.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.expect_weight)
        TextView expectWeight;
        @BindView(R.id.expect_price)
        TextView expectPrice;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.actual_weight)
        TextView actualWeight;
        @BindView(R.id.actual_price)
        TextView actualPrice;
        @BindView(R.id.ll_actual_des)
        LinearLayout llActualDes;
        @BindView(R.id.ll_expected_des)
        LinearLayout llExpectedDes;

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(getLayoutPosition()).getOrder_id());
                    intent.putExtra("order_status", msgs.get(getLayoutPosition()).getStatus());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Order footer with the item count, the payment, a refund line and three buttons; the buttons
     * have their own listeners, separate from the row's tap.
     */
    class ViewHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.conut)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.selectorBtn)
        Button selectorBtn;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_buy_again)
        Button btnBuyAgain;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;

        public ViewHolder4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Tapping the footer outside its buttons opens details for this row, using its
            // position at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", msgs.get(getLayoutPosition()).getOrder_id());
                    intent.putExtra("order_status", msgs.get(getLayoutPosition()).getStatus());
                    intent.putExtra("order_api", "1");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
