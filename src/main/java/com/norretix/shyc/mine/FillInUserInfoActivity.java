/*
 * Collects a new user's verification details (name, phone, area, road, detailed address, business
 * type, recommender and one or more shop photos) and submits them in two network steps. initView
 * builds the business-type chips and the photo grid, then requests the area list, which update
 * stores in itemList for the area dialog. Photos picked through the chooser return in
 * onActivityResult and are appended to photoList. submit validates the form, encodes the photos
 * and uploads them; the "user/binaryUploadImg" response in update then sends the profile with the
 * returned picture URLs, and the "user/perfectUserInfo" response closes the screen.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.cart_new.PhotoAdapter;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.address.AddressPickBean;
import com.norretix.shyc.layout.FlowLayout;
import com.norretix.shyc.mainpage.dialog_fragment.ChoosePhotoFragment;
import com.norretix.shyc.new_version.dialog.AddressDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.CompressPicUtils;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.widgets.LimitInputTextWatcher;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request goes out through sendDataNew with a model string, and the response comes back to
 * update under that same string, so the string literals in the two places must match.
 */
public class FillInUserInfoActivity extends BaseActivity {

     @BindView(R.id.base_iv_back)
     ImageView base_iv_back;

     @BindView(R.id.base_tv_toolbar_right)
     TextView base_tv_toolbar_right;

     @BindView(R.id.base_tv_toolbar_title)
     TextView base_tv_toolbar_title;

     @BindView(R.id.addresArea)
     TextView addresArea;

     @BindView(R.id.consigneeName)
     EditText consigneeName;

     @BindView(R.id.consigneePhone)
     EditText consigneePhone;

     @BindView(R.id.detailRoad)
     EditText detailRoad;

     @BindView(R.id.detailAddres)
     EditText detailAddres;

     @BindView(R.id.flowlayout)
     FlowLayout flowlayout;

     @BindView(R.id.edit_recommender)
     EditText edit_recommender;

     @BindView(R.id.recycler_photo)
     RecyclerView recycler_photo;

     private PhotoAdapter photoAdapter;
     private List<String> photoList;
     /**
      * Marker entry in photoList for the "add photo" tile; the grid click handler compares against
      * it, and submit removes it before uploading.
      */
     public static String addIcon = "allPhotoIcon";

     /**
      * Chip order here fixes the submitted type code, because submit and update send typePosition
      * + 1: tapping "菜场客户" sends "1" and "餐饮食堂" sends "5".
      */
     private String[] userTypeArr = {"菜场客户", "酒店客户", "超市便利", "食品加工", "餐饮食堂"};
     /**
      * Stays -1 until a chip is tapped, and submit refuses to proceed while it is -1.
      */
     private int typePosition = -1;

     /**
      * The userId and phone extras put here are read back in initView under the same keys.
      */
     public static void jumpToFillInUserInfoActivity(Activity activity, String userId, String phone) {
          Intent intent = new Intent(activity, FillInUserInfoActivity.class);
          intent.putExtra("userId", userId);
          intent.putExtra("phone", phone);
          activity.startActivity(intent);
     }


     private OptionsPickerView optionsPickerView;
     //多级联动列表
     private ArrayList<AddressPickBean> options1Items = new ArrayList<>();
     /**
      * Filled in parallel with options1Items: index i in each of the three lists belongs to the
      * i-th top-level area from the "shipping_address/getAllArea" response.
      */
     private ArrayList<ArrayList<AddressPickBean.SubareasBeanX>> options2Items = new ArrayList<>();
     private ArrayList<ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>>> options3Items = new ArrayList<>();
     /**
      * Set together with area_mapping_id from the same itemList entry when the area dialog is
      * confirmed.
      */
     private Integer areaId = null;
     private String userId = "";
     private String phone;

     @Override
     public int getLayoutId() {
          return R.layout.activity_fill_in_user_info;
     }

     @Override
     public void initPresenter() {

     }


     /**
      * Appended to by the "area_mapping/list" response; the area dialog opens only once this holds
      * at least one entry.
      */
     private ArrayList<AddressPickBean> itemList = new ArrayList<>();
     private String area_mapping_id = "";

     @Override
     public void initView() {
          base_tv_toolbar_title.setText("新用户认证");
          base_tv_toolbar_right.setText("提交审核");
          base_tv_toolbar_right.setTextColor(getResources().getColor(R.color.red_e72e36));
          base_tv_toolbar_right.setVisibility(View.VISIBLE);
          base_iv_back.setVisibility(View.VISIBLE);
          consigneeName.addTextChangedListener(new LimitInputTextWatcher(consigneeName));
          userId = getIntent().getStringExtra("userId");
          phone = getIntent().getStringExtra("phone");
          // A missing or empty phone extra becomes "", so the phone field gets a string either
          // way.
          if(TextUtils.isEmpty(phone)){
               phone = "";
          }
          consigneePhone.setText(phone);

          photoList = new ArrayList<>();
          // The list starts with only the marker, so the grid first shows just the add tile, and
          // picked photos are appended after it.
          photoList.add(addIcon);
          // Chips are added in array order, so child index equals array index; the click handler
          // relies on this when it calls getChildAt(position).
          for (int i = 0; i < userTypeArr.length; i++) {
               TextView selectItemTv = (TextView) LayoutInflater.from(this)
                       .inflate(R.layout.select_user_type_item, flowlayout, false);
               selectItemTv.setText(userTypeArr[i]);
               // Final copy of the loop index so each anonymous listener keeps its own chip's
               // position.
               final int position = i;
               selectItemTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                         typePosition = position;

                         // Every chip is reset to gray before the tapped one turns red, so only
                         // one type ever looks selected.
                         for (int i = 0; i < flowlayout.getChildCount(); i++) {
                              TextView item = (TextView) flowlayout.getChildAt(i);
                              item.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.shape_sku_gray));
                              item.setTextColor(MainApplication.getAppResources().getColor(R.color.color_8c8c8c));

                         }
                         TextView item = (TextView) flowlayout.getChildAt(position);
                         item.setBackground(MainApplication.getAppResources().getDrawable(R.drawable.shape_date_red));

                         item.setTextColor(MainApplication.getAppResources().getColor(R.color.white));

                    }
               });
               flowlayout.addView(selectItemTv);
          }

          GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
          recycler_photo.setLayoutManager(gridLayoutManager);
          photoAdapter = new PhotoAdapter(this, photoList);
          recycler_photo.setAdapter(photoAdapter);
          photoAdapter.setItemClick(new PhotoAdapter.ItemClick() {
               @Override
               public void click(int position) {
                    // Only the add tile opens the chooser; tapping an existing photo does nothing
                    // here.
                    if (photoList.get(position).equals(addIcon)) {
                         // The tag check stops a second chooser from stacking on an open one; it
                         // must match the tag passed to initDialogFragment below.
                         if (!CommonUtil.checkFragmentExist("ChooseTransTimeDialogFragment", FillInUserInfoActivity.this)) {
                              ChoosePhotoFragment choosePhotoFragment = ChoosePhotoFragment.newInstance(new ChoosePhotoFragment.OnItemClickListener() {
                                   @Override
                                   public void openCarma() {
                                        // Camera and gallery both return under CHOOSE_REQUEST, so
                                        // both results go through the same branch in
                                        // onActivityResult.
                                        PictureSelector.create(FillInUserInfoActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .compress(true)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                   }

                                   @Override
                                   public void openPhotoAlbum() {
                                        // maxSelectNum(1) limits each gallery pick to one image,
                                        // matching onActivityResult, which reads only the first
                                        // result.
                                        PictureSelector.create(FillInUserInfoActivity.this)
                                                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isCamera(false).compress(true)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                   }
                              });
                              CommonUtil.initDialogFragment(choosePhotoFragment, "ChooseTransTimeDialogFragment", FillInUserInfoActivity.this);
                         }
                    }
               }
          });

          // The area list request carries no filters, just an empty map serialized to JSON.
          HashMap<String, Object> map = new HashMap<>();
          String jsonStr = ShareUtil.gson.toJson(map);
          RequestBody body = RequestBody.create(MediaType
                  .parse("application/json; charset=utf-8"), jsonStr);
          sendDataNew(apiWrapper.getProvinceListNew(body), "area_mapping/list", true);

     }

     @Override
     protected void update(Object object, final String model) {
          switch (model) {
               case "shipping_address/getAllArea":
                    // The response object is converted back to JSON text and parsed again to get
                    // typed AddressPickBean entries.
                    List<AddressPickBean> addressPickBeans = JSON.parseArray(JSON.toJSONString(object), AddressPickBean.class);
                    if (addressPickBeans != null && addressPickBeans.get(0) != null) {

                         // For each top-level area, its subareas go into options2Items and the
                         // subareas of each of those are collected into one list for
                         // options3Items, keeping the three lists aligned by index.
                         for (AddressPickBean addressPickBean : addressPickBeans) {
                              options1Items.add(addressPickBean);
                              options2Items.add(addressPickBean.getSubareas());
                              ArrayList<ArrayList<AddressPickBean.SubareasBeanX.SubareasBean>> options3Bean = new ArrayList<>();
                              for (AddressPickBean.SubareasBeanX beanX : addressPickBean.getSubareas()) {
                                   options3Bean.add(beanX.getSubareas());
                              }
                              options3Items.add(options3Bean);
                         }
                    }
                    break;
               case "user/perfectUserInfo":
                    ToastUtil.showShort("提交成功");
                    // A successful profile submission ends the screen.
                    finish();
                    break;
               case "user/binaryUploadImg":
                    // If parsing fails, urlArray stays empty and the profile is still submitted,
                    // just without picture URLs.
                    JSONArray urlArray = new JSONArray();
                    try {
                         JSONObject jsonObject = new JSONObject(JSON.toJSONString(object));
                         urlArray = jsonObject.getJSONArray("pic_url");
                    } catch (JSONException e) {
                         e.printStackTrace();
                    }
                    // Second step of submit: form fields are read again when the upload response
                    // arrives, so any edit made while the upload was running goes into the
                    // profile.
                    sendDataNew(apiWrapper.perfectUserInfo(area_mapping_id,userId, "" + (typePosition + 1), consigneeName.getText().toString()
                            , consigneePhone.getText().toString(), areaId + "", detailRoad.getText().toString()
                            , detailAddres.getText().toString(), urlArray, edit_recommender.getText().toString())
                            , "user/perfectUserInfo", true);
                    break;
               case "area_mapping/list":
                    List<AddressPickBean> addressPickBeanList = JSON.parseArray(JSON.toJSONString(object), AddressPickBean.class);
                    // addAll appends, so each response adds its entries to whatever itemList
                    // already holds.
                    itemList.addAll(addressPickBeanList);
                    break;
          }
     }


     @OnClick({R.id.base_iv_back, R.id.addresArea, R.id.base_tv_toolbar_right})
     public void onClick(View view) {
          switch (view.getId()) {
               case R.id.base_iv_back:
                    finish();
                    break;
               case R.id.addresArea:
                    // The keyboard is hidden first so it does not cover the area dialog that opens
                    // at the bottom.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                         imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Until the area list has loaded, tapping the area field does nothing.
                    if (CommonUtil.isNotEmpty(itemList)) {
                         showLocation();
                    }
                    break;
               case R.id.base_tv_toolbar_right:
                    submit();
                    break;
          }
     }

     /**
      * Checks run in this order; the first failure shows its toast and returns, so nothing is sent
      * until every check passes.
      */
     public void submit() {
          if (TextUtils.isEmpty(consigneeName.getText().toString())) {
               ToastUtil.showShort("收货人姓名不能为空!");
               return;
          }
          // Rejects single-character names; only the lower bound of the 2 to 20 range is checked
          // here.
          if (consigneeName.getText().length() <= 1) {
               ToastUtil.showShort("收货人姓名需在 2-20字符之间!");
               return;
          }
          if (TextUtils.isEmpty(consigneePhone.getText().toString())) {
               ToastUtil.showShort("收货人手机不能为空");
               return;
          }
          // Only the length is checked: any 11 characters pass, for example "13800000000".
          if (consigneePhone.getText().toString().length() != 11) {
               ToastUtil.showShort("请输入11位手机号码");
               return;
          }

          // The area text is set only by confirming the area dialog, which also sets areaId and
          // area_mapping_id.
          if (TextUtils.isEmpty(addresArea.getText().toString())) {
               ToastUtil.showShort("所在地区未选择");
               return;
          }
          if (TextUtils.isEmpty(detailRoad.getText().toString())) {
               ToastUtil.showShort("所在路不能为空");
               return;
          }
          if (TextUtils.isEmpty(detailAddres.getText().toString())) {
               ToastUtil.showShort("收货人详细地址不能为空");
               return;
          }
          if (typePosition == -1) {
               ToastUtil.showShort("请选择经营类型");
               return;
          }

          // The emoji checks run only after all required fields are present, so an empty field is
          // reported before any special-character problem.
          if (CommonUtil.hasEmoji(consigneeName.getText().toString())) {
               ToastUtil.showShort("收货人中含有特殊字符请修改");
               return;
          }
          if (CommonUtil.hasEmoji(detailRoad.getText().toString())) {
               ToastUtil.showShort("所在路中含有特殊字符请修改");
               return;
          }
          if (CommonUtil.hasEmoji(detailAddres.getText().toString())) {
               ToastUtil.showShort("详细地址中含有特殊字符请修改");
               return;
          }

          if (CommonUtil.hasEmoji(edit_recommender.getText().toString())) {
               ToastUtil.showShort("推荐人中含有特殊字符请修改");
               return;
          }

          // Works on a copy so removing the marker does not touch the list the grid shows;
          // [addIcon, pathA] becomes [pathA].
          List<String> photoList1 = new ArrayList<>();
          photoList1.addAll(photoList);
          photoList1.remove(addIcon);
          if (photoList1.size() == 0) {
               ToastUtil.showShort("请上传店铺照片");
               return;
          }else if(photoList1.size()==0){
               sendDataNew(apiWrapper.perfectUserInfo(area_mapping_id,userId, "" + (typePosition + 1), consigneeName.getText().toString()
                       , consigneePhone.getText().toString(), areaId + "", detailRoad.getText().toString()
                       , detailAddres.getText().toString(), new JSONArray(), edit_recommender.getText().toString())
                       , "user/perfectUserInfo", true);
          } else {
               // The photos are encoded here and uploaded; the profile itself is sent only when
               // the upload response reaches update.
               JSONArray processPics = CompressPicUtils.processPics(photoList1);
               upload(processPics);

          }
     }

     public void upload(JSONArray pic_code) {
          // The response arrives in update under "user/binaryUploadImg", which carries on with the
          // profile submission.
          sendDataNew(apiWrapper.upload(pic_code), "user/binaryUploadImg", true);
     }


     /**
      * Reads the whole file into a buffer sized to its length and returns it Base64-encoded;
      * Base64.DEFAULT puts line breaks into the output.
      */
     public String encodeBase64File(String path) throws Exception {
          File file = new File(path);
          FileInputStream inputFile = new FileInputStream(file);
          byte[] buffer = new byte[(int) file.length()];
          inputFile.read(buffer);
          inputFile.close();
          return new String(Base64.encode(buffer, Base64.DEFAULT));
     }

     /**
      * Bottom dialog listing itemList; the confirmed position indexes straight into itemList.
      */
     private void showLocation() {
          CommonDialog.create(getSupportFragmentManager())
                  .setMyCustomStyle(R.style.CommonDialog)
                  .setCustomView(new AddressDialogView(FillInUserInfoActivity.this).setData(itemList))
                  .setViewListener(new CommonDialog.ViewListener() {
                       @Override
                       public void bindView(View view, final CommonDialog dialog) {
                            ((AddressDialogView) view).setDialogOnClickListener(new AddressDialogView.DialogOnClickListener() {
                                 @Override
                                 public void confirmOnclick(int position) {


                                      // Display text, areaId and area_mapping_id all come from the
                                      // same entry, so what the user sees matches what is
                                      // submitted.
                                      addresArea.setText(itemList.get(position).getArea());
                                      addresArea.setTextColor(getResources().getColor(R.color.black_333333));
                                      areaId = itemList.get(position).getArea_id();
                                      area_mapping_id = itemList.get(position).getId();
                                      dialog.dismiss();

                                 }

                                 @Override
                                 public void cancelOnClick() {
                                      // Cancelling only closes the dialog and leaves any earlier
                                      // area choice as it was.
                                      dialog.dismiss();
                                 }
                            });
                       }
                  })
                  .setCancelOutside(true)//点击dialog外部消失
                  .setDimAmount(0.2f)//0-1 控制背景黑暗度
                  .setGravity(Gravity.BOTTOM)//dialog位置
                  .show();
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // A cancelled camera or gallery returns RESULT_CANCELED and nothing is added.
          if (resultCode != RESULT_OK) {
               return;
          }
          // Only picker results are handled; any other request code is ignored.
          if (requestCode == PictureConfig.CHOOSE_REQUEST) {
               // 图片选择结果回调
               List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
               if (media != null && media.size() > 0) {
                    // Appends the compressed file's path after the marker, then refreshes the grid
                    // so the new photo appears.
                    photoList.add(media.get(0).getCompressPath());
                    photoAdapter.notifyDataSetChanged();

               }

          }
     }

}
