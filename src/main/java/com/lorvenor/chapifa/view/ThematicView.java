/*
 * A thematic screen contract whose five callbacks all receive their data already unwrapped, with
 * no BaseResponse wrapper in any of them.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;

import java.util.List;

public interface ThematicView extends BaseView {

    void showThematicHome(ThematicHomeBean home);
    void showThematicVideoGoods(ThematicVideoGoodsBean goods);
    void showThematicGoods(ThematicGoodsBean goods);
    /**
     * Menus come as a List, while each of the other four callbacks takes a single bean.
     */
    void showThematicMenus(List<ThematicMenuBean> menus);
    void showThematicAll(ThematicAllBean all);
}
