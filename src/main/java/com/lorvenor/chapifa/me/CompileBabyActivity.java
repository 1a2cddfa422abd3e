/*
 * Edits an existing product: it loads the product by the id passed in the intent, fills the form,
 * lets the user change media, category, attributes, specs, pricing and shipping template, then
 * validates and posts the whole form. initData2 binds views in initHttp, loads the category tree
 * and units, then calls initData, whose detail callback chains loadItemData. Pictures upload one
 * at a time: uploadPictures, OssUploadCallback and OssPhotoAddTask share uploadIndex and
 * uploadObjectKey, and each upload starts the next. Other screens return values through activity
 * results, ActionReceiver broadcasts and an EventBus MessageEvent, and publish reads all of this
 * shared state.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.view.UnitView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.UnitPresenter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.bean.ComBabyModel;
import com.lorvenor.chapifa.bean.CompileBabyModel;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.HttpSpceModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.bean.ShopDataModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.bean.SpceValuesModel;
import com.lorvenor.chapifa.bean.TemplateModel;
import com.lorvenor.chapifa.bean.TunitModel;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.BitmapUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.DrawableUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.me.PingTaiFenLei.ShopFenLei.ShopFenLeiAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.three.ThreeAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.tow.TowAActivity;
import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Handler;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.common.utils.Logger;

/**
 * One onClick switch on view ids handles every clickable view registered in initHttp. UnitView
 * lets UnitPresenter deliver units to onUnitList. Most fields hold form state that publish reads,
 * and network callbacks fill them asynchronously, so a field can still be empty or null if the
 * user acts before its response arrives.
 */
public class CompileBabyActivity extends BaseActivity implements View.OnClickListener, UnitView {
    private LinearLayout saleNumberLayout;
    private TextView saleUnitText;
    private EditText saleNumberEdit;
    private LinearLayout priceDetailLayout;
    /**
     * Units from UnitPresenter, or from the price-setting result (request 113). The unit pickers
     * show unitNames but read this list by the same position, so the two lists must stay
     * index-aligned.
     */
    private ArrayList<UnitBean> unitList;
    private UnitPresenter unitPresenter;
    private TextView equivalentCountText;
    private LinearLayout extraLayout;
    private TextView templateText;
    private EditText weightEdit;
    private TextView specText;
    private TextView priceSettingText;
    private TextView descriptionText;
    private TextView firstWeightUnitButton;
    private TextView secondWeightUnitButton;
    /**
     * Saved attribute values from the product detail. loadItemData matches them by attr_id. It
     * stays null until initData's response assigns it, before loadItemData is called.
     */
    private List<ComBabyModel.DataBean.AttrValuesBean> attrValues;
    private TextView titleCountText;
    private TextView titleOverLimitText;
    /**
     * Total weight text from the detail's unitweight or from the attribute broadcast. publish puts
     * it under "weight" only when it is non-empty.
     */
    private String totalWeight;
    private int itemWidth;
    /**
     * Product number from the detail, or the sku extra of the attribute broadcast. It goes to the
     * attribute screen and, when non-empty, into the "sku" key.
     */
    private String sku;
    private float density;
    /**
     * Unit chosen on the attribute screen. publish treats the placeholder text that loadItemData
     * also uses for unchosen values as "no unit".
     */
    private String attributeUnit;
    public int screenWidthDp;
    private RelativeLayout attributeLayout;
    /**
     * Video cover path from the detail's video_pic. It is the thumbnail and video_pic fallback
     * when no new cover was uploaded into videoThumbUrl.
     */
    String videoCoverUrl;
    /**
     * Selected shipping template id. 0 matches the fixed first entry that loadTemplates puts into
     * templateIds, and initData shows its own default label for it.
     */
    private int templateId;
    /**
     * Either a full URL from the detail, or a local file path picked in onActivityResult (request
     * 2). publish uploads the file before submitting only when the value does not start with
     * "https".
     */
    String videoUrl;
    /**
     * Object key of the cover frame uploaded by uploadVideo. CoverUploadResultTask sets it and
     * VideoUploadResultTask prefers it for video_pic.
     */
    String videoThumbUrl;
    RelativeLayout bannerLayout;
    LinearLayout emptyMediaLayout;
    /**
     * Reads mediaList on every getCount, so each change to mediaList must be followed by
     * notifyDataSetChanged.
     */
    PhotoPagerAdapter pagerAdapter;
    LinearLayout mediaSwitchLayout;
    private TextView videoTab;
    private EditText nameEdit;
    private TextView imageTab;
    private EditText marketPriceEdit;
    private ViewPager viewPager;
    private EditText memberPriceEdit;
    /**
     * Key of the picture upload in flight. OssPhotoAddTask reads it after success. One shared
     * field is enough only because the next upload starts from OssPhotoAddTask after the previous
     * one has been recorded.
     */
    String uploadObjectKey;
    private EditText activityPriceEdit;
    private ImageView videoIcon;
    private EditText storageEdit;
    private LinearLayout videoTabLayout;
    TextView pageIndicatorText;
    /**
     * Created in initData2 and used by uploadPictures and uploadVideo. Both run only after user
     * actions, so they run after creation.
     */
    private OssUploader ossUploader;
    private TextView priceListText;
    private RelativeLayout shopCategoryLayout;
    private TextView unitNameText;
    private TextView shopCategoryText;
    private TextView categoryText;
    private TextView publishButton;
    private TextView addressText;
    private TextView unitSelectText;
    private TextView priceTypeText;
    /**
     * Registered in initHttp and unregistered in onDestroy. The two calls must stay paired.
     */
    private ActionReceiver actionReceiver;
    private TextView saleTypeText;
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Object keys of the main pictures, sent as "pic". submitProduct passes the first entry to the
     * share screen, so publish rejects an empty list.
     */
    List<Base64strModel> pictureList = new ArrayList<>();
    private int maxPictureCount = 6;
    /**
     * Filled only when the category tree has a depth other than 2. The category click opens the
     * three-level screen with this list.
     */
    private List<GetcategorylistModel.DataBean.ListBeanXX> threeLevelCategories = new ArrayList<>();
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> twoLevelCategories = new ArrayList<>();
    /**
     * Depth reported by the category endpoint. 2 selects the two-level model and screen, and any
     * other value selects the three-level ones.
     */
    private int categoryDeep = 0;
    /**
     * Unit beans from the unit list endpoint. tunitNames holds their names in the same order for
     * showPicker and the attribute screen.
     */
    private List<TunitModel.DataBean> tunitList = new ArrayList<>();
    private List<String> tunitNames = new ArrayList<>();
    private List<ShopDataModel.DataBean.ListBeanX> shopCategories = new ArrayList<>();
    /**
     * Category id as text. It is sent as "columnid" and used to reload attributes, for example
     * when publish retries after a failed attribute load.
     */
    private String columnId = "";
    /**
     * JSON array text of custom attributes from the detail. Its objects carry attr_name and
     * attr_value but no attr_id.
     */
    private String pdtDesc = "";
    private String columnTitle = "";
    private String shopCategoryTitle = "";
    /**
     * Spec names and ids sent as "spec". specValues and specDesc go alongside, and all three are
     * sent only when specValues is non-empty.
     */
    private List<HttpSpceModel> specList = new ArrayList<>();
    private List<SpceValuesModel> specValues = new ArrayList<>();
    private List<SpceModel.DataBean.SpecValuesBean> specDesc = new ArrayList<>();
    /**
     * Id from the launching intent's "id" extra. Both the detail request and the edit request send
     * it, so editing updates this product rather than creating one.
     */
    private String productId = "";
    private List<String> presetValues = new ArrayList<>();
    /**
     * Attribute rows for the form. loadItemData fills them, or the attribute broadcast replaces
     * them. publish splits them into the attr_id and pdt_desc payloads.
     */
    private List<AddCommodityItemDataModel.DataBean> itemList = new ArrayList<>();
    private int itemIndex = -1;
    /**
     * Set by a failed attribute load and cleared by any response. While it is true, publish
     * refuses to submit and reloads attributes instead.
     */
    private boolean itemLoadFailed = false;
    /**
     * Pager contents. When a video exists it is at index 0 with media type 1, so image pages are
     * 1..size-1 and indicators count size-1 images.
     */
    List<PiclistBean> mediaList = new ArrayList<>();
    private List<LocalMedia> descriptionMedia = new ArrayList<>();
    /**
     * Picker preselection for the image picker and the source list CoverUploadResultTask rebuilds
     * mediaList from. Its paths are full URLs or local paths, not keys.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    private String unit = "";
    private String saleUnit = "";
    private String priceList = "";
    /**
     * 0 means not chosen and publish rejects it. The picker maps option index 0 to 1 and index 1
     * to 2, and only 1 requires a price list.
     */
    private int priceType = 0;
    /**
     * Index into saleTypeOptions, so it must be 0 or 1. Value 1 makes publish require saleUnit and
     * saleNum.
     */
    private int saleType = 0;
    /**
     * Picker labels. Their order matters because onClick and initData translate between an index
     * here and priceType.
     */
    private String[] priceTypeOptions = {"\u6309\u4ea7\u54c1\u6570\u91cf\u62a5\u4ef7", "\u6309\u4ea7\u54c1\u89c4\u683c\u62a5\u4ef7"};
    private String[] saleTypeOptions = {"\u666e\u901a\u552e\u5356", "\u6279\u91cf\u552e\u5356"};
    private ArrayList<String> unitNames = new ArrayList<>();
    /**
     * Default minimum order quantity. The detail or the 113 result replaces it, and publish
     * rejects it when empty.
     */
    private String minBuyNum = "1";
    private String saleNum = "";
    /**
     * "1" marks the first weight button selected and "0" the second. initData sets it from w_unit
     * and the two buttons set it on click.
     */
    private String weightUnit = "1";
    int uploadState = 0;
    /**
     * Position in the list uploadPictures is working through. It is reset to 0 when a batch
     * finishes or an upload fails, so the next batch starts from the first item.
     */
    int uploadIndex = 0;
    /**
     * Object keys of the description pictures, sent as "content_pic". The detail's m_gallery fills
     * it, and the description broadcast refills it through uploadPictures type 0.
     */
    List<Base64strModel> descriptionPictures = new ArrayList<>();
    /**
     * Parallel to templateIds: a picker position selects the name from here and the id from there.
     */
    private List<String> templateNames = new ArrayList<>();
    private List<Integer> templateIds = new ArrayList<>();
    private int templateIndex = 0;
    private boolean hasVideo = false;

    /**
     * Rebuilds both template lists from the shop's templates. onResume calls it, so returning from
     * NewTemplateActivity picks up a new template. Network errors are ignored and a non-zero code
     * keeps the previous lists.
     */
    private void loadTemplates() {
        OkHttpUtils.post().url(ApiUrls.TEMPLATE_LIST).addParams("shopid", "" + UserPrefs.getShopId()).build()
                .execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                TemplateModel model = JSON.parseObject(response, TemplateModel.class);
                if (model.getCode() == 0) {
                    List<TemplateModel.DataBean> data = model.getData();
                    // A null data list leaves the old lists intact. Only a present list clears and
                    // rebuilds them.
                    if (data != null) {
                        CompileBabyActivity.this.templateNames.clear();
                        CompileBabyActivity.this.templateIds.clear();
                        // First entry is the free-shipping default with id 0
                        CompileBabyActivity.this.templateNames.add("\u5305\u90ae");
                        CompileBabyActivity.this.templateIds.add(Integer.valueOf(0));
                        // Server templates follow the fixed entry. For example, templates with ids
                        // 7 and 9 give ids [0, 7, 9] and three names, so picker position 2 selects
                        // id 9.
                        for (int i2 = 0; i2 < data.size(); i2++) {
                            CompileBabyActivity.this.templateNames.add(data.get(i2).getTemplateName());
                            CompileBabyActivity.this.templateIds.add(Integer.valueOf(data.get(i2).getID()));
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e1, int id) {}
        });
    }

    /**
     * Counts UTF-16 chars with String.length, the same measure publish uses for its 35 limit. For
     * example, 36 chars show "36/35" in the over-limit color with the warning visible, and 35
     * chars show "35/35" in the normal color.
     */
    private void updateTitleCount(String str) {
        int length = str.length();
        if (length <= 35) {
            titleCountText.setText(length + "/35");
            titleCountText.setTextColor(getResources().getColor(2131034115));
            titleOverLimitText.setVisibility(View.GONE);
        } else {
            titleCountText.setText(length + "/35");
            titleCountText.setTextColor(getResources().getColor(2131034113));
            titleOverLimitText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the attribute definitions for a category and merges the product's saved values into
     * them. attrValues must already be set, because the callback reads it. Custom attributes from
     * pdtDesc are appended after the definitions.
     */
    private void loadItemData(String columnid) {
        itemIndex = -1;
        OkHttpUtils.post().url(ApiUrls.CATEGORY_ATTRIBUTES).addParams("columnid", columnid).build()
                .execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Any response clears the failure flag, so a successful retry from publish
                // unblocks the next publish.
                CompileBabyActivity.this.itemLoadFailed = false;
                AddCommodityItemDataModel model = JSON.parseObject(response, AddCommodityItemDataModel.class);
                int code = model.getCode();
                // The list is cleared before the code is checked, so a non-zero code leaves
                // itemList empty.
                CompileBabyActivity.this.itemList.clear();
                if (code == 0) {
                    List data = model.getData();
                    // Start index for the custom-attribute loop below, which starts at 0.
                    int i2 = 0;
                    for (int i3 = 0; i3 < data.size(); i3++) {
                        AddCommodityItemDataModel.DataBean bean = (AddCommodityItemDataModel.DataBean) data.get(i3);
                        bean.getAttr_name();
                        int attr_id = bean.getAttr_id();
                        String value = "";
                        int found = 0;
                        // The loop does not stop at the first match, so with duplicate attr_ids
                        // the last saved value wins.
                        for (int i5 = 0; i5 < CompileBabyActivity.this.attrValues.size(); i5++) {
                            if (attr_id == CompileBabyActivity.this.attrValues.get(i5).getAttr_id()) {
                                value = CompileBabyActivity.this.attrValues.get(i5).getAttr_value();
                                found = 1;
                            }
                        }
                        // Input types 4, 0, 1 and 2 copy the saved value into myName, and type 3
                        // splits it into two times. A found value of any other type is left
                        // untouched.
                        if (found != 0) {
                            if ("4".equals(bean.getAttr_input_type())) {
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName(value);
                            } else if ("0".equals(bean.getAttr_input_type())) {
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName(value);
                            } else if ("1".equals(bean.getAttr_input_type())) {
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName(value);
                            } else if ("2".equals(bean.getAttr_input_type())) {
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName(value);
                            } else if ("3".equals(bean.getAttr_input_type())) {
                                // Date range stored as "start \u81f3 end"
                                String trimmed = value.replaceAll(" ", "");
                                int indexOf = trimmed.indexOf("\u81f3");
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setmTime1(trimmed.substring(0, indexOf));
                                ((AddCommodityItemDataModel.DataBean) data.get(i3))
                                        .setmTime2(trimmed.substring(indexOf + 1, trimmed.length()));
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setType1(true);
                                ((AddCommodityItemDataModel.DataBean) data.get(i3)).setType2(true);
                            }
                        } else if ("0".equals(bean.getAttr_input_type())) {
                            ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName("");
                        } else if ("1".equals(bean.getAttr_input_type())) {
                            ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName("\u8bf7\u9009\u62e9");
                        } else if ("4".equals(bean.getAttr_input_type())) {
                            ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName("\u8bf7\u9009\u62e9");
                        } else if ("2".equals(bean.getAttr_input_type())) {
                            ((AddCommodityItemDataModel.DataBean) data.get(i3)).setMyName("\u8bf7\u9009\u62e9");
                        } else if ("3".equals(bean.getAttr_input_type())) {
                            ((AddCommodityItemDataModel.DataBean) data.get(i3)).setmTime1("\u8bf7\u9009\u62e9");
                            ((AddCommodityItemDataModel.DataBean) data.get(i3)).setmTime2("\u8bf7\u9009\u62e9");
                        }
                    }
                    // Definitions go in first and custom rows after them, matching the order
                    // publish sends.
                    CompileBabyActivity.this.itemList.addAll(data);
                    try {
                        // Custom attributes without an attr_id
                        JSONArray array = new JSONArray(CompileBabyActivity.this.pdtDesc);
                        for (; i2 < array.length(); i2++) {
                            JSONObject jsonObject = array.getJSONObject(i2);
                            String attrName = jsonObject.getString("attr_name");
                            String attrValue = jsonObject.getString("attr_value");
                            AddCommodityItemDataModel.DataBean bean = new AddCommodityItemDataModel.DataBean();
                            bean.setMyName(attrValue);
                            bean.setAttr_name(attrName);
                            bean.setAttr_input_type("0");
                            bean.setAttr_type("0");
                            CompileBabyActivity.this.itemList.add(bean);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e1, int id) {
                // The flag makes the next publish reload attributes rather than submit a form
                // without them.
                CompileBabyActivity.this.itemLoadFailed = true;
                ToastUtils.show("\u5546\u54c1\u5c5e\u6027\u52a0\u8f7d\u5931\u8d25");
            }
        });
    }

    /**
     * Starts two independent GETs whose responses can arrive in any order. One fills the category
     * tree used by the category click, the other fills tunitList and tunitNames for the attribute
     * screen and showPicker.
     */
    private void loadCategoryLevel() {
        OkHttpUtils.get().url(ApiUrls.CATEGORY_LEVEL).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // The depth is read with org.json first, then the same response is parsed
                        // again with fastjson into the model matching that depth.
                        CompileBabyActivity.this.categoryDeep = object.getJSONObject("data").getInt("deep");
                        if (CompileBabyActivity.this.categoryDeep == 2) {
                            List<TwoGetcategorylistModel.DataBean.ListBeanX> list = JSON.parseObject(response,
                                    TwoGetcategorylistModel.class).getData().getList();
                            CompileBabyActivity.this.twoLevelCategories.clear();
                            CompileBabyActivity.this.twoLevelCategories.addAll(list);
                        } else {
                            List<GetcategorylistModel.DataBean.ListBeanXX> list = JSON.parseObject(response,
                                    GetcategorylistModel.class).getData().getList();
                            CompileBabyActivity.this.threeLevelCategories.clear();
                            CompileBabyActivity.this.threeLevelCategories.addAll(list);
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e1, int id) {}
        });
        // Units for the attribute screen. This list is separate from the UnitPresenter list that
        // the price and sale pickers use.
        OkHttpUtils.get().url(ApiUrls.UNIT_LIST).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                TunitModel model = JSON.parseObject(response, TunitModel.class);
                if (model.getCode() == 0) {
                    List<TunitModel.DataBean> data = model.getData();
                    CompileBabyActivity.this.tunitList.clear();
                    CompileBabyActivity.this.tunitList.addAll(data);
                    // Names are appended in tunitList order, so a picker position maps back to the
                    // matching bean.
                    for (int i2 = 0; i2 < CompileBabyActivity.this.tunitList.size(); i2++) {
                        TunitModel.DataBean bean = CompileBabyActivity.this.tunitList.get(i2);
                        CompileBabyActivity.this.tunitNames.add(bean.getName());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e1, int id) {}
        });
    }

    /**
     * Binds views, sets listeners and registers the broadcast receiver. It must run before
     * initData, whose response writes into these views, and it runs once from initData2.
     */
    private void initHttp() {
        presetValues.add("0");
        presetValues.add("6");
        presetValues.add("8");
        presetValues.add("12");
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn.addcommodity");
        filter.addAction("com.cn.shop.fenlei");
        filter.addAction("com.cn.addprice");
        filter.addAction("com.cn.chadianwnag.babyDesc");
        filter.addAction("com.cn.chadianwnag.attribute");
        // The five actions match the branches of ActionReceiver.onReceive. Sibling screens post
        // these broadcasts to hand their edits back.
        registerReceiver(actionReceiver, filter);
        titleCountText = (TextView) findViewById(2131232623);
        findViewById(2131232087).setOnClickListener(this);
        (attributeLayout = (RelativeLayout) findViewById(2131232090)).setOnClickListener(this);
        // The attribute row stays hidden until a category is known. initData's response or a
        // category broadcast shows it.
        attributeLayout.setVisibility(View.GONE);
        titleOverLimitText = (TextView) findViewById(2131232545);
        (nameEdit = (EditText) findViewById(2131231001)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                sequence.toString().length();
                CompileBabyActivity.this.updateTitleCount(sequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        ((FrameLayout.LayoutParams) (bannerLayout = (RelativeLayout) findViewById(2131232018)).getLayoutParams()).height = QMUIDisplayHelper.getScreenWidth(this);
        viewPager = (ViewPager) findViewById(2131231866);
        mediaSwitchLayout = (LinearLayout) findViewById(2131231759);
        videoIcon = (ImageView) findViewById(2131231435);
        videoTabLayout = (LinearLayout) findViewById(2131231814);
        videoTab = (TextView) findViewById(2131233019);
        imageTab = (TextView) findViewById(2131232845);
        videoTab.setOnClickListener(this);
        imageTab.setOnClickListener(this);
        pageIndicatorText = (TextView) findViewById(2131233027);
        emptyMediaLayout = (LinearLayout) findViewById(2131231624);
        // One picture button and one video button of each pair share an onClick case, so both lead
        // to the same picker request.
        ImageView addPictureView = (ImageView) findViewById(2131231298);
        ImageView addVideoView = (ImageView) findViewById(2131231296);
        ImageView addPictureView2 = (ImageView) findViewById(2131231299);
        ImageView addVideoView2 = (ImageView) findViewById(2131231300);
        addPictureView2.setOnClickListener(this);
        addVideoView2.setOnClickListener(this);
        addPictureView.setOnClickListener(this);
        addVideoView.setOnClickListener(this);
        // The adapter holds no list of its own. It reads mediaList through the outer instance on
        // every call.
        PhotoPagerAdapter adapter = pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Video mode is used only when the switch bar is visible and a video URL exists,
                // and then page 0 is the video. For video plus three images, position 2 shows
                // "2/3". Without video, position 1 of three shows "2/3".
                if (CompileBabyActivity.this.mediaSwitchLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(CompileBabyActivity.this.videoUrl)) {
                    // Page 0 is the video, the rest are pictures
                    if (position == 0) {
                        CompileBabyActivity.this.videoIcon.setImageResource(2131166244);
                        CompileBabyActivity.this.videoTabLayout.setBackgroundResource(2131167028);
                        CompileBabyActivity.this.videoTab.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(com.lorvenor.chapifa.R.color.white));
                        CompileBabyActivity.this.imageTab.setBackgroundResource(2131167030);
                        CompileBabyActivity.this.imageTab.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(2131034159));
                        CompileBabyActivity.this.pageIndicatorText.setVisibility(View.GONE);
                    } else {
                        // Tints the icon's current drawable. Page 0 restores the plain resource.
                        Drawable drawable = DrawableUtils.tintDrawable(CompileBabyActivity.this.videoIcon.getDrawable(), 2131034161);
                        CompileBabyActivity.this.videoIcon.setImageDrawable(drawable);
                        CompileBabyActivity.this.videoTabLayout.setBackgroundResource(2131167030);
                        CompileBabyActivity.this.videoTab.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(2131034159));
                        CompileBabyActivity.this.imageTab.setBackgroundResource(2131167028);
                        CompileBabyActivity.this.imageTab.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(com.lorvenor.chapifa.R.color.white));
                        CompileBabyActivity.this.pageIndicatorText.setVisibility(View.VISIBLE);
                        CompileBabyActivity.this.pageIndicatorText.setText(position + "/" + (CompileBabyActivity.this.mediaList.size() - 1));
                    }
                } else {
                    CompileBabyActivity.this.pageIndicatorText.setVisibility(View.VISIBLE);
                    CompileBabyActivity.this.pageIndicatorText.setText(position + 1 + "/" + CompileBabyActivity.this.mediaList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
        descriptionText = (TextView) findViewById(2131232886);
        specText = (TextView) findViewById(2131233040);
        templateText = (TextView) findViewById(2131232574);
        (publishButton = (TextView) findViewById(2131232821)).setOnClickListener(this);
        marketPriceEdit = (EditText) findViewById(2131233054);
        memberPriceEdit = (EditText) findViewById(2131233069);
        activityPriceEdit = (EditText) findViewById(2131233037);
        storageEdit = (EditText) findViewById(2131233072);
        categoryText = (TextView) findViewById(2131230944);
        addressText = (TextView) findViewById(2131232530);
        (shopCategoryLayout = (RelativeLayout) findViewById(2131232085)).setOnClickListener(this);
        extraLayout = (LinearLayout) findViewById(2131231548);
        findViewById(2131232105).setOnClickListener(this);
        unitNameText = (TextView) findViewById(2131232411);
        shopCategoryText = (TextView) findViewById(2131232516);
        findViewById(2131232064).setOnClickListener(this);
        findViewById(2131232050).setOnClickListener(this);
        findViewById(2131232074).setOnClickListener(this);
        // Returning false for any other event leaves the default editor action handling in place.
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Swallow the Enter key so the name stays on one line
                return event != null && event.getKeyCode() == 66;
            }
        });
        unitSelectText = (TextView) findViewById(2131233009);
        priceTypeText = (TextView) findViewById(2131233006);
        saleTypeText = (TextView) findViewById(2131233007);
        saleNumberLayout = (LinearLayout) findViewById(2131231637);
        saleUnitText = (TextView) findViewById(2131232919);
        equivalentCountText = (TextView) findViewById(2131232711);
        saleNumberEdit = (EditText) findViewById(2131231043);
        weightEdit = (EditText) findViewById(2131231068);
        priceDetailLayout = (LinearLayout) findViewById(2131231640);
        (priceListText = (TextView) findViewById(2131232624)).setOnClickListener(this);
        unitSelectText.setOnClickListener(this);
        priceTypeText.setOnClickListener(this);
        saleTypeText.setOnClickListener(this);
        saleUnitText.setOnClickListener(this);
        (priceSettingText = (TextView) findViewById(2131232926)).setOnClickListener(this);
        priceSettingText.setText("\u5df2\u7f16\u8f91");
        (firstWeightUnitButton = (TextView) findViewById(2131230905)).setOnClickListener(this);
        (secondWeightUnitButton = (TextView) findViewById(2131230906)).setOnClickListener(this);
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a message. It then
     * builds the LinkedHashMap payload and either submits it or uploads a local video first. The
     * early checks dismiss loadingDialog; the later ones return without touching it.
     */
    private void publish() {
        String name = nameEdit.getText().toString();
        marketPriceEdit.getText().toString();
        String price = memberPriceEdit.getText().toString();
        String activityPrice = activityPriceEdit.getText().toString();
        String storage = storageEdit.getText().toString();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (name.equals("")) {
            ToastUtils2.show(this, "\u8bf7\u586b\u5199\u5546\u54c1\u540d\u79f0");
            loadingDialog.dismiss();
            return;
        }
        // Uses the same 35-char String.length limit as the title counter.
        if (name.length() > 35) {
            ToastUtils2.show(this, "\u5546\u54c1\u540d\u79f0\u6700\u591a\u8f93\u516535\u4e2a\u5b57(70\u4e2a\u5b57\u7b26)");
            loadingDialog.dismiss();
            return;
        }
        if (storage.equals("")) {
            ToastUtils2.show(this, "\u8bf7\u586b\u5199\u5e93\u5b58");
            loadingDialog.dismiss();
            return;
        }
        // The first picture key is needed after a successful submit for the share screen, so an
        // empty gallery is rejected here.
        if (pictureList.size() == 0) {
            ToastUtils2.show(this, "\u8bf7\u6dfb\u52a0\u5546\u54c1\u56fe\u7247");
            loadingDialog.dismiss();
            return;
        }
        if (descriptionPictures.size() == 0) {
            ToastUtils2.show(this, "\u8bf7\u6dfb\u52a0\u5546\u54c1\u63cf\u8ff0\u56fe\u7247");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(unit)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u5355\u4f4d");
            return;
        }
        String weightText = weightEdit.getText().toString().trim();
        // Empty text becomes "0" and fails the positive check. For example, "2.50" parses to 2.5
        // and passes.
        double weight = Double.valueOf(TextUtils.isEmpty(weightText) ? "0" : weightText);
        if (weight <= 0.0) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u91cd\u91cf");
            return;
        }
        if (TextUtils.isEmpty(minBuyNum)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u8d77\u8ba2\u91cf");
            return;
        }
        // priceType 0 means no quoting mode was chosen. Mode 1 also needs a price list, and mode 2
        // needs nothing more here.
        int priceType = this.priceType;
        if (priceType == 0) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u62a5\u4ef7\u65b9\u5f0f");
            return;
        }
        if (priceType == 1 && TextUtils.isEmpty(priceList)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u62a5\u4ef7\u533a\u95f4");
            return;
        }
        // Sale type 1 needs a sale unit and the number of base units one sale unit equals.
        if (saleType == 1) {
            if (TextUtils.isEmpty(saleUnit)) {
                ToastUtils.show("\u8bf7\u9009\u62e9\u9500\u552e\u5355\u4f4d");
                return;
            }
            if (TextUtils.isEmpty(saleNum)) {
                ToastUtils.show("\u8bf7\u9009\u62e9\u5bf9\u7b49\u6570\u91cf");
                return;
            }
        }
        // The attribute load is retried with the current columnId and this press does not submit.
        // The user must press publish again once the load has succeeded.
        if (itemLoadFailed) {
            ToastUtils.show("\u5546\u54c1\u5c5e\u6027\u52a0\u8f7d\u5931\u8d25");
            loadItemData(columnId);
            return;
        }
        // An empty activity price is sent as "0" rather than left out.
        if (!activityPrice.equals("")) {
            map.put("activityprice", activityPrice);
        } else {
            map.put("activityprice", "0");
        }
        // When attributeUnit holds the placeholder text, no unit is added here. The later "unit"
        // put replaces any value, and LinkedHashMap keeps the key's first position.
        if (!attributeUnit.equals("\u8bf7\u9009\u62e9")) {
            map.put("unit", attributeUnit);
        }
        // The "weight" value added here is replaced later by the parsed weight, and the key keeps
        // this position.
        if (!totalWeight.equals("")) {
            map.put("weight", totalWeight);
        }
        if (!sku.equals("")) {
            map.put("sku", sku);
        }
        // All three spec payloads are sent together, and only when at least one spec value row
        // exists.
        if (specValues.size() != 0) {
            map.put("spec", JSON.toJSONString(specList));
            map.put("spec_values", JSON.toJSONString(specValues));
            map.put("spec_desc", JSON.toJSONString(specDesc));
        }
        map.put("userid", UserPrefs.getUserId());
        map.put("id", productId);
        map.put("shopid", "" + UserPrefs.getShopId());
        // pictureList and descriptionPictures serialize as JSON arrays of Base64strModel objects
        // holding object keys.
        map.put("pic", JSON.toJSONString(pictureList));
        map.put("productname", name);
        map.put("templateid", "" + templateId);
        map.put("storage", storage);
        map.put("columnid", columnId);
        map.put("prdtype", "0");
        map.put("content_pic", JSON.toJSONString(descriptionPictures));
        JSONArray array = new JSONArray();
        JSONArray customArray = new JSONArray();
        // Rows split three ways. A type-3 row with both times chosen goes to attr_id with the
        // range joined back together. A type-0 row with attr_id 0 goes to pdt_desc with its name.
        // Any other row with a real value goes to attr_id, and placeholder or empty rows are
        // dropped.
        for (int i1 = 0; i1 < itemList.size(); i1++) {
            try {
                AddCommodityItemDataModel.DataBean bean = itemList.get(i1);
                int attr_id = bean.getAttr_id();
                bean.getMyName();
                String attr_input_type = bean.getAttr_input_type();
                JSONObject object = new JSONObject();
                if ("3".equals(attr_input_type) && !bean.getmTime1().equals("\u8bf7\u9009\u62e9")
                        && !bean.getmTime2().equals("\u8bf7\u9009\u62e9")) {
                    object.put("attr_id", "" + attr_id);
                    // Rebuilds the range with the separator between spaces. loadItemData reverses
                    // this by removing spaces and splitting at the separator.
                    object.put("attr_value", bean.getmTime1() + " \u81f3 " + bean.getmTime2());
                    array.put(object);
                    continue;
                }
                if ("0".equals(attr_input_type) && attr_id == 0) {
                    object.put("attr_name", bean.getAttr_name());
                    object.put("attr_value", bean.getMyName());
                    customArray.put(object);
                    continue;
                }
                if (!bean.getMyName().equals("\u8bf7\u9009\u62e9") && !bean.getMyName().equals("")) {
                    object.put("attr_id", "" + attr_id);
                    object.put("attr_value", bean.getMyName());
                    array.put(object);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // These puts overwrite the earlier "unit" and "weight" values but keep the keys' first
        // positions.
        map.put("unit", unit);
        map.put("price_type", "" + this.priceType);
        map.put("sale_type", "" + saleType);
        map.put("sale_unit", saleUnit);
        map.put("sale_num", saleNum);
        map.put("minbuynum", minBuyNum);
        map.put("pricelist", priceList);
        // The parsed double is sent as both weight and unitweight. For example, "2.50" becomes
        // "2.5".
        map.put("weight", "" + weight);
        map.put("unitweight", "" + weight);
        map.put("w_unit", "" + weightUnit);
        map.put("attr_id", array.toString());
        map.put("pdt_desc", customArray.toString());
        // The progress dialog appears only after every check has passed. VideoUploadResultTask or
        // submitProduct's callbacks dismiss it.
        loadingDialog.show();
        loadingDialog.setTip("\u53d1\u5e03\u4e2d");
        // No video submits at once. An https video is already remote and is sent as a key with the
        // CDN prefix removed. Any other path is a local file that must be uploaded first.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!videoUrl.startsWith("https")) {
                // Local video: upload it first, the callback submits the product
                OssUploader uploader = new OssUploader(MyApplication.getInstance());
                long timestamp = uploader.getTimestamp();
                int random = uploader.getRandom();
                String folder = uploader.getFolderPath(uploader.defaultFolder);
                String path = videoUrl;
                // Takes the text after the last dot. For example, ".../clip.mp4" gives "mp4", and
                // a path with no dot gives the whole path because lastIndexOf returns -1.
                String extension = path.substring(path.lastIndexOf(".") + 1);
                String objectKey = uploader.buildObjectKey(folder, timestamp, random, extension);
                uploader.uploadFile(uploader.defaultFolder, videoUrl, timestamp, random, extension);
                // The listener carries the payload, key, name and price, so VideoUploadResultTask
                // can finish the submit on the UI thread once progress reaches 100.
                uploader.setCallback(new VideoUploadListener(this, map, objectKey, name, price));
            } else {
                if (videoUrl.contains("https://img-cdn.example/")) {
                    map.put("video_url", videoUrl.replace("https://img-cdn.example/", ""));
                } else {
                    map.put("video_url", videoUrl);
                }
                submitProduct(name, price, map);
            }
        } else {
            submitProduct(name, price, map);
        }
    }

    /**
     * The empty placeholder and the banner are mutually exclusive, and mediaList size decides
     * which one shows.
     */
    final void updateMediaVisibility() {
        if (mediaList.size() > 0) {
            emptyMediaLayout.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            emptyMediaLayout.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the finished payload to the edit endpoint and dismisses the dialog on both outcomes.
     * On code 0 it opens the share screen with the first picture key, the title, the price and the
     * returned id, then finishes.
     */
    final void submitProduct(String title, String price, LinkedHashMap<String, String> map) {
        LogUtils.logLongMessage("\u7f16\u8f91\u4e0a\u4f20\u5546\u54c1\u4fe1\u606f", new Gson().toJson(map));
        OkHttpUtils.post().url(ApiUrls.EDIT_PRODUCT).params(map).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e1, int id) {
                CompileBabyActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.logLongMessage("\u7f16\u8f91\u4e0a\u4f20\u5546\u54c1\u4fe1\u606f", "response:" + response);
                CompileBabyActivity.this.loadingDialog.dismiss();
                CompileBabyModel model = JSON.parseObject(response, CompileBabyModel.class);
                int code = model.getCode();
                String errmsg = model.getErrmsg();
                if (code == 0) {
                    Intent intent = new Intent(CompileBabyActivity.this, ShareShopActivity.class);
                    // Relies on publish having rejected an empty pictureList.
                    intent.putExtra("pic", "" + CompileBabyActivity.this.pictureList.get(0).getBase64str());
                    intent.putExtra("title", title);
                    intent.putExtra("price", price);
                    intent.putExtra("id", "" + model.getData().getId());
                    CompileBabyActivity.this.startActivity(intent);
                    CompileBabyActivity.this.finish();
                }
                // The server message is shown for every parsed response, including after a
                // successful finish.
                ToastUtils2.show(CompileBabyActivity.this, errmsg);
            }
        });
    }

    /**
     * Replaces the main gallery with the picker result. It clears the three lists, then starts the
     * upload chain. Items that are already remote are added synchronously, while local files are
     * added later by OssPhotoAddTask. The video entry is then put back at index 0.
     */
    private void onPicturesSelected(Intent intent, int type) {
        selectedMedia.clear();
        mediaList.clear();
        pictureList.clear();
        uploadPictures(PictureSelector.obtainMultipleResult(intent), type);
        if (!TextUtils.isEmpty(videoUrl)) {
            PiclistBean bean = new PiclistBean();
            bean.setVideoUrl(videoUrl);
            // Only pictures added synchronously above are in pictureList at this point. Otherwise
            // the thumbnail falls back to the uploaded cover or the detail cover.
            if (pictureList.size() > 0) {
                bean.setThumb_url(pictureList.get(0).getBase64str());
                LogUtils.logLongMessage("\u4ece\u76f8\u518c\u9009\u62e9\u56fe\u7247",
                        "\u89c6\u9891\u7f29\u7565\u56fe\uff1a" + selectedMedia.get(0).getPath());
            } else {
                bean.setThumb_url(UrlUtils.toOssUrl(TextUtils.isEmpty(videoThumbUrl) ? videoCoverUrl : videoThumbUrl));
            }
            bean.setMediaType(1);
            mediaList.add(0, bean);
            mediaSwitchLayout.setVisibility(View.VISIBLE);
            pageIndicatorText.setVisibility(View.GONE);
            // The indicator counts images only, so the video entry is excluded from the total.
            pageIndicatorText.setText("1/" + (mediaList.size() - 1));
        } else {
            pageIndicatorText.setVisibility(View.VISIBLE);
            mediaSwitchLayout.setVisibility(View.GONE);
            pageIndicatorText.setText("1/" + mediaList.size());
        }
        pagerAdapter.notifyDataSetChanged();
        updateMediaVisibility();
    }

    /**
     * Loads the product and fills every form field. It also rebuilds the spec, gallery and media
     * state and starts loadItemData for the product's category. The dialog is dismissed on a
     * network error and inside the code-0 branch.
     */
    private void initData() {
        loadingDialog.setTip("\u52a0\u8f7d\u4e2d");
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.PRODUCT_DETAIL).addParams("id", productId).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e1, int id) {
                CompileBabyActivity.this.loadingDialog.dismiss();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                LogUtils.logLongMessage("\u83b7\u53d6\u5546\u54c1\u53c2\u6570", "response:" + response);
                ComBabyModel model = JSON.parseObject(response, ComBabyModel.class);
                if (model.getCode() == 0) {
                    ComBabyModel.DataBean data = model.getData();
                    ComBabyModel.DataBean.InfoBean info = data.getInfo();
                    String productname = info.getProductname();
                    String coltitle = info.getColtitle();
                    CompileBabyActivity.this.videoCoverUrl = info.getVideo_pic();
                    // An empty video URL stays as it is. A non-empty one is turned into an OSS
                    // URL, which publish then treats as already uploaded when it starts with
                    // "https".
                    CompileBabyActivity.this.videoUrl = TextUtils.isEmpty(info.getVideo_url()) ? info.getVideo_url()
                            : UrlUtils.toOssUrl(info.getVideo_url());
                    CompileBabyActivity.this.templateId = info.getTemplateid();
                    // Template 0 shows the default label in the hint color, and any other id shows
                    // the returned template name in black.
                    if (CompileBabyActivity.this.templateId == 0) {
                        CompileBabyActivity.this.templateText.setText("\u9ed8\u8ba4\u5305\u90ae");
                        CompileBabyActivity.this.templateText.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(2131034115));
                    } else {
                        CompileBabyActivity.this.templateText.setText(data.getTempname());
                        CompileBabyActivity.this.templateText.setTextColor(Color.parseColor("#000000"));
                    }
                    double memberprice = info.getMemberprice();
                    double marketprice = info.getMarketprice();
                    double activityprice = info.getActivityprice();
                    String productnumber = info.getProductnumber();
                    int storage = info.getStorage();
                    String unitweight = info.getUnitweight().trim();
                    String shopaddressname = data.getShopaddressname();
                    CompileBabyActivity.this.addressText.setText(shopaddressname);
                    CompileBabyActivity activity = CompileBabyActivity.this;
                    int columnid = info.getColumnid();
                    String emptyText = "";
                    activity.columnId = "" + columnid;
                    // attrValues must be set before loadItemData is started, because its callback
                    // reads it. pdtDesc is set just after the call, and the callback reads it only
                    // when the response arrives.
                    CompileBabyActivity.this.attrValues = data.getAttr_values();
                    CompileBabyActivity.this.attributeLayout.setVisibility(View.VISIBLE);
                    CompileBabyActivity activity1 = CompileBabyActivity.this;
                    activity1.loadItemData(activity1.columnId);
                    CompileBabyActivity.this.pdtDesc = data.getInfo().getPdt_desc();
                    List spec = data.getSpec();
                    CompileBabyActivity.this.specList.clear();
                    // Spec ids are stored as text in HttpSpceModel, the form publish serializes
                    // under "spec".
                    for (int i3 = 0; i3 < spec.size(); i3++) {
                        HttpSpceModel specModel = new HttpSpceModel();
                        specModel.setSpec_name(((ComBabyModel.DataBean.SpecBean) spec.get(i3)).getSpec_name());
                        specModel.setSpec_id("" + ((ComBabyModel.DataBean.SpecBean) spec.get(i3)).getSpec_id());
                        CompileBabyActivity.this.specList.add(specModel);
                    }
                    CompileBabyActivity.this.specDesc.clear();
                    List<ComBabyModel.DataBean.SpecDescBean> spec_desc = data.getSpec_desc();
                    for (int i3 = 0; i3 < spec_desc.size(); i3++) {
                        ComBabyModel.DataBean.SpecDescBean bean = spec_desc.get(i3);
                        // Converts each saved spec value into the bean type that ComSpecActivity
                        // and the price-setting screen receive. The private value id is set
                        // separately as text.
                        SpceModel.DataBean.SpecValuesBean valuesBean = new SpceModel.DataBean.SpecValuesBean(bean.getSpec_value_id(),
                                bean.getSpec_id(), bean.getSpec_value(), "", bean.getSpec_image(), 0, true);
                        valuesBean.setSpec_private_value_id("" + bean.getSpec_private_value_id());
                        CompileBabyActivity.this.specDesc.add(valuesBean);
                    }
                    CompileBabyActivity.this.specValues.clear();
                    List<ComBabyModel.DataBean.SpecValuesBean> spec_values = data.getSpec_values();
                    for (int i3 = 0; i3 < spec_values.size(); i3++) {
                        ComBabyModel.DataBean.SpecValuesBean bean = spec_values.get(i3);
                        // Numeric prices and storage are turned into text for SpceValuesModel.
                        // good_id is carried over so the server can match existing rows.
                        SpceValuesModel valuesModel = new SpceValuesModel("1", "" + bean.getPrice(),
                                "" + bean.getActivityprice(), bean.getSpec_values(), bean.getSpec_props(),
                                "" + bean.getStorage(), bean.getPic_url(), bean.getMarketprice());
                        valuesModel.setGood_id(bean.getGood_id());
                        CompileBabyActivity.this.specValues.add(valuesModel);
                    }
                    if (CompileBabyActivity.this.specDesc.size() != 0) {
                        CompileBabyActivity.this.specText.setText("\u5df2\u7f16\u8f91");
                    } else {
                        CompileBabyActivity.this.specText.setHint("\u53bb\u7f16\u8f91");
                    }
                    List<ComBabyModel.DataBean.MGalleryBean> m_gallery = data.getM_gallery();
                    List<PiclistBean> gallery = data.getGallery();
                    CompileBabyActivity.this.descriptionPictures.clear();
                    // Description pictures take their picBig path. The main gallery comes from the
                    // separate gallery list.
                    for (int i3 = 0; i3 < m_gallery.size(); i3++) {
                        CompileBabyActivity.this.descriptionPictures.add(new Base64strModel(m_gallery.get(i3).getPicBig()));
                    }
                    if (CompileBabyActivity.this.descriptionPictures.size() != 0) {
                        CompileBabyActivity.this.descriptionText.setText("\u5df2\u7f16\u8f91");
                    } else {
                        CompileBabyActivity.this.descriptionText.setHint("\u53bb\u7f16\u8f91");
                    }
                    // For a non-empty gallery, pictureList gets the raw img_url keys,
                    // selectedMedia gets full URLs for picker preselection, and mediaList gets the
                    // gallery beans themselves.
                    if (gallery.size() != 0) {
                        CompileBabyActivity.this.selectedMedia.clear();
                        CompileBabyActivity.this.pictureList.clear();
                        for (int i3 = 0; i3 < gallery.size(); i3++) {
                            String img_url = gallery.get(i3).getImg_url();
                            CompileBabyActivity.this.pictureList.add(new Base64strModel(img_url));
                            LocalMedia media = new LocalMedia();
                            media.setPath(UrlUtils.toOssUrl(img_url));
                            CompileBabyActivity.this.selectedMedia.add(media);
                        }
                        CompileBabyActivity.this.mediaList.clear();
                        CompileBabyActivity.this.mediaList.addAll(gallery);
                        if (!TextUtils.isEmpty(CompileBabyActivity.this.videoUrl)) {
                            CompileBabyActivity.this.mediaSwitchLayout.setVisibility(View.VISIBLE);
                            CompileBabyActivity.this.pageIndicatorText.setVisibility(View.GONE);
                            CompileBabyActivity.this.pageIndicatorText.setText("1/" + (CompileBabyActivity.this.mediaList.size() - 1));
                        } else {
                            CompileBabyActivity.this.pageIndicatorText.setVisibility(View.VISIBLE);
                            CompileBabyActivity.this.mediaSwitchLayout.setVisibility(View.GONE);
                            CompileBabyActivity.this.pageIndicatorText.setText("1/" + CompileBabyActivity.this.mediaList.size());
                        }
                    }
                    // The video entry goes in front of the images. Its thumbnail is the first
                    // image, or the cover URL when there are no images.
                    if (!TextUtils.isEmpty(CompileBabyActivity.this.videoUrl)) {
                        PiclistBean bean = new PiclistBean();
                        bean.setMediaType(1);
                        bean.setVideoUrl(CompileBabyActivity.this.videoUrl);
                        if (CompileBabyActivity.this.mediaList.size() > 0) {
                            bean.setThumb_url(CompileBabyActivity.this.mediaList.get(0).getImg_url());
                        } else {
                            bean.setThumb_url(UrlUtils.toOssUrl(CompileBabyActivity.this.videoCoverUrl));
                        }
                        CompileBabyActivity.this.mediaList.add(0, bean);
                        CompileBabyActivity.this.mediaSwitchLayout.setVisibility(View.VISIBLE);
                    } else {
                        CompileBabyActivity.this.mediaSwitchLayout.setVisibility(View.GONE);
                    }
                    CompileBabyActivity.this.pagerAdapter.notifyDataSetChanged();
                    CompileBabyActivity.this.updateMediaVisibility();
                    CompileBabyActivity.this.nameEdit.setText(productname);
                    CompileBabyActivity.this.categoryText.setText(coltitle);
                    CompileBabyActivity.this.memberPriceEdit.setText(AppUtils2.formatPrice(memberprice));
                    CompileBabyActivity.this.marketPriceEdit.setText(AppUtils2.formatPrice(marketprice));
                    CompileBabyActivity.this.activityPriceEdit.setText(AppUtils2.formatPrice(activityprice));
                    CompileBabyActivity.this.storageEdit.setText("" + storage);
                    CompileBabyActivity.this.totalWeight = "" + unitweight;
                    CompileBabyActivity.this.sku = productnumber;
                    CompileBabyActivity.this.attributeUnit = info.getUnit();
                    CompileBabyActivity.this.shopCategoryText.setText("shopcategoryname");
                    CompileBabyActivity.this.loadingDialog.dismiss();
                    CompileBabyActivity.this.unit = info.getUnit();
                    CompileBabyActivity.this.minBuyNum = info.getMinbuynum();
                    CompileBabyActivity.this.priceType = info.getPrice_type();
                    CompileBabyActivity.this.saleType = info.getSale_type();
                    CompileBabyActivity.this.saleNum = info.getSale_num();
                    CompileBabyActivity.this.saleUnit = info.getSale_unit();
                    CompileBabyActivity.this.weightEdit.setText(TextUtils.isEmpty(unitweight) ? "" : unitweight);
                    // priceType 1 and 2 show the same labels as priceTypeOptions positions 0 and
                    // 1, and 0 shows a hint.
                    if (CompileBabyActivity.this.priceType == 0) {
                        CompileBabyActivity.this.priceTypeText.setHint("\u8bf7\u9009\u62e9\u62a5\u4ef7\u65b9\u5f0f");
                    } else {
                        CompileBabyActivity.this.priceTypeText.setText(CompileBabyActivity.this.priceType == 1
                                ? "\u6309\u4ea7\u54c1\u6570\u91cf\u62a5\u4ef7"
                                : "\u6309\u4ea7\u54c1\u89c4\u683c\u62a5\u4ef7");
                    }
                    List<ComBabyModel.DataBean.PricelistBean> pricelist = data.getPricelist();
                    // The list is serialized with Gson, so an empty list gives "[]", which counts
                    // as non-empty below.
                    CompileBabyActivity.this.priceList = new Gson().toJson(pricelist);
                    CompileBabyActivity.this.unitSelectText.setText(!TextUtils.isEmpty(CompileBabyActivity.this.unit)
                            ? CompileBabyActivity.this.unit : emptyText);
                    if (CompileBabyActivity.this.priceType == 1) {
                        if (!TextUtils.isEmpty(CompileBabyActivity.this.priceList)) {
                            CompileBabyActivity.this.priceListText.setText("\u5df2\u7f16\u8f91");
                        } else {
                            CompileBabyActivity.this.priceListText.setHint("\u672a\u7f16\u8f91");
                        }
                    }
                    // saleType indexes the label array directly, so it must be 0 or 1.
                    CompileBabyActivity.this.saleTypeText.setText(CompileBabyActivity.this.saleTypeOptions[CompileBabyActivity.this.saleType]);
                    CompileBabyActivity.this.weightUnit = info.getW_unit();
                    // w_unit "0" styles the second button as selected and the first as unselected.
                    // "1" does the reverse, matching what the two weight-button clicks set.
                    CompileBabyActivity.this.firstWeightUnitButton.setBackgroundResource(CompileBabyActivity.this.weightUnit.trim().equals("0")
                            ? 2131167010 : 2131166947);
                    CompileBabyActivity.this.firstWeightUnitButton.setTextColor(CompileBabyActivity.this.getResources()
                            .getColor(CompileBabyActivity.this.weightUnit.trim().equals("0") ? 2131034162
                            : com.lorvenor.chapifa.R.color.white));
                    CompileBabyActivity.this.secondWeightUnitButton.setBackgroundResource(!CompileBabyActivity.this.weightUnit.trim().equals("1")
                            ? 2131166947 : 2131167010);
                    CompileBabyActivity.this.secondWeightUnitButton.setTextColor(CompileBabyActivity.this.getResources()
                            .getColor(!CompileBabyActivity.this.weightUnit.trim().equals("1")
                            ? com.lorvenor.chapifa.R.color.white : 2131034162));
                }
            }
        });
    }

    /**
     * Uploads the pictures one by one; type 0 fills the description pictures, any other type the gallery.
     */
    final void uploadPictures(List<LocalMedia> list, int type) {
        // A null or empty list skips straight to dismissing the dialog.
        if (list != null && list.size() != 0) {
            // Reaching the end finishes the batch on the UI thread. uploadIndex is reset there, so
            // the next batch starts at 0.
            if (uploadIndex == list.size()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CompileBabyActivity.this.loadingDialog.dismiss();
                        CompileBabyActivity.this.uploadIndex = 0;
                        CompileBabyActivity.this.pagerAdapter.notifyDataSetChanged();
                        CompileBabyActivity.this.updateMediaVisibility();
                        ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u6210\u529f");
                    }
                });
                return;
            }
            LocalMedia media = list.get(uploadIndex);
            String path = media.getPath();
            loadingDialog.show();
            // The tip shows the 1-based position. For example, the second of five shows "(2/5)".
            loadingDialog.setTip("\u4e0a\u4f20\u4e2d\uff08" + (uploadIndex + 1) + "/" + list.size() + ")");
            // A path is treated as already uploaded when it is an http URL or starts with the
            // default or extra folder path. Only other paths go to OSS.
            if (!UrlUtils.isHttpUrl(path)) {
                if (!path.startsWith(ossUploader.getFolderPath(ossUploader.defaultFolder))) {
                    if (!path.startsWith(ossUploader.getFolderPath(ossUploader.extraFolder))) {
                        long timestamp = this.ossUploader.getTimestamp();
                        int random = this.ossUploader.getRandom();
                        String folder = ossUploader.getFolderPath(ossUploader.defaultFolder);
                        String extension = this.ossUploader.getExtension(path);
                        // Stored in the shared field that OssPhotoAddTask reads once this request
                        // succeeds.
                        uploadObjectKey = this.ossUploader.buildObjectKey(folder, timestamp, random, extension);
                        // Uploads the compressed file when the picker produced one, and the
                        // original path otherwise.
                        String filePath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        PutObjectRequest request = new PutObjectRequest(OssUploader.bucketName, uploadObjectKey, filePath);
                        // Returns without recursing. OssUploadCallback continues the chain,
                        // through OssPhotoAddTask on success or OssUploadFailTask on failure.
                        MyApplication.ossClient.asyncPutObject(request, new OssUploadCallback(this, type, list));
                        return;
                    }
                }
            }
            // Already uploaded: keep only the object key
            Base64strModel model = new Base64strModel();
            // A value carrying the CDN prefix is reduced to its object key, so pictureList always
            // holds keys for the "pic" payload.
            model.setBase64str(path.contains("https://img-cdn.example/")
                    ? path.replace("https://img-cdn.example/", "") : path);
            if (type == 0) {
                descriptionPictures.add(model);
            } else {
                pictureList.add(model);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                selectedMedia.add(localMedia);
                PiclistBean bean = new PiclistBean();
                bean.setImg_url(path);
                mediaList.add(bean);
                pagerAdapter.notifyDataSetChanged();
                // Resets the indicator to the first page and counts every current entry.
                pageIndicatorText.setText("1/" + mediaList.size());
                updateMediaVisibility();
            }
            // Already uploaded items are handled in the same call chain, so a run of N such items
            // recurses N levels before the first upload or the end.
            uploadIndex++;
            uploadPictures(list, type);
            return;
        }
        loadingDialog.dismiss();
    }

    /**
     * Despite its name, this uploads the given bytes, which onActivityResult passes as a PNG frame
     * from the video, as the cover. The key is built from the same timestamp, random number and
     * extension, and CoverUploadListener rebuilds mediaList with the video entry on completion.
     */
    private void uploadVideo(String extension, byte[] bytes) {
        long timestamp = this.ossUploader.getTimestamp();
        int random = this.ossUploader.getRandom();
        String folder = ossUploader.getFolderPath(ossUploader.defaultFolder);
        String objectKey = this.ossUploader.buildObjectKey(folder, timestamp, random, extension);
        ossUploader.uploadBytes(ossUploader.defaultFolder, bytes, timestamp, random, extension);
        this.ossUploader.setCallback(new CoverUploadListener(this, objectKey));
    }

    /**
     * Registers for EventBus, computes screen metrics and reads productId. Then initHttp binds
     * views before loadCategoryLevel and initData start requests that write into them.
     * UnitPresenter's result arrives later in onUnitList.
     */
    @Override
    protected void initData2(Bundle bundle) {
        EventBus.getDefault().register(this);
        unitPresenter = new UnitPresenter(this);
        WindowManager windowManager = (WindowManager) getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // For example, 1080 px at density 3 is 360 dp, and itemWidth becomes (360 - 50) / 4 = 77
        // after integer division.
        screenWidthDp = (int) (metrics.widthPixels / density);
        itemWidth = (screenWidthDp - 50) / 4;
        productId = getIntent().getStringExtra("id");
        initHttp();
        loadCategoryLevel();
        initData();
        ossUploader = new OssUploader(this);
        unitPresenter.loadUnits();
    }

    /**
     * A non-zero code only shows the message. A successful empty or null list replaces unitList
     * but keeps the old names.
     */
    @Override
    public void onUnitList(BaseResponse<List<UnitBean>> response) {
        if (response.getCode() == 0) {
            ArrayList<UnitBean> data = (ArrayList<UnitBean>) response.getData();
            unitList = data;
            if (data != null && data.size() > 0) {
                unitNames.clear();
                for (int i1 = 0; i1 < unitList.size(); i1++) {
                    UnitBean bean = unitList.get(i1);
                    unitNames.add(bean.getName());
                }
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * Shows a single-column picker over list. Only type 1 writes the chosen entry into
     * unitNameText.
     */
    public void showPicker(List<String> list, int type, int option) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (type == 1) {
                    CompileBabyActivity.this.unitNameText.setText(list.get(options1));
                    CompileBabyActivity.this.unitNameText.setTextColor(Color.parseColor("#000000"));
                }
            }
        }).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Opens NewTemplateActivity instead of a picker when only the fixed entry exists. onResume
     * then reloads the templates when the user comes back.
     */
    public void showTemplatePicker() {
        // Only the default entry: no template yet, create one
        if (templateNames.size() == 1) {
            startActivity(new Intent(this, NewTemplateActivity.class));
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                CompileBabyActivity.this.templateText.setText(CompileBabyActivity.this.templateNames.get(options1));
                CompileBabyActivity.this.templateText.setTextColor(Color.parseColor("#000000"));
                CompileBabyActivity activity = CompileBabyActivity.this;
                // The same picker position indexes templateIds, so the two lists must have been
                // built together by loadTemplates.
                activity.templateId = activity.templateIds.get(options1);
            }
        }).build();
        pickerView.setPicker(templateNames);
        pickerView.show();
    }

    /**
     * Dispatches picker and editor results by request code: 2 is a picked video, CHOOSE_REQUEST
     * the main pictures, 112 the price list and 113 the full price settings. The address result,
     * request 1 with result code 2, is checked separately, since 2 is not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode != 2) {
                if (requestCode != PictureConfig.CHOOSE_REQUEST) {
                    if (requestCode != 112) {
                        if (requestCode == 113) {
                            unit = intent.getStringExtra("unit2");
                            priceList = intent.getStringExtra("pricelist");
                            unitList = (ArrayList<UnitBean>) intent.getSerializableExtra("mUnitList");
                            unitNames = (ArrayList<String>) intent.getSerializableExtra("mUnitDataList");
                            // Missing extras fall back to price type 1 and sale type 0.
                            priceType = intent.getIntExtra("price_type", 1);
                            saleType = intent.getIntExtra("sale_type", 0);
                            minBuyNum = intent.getStringExtra("minbuynum");
                            saleUnit = intent.getStringExtra("sale_unit");
                            saleNum = intent.getStringExtra("sale_num");
                            priceSettingText.setText("\u5df2\u7f16\u8f91");
                        }
                    } else {
                        priceList = intent.getStringExtra("pricelist");
                        if (!TextUtils.isEmpty(priceList)) {
                            priceListText.setText("\u5df2\u7f16\u8f91");
                        }
                    }
                } else {
                    onPicturesSelected(intent, 1);
                }
            } else {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                if (list != null && list.size() > 0) {
                    LocalMedia media = list.get(0);
                    // The duration is in milliseconds, so anything over 60000 ms is rejected and
                    // videoUrl keeps its old value.
                    if (media.getDuration() > 60000L) {
                        ToastUtils.show("\u89c6\u9891\u65f6\u957f\u4e0d\u80fd\u5927\u4e8e60s");
                        return;
                    }
                    // Only the cover frame is uploaded now. The video file stays local until
                    // publish uploads it.
                    videoUrl = media.getPath();
                    uploadVideo("png", BitmapUtils.bitmapToPngBytes(BitmapUtils.getVideoFrame(videoUrl), true));
                }
            }
        }
        if (requestCode == 1 && resultCode == 2) {
            String stringExtra = intent.getStringExtra("name");
            intent.getStringExtra("id");
            addressText.setText(stringExtra == null ? "" : stringExtra);
        }
    }

    /**
     * Handles every registered click by view id. Pickers and editors here write the same fields
     * that publish validates, and the three pricing actions require a unit first.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case 2131230905:
                // The first button stores "1" and takes the selected style; the second button's
                // case mirrors it with "0".
                weightUnit = "1";
                firstWeightUnitButton.setBackgroundResource(2131166947);
                firstWeightUnitButton.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
                secondWeightUnitButton.setBackgroundResource(2131167010);
                secondWeightUnitButton.setTextColor(getResources().getColor(2131034162));
                break;
            case 2131230906:
                weightUnit = "0";
                secondWeightUnitButton.setBackgroundResource(2131166947);
                secondWeightUnitButton.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
                firstWeightUnitButton.setBackgroundResource(2131167010);
                firstWeightUnitButton.setTextColor(getResources().getColor(2131034162));
                break;
            case 2131231296:
            case 2131231300:
                // Video picker with one item, returned with request code 2.
                PictureSelectUtils.selectMedia(this, PictureMimeType.ofVideo(), 1, 1, false, 1, 1, null, 2);
                break;
            case 2131231298:
            case 2131231299:
                // Image picker limited to maxPictureCount, preselecting selectedMedia, returned
                // with CHOOSE_REQUEST.
                PictureSelectUtils.selectMedia(this, PictureMimeType.ofImage(), maxPictureCount, 2, false, 1, 1, selectedMedia, PictureConfig.CHOOSE_REQUEST);
                break;
            case 2131232045:
                showPicker(tunitNames, 1, 1);
                break;
            case 2131232050:
                {
                    Intent intent = new Intent(this, ComSpecActivity.class);
                    intent.putExtra("spec", (Serializable) specList);
                    intent.putExtra("spec_desc", (Serializable) specDesc);
                    intent.putExtra("spec_values", (Serializable) specValues);
                    startActivity(intent);
                    break;
                }
            case 2131232064:
                {
                    // Passes full URLs built from the stored keys. The description screen sends
                    // its result back through the babyDesc broadcast, not an activity result.
                    ArrayList<String> list = new ArrayList<>();
                    List<Base64strModel> pictures = descriptionPictures;
                    if (pictures != null && pictures.size() > 0) {
                        for (int i1 = 0; i1 < descriptionPictures.size(); i1++) {
                            list.add(UrlUtils.toOssUrl(descriptionPictures.get(i1).getBase64str()));
                        }
                    }
                    Intent intent = new Intent(this, CompileBabyDescriptionActivity.class);
                    intent.putExtra("list", list);
                    startActivity(intent);
                    break;
                }
            case 2131232074:
                {
                    // Depth 2 opens the two-level category screen, and any other depth the
                    // three-level one. The choice comes back through the addcommodity broadcast.
                    if (categoryDeep == 2) {
                        Intent intent = new Intent(this, TowAActivity.class);
                        intent.putExtra("list", (Serializable) twoLevelCategories);
                        startActivity(intent);
                        break;
                    }
                    Intent intent = new Intent(this, ThreeAActivity.class);
                    intent.putExtra("list", (Serializable) threeLevelCategories);
                    startActivity(intent);
                    break;
                }
            case 2131232085:
                {
                    Intent intent = new Intent(this, ShopFenLeiAActivity.class);
                    intent.putExtra("list", (Serializable) shopCategories);
                    startActivity(intent);
                    break;
                }
            case 2131232087:
                {
                    Intent intent = new Intent(this, AddsaleRessActivity.class);
                    intent.putExtra("type", "1");
                    // Request code 1 pairs with the address check at the end of onActivityResult.
                    startActivityForResult(intent, 1);
                    break;
                }
            case 2131232090:
                // Hands the attribute screen the current rows and values. Its edits come back
                // through the attribute broadcast.
                startActivity(new Intent(this, BianjiAttributeActivity.class).putExtra("sku", sku).putExtra("unit", attributeUnit)
                        .putExtra("zongliang", totalWeight).putExtra("mdata", (Serializable) tunitNames).putExtra("columnid", columnId)
                        .putExtra("titlecolumnid", columnTitle).putExtra("pdt_desc", pdtDesc).putExtra("itemList", (Serializable) itemList)
                        .putExtra("attr_values", (Serializable) attrValues));
                break;
            case 2131232105:
                showTemplatePicker();
                break;
            case 2131232624:
                // Request 112 returns only a new price list.
                startActivityForResult(BidManagmentActivity.newIntent(this, priceList, unit), 112);
                break;
            case 2131232821:
                // Ignores a second tap within the double-click window, so one press cannot start
                // two submits.
                if (!DoubleUtils.isFastDoubleClick()) {
                    publish();
                }
                break;
            case 2131232845:
                // With a video at index 0, page 1 is the first image.
                viewPager.setCurrentItem(1);
                break;
            case 2131232919:
                {
                    OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View view) {
                            // unitNames and unitList share positions, so the chosen name is taken
                            // from the bean at the same index.
                            UnitBean bean = CompileBabyActivity.this.unitList.get(options1);
                            CompileBabyActivity.this.saleUnit = bean.getName();
                            CompileBabyActivity.this.saleUnitText.setText(CompileBabyActivity.this.saleUnit);
                            CompileBabyActivity.this.saleNumberEdit.setHint("\u4e00" + CompileBabyActivity.this.saleUnit
                                    + "\u76f8\u5f53\u4e8e\u591a\u5c11" + CompileBabyActivity.this.unit);
                        }
                    }).build();
                    pickerView.setPicker(unitNames);
                    pickerView.show();
                    break;
                }
            case 2131232926:
                if (TextUtils.isEmpty(unit)) {
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u5355\u4f4d");
                    return;
                }
                // Request 113 returns unit, price list, types, minimum order and sale values
                // together.
                startActivityForResult(AddProductSetPriceActivity.createIntent(this, priceList, unit, unitList, unitNames, priceType, saleType, saleUnit, saleNum, specDesc, specValues),
                        113);
                break;
            case 2131233006:
                {
                    if (TextUtils.isEmpty(unit)) {
                        ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u5355\u4f4d");
                        return;
                    }
                    OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View view) {
                            String option = CompileBabyActivity.this.priceTypeOptions[options1];
                            CompileBabyActivity.this.priceTypeText.setText(option);
                            // Option index 0 maps to priceType 1 and index 1 to 2. The price
                            // detail row shows only for 1.
                            if (options1 == 0) {
                                CompileBabyActivity.this.priceType = 1;
                            } else {
                                CompileBabyActivity.this.priceType = 2;
                            }
                            CompileBabyActivity.this.priceDetailLayout.setVisibility(CompileBabyActivity.this.priceType == 1 ? View.VISIBLE : View.GONE);
                        }
                    }).build();
                    pickerView.setPicker(Arrays.asList(priceTypeOptions));
                    pickerView.show();
                    break;
                }
            case 2131233007:
                {
                    if (TextUtils.isEmpty(unit)) {
                        ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u5355\u4f4d");
                        return;
                    }
                    OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View view) {
                            // The option index is stored directly, and index 1 reveals the
                            // sale-number row.
                            CompileBabyActivity.this.saleType = options1;
                            String option = CompileBabyActivity.this.saleTypeOptions[options1];
                            CompileBabyActivity.this.saleTypeText.setText(option);
                            CompileBabyActivity.this.saleNumberLayout.setVisibility(CompileBabyActivity.this.saleType == 0 ? View.GONE : View.VISIBLE);
                            CompileBabyActivity.this.equivalentCountText.setText("\u5bf9\u7b49" + CompileBabyActivity.this.unit + "\u6570");
                        }
                    }).build();
                    pickerView.setPicker(Arrays.asList(saleTypeOptions));
                    pickerView.show();
                    break;
                }
            case 2131233009:
                {
                    OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View view) {
                            UnitBean bean = CompileBabyActivity.this.unitList.get(options1);
                            CompileBabyActivity.this.unit = bean.getName();
                            CompileBabyActivity.this.unitSelectText.setText(CompileBabyActivity.this.unit);
                        }
                    }).build();
                    pickerView.setPicker(unitNames);
                    pickerView.show();
                    break;
                }
            case 2131233019:
                // Page 0 is the video entry when one exists.
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and receiver registrations made in initData2 and initHttp.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(actionReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so templates created on another screen appear without
        // restarting.
        loadTemplates();
    }

    /**
     * Applies a "refresh_list" event by adopting the event's media list as mediaList itself. It
     * then rebuilds selectedMedia, pictureList and videoUrl from it: type-0 entries are images,
     * and any other type is the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        String type = event.getType();
        if (type.equals("refresh_list")) {
            mediaList = event.getPiclist();
            selectedMedia.clear();
            pictureList.clear();
            // Cleared first, so a list without a video entry removes the video.
            videoUrl = "";
            hasVideo = false;
            for (int i1 = 0; i1 < mediaList.size(); i1++) {
                if (mediaList.get(i1).getMediaType() == 0) {
                    LocalMedia media = new LocalMedia();
                    String img_url = mediaList.get(i1).getImg_url();
                    media.setPath(img_url);
                    selectedMedia.add(media);
                    // pictureList gets the object key with the CDN prefix removed, while
                    // selectedMedia keeps the full path for picker preselection.
                    pictureList.add(new Base64strModel(img_url = img_url.contains("https://img-cdn.example/")
                            ? img_url.replace("https://img-cdn.example/", "") : img_url));
                } else {
                    hasVideo = true;
                    videoUrl = mediaList.get(i1).getVideoUrl();
                }
            }
            // The image/video switch shows only when the list holds the video plus at least one
            // image.
            if (hasVideo) {
                if (mediaList.size() >= 2) {
                    mediaSwitchLayout.setVisibility(View.VISIBLE);
                } else {
                    mediaSwitchLayout.setVisibility(View.GONE);
                }
            } else {
                mediaSwitchLayout.setVisibility(View.GONE);
            }
            updateMediaVisibility();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "\u7f16\u8f91\u5546\u54c1";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361866;
    }

    /**
     * Applies edits that other screens broadcast back. It replaces the attribute rows and their
     * weight, sku and unit; sets the category or shop category; rebuilds the three spec lists; or
     * re-uploads the description pictures. Each action matches one registered in initHttp.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.cn.chadianwnag.attribute")) {
                CompileBabyActivity.this.itemList.clear();
                List list = (List) intent.getSerializableExtra("mlist");
                CompileBabyActivity.this.itemList.addAll(list);
                // These three extras feed publish's "weight", "sku" and "unit" entries.
                CompileBabyActivity.this.totalWeight = intent.getStringExtra("zongliang");
                CompileBabyActivity.this.sku = intent.getStringExtra("sku");
                CompileBabyActivity.this.attributeUnit = intent.getStringExtra("unit");
            } else {
                boolean isCommodity = action.equals("com.cn.addcommodity");
                int i1 = 0;
                if (isCommodity) {
                    // A new category only updates the id, title and row visibility. itemList keeps
                    // its rows until the attribute screen sends new ones.
                    CompileBabyActivity.this.columnId = intent.getStringExtra("id");
                    CompileBabyActivity.this.columnTitle = intent.getStringExtra("title");
                    CompileBabyActivity.this.categoryText.setText(CompileBabyActivity.this.columnTitle);
                    CompileBabyActivity.this.attributeLayout.setVisibility(View.VISIBLE);
                } else if (action.equals("com.cn.shop.fenlei")) {
                    CompileBabyActivity.this.shopCategoryTitle = intent.getStringExtra("title");
                    CompileBabyActivity.this.shopCategoryText.setText(CompileBabyActivity.this.shopCategoryTitle);
                } else if (action.equals("com.cn.addprice")) {
                    // The spec lists are cleared and refilled together, so publish never mixes old
                    // and new spec rows.
                    List specs = (List) intent.getSerializableExtra("spec");
                    List values = (List) intent.getSerializableExtra("spec_values");
                    List descs = (List) intent.getSerializableExtra("spec_desc");
                    CompileBabyActivity.this.specList.clear();
                    CompileBabyActivity.this.specValues.clear();
                    CompileBabyActivity.this.specDesc.clear();
                    CompileBabyActivity.this.specList.addAll(specs);
                    for (; i1 < values.size(); i1++) {
                        PriceSpceModel priceSpceModel = (PriceSpceModel) values.get(i1);
                        // Values arrive as PriceSpceModel and are turned into SpceValuesModel with
                        // the activity price fixed at "0".
                        SpceValuesModel spceValuesModel = new SpceValuesModel("1", priceSpceModel.getPrice(), "0", priceSpceModel.getSpec_values(),
                                priceSpceModel.getSpec_props(), priceSpceModel.getStorage(), priceSpceModel.getPic_url(), priceSpceModel.getMarketprice());
                        CompileBabyActivity.this.specValues.add(spceValuesModel);
                    }
                    CompileBabyActivity.this.specDesc.addAll(descs);
                } else if (action.equals("com.cn.chadianwnag.babyDesc")) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("babyList");
                    // Cleared first because uploadPictures type 0 appends to it. Remote paths
                    // become keys at once, and local files are added as their uploads finish.
                    CompileBabyActivity.this.descriptionPictures.clear();
                    CompileBabyActivity.this.descriptionMedia.clear();
                    for (int i2 = 0; i2 < stringArrayListExtra.size(); i2++) {
                        String path = stringArrayListExtra.get(i2);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        CompileBabyActivity.this.descriptionMedia.add(localMedia);
                    }
                    CompileBabyActivity compileBabyActivity = CompileBabyActivity.this;
                    compileBabyActivity.uploadPictures(compileBabyActivity.descriptionMedia, 0);
                    if (stringArrayListExtra.size() > 0) {
                        CompileBabyActivity.this.descriptionText.setText("\u5df2\u7f16\u8f91");
                        CompileBabyActivity.this.descriptionText.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(com.lorvenor.chapifa.R.color.black));
                    } else {
                        CompileBabyActivity.this.descriptionText.setText("\u53bb\u7f16\u8f91");
                        CompileBabyActivity.this.descriptionText.setTextColor(CompileBabyActivity.this.getResources()
                                .getColor(2131034115));
                    }
                }
            }
        }
    }

    /**
     * Page count follows mediaList. Each page is a PictureFragment given the whole list and its
     * position.
     */
    class PhotoPagerAdapter extends FragmentPagerAdapter {
        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return CompileBabyActivity.this.mediaList == null ? 0 : CompileBabyActivity.this.mediaList.size();
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.logLongMessage("\u83b7\u53d6\u56fe\u7247",
                    "path\uff1a" + CompileBabyActivity.this.mediaList.get(position).getImg_url());
            return PictureFragment.newInstance((ArrayList) CompileBabyActivity.this.mediaList, position, 1);
        }

        // Recreate every page on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }

/**
 * Completion callback for one PutObject request. Both outcomes move their activity work to the
 * main thread.
 */
class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Activity whose shared upload state the result tasks update.
     */
    final CompileBabyActivity activity;
    /**
     * 0 for description pictures, anything else for the main gallery. It is passed back unchanged
     * to uploadPictures.
     */
    final int type ;
    /**
     * The list being uploaded, not the activity's mediaList. OssPhotoAddTask passes it back to
     * uploadPictures to continue at the next index.
     */
    final List mediaList ;

    OssUploadCallback(CompileBabyActivity activity , int type , List mediaList){
        this.activity = activity ;
        this.type = type ;
        this.mediaList = mediaList ;
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
        // The failure task is posted first, so the dialog closes whatever the exception arguments
        // contain.
        activity.runOnUiThread(new OssUploadFailTask(this));

        // 请求异常
        if (e != null) {
            // 本地异常如网络异常等
            e.printStackTrace();
        }
        if (e1 != null) {
            // 服务异常
            e1.getErrorCode();
            e1.getRequestId();
            e1.getHostId();
            e1.getRawMessage();
        }

    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        // The logged value is uploadIndex before OssPhotoAddTask increments it.
        Logger.logLongMessage("从相册选择图片", "上传到oss成功 " + activity.uploadIndex);

        // Has the same effect as runOnUiThread. The next upload starts only from OssPhotoAddTask,
        // so uploads run one at a time.
        Handler mainHandler = new Handler(activity.getMainLooper());
        mainHandler.post(new OssPhotoAddTask(this));
    }
}

/**
 * Posted on the main thread after one OSS upload succeeds. It records the result and then starts
 * the next upload.
 */
class OssPhotoAddTask implements Runnable {
    final OssUploadCallback callback ;

    OssPhotoAddTask(OssUploadCallback callback){
        this.callback = callback ;
    }

    @Override
    public void run() {
        // Type 0 only records a description picture key. Any other type also adds a visible main
        // image and refreshes the pager.
        if (callback.type == 0) {
            // Uses the key of the request that just finished, which is still in uploadObjectKey
            // because no other upload has started yet.
            callback.activity.descriptionPictures.add(new Base64strModel(callback.activity.uploadObjectKey));
        } else {
            LocalMedia localMedia = new LocalMedia();
            // The display list gets the full URL, and pictureList gets the bare key for the
            // payload.
            localMedia.setPath(UrlUtils.toOssUrl(callback.activity.uploadObjectKey));
            callback.activity.selectedMedia.add(localMedia);

            PiclistBean piclistBean = new PiclistBean();
            piclistBean.setImg_url(UrlUtils.toOssUrl(callback.activity.uploadObjectKey));
            callback.activity.mediaList.add(piclistBean);
            callback.activity.pictureList.add(new Base64strModel(callback.activity.uploadObjectKey));
            callback.activity.pagerAdapter.notifyDataSetChanged();
            callback.activity.pageIndicatorText.setText("1/" + callback.activity.mediaList.size());
            callback.activity.updateMediaVisibility();
        }
        // Incremented before uploadMedia is called, so the next call works on the following item
        // in mediaList.
        callback.activity.uploadIndex++;
        //继续上传
        callback.activity.uploadPictures(callback.mediaList, callback.type);
    }
}

/**
 * Failure handler: closes the loading dialog and warns the user. No further uploadMedia call is
 * made from this path.
 */
class OssUploadFailTask implements Runnable{
    final OssUploadCallback callback;

    OssUploadFailTask(OssUploadCallback callback){
        this.callback = callback ;
    }

    @Override
    public void run() {
        // Resetting uploadIndex abandons the rest of the batch, so a new selection starts from its
        // first item.
        callback.activity.loadingDialog.dismiss();
        callback.activity.uploadIndex = 0;
        ToastUtils.show("图片上传失败！");
    }
}

/**
 * Progress callback for the cover upload. Each report is moved to the UI thread because the task
 * touches views.
 */
class CoverUploadListener implements OssUploader.ProgressListener{
    /**
     * Object key of the uploaded cover. It becomes videoThumbUrl on completion.
     */
    final String path ;
    final CompileBabyActivity activity ;

    CoverUploadListener(CompileBabyActivity activity , String path){
        this.activity = activity ;
        this.path = path ;
    }

    @Override
    public void onProgress2(double progress) {
        activity.runOnUiThread(new CoverUploadResultTask(this , progress));
    }
}

/**
 * Runs on the UI thread for each progress report of a cover upload. Only 100 (done) and -1
 * (failed) do anything; other values are ignored.
 */
class CoverUploadResultTask implements Runnable{
    final CoverUploadListener listener ;
    final double progress ;

    CoverUploadResultTask(CoverUploadListener listener , double progress){
        this.listener = listener ;
        this.progress = progress ;
    }

    @Override
    public void run() {
        // The comparison is exact, so the double must arrive as exactly 100 for the list to be
        // rebuilt.
        if (progress == 100) {
            // VideoUploadResultTask prefers this key for video_pic when the product is submitted.
            listener.activity.videoThumbUrl = listener.path;

            // The list is rebuilt from scratch on each completion, so repeated completions do not
            // add duplicate entries.
            listener.activity.mediaList.clear();
            for (int i = 0; i < listener.activity.selectedMedia.size(); i++) {

                LocalMedia localMedia = listener.activity.selectedMedia.get(i);
                String path;
                // The cut path is used when the image was cut but not compressed. The original
                // path is used for any other uncompressed image, since the second condition holds
                // whenever isCompressed is false. The compressed path is used in every remaining
                // case.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                    // 原图
                    path = localMedia.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                }
                PiclistBean bean = new PiclistBean();
                bean.setImg_url(path);
                bean.setMediaType(0);
                listener.activity.mediaList.add(bean);
            }

            //添加视频到列表
            PiclistBean bean = new PiclistBean();
            bean.setVideoUrl(listener.activity.videoUrl);
            // The first main picture is the preferred thumbnail. The uploaded cover path is used
            // only when there are no main pictures.
            if (listener.activity.pictureList.size() > 0) {
                bean.setThumb_url(listener.activity.pictureList.get(0).getBase64str());
                Logger.logLongMessage("从相册选择图片", "视频缩略图：" + listener.activity.pictureList.get(0).getBase64str());
            } else {
                bean.setThumb_url(listener.path);
            }
            bean.setMediaType(1);
            // The video entry goes in at index 0, ahead of every image.
            listener.activity.mediaList.add(0,bean);

            // mediaItems always holds the video entry at this point, so a size of 2 or more means
            // at least one image.
            if (listener.activity.mediaList.size() >= 2) {
                listener.activity.mediaSwitchLayout.setVisibility(View.VISIBLE);
            } else {
                listener.activity.mediaSwitchLayout.setVisibility(View.GONE);
            }

            listener.activity.pagerAdapter.notifyDataSetChanged();

            // This is always true after the video entry is inserted, so success always hides the
            // empty view.
            if (listener.activity.mediaList.size() > 0) {

                listener.activity.emptyMediaLayout.setVisibility(View.GONE);
                listener.activity.bannerLayout.setVisibility(View.VISIBLE);
            } else {
                listener.activity.emptyMediaLayout.setVisibility(View.VISIBLE);
                listener.activity.bannerLayout.setVisibility(View.GONE);
            }

            Logger.logLongMessage("上传封面", "上传成功");
        } else if (progress == -1) {
            // A failed cover upload only logs, so mediaList and videoThumbUrl keep their previous
            // values.
            Logger.logLongMessage("上传封面", "上传失败");
        }
    }
}

/**
 * Holds the form values the product submit needs once the video upload finishes. Each progress
 * report is handed to the UI thread.
 */
class VideoUploadListener implements OssUploader.ProgressListener{
    final CompileBabyActivity activity ;
    /**
     * This map is filled in place with video_url and video_pic before uploadProduct receives it.
     */
    final LinkedHashMap params ;
    /**
     * Object key built in publish for the video being uploaded. It is sent as video_url.
     */
    final String videoUrl ;
    final String title ;
    /**
     * Receives the price publish read from the member price field. It is passed on as
     * submitProduct's price argument.
     */
    final String category ;

    VideoUploadListener(CompileBabyActivity activity , LinkedHashMap params , String videoUrl , String title , String category){
        this.activity = activity ;
        this.params = params ;
        this.videoUrl = videoUrl ;
        this.title = title ;
        this.category = category ;
    }

    @Override
    public void onProgress2(double progress) {
        activity.runOnUiThread(new VideoUploadResultTask(this , progress));
    }
}

/**
 * Runs on the UI thread for each progress report of the video upload started in publish.
 * Completion fills video_url and video_pic into the held payload and submits it. Failure shows a
 * message and closes the dialog, so the user can publish again.
 */
class VideoUploadResultTask implements Runnable {
    final VideoUploadListener listener ;
    final double progress ;

    VideoUploadResultTask(VideoUploadListener listener , double progress){
        this.listener = listener ;
        this.progress = progress ;
    }

    @Override
    public void run() {
        // Only exactly 100 submits the product; intermediate progress values do nothing.
        if (progress == 100) {


            // The key is stored, not a full URL, matching how publish strips the CDN prefix from
            // remote videos.
            listener.params.put("video_url", listener.videoUrl);

            //处理视频封面
            if (!TextUtils.isEmpty(listener.activity.videoThumbUrl)) {
                listener.params.put("video_pic", listener.activity.videoThumbUrl);
            } else {
                if (!TextUtils.isEmpty(listener.activity.videoCoverUrl)) {
                    listener.params.put("video_pic", listener.activity.videoCoverUrl);
                }

            }
            // The loading dialog shown by publish stays up until submitProduct's callbacks dismiss
            // it.
            listener.activity.submitProduct(listener.title, listener.category, listener.params);
        } else if (progress == -1) {
            ToastUtils.show("上传视频失败，请重新上传");
            listener.activity.loadingDialog.dismiss();
        }
    }
}
}
