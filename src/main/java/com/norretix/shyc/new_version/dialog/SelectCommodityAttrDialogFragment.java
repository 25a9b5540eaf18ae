/*
 * Bottom-sheet dialog that lets the user pick one value per product attribute, matches the picked
 * values to a SKU id, and collects a purchase quantity for adding to the cart or buying at once.
 * onCreateView builds the views and runs attrSelectedChanged, which first marks which values
 * remain selectable given the other groups' picks, then matches the selected value ids against the
 * SKU combinations and reports a match to the CommodityListener. setStepPriceBeans, called from
 * outside once the views exist, supplies that SKU's price tiers, stock and purchase limit, and
 * buyNumChanged clamps the typed quantity to them and picks the tier. setGoodsStatusUi disables
 * buying for off-hours, locked or out-of-stock states, and every confirm path hands the SKU id and
 * quantity to the listener before sliding the panel out and dismissing.
 */
package com.norretix.shyc.new_version.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.new_version.adapter.CommodityAttrAdapter;
import com.norretix.shyc.new_version.adapter.StepPriceAdapter;
import com.norretix.shyc.new_version.model.CommodityAttr;
import com.norretix.shyc.new_version.model.CommodityDetailBean;
import com.norretix.shyc.new_version.model.StepPriceBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectCommodityAttrDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set only through setAddCart or newInstance; onCreateView reads it to relabel the confirm
     * button, and onClick reads it to route that button.
     */
    private boolean isAddCart = false;

    public static final String TAG = "SelectCommodityAttrDialogFragment";
    public SelectCommodityAttrDialogFragment() {
    }

    /**
     * Product-level data: sale-time flags, shortage status, price range and picture, used while no
     * SKU is resolved; setGoodsStatusUi dereferences it, so it must be non-null before the dialog
     * is shown.
     */
    private CommodityDetailBean commodityDetailBean;
    private RelativeLayout rel_close;
    private TextView tv_addCart;
    private TextView tv_sure;
    private RecyclerView list_attr;
    private TextView tv_attr;  //可选属性、已选属性
    private LinearLayout liner_stepPrice;
    private RecyclerView recycler_price;
    private RelativeLayout rel_slideLeft;
    private RelativeLayout rel_slideRight;
    private TextView tv_price;  //价格
    private ImageView img_minus;
    private ImageView img_plus;
    private TextView tv_predict; //预估重量 预估金额
    private RelativeLayout rel_bug; //购买
    private EditText edit_goods_num;
    private TextView tv_unit;
    private TextView tv_stock; //库存
    private ImageView img_product;
    private TextView tv_product_unit;//测量单位

    private CommodityAttrAdapter attrAdapter;
    private StepPriceAdapter stepPriceAdapter;
    private LinearLayoutManager horizontalManager;

    private LinearLayout liner_contain;  //动画Container
    public Animation mEnterAnim;    //进入动画
    public Animation mExitAnim; //exit动画
    private LinearLayoutManager layoutManagerAttr;

    /**
     * Attribute groups, each holding values with select and canSelect flags, plus the list of
     * valid SKU combinations; this class reads the select flags and writes only canSelect.
     */
    private CommodityAttr commodityAttr;
    private CommodityListener commodityListener;
    private TextView tv_sign;

    /**
     * Hands the product data, attribute model, mode flag and listener to the new instance through
     * setters; they live only in fields, so the fragment depends on being built through this
     * method before it is shown.
     */
    public static SelectCommodityAttrDialogFragment newInstance(CommodityDetailBean commodityDetailBean, CommodityAttr commodityAttr, boolean isAddCart, CommodityListener commodityListener) {
        SelectCommodityAttrDialogFragment frag = new SelectCommodityAttrDialogFragment();
        //传数据!
        frag.setCommodityDetailBean(commodityDetailBean);
        frag.setCommodityAttr(commodityAttr);
        frag.setCommodityListener(commodityListener);
        frag.setAddCart(isAddCart);
        return frag;
    }

    public void setCommodityDetailBean(CommodityDetailBean commodityDetailBean) {
        this.commodityDetailBean = commodityDetailBean;
    }

    public void setCommodityAttr(CommodityAttr commodityAttr) {
        this.commodityAttr = commodityAttr;
    }

    public void setAddCart(boolean addCart) {
        isAddCart = addCart;
    }

    public void setCommodityListener(CommodityListener commodityListener) {
        this.commodityListener = commodityListener;
    }

    /**
     * SKU id matched from the current selection, or empty when the selection matches no
     * combination; it keys the cart quantity lookup and gates addCart, buyNow and updateNum.
     */
    private String currentId = "";
    /**
     * Price tiers of the current SKU; buyNumChanged keeps the last tier whose min_count the
     * quantity reaches, so listing the tiers in ascending order selects the highest tier reached.
     */
    private List<StepPriceBean.StepPriceDetail> stepPriceBeans = new ArrayList<>();
    /**
     * Only groups with more than one value are shown in the list; single-value groups stay in
     * commodityAttr and still take part in SKU matching and the prompts.
     */
    private List<CommodityAttr.VarAttr> beanListNew = new ArrayList<>();
    /**
     * Null until setStepPriceBeans first runs; while it is null, buyNumChanged and
     * setGoodsStatusUi skip their stock, limit and SKU-shortage checks.
     */
    private StepPriceBean stepPriceBean;

    /**
     * Must run after onCreateView, because it uses stepPriceAdapter and the views created there.
     * An empty tier list restores the product-level defaults and status, then returns.
     */
    public void setStepPriceBeans(StepPriceBean stepPriceBean) {
        this.stepPriceBean = stepPriceBean;

        stepPriceBeans.clear();
        // getStepPrice must not return null here, because addAll dereferences the list it is
        // given.
        stepPriceBeans.addAll(stepPriceBean.getStepPrice());
        if (stepPriceBeans.size() == 0) {
            stepPriceAdapter.setBeanList(stepPriceBeans);
            // setDefaultValue overwrites tv_attr with the unselected-attribute prompt, so the
            // current text is saved and put back afterwards.
            CharSequence attrText = tv_attr.getText();
            setDefaultValue();
            tv_attr.setText(attrText);
            setGoodsStatusUi();
            return;
        }
        setStepPriceShow(true);
        stepPriceAdapter.setBeanList(stepPriceBeans);

        String goodsNum = "0";
        // The quantity already stored in the cart for this SKU prefills the field; with none
        // stored it starts at 0 and is replaced further down by the minimum order.
        String nums = CartInstanceNew.getCartInstanceNew().mapBean.get(currentId);
        if (TextUtils.isEmpty(nums)) {
            goodsNum = "0";
        } else {
            goodsNum = nums;
        }
        edit_goods_num.setText(goodsNum);
        edit_goods_num.setSelection(edit_goods_num.getText().length());

        // The stock line is built in up to three parts, and each part is joined with a comma only
        // when earlier text exists: stock with the first tier's unit, that tier's minimum order,
        // and the per-person limit. With stock 50, minimum 2, unit kg and limit 10 the text
        // becomes "库存 50 kg, 2 kg起订,每人限购 10 kg".
        if (!TextUtils.isEmpty(stepPriceBean.getStock()) && (stepPriceBean.getStepPrice() != null && stepPriceBean.getStepPrice().size() > 0)) {
            tv_stock.setText("库存 " + stepPriceBean.getStock() + " " + stepPriceBean.getStepPrice().get(0).getMeasurement_unit());
        } else {
            tv_stock.setText("");
        }
        if (stepPriceBean.getStepPrice() != null && stepPriceBean.getStepPrice().size() > 0) {
            String stock = tv_stock.getText().toString();
            if (!TextUtils.isEmpty(stock)) {
                // The (int) cast drops any fractional part of min_count, so a minimum of 2.5
                // prints as 2.
                tv_stock.setText(stock + ", " + (int) stepPriceBean.getStepPrice().get(0).getMin_count() + " " + stepPriceBean.getStepPrice().get(0).getMeasurement_unit() + "起订");
            } else {
                tv_stock.setText(" " + (int) stepPriceBean.getStepPrice().get(0).getMin_count() + " " + stepPriceBean.getStepPrice().get(0).getMeasurement_unit() + "起订");
            }
        }
        if (stepPriceBean.getLimit_count() != null && !TextUtils.isEmpty(stepPriceBean.getLimit_count()) && (stepPriceBean.getStepPrice() != null && stepPriceBean.getStepPrice().size() > 0)) {
            String stock = tv_stock.getText().toString();
            if (!TextUtils.isEmpty(stock)) {
                tv_stock.setText(stock + ",每人限购 " + stepPriceBean.getLimit_count() + " " + stepPriceBean.getStepPrice().get(0).getMeasurement_unit());
            } else {
                tv_stock.setText("每人限购 " + stepPriceBean.getLimit_count() + " " + stepPriceBean.getStepPrice().get(0).getMeasurement_unit());
            }
        }
        CommonUtil.loadFromWeb(img_product, stepPriceBean.getPic_url());

        // A zero quantity is replaced by the first tier's minimum, unless stock parses to exactly
        // 0; the unit label follows the first tier in either case.
        if ("0".equals(edit_goods_num.getText().toString())) {
            if (!TextUtils.isEmpty(stepPriceBean.getStock()) && Integer.valueOf(stepPriceBean.getStock()) == 0) {
                edit_goods_num.setText("0");
            } else {
                edit_goods_num.setText("" + (int) stepPriceBeans.get(0).getMin_count());
            }
            tv_product_unit.setText(stepPriceBeans.get(0).getMeasurement_unit());
        }

        // The paging arrows appear only with more than three tiers, which matches the three-tier
        // step that the arrow handlers scroll by.
        if (stepPriceBeans.size() > 3) {
            rel_slideLeft.setVisibility(View.VISIBLE);
            rel_slideRight.setVisibility(View.VISIBLE);
        } else {
            rel_slideLeft.setVisibility(View.INVISIBLE);
            rel_slideRight.setVisibility(View.INVISIBLE);
        }

        // Runs the clamps, tier choice and estimate for the prefilled quantity now that
        // stepPriceBean and the tier list are in place.
        buyNumChanged();

        // Runs last, so a SKU shortage can override the price text and hide the tier panel that
        // was just shown.
        setGoodsStatusUi();
    }

    /**
     * Last visible attribute row, saved after each value tap; setStepPriceShow scrolls the
     * attribute list back to it when the tier panel becomes visible, and -1 means no tap has
     * happened yet.
     */
    private int lastVisibleItem = -1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.select_goods_attr_dialog_fragment, container,false);
        initView(view);

        // Runs after initView because it animates liner_contain, which initView looks up.
        enterAnimation();

        if (isAddCart) {
            tv_addCart.setVisibility(View.GONE);
            tv_sure.setText("确定");
        }

        // Fills the product-level price, picture and "可选" prompt before any SKU is known, and
        // hides the tier panel.
        setDefaultValue();

        // A group with a single value offers no choice, so only groups with two or more values go
        // to the adapter; groups with 3, 1 and 2 values show two rows.
        List<CommodityAttr.VarAttr> beanList = commodityAttr.getVarAttr();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getVarietiesAttr().size() > 1) {
                CommodityAttr.VarAttr varAttr = beanList.get(i);
                beanListNew.add(varAttr);
            }
        }
        attrAdapter = new CommodityAttrAdapter(getActivity(), beanListNew);

        layoutManagerAttr = new LinearLayoutManager(getActivity());
        list_attr.setNestedScrollingEnabled(false);
        list_attr.setLayoutManager(layoutManagerAttr);
        list_attr.setAdapter(attrAdapter);


        horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_price.setLayoutManager(horizontalManager);
        // The tier adapter starts empty; setStepPriceBeans fills it.
        stepPriceAdapter = new StepPriceAdapter(getActivity());
        recycler_price.setAdapter(stepPriceAdapter);

        // Applies the sale-time and shortage states before a SKU is chosen; stepPriceBean is still
        // null here, so only the product-level checks take effect.
        setGoodsStatusUi();

        // Every value tap reruns the selectable-value pass and the SKU match, then records the
        // last visible row for setStepPriceShow.
        attrAdapter.setAttrSelectedChangedListener(new CommodityAttrAdapter.AttrSelectedChangedListener() {
            @Override
            public void attrChanged(String attrId, int position, int varPosition) {
                attrSelectedChanged();

                lastVisibleItem = layoutManagerAttr.findLastVisibleItemPosition();
            }
        });

        // First pass, so values already flagged as selected resolve to a SKU and unavailable
        // values are marked before the first draw.
        attrSelectedChanged();
        return view;
    }

    /**
     * Resets the buy-enabled state, then applies each blocking check in turn; later checks
     * overwrite the price text set by earlier ones, so a SKU shortage wins over a sale lock when
     * both hold. Every blocked case clears canAddCart, which makes updateNum ignore the plus and
     * minus buttons.
     */
    public void setGoodsStatusUi() {
        canAddCart = true;
        tv_sign.setVisibility(View.VISIBLE);
        tv_unit.setVisibility(View.VISIBLE);
        tv_predict.setVisibility(View.VISIBLE);
        tv_sure.setBackground(getResources().getDrawable(R.drawable.buy_now_btn));
        tv_sure.setClickable(true);

        // Outside sale time only the button is disabled; price, units, estimate and tiers stay
        // visible.
        if (!commodityDetailBean.isTime()) {//是否在销售时间内
            tv_sure.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
            tv_sure.setClickable(false);
            canAddCart = false;
        }

        if (commodityDetailBean.isSale_time_lock()) {
            //当前时间段不能销售
            tv_sure.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
            tv_sure.setClickable(false);
            canAddCart = false;
            tv_price.setText("暂无报价");
            tv_sign.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
            tv_predict.setVisibility(View.INVISIBLE);

            setStepPriceShow(false);
        }

        if (commodityDetailBean.getGoodsDetail() != null && commodityDetailBean.getGoodsDetail().isShortage_status()) {
            //缺货
            tv_sure.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
            tv_sure.setClickable(false);
            canAddCart = false;
            tv_price.setText("暂时缺货");
            tv_sign.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
            tv_predict.setVisibility(View.INVISIBLE);

            setStepPriceShow(false);
        }

        // Takes effect only after setStepPriceBeans has supplied a SKU's data.
        if (stepPriceBean != null && stepPriceBean.isShortage_status()) {
            //规格缺货
            tv_sure.setBackground(getResources().getDrawable(R.drawable.btn_gray_20));
            tv_sure.setClickable(false);
            canAddCart = false;
            tv_price.setText("暂时缺货");
            tv_sign.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
            tv_predict.setVisibility(View.INVISIBLE);

            setStepPriceShow(false);
        }
    }

    /**
     * Binds views by id and installs listeners; it must run before any method that touches the
     * view fields.
     */
    public void initView(View view) {
        liner_contain = (LinearLayout) view.findViewById(R.id.liner_contain);
        rel_close = (RelativeLayout) view.findViewById(R.id.rel_close);
        tv_addCart = (TextView) view.findViewById(R.id.tv_addCart);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        list_attr = (RecyclerView) view.findViewById(R.id.list_attr);
        tv_attr = (TextView) view.findViewById(R.id.tv_attr);
        liner_stepPrice = (LinearLayout) view.findViewById(R.id.liner_stepPrice);
        recycler_price = (RecyclerView) view.findViewById(R.id.recycler_price);
        rel_slideLeft = (RelativeLayout) view.findViewById(R.id.rel_slideLeft);
        rel_slideRight = (RelativeLayout) view.findViewById(R.id.rel_slideRight);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        img_minus = (ImageView) view.findViewById(R.id.img_minus);
        img_plus = (ImageView) view.findViewById(R.id.img_plus);
        tv_predict = (TextView) view.findViewById(R.id.tv_predict);
        rel_bug = (RelativeLayout) view.findViewById(R.id.rel_bug);
        edit_goods_num = (EditText) view.findViewById(R.id.edit_goods_num);
        tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        tv_stock = (TextView) view.findViewById(R.id.tv_stock);
        img_product = (ImageView) view.findViewById(R.id.img_product);
        tv_product_unit = (TextView) view.findViewById(R.id.tv_product_unit);
        tv_sign = (TextView) view.findViewById(R.id.tv_sign);

        rel_close.setOnClickListener(this);
        img_minus.setOnClickListener(this);
        img_plus.setOnClickListener(this);
        tv_addCart.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        // Every change to the text, including the setText calls made by the clamps and by
        // updateNum, reruns buyNumChanged, so a clamped value passes through the checks again.
        edit_goods_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buyNumChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rel_slideLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pages back three tiers from the first visible one, stopping at 0: with tier 5
                // first visible it scrolls to 2.
                int currentItem = horizontalManager.findFirstVisibleItemPosition() - 3;
                if (currentItem <= 0) {
                    currentItem = 0;
                }
                recycler_price.smoothScrollToPosition(currentItem);
            }
        });

        rel_slideRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Targets the end of the next three-tier page: with tier 0 first visible it
                // scrolls to 0 + 6 - 1 = 5, capped at the last tier index.
                int currentItem =horizontalManager.findFirstVisibleItemPosition() + 6 - 1;
                if (currentItem >= stepPriceBeans.size()-1) {
                    currentItem = stepPriceBeans.size()-1;
                }
                recycler_price.smoothScrollToPosition(currentItem);
            }
        });

    }

    /**
     * Validates the typed quantity, then picks the price tier and updates the price, the units and
     * the weight and cost estimate. Each clamp rewrites the field and returns early, and the
     * TextWatcher runs this method again with the corrected text.
     */
    public void buyNumChanged() {
        String num = edit_goods_num.getText().toString();

        // Digit strings too large for an int are replaced by Integer.MAX_VALUE before any
        // Integer.valueOf call; 9999999999 becomes 2147483647, which the stock check then cuts
        // further on the next pass.
        if (!TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num) && !fitsInt(num)) {
            edit_goods_num.setText(String.valueOf(Integer.MAX_VALUE));
            edit_goods_num.setSelection(edit_goods_num.getText().length());
            return;
        }

        // Stock is checked before the purchase limit: with stock 5 and limit 10, typing 8 yields
        // 5, and the next pass finds 5 within the limit.
        if (stepPriceBean != null && !TextUtils.isEmpty(stepPriceBean.getStock()) && !TextUtils.isEmpty(num)) {
            if (Integer.valueOf(num) > Integer.valueOf(stepPriceBean.getStock())) {
                edit_goods_num.setText(stepPriceBean.getStock());
                edit_goods_num.setSelection(edit_goods_num.getText().length());
                ToastUtil.showShort("超出库存上限");
                return;
            }
        }

        if (stepPriceBean != null && !TextUtils.isEmpty(stepPriceBean.getLimit_count()) && !TextUtils.isEmpty(num)) {
            if (Integer.valueOf(num) > Integer.valueOf(stepPriceBean.getLimit_count())) {
                edit_goods_num.setText(stepPriceBean.getLimit_count());
                edit_goods_num.setSelection(edit_goods_num.getText().length());
                ToastUtil.showShort("不能超出限购数量");
                return;
            }
        }

        // The estimate is cleared first, so an empty or zero quantity, or one below every tier
        // minimum, leaves it blank while price and units keep their last values.
        tv_predict.setText("");
        if (!TextUtils.isEmpty(num)) {
            int buyNum = Integer.valueOf(num);
            if (buyNum != 0) {
                int defaultIndex = -1;
                StepPriceBean.StepPriceDetail stepPrice = null;
                // Keeps the last tier whose min_count the quantity reaches: with tiers at 1, 10
                // and 50, a quantity of 12 selects index 1. Below every minimum the index stays
                // -1, and that value is still passed to the adapter.
                for (int i = 0; i < stepPriceBeans.size(); i++) {
                    if (buyNum >= stepPriceBeans.get(i).getMin_count()) {
                        defaultIndex = i;
                        stepPrice = stepPriceBeans.get(i);
                    }
                }

                //----
                stepPriceAdapter.setIndex(defaultIndex);
                if (defaultIndex != -1) {
                    recycler_price.smoothScrollToPosition(defaultIndex);
                }

                //----
                if (stepPrice!=null) {

                    // Weight is the quantity times the tier's charge_sku, and the fee multiplies
                    // that by the tier price: 12 units with charge_sku 0.5 and price 8.0 give 6.0
                    // and 48.0.
                    double weight = buyNum * stepPrice.getCharge_sku();
                    double fee = buyNum * stepPrice.getCharge_sku() * stepPrice.getPrice();

                    tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + stepPrice.getCharge_unit() + " 预估金额：¥" + CommonUtil.getDoubleStr(fee));

                    // For users who are not logged in, the weight estimate stays but the amount is
                    // replaced by a login prompt; the price below is handled the same way.
                    if (!CommonUtil.checkLogin()) {
                        tv_predict.setText("预估重量：" + CommonUtil.getDoubleStr(weight) + stepPrice.getCharge_unit() + " 预估金额：¥价格登录可见");
                    }

                    tv_unit.setText("/"+stepPrice.getCharge_unit());
                    tv_product_unit.setText(stepPrice.getMeasurement_unit());
                    tv_price.setText(CommonUtil.getDoubleStr(stepPrice.getPrice()));

                    if (!CommonUtil.checkLogin()) {
                        tv_price.setText("价格登录可见");
                    }
                }
            }
        }
    }

    /**
     * Only called on all-digit strings, so a false result there means the number is too large for
     * an int.
     */
    private static boolean fitsInt(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the product-level state used while no SKU is resolved: one price when the floor and
     * top prices are exactly equal, otherwise a floor-top range, or the login prompt for users who
     * are not logged in. Unit, stock and estimate are blanked and the tier panel is hidden.
     */
    public void setDefaultValue() {
        if (commodityDetailBean!=null && commodityDetailBean.getGoodsDetail() != null) {
            if (commodityDetailBean.getGoodsDetail().getFloor_price() == commodityDetailBean.getGoodsDetail().getTop_price()) {
                tv_price.setText(CommonUtil.getDoubleStr(commodityDetailBean.getGoodsDetail().getFloor_price()));
            } else {
                tv_price.setText(CommonUtil.getDoubleStr(commodityDetailBean.getGoodsDetail().getFloor_price()) + "-"+CommonUtil.getDoubleStr(commodityDetailBean.getGoodsDetail().getTop_price()));
            }

            if (!CommonUtil.checkLogin()) {
                tv_price.setText("价格登录可见");
            }
            CommonUtil.loadFromWeb(img_product, commodityDetailBean.getGoodsDetail().getPic_url());
        }
        tv_unit.setText("");
        tv_stock.setText("");
        tv_attr.setText("可选 "+getCanSelectAttr());
        tv_predict.setText("");
        setStepPriceShow(false);
    }

    /**
     * Returns early when the panel is already in the requested state, so the attribute list is
     * scrolled back only on a real change from hidden to visible.
     */
    public void setStepPriceShow(boolean stepPriceShow) {
        if (stepPriceShow) {
            if (liner_stepPrice.getVisibility() == View.VISIBLE) {
                return;
            }
            liner_stepPrice.setVisibility(View.VISIBLE);

            if (lastVisibleItem != -1) {
                layoutManagerAttr.scrollToPosition(lastVisibleItem);
            }
        } else {
            if (liner_stepPrice.getVisibility() == View.GONE) {
                return;
            }
            liner_stepPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the names of the groups with no selection, each preceded by a space, across all groups
     * including single-value ones; with only Size unselected it returns " Size".
     */
    public String getCanSelectAttr() {
        //动态拼接未选的属性名
        String attrStr="";
        if (commodityAttr !=null ){
            List<CommodityAttr.VarAttr> varAttr = commodityAttr.getVarAttr();
            for (CommodityAttr.VarAttr atre :varAttr) {
                if (!atre.isHasSelect()) {
                    attrStr = attrStr + " " + atre.getName();
                }
            }
        }
        return attrStr;
    }

    /**
     * Collects the ids of every selected value, then looks for a SKU whose combination has exactly
     * that many value ids, all of them in the set. With A and B selected, a SKU listing A and B
     * matches, while one listing A, B and C does not. Returns empty when nothing is selected or
     * nothing matches, and the last match wins if several fit.
     */
    public String getSkuId() {
        String skuId = "";

        Set<String> selectAttrSet = new HashSet<>();//存放选中的属性值的的Id

        List<CommodityAttr.VarAttr> varAttr = commodityAttr.getVarAttr();
        List<CommodityAttr.VarAttrChoose> varAttrChoose = commodityAttr.getVarAttrChoose();

        for (CommodityAttr.VarAttr varAttr1 : varAttr) {
            List<CommodityAttr.VarAttr.VarietiesAttr> varietiesAttr = varAttr1.getVarietiesAttr();
            for (CommodityAttr.VarAttr.VarietiesAttr vat:varietiesAttr) {
                boolean isSelect = vat.isSelect();
                if (isSelect) {
                    selectAttrSet.add(vat.getId());
                }
            }
        }

        if (selectAttrSet.size() != 0) {
            for (CommodityAttr.VarAttrChoose varAttrChoose1 : varAttrChoose) {
                List<CommodityAttr.VarAttrChoose.SkuAttrResp> skuAttrResps = varAttrChoose1.getSkuAttrResps();
                // Equal size plus full containment means the SKU's values are exactly the selected
                // set, provided a SKU lists no value twice.
                if (skuAttrResps.size() == selectAttrSet.size()) {
                    //说明这一个是那些属性值的组合
                    boolean isContinue =true;
                    for (int i = 0; i < skuAttrResps.size(); i++) {
                        String val_id = skuAttrResps.get(i).getAttr_val_id();
                        if (!selectAttrSet.contains(val_id)) {
                            isContinue =false;
                        }
                    }
                    if (isContinue) {
                        skuId = varAttrChoose1.getSku_id();
                    }
                }
            }
        }
        return skuId;
    }

    /**
     * Joins the code names of the selected values, each followed by a full-width comma, and then
     * drops the final comma: Red and L give "Red，L".
     */
    public String getSelectAttr() {
        String attrStr = "";
        List<CommodityAttr.VarAttr> varAttr = commodityAttr.getVarAttr();
        for (CommodityAttr.VarAttr varAttr1 :varAttr) {
            List<CommodityAttr.VarAttr.VarietiesAttr> varietiesAttr = varAttr1.getVarietiesAttr();
            for (CommodityAttr.VarAttr.VarietiesAttr vattr: varietiesAttr) {
                if (vattr.isSelect()) {
                    attrStr = attrStr + vattr.getAttr_val_code_name()+"，";
                }
            }
        }

        if (TextUtils.isEmpty(attrStr)) {
            return attrStr;
        }
        return attrStr.substring(0,attrStr.length()-1);
    }

    /*当有属性被选中后，当前的属性选中情况可能会对其他的属性产生影响，查询出其他属性的选择范围*/
    public void attrSelectedChanged(){

        // The canSelect flags are refreshed before the SKU match. A resolved SKU is reported
        // through selectAttr and labelled with the selected values, and an unresolved one falls
        // back to setDefaultValue, which also hides the tier panel.
        attrSelectedChanged2();

        currentId = getSkuId();

        if (!TextUtils.isEmpty(currentId)) {
            if (commodityListener != null) {
                commodityListener.selectAttr(currentId);
            }
            tv_attr.setText("已选 " + getSelectAttr());
        } else {
            setDefaultValue();
        }
    }

    /**
     * A value in a group stays selectable when some SKU contains it together with every value
     * picked in the other groups; with no picks elsewhere, any value found in some SKU qualifies.
     * The group's own pick is ignored, which keeps its other values open. With SKUs {Red,S} and
     * {Blue,M} and Red picked, only S stays open among the sizes, while Red and Blue both stay
     * open.
     */
    public void attrSelectedChanged2() {
        List<CommodityAttr.VarAttr> varAttr = commodityAttr.getVarAttr();
        List<CommodityAttr.VarAttrChoose> varAttrChoose = commodityAttr.getVarAttrChoose();
        Set<String> canSelect = new HashSet<>();
        for (CommodityAttr.VarAttr varAttr1 : varAttr) {
            Set<String> attrIds = new HashSet<>();
            Set<String> thisCanSelect = new HashSet<>();
            //属性ID列表
            List<CommodityAttr.VarAttr.VarietiesAttr> varietiesAttr = varAttr1.getVarietiesAttr();
            for (CommodityAttr.VarAttr.VarietiesAttr v : varietiesAttr) {
                attrIds.add(v.getId());
            }
            Set<String> otherSelectIds = new HashSet<>();
            for (CommodityAttr.VarAttr v1 : varAttr) {
                if (!varAttr1.getAttr_id().equals(v1.getAttr_id())) {
                    //获取其他属性的选择状况
                    for (CommodityAttr.VarAttr.VarietiesAttr v2 : v1.getVarietiesAttr()) {
                        if (v2.isSelect()) {
                            otherSelectIds.add(v2.getId());
                        }
                    }
                }
            }

            for (CommodityAttr.VarAttrChoose varAttrChoose1 : varAttrChoose) {
                Set<String> thisSku = new HashSet<>();
                for (CommodityAttr.VarAttrChoose.SkuAttrResp skuAttrResp : varAttrChoose1.getSkuAttrResps()) {
                    thisSku.add(skuAttrResp.getAttr_val_id());
                }

                if (otherSelectIds.size() == 0) {
                    //其他属性均未选择
                    thisCanSelect.addAll(thisSku);
                    continue;
                }
                boolean isContains = true;
                for (String s : otherSelectIds) {
                    if (!thisSku.contains(s)) {
                        isContains = false;
                    }
                }

                if (!isContains) {
                    thisSku.clear();//表示这个组合不包含其他属性的选择值清空
                }
                thisCanSelect.addAll(thisSku);
            }
            // Intersecting with the group's own ids drops the other groups' values that came in
            // through the SKU sets.
            attrIds.retainAll(thisCanSelect);


            canSelect.addAll(attrIds);
        }

        //当前的规格属性
        List<CommodityAttr.VarAttr> currentVarAttrs = varAttr;
        // Every value is reset first, so a value not collected above ends up unselectable; the
        // adapter is then redrawn, and it shares these objects through beanListNew.
        for (CommodityAttr.VarAttr varAttr1 : currentVarAttrs) {
            List<CommodityAttr.VarAttr.VarietiesAttr> varietiesAttrs = varAttr1.getVarietiesAttr();
            for (CommodityAttr.VarAttr.VarietiesAttr varietiesAttr1 : varietiesAttrs) {
                varietiesAttr1.setCanSelect(false);
                if (canSelect.contains(varietiesAttr1.getId())) {
                    varietiesAttr1.setCanSelect(true);
                }
            }
        }
        attrAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_close: //点击关闭
                exitAnimation();
                break;
            case R.id.img_minus: //点减号
                updateNum(false);
                break;
            case R.id.img_plus: //点加号
                String num = edit_goods_num.getText().toString();
                // The plus button is refused only when the quantity already exceeds the limit; at
                // exactly the limit updateNum still adds one, and buyNumChanged then clamps the
                // value back and shows its own toast.
                if (stepPriceBean != null && stepPriceBean.getLimit_count() != null && !TextUtils.isEmpty(stepPriceBean.getLimit_count()) && !TextUtils.isEmpty(num)) {
                    if (Integer.valueOf(num) > Integer.valueOf(stepPriceBean.getLimit_count())) {
                        ToastUtil.showLong("不能超出限购数量");
                        return;
                    }
                }
                updateNum(true);
                break;
            case R.id.tv_addCart:   //点加入购物车
                addCart();
                break;
            // With isAddCart, tv_addCart is hidden and this button ("确定") adds to the cart;
            // otherwise it is "立即购买".
            case R.id.tv_sure: //点立即购买
                if (isAddCart) {
                    addCart();
                } else {
                    buyNow();
                }
                break;
        }
    }

        /*加入购物车*/
    public void addCart(){
        String num = edit_goods_num.getText().toString();

        if (TextUtils.isEmpty(currentId)) {
            List<CommodityAttr.VarAttr> varAttr = commodityAttr.getVarAttr();
            for (CommodityAttr.VarAttr varAttr1 : varAttr) {
                if (!varAttr1.isHasSelect()) {
                    ToastUtil.showShort("请选择" + varAttr1.getName());
                    return;
                }
            }
            return;
        }
        if (TextUtils.isEmpty(num) || Integer.valueOf(num) == 0) {
            ToastUtil.showShort("请输入购买数量");
            return;
        }

        if (commodityListener != null) {
            commodityListener.addCart(currentId, num);
            exitAnimation();
        }
    }

        /*立即购买*/
    public void buyNow() {
        String num = edit_goods_num.getText().toString();

        if (TextUtils.isEmpty(currentId)) {
            ToastUtil.showShort("请选择商品的属性");
            return;
        }
        if (TextUtils.isEmpty(num) || Integer.valueOf(num) == 0) {
            ToastUtil.showShort("请输入购买数量");
            return;
        }

        if (commodityListener != null) {
            commodityListener.buyNow(currentId, num);
            exitAnimation();
        }
    }

    /*数据发生变化回调接口*/
    public interface CommodityListener {
        void selectAttr(String skuId);  //选中的商品属性改变
        void addCart(String skuId, String number);  //加入购物车
        void buyNow(String skuId, String number);    //立即购买
    }

    /**
     * Only updateNum reads this flag, so a blocked state stops the plus and minus buttons but not
     * typing.
     */
    private boolean canAddCart = true;

        /*更新数量*/
    public void updateNum(boolean isAdd){
        if (!canAddCart) {
            return;
        }

        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        String num = edit_goods_num.getText().toString();
        if (TextUtils.isEmpty(num)) {
            return;
        }

        int number = Integer.valueOf(num);
        if (isAdd) {
            number++;
        } else {
            number--;
        }

        if (number <= 0) {
            number = 0;
        }

        edit_goods_num.setText(""+number);
        edit_goods_num.setSelection(edit_goods_num.getText().length());


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_goods_attr_dialog_fragment);
        dialog.setCanceledOnTouchOutside(false);

        Window window=dialog.getWindow();
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.gravity= Gravity.BOTTOM;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        return dialog;
    }


    /**
     * 从底部进入的动画
     */
    private void enterAnimation() {
        // Both animations are built once and reused; the enter animation slides the container up
        // from one parent height below its place over 300 ms.
        if (mEnterAnim == null) {
            mEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0);
            mEnterAnim.setDuration(300);
        }
        liner_contain.startAnimation(mEnterAnim);
    }

    /**
     * 向底部退出的动画，结束后关闭
     */
    public void exitAnimation() {
        // Dismissal happens in onAnimationEnd, so every close path (the close button, add to cart
        // and buy now) waits for the 300 ms slide before the fragment goes away.
        if (mExitAnim == null) {
            mExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1.0f);
            mExitAnim.setDuration(300);
            mExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    SelectCommodityAttrDialogFragment.this.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        liner_contain.startAnimation(mExitAnim);
    }
}
