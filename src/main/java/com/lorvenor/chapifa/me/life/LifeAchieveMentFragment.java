/*
 * Shows one tab of achievements in a three-column grid, loaded through
 * IntegralPresenter.getChaDianLifeList for the current user and the tab's type. initViews reads
 * type from the arguments set by newInstance and builds the grid, lazyLoad sends the request, and
 * onLifeList fills the grid. For type 0 it also counts the achievements at exactly 100 percent and
 * posts that count over the list size as a MessageEvent, which ChaDianLifeActivity shows in its
 * header.
 */
package com.lorvenor.chapifa.me.life;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.LifeAchieveMentAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.IntegralPresenter;
import com.lorvenor.chapifa.view.ChaDianLifeView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LifeAchieveMentFragment extends BaseFragment implements ChaDianLifeView {
    private int type;
    private IntegralPresenter presenter;
    /**
     * Compared with == against each percent, so only an exact 100.0 counts as collected; 99.9 does
     * not.
     */
    private double fullPercent = 100;
    private LifeAchieveMentAdapter adapter;

    public static LifeAchieveMentFragment newInstance(int type) {
        LifeAchieveMentFragment fragment = new LifeAchieveMentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void onIntegralCountResult(BaseResponse<Integer> response) {

    }

    @Override
    public void showLifeIntegralInfo(IntegralInfoBean integralInfoBean) {

    }

    @Override
    public void onLifeList(BaseResponse<List<ChaDianLifeBean>> response) {
        // A non-zero code shows the server's message; a null or empty list on success leaves the
        // grid as it was.
        if (response.getCode() == 0) {
            List<ChaDianLifeBean> data = response.getData();
            if (data != null && data.size() > 0) {
                // Only type 0, the first tab, posts the summary, so the header gets one count and
                // not one per tab.
                if (type == 0) {
                    int fullPercentCount = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getPercent() == fullPercent) {
                            fullPercentCount++;
                        }
                    }
                    // For example, 4 of 10 achievements at full percent gives a summary built from
                    // 4 and 10.
                    String achievementSummary = "已收集" + fullPercentCount + "/" + data.size() + "个成就";
                    MessageEvent event = new MessageEvent("even_chadian_achievement");
                    event.setMessage(achievementSummary);
                    EventBus.getDefault().post(event);
                }
                adapter.setNewData(data);
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // type is sent as a string and matches the tab index that newInstance received.
        presenter.getChaDianLifeList(UserPrefs.getUserId(), type + "");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_achievements;
    }

    @Override
    protected void initViews(View view) {
        // type must be read here, before lazyLoad sends it; when the key is absent getInt returns
        // 0.
        type = getArguments().getInt("type");
        presenter = new IntegralPresenter(this);
        RecyclerView recyclerView = view.findViewById(R.id.item_rl_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);
        adapter = new LifeAchieveMentAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }
}
