/*
 * Builds and submits a new product listing, or reopens a saved draft, on a single screen. The
 * product name, category, attributes, unit and pricing rules, weight, stock, shipping template,
 * images, optional video and description images are gathered into fields. Those fields are filled
 * from pickers, from other screens' activity results, from broadcasts and from an EventBus event.
 * Each image goes to OSS one at a time, driven by the shared uploadCount and ossUrl fields. The
 * pager list mediaItems and the key lists productImages and descImages are updated as each upload
 * finishes. submit() validates the form, builds one form map, uploads any video first and only
 * then posts the product. Backing out can instead append the form to a per-user draft array stored
 * through UserPrefs.
 */
package com.lorvenor.chapifa.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import com.lorvenor.chapifa.bean.AddCommodityModel;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.bean.CommodityDataModel;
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
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.DrawableUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.me.PingTaiFenLei.ShopFenLei.ShopFenLeiAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.three.ThreeAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.tow.TowAActivity;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.UnitPresenter;
import com.lorvenor.chapifa.view.UnitView;
import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 添加商品页面：添加商品、发布商品
public class AddCommodityActivity extends BaseActivity implements View.OnClickListener, UnitView {

    /**
     * The pricing views below are read by the picker callbacks in onClick. Their current text
     * feeds the hints and labels built from unitName and saleUnit.
     */
    private TextView priceModeText;
    private TextView saleTypeText;
    private LinearLayout saleUnitLayout;
    private TextView saleUnitText;
    private EditText equivalentEdit;
    private TextView equivalentLabelText;
    private LinearLayout priceRangeLayout;
    private TextView setPriceText;
    /**
     * Filled by onUnitList, or replaced by the result for request 113. The unit pickers look
     * entries up by the picked index, so this list must stay in the same order as unitNames.
     */
    private ArrayList<UnitBean> unitList;
    private AddCommodityReceiver receiver;
    private UnitPresenter presenter;
    private OssUploader ossUploader;
    private RelativeLayout attributeLayout;
    private EditText shopPriceEdit;
    private EditText storageEdit;
    private EditText marketPriceEdit;
    private TextView weightText;
    /**
     * Only receives the forwarded permission results in onRequestPermissionsResult. Images are
     * picked through PictureSelectUtils instead.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * OSS object keys of the product images, in pager order, with the host prefix removed. The
     * list is sent as "pic" at submit, and its first entry is handed to the share screen after a
     * successful publish.
     */
    List<Base64strModel> productImages = new ArrayList<>();
    /**
     * Upper bound passed to the image picker for a single selection.
     */
    private int maxPicCount = 6;
    private TextView unitText;
    /**
     * Three-level category tree, filled by initData when the server reports a depth other than 2.
     */
    private List<GetcategorylistModel.DataBean.ListBeanXX> categoryList = new ArrayList<>();
    /**
     * Two-level category tree, filled by initData only when the server reports depth 2.
     */
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> twoCategoryList = new ArrayList<>();
    /**
     * The "deep" value from the category response. spec_layout opens the two-level screen for 2
     * and the three-level screen for any other value, including 0 before the response arrives.
     */
    private int categoryDepth = 0;
    /**
     * Unit records from UNIT_LIST. Their names are copied into unitNameList, which the attribute
     * screen receives as "mdata".
     */
    private List<TunitModel.DataBean> unitDataList = new ArrayList<>();
    private List<String> unitNameList = new ArrayList<>();

    /**
     * Parallel to templateIds: the name at index i belongs to the id at index i. After a
     * successful load, index 0 is the free-shipping entry with id 0.
     */
    private List<String> templateNames = new ArrayList<>();
    private List<Integer> templateIds = new ArrayList<>();
    private List<ShopDataModel.DataBean.ListBeanX> shopCategoryList = new ArrayList<>();
    private TextView columnText;
    /**
     * Empty means no category has been chosen yet. submit refuses to continue, and the draft
     * loader skips the category label, while this is empty.
     */
    private String columnId = "";
    private String columnTitle = "";
    private TextView categoryText;
    private String categoryTitle = "";
    private TextView babyDescStatusText;
    /**
     * The three spec lists are replaced together by the "com.cn.addprice" broadcast. They are only
     * sent at submit when specValuesList has entries.
     */
    private List<HttpSpceModel> specList = new ArrayList<>();
    private List<SpceValuesModel> specValuesList = new ArrayList<>();
    private List<SpceModel.DataBean.SpecValuesBean> specDescList = new ArrayList<>();
    private EditText productNameEdit;
    private TextView attributeStatusText;
    private TextView shopCategoryText;
    private TextView shippingText;
    private TextView submitButton;
    private TextView unitType1Button;
    private TextView unitType0Button;
    private EditText remarkEdit;
    private TextView priceListStatusText;
    private TextView specStatusText;
    /**
     * Shows "current/total". The total excludes the video page whenever a video leads the pager.
     */
    TextView pageIndexText;
    /**
     * Last page reported by the pager listener. renfreshData reuses it to rebuild the page label.
     */
    private int currentPage;

    /*-----------声明变量，记录需要上传的数据---------*/
    private List<AddCommodityItemDataModel.DataBean> attributeItems = new ArrayList<>();
    private int selectedIndex = -1;
    /**
     * Set only from request 1's result, when that result comes back with resultCode 2.
     */
    private String shopCategoryId = "";//商品所属店铺分类
    private List<Base64strModel> babyImages = new ArrayList<>();
    /**
     * OSS keys of the description images. These are filled by type-0 uploads and must be non-empty
     * before submit goes on.
     */
    List<Base64strModel> descImages = new ArrayList<>();
    /**
     * Upload queue for description images. It is rebuilt from the paths in the description
     * broadcast before uploadMedia(…, 0) walks it.
     */
    private List<LocalMedia> babyMediaList = new ArrayList<>();//描述图

    /**
     * weight, sku and unit come back from the attribute screen's broadcast. unit keeps the "请选择"
     * placeholder until then, and while it does, submit leaves it out.
     */
    private String weight = "";//总重
    private String sku = "";//sku
    private String unit = "请选择";
    /**
     * Chosen shipping template id. 0 is the free-shipping entry, and it is also the value before
     * any choice is made.
     */
    private int templateId = 0;//所选模板ID

    /**
     * Index of the next item in the current upload queue. Product-image and description uploads
     * share it, and it is set back to 0 when a queue finishes or any upload fails.
     */
    int uploadCount = 0;//记录图片上传的数量

    /**
     * Product images as picked paths or OSS URLs. It is handed to the image picker along with the
     * next selection, and it is the source for the pager rebuild after a cover upload.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * The list the pager adapter reads. When a video is present it sits at index 0, ahead of the
     * images.
     */
    List<PiclistBean> mediaItems = new ArrayList<>();//加载显示使用的集合

    private ImageView videoTabIcon;
    private TextView picTabText;
    private TextView videoTabText;
    private LinearLayout tabLayout;
    LinearLayout videoLayout;
    private LinearLayout emptyMediaLayout;
    private RelativeLayout mediaContainer;
    private ViewPager mediaPager;
    AddCommodityPagerAdapter mediaAdapter;

    /*------参数变量-------*/
    private String type; //1-草稿编辑
    private TextView nameCountText;
    private TextView nameOverLimitText;
    /**
     * Local path of the picked video. A non-empty value makes submit upload the video before
     * publishing.
     */
    String videoPath = "";
    /**
     * OSS key of the video's first-frame cover. It is sent as "video_pic" when non-empty.
     */
    String videoCoverUrl = "";//视频封面


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_addcommodity;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_product_title_shape;
    }

    @Override
    protected String getTitle2() {
        return "添加商品";
    }

    /**
     * EventBus is registered before anything else. The views must exist before loadCommodityData
     * writes into them. The OssUploader only has to exist before the first upload, which happens
     * later through user actions.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        presenter = new UnitPresenter(this);
        initViews();
        initData();


        // "1" means a draft is being edited. The draft arrives as a JSON string under "data", and
        // onBackPressed uses the same value to skip the save prompt.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {//草稿编辑
            String data = getIntent().getStringExtra("data");
            loadCommodityData(data);
        }

        ossUploader = new OssUploader(MyApplication.getInstance());

        // The unit list arrives asynchronously through onUnitList, which fills unitList and
        // unitNames.
        presenter.loadUnits();
    }


    /**
     * Registers the broadcast receiver and then wires every view. The receiver is unregistered in
     * onDestroy. On API 33 and later it is registered as not exported, so broadcasts from other
     * apps are not delivered to it.
     */
    private void initViews() {
        receiver = new AddCommodityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn.addcommodity");
        filter.addAction("com.cn.shop.fenlei");
        filter.addAction("com.cn.addprice");
        filter.addAction("com.cn.chadianwnag.babyDesc");
        filter.addAction("com.cn.chadianwnag.attribute");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        //选择商品模板
        findViewById(R.id.liuyanban).setOnClickListener(this);

        //所在分类
        findViewById(R.id.select_costom).setOnClickListener(this);
        //商品属性
        attributeLayout = findViewById(R.id.attribute_layout);
        // The attribute row stays hidden until a category broadcast arrives, because attributes
        // are loaded per category.
        attributeStatusText = findViewById(R.id.select_attribute);
        attributeLayout.setOnClickListener(this);
        attributeLayout.setVisibility(View.GONE);

        //商品图片轮播
        mediaContainer = findViewById(R.id.media_container);
        // Sets the container's height to the screen width so the media area is square. The cast
        // only works if the container's parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mediaContainer.getLayoutParams();
        layoutParams.height = QMUIDisplayHelper.getScreenWidth(this);

        mediaPager = findViewById(R.id.media_pager);
        videoLayout = findViewById(R.id.video_layout);
        videoTabIcon = findViewById(R.id.video_tab_icon);
        tabLayout = findViewById(R.id.tab_layout);
        picTabText = findViewById(R.id.pic_tab_text);
        videoTabText = findViewById(R.id.video_tab_text);
        picTabText.setOnClickListener(this);
        videoTabText.setOnClickListener(this);
        pageIndexText = findViewById(R.id.page_index_text);
        emptyMediaLayout = findViewById(R.id.empty_media_layout);
        ImageView addImageBtn1 = findViewById(R.id.add_image_btn1);
        ImageView addImageBtn2 = findViewById(R.id.add_image_btn2);
        ImageView addVideoBtn1 = findViewById(R.id.add_video_btn1);
        ImageView addVideoBtn2 = findViewById(R.id.add_video_btn2);
        addVideoBtn1.setOnClickListener(this);
        addVideoBtn2.setOnClickListener(this);
        addImageBtn1.setOnClickListener(this);
        addImageBtn2.setOnClickListener(this);
        mediaAdapter = new AddCommodityPagerAdapter(getSupportFragmentManager());
        mediaPager.setAdapter(mediaAdapter);
        mediaPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With a visible video, page 0 is the video and the label counts images only. With
                // four items (a video and three images), position 2 shows "2/3". With no video and
                // three images, position 2 shows "3/3".
                currentPage = position;
                if (videoLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(videoPath)) {
                    if (position == 0) {
                        videoTabIcon.setImageResource(R.drawable.icon_video_add);
                        tabLayout.setBackgroundResource(R.drawable.bg_tab_item_1);
                        picTabText.setTextColor(getResources().getColor(R.color.white));
                        videoTabText.setBackgroundResource(R.drawable.bg_tab_item_2);
                        videoTabText.setTextColor(getResources().getColor(R.color._3));
                        pageIndexText.setVisibility(View.GONE);
                    } else {
                        // Tints the video icon while an image page is shown; position 0 above
                        // restores the plain icon.
                        Drawable drawable = DrawableUtils.tintDrawable(videoTabIcon.getDrawable(), 2131034161);
                        videoTabIcon.setImageDrawable(drawable);
                        tabLayout.setBackgroundResource(R.drawable.bg_tab_item_2);
                        picTabText.setTextColor(getResources().getColor(R.color._3));
                        videoTabText.setBackgroundResource(R.drawable.bg_tab_item_1);
                        videoTabText.setTextColor(getResources().getColor(R.color.white));
                        pageIndexText.setVisibility(View.VISIBLE);
                        pageIndexText.setText(position + "/" + (mediaItems.size() - 1));
                    }
                } else {
                    pageIndexText.setVisibility(View.VISIBLE);
                    pageIndexText.setText((position + 1) + "/" + mediaItems.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /*--------------商品基本信息---------------*/
        nameCountText = findViewById(R.id.name_count_text);
        // Shown only while the name is longer than 35 characters.
        nameOverLimitText = findViewById(R.id.name_over_limit_text);

        productNameEdit = findViewById(R.id.product_name_edit);
        productNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // Refreshes the counter on each edit, so the limit warning appears as soon as the
                // 36th character is typed.
                updateNameCount(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //提交发布
        submitButton = findViewById(R.id.submit);
        // Clicks go through onClick, which filters out fast double clicks before calling submit.
        submitButton.setOnClickListener(this);
        //市场价格
        marketPriceEdit = findViewById(R.id.marketprice);

        // These views are read at submit or draft time, or updated by broadcasts, rather than
        // having click handlers of their own.
        babyDescStatusText = findViewById(R.id.baby_desc_status_text);
        specStatusText = findViewById(R.id.spec_status_text);
        shopPriceEdit = findViewById(R.id.shopprice);
        storageEdit = findViewById(R.id.storage);
        columnText = findViewById(R.id.column_text);
        findViewById(R.id.select_shop_costom).setOnClickListener(this);
        shopCategoryText = findViewById(R.id.select_shop_costom_text);
        shippingText = findViewById(R.id.shipping_t);
        categoryText = findViewById(R.id.category_text);
        findViewById(R.id.baby_desc_layout).setOnClickListener(this);
        findViewById(R.id.spec_layout).setOnClickListener(this);

        productNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events so the key does not reach the name field's default
                // handling. Other editor actions fall through to the default.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        unitText = findViewById(R.id.unit_text);
        remarkEdit = findViewById(R.id.remark_edit);
        priceModeText = findViewById(R.id.price_mode_text);
        saleTypeText = findViewById(R.id.sale_type_text);
        saleUnitLayout = findViewById(R.id.sale_unit_layout);
        saleUnitText = findViewById(R.id.sale_unit_text);
        equivalentLabelText = findViewById(R.id.equivalent_label_text);
        equivalentEdit = findViewById(R.id.equivalent_edit);
        weightText = findViewById(R.id.weight_text);

        priceRangeLayout = findViewById(R.id.price_range_layout);
        // Opens the price-range screen, whose result comes back as request 112.
        priceListStatusText = findViewById(R.id.price_list_status_text);
        priceListStatusText.setOnClickListener(this);

        unitText.setOnClickListener(this);
        priceModeText.setOnClickListener(this);
        saleTypeText.setOnClickListener(this);
        saleUnitText.setOnClickListener(this);
        setPriceText = findViewById(R.id.price_set_text);
        setPriceText.setOnClickListener(this);

        // Weight-unit toggle: unit_type1 sets wUnit to 1 and unit_type0 sets it to 0. The chosen
        // button is styled as selected and the other is restyled as unselected.
        unitType1Button = findViewById(R.id.unit_type1);
        unitType1Button.setOnClickListener(this);
        unitType0Button = findViewById(R.id.unit_type0);
        unitType0Button.setOnClickListener(this);
    }

    /**
     * For example, 36 characters show "36/35" in the warning colour and reveal the over-limit
     * text, while 35 characters show "35/35" and hide it. Length counts Java chars, so a character
     * outside the BMP counts as two.
     */
    private void updateNameCount(String content) {
        int length = content.length();
        if (length <= 35) {
            nameCountText.setText(length + "/35");
            nameCountText.setTextColor(getResources().getColor(R.color._9));
            nameOverLimitText.setVisibility(View.GONE);
        } else {
            nameCountText.setText(length + "/35");
            nameCountText.setTextColor(getResources().getColor(R.color._f));
            nameOverLimitText.setVisibility(View.VISIBLE);
        }
    }

    /*-------------点击事件------------*/
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id, then hides the keyboard. The early returns in the
        // unit checks leave before the keyboard call at the end.
        switch (v.getId()) {
            case R.id.unit_type1:
                // wUnit is sent unchanged as "w_unit" at submit.
                wUnit = 1;
                unitType1Button.setBackgroundResource(R.drawable.bg_button_shape);
                unitType1Button.setTextColor(getResources().getColor(R.color.white));
                unitType0Button.setBackgroundResource(R.drawable.bg_product_spec_item_shape_2);
                unitType0Button.setTextColor(getResources().getColor(R.color._6));
                break;
            case R.id.unit_type0:
                wUnit = 0;
                unitType0Button.setBackgroundResource(R.drawable.bg_button_shape);
                unitType0Button.setTextColor(getResources().getColor(R.color.white));
                unitType1Button.setBackgroundResource(R.drawable.bg_product_spec_item_shape_2);
                unitType1Button.setTextColor(getResources().getColor(R.color._6));
                break;
            case R.id.video_tab_text:
                // The video occupies page 0 when present, so the video tab jumps to page 1 and the
                // picture tab to page 0.
                mediaPager.setCurrentItem(1);
                break;
            case R.id.pic_tab_text:
                mediaPager.setCurrentItem(0);
                break;
            case R.id.add_video_btn1:
            case R.id.add_video_btn2:
                // Opens a single-video pick whose result comes back as request 2. onActivityResult
                // rejects videos over 60 seconds.
                PictureSelectUtils.selectMedia(this, PictureMimeType.ofVideo(), 1, 1, false, 1, 1, null, 2);
                break;
            case R.id.add_image_btn1:
            case R.id.add_image_btn2:
                // Picks up to maxPicCount images and returns under PictureConfig.CHOOSE_REQUEST.
                // The current localMediaList is passed along with the call.
                PictureSelectUtils.selectMedia(this, PictureMimeType.ofImage(), maxPicCount, 2, false, 1, 1, localMediaList, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.price_list_status_text:
                //采购报价区间
                Intent priceIntent = BidManagmentActivity.newIntent(this, priceList, unitName);
                startActivityForResult(priceIntent, 112);
                break;
            case R.id.price_set_text://采购报价
                // Unit-dependent settings are blocked until a unit is chosen, because their labels
                // and prices are expressed in unitName.
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }

                // Hands over the whole pricing state. Result 113 overwrites unit, price list, unit
                // lists, price and sale types, minimum order, sale unit and sale count.
                Intent intent = AddProductSetPriceActivity.createIntent(this, priceList, unitName, unitList, unitNames, priceType, saleType, saleUnit, saleNum, specDescList, specValuesList);
                startActivityForResult(intent, 113);
                break;
            case R.id.select_shop_costom://所属的商品店铺分类
                Intent intent1 = new Intent(this, ShopFenLeiAActivity.class);
                // The cast only compiles the call. The list itself must be serializable for the
                // intent to carry it, which ArrayList is.
                intent1.putExtra("list", (Serializable) shopCategoryList);
                startActivity(intent1);
                break;
            case R.id.baby_desc_layout:
                ArrayList<String> list = new ArrayList<>();
                // Stored keys are turned into full URLs with UrlUtils.toOssUrl for display. Edited
                // images come back through the "com.cn.chadianwnag.babyDesc" broadcast.
                if (descImages != null && descImages.size() > 0) {
                    for (int i = 0; i < descImages.size(); i++) {
                        String base64str = UrlUtils.toOssUrl(descImages.get(i).getBase64str());
                        list.add(base64str);
                    }
                }
                Intent intent3 = new Intent(this, BabyDescriptionActivity.class);
                intent3.putExtra("list", list);
                startActivity(intent3);
                break;
            case R.id.spec_layout:
                // The category screen is chosen from the depth reported by CATEGORY_LIST. The
                // matching list is passed as the data to show.
                if (categoryDepth == 2) {
                    Intent intent4 = new Intent(this, TowAActivity.class);
                    intent4.putExtra("list", (Serializable) twoCategoryList);
                    startActivity(intent4);
                } else {
                    Intent intent5 = new Intent(this, ThreeAActivity.class);
                    intent5.putExtra("list", (Serializable) categoryList);
                    startActivity(intent5);
                }
                break;
            case R.id.select_costom://所在分类
                // The answer is read in onActivityResult only when requestCode is 1 and resultCode
                // is 2. It then sets the shop category label and shopCategoryId.
                Intent intent2 = new Intent(this, AddsaleRessActivity.class);
                intent2.putExtra("type", "1");
                startActivityForResult(intent2, 1);
                break;
            case R.id.attribute_layout:
                // Passes the current attribute state for editing. The edited rows, weight, sku and
                // unit return through the "com.cn.chadianwnag.attribute" broadcast.
                Intent intent6 = new Intent(this, AttributeActivity.class);
                intent6.putExtra("columnid", columnId);
                intent6.putExtra("sku", sku);
                intent6.putExtra("unit", unit);
                intent6.putExtra("zongliang", weight);
                intent6.putExtra("mdata", (Serializable) unitNameList);
                intent6.putExtra("itemList", (Serializable) attributeItems);
                intent6.putExtra("titlecolumnid", columnTitle);
                startActivity(intent6);
                break;
            case R.id.liuyanban:
                showTemplatePicker();
                break;
            case R.id.submit:
                // Prevents a quick second tap from starting a second publish while the first is in
                // progress.
                if (!DoubleUtils.isFastDoubleClick()) {
                    submit();
                }
                break;
            case R.id.select_spec:
                Intent intent9 = new Intent(this, AddSpecActivity.class);
                startActivity(intent9);
                break;
            case R.id.unit_text://计量单位
                com.bigkoo.pickerview.view.OptionsPickerView pickerView1 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes unitList directly, which works because onUnitList
                        // builds unitNames from unitList in the same order.
                        UnitBean unitBean = unitList.get(options1);
                        unitName = unitBean.getName();
                        unitText.setText(unitName);
                    }
                }).build();
                pickerView1.setPicker(unitNames);
                pickerView1.show();
                break;
            case R.id.price_mode_text:
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pickerView2 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 maps to priceType 1 (price ranges) and index 1 to priceType 2
                        // (by spec). The price-range row is shown only for type 1.
                        String priceMode = priceModes[options1];
                        priceModeText.setText(priceMode);
                        if (options1 == 0) {//报价区间
                            priceType = 1;
                        } else {//规格
                            priceType = 2;
                        }
                        priceRangeLayout.setVisibility(priceType == 1 ? View.VISIBLE : View.GONE);
                    }
                }).build();
                pickerView2.setPicker(Arrays.asList(priceModes));
                pickerView2.show();
                break;
            case R.id.sale_type_text:
                //销售类型
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                com.bigkoo.pickerview.view.OptionsPickerView pickerView3 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picked index is the sale type itself: 0 normal sale, 1 batch sale.
                        // Only batch sale needs the sale-unit row.
                        saleType = options1;
                        String type = saleTypes[options1];
                        saleTypeText.setText(type);
                        //单位转换
                        saleUnitLayout.setVisibility(saleType == 0 ? View.GONE : View.VISIBLE);
                        equivalentLabelText.setText("对等" + unitName + "数");
                    }
                }).build();
                pickerView3.setPicker(Arrays.asList(saleTypes));
                pickerView3.show();
                break;
            case R.id.sale_unit_text:
                //销售单位
                com.bigkoo.pickerview.view.OptionsPickerView pickerView4 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        UnitBean unitBean = unitList.get(options1);
                        saleUnit = unitBean.getName();
                        saleUnitText.setText(saleUnit);
                        // For example, with saleUnit "箱" and unitName "斤", the hint reads
                        // "一箱相当于多少斤".
                        equivalentEdit.setHint("一" + saleUnit + "相当于多少" + unitName);
                    }
                }).build();
                pickerView4.setPicker(unitNames);
                pickerView4.show();
                break;
            default:
                break;
        }

        // Hides the keyboard after any handled click, including clicks that only open a picker.
        ClipboardUtils.hideKeyboard(this, v);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns before any
     * request is made. Passing input becomes a form map, which goes out after the video upload
     * when there is a video, or straight away otherwise.
     */
    private void submit() {
        final String moneyCounter = productNameEdit.getText().toString();//商品名称
        String strPrice = marketPriceEdit.getText().toString();//市场价格
        final String shopPrice = shopPriceEdit.getText().toString();//商城价格
        String strArea = storageEdit.getText().toString();//库存
        // Only plain spaces are removed before the empty check, so a name made only of spaces is
        // rejected.
        if (moneyCounter.replaceAll(" ", "").equals("")) {
            ToastUtils2.show(this, "请填写商品名称");
            return;
        }

        // Mirrors the 35-character counter in updateNameCount, so a name that shows the warning
        // cannot be published.
        if (moneyCounter.length() > 35) {
            ToastUtils2.show(this, "商品名称最多输入35个字(70个字符)");
            return;
        }

        if (columnId.equals("")) {
            ToastUtils2.show(this, "请选择商品分类");
            return;
        }

        if (TextUtils.isEmpty(unitName)) {
            ToastUtils.show("请选择单位");
            return;
        }

        if (priceType == 0) {
            ToastUtils.show("请选择报价方式");
            return;
        }

        // Each pricing mode needs its own data: range mode needs a price list, and spec mode needs
        // a minimum order, which starts as "1".
        if (priceType == 1 && TextUtils.isEmpty(priceList)) {
            ToastUtils.show("请选择报价区间");
            return;
        }

        if (priceType == 2 && TextUtils.isEmpty(minBuyNum)) {
            ToastUtils.show("请输入起订量");
            return;
        }

        // Batch sale also needs the sale unit and the number of base units it equals.
        if (saleType == 1) {
            if (TextUtils.isEmpty(saleUnit)) {
                ToastUtils.show("请选择销售单位");
                return;
            }
            if (TextUtils.isEmpty(saleNum)) {
                ToastUtils.show("请选择对等数量");
                return;
            }
        }

        // A blank weight becomes "0", so it fails the positive check below with the same toast.
        String weightStr = weightText.getText().toString().trim();
        if (TextUtils.isEmpty(weightStr)) {
            weightStr = "0";
        }
        double tempWeight = Double.valueOf(weightStr);
        if (tempWeight <= 0) {
            ToastUtils.show("请输入重量");
            return;
        }

        if (strArea.equals("")) {
            ToastUtils2.show(this, "请填写库存");
            return;
        }

        // The images are copied into a new list, so the "pic" value reflects the images present at
        // this moment.
        final List<Base64strModel> sCanPaperpic1 = new ArrayList<Base64strModel>();
        for (int i = 0; i < productImages.size(); i++) {
            sCanPaperpic1.add(productImages.get(i));
        }

        if (sCanPaperpic1.size() == 0) {
            ToastUtils2.show(this, "请添加商品图片");
            return;
        }

        if (descImages.size() == 0) {
            ToastUtils2.show(this, "请添加商品描述图片");
            return;
        }

        /*--------------重新设置属性的数据格式--------------*/
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray1 = new JSONArray();
        // Attribute rows go into one of two arrays. Type "3" with both times chosen becomes "t1 至
        // t2". Type "0" with attr_id 0 becomes a name/value pair in pdt_desc. Any other row is
        // sent only when its value is neither empty nor the "请选择" placeholder.
        for (int i = 0; i < attributeItems.size(); i++) {
            try {
                AddCommodityItemDataModel.DataBean bean = attributeItems.get(i);
                int attr_id = bean.getAttr_id();
                String myName = bean.getMyName();
                String attr_input_type = bean.getAttr_input_type();
                JSONObject attributeObject = new JSONObject();
                if ("3".equals(attr_input_type) && !bean.getmTime1().equals("请选择") && !bean.getmTime2().equals("请选择")) {//时间选择
                    attributeObject.put("attr_id", attr_id + "");
                    attributeObject.put("attr_value", bean.getmTime1() + " 至 " + bean.getmTime2());
                    jsonArray.put(attributeObject);
                } else if ("0".equals(attr_input_type) && attr_id == 0) {//商品描述
                    attributeObject.put("attr_name", bean.getAttr_name());
                    attributeObject.put("attr_value", bean.getMyName());
                    jsonArray1.put(attributeObject);
                } else if (!bean.getMyName().replaceAll(" ", "").equals("请选择") && !bean.getMyName().equals("")) {
                    attributeObject.put("attr_id", attr_id + "");
                    attributeObject.put("attr_value", bean.getMyName());
                    jsonArray.put(attributeObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> params = new HashMap<>();
        // "unit" and "weight" set here are later overwritten in the same map by unitName and
        // tempWeight, because HashMap.put replaces an existing key.
        if (!unit.equals("请选择")) {
            params.put("unit", unit);
        }

        if (!weight.equals("")) {
            params.put("weight", weight);
        }
        // A missing sku is sent as "无" rather than being left out.
        if (sku != null && !sku.equals("")) {
            params.put("sku", sku);
        } else {
            params.put("sku", "无");
        }

        // The three spec arrays are sent together and only when at least one spec combination
        // exists.
        if (specValuesList.size() != 0) {
            params.put("spec", JSON.toJSONString(specList));
            params.put("spec_values", JSON.toJSONString(specValuesList));
            params.put("spec_desc", JSON.toJSONString(specDescList));
        }

        params.put("userid", UserPrefs.getUserId());
        params.put("shopid", "" + UserPrefs.getShopId());
        params.put("pic", JSON.toJSONString(sCanPaperpic1));
        params.put("productname", moneyCounter);
        params.put("activityprice", "0");
        params.put("storage", strArea);

        params.put("columnid", columnId);
        params.put("templateid", "" + templateId);
        params.put("prdtype", "0");
        params.put("content_pic", JSON.toJSONString(descImages));
        params.put("attr_id", jsonArray.toString());
        params.put("pdt_desc", jsonArray1.toString());
        if (!TextUtils.isEmpty(videoCoverUrl)) {
            params.put("video_pic", videoCoverUrl);
        }

        //将采购的数据传给服务器
        params.put("unit", unitName);
        // Pricing fields come from the pricing screen's result or the pickers. Strings such as
        // saleUnit and saleNum are sent even when empty.
        params.put("price_type", priceType + "");
        params.put("sale_type", saleType + "");
        params.put("sale_unit", saleUnit);
        params.put("sale_num", saleNum);
        params.put("minbuynum", minBuyNum);
        params.put("pricelist", priceList);
        params.put("weight", tempWeight + "");
        params.put("unitweight", tempWeight + "");
        params.put("w_unit", wUnit + "");

        loadingDialog.show();
        loadingDialog.setTip("发布中");
        // Logs the full form as JSON under the "发布商品" tag.
        LogUtils.logLongMessage("发布商品", "提交数据:" + new Gson().toJson(params));

        // The object key is built from the same time, random code and suffix that are passed to
        // the upload, so it names the uploaded file. For "/a/b.mp4" the suffix is "mp4".
        // Publishing waits for VideoUploadListener to report 100.
        if (!TextUtils.isEmpty(videoPath)) {
            long currentTime = ossUploader.getCurrentTime();
            int randomCode = ossUploader.generateRandomCode();
            String folderName = ossUploader.getFolderName(ossUploader.productType);
            String suffix = videoPath.substring(videoPath.lastIndexOf(".") + 1);
            String objectKey = ossUploader.buildObjectKeyDup(folderName, currentTime, randomCode, suffix);
            ossUploader.uploadFileWithId(ossUploader.productType, videoPath, currentTime, randomCode, suffix);
            ossUploader.setProgressListener(new VideoUploadListener(this, params, objectKey, moneyCounter, shopPrice));
        } else {
            publishProduct(moneyCounter, shopPrice, params);
        }
    }

    /*-----保存草稿------*/
    //本地存储草稿数据
    private void saveDraft() {
        // Reads the current form and appends it as one JSON object to the per-user draft array
        // stored through UserPrefs. The per-spec keys "activityprice1" and "storage1" match the
        // getters loadCommodityData reads back.
        String moneyCounter = productNameEdit.getText().toString();
        String strPrice = marketPriceEdit.getText().toString();
        String shopPrice = shopPriceEdit.getText().toString();
        String strArea = storageEdit.getText().toString();
        String strYunFei = shippingText.getText().toString();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("strYunfei", strYunFei);
            jsonObject.put("productname", moneyCounter);
            jsonObject.put("marketprice", strPrice);
            jsonObject.put("shopprice", shopPrice);
            jsonObject.put("activityprice", "0");
            jsonObject.put("storage", strArea);
            jsonObject.put("unit", unit);
            jsonObject.put("templateid", templateId);
            jsonObject.put("weight", weight);
            jsonObject.put("sku", sku);
            jsonObject.put("columnid", columnId);
            jsonObject.put("columnName", columnText.getText().toString());
            jsonObject.put("titlecolumnid", columnTitle);

            jsonObject.put("titlecolumnid", columnTitle);
            // Draft images store the OSS keys under "base64", the same field name
            // loadCommodityData reads them back from.
            JSONArray arrayProductImages = new JSONArray();
            for (int i = 0; i < productImages.size(); i++) {
                String base64str = productImages.get(i).getBase64str();
                JSONObject object10 = new JSONObject();
                object10.put("base64", base64str);
                arrayProductImages.put(object10);
            }
            jsonObject.put("baseList", arrayProductImages);

            JSONArray jsonArrayBabyImages = new JSONArray();//宝贝图
            for (int i = 0; i < descImages.size(); i++) {
                String base64str = descImages.get(i).getBase64str();
                JSONObject object12 = new JSONObject();
                object12.put("base64", base64str);
                jsonArrayBabyImages.put(object12);
            }
            jsonObject.put("babylist", jsonArrayBabyImages);

            JSONArray jsonArray = new JSONArray();//规格
            for (int i = 0; i < specList.size(); i++) {
                String spec_id = specList.get(i).getSpec_id();
                String spec_name = specList.get(i).getSpec_name();
                JSONObject object13 = new JSONObject();
                object13.put("id", spec_id);
                object13.put("name", spec_name);
                jsonArray.put(object13);
            }
            jsonObject.put("spec", jsonArray);

            JSONArray jsonArray1 = new JSONArray();//规格组合属性
            for (int i = 0; i < specValuesList.size(); i++) {
                SpceValuesModel spceValuesModel = specValuesList.get(i);
                String spec_values = spceValuesModel.getSpec_values();
                String activityprice1 = spceValuesModel.getActivityprice();
                String disabled = spceValuesModel.getDisabled();
                String price = spceValuesModel.getPrice();
                String spec_props = spceValuesModel.getSpec_props();
                String storage1 = spceValuesModel.getStorage();
                JSONObject object1 = new JSONObject();
                object1.put("spec_values", spec_values);
                object1.put("activityprice1", activityprice1);
                object1.put("disabled", disabled);
                object1.put("price", price);
                object1.put("spec_props", spec_props);
                object1.put("storage1", storage1);
                jsonArray1.put(object1);
            }
            jsonObject.put("spec_values", jsonArray1);

            JSONArray jsonArray12 = new JSONArray();//规格图片
            for (int i = 0; i < specDescList.size(); i++) {
                SpceModel.DataBean.SpecValuesBean specValuesBean = specDescList.get(i);
                String spec_private_value_id = specValuesBean.getSpec_private_value_id();
                int spec_value_id = specValuesBean.getSpec_value_id();
                String spec_value = specValuesBean.getSpec_value();
                String alias = specValuesBean.getAlias();
                int spec_id = specValuesBean.getSpec_id();
                String spec_image = specValuesBean.getSpec_image();
                int spec_order = specValuesBean.getSpec_order();
                String spec_props = specValuesBean.getSpec_props();
                JSONObject object14 = new JSONObject();
                object14.put("spec_private_value_id", spec_private_value_id);
                object14.put("spec_value_id", spec_value_id);
                object14.put("spec_value", spec_value);
                object14.put("alias", alias);
                object14.put("spec_id", spec_id);
                object14.put("spec_image", spec_image);
                object14.put("spec_order", spec_order);
                object14.put("spec_props", spec_props);
                jsonArray12.put(object14);
            }
            jsonObject.put("spec_desc", jsonArray12);

            String userId = UserPrefs.getUserId();
            String commodData2 = UserPrefs.getCommodData(userId);
            // If the stored string is not a JSON array, this constructor throws, and the catch
            // below drops the draft.
            JSONArray jsonArray6 = new JSONArray(commodData2);
            jsonArray6.put(jsonObject);
            UserPrefs.setCommodData(jsonArray6.toString(), userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both answers close the screen. "是" saves the draft before finishing, and "否" finishes
     * without saving.
     */
    private void confirmSaveDraft() {
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("是否保存到草稿，以便下次编辑?");
        dialog.setLeftButtonText("否").setRightButtonText("是").setListener(new DialogBuilder.DialogButtonListener() {

            @Override
            public void onLeftClick() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                saveDraft();
                finish();
            }
        });

        dialog.create().show();
    }

    /**
     * A new product with an empty name closes without asking, and any other new product triggers
     * the save prompt. In draft-edit mode the default back handling runs and no prompt is shown.
     */
    @Override
    public void onBackPressed() {
        if (!"1".equals(type)) {
            if ("".equals(productNameEdit.getText().toString())) {
                finish();
                return;
            }
            confirmSaveDraft();
        } else {
            super.onBackPressed();
        }
    }

    /*-----------发布商品-----自定义数据模型--------*/
    final void publishProduct(final String title, final String price, HashMap<String, String> params) {
        // Posts the form map to ADD_PRODUCT. On code 0 it opens the share screen with the first
        // image key, name, price and new id, then finishes. The server's errmsg is shown as a
        // toast whatever the code.
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.ADD_PRODUCT);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.show(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                AddCommodityModel model = JSON.parseObject(response, AddCommodityModel.class);
                int code = model.getCode();
                String errmsg = model.getErrmsg();
                if (code == 0) {
                    loadingDialog.dismiss();
                    Intent intent = new Intent(AddCommodityActivity.this, ShareShopActivity.class);
                    // submit refused to continue with no images, so an entry exists here as long
                    // as productImages was not emptied during the request.
                    intent.putExtra("pic", productImages.get(0).getBase64str() + "");
                    intent.putExtra("title", title);
                    intent.putExtra("price", price);
                    intent.putExtra("id", "" + model.getData().getId());
                    startActivity(intent);
                    finish();
                } else {
                    loadingDialog.dismiss();
                }
                ToastUtils2.show(AddCommodityActivity.this, errmsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            LocalMedia localMedia;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择商品图片
                    handleAlbumResult(data, 1);
                    break;
                case 113://采购报价
                    // Replaces the pricing state wholesale. Missing extras fall back to price type
                    // 1 and sale type 0.
                    unitName = data.getStringExtra("unit2");
                    priceList = data.getStringExtra("pricelist");
                    unitList = (ArrayList<UnitBean>) data.getSerializableExtra("mUnitList");
                    unitNames = (ArrayList<String>) data.getSerializableExtra("mUnitDataList");
                    priceType = data.getIntExtra("price_type", 1);
                    saleType = data.getIntExtra("sale_type", 0);
                    minBuyNum = data.getStringExtra("minbuynum");
                    saleUnit = data.getStringExtra("sale_unit");
                    saleNum = data.getStringExtra("sale_num");
                    setPriceText.setText("已编辑");
                    break;
                case 112://报价区间
                    priceList = data.getStringExtra("pricelist");
                    if (!TextUtils.isEmpty(priceList)) {
                        priceListStatusText.setText("已编辑");
                    }
                    break;
                case 2://选择视频
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList != null && mediaList.size() > 0) {
                        localMedia = mediaList.get(0);
                        // Duration is in milliseconds: 60 * 1000 is 60000, so a 61000 ms clip is
                        // rejected and its path is not kept.
                        if (localMedia.getDuration() > 60 * 1000) {
                            ToastUtils.show("视频时长不能大于60s");
                            return;
                        }
                        videoPath = localMedia.getPath();
                        // The first frame is turned into PNG bytes and uploaded as the cover. The
                        // loading dialog stays up until CoverUploadProgressTask dismisses it.
                        byte[] bytes = BitmapUtils.bitmapToPngBytes(BitmapUtils.getVideoFrame(videoPath), true);
                        loadingDialog.show();
                        uploadCover("png", bytes);
                    }
                    break;
            }
        }
        if (requestCode == 1 && resultCode == 2) {
            String name = data.getStringExtra("name");
            if (name == null) {
                name = "";
            }
            String id = data.getStringExtra("id");
            shopCategoryText.setText(name);
            shopCategoryId = id;
        }
    }

    /*-------处理回调-----*/
    private void handleAlbumResult(Intent data, int type2) {
        // Clears the three image lists and re-uploads the whole new selection. Remote paths are
        // added synchronously inside uploadMedia, but local files finish later on the OSS
        // callback. So productImages may still be empty at the check below, and then the cover key
        // becomes the video thumbnail.
        localMediaList.clear();
        mediaItems.clear();
        productImages.clear();
        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
        uploadMedia(mediaList, type2);//上传图片
        if (!TextUtils.isEmpty(videoPath)) {//已有视频时放在首位
            PiclistBean piclistBean = new PiclistBean();
            piclistBean.setVideoUrl(videoPath);
            if (productImages.size() > 0) {
                piclistBean.setThumb_url(productImages.get(0).getBase64str());
                LogUtils.logLongMessage("从相册选择图片", "视频缩略图：" + localMediaList.get(0).getPath());
            } else {
                piclistBean.setThumb_url(UrlUtils.toOssUrl(videoCoverUrl));
            }
            piclistBean.setMediaType(1);//0-图片，1-视频
            mediaItems.add(0, piclistBean);
            videoLayout.setVisibility(View.VISIBLE);
            pageIndexText.setVisibility(View.GONE);
            // The label leaves out the video page: with a video and three images it reads "1/3".
            pageIndexText.setText("1/" + (mediaItems.size() - 1));
        } else {
            pageIndexText.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            pageIndexText.setText("1/" + (mediaItems.size()));
        }
        mediaAdapter.notifyDataSetChanged();
        updateMediaVisibility();
    }

    /*------------------图片上传-------------------------*/
    class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        /**
         * uploadType 0 means a description image and any other value a product image. mediaList is
         * the queue being walked, and it is passed back into uploadMedia to continue.
         */
        final int uploadType;
        final List mediaList;
        final AddCommodityActivity activity;

        OssUploadCallback(AddCommodityActivity activity, int uploadType, List mediaList) {
            this.activity = activity;
            this.uploadType = uploadType;
            this.mediaList = mediaList;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // OSS callbacks may run off the main thread, so the success handling is posted to the
            // main looper before it touches views or lists.
            Handler handler = new Handler(activity.getMainLooper());
            handler.post(new OssUploadSuccessTask(this));
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // 请求异常。
            activity.runOnUiThread(new OssUploadFailureTask(this));

            // A client exception covers local or network errors. Its stack trace is printed after
            // the failure task has been queued on the UI thread.
            if (clientException != null) {
                clientException.printStackTrace();
            }

            if (serviceException != null) {
                serviceException.getErrorCode();
                serviceException.getRequestId();
                serviceException.getHostId();
                serviceException.getRawMessage();
            }
        }
    }

    /**
     * Records the finished upload and continues the queue. It reads activity.ossUrl, which still
     * names this upload because the next upload only starts when this task calls uploadMedia
     * again.
     */
    class OssUploadSuccessTask implements Runnable {
        final OssUploadCallback callback;

        OssUploadSuccessTask(OssUploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback.uploadType == 0) {//上传的描述图
                callback.activity.descImages.add(new Base64strModel(callback.activity.ossUrl));
            } else {
                LocalMedia media = new LocalMedia();
                media.setPath(UrlUtils.toOssUrl(callback.activity.ossUrl));
                callback.activity.localMediaList.add(media);

                PiclistBean piclistBean = new PiclistBean();
                piclistBean.setImg_url(UrlUtils.toOssUrl(callback.activity.ossUrl));
                callback.activity.mediaItems.add(piclistBean);

                callback.activity.productImages.add(new Base64strModel(callback.activity.ossUrl));
                LogUtils.logLongMessage("从相册选择图片", "上传到oss成功 " + callback.activity.uploadCount + " ossUrl:" + callback.activity.ossUrl);
                callback.activity.mediaAdapter.notifyDataSetChanged();
                callback.activity.pageIndexText.setText("1/" + callback.activity.mediaItems.size());
                callback.activity.updateMediaVisibility();
            }

            // Advancing the index and calling uploadMedia again uploads the next item, or finishes
            // the queue once the index equals its size.
            callback.activity.uploadCount++;
            callback.activity.uploadMedia(callback.mediaList, callback.uploadType);
        }
    }

    /**
     * Stops the queue on the first failure. Items already added stay in the lists, and the counter
     * returns to 0 so the next queue starts from its first item.
     */
    class OssUploadFailureTask implements Runnable {
        final OssUploadCallback callback;

        OssUploadFailureTask(OssUploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.activity.uploadCount = 0;
            callback.activity.loadingDialog.dismiss();
            ToastUtils.show("图片上传失败！");
        }
    }

    /**
     * Shows the placeholder with the add buttons when there is nothing to page through, and the
     * square pager container otherwise.
     */
    final void updateMediaVisibility() {
        if (mediaItems.size() > 0) {
            emptyMediaLayout.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.VISIBLE);
        } else {
            emptyMediaLayout.setVisibility(View.VISIBLE);
            mediaContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Object key of the upload in flight. It is set just before the async put and read by
     * OssUploadSuccessTask.
     */
    String ossUrl;

    //0:从描述图上传 1:从相册上传
    final void uploadMedia(final List<LocalMedia> list, final int uploadType) {
        // Walks the list one item per call, using uploadCount as the index. With three items,
        // indices 0, 1 and 2 are uploaded, and the call made once uploadCount reaches 3 closes the
        // dialog and resets the counter. A null or empty list only dismisses the dialog.
        if (list != null && list.size() != 0) {
            if (uploadCount == list.size()) {
                // runOnUiThread runs at once when already on the main thread, which is where the
                // success tasks call this from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        uploadCount = 0;
                        mediaAdapter.notifyDataSetChanged();
                        updateMediaVisibility();
                        ToastUtils.show("图片上传成功");
                    }
                });
                return;
            }

            LocalMedia media = list.get(uploadCount);
            String path = media.getPath();
            loadingDialog.show();
            loadingDialog.setTip("上传中（" + (uploadCount + 1) + "/" + list.size() + ")");

            // 已是网络地址或已上传过的路径，不再上传
            boolean isRemote = UrlUtils.isHttpUrl(path);
            // Paths that are already http URLs or that start with the product or shop folder name
            // are not uploaded again. Their host prefix is stripped so the stored value is a key,
            // and the next item is handled by a direct recursive call.
            if (isRemote || path.startsWith(ossUploader.getFolderName(ossUploader.productType)) || path.startsWith(ossUploader.getFolderName(ossUploader.shopType))) {
                Base64strModel model = new Base64strModel();
                String ossUrl = path;
                if (path.contains("https://img.oss.example/")) {
                    ossUrl = path.replace("https://img.oss.example/", "");
                }
                model.setBase64str(ossUrl);
                if (uploadType == 0) {
                    descImages.add(model);
                } else {
                    productImages.add(model);

                    LocalMedia media2 = new LocalMedia();
                    media2.setPath(path);
                    localMediaList.add(media2);

                    PiclistBean piclistBean = new PiclistBean();
                    piclistBean.setImg_url(path);
                    mediaItems.add(piclistBean);

                    mediaAdapter.notifyDataSetChanged();
                    pageIndexText.setText("1/" + mediaItems.size());
                    updateMediaVisibility();
                }
                uploadCount++;
                uploadMedia(list, uploadType);

                return;
            }

            long currentTime = ossUploader.getCurrentTime();
            int randomCode = ossUploader.generateRandomCode();
            String folderName = ossUploader.getFolderName(ossUploader.productType);
            String suffix = ossUploader.getImageSuffix(path);
            // The key is stored in the field before the async put starts, so the success task can
            // add it to the right list.
            ossUrl = ossUploader.buildObjectKeyDup(folderName, currentTime, randomCode, suffix);
            String uploadPath = "";
            // A compressed copy is uploaded when the picker produced one, otherwise the original
            // file.
            if (media.isCompressed()) {
                uploadPath = media.getCompressPath();
            } else {
                uploadPath = media.getPath();
            }
            PutObjectRequest request = new PutObjectRequest(OssUploader.bucketName, ossUrl, uploadPath);
            MyApplication.ossClient.asyncPutObject(request, new OssUploadCallback(this, uploadType, list));
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Uploads the video's cover frame. The object key is built from the same time, random code and
     * suffix given to uploadBytes, so CoverUploadListener records the key of the uploaded object.
     */
    private void uploadCover(String suffix, byte[] data) {

        long currentTime = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();
        String folderName = ossUploader.getFolderName(ossUploader.productType);
        String objectKey = ossUploader.buildObjectKeyDup(folderName, currentTime, randomCode, suffix);

        ossUploader.uploadBytes(ossUploader.productType, data, currentTime, randomCode, suffix);
        ossUploader.setProgressListener(new CoverUploadListener(this, objectKey));
    }

    /**
     * Carries the finished form map and the share-screen values, so the product can be published
     * once the video upload completes.
     */
    class VideoUploadListener implements OssUploader.ProgressListener {
        final AddCommodityActivity activity;
        final HashMap<String, String> map;
        final String objectKey;
        final String productName;
        final String shopPrice;

        VideoUploadListener(AddCommodityActivity activity, HashMap<String, String> map, String objectKey, String productName, String shopPrice) {
            this.activity = activity;
            this.map = map;
            this.objectKey = objectKey;
            this.productName = productName;
            this.shopPrice = shopPrice;
        }

        @Override
        public void onProgress2(final double currentProgress) {
            // Progress may be reported off the main thread, so handling is moved to the UI thread
            // before the map is changed or a request is made.
            activity.runOnUiThread(new VideoUploadProgressTask(this, currentProgress));
        }
    }

    class VideoUploadProgressTask implements Runnable {
        final VideoUploadListener listener;
        final double progress;

        VideoUploadProgressTask(VideoUploadListener listener, double progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        public void run() {
            // Only 100 (done) and -1 (failed) are acted on, and any value in between is ignored.
            // On 100 the video's key is added as "video_url" and the product is published.
            if (progress == 100) {
                listener.map.put("video_url", listener.objectKey);
                LogUtils.logLongMessage("上传视频", "上传失败");
                listener.activity.publishProduct(listener.productName, listener.shopPrice, listener.map);
            } else if (progress == -1) {
                LogUtils.logLongMessage("上传视频", "上传失败");
                // On failure the dialog closes and nothing is published. The form is left as it
                // was, so the user can submit again.
                listener.activity.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Receives cover-upload progress and hands each value to the UI thread together with the
     * cover's object key.
     */
    class CoverUploadListener implements OssUploader.ProgressListener {

        final AddCommodityActivity activity;
        final String objectKey;

        CoverUploadListener(AddCommodityActivity activity, String objectKey) {
            this.activity = activity;
            this.objectKey = objectKey;
        }

        @Override
        public void onProgress2(final double currentProgress) {
            activity.runOnUiThread(new CoverUploadProgressTask(this, currentProgress));
        }
    }

    class CoverUploadProgressTask implements Runnable {
        final CoverUploadListener listener;
        final double progress;

        CoverUploadProgressTask(CoverUploadListener listener, double progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        public void run() {
            // On 100 the pager list is rebuilt from localMediaList and the video entry is put
            // first. Its thumbnail is the first product image key, or the cover key when there are
            // no images yet.
            if (progress == 100) {
                listener.activity.videoCoverUrl = listener.objectKey;
                listener.activity.mediaItems.clear();
                for (int i = 0; i < listener.activity.localMediaList.size(); i++) {
                    LocalMedia media = listener.activity.localMediaList.get(i);
                    String path = "";
                    // Picks the file to show: cut and not compressed uses the cut path, neither
                    // cut nor compressed uses the original, and compressed uses the compressed
                    // path. The middle condition reduces to not compressed and not cut.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                        // 原图
                        path = media.getPath();
                    } else {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    }

                    PiclistBean piclistBean = new PiclistBean();
                    piclistBean.setImg_url(path);
                    piclistBean.setMediaType(0);
                    listener.activity.mediaItems.add(piclistBean);
                }

                PiclistBean piclistBean = new PiclistBean();
                piclistBean.setVideoUrl(listener.activity.videoPath);
                if (listener.activity.productImages.size() > 0) {
                    piclistBean.setThumb_url(listener.activity.productImages.get(0).getBase64str());
                    LogUtils.logLongMessage("从相册选择图片", "视频缩略图：" + listener.activity.productImages.get(0).getBase64str());
                } else {
                    piclistBean.setThumb_url(listener.objectKey);
                }
                piclistBean.setMediaType(1);//0-图片，1-视频
                listener.activity.mediaItems.add(0, piclistBean);
                listener.activity.mediaAdapter.notifyDataSetChanged();
                listener.activity.updateMediaVisibility();

                // The video tab bar is shown only when there is at least one image besides the
                // video.
                if (listener.activity.mediaItems.size() >= 2) {
                    listener.activity.videoLayout.setVisibility(View.VISIBLE);
                } else {
                    listener.activity.videoLayout.setVisibility(View.GONE);
                }
                LogUtils.logLongMessage("上传封面", "上传成功");
            } else if (progress == -1) {
                LogUtils.logLongMessage("上传封面", "上传失败");
            }
            // The dialog closes on every progress report, including intermediate values.
            listener.activity.loadingDialog.dismiss();
        }
    }

    /*---------接收事件----------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Handles "refresh_list" posted with an edited media list. That list becomes mediaItems,
        // and localMediaList and productImages are rebuilt from its image entries. Video state is
        // cleared and then set from any entry whose type is not 0, so if several such entries
        // exist, the last one decides videoPath.
        String type = event.getType();
        switch (type) {
            case "refresh_list":
                mediaItems = event.getPiclist();
                localMediaList.clear();
                productImages.clear();
                videoPath = "";
                hasVideo = false;
                for (int i = 0; i < mediaItems.size(); i++) {
                    if (mediaItems.get(i).getMediaType() == 0) {
                        LocalMedia media = new LocalMedia();
                        String img_url = mediaItems.get(i).getImg_url();
                        media.setPath(img_url);
                        localMediaList.add(media);

                        // Full OSS URLs are cut back to keys, so productImages keeps holding keys
                        // as the upload path does.
                        boolean isLoadedOSS = img_url.contains("https://img.oss.example/");
                        if (isLoadedOSS) {
                            img_url = img_url.replace("https://img.oss.example/", "");
                        }
                        productImages.add(new Base64strModel(img_url));
                    } else {
                        hasVideo = true;
                        videoPath = mediaItems.get(i).getVideoUrl();
                        videoLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (hasVideo) {
                    if (mediaItems.size() >= 2) {
                        videoLayout.setVisibility(View.VISIBLE);
                    } else {
                        videoLayout.setVisibility(View.GONE);
                    }
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
                // Reuses the last page the pager reported. If the new list is shorter, the label
                // can show a page beyond the total until the pager reports a new page.
                pageIndexText.setText((currentPage + 1) + "/" + mediaItems.size());
                updateMediaVisibility();
                mediaAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Set by renfreshData to record whether the event's list contained a video entry.
     */
    private boolean hasVideo = false;

    /*----------生命周期---------*/
    @Override
    protected void onResume() {
        super.onResume();
        // Templates are reloaded on every resume, so a template created in NewTemplateActivity
        // shows up in the picker on return.
        loadTemplates();
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made at start: the broadcast receiver, the EventBus
        // subscription and the presenter's subscriptions.
        super.onDestroy();
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(AddCommodityActivity.this, requestCode, permissions, grantResults);
    }

    /*-----------数据------------*/
    private void initData() {
        // Requests the category tree and the unit list in parallel. Errors from either request are
        // ignored, so a failed load leaves its lists empty.
        OkHttpUtils.get().url(ApiUrls.CATEGORY_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // "deep" is read from the raw JSON first to choose which model the whole
                        // response is parsed into.
                        categoryDepth = data.getInt("deep");
                        if (categoryDepth == 2) {//2级分类数据
                            TwoGetcategorylistModel twoGetcategorylistModel = JSON.parseObject(response, TwoGetcategorylistModel.class);
                            List<TwoGetcategorylistModel.DataBean.ListBeanX> list12 = twoGetcategorylistModel.getData().getList();
                            twoCategoryList.clear();
                            twoCategoryList.addAll(list12);
                        } else {//3级分类数据
                            GetcategorylistModel list2 = JSON.parseObject(response, GetcategorylistModel.class);
                            List<GetcategorylistModel.DataBean.ListBeanXX> list1 = list2.getData().getList();
                            categoryList.clear();
                            categoryList.addAll(list1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        OkHttpUtils.get().url(ApiUrls.UNIT_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                TunitModel tunitModel = JSON.parseObject(response, TunitModel.class);
                int code = tunitModel.getCode();
                if (code == 0) {
                    List<TunitModel.DataBean> data = tunitModel.getData();
                    unitDataList.clear();
                    unitDataList.addAll(data);
                    // Names are appended without clearing unitNameList first, unlike unitDataList
                    // above.
                    for (int i1 = 0; i1 < unitDataList.size(); i1++) {
                        TunitModel.DataBean dataBean = unitDataList.get(i1);
                        String name = dataBean.getName();
                        unitNameList.add(name);
                    }
                }
            }
        });
    }

    /*------数据请求----*/
    private void loadTemplates() {
        // Rebuilds the template lists only on code 0 with non-null data. Index 0 is always "包邮"
        // with id 0, followed by the shop's templates in server order.
        OkHttpUtils.post().url(ApiUrls.TEMPLATE_LIST).addParams("shopid", "" + UserPrefs.getShopId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                TemplateModel templateModel = JSON.parseObject(response, TemplateModel.class);
                int code = templateModel.getCode();
                if (code == 0) {
                    List<TemplateModel.DataBean> data = templateModel.getData();
                    if (data != null) {
                        templateNames.clear();
                        templateIds.clear();
                        templateNames.add("包邮");
                        templateIds.add(0);
                        for (int i = 0; i < data.size(); i++) {
                            templateNames.add(data.get(i).getTemplateName());
                            templateIds.add(data.get(i).getID());
                        }
                    }
                }
            }
        });
    }

    //选择运费模板，没有自建模板时去新建
    public void showTemplatePicker() {
        // A size of 1 means only the free-shipping entry exists, so the user is sent to create a
        // template instead of picking.
        if (templateNames.size() == 1) {
            startActivity(new Intent(this, NewTemplateActivity.class));
            return;
        }
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                shippingText.setText(templateNames.get(options1));
                shippingText.setTextColor(Color.parseColor("#000000"));
                // Reads the id at the same index as the picked name, relying on templateNames and
                // templateIds being filled together.
                templateId = templateIds.get(options1);
            }
        }).build();
        pickerView.setPicker(templateNames);
        pickerView.show();
    }

    private void loadCommodityData(String data) {
        // Fills the form from a draft object written by saveDraft. Product images replace
        // productImages, while description images and the spec lists are appended, which matches a
        // fresh screen where they start empty.
        CommodityDataModel commodityDataModel = JSON.parseObject(data, CommodityDataModel.class);
        //商品基础信息
        String productname = commodityDataModel.getProductname();
        productNameEdit.setText(productname);
        updateNameCount(productname);
        marketPriceEdit.setText(commodityDataModel.getMarketprice());
        shopPriceEdit.setText(commodityDataModel.getShopprice());
        shippingText.setText(commodityDataModel.getStrYunfei());
        templateId = commodityDataModel.getTemplateid();
        unit = commodityDataModel.getUnit();
        sku = commodityDataModel.getSku();
        weight = commodityDataModel.getWeight();//总重
        columnId = commodityDataModel.getColumnid();//栏目ID
        // The category label is set only when the draft has a category id.
        if (!columnId.equals("")) {
            String titlecolumnid = commodityDataModel.getTitlecolumnid();
            columnText.setText(titlecolumnid);
        }

        /*--------------商品图-------------*/
        productImages.clear();
        // Each "base64" value is an OSS key, wrapped back into a Base64strModel.
        List<CommodityDataModel.BaseListBean> baseList = commodityDataModel.getBaseList();
        for (int i = 0; i < baseList.size(); i++) {
            String base64 = baseList.get(i).getBase64();
            Base64strModel strModel = new Base64strModel();
            strModel.setBase64str(base64);
            productImages.add(strModel);
        }

        /*----------宝贝图--------*/
        List<CommodityDataModel.BabyListBean> babyList = commodityDataModel.getBabyList();
        for (int i = 0; i < babyList.size(); i++) {
            String base64 = babyList.get(i).getBase64();
            Base64strModel strModel = new Base64strModel();
            strModel.setBase64str(base64);
            descImages.add(strModel);
        }

        //规格
        List<CommodityDataModel.SpecBean> spec = commodityDataModel.getSpec();
        for (int i = 0; i < spec.size(); i++) {
            CommodityDataModel.SpecBean specBean = spec.get(i);
            String id = specBean.getId();
            String name = specBean.getName();
            HttpSpceModel httpSpceModel = new HttpSpceModel();
            httpSpceModel.setSpec_id(id);
            httpSpceModel.setSpec_name(name);
            specList.add(httpSpceModel);
        }

        //商品规格组合数据
        List<CommodityDataModel.SpecValuesBean> spec_values = commodityDataModel.getSpec_values();
        // Draft fields are passed positionally as disabled, price, activity price, spec values,
        // spec props, storage, picture URL and market price.
        for (int i = 0; i < spec_values.size(); i++) {
            CommodityDataModel.SpecValuesBean specValuesBean = spec_values.get(i);
            String activityprice1 = specValuesBean.getActivityprice1();
            String disabled = specValuesBean.getDisabled();
            String price = specValuesBean.getPrice();
            String spec_props = specValuesBean.getSpec_props();
            String spec_values1 = specValuesBean.getSpec_values();
            String storage = specValuesBean.getStorage1();
            String pic_url = specValuesBean.getPic_url();
            String marketprice = specValuesBean.getMarketprice();
            SpceValuesModel model = new SpceValuesModel(disabled, price, activityprice1, spec_values1, spec_props, storage, pic_url, marketprice);
            specValuesList.add(model);
        }

        //规格图片
        List<CommodityDataModel.SpecDescBean> spec_desc = commodityDataModel.getSpec_desc();
        for (int i = 0; i < spec_desc.size(); i++) {
            CommodityDataModel.SpecDescBean specDescBean = spec_desc.get(i);
            String alias = specDescBean.getAlias();
            int spec_id = specDescBean.getSpec_id();
            String spec_image = specDescBean.getSpec_image();
            int spec_order = specDescBean.getSpec_order();
            String spec_private_value_id = specDescBean.getSpec_private_value_id();
            String spec_props = specDescBean.getSpec_props();
            String spec_value = specDescBean.getSpec_value();
            int spec_value_id = specDescBean.getSpec_value_id();

            SpceModel.DataBean.SpecValuesBean specValuesBean = new SpceModel.DataBean.SpecValuesBean();
            specValuesBean.setAlias(alias);
            specValuesBean.setSpec_id(spec_id);
            specValuesBean.setSpec_image(spec_image);
            specValuesBean.setSpec_order(spec_order);
            specValuesBean.setSpec_private_value_id(spec_private_value_id);
            specValuesBean.setSpec_props(spec_props);
            specValuesBean.setSpec_value(spec_value);
            specValuesBean.setSpec_value_id(spec_value_id);

            specDescList.add(specValuesBean);
        }
    }

    /*---------加载商品分类下的属性--------*/
    private void loadColumnAttributes(final String columnId) {
        // Loads the attribute rows for the chosen category into attributeItems. Rows are cleared
        // before the code is checked, so a failed response leaves no rows. Each row gets a
        // placeholder: type 0 an empty string, types 1, 2 and 4 "请选择", and type 3 "请选择" for both
        // times. submit leaves out rows still holding a placeholder.
        selectedIndex = -1;
        OkHttpUtils.post().url(ApiUrls.COLUMN_ATTRIBUTES).addParams("columnid", columnId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                AddCommodityItemDataModel addCommodityItemDataModel = JSON.parseObject(response, AddCommodityItemDataModel.class);
                int code = addCommodityItemDataModel.getCode();
                attributeItems.clear();
                if (code == 0) {
                    List<AddCommodityItemDataModel.DataBean> data = addCommodityItemDataModel.getData();
                    for (int i = 0; i < data.size(); i++) {
                        AddCommodityItemDataModel.DataBean dataBean = data.get(i);
                        String attr_input_type = dataBean.getAttr_input_type();
                        if ("0".equals(attr_input_type)) {
                            data.get(i).setMyName("");
                        } else if ("1".equals(attr_input_type)) {
                            data.get(i).setMyName("请选择");
                        } else if ("4".equals(attr_input_type)) {
                            data.get(i).setMyName("请选择");
                        } else if ("2".equals(attr_input_type)) {
                            data.get(i).setMyName("请选择");
                        } else if ("3".equals(attr_input_type)) {//时间段
                            data.get(i).setmTime1("请选择");
                            data.get(i).setmTime2("请选择");
                        }
                    }
                    attributeItems.addAll(data);
                }
            }
        });
    }

    /**
     * Applies results broadcast by other screens: edited attributes, the chosen category, the shop
     * category title, spec pricing and description images.
     */
    class AddCommodityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Replaces attributeItems with the edited rows, and takes weight, sku and unit from
            // the same broadcast.
            if (action.equals("com.cn.chadianwnag.attribute")) {
                attributeItems.clear();
                List<AddCommodityItemDataModel.DataBean> mlist = (List<AddCommodityItemDataModel.DataBean>) intent.getSerializableExtra("mlist");
                attributeItems.addAll(mlist);
                attributeStatusText.setText("已编辑");
                weight = intent.getStringExtra("zongliang");
                sku = intent.getStringExtra("sku");
                unit = intent.getStringExtra("unit");
            } else if (action.equals("com.cn.addcommodity")) {//添加商品的分类
                // Choosing a category shows the attribute row and reloads its attributes, which
                // discards rows edited under the previous category.
                columnId = intent.getStringExtra("id");
                columnTitle = intent.getStringExtra("title");
                columnText.setText(columnTitle);
                columnText.setTextColor(Color.parseColor("#000000"));
                attributeLayout.setVisibility(View.VISIBLE);
                loadColumnAttributes(columnId);
            } else if (action.equals("com.cn.shop.fenlei")) {
                // Only the title is taken from this broadcast; no id is stored from it.
                categoryTitle = intent.getStringExtra("title");
                categoryText.setText(categoryTitle);
            } else if (action.equals("com.cn.addprice")) {//添加价格
                List<HttpSpceModel> spec = (List<HttpSpceModel>) intent.getSerializableExtra("spec");
                List<PriceSpceModel> spec_values = (List<PriceSpceModel>) intent.getSerializableExtra("spec_values");
                List<SpceModel.DataBean.SpecValuesBean> spec_desc = (List<SpceModel.DataBean.SpecValuesBean>) intent.getSerializableExtra("spec_desc");

                specList.clear();
                specValuesList.clear();
                specDescList.clear();

                specList.addAll(spec);
                for (int i = 0; i < spec_values.size(); i++) {
                    PriceSpceModel priceSpceModel = spec_values.get(i);
                    // Each spec row is converted with disabled set to "1", and the remaining
                    // values are copied in constructor order.
                    SpceValuesModel valuesModel = new SpceValuesModel("1", priceSpceModel.getPrice(), priceSpceModel.getActivityprice(), priceSpceModel.getSpec_values(), priceSpceModel.getSpec_props(), priceSpceModel.getStorage(), priceSpceModel.getPic_url(), priceSpceModel.getMarketprice());
                    specValuesList.add(valuesModel);
                }
                specDescList.addAll(spec_desc);

                if (specDescList.size() != 0) {
                    specStatusText.setText("已编辑");
                } else {
                    specStatusText.setHint("去编辑");
                }
            } else if (action.equals("com.cn.chadianwnag.babyDesc")) {
                // Only a non-empty list replaces the description images. The paths are queued and
                // uploaded as type 0, which refills descImages one key at a time.
                ArrayList<String> babyList = intent.getStringArrayListExtra("babyList");
                if (babyList != null && babyList.size() != 0) {
                    descImages.clear();
                    babyMediaList.clear();
                    for (int i = 0; i < babyList.size(); i++) {
                        String path = babyList.get(i);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        babyMediaList.add(localMedia);
                    }
                    uploadMedia(babyMediaList, 0);
                    if (babyList.size() > 0) {
                        babyDescStatusText.setText("已编辑");
                    } else {
                        babyDescStatusText.setHint("去编辑");
                    }
                }
            }
        }
    }

    /**
     * Fills unitList and rebuilds unitNames in the same order, so picker indices match. The names
     * are rebuilt only when the list is non-empty, and a non-zero code shows the server message
     * instead.
     */
    @Override
    public void onUnitList(BaseResponse<List<UnitBean>> baseResponse) {
        int code = baseResponse.getCode();
        if (code == 0) {
            unitList = (ArrayList<UnitBean>) baseResponse.getData();
            if (unitList != null && unitList.size() > 0) {
                unitNames.clear();
                for (int i = 0; i < unitList.size(); i++) {
                    UnitBean bean = unitList.get(i);
                    unitNames.add(bean.getName());
                }
            }
        } else {
            String msg = baseResponse.getMsg();
            ToastUtils.show(msg);
        }
    }

    /**
     * Empty until a unit is picked or returned by the pricing screen. The unit-dependent pickers
     * and submit check it first.
     */
    private String unitName = "";//当前选中的单位
    private String priceList = "";//报价区间
    /**
     * Starts at 1, and is set by the price-mode picker or by result 113, whose default is also 1.
     */
    private int priceType = 1;//报价方式： 1-报价区间  2-按产品规格报价
    private int saleType = 0;//销售类型： 0-普通销售  1-批量销售
    /**
     * Order matters: index 0 maps to priceType 1 and index 1 to priceType 2.
     */
    private String[] priceModes = {
            "按产品数量报价",
            "按产品规格报价"
    };
    /**
     * Index equals saleType: 0 normal sale, 1 batch sale.
     */
    private String[] saleTypes = {
            "普通销售",
            "批量销售"
    };
    private ArrayList<String> unitNames = new ArrayList<>();
    private String saleUnit = "";
    private String saleNum = "";
    /**
     * Starts as "1", so spec-mode pricing passes the minimum-order check until result 113 supplies
     * another value.
     */
    private String minBuyNum = "1";//起订量
    private int wUnit = 1;//重量单位

    /**
     * Pages come from mediaItems, and each fragment gets the whole list, its own position and the
     * value 1. Because every page reports as changed, notifyDataSetChanged recreates the
     * fragments, so a replaced or reordered list is shown.
     */
    class AddCommodityPagerAdapter extends FragmentPagerAdapter {
        public AddCommodityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mediaItems == null ? 0 : mediaItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PictureFragment.newInstance((ArrayList) mediaItems, position, 1);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE，刷新数据时重建页面
            return -2;
        }
    }
}
