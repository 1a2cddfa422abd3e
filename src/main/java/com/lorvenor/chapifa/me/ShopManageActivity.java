/*
 * Runs the shop's product-management screen: a search box and five tabs (on sale, off shelf, under
 * review, review failed, drafts), each showing a fragment in a ViewPager. Any search input copies
 * the text into the public keyword field and makes every list fragment reload; the fragments read
 * that field when they fetch. List fragments report per-status counts back through
 * TabCountListener, and the activity writes them into the tab labels. Changing a product's main
 * image runs in steps: onProductImageEdit stores the product id and opens the picker,
 * onActivityResult uploads the picked file, and UploadCallback/ProgressTask post the stored key to
 * the server when the upload reports completion.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopManageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private EditText searchEditText;
    private List<Fragment> fragments = new ArrayList<>();
    private ImagePicker imagePicker = new ImagePicker();
    private int position; // 默认显示第几个tab
    private boolean showKeyboard; // 是否弹出软键盘
    /**
     * Public so each ShopManageFragment can read it in loadData; it holds the latest search text
     * and is never null.
     */
    public String keyword = "";
    /**
     * Written by onProductImageEdit and read only later, when the upload finishes. It therefore
     * always refers to the product whose image edit was started most recently.
     */
    private int productId;
    /**
     * The index order here is the tab order, and it must match the order of the fragments list
     * built in setupViews.
     */
    private String[] tabTitles = new String[]{"出售中", "已下架", "审核中", "审核失败", "草稿箱"};

    private void setupViews() {
        searchEditText = findViewById(R.id.etSearch);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() { // 绑定软件盘搜索
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; any other action is left
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEditText.getText().toString();
                    refreshAllLists();
                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() { // 绑定输入自动搜索
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including deletions, so each keystroke reloads all list
                // tabs with the new keyword.
                keyword = s.toString();
                refreshAllLists();
            }
        });

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_viewpager);

        for (int i = 0; i < tabTitles.length; i++) { // tab add
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // The fifth tab is a ShopDraftFragment, not a ShopManageFragment. Code that casts
            // entries of fragments must skip index 4.
            if (i == 4) {
                ShopDraftFragment fragment = ShopDraftFragment.newInstance(3);
                fragments.add(fragment);
            } else {
                // Maps the tab index to the server's status code, for example tab 2 (under review)
                // becomes pageType 5. The draft fragment gets 3 instead.
                int page = 0;

                switch (i) {
                    case 0: // "出售中"
                        page = 1;
                        break;
                    case 1: // "已下架"
                        page = 2;
                        break;
                    case 2: // "审核中"
                        page = 5;
                        break;
                    case 3: // "审核失败"
                        page = 6;
                        break;
                }

                ShopManageFragment fragment = ShopManageFragment.newInstance(page);
                // Each list fragment reports all four counts at fixed indices 0 to 3, so whichever
                // fragment loads last sets every label, regardless of its own tab.
                fragment.setCountListener(new ShopManageFragment.TabCountListener() {
                    @Override
                    public void onCountChanged(int page, int count) {
                        if (page == 0) {
                            tabLayout.getTabAt(0).setText("出售中" + "(" + count + ")");
                        }

                        if (page == 1) {
                            tabLayout.getTabAt(1).setText("已下架" + "(" + count + ")");
                        }

                        if (page == 2) {
                            tabLayout.getTabAt(2).setText("审核中" + "(" + count + ")");
                        }

                        if (page == 3) {
                            tabLayout.getTabAt(3).setText("审核失败" + "(" + count + ")");
                        }
                    }
                });
                fragments.add(fragment);
            }
        }

        tabLayout.addOnTabSelectedListener(this);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every created fragment alive off-screen. This lets
        // refreshAllLists and updateMainImage reach fragments that are not visible.
        viewPager.setOffscreenPageLimit(fragments.size()); // 离屏保留的Fragment个数
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the final labels come from
        // getPageTitle; pager swipes and tab taps then stay in sync.
        tabLayout.setupWithViewPager(viewPager);

        // position comes from the intent extra and must be 0 to 4; otherwise getTabAt returns
        // null.
        tabLayout.getTabAt(position).select();
    }

    /**
     * Uploads one local image file and wires completion to updateMainImage via UploadCallback.
     */
    private void uploadImage(String path) {
        OssUploader uploader = new OssUploader(MyApplication.getInstance());
        long currentTime = uploader.getCurrentTime();
        int randomCode = uploader.generateRandomCode();
        String firstDir = uploader.getFolderName(uploader.chatType);
        String suffix = uploader.getImageSuffix(path);

        // The key is built from the same time, random code and suffix that are passed to the
        // upload, so the callback receives the name derived from the uploaded file's inputs.
        String objectName = uploader.buildObjectKeyDup(firstDir, currentTime, randomCode, suffix);
        uploader.uploadFileWithId(uploader.chatType, path, currentTime, randomCode, suffix);
        uploader.setProgressListener(new UploadCallback(this, objectName));
    }

    /**
     * Tells the server that productId's main picture is now picUrl. On code 0 it reloads the
     * on-sale and off-shelf lists, the two tabs that are reloaded here.
     */
    final void updateMainImage(String picUrl) {
        OkHttpUtils.post()
                .url(ApiUrls.updateMainPicUrl)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("prdid", productId + "")
                .addParams("picurl", picUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ShopManageActivity.this, "请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.logLongMessage("修改主图", "修改主图response：" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String message = object.getString("errmsg");
                            // The server's errmsg is shown whether or not the update succeeded.
                            ToastUtils2.show(ShopManageActivity.this, message);

                            if (code == 0) {
                                // 成功刷新页面
                                ShopManageFragment fragment = (ShopManageFragment) fragments.get(0);
                                ShopManageFragment offShelfFragment = (ShopManageFragment) fragments.get(1);
                                fragment.reloadData(1);
                                offShelfFragment.reloadData(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Request code CHOOSE_REQUEST must match the check in onActivityResult.
     */
    private void openImagePicker() {
        PictureSelectUtils.openPicker(ShopManageActivity.this,
                PictureMimeType.ofImage(),
                1,
                1,
                false,
                1,
                1,
                null, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_manage;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_0;
    }

    @Override
    protected String getTitle2() {
        return "商品管理";
    }

    @Override
    protected String getRightText() {
        return "添加";
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Both extras are optional; the defaults are the first tab and no keyboard.
        position = getIntent().getIntExtra("position", 0);
        showKeyboard = getIntent().getBooleanExtra("isshowkeyboard", false);
        setupViews();
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        startActivity(new Intent(this, AddCommodityActivity.class));
    }

    /**
     * Resets every list tab to page 1 with the current keyword.
     */
    public void refreshAllLists() {
        for (int i = 0; i < fragments.size(); i++) {
            // Index 4 holds the draft fragment, and casting it to ShopManageFragment would throw
            // ClassCastException.
            if (i == 4) {
                continue;
            }

            ShopManageFragment fragment = (ShopManageFragment) fragments.get(i);
            // The index passed is not the status code; reloadData does not use its argument and
            // reloads with the fragment's own pageType.
            fragment.reloadData(i);
        }
    }

    /**
     * Called from a list row's image control. The id must be stored before the picker opens,
     * because it is needed only after the result returns and the upload completes.
     */
    public void onProductImageEdit(int productId) {
        this.productId = productId;
        openImagePicker(); // 上传产品图
    }

    public void showKeyboard(final EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after focus is requested, giving the view time to take focus before
                // the input method is asked to show.
                InputMethodManager inputManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                // Moves the cursor to the end of any existing text.
                editText.setSelection(editText.getText().length());
            }
        }, 500);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With POSITION_NONE below, notifyDataSetChanged makes the ViewPager treat every page
            // as changed and rebuild it.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Called by the off-shelf fragment after a delete, passing the number of rows it still holds.
     */
    public void updateOffShelfCount(int count) {
        // 刷新已下架的数量
        tabLayout.getTabAt(1).setText("已下架" + "(" + count + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled; cancellations and other request codes are
        // ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                // Only the first picked image is used; an empty selection does nothing.
                if (images.size() == 0) return;
                // 1.上传图片文件
                uploadImage(images.get(0).getPath());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the ImagePicker instance can continue any request it
        // started.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so with the extra set the keyboard opens again each time the
        // screen returns to the foreground.
        if (showKeyboard == true) {
            showKeyboard(searchEditText);
        }
    }

/**
 * Bridges upload progress to the UI thread, carrying the activity and the object key that
 * updateMainImage will send.
 */
class UploadCallback implements OssUploader.ProgressListener {

    final ShopManageActivity activity;
    final String objectKey;

    UploadCallback(ShopManageActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }

    @Override
    public void onProgress2(final double progress) {
        activity.runOnUiThread(new ProgressTask(this, progress));
    }
}

class ProgressTask implements Runnable {
    final UploadCallback uploadCallback;
    final double progress;

    ProgressTask(UploadCallback uploadCallback, double progress) {
        this.uploadCallback = uploadCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Only two progress values matter: exactly 100 starts the main-image update, and -1 shows
        // the network-error toast. All other values do nothing.
        if (progress == 100) {
            uploadCallback.activity.updateMainImage(uploadCallback.objectKey);
        } else if (progress == -1) {
            ToastUtils2.show(uploadCallback.activity, "请检查网络");
        }
    }
}
}
