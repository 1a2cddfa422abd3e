/*
 * Shows the shop's spec groups fetched from the server and lets the user tick whole groups or
 * single values and attach an uploaded image to a value. It then passes the ticked values on to
 * the price screen. onResume reloads the list every time unless the image picker or the done
 * button set skipReload, so coming back from those screens keeps the local selections. Selection
 * lives in the type flags of the groups and values in dataList, which the adapter displays, and
 * checkTypeModifyList derives each group's flag from its values. The done button copies only
 * ticked values into selectedList before starting AddPrciespceActivity.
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
import com.lorvenor.chapifa.common.adapter.AddSpecTopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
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

public class AddSpecActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private AddSpecTopAdapter adapter;
    /**
     * Passed to the adapter at construction. initData clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    private List<SpceModel.DataBean> dataList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each done click.
     */
    private List<SpceModel.DataBean> selectedList = new ArrayList<>();
    /**
     * Group and value index of the value whose image is being picked. onSpecItemClick sets them,
     * and the upload callback reads them when the upload finishes.
     */
    private int groupPosition = -1;
    private int itemPosition = -1;

    /**
     * When true, the next onResume skips the server reload.
     */
    private boolean skipReload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spec);
        initTitleBar();
        setTitleText("选择规格");
        ActivityStack.getInstance().addCartActivity(this);
        initViews();
    }

    private void initViews(){
        findViewById(R.id.com_back).setOnClickListener(this);
        findViewById(R.id.addSpec_xz).setOnClickListener(this);
        findViewById(R.id.addSpec_add).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.addspec_lv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddSpecTopAdapter(R.layout.item_add_spec, dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AddSpecTopAdapter.OnSpecClickListener() {

            @Override
            public void onSpecItemClick(int g, int c) {
                groupPosition = g;
                itemPosition = c;
                openImagePicker();
            }

            @Override
            public void onSpecItemDelete(int g, int c) {
                // Toggles the value's selected flag, then recomputes every group's flag from its
                // values.
                boolean isSelected = adapter.getData().get(g).getSpec_values().get(c).isType();
                adapter.getData().get(g).getSpec_values().get(c).setType(!isSelected);
                List<SpceModel.DataBean> data = adapter.getData();
                checkTypeModifyList(data);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Flipping a group sets its expanded state and every value's flag to the same
                    // new state. Ticking a group therefore opens it and ticks all its values;
                    // unticking it collapses it and clears them.
                    case R.id.addspec_item_ll01: // 是否选中
                        List<SpceModel.DataBean> data1 = AddSpecActivity.this.adapter.getData();
                        boolean isSelected = data1.get(position).isType();
                        data1.get(position).setType(!isSelected);
                        data1.get(position).setShow(!isSelected);
                        List<SpceModel.DataBean.SpecValuesBean> spec_values = data1.get(position).getSpec_values();
                        for(int i=0;i< spec_values.size();i++){
                            spec_values.get(i).setType(!isSelected);
                        }
                        AddSpecActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.addspec_item_ll02: // 展示隐藏
                        List<SpceModel.DataBean> data = AddSpecActivity.this.adapter.getData();
                        boolean isShow = data.get(position).isShow();
                        data.get(position).setShow(!isShow);
                        AddSpecActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.addspec_item_ll05: // 增加规格值
                        // Opens the picker in mode "2" with this group's id (as a string), its
                        // name and its current values; the standalone choose button uses mode "1".
                        SpceModel.DataBean grooupData = dataList.get(position);
                        int spec_id = grooupData.getSpec_id();
                        String spec_name = grooupData.getSpec_name();
                        List<SpceModel.DataBean.SpecValuesBean> addSpecValue = grooupData.getSpec_values();

                        Intent intent2 = new Intent(AddSpecActivity.this, SelectAddSpecActivity.class);
                        intent2.putExtra("type","2");
                        intent2.putExtra("spec_id",spec_id+"");
                        intent2.putExtra("spec_name",spec_name);
                        intent2.putExtra("list", (Serializable) addSpecValue);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * A group ends up ticked only when all its values are ticked. Example: values [true, false]
     * give false, and toggling the second value to true gives true. A group with no values is set
     * to ticked, because the loop never clears isSelectedAll.
     */
    private void checkTypeModifyList(List<SpceModel.DataBean> list) {
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            List<SpceModel.DataBean.SpecValuesBean> spec_values = list.get(i).getSpec_values();
            boolean isSelectedAll = true;
            for (int j = 0; j < spec_values.size(); j++) {
                if (!spec_values.get(j).isType()) isSelectedAll = false;
            }
            list.get(i).setType(isSelectedAll);
        }
    }

    private void openImagePicker(){
        // Set before leaving so the onResume that follows the picker does not refetch and replace
        // the list the upload result is written into.
        skipReload = true;
        // Request code CHOOSE_REQUEST links this picker to onActivityResult.
        PictureSelectUtils.openPicker(this,PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag covers one resume only and is cleared right after.
        if(!skipReload) initData();
        skipReload = false;
    }

    private void initData(){
        // Posts the shop id. Only response code 0 replaces the list; other codes leave it
        // unchanged, and a network error only shows a toast.
        OkHttpUtils.post().url(ApiUrls.URL_STORE_PRODUCT_SPEC)
                .addParams("shopid", UserPrefs.getShopId()+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.show(AddSpecActivity.this,"加载规格失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                SpceModel specModel = JSON.parseObject(response, SpceModel.class);
                if(specModel.getCode() == 0){
                    List<SpceModel.DataBean> data = specModel.getData();
                    dataList.clear();
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked item is used; an empty result does nothing.
        if(requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK){
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if(localMedias.size() == 0) return;
            String uri = localMedias.get(0).getPath();
            LoadingDialogUtils.show(this,"上传中");

            OssUploader uploader = new OssUploader(MyApplication.getInstance());
            // The same time, random code and suffix go into both the stored object key and the
            // upload call.
            long timeMillis = uploader.getCurrentTime();
            int randomCode = uploader.generateRandomCode();
            String prefix = uploader.getFolderName(uploader.productType);
            String imgSuffix = uploader.getImageSuffix(uri);
            final String objectKey = uploader.buildObjectKeyDup(prefix,timeMillis,randomCode,imgSuffix);
            uploader.uploadFileWithId(uploader.productType,uri,timeMillis,randomCode,imgSuffix);
            // The listener is attached after the upload call starts. Progress 100 stores the key
            // on the remembered value, -1 reports failure, and any other value is ignored.
            uploader.setProgressListener(new OssUploader.ProgressListener() {
                @Override
                public void onProgress2(final double progress) {
                    // 在主线程处理UI更新
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(progress == 100){
                                // 上传成功，保存Object Key
                                dataList.get(groupPosition).getSpec_values().get(itemPosition).setSpec_image(objectKey);
                                adapter.notifyDataSetChanged();
                                LoadingDialogUtils.dismiss();
                            }else if(progress == -1){
                                LoadingDialogUtils.dismiss();
                                ToastUtils2.show(AddSpecActivity.this,"上传图片失败，服务器异常");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.com_back:
                onBackPressed();
                break;
            case R.id.addSpec_xz: // 选择
                Intent intent = new Intent(this,SelectAddSpecActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.addSpec_add:// 完成
                // Each ticked value gets a spec_private_value_id made of the current milliseconds
                // followed by its spec_value_id, written onto the original bean. For example, time
                // 1000 and id 5 give "10005". Groups with no ticked values are left out, and each
                // kept group becomes a new bean holding only its id, name and ticked values.
                selectedList.clear();
                for(int i=0;i<adapter.getData().size();i++){
                    SpceModel.DataBean dataBean = adapter.getData().get(i);
                    List<SpceModel.DataBean.SpecValuesBean> spec_values = dataBean.getSpec_values();
                    List<SpceModel.DataBean.SpecValuesBean> newSpec_values = new ArrayList<>();
                    for(int j = 0;j< spec_values.size();j++){
                        SpceModel.DataBean.SpecValuesBean specValuesBean = spec_values.get(j);
                        if(specValuesBean.isType()){
                            String timeMillis = new Date().getTime()+"";
                            specValuesBean.setSpec_private_value_id(timeMillis + specValuesBean.getSpec_value_id());
                            newSpec_values.add(specValuesBean);
                        }
                    }
                    if(newSpec_values.size() != 0){
                        SpceModel.DataBean dataBean1 = new SpceModel.DataBean();
                        dataBean1.setSpec_id(dataBean.getSpec_id());
                        dataBean1.setSpec_name(dataBean.getSpec_name());
                        dataBean1.setSpec_values(newSpec_values);
                        selectedList.add(dataBean1);
                    }
                }
                LogUtils.logLongMessage("数据2","数据2:"+ JSON.toJSONString(adapter.getData()));
                // Nothing is sent when no value is ticked.
                if(selectedList.size() == 0){
                    ToastUtils2.show(this,"请选择规格");
                    return;
                }
                // Keeps the selections when coming back from the price screen.
                skipReload = true;
                Intent intent1 = new Intent(this,AddPrciespceActivity.class);
                // "data" holds the trimmed selection, and "list" holds the full group list with
                // all its flags.
                intent1.putExtra("data", (Serializable) selectedList);
                intent1.putExtra("list", (Serializable) adapter.getData());
                startActivity(intent1);
                break;
        }
    }
}
