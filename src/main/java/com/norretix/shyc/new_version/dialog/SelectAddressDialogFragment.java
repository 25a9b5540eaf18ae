/*
 * Shows a bottom-sheet dialog where the user either picks one saved delivery address or drills
 * through a three-tier area tree, and reports the choice through SelectAddressListener.
 * newInstance puts the inputs both in fields and in the arguments Bundle. onCreateView falls back
 * to the Bundle when the fields are empty, inflates the layout, starts the slide-in animation and
 * fills the address list. Tapping an address, or the last tier of the area tree, calls the
 * listener and then runs the slide-out animation, whose end dismisses the dialog. The area panel
 * keeps its progress in level and the select fields, and rel_back returns from that panel to the
 * address list.
 */
package com.norretix.shyc.new_version.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.address.AddressPickBean;
import com.norretix.shyc.bean.mine.ReceiveAddressBean;
import com.norretix.shyc.mine.ReceiveAddressActivity;
import com.norretix.shyc.new_version.adapter.SelectAddressAdapter;
import com.norretix.shyc.new_version.adapter.SelectAreaAdapter;
import com.norretix.shyc.new_version.model.SubareasBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialogFragment extends DialogFragment {
    public static final String TAG = "SelectCommodityAttrDialogFragment";
    private static final String ARG_ADDRESSES = "addressBeanList";
    private static final String ARG_AREA = "addressPickBean";
    private static final String ARG_CURRENT_ID = "currentAddressId";
    private LinearLayout liner_contain;
    private ListView list_address;
    private ListView list_area;
    private TextView tv_name1, tv_name2, tv_name3;
    private TextView tv_sign1, tv_sign2, tv_sign3;
    private LinearLayout liner_area1, liner_area2, liner_area3;
    private LinearLayout liner_area;
    private RelativeLayout rel_back;

    /**
     * Saved addresses shown in list_address; the position from a tap on that list indexes straight
     * into this list.
     */
    private List<ReceiveAddressBean> addressBeanList;
    /**
     * Root of the area tree: its own entry is tier 1, its getSubareas() are tier 2, and each of
     * those has getSubareas() as tier 3.
     */
    private AddressPickBean addressPickBean;
    private SelectAddressListener selectAddressListener;
    /**
     * Id of the address to highlight; initAddress matches it against ReceiveAddressBean.getId().
     */
    private String currentAddressId;
    public void setCurrentAddressId(String currentAddressId) {
        this.currentAddressId = currentAddressId;
    }
    /**
     * Built on first use by enterAnimation and exitAnimation, then reused on every later call.
     */
    public Animation mEnterAnim;
    public Animation mExitAnim;

    public void setSelectAddressListener(SelectAddressListener selectAddressListener) {
        this.selectAddressListener = selectAddressListener;
    }

    public void setAddressBeanList(List<ReceiveAddressBean> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setAddressPickBean(AddressPickBean addressPickBean) {
        this.addressPickBean = addressPickBean;
    }
    /**
     * Only stores the values, in fields and (all but the listener) in the arguments Bundle; the list
     * and area views are filled when onCreateView runs.
     */
    public static SelectAddressDialogFragment newInstance(List<ReceiveAddressBean> addressBeanList, AddressPickBean addressPickBean, String currentAddressId, SelectAddressListener l) {
        // The listener lives only in the field and is not put in the Bundle, so it is lost if the
        // system recreates the fragment.
        SelectAddressDialogFragment dialogFragment = new SelectAddressDialogFragment();
        dialogFragment.setAddressBeanList(addressBeanList);
        dialogFragment.setAddressPickBean(addressPickBean);
        dialogFragment.setSelectAddressListener(l);
        dialogFragment.setCurrentAddressId(currentAddressId);
        Bundle args = new Bundle();
        // The list is copied into an ArrayList so the Bundle holds a Serializable value; a null
        // list is stored as null.
        args.putSerializable(ARG_ADDRESSES, addressBeanList == null ? null : new ArrayList<>(addressBeanList));
        // The area tree is stored as a Gson JSON string and parsed back into an AddressPickBean in
        // onCreateView.
        args.putString(ARG_AREA, ShareUtil.gson.toJson(addressPickBean));
        args.putString(ARG_CURRENT_ID, currentAddressId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // When the system recreates the fragment through its default constructor, the fields set
        // by newInstance are empty, so all three are read back from the arguments. The check looks
        // only at the list, so a list that was passed as null also causes the reload.
        if (addressBeanList == null && getArguments() != null) {
            addressBeanList = (List<ReceiveAddressBean>) getArguments().getSerializable(ARG_ADDRESSES);
            addressPickBean = ShareUtil.gson.fromJson(getArguments().getString(ARG_AREA), AddressPickBean.class);
            currentAddressId = getArguments().getString(ARG_CURRENT_ID);
        }
        // Inflated with the application context rather than the activity.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.select_address_dialog_fragment, container, false);

        RelativeLayout rel_close = (RelativeLayout) view.findViewById(R.id.rel_close);
        TextView tv_selectOtherAddress = (TextView) view.findViewById(R.id.tv_selectOtherAddress);
        list_address = (ListView) view.findViewById(R.id.list_address);
        list_area = (ListView) view.findViewById(R.id.list_area);
        liner_contain = (LinearLayout) view.findViewById(R.id.liner_contain);
        tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
        tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
        tv_name3 = (TextView) view.findViewById(R.id.tv_name3);
        tv_sign1 = (TextView) view.findViewById(R.id.tv_sign1);
        tv_sign2 = (TextView) view.findViewById(R.id.tv_sign2);
        tv_sign3 = (TextView) view.findViewById(R.id.tv_sign3);
        liner_area = (LinearLayout) view.findViewById(R.id.liner_area);
        rel_back = (RelativeLayout) view.findViewById(R.id.rel_back);
        liner_area1 = (LinearLayout) view.findViewById(R.id.liner_area1);
        liner_area2 = (LinearLayout) view.findViewById(R.id.liner_area2);
        liner_area3 = (LinearLayout) view.findViewById(R.id.liner_area3);

        // initAddress writes to list_address, so it must run after the findViewById calls above
        // have set it.
        enterAnimation();
        initAddress();

        rel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only when the slide-out animation ends, not at this tap.
                exitAnimation();
            }
        });

        tv_selectOtherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReceiveAddressActivity.class);
                // Opens the address screen with the boolean extra "flag" set to true; this dialog
                // stays open behind it.
                intent.putExtra("flag", true);
                SelectAddressDialogFragment.this.startActivity(intent);
            }
        });


        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the area panel and its back control, and shows the address list and the
                // other-address link again.
                rel_back.setVisibility(View.GONE);
                liner_area.setVisibility(View.GONE);
                list_address.setVisibility(View.VISIBLE);
                tv_selectOtherAddress.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    public void initAddress() {
        // With a null list no adapter is attached and list_address stays empty.
        if (addressBeanList != null) {
            SelectAddressAdapter selectAddressAdapter = new SelectAddressAdapter(getActivity(), addressBeanList);
            list_address.setAdapter(selectAddressAdapter);
            list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectAddressListener != null) {
                        // The listener receives the bean at the tapped position before the dialog
                        // starts sliding out.
                        selectAddressListener.addressSelected(addressBeanList.get(position));
                    }
                    exitAnimation();
                }
            });
            // Highlights the first address whose id equals currentAddressId. A null or empty id,
            // or no match, leaves the adapter's index unchanged.
            if(!TextUtils.isEmpty(currentAddressId)){
                for(int i=0; i<addressBeanList.size(); i++){
                    if(currentAddressId.equals(addressBeanList.get(i).getId())){
                        selectAddressAdapter.setIndex(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Drill-down state of the area list. level is the tier whose entries are on screen (1 to 3),
     * and select2 and select3 hold the positions tapped at tiers 2 and 3.
     */
    private int level = 1;
    private int select1 = 0, select2 = 0, select3 = 0;

    /**
     * Resets the area panel to tier 1. It lists only the root of addressPickBean and shows just
     * the first tab, labelled "请选择". Nothing happens when addressPickBean is null.
     */
    public void initArea() {
        if (addressPickBean != null) {
            level = 1;
            // This one list is handed to the adapter, and at each tier it is cleared and refilled
            // in place, followed by notifyDataSetChanged.
            final List<SubareasBean> infoList = new ArrayList<>();
            SubareasBean bean = new SubareasBean();
            bean.setId(addressPickBean.getId());
            bean.setName(addressPickBean.getName());
            bean.setParent_id(addressPickBean.getParent_id());
            bean.setType(addressPickBean.getType());
            infoList.add(bean);
            final SelectAreaAdapter areaAdapter = new SelectAreaAdapter(getActivity(), infoList);
            list_area.setAdapter(areaAdapter);
            tv_name1.setText("请选择");
            tv_sign1.setVisibility(View.VISIBLE);
            tv_sign2.setVisibility(View.INVISIBLE);
            tv_sign3.setVisibility(View.INVISIBLE);
            liner_area1.setVisibility(View.VISIBLE);
            liner_area2.setVisibility(View.GONE);
            liner_area3.setVisibility(View.GONE);

            list_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each tap moves one tier down. Example: the root is A, with subareas [B, C],
                    // and C holds [D, E]. Tapping A lists B and C. Tapping C sets select2 = 1 and
                    // lists D and E. Tapping E sets select3 = 1 and reports E's id with the name
                    // "A C E".
                    switch (level) {
                        case 1:
                            level = 2;
                            // Tier 1 only ever lists the root, so this position is 0.
                            select1 = position;
                            tv_name1.setText(infoList.get(position).getName());
                            tv_name2.setText("请选择");
                            tv_sign2.setVisibility(View.VISIBLE);
                            tv_sign1.setVisibility(View.INVISIBLE);
                            tv_sign3.setVisibility(View.INVISIBLE);
                            liner_area1.setVisibility(View.VISIBLE);
                            liner_area2.setVisibility(View.VISIBLE);
                            liner_area3.setVisibility(View.GONE);
                            infoList.clear();
                            // Copies each tier-2 subarea of the root into the shared list.
                            for (int i = 0; i < addressPickBean.getSubareas().size(); i++) {
                                SubareasBean bean = new SubareasBean();
                                bean.setId(addressPickBean.getSubareas().get(i).getId());
                                bean.setName(addressPickBean.getSubareas().get(i).getName());
                                bean.setParent_id(addressPickBean.getSubareas().get(i).getParent_id());
                                bean.setType(addressPickBean.getSubareas().get(i).getType());
                                infoList.add(bean);
                            }
                            areaAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            level = 3;
                            select2 = position;
                            tv_name2.setText(infoList.get(position).getName());
                            tv_name3.setText("请选择");
                            tv_sign3.setVisibility(View.VISIBLE);
                            tv_sign1.setVisibility(View.INVISIBLE);
                            tv_sign2.setVisibility(View.INVISIBLE);
                            liner_area1.setVisibility(View.VISIBLE);
                            liner_area2.setVisibility(View.VISIBLE);
                            liner_area3.setVisibility(View.VISIBLE);
                            infoList.clear();
                            // select2 was just set to the tapped position, so it indexes the
                            // root's subareas to reach that entry's tier-3 children.
                            for (int i = 0; i < addressPickBean.getSubareas().get(select2).getSubareas().size(); i++) {
                                SubareasBean bean = new SubareasBean();
                                bean.setId(addressPickBean.getSubareas().get(select2).getSubareas().get(i).getId() + "");
                                bean.setName(addressPickBean.getSubareas().get(select2).getSubareas().get(i).getName());
                                bean.setParent_id(addressPickBean.getSubareas().get(select2).getSubareas().get(i).getParent_id());
                                bean.setType(addressPickBean.getSubareas().get(select2).getSubareas().get(i).getType());
                                infoList.add(bean);
                            }
                            areaAdapter.notifyDataSetChanged();
                            break;
                        case 3:
                            // level stays 3 here; the dialog closes after reporting, and initArea
                            // must run again to start over at tier 1.
                            select3 = position;
                            tv_name3.setText(infoList.get(position).getName());
                            if (selectAddressListener != null) {
                                // The full name joins the root, tier-2 and tier-3 names with
                                // single spaces.
                                String areaFullName = addressPickBean.getName()+" "+
                                        addressPickBean.getSubareas().get(select2).getName()+" "+
                                        addressPickBean.getSubareas().get(select2).getSubareas().get(select3).getName();
                                selectAddressListener.areaSelected(infoList.get(position).getId(), areaFullName);
                            }
                            exitAnimation();
                            break;
                    }
                }
            });
        }


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the window this fragment shows; DialogFragment then sets the view from
        // onCreateView as its content in place of the layout set here.
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_address_dialog_fragment);
        // Taps outside the dialog do not dismiss it; the close control drives the animated exit
        // instead.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is half the screen height, truncated to int: a 1920 px screen gives 960 px.
        // Bottom gravity and full width make the window a bottom sheet.
        layoutParams.height = (int) (CommonUtil.getScreenHeight(getActivity()) * 0.5);
        window.setAttributes(layoutParams);
        return dialog;
    }

    private void enterAnimation() {
        // Slides liner_contain up over 300 ms, from one full height of its own below its place to
        // its resting position.
        if (mEnterAnim == null) {
            mEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            mEnterAnim.setDuration(300);
        }
        liner_contain.startAnimation(mEnterAnim);

    }

    private void exitAnimation() {
        // The reverse of the enter animation: moves liner_contain down by its own height over 300
        // ms. The listener is attached once, when the animation is first built, and dismisses the
        // fragment when the animation ends.
        if (mExitAnim == null) {
            mExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            mExitAnim.setDuration(300);
            mExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        liner_contain.startAnimation(mExitAnim);
    }

    /**
     * Callbacks for the two outcomes: a saved address, or an area id together with its
     * space-joined full name.
     */
    public interface SelectAddressListener {
        void addressSelected(ReceiveAddressBean addressBean);

        void areaSelected(String id, String areaName);
    }
}
