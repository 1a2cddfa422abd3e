/*
 * Robolectric tests that drive the seller's side of the app through its screens and then check
 * what the in-process server stored, or what the seller's preferences hold. Each test starts on
 * the seller's Me tab through sellerMe, opens a seller tool by its label, and fills forms with
 * type, click, tap and choose. follow picks up each screen that a screen starts; followForResult
 * pairs with returnResult where a screen hands a result back. Assertions read the toasts shown,
 * the views, and the rows of server().state(). The class calls server() once before any test and
 * has no per-test reset of its own.
 */
package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.seller.SellerDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 58-61: add a commodity, manage commodities, freight templates, seller addresses. */
@RunWith(RobolectricTestRunner.class)
public class SellerCommodityTest {
    @BeforeClass
    public static void standIn() {
        // Called only for its side effect, before the first test; the returned value is dropped.
        server();
    }

    private static Store.Row product(String prefix) {
        // The first product whose productname starts with prefix. A full name taken from a list
        // row also matches, because a name starts with itself. With "凤凰单丛" it finds the product
        // published in job58_addCommodity.
        return server().state().products.first(p -> p.s("productname").startsWith(prefix));
    }

    /** Answers the input dialog that shows with {@code value}. */
    private static void answer(String value) {
        // The dialog must already be showing, as every caller first taps the view that opens it.
        // The value goes into its EditText, and 确定 confirms it.
        type(find(dialog(), android.widget.EditText.class), value);
        tap(dialog(), "确定");
    }

    /** Picks 茶叶 > 绿茶 > 碧螺春 in the category levels that the publish screen opens; returns the first and the last level. */
    private static Activity[] pickBiluochun(Activity add) throws Exception {
        // Each category level is a screen started by the one before, so each follow takes the
        // level just opened. The middle level is not returned, because callers only check that the
        // first and the last have closed.
        click(add.findViewById(R.id.spec_layout));
        Activity level1 = follow(add);
        tap(root(level1), "茶叶");
        Activity level2 = follow(level1);
        tap(root(level2), "绿茶");
        Activity level3 = follow(level2);
        tap(root(level3), "碧螺春");
        return new Activity[]{level1, level3};
    }

    @Test
    public void job58_addCommodity() throws Exception {
        Activity main = sellerMe();
        Activity add = tool(main, "发布商品");
        type(add.findViewById(R.id.product_name_edit), "凤凰单丛 蜜兰香 500g");
        Activity[] levels = pickBiluochun(add);
        // Picking the leaf 碧螺春 closes the whole chain of levels and lands back on the publish
        // screen.
        assertTrue(levels[0].isFinishing() && levels[1].isFinishing());
        click(add.findViewById(R.id.unit_text));
        choose(0);
        click(add.findViewById(R.id.submit));
        // With name, category and unit set but no price range, submit is refused with this toast.
        assertEquals("请选择报价区间", lastToast());

        click(add.findViewById(R.id.price_set_text));
        // The price screen is opened for a result; returnResult(price, add) further down hands its
        // result back to the publish screen.
        Activity price = followForResult(add);
        click(price.findViewById(R.id.addpriceProductActivity_tv06));
        choose(1);
        click(price.findViewById(R.id.addpriceProductActivity_tv01));
        Activity specs = follow(price);
        RecyclerView specList = specs.findViewById(R.id.recyclerView);
        // Ticks the first spec offered, then adds it, which opens the SKU screen.
        click(row(specList, 0).findViewById(R.id.cb_spec));
        click(specs.findViewById(R.id.btn_add_spec));
        Activity skus = follow(specs);
        click(skus.findViewById(R.id.tv_set_sct));
        // The three answers set 300, 200 and 50. The asserts below tie them to marketprice 300,
        // price 200 and storage 50 on every goods row.
        answer("300");
        click(skus.findViewById(R.id.tv_set_djj));
        answer("200");
        click(skus.findViewById(R.id.tv_set_kc));
        answer("50");
        click(skus.findViewById(R.id.confirm));
        type(price.findViewById(R.id.addpriceProductActivity_et01), "2");
        click(price.findViewById(R.id.addpriceProductActivity_tv05));
        returnResult(price, add);

        type(add.findViewById(R.id.weight_text), "0.5");
        type(add.findViewById(R.id.storage), "100");
        click(add.findViewById(R.id.add_image_btn1));
        pick(add, png("dancong1", 0xff795548), png("dancong2", 0xff5d4037));
        // Waits until the upload of the two picked pictures reports success before moving on.
        awaitToast("图片上传成功");
        click(add.findViewById(R.id.baby_desc_layout));
        Activity desc = follow(add);
        // Tapping tv_save on the description screen opens the picture picker; 保存 then stores the
        // picked picture.
        click(desc.findViewById(R.id.tv_save));
        pick(desc, png("dancong-d", 0xffa1887f));
        tap(root(desc), "保存");
        awaitToast("图片上传成功");
        click(add.findViewById(R.id.submit));
        assertEquals("发布成功", lastToast());
        Store.Row made = product("凤凰单丛");
        assertEquals("碧螺春", made.s("coltitle"));
        // Two main pictures and one description picture, matching the two pictures and the one
        // picture picked.
        assertEquals(2, ((java.util.List<?>) made.get("_pics")).size());
        assertEquals(1, ((java.util.List<?>) made.get("_detailpics")).size());
        java.util.List<Store.Row> skuRows = server().state().goods.where(g -> g.i("product_id") == made.i("id"));
        // The server holds three goods rows for the new product, and each is checked against the
        // values answered in the SKU screen.
        assertEquals(3, skuRows.size());
        for (Store.Row sku : skuRows) {
            assertEquals(200.0, sku.d("price"), 0);
            assertEquals(300.0, sku.d("marketprice"), 0);
            assertEquals(50, sku.i("storage"));
        }
        // After a successful publish the publish screen starts ShareShopActivity, which is checked
        // by simple class name.
        assertEquals("ShareShopActivity", follow(add).getClass().getSimpleName());
    }

    /** A draft saved on leaving the publish screen keeps the description pictures added. */
    @Test
    public void job58_draftKeepsDescriptionPictures() throws Exception {
        Activity main = sellerMe();
        Activity add = tool(main, "发布商品");
        type(add.findViewById(R.id.product_name_edit), "草稿 白毫银针 100g");
        click(add.findViewById(R.id.baby_desc_layout));
        Activity desc = follow(add);
        click(desc.findViewById(R.id.tv_save));
        pick(desc, png("yinzhen-d", 0xffd7ccc8));
        tap(root(desc), "保存");
        awaitToast("图片上传成功");
        add.onBackPressed();
        // settle lets the leave dialog show before 是 is tapped, which keeps the form as a draft.
        settle();
        tap(dialog(), "是");
        // Drafts are kept as a JSON array under the user's id. The last entry is read as the one
        // just saved.
        org.json.JSONArray drafts = new org.json.JSONArray(com.lorvenor.chapifa.common.utils.UserPrefs.getCommodData(com.lorvenor.chapifa.common.utils.UserPrefs.getUserId()));
        org.json.JSONObject draft = drafts.getJSONObject(drafts.length() - 1);
        assertEquals("草稿 白毫银针 100g", draft.getString("productname"));
        // babylist holds the description pictures, here the one picked.
        assertEquals(1, draft.getJSONArray("babylist").length());
    }

    /** Job 58: tapping the second picked picture opens the photo screen on that picture. */
    @Test
    public void job58_photoScreenOpensAtTheTappedPicture() throws Exception {
        Activity main = sellerMe();
        Activity add = tool(main, "发布商品");
        click(add.findViewById(R.id.add_image_btn1));
        pick(add, png("maojian1", 0xff4caf50), png("maojian2", 0xff2e7d32));
        awaitToast("图片上传成功");
        android.support.v4.view.ViewPager media = add.findViewById(R.id.media_pager);
        // Moving to page 1 and settling makes the pager create and attach that page's fragment
        // before it is looked up.
        media.setCurrentItem(1);
        settle();
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // each page, so this finds the fragment at position 1.
        android.support.v4.app.Fragment second = ((android.support.v4.app.FragmentActivity) add).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.media_pager + ":1");
        click(second.getView().findViewById(R.id.pic_view));
        Activity photos = follow(add);
        // The photo screen's pager starts at index 1, the picture that was tapped.
        assertEquals(1, ((android.support.v4.view.ViewPager) photos.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Job 58: in 商品属性 the unit picked sets the unit only; the first attribute (产地) keeps its value. */
    @Test
    public void job58_unitPickLeavesTheFirstAttribute() throws Exception {
        Activity main = sellerMe();
        Activity add = tool(main, "发布商品");
        pickBiluochun(add);
        click(add.findViewById(R.id.attribute_layout));
        Activity attrs = follow(add);
        RecyclerView rows = attrs.findViewById(R.id.mcontent_rv);
        // Reads the adapter's data bean for row 0 directly, so its value can be checked after the
        // unit is picked.
        com.lorvenor.chapifa.bean.AddCommodityItemDataModel.DataBean first =
                (com.lorvenor.chapifa.bean.AddCommodityItemDataModel.DataBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("产地", first.getAttr_name());
        click(attrs.findViewById(R.id.next_btn));
        choose(0);
        // The unit text no longer reads 请选择, while the first attribute's value below still does.
        assertNotEquals("请选择", ((TextView) attrs.findViewById(R.id.unit_text)).getText().toString());
        assertEquals("请选择", first.getMyName());
    }

    @Test
    public void job59_manageCommodities() throws Exception {
        Activity main = sellerMe();
        // The seller starts with six goods on sale and none sold out; the counts below depend on
        // this.
        assertEquals("6", ((TextView) me(main).findViewById(R.id.tv_count_onsale)).getText().toString());
        assertEquals("0", ((TextView) me(main).findViewById(R.id.tv_product_sold_out)).getText().toString());
        assertTrue(tool(main, "搜索商品") instanceof com.lorvenor.chapifa.me.ShopManageActivity); // the goods search, among the seller's tools
        Activity add = tool(main, "发布商品");
        type(add.findViewById(R.id.product_name_edit), "草稿 大红袍 250g");
        add.onBackPressed();
        settle();
        // Saving the draft here is what puts one row into 草稿箱 at the end of the test.
        tap(dialog(), "是");
        Activity manage = tool(main, "商品管理");
        RecyclerView onSale = onPage(root(manage), R.id.recycler_view);
        assertEquals(6, count(onSale));
        String first = ((TextView) row(onSale, 0).findViewById(R.id.tv_shopname)).getText().toString();
        // Taking a product down removes it from the list, so row 0 then shows another product,
        // read as second.
        click(row(onSale, 0).findViewById(R.id.tv_shopbyno));
        assertEquals("下架成功", lastToast());
        String second = ((TextView) row(onSale, 0).findViewById(R.id.tv_shopname)).getText().toString();
        click(row(onSale, 0).findViewById(R.id.tv_shopbyno));
        assertEquals("0", product(first).s("isonsale"));
        assertEquals("0", product(second).s("isonsale"));
        // 6 on sale less the 2 taken down leaves 4.
        assertEquals(4, count(onSale));

        tap(root(manage), "已下架");
        RecyclerView off = onPage(root(manage), R.id.recycler_view);
        assertEquals(2, count(off));
        // Puts row 0 back on sale; the row left at 0 after that is the other product, which is
        // then deleted. Exactly one of first and second ends up deleted, which is what the XOR
        // checks.
        click(row(off, 0).findViewById(R.id.tv_shopbyno));
        assertEquals("上架成功", lastToast());
        click(row(off, 0).findViewById(R.id.tv_shopdel));
        assertEquals("删除成功", lastToast());
        assertEquals(0, count(off));
        assertTrue(product(first).b("_deleted") ^ product(second).b("_deleted"));

        tap(root(manage), "出售中");
        RecyclerView list = onPage(root(manage), R.id.recycler_view);
        // The 4 left on sale plus the one put back make 5.
        assertEquals(5, count(list));
        // 编辑 a product without specs: the stock typed is stored, and the form opened again shows it
        click(rowWith(list, "云南普洱熟茶饼").findViewById(R.id.tvcompile));
        Activity edit = follow(manage);
        assertEquals("60", ((TextView) edit.findViewById(R.id.tvstorage)).getText().toString());
        type(edit.findViewById(R.id.tvstorage), "45");
        click(edit.findViewById(R.id.tv_next));
        assertEquals("保存成功", lastToast());
        // Reopening the form reads the stored stock back, so 45 shows the edit was saved and not
        // only typed.
        click(rowWith(list, "云南普洱熟茶饼").findViewById(R.id.tvcompile));
        assertEquals("45", ((TextView) follow(manage).findViewById(R.id.tvstorage)).getText().toString());

        // with every good approved, 审核中 and 审核失败 list none and say (0)
        for (String tab : new String[]{"审核中", "审核失败"}) {
            tap(root(manage), tab);
            assertEquals(0, count(onPage(root(manage), R.id.recycler_view)));
            assertNotNull(findText(root(manage), tab + "(0)"));
        }

        // the kept draft: 编辑 opens it in the publish screen, 删除 removes it
        tap(root(manage), "草稿箱");
        // The drafts tab uses its own list, recycler_view_, not recycler_view.
        RecyclerView drafts = onPage(root(manage), R.id.recycler_view_);
        click(row(drafts, 0).findViewById(R.id.ll_handle));
        assertEquals("草稿 大红袍 250g", ((TextView) follow(manage).findViewById(R.id.product_name_edit)).getText().toString());
        click(row(drafts, 0).findViewById(R.id.tv_delete));
        // Deleting the only draft leaves the list empty.
        assertEquals(0, count(drafts));
    }

    @Test
    public void job60_freightTemplates() throws Exception {
        Activity main = sellerMe();
        Activity freight = tool(main, "运费模板");
        assertNotNull(findText(root(freight), "全国包邮满减"));
        click(freight.findViewById(R.id.tv_newtemplate));
        Activity form = follow(freight);
        type(form.findViewById(R.id.template_name_input), "江浙沪按重");
        click(form.findViewById(R.id.submit_btn));
        // With only a name typed, submit is refused first for the missing default first piece.
        assertEquals("请输入默认首件", lastToast());
        click(form.findViewById(R.id.template_type_btn));
        // Option 1 in the type chooser is what the stored head row later shows as type 2.
        choose(1);
        type(form.findViewById(R.id.first_heavy_input), "1");
        type(form.findViewById(R.id.first_heavy_price_input), "8");
        type(form.findViewById(R.id.continuation_input), "1");
        type(form.findViewById(R.id.continuation_price_input), "3");
        click(form.findViewById(R.id.submit_btn));
        // With the charges filled in, the next refusal is the missing ship-from address.
        assertEquals("请选择发货地址", lastToast());
        click(form.findViewById(R.id.choose_address_btn));
        pickArea();
        // Adds one row for specific regions; the first two provinces picked from its popup go into
        // that row.
        tap(root(form), "为指定地区设置运费");
        RecyclerView regions = form.findViewById(R.id.recyclerView);
        click(row(regions, 0).findViewById(R.id.addLayout));
        tap(popup(), "上海市");
        tap(popup(), "浙江省");
        tap(popup(), "确定");
        type(row(regions, 0).findViewById(R.id.firstHeavyEdit), "."); // a lone "." on the way to a number is kept out of the region
        type(row(regions, 0).findViewById(R.id.firstHeavyEdit), "1");
        type(row(regions, 0).findViewById(R.id.firstHeavyPriceEdit), "6");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("保存成功", lastToast());
        // The template's head row has ParentID 0, and each region row points at it through
        // ParentID equal to the head's ID. The region keeps its own price, 6, apart from the
        // head's 8.
        Store.Row head = server().state().templates.first(t -> "江浙沪按重".equals(t.s("TemplateName")) && t.i("ParentID") == 0);
        assertNotNull(head);
        assertEquals(2, head.i("type"));
        assertEquals(8.0, head.d("FirstHeavyprice"), 0);
        Store.Row region = server().state().templates.first(t -> t.i("ParentID") == head.i("ID"));
        assertEquals(6.0, region.d("FirstHeavyprice"), 0);
    }

    /** Deleting the first region row leaves the next row its provinces: opened again and given one more, it keeps both. */
    @Test
    public void job60_freightTemplateDeleteRegionRow() throws Exception {
        Activity main = sellerMe();
        Activity freight = tool(main, "运费模板");
        click(freight.findViewById(R.id.tv_newtemplate));
        Activity form = follow(freight);
        type(form.findViewById(R.id.template_name_input), "两行删一行");
        type(form.findViewById(R.id.first_heavy_input), "1");
        click(form.findViewById(R.id.choose_address_btn));
        pickArea();
        tap(root(form), "为指定地区设置运费");
        // Two taps add two region rows: row 0 gets 上海市 and row 1 gets 浙江省.
        tap(root(form), "为指定地区设置运费");
        RecyclerView regions = form.findViewById(R.id.recyclerView);
        click(row(regions, 0).findViewById(R.id.addLayout));
        tap(popup(), "上海市");
        tap(popup(), "确定");
        click(row(regions, 1).findViewById(R.id.addLayout));
        tap(popup(), "浙江省");
        tap(popup(), "确定");
        // Deleting row 0 moves the 浙江省 row up to index 0, so the next add puts 福建省 into that row.
        click(row(regions, 0).findViewById(R.id.delectLayout));
        click(row(regions, 0).findViewById(R.id.addLayout));
        tap(popup(), "福建省");
        tap(popup(), "确定");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("保存成功", lastToast());
        Store.Row head = server().state().templates.first(t -> "两行删一行".equals(t.s("TemplateName")) && t.i("ParentID") == 0);
        java.util.List<Store.Row> rows = server().state().templates.where(t -> t.i("ParentID") == head.i("ID"));
        assertEquals(1, rows.size());
        // One region row is stored, and its comma-separated TransportRange holds two entries: 浙江省
        // and 福建省.
        assertEquals(rows.get(0).s("TransportRange"), 2, rows.get(0).s("TransportRange").split(",").length);
    }

    @Test
    public void job61_sellerAddresses() throws Exception {
        Activity main = sellerMe();
        Activity add = tool(main, "发布商品");
        // select_costom opens the seller's after-sale address list, which already holds the
        // address of 李茶山.
        click(add.findViewById(R.id.select_costom));
        Activity list = follow(add);
        assertNotNull(findText(root(list), "李茶山"));
        click(list.findViewById(R.id.tv_newadress));
        Activity form = followForResult(list);
        click(form.findViewById(R.id.submitButton));
        // An empty form is refused first for the missing after-sale name.
        assertEquals("请输入售后名称", lastToast());
        type(form.findViewById(R.id.titleEdit), "厦门退货仓");
        type(form.findViewById(R.id.nameEdit), "张收货");
        type(form.findViewById(R.id.phoneEdit), "13911112222");
        type(form.findViewById(R.id.detailEdit), "湖里区仓储路8号");
        click(form.findViewById(R.id.pickerTrigger));
        // The area is picked inside the form's own picker panel, which pickerTrigger opens.
        pickArea(form.findViewById(R.id.pickerPanel));
        click(form.findViewById(R.id.submitButton));
        assertEquals("保存成功", lastToast());
        returnResult(form, list);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The address already listed plus the new one make 2 rows.
        assertEquals(2, count(rows));
        assertNotNull(texts(rows), findText(rows, "北京市 东城区")); // the region by name, as the picker showed it
        assertNotNull(server().state().saleAddresses.first(a -> "厦门退货仓".equals(a.s("title"))));
        // Choosing a row with tv_xuanze closes the list screen.
        click(row(rows, 1).findViewById(R.id.tv_xuanze));
        assertTrue(list.isFinishing());
    }
}
