/*
 * Lets the user pick which values of a shop's product specifications to use, attach an image to
 * any value, and pass the selection on to the pricing screen. onResume downloads the shop's spec
 * groups and merges in the previously chosen values that arrive as spec_desc. The adapter renders
 * the shared specs list, and its click callbacks toggle per-value and per-group flags that
 * groupcheck keeps consistent. An image tap records the tapped group and value positions and opens
 * the picture selector; onActivityResult then uploads the file and stores its object key on that
 * value. The flag field stops onResume from reloading, which would discard these local edits,
 * after the picker or the pricing screen returns.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.bean.SpceValuesModel;
import com.lorvenor.chapifa.common.adapter.AddSpecTopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ComSpecActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backs the adapter directly. initData clears and refills this same list, so the adapter sees
     * each reload without being rebuilt. Each group's isType and isShow, and each value's isType,
     * hold the local selection state.
     */
    private List<SpceModel.DataBean> specs = new ArrayList<>();
    /**
     * Rebuilt on every submit from specs and holds only groups with at least one selected value.
     * Each such group carries just its selected values, which are the same objects as in specs.
     */
    private List<SpceModel.DataBean> mydata = new ArrayList<>();
    private AddSpecTopAdapter mAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_spec);
        getBackgroundRes();
        getTitle2("添加规格");
        ActivityStack.getInstance().addCartActivity(this);
        //规格属性
        spec_values = (List<SpceValuesModel>) (getIntent().getSerializableExtra("spec_values"));
        //规格值得描述
        spec_desc = (List<SpceModel.DataBean.SpecValuesBean>) (getIntent().getSerializableExtra("spec_desc"));
        initViews();
    }


    private void initViews() {
        findViewById(R.id.header_iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add_spec).setOnClickListener(this);
        findViewById(R.id.btn_add_spec).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddSpecTopAdapter(R.layout.layout_little_spce_item, specs, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new AddSpecTopAdapter.OnSpecClickListener() {
            @Override
            public void onSpecItemClick(int namePosition, int valuePosition) {
                // The upload callback in onActivityResult reads position and position2 to find
                // which value receives the image key, so both must be set before the picker opens.
                position = namePosition;
                position2 = valuePosition;
                // CHOOSE_REQUEST is the request code onActivityResult checks; change both together.
                PictureSelectUtils.openPictureSelector(ComSpecActivity.this, PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onSpecItemDelete(int namePosition, int valuePosition) {
                // Toggles one value's selection and then recomputes every group's selected flag. A
                // group therefore stays checked only while all of its values are.
                boolean flag = specs.get(namePosition).getSpec_values().get(valuePosition).isType();
                specs.get(namePosition).getSpec_values().get(valuePosition).setType(!flag);
                List<SpceModel.DataBean> datas = mAdapter.getData();
                groupcheck(datas);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_a:
                        List<SpceModel.DataBean> datas = mAdapter.getData();
                        // Only expands or collapses the group; its selection is left unchanged.
                        boolean flag = datas.get(position).isShow();
                        datas.get(position).setShow(!flag);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_edit:
                        SpceModel.DataBean dataBean = specs.get(position);
                        int spec_id = dataBean.getSpec_id();
                        String spec_name = dataBean.getSpec_name();
                        List<SpceModel.DataBean.SpecValuesBean> spec_values = dataBean.getSpec_values();
                        // Type "2" opens the selector to edit an existing group, with its id sent
                        // as a string. When this screen returns, onResume reloads from the server
                        // because flag is still false.
                        Intent intent = new Intent(ComSpecActivity.this, SelectAddSpecActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("spec_id", "" + spec_id);
                        intent.putExtra("spec_name", spec_name);
                        intent.putExtra("list", (Serializable) spec_values);
                        startActivity(intent);

                        break;
                    case R.id.cb_spec: //选择属性
                        List<SpceModel.DataBean> datas2 = mAdapter.getData();
                        // Checks or unchecks the whole group. The group, its expanded state and
                        // every one of its values all take the opposite of the group's old isType,
                        // which overrides any mixed per-value selection.
                        boolean f1 = datas2.get(position).isType();
                        datas2.get(position).setType(!f1);
                        datas2.get(position).setShow(!f1);
                        List<SpceModel.DataBean.SpecValuesBean> s1 = datas2.get(position).getSpec_values();
                        for (int i = 0; i < s1.size(); i++) {
                            s1.get(i).setType(!f1);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    /**
     * Sets each group's isType to true only when every value in it is selected. For example,
     * values selected, unselected, selected give false. A group with no values gets true, and a
     * null or empty list is left alone.
     */
    private void groupcheck(List<SpceModel.DataBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            boolean flag = true;
            List<SpceModel.DataBean.SpecValuesBean> specValuesBeanList = datas.get(i).getSpec_values();
            for (int j = 0; j < specValuesBeanList.size(); j++) {
                //规格值是否选中
                boolean flag1 = specValuesBeanList.get(j).isType();
                if (!flag1) {
                    flag = flag1;
                }
            }
            datas.get(i).setType(flag);
        }
    }

    /**
     * Received from the caller and read here only to forward it unchanged to the pricing screen on
     * submit.
     */
    private List<SpceValuesModel> spec_values = new ArrayList<>();
    /**
     * Values chosen earlier, passed in by the caller. initData matches them by spec_value_id to
     * restore their private ids, images and selection.
     */
    private List<SpceModel.DataBean.SpecValuesBean> spec_desc = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            //在新的页面选择规格值
            case R.id.tv_add_spec:
                Intent intent = new Intent(this, SelectAddSpecActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            //跳转页面提交
            case R.id.btn_add_spec:
                // Submits the selection. Each group contributes a new group object holding only
                // its selected values, and submission stops with a toast if nothing is selected at
                // all.
                mydata.clear();
                for (int j = 0; j < specs.size(); j++) {
                    SpceModel.DataBean entity = specs.get(j);
                    List<SpceModel.DataBean.SpecValuesBean> specValuesBeanList = entity.getSpec_values();
                    List<SpceModel.DataBean.SpecValuesBean> entities = new ArrayList<>();
                    for (int k = 0; k < specValuesBeanList.size(); k++) {
                        SpceModel.DataBean.SpecValuesBean entity2 = specValuesBeanList.get(k);
                        boolean flag4 = entity2.isType();
                        if (flag4) {
                            //存在就不重新生成
                            long milliseconds = new Date().getTime();
                            // Only an empty id is replaced, so ids restored from spec_desc or made
                            // on an earlier submit are kept; a null id is also left as it is. The
                            // new id is the millisecond clock followed by the value id: clock 1000
                            // and value id 12 give "100012". Because entity2 is the same object as
                            // in specs, the id also travels in the full list sent below.
                            if ("".equals(entity2.getSpec_private_value_id())) {
                                entity2.setSpec_private_value_id("" + milliseconds + entity2.getSpec_value_id());
                            }
                            entities.add(entity2);
                        }
                    }
                    if (entities.size() != 0) {
                        SpceModel.DataBean dataBean = new SpceModel.DataBean();
                        dataBean.setSpec_id(entity.getSpec_id());
                        dataBean.setSpec_name(entity.getSpec_name());
                        dataBean.setSpec_values(entities);
                        mydata.add(dataBean);
                    }
                }
                if (mydata.size() == 0) {
                    ToastUtils2.showToast(this, "请选择规格");
                    return;
                }

                // Set before starting the pricing screen, so the onResume that follows its return
                // keeps the current selections instead of reloading them from the server.
                flag = true;
                Intent intent1 = new Intent(this, AddPrciespceActivity.class);
                intent1.putExtra("data", (Serializable) mydata);
                intent1.putExtra("list", (Serializable) specs);
                intent1.putExtra("spec_values", (Serializable) spec_values);
                startActivity(intent1);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload replaces specs with freshly parsed groups. That drops any local selections and
        // uploaded image keys that are not in spec_desc, so the reload runs only when flag was not
        // set. The flag is then cleared so that the next resume reloads again.
        if (!flag) {
            initData();
        }
        flag = false;
    }

    /**
     * True when the next onResume must skip the reload. The submit button and any picture-selector
     * result set it.
     */
    private boolean flag = false;

    private void initData() {
        OkHttpUtils
                .post()
                .url(ApiUrls.URL_STOREPRIDUCTSPEC)
                .addParams("shopid", "" + UserPrefs.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.showToast(ComSpecActivity.this, "加载规格失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // When the code is not 0 nothing changes, and the list keeps its previous
                        // contents.
                        SpceModel spceModel = JSON.parseObject(response, SpceModel.class);
                        int code = spceModel.getCode();
                        if (code == 0) {
                            List<SpceModel.DataBean> datas = spceModel.getData();
                            for (int i = 0; i < datas.size(); i++) {
                                SpceModel.DataBean dataBean = datas.get(i);
                                List<SpceModel.DataBean.SpecValuesBean> spec_values = dataBean.getSpec_values();
                                for (int j = 0; j < spec_values.size(); j++) {
                                    int spec_value_id = spec_values.get(j).getSpec_value_id();
                                    // A downloaded value whose spec_value_id matches an entry in
                                    // spec_desc takes that entry's private id and image, is marked
                                    // selected, and gets its group expanded. A null id or image
                                    // becomes an empty string, so a missing id is generated later
                                    // on submit. groupcheck then derives each group's selected
                                    // flag from its values.
                                    for (int k = 0; k < spec_desc.size(); k++) {
                                        if (spec_value_id == spec_desc.get(k).getSpec_value_id()) {
                                            String spec_private_value_id = spec_desc.get(k).getSpec_private_value_id();
                                            spec_values.get(j).setSpec_private_value_id(spec_private_value_id == null ? "" : spec_private_value_id);
                                            String spec_image = spec_desc.get(k).getSpec_image();
                                            spec_values.get(j).setSpec_image(spec_image == null ? "" : spec_image);
                                            spec_values.get(j).setType(true);
                                            dataBean.setShow(true);
                                        }
                                    }
                                }
                            }
                            groupcheck(datas);
                            specs.clear();
                            specs.addAll(datas);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Group and value index of the value whose image is being chosen; both are -1 until the first
     * image tap.
     */
    private int position = -1, position2 = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Set even when the picker was cancelled, so returning from it never triggers a
            // reload.
            flag = true;
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectImageList;
            selectImageList = PictureSelector.obtainMultipleResult(data);
            //选中后默认只有一个
            if (selectImageList.size() == 0) {
                return;
            }
            String imageUri = selectImageList.get(0).getPath();
            String imageUri2 = selectImageList.get(0).getCutPath();
            LoadingDialogUtils.show(this, "上传中");
            OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
            long currentTime = ossUploader.getCurrentTime();
            int randomCode = ossUploader.generateRandomCode();
            String objectFolder = ossUploader.getFolderName(ossUploader.productType);
            String fileSuffix = ossUploader.getImageSuffix(imageUri);
            // The key is built from the same time, random code and suffix that are given to the
            // upload, so it names the object the upload writes. It is stored on the value only
            // after progress reports 100.
            final String objectKey = ossUploader.buildObjectKeyDup(objectFolder, currentTime, randomCode, fileSuffix);
            ossUploader.uploadFileWithId(ossUploader.productType, imageUri, currentTime, randomCode, fileSuffix);
            ossUploader.setProgressListener(new OssUploader.ProgressListener() {
                @Override
                public void onProgress2(final double progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress 100 means the upload is done and -1 means it failed; any
                            // other value leaves the loading dialog open. The update is posted
                            // with runOnUiThread so the list and dialog are touched on the UI
                            // thread.
                            if (progress == 100) {
                                specs.get(position).getSpec_values().get(position2).setSpec_image(objectKey);
                                mAdapter.notifyDataSetChanged();
                                LoadingDialogUtils.dismiss();
                            } else if (progress == -1) {
                                LoadingDialogUtils.dismiss();
                                ToastUtils2.showToast(ComSpecActivity.this, "上传图片失败，服务器异常");
                            }
                        }
                    });
                }
            });
        }
    }
}
