/*
 * Region picker built entirely in code: a header with close and confirm buttons, a row of three
 * level tabs and a list. The province list is read once from assets/address.json. currentLevel and
 * the three selections are the state shared by the tabs, the adapter callbacks and sure(). Tapping
 * a row records the choice, clears the deeper choices when it changed, and moves to the next
 * level; tapping a tab returns to a level already reached. getCityStr presets the selection from
 * an id, and the id fields keep what sure() or getCityStr last set.
 */
package com.lorvenor.chapifa.common.view.AddressPickerView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CityModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Three-level region picker (province, city, district) over the regions in assets/address.json.
 * A tab per level shows the choice made there; tapping a row picks it and opens the next level.
 * The confirm button reports the address, its names joined by spaces, with the three region ids.
 */
public class AddressPickerView extends LinearLayout {

    /**
     * Level indices double as positions in tabs, so they must stay 0 to 2 in tab order.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;

    private final List<CityModel.DataBean> provinces = new ArrayList<>();
    /**
     * onItemClick and select keep this rule: selectCity is non-null only under a non-null
     * selectProvince, and selectDistrict only under a non-null selectCity.
     */
    private CityModel.DataBean selectProvince;
    private CityModel.DataBean.ListBeanX selectCity;
    private CityModel.DataBean.ListBeanX.ListBean selectDistrict;
    /**
     * Level whose regions the list shows; the item methods below branch on it.
     */
    private int currentLevel = LEVEL_PROVINCE;

    private final TextView[] tabs = new TextView[3];
    private final RegionAdapter adapter = new RegionAdapter();
    /**
     * These stay empty until sure() or getCityStr fills them. getCityStr sets the deeper ones back
     * to "" when the found region is a province or a city.
     */
    private String province_id = "";
    private String city_id = "";
    private String district_id = "";

    private onImgOnclick imgOnclick;
    private OnAddressPickerSureListener onAddressPickerSureListener;
    private OnAddressListener onAddressListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    /**
     * initView must run before showLevel, which writes to the tabs it creates. loadRegions runs
     * before showLevel so the first bind sees the provinces.
     */
    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        initView();
        loadRegions();
        showLevel(LEVEL_PROVINCE);
    }

    /**
     * Converts dp to whole pixels through AppUtils2.dp2px for the current context.
     */
    private int dp(float dp) {
        return AppUtils2.dp2px(getContext(), dp);
    }

    private void initView() {
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(12), 0, dp(12), 0);
        ImageView close = new ImageView(getContext());
        close.setImageResource(R.mipmap.small_close);
        // The close icon only forwards the tap; hiding the picker is up to the imgOnclick
        // listener.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgOnclick != null) {
                    imgOnclick.OnImgOnclick();
                }
            }
        });
        header.addView(close, new LayoutParams(dp(20), dp(20)));
        TextView title = new TextView(getContext());
        title.setText("所在地区");
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView sure = new TextView(getContext());
        sure.setText("确定");
        sure.setTextSize(15);
        sure.setTextColor(0xFFE53935);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        header.addView(sure);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setPadding(dp(6), 0, dp(6), 0);
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(6), 0, dp(6), 0);
            // Copied into a final local so each tab's listener keeps its own level.
            final int level = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The list has a fixed 300dp height, so longer region lists scroll inside it.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
    }

    /**
     * Reads the asset line by line and joins the lines without separators before parsing with
     * fastjson. An IOException, a null model or null data all leave the list empty, so the picker
     * shows no rows.
     */
    private void loadRegions() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("address.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        CityModel model = JSON.parseObject(stringBuilder.toString(), CityModel.class);
        if (model != null && model.getData() != null) {
            provinces.addAll(model.getData());
        }
    }

    /**
     * && binds tighter than ||, so this refuses the city level without a province and the district
     * level without a city; refused taps leave the view as it is. Otherwise it refreshes the tabs
     * and rebinds the whole list.
     */
    private void showLevel(int level) {
        if (level == LEVEL_CITY && selectProvince == null || level == LEVEL_DISTRICT && selectCity == null) {
            return;
        }
        currentLevel = level;
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    private void updateTabs() {
        tabs[LEVEL_PROVINCE].setText(selectProvince == null ? "请选择" : selectProvince.getName());
        tabs[LEVEL_CITY].setText(selectCity == null ? "请选择" : selectCity.getName());
        tabs[LEVEL_DISTRICT].setText(selectDistrict == null ? "请选择" : selectDistrict.getName());
        // A level's tab shows only once its parent is chosen. With a province but no city, the row
        // shows the province name, the city placeholder and no district tab.
        tabs[LEVEL_CITY].setVisibility(selectProvince == null ? GONE : VISIBLE);
        tabs[LEVEL_DISTRICT].setVisibility(selectCity == null ? GONE : VISIBLE);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == currentLevel ? 0xFFE53935 : 0xFF333333);
        }
    }

    /**
     * Relies on showLevel's guard, which keeps selectProvince non-null at the city level and
     * selectCity non-null at the district level. A null child list counts as zero rows.
     */
    private int itemCount() {
        if (currentLevel == LEVEL_PROVINCE) {
            return provinces.size();
        } else if (currentLevel == LEVEL_CITY) {
            return selectProvince.getList() == null ? 0 : selectProvince.getList().size();
        }
        return selectCity.getList() == null ? 0 : selectCity.getList().size();
    }

    /**
     * Called only for positions below itemCount, so the child list read here is non-null.
     */
    private String itemName(int position) {
        if (currentLevel == LEVEL_PROVINCE) {
            return provinces.get(position).getName();
        } else if (currentLevel == LEVEL_CITY) {
            return selectProvince.getList().get(position).getName();
        }
        return selectCity.getList().get(position).getName();
    }

    /**
     * Compares by reference. The selections are the very objects from the parsed lists, and
     * select() also stores objects taken from them.
     */
    private boolean isItemSelected(int position) {
        if (currentLevel == LEVEL_PROVINCE) {
            return provinces.get(position) == selectProvince;
        } else if (currentLevel == LEVEL_CITY) {
            return selectProvince.getList().get(position) == selectCity;
        }
        return selectCity.getList().get(position) == selectDistrict;
    }

    /**
     * Picking the same province or city again keeps the deeper choices; picking a different one
     * clears them. The district level is the last, so a district tap only repaints and stays on
     * that level.
     */
    private void onItemClick(int position) {
        if (currentLevel == LEVEL_PROVINCE) {
            CityModel.DataBean province = provinces.get(position);
            if (province != selectProvince) {
                selectProvince = province;
                selectCity = null;
                selectDistrict = null;
            }
            showLevel(LEVEL_CITY);
        } else if (currentLevel == LEVEL_CITY) {
            CityModel.DataBean.ListBeanX city = selectProvince.getList().get(position);
            if (city != selectCity) {
                selectCity = city;
                selectDistrict = null;
            }
            showLevel(LEVEL_DISTRICT);
        } else {
            selectDistrict = selectCity.getList().get(position);
            updateTabs();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires all three levels; a partial choice shows a toast and reports nothing. Both
     * listeners get the same address, so names A, B and C give "A B C", and only the first
     * listener also gets the ids.
     */
    private void sure() {
        if (selectProvince == null || selectCity == null || selectDistrict == null) {
            Toast.makeText(getContext(), "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
            return;
        }
        province_id = String.valueOf(selectProvince.getId());
        city_id = String.valueOf(selectCity.getId());
        district_id = String.valueOf(selectDistrict.getId());
        String address = selectProvince.getName() + " " + selectCity.getName() + " " + selectDistrict.getName();
        if (onAddressPickerSureListener != null) {
            onAddressPickerSureListener.onSureClick(address, province_id, city_id, district_id);
        }
        if (onAddressListener != null) {
            onAddressListener.onSureClick(address);
        }
    }

    /**
     * Finds the region with this id at any level, selects it with its parents and returns their
     * names joined by spaces ("" when no region has the id). The ids of the found levels are then
     * what getProvince_id, getCity_id and getDistrict_id return.
     */
    public String getCityStr(int zoneId) {
        // Scans provinces in list order, then each province's cities and their districts
        // depth-first, so the first region with the id wins even when a deeper one shares it. For
        // a city's id the result is "Province City", the district tab is shown, and getDistrict_id
        // returns "".
        for (CityModel.DataBean province : provinces) {
            if (province.getId() == zoneId) {
                select(province, null, null);
                return province.getName();
            }
            if (province.getList() == null) {
                continue;
            }
            for (CityModel.DataBean.ListBeanX city : province.getList()) {
                if (city.getId() == zoneId) {
                    select(province, city, null);
                    return province.getName() + " " + city.getName();
                }
                if (city.getList() == null) {
                    continue;
                }
                for (CityModel.DataBean.ListBeanX.ListBean district : city.getList()) {
                    if (district.getId() == zoneId) {
                        select(province, city, district);
                        return province.getName() + " " + city.getName() + " " + district.getName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * province must be non-null, and getCityStr always passes one. With a city the list moves to
     * the district level, otherwise to the city level, so the user continues from the first level
     * not yet chosen.
     */
    private void select(CityModel.DataBean province, CityModel.DataBean.ListBeanX city, CityModel.DataBean.ListBeanX.ListBean district) {
        selectProvince = province;
        selectCity = city;
        selectDistrict = district;
        province_id = String.valueOf(province.getId());
        city_id = city == null ? "" : String.valueOf(city.getId());
        district_id = district == null ? "" : String.valueOf(district.getId());
        showLevel(city != null ? LEVEL_DISTRICT : LEVEL_CITY);
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setonImgOnclick(onImgOnclick imgOnclick) {
        this.imgOnclick = imgOnclick;
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSureListener = listener;
    }

    public void setOnAddressListener(OnAddressListener listener) {
        this.onAddressListener = listener;
    }

    /**
     * Reads all its data through the outer item methods, so every change of level or selection
     * needs a notifyDataSetChanged.
     */
    private class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(dp(16), 0, dp(16), 0);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(itemName(position));
            textView.setTextColor(isItemSelected(position) ? 0xFFE53935 : 0xFF333333);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time rather than the bound one.
                    // NO_POSITION, reported while the item is being removed or the data is being
                    // refreshed, is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClick(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemCount();
        }
    }

    public interface onImgOnclick {
        void OnImgOnclick();
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String areaCode);
    }

    public interface OnAddressListener {
        void onSureClick(String address);
    }
}
