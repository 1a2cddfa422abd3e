/*
 * Lets a seller price every combination of the chosen product specifications. onCreate reads the
 * spec groups and any saved rows from the intent, then loadPriceSpecs expands the groups into one
 * row per combination on a worker thread and, back on the UI thread, overlays saved values matched
 * by spec_props before showing the rows. Batch dialogs write one field into every row, and a
 * tapped row picture is picked and uploaded through OssUploader. Confirm validates the rows,
 * broadcasts them with the group ids and names, and closes the activities registered with
 * ActivityStack.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HttpSpceModel;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.bean.SpceValuesModel;
import com.lorvenor.chapifa.common.adapter.AddPrcieSpceAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置多规格属性
 */

public class AddPrciespceActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private AddPrcieSpceAdapter adapter;
    /**
     * Working stack used by addPrice: it holds one chosen value per spec group on the current
     * recursion path.
     */
    private final List<SpceModel.DataBean.SpecValuesBean> specValueCombination = new ArrayList<>();

    private List<SpceModel.DataBean> specData;
    private List<SpceModel.DataBean> listData;

    /**
     * Rows backing the adapter; the same list is handed to AddPrcieSpceAdapter, so edits followed
     * by notifyDataSetChanged show on screen, and it is what confirm broadcasts as spec_values.
     */
    List<PriceSpceModel> priceModels=new ArrayList<>();
    /**
     * Filled by addPrice on the worker thread and only copied into priceModels inside
     * runOnUiThread, so the worker thread does not touch the adapter's list.
     */
    private final List<PriceSpceModel> builtPriceModels = new ArrayList<>();
    /**
     * Every value of every spec group, flattened in group order in onCreate and sent as spec_desc.
     */
    List<SpceModel.DataBean.SpecValuesBean> specDescList=new ArrayList<>();

    /**
     * Previously saved rows from the intent; replaced by an empty list when the extra is absent.
     */
    List<SpceValuesModel> specValuesModels=new ArrayList<>();

    /**
     * Builds one PriceSpceModel per combination (Cartesian product) of the groups from begin to
     * end by pushing a value, recursing to the next group and popping. Example with groups
     * A{a1,a2} and B{b1,b2}: the stack goes [a1,b1], [a1,b2], [a2,b1], [a2,b2], giving four rows
     * in that order.
     */
    private void addPrice(List<SpceModel.DataBean.SpecValuesBean> specValueCombination,List<SpceModel.DataBean> listData,int begin,int end){
        // Leaf: one value is on the stack for each group, so the stack is one complete
        // combination.
        if (end==begin){
            PriceSpceModel s=new PriceSpceModel();
            s.setSpecValuesBeans(specValueCombination);
            boolean isPic=false;
            for (int i=0;i<specValueCombination.size();i++){
                String spec_image = specValueCombination.get(i).getSpec_image();
                // The row picture is the first non-empty spec_image in the combination; the isPic
                // flag stops later values from overwriting it.
                if (spec_image!=null&&!spec_image.equals("")&&!isPic){
                    s.setPic_url(specValueCombination.get(i).getSpec_image());
                    isPic=true;
                }
            }
            // Disabled starts as the group count, e.g. "2" for two groups; a matching saved row
            // overrides it in loadPriceSpecs.
            s.setDisabled(end+"");


            builtPriceModels.add(s);
            // Pops the deepest group's value so the caller can push that group's next value.
            specValueCombination.remove(specValueCombination.size() - 1);
        }else {

            final List<SpceModel.DataBean.SpecValuesBean> spec_values = listData.get(begin).getSpec_values();

            for (int i=0;i<spec_values.size();i++){
                specValueCombination.add(spec_values.get(i));
                addPrice(specValueCombination,listData,begin+1,end);
                // After the last value of this group, removes index begin-1, the value the parent
                // level pushed, so the parent can push its next one; at begin 0 there is no parent
                // value.
                if (i+1==spec_values.size()){
                    if (begin - 1 >= 0) {
                        specValueCombination.remove(begin - 1);
                    }
                }
            }
        }
    }

    /**
     * Must run after initRecyclerView, because the UI-thread part calls adapter.updateSpecs; the
     * loading dialog stays up until that part dismisses it.
     */
    private void loadPriceSpecs(){
        LoadingDialogUtils.show(this,"加载中");
        new Thread(){
            @Override
            public void run() {
                super.run();
                addPrice(specValueCombination,specData,0,specData.size());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        priceModels.addAll(builtPriceModels);
                        for (int i=0;i<priceModels.size();i++){
                            String spec_props = priceModels.get(i).getSpec_props();

                            // With no saved rows at all, every combination gets an activity price
                            // of "0".
                            if (specValuesModels.size()==0){
                                priceModels.get(i).setActivityprice("0");
                            }

                            // Saved values are matched to a combination by equal spec_props
                            // strings; if several saved entries match, the last one wins. Prices
                            // go through Double.parseDouble, so a non-numeric saved price throws
                            // NumberFormatException.
                            for (int j=0;j<specValuesModels.size();j++){

                                if (spec_props.equals(specValuesModels.get(j).getSpec_props())){
                                    priceModels.get(i).setPrice(AppUtils2.formatPrice(Double.parseDouble(specValuesModels.get(j).getPrice())));
                                    priceModels.get(i).setActivityprice(AppUtils2.formatPrice(Double.parseDouble(specValuesModels.get(j).getActivityprice())));
                                    priceModels.get(i).setStorage(specValuesModels.get(j).getStorage());
                                    priceModels.get(i).setSpec_values(specValuesModels.get(j).getSpec_values());
                                    priceModels.get(i).setDisabled(specValuesModels.get(j).getDisabled());
                                    priceModels.get(i).setMarketprice(AppUtils2.formatPrice(Double.parseDouble(specValuesModels.get(j).getMarketprice())));
                                    priceModels.get(i).setGood_id(specValuesModels.get(j).getGood_id());
                                }
                            }
                        }

                        adapter.updateSpecs(priceModels);

                        LoadingDialogUtils.dismiss();
                    }
                });

            }
        }.start();
    }


    private void initRecyclerView() {

        findViewById(R.id.button1).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.confirm).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        LayoutInflater.from(this).inflate(R.layout.activity_add_pricespce_footer, null);

        findViewById(R.id.tv_set_kc).setOnClickListener(this);
        findViewById(R.id.tv_set_djj).setOnClickListener(this);
        findViewById(R.id.tv_set_hdjg).setOnClickListener(this);
        findViewById(R.id.tv_set_sct).setOnClickListener(this);

        // The adapter is built on priceModels itself, not a copy, which is why later code only
        // mutates priceModels and calls notifyDataSetChanged.
        adapter = new AddPrcieSpceAdapter(R.layout.activity_add_pricespce_item, priceModels, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.iv_pic:

                        // Remembered so the upload callback in onActivityResult knows which row
                        // gets the picture.
                        clickedIndex=position;

                        // Request code CHOOSE_REQUEST must match the check in onActivityResult.
                        PictureSelectUtils.openPictureSelector(AddPrciespceActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.iv_sta:
                        // BaseQuickAdapter.remove drops the row from its data list, which is
                        // priceModels, so the deleted combination is also left out of the confirm
                        // broadcast.
                        AddPrciespceActivity.this.adapter.remove(position);
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * -1 until a row picture is tapped; the upload callback indexes priceModels with it.
     */
    private int clickedIndex=-1;

    /**
     * Type codes: 1 storage, 2 shop price, 3 activity price, 0 market price; any other code
     * changes nothing. The value goes unchanged into every row.
     */
    private void updateAllPrices(int type, String num) {
        for (int i=0;i<priceModels.size();i++){
            if (type==1){
                priceModels.get(i).setStorage(num);
            }else if (type==2){
                priceModels.get(i).setPrice(num);
            }else if (type==3){
                priceModels.get(i).setActivityprice(num);
            }else if (type==0){
                priceModels.get(i).setMarketprice(num);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showInputDialog(String hint, final String title, final int type) {

        final EditText editText = new EditText(this);
        editText.setHint(hint);
        InputFilter[] filters = {new InputFilter.LengthFilter(8)};

        // Stock (type 1) accepts whole numbers up to 4 characters; the three price types accept
        // decimals up to 8 characters; any other type keeps TYPE_NULL with the 8-character limit.
        int inputType = InputType.TYPE_NULL;
        if (type == 1) {
            inputType = InputType.TYPE_CLASS_NUMBER;
            filters = new InputFilter[]{new InputFilter.LengthFilter(4)};
        } else if (type == 2) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            filters = new InputFilter[]{new InputFilter.LengthFilter(8)};
        } else if (type == 3) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            filters = new InputFilter[]{new InputFilter.LengthFilter(8)};
        }else if (type == 0) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            filters = new InputFilter[]{new InputFilter.LengthFilter(8)};
        }

        InputDialog dialog = new InputDialog(this);

        dialog.setTitle(title)
                .setInput(inputType, filters)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(EditText editText) {
                // Empty input leaves every row unchanged; the dialog closes either way.
                if(!editText.getText().toString().equals("")){
                    updateAllPrices(type,editText.getText().toString());
                }
                dialog.dismiss();
            }
        });
        dialog.build().show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request opened from the row picture is handled.
        if (resultCode == RESULT_OK && requestCode==PictureConfig.CHOOSE_REQUEST){

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size()==0){
                return;
            }
            // Only the first selected item is used, since the picker is opened for a single image.
            String cutPath = selectList.get(0).getPath();
            String compressPath = selectList.get(0).getCutPath();

            LoadingDialogUtils.show(this,"上传中");

            OssUploader mOssUploader=new OssUploader(MyApplication.getInstance());

            final long currentTime = mOssUploader.getCurrentTime();
            final int randomCode = mOssUploader.generateRandomCode();
            String prefix = mOssUploader.getFolderName(mOssUploader.productType);
            String suffix = mOssUploader.getImageSuffix(cutPath);

            // The key is built from the same time, random code and suffix that are passed to
            // uploadFileWithId, and it is what gets stored in the row's pic_url.
            final String objectKey = mOssUploader.buildObjectKeyDup(prefix, currentTime, randomCode, suffix);

            mOssUploader.uploadFileWithId(mOssUploader.productType,cutPath,currentTime,randomCode,suffix);
            mOssUploader.setProgressListener(new OssUploader.ProgressListener() {
                @Override
                public void onProgress2(double progress) {

                    // Posted to the UI thread because it changes the adapter's rows and dismisses
                    // the dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 100 means finished and -1 means failed; other progress values do
                            // nothing, so the dialog stays up until one of these two arrives.
                            if (progress == 100) {
                                priceModels.get(clickedIndex).setPic_url(objectKey);
                                adapter.notifyDataSetChanged();
                                LoadingDialogUtils.dismiss();
                            }else if (progress==-1){
                                LoadingDialogUtils.dismiss();
                                ToastUtils2.showToast(AddPrciespceActivity.this, "上传图片失败，服务器异常");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.button1:
                finish();
                break;
            case R.id.tv_set_kc:
                showInputDialog("请输入库存","设置库存",1);
                break;
            case R.id.tv_set_djj:
                showInputDialog("请输入价格","设置店铺价",2);
                break;
            case R.id.tv_set_hdjg:
                showInputDialog("请输入活动价格","设置活动价格",3);
                break;
            case R.id.tv_set_sct:
                showInputDialog("请输入活动价格","设置市场价格",0);
                break;
            case R.id.confirm:

                // An empty list means every combination was removed or none was built.
                if (priceModels.size()==0){
                    ToastUtils2.showToast(AddPrciespceActivity.this, "未选择规格");
                    return;
                }

                for (int i=0;i<priceModels.size();i++){

                    PriceSpceModel priceSpceModel = priceModels.get(i);

                    String price = priceSpceModel.getPrice();
                    String storage = priceSpceModel.getStorage();
                    String activityprice = priceSpceModel.getActivityprice();
                    String marketprice = priceSpceModel.getMarketprice();
                    String pic_url = priceSpceModel.getPic_url();

                    // Checked before the emptiness test, so a market price of "0" reports that
                    // error first. Validation stops at the first bad row.
                    if ("0".equals(marketprice)){
                        ToastUtils2.showToast(AddPrciespceActivity.this, "市场价不能为0");
                        return;
                    }

                    // Activity price is not required here; an empty market price or shop price
                    // fails before the parseDouble calls below.
                    if ("".equals(price)||"".equals(storage)||"".equals(marketprice)){
                        ToastUtils2.showToast(AddPrciespceActivity.this, "请填写完所有属性");
                        return;
                    }

                    // Example: market 99.00 and shop price 120.00 is rejected; equal prices pass.
                    if (Double.parseDouble(marketprice)<Double.parseDouble(price)){
                        ToastUtils2.showToast(AddPrciespceActivity.this, "店铺价不能高于市场价");
                        return;
                    }

                    priceSpceModel.getSpec_desc();


                }


                List<HttpSpceModel> spec_desc=new ArrayList<>();

                // One id and name entry for each spec group, in the order the groups arrived in
                // the data extra.
                for (int i=0;i<specData.size();i++){

                    int selectId = specData.get(i).getSpec_id();
                    String selectName = specData.get(i).getSpec_name();
                    HttpSpceModel httpSpceModel = new HttpSpceModel();
                    httpSpceModel.setSpec_id(selectId+"");
                    httpSpceModel.setSpec_name(selectName);

                    spec_desc.add(httpSpceModel);
                }

                // The results go back by broadcast with action com.cn.addprice rather than
                // setResult, so any receiver registered for that action gets them.
                Intent intent = new Intent();
                intent.setAction("com.cn.addprice");
                intent.putExtra("spec",(Serializable) spec_desc);//规格名称和Id
                intent.putExtra("spec_values", (Serializable) priceModels);//详细规格价格
                intent.putExtra("spec_desc", (Serializable) specDescList);//规格描述
                sendBroadcast(intent);

                // Closes every activity registered through addCartActivity, this one included,
                // since onCreate registers it.
                ActivityStack.getInstance().finishCartActivities();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Registered before anything else so the finishCartActivities call on confirm also closes
        // this screen.
        ActivityStack.getInstance().addCartActivity(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pricespce);
        initTitleBar();
        setTitleText("设置规格");

        Intent intent = getIntent();
        // The data extra is required: loadPriceSpecs and the loop below call size on it.
        specData = (List<SpceModel.DataBean>) intent.getSerializableExtra("data");
        listData = (List<SpceModel.DataBean>) intent.getSerializableExtra("list");
        specValuesModels = (List<SpceValuesModel>) intent.getSerializableExtra("spec_values");

        if (specValuesModels==null){
            specValuesModels=new ArrayList<>();
        }
        // The adapter must exist before loadPriceSpecs posts its UI-thread update.
        initRecyclerView();//初始化recyclerView
        loadPriceSpecs();//加载规格

        //规格描述
        for (int i=0;i<specData.size();i++){
            List<SpceModel.DataBean.SpecValuesBean> spec_values1 = specData.get(i).getSpec_values();
            for (int j=0;j<spec_values1.size();j++){

                specDescList.add(spec_values1.get(j));
            }
        }
    }
}
