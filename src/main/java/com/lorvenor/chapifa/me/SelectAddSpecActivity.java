/*
 * Lets the user create or edit a product spec: a spec name plus a list of values, which are then
 * posted to the server. When the intent's type is "2", the name, id and values come from the
 * intent; otherwise they start empty and the id stays "0". specItems is both the adapter's data
 * and the list that is sent, so every change to it is followed by an adapter notify call. Row
 * clicks store selectedPosition and isAdding, and the value dialog's confirm button reads them
 * later to decide between appending and renaming. The name comes either from a picker filled by
 * showAttrs or from a free-text name dialog.
 */
package com.lorvenor.chapifa.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AttrBean;
import com.lorvenor.chapifa.bean.SpceItemModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.common.adapter.SelectAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.SoftKeyboardResizer;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.presenter.AttrPresenter;
import com.lorvenor.chapifa.view.AttrView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddSpecActivity extends BaseActivity implements View.OnClickListener, AttrView {
    private RecyclerView recyclerView;
    private SelectAdapter adapter;
    private CustomDialog specValueDialog;
    private EditText specValueInput;
    /**
     * Row index of the last clicked item, set in the row click listener and read later by the
     * delete dialog and by the value dialog's confirm button.
     */
    private int selectedPosition;
    private String type = "";
    private List<SpceItemModel> specItems = new ArrayList<>();
    /**
     * True when the value dialog was opened from the add icon (confirm appends a value), false
     * when opened by tapping a row (confirm renames that row).
     */
    private boolean isAdding;
    private AttrPresenter presenter;
    private TextView specNameText;
    /**
     * Sent as spec_id on save; it keeps this "0" unless an existing spec id arrives through the
     * intent.
     */
    private String specId = "0";
    private String specName = "";
    private CustomDialog specNameDialog;
    private EditText specNameInput;
    /**
     * Picker options, filled by showAttrs; the entry that opens the name dialog is always last.
     */
    private ArrayList<String> attrNames = new ArrayList<>();
    List<SpceModel.DataBean.SpecValuesBean> specValues;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        SoftKeyboardResizer.assistActivity(this);
        // Any value other than "2" is treated as adding a new spec, which also picks the screen
        // title in getTitle2.
        type = getIntent().getStringExtra("type");
        presenter = new AttrPresenter(this);
        // The picker options are not filled here; they arrive later through showAttrs.
        presenter.loadAttrs();
        // type "2": an existing spec is passed in the intent for editing
        if (type.equals("2")) {
            specName = getIntent().getStringExtra("spec_name");
            specId = getIntent().getStringExtra("spec_id");
            // Unchecked cast of the serializable extra; it is iterated straight away, so this
            // extra must be present for type "2".
            specValues = (List<SpceModel.DataBean.SpecValuesBean>) getIntent().getSerializableExtra("list");
            specItems.clear();
            for (int i = 0; i < specValues.size(); i++) {
                SpceModel.DataBean.SpecValuesBean specValuesBean = specValues.get(i);
                String spec_value = specValuesBean.getSpec_value();
                int spec_value_id = specValuesBean.getSpec_value_id();
                int count = specValuesBean.getCount();
                // The server's numeric value id becomes a string to match SpceItemModel, and the
                // count is copied over so it goes back out on save.
                SpceItemModel item = new SpceItemModel(spec_value, spec_value_id + "");
                item.setCount(count);
                specItems.add(item);
            }
        }
        // Runs after specItems is filled so the adapter is built around the loaded values.
        initViews();
    }

    @Override
    public void showAttrs(List<AttrBean> attrBeans) {
        // Cleared first so a repeated callback does not duplicate the options.
        attrNames.clear();
        if (attrBeans != null && attrBeans.size() > 0) {
            for (int i = 0; i < attrBeans.size(); i++) {
                AttrBean attrBean = attrBeans.get(i);
                attrNames.add(attrBean.getName());
            }
        }
        // Appended even when the list is null or empty, so the picker always has at least this
        // entry; the picker handler compares against this exact text to open the name dialog.
        attrNames.add("自定义");
    }

    private void initViews() {
        specNameText = (TextView) findViewById(R.id.tvAttr);
        specNameInput = (EditText) findViewById(R.id.etName);
        // Empty in add mode, because specName defaults to "".
        specNameText.setText(specName);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter shares the specItems list, so code elsewhere changes specItems directly and
        // then calls notify.
        adapter = new SelectAdapter(R.layout.layout_item_spec2, specItems, this, type);
        findViewById(R.id.ivAdd).setOnClickListener(this);
        findViewById(R.id.tvSave).setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch because both dialogs act on this position only when
                // their buttons are pressed.
                selectedPosition = position;
                SpceItemModel spceItemModel = SelectAddSpecActivity.this.adapter.getData().get(position);
                String spce_value = spceItemModel.getSpce_value();
                switch (view.getId()) {
                    case R.id.ivDelete:
                        showDeleteDialog();
                        break;
                    case R.id.tvName:
                        // Renames the clicked row on confirm instead of appending.
                        isAdding = false;
                        showSpecValueDialog(spce_value);
                        break;
                    default:
                        break;
                }
            }
        });
        findViewById(R.id.ivArrow).setOnClickListener(this);
    }

    private void showDeleteDialog() {
        Logger.logLongMessage("删除属性", "size：" + specItems.size() + "-position:" + selectedPosition);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("规格属性");
        builder.setMessage("确定删除此属性？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Removes from the shared list first, then notifies the removal at the same index
                // so the adapter's rows stay in line with specItems.
                specItems.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The first call builds the dialog, shows it and wires its buttons; later calls reuse the same
     * dialog and input. The confirm handler reads isAdding and selectedPosition when it is
     * clicked, so it follows whichever row click or add click opened the dialog most recently.
     */
    public void showSpecValueDialog(final String name) {
        if (specValueDialog == null) {
            CustomDialog.Builder dialogBuilder =
                    new CustomDialog.Builder(this)
                            .view(R.layout.layout_dialog_base)
                            .heightpx(-2)
                            .widthdp(260)
                            .cancelTouchout(true);
            specValueDialog = new CustomDialog(dialogBuilder, R.style.CustomDialog);
            specValueDialog.show();
            TextView tvTitle = (TextView) specValueDialog.findViewById(R.id.title);
            tvTitle.setText("规格属性");

            specValueInput = (EditText) specValueDialog.findViewById(R.id.input);
            specValueInput.setHint("请输入属性名称");
            // A non-empty name is placed in the input with the cursor at its end; an empty name
            // leaves the input as it is.
            if (!TextUtils.isEmpty(name)) {
                specValueInput.setText(name);
                specValueInput.setSelection(name.length());
            }
            QMUIRoundButton editText = (QMUIRoundButton) specValueDialog.findViewById(R.id.btnCancel);
            QMUIRoundButton editText2 = (QMUIRoundButton) specValueDialog.findViewById(R.id.btnConfirm);
            editText.setChangeAlphaWhenPress(true);
            editText2.setChangeAlphaWhenPress(true);
            editText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (specValueDialog != null && specValueDialog.isShowing()) {
                        specValueDialog.dismiss();
                    }
                }
            });
            editText2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Reads the untrimmed input, so a value of only spaces passes this check.
                    String name = specValueInput.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show("请输入属性名称");
                        return;
                    }
                    Logger.logLongMessage("是否添加或者修改", "isAdd===" + isAdding);
                    if (isAdding) {
                        // New values carry the id "0", which is what saveSpec sends for them.
                        SpceItemModel spceItemModel = new SpceItemModel(name, 0 + "");
                        String spce_value = spceItemModel.getSpce_value();
                        String spec_value_id = spceItemModel.getSpec_value_id();
                        specItems.add(spceItemModel);
                    } else {
                        // Edits the value in place on the shared list; the notify call below
                        // refreshes it.
                        specItems.get(selectedPosition).setSpce_value(name);
                    }
                    // A full refresh covers both the append and the rename case.
                    adapter.notifyDataSetChanged();
                    if (specValueDialog != null && specValueDialog.isShowing()) {
                        specValueDialog.dismiss();
                    }
                    // Cleared after a successful confirm, so the next add starts with an empty
                    // input.
                    specValueInput.setText("");
                }
            });
        } else {
            specValueInput.setHint("请输入属性名称");
            if (!TextUtils.isEmpty(name)) {
                specValueInput.setText(name);
                specValueInput.setSelection(name.length());
            }
            specValueDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // Set before opening so the confirm button appends instead of renaming.
                isAdding = true;
                showSpecValueDialog("");
                break;
            case R.id.tvSave:
                saveSpec();
                break;
            case R.id.ivArrow:
                // A new picker is built on each tap from the current attrNames, so options
                // delivered by showAttrs after an earlier tap still show up.
                OptionsPickerView specpw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes into the same attrNames list that the picker was given.
                        String name = attrNames.get(options1);
                        if (name.equals("自定义")) {
                            showSpecNameDialog();
                        } else {
                            specName = name;
                            specNameText.setTextColor(getResources().getColor(R.color.text_theme_color));
                            specNameText.setText(specName);
                        }
                    }
                }).build();
                specpw.setPicker(attrNames);
                specpw.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Stops the presenter's work for this view when the activity goes away.
            presenter.unsubscribe();
        }
    }

    /**
     * Shows the loading dialog first, so each early return has to dismiss it again. It requires a
     * non-empty spec name and at least one value, then posts shopid, spec_id, spec_name and the
     * JSON array built from specItems.
     */
    private void saveSpec() {
        LoadingDialogUtils.show(this, "保存中");
        String shopid = PreferenceUtils.getShopId() + "";
        if (TextUtils.isEmpty(specName)) {
            ToastUtils2.show(this, "请输入规格名称");
            LoadingDialogUtils.dismiss();
            return;
        }

        if (specItems.size() == 0) {
            ToastUtils2.show(this, "请添加属性");
            LoadingDialogUtils.dismiss();
            return;
        }

        // Serializes the whole shared list as spec_values, including the ids and counts that came
        // from the intent.
        String json = JSON.toJSONString(specItems);
        Logger.logLongMessage("添加规格", "json:" + json);
        OkHttpUtils.post()
                .url(ApiUrls.SAVE_SPEC)
                .addParams("shopid", shopid)
                .addParams("spec_id", specId)
                .addParams("spec_name", specName)
                .addParams("spec_values", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(SelectAddSpecActivity.this, "请求失败！");
                        LoadingDialogUtils.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object;
                        try {
                            object = new JSONObject(response);
                            int code = object.getInt("code");
                            // Code 0 shows the server's errmsg, dismisses the loading dialog and
                            // leaves the screen. Any other code shows errmsg through optString and
                            // stays.
                            if (code == 0) {
                                // getString throws when errmsg is missing; the catch below then
                                // shows the failure toast.
                                String errmsg = object.getString("errmsg");
                                ToastUtils2.show(SelectAddSpecActivity.this, errmsg);
                                LoadingDialogUtils.dismiss();
                                onBackPressed();
                            } else {
                                ToastUtils2.show(SelectAddSpecActivity.this, object.optString("errmsg"));
                                LoadingDialogUtils.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(SelectAddSpecActivity.this, "请求失败！");
                            LoadingDialogUtils.dismiss();
                        }

                    }
                });
    }

    /**
     * Uses the same build-on-first-call, reuse-afterwards pattern as the value dialog, with its
     * own dialog instance.
     */
    public void showSpecNameDialog() {
        if (specNameDialog == null) {
            CustomDialog.Builder dialogBuilder =
                    new CustomDialog.Builder(this)
                            .view(R.layout.layout_dialog_base)
                            .heightpx(-2)
                            .widthdp(260)
                            .cancelTouchout(true);
            specNameDialog = new CustomDialog(dialogBuilder, R.style.CustomDialog);
            specNameDialog.show();
            TextView tvTitle = (TextView) specNameDialog.findViewById(R.id.title);
            tvTitle.setText("规格名称");

            final EditText input = (EditText) specNameDialog.findViewById(R.id.input);
            input.setHint("请输入规格名称，例如：重量");
            QMUIRoundButton editText = (QMUIRoundButton) specNameDialog.findViewById(R.id.btnCancel);
            QMUIRoundButton editText2 = (QMUIRoundButton) specNameDialog.findViewById(R.id.btnConfirm);
            editText.setChangeAlphaWhenPress(true);
            editText2.setChangeAlphaWhenPress(true);
            editText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (specNameDialog != null && specNameDialog.isShowing()) {
                        specNameDialog.dismiss();
                    }
                }
            });
            editText2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // specName is overwritten before the empty check, so an empty confirm leaves
                    // specName empty and saveSpec then refuses to save until a name is set.
                    specName = input.getText().toString().trim();
                    if (TextUtils.isEmpty(specName)) {
                        ToastUtils.show("请输入规格名称");
                        return;
                    }
                    specNameText.setText(specName);
                    if (specNameDialog != null && specNameDialog.isShowing()) {
                        specNameDialog.dismiss();
                    }

                }
            });
        } else {
            // Reused without clearing, so the last typed name is still in the input.
            specNameDialog.show();
        }
    }

    @Override
    protected String getTitle2() {
        if (type.equals("2")) {
            return "规格详情";
        } else {
            return "添加规格";
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_spec_select;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_activity2;
    }


}
