/*
 * Holds a paged response for activity products: a status code and error message wrap a DataBean,
 * which carries counts, paging numbers and a list of ListBean rows. Each ListBean implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type adapter reads
 * getItemType to pick a row layout for it. Each ListBean also nests three lists of its own:
 * activity_sku entries, BidManagmentBean price entries and SkuBean entries. Every class is a plain
 * mutable holder with no logic beyond accessors and one toString, so every value, including each
 * list, is only what a caller or parser has stored.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 活动允许得的额实体类
 */

public class ActivityprojectAllowModel {

    /**
     * Nothing here checks the code, and an unset code reads as 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so readers must null-check it before calling getList or
     * reading the counts.
     */
    private DataBean data;
    /**
     * Null when never set; it is independent of the code value.
     */
    private String errmsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Page payload holding three counts, pages, curnum and the rows. Every int reads 0 until set,
     * so from these numbers alone an empty page and an unset one look the same.
     */
    public static class DataBean {

        /**
         * onsalecount, downsalecount and approvecount are independent ints; nothing here keeps
         * them in step with each other or with the size of list.
         */
        private int onsalecount;
        private int downsalecount;
        private int pages;
        private int curnum;
        private int approvecount;
        /**
         * Null until setList is called; the setter keeps the caller's list object rather than a
         * copy, so later edits to that list show through getList.
         */
        private List<ListBean> list;

        public int getOnsalecount() {
            return onsalecount;
        }

        public int getDownsalecount() {
            return downsalecount;
        }

        public int getPages() {
            return pages;
        }

        public int getCurnum() {
            return curnum;
        }

        public int getApprovecount() {
            return approvecount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setOnsalecount(int onsalecount) {
            this.onsalecount = onsalecount;
        }

        public void setDownsalecount(int downsalecount) {
            this.downsalecount = downsalecount;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setCurnum(int curnum) {
            this.curnum = curnum;
        }

        public void setApprovecount(int approvecount) {
            this.approvecount = approvecount;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One product row. Besides its own activityprice and ActivityStorage, it carries three
         * nested lists, and nothing here ties the top-level price or storage to the values inside
         * those lists.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * Stays 0 until setItemType is called, so every row falls into view type 0 unless the
             * caller assigns types before handing rows to a multi-type adapter.
             */
            private int itemType;

            /**
             * Required by MultiItemEntity; the adapter calls it for each row to choose the layout
             * registered for that number.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            private String productname;
            /**
             * marketprice, activityprice and memberprice are separate doubles and no relation
             * between them is enforced; for example, an activityprice of 8.5 is kept even when
             * marketprice is 8.0.
             */
            private double marketprice;
            /**
             * Raw int code; no constants or checks here limit its range.
             */
            private int price_type;
            /**
             * region, shopno and shopname are typed Object, so readers must check or cast the
             * runtime type before use; each is null until set.
             */
            private Object region;
            private double activityprice;
            /**
             * This name starts with a capital, so the setter parameter shadows the field and only
             * the this. prefix makes the assignment reach the field; the same holds for every
             * setter here.
             */
            private int ActivityStorage;
            private int id;
            private int activityId;
            /**
             * shippingfee is an int while the prices are doubles, so adding it to a price widens
             * it to double.
             */
            private int shippingfee;
            /**
             * ActivityProductsId, activityId and id are three separate ints. Fields with the same
             * names also exist in ActivitySkuBean, where each entry stores its own values
             * independently of this row.
             */
            private int ActivityProductsId;
            private double memberprice;
            private String picurl;
            private String adordersn;
            private int shopid;
            /**
             * Plain int with no lower or upper bound enforced here.
             */
            private int buycount;
            private Object shopno;
            private Object shopname;
            /**
             * activity_sku, pricelist and sku are null until set and are stored by reference. An
             * empty list and a missing one therefore differ: the first gives size 0, while the
             * second throws NullPointerException on size().
             */
            private List<ActivitySkuBean> activity_sku;
            private List<BidManagmentBean> pricelist;
            private List<SkuBean> sku;

            public String getProductname() {
                return productname;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public int getPrice_type() {
                return price_type;
            }

            public Object getRegion() {
                return region;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public int getActivityStorage() {
                return ActivityStorage;
            }

            public int getId() {
                return id;
            }

            public int getActivityId() {
                return activityId;
            }

            public int getShippingfee() {
                return shippingfee;
            }

            public int getActivityProductsId() {
                return ActivityProductsId;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public int getShopid() {
                return shopid;
            }

            public int getBuycount() {
                return buycount;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

            public void setRegion(Object region) {
                this.region = region;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public void setActivityStorage(int ActivityStorage) {
                this.ActivityStorage = ActivityStorage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setShippingfee(int shippingfee) {
                this.shippingfee = shippingfee;
            }

            public void setActivityProductsId(int ActivityProductsId) {
                this.ActivityProductsId = ActivityProductsId;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public Object getShopno() {
                return shopno;
            }

            public void setShopno(Object shopno) {
                this.shopno = shopno;
            }

            public Object getShopname() {
                return shopname;
            }

            public void setShopname(Object shopname) {
                this.shopname = shopname;
            }

            public List<ActivitySkuBean> getActivity_sku() {
                return activity_sku;
            }

            public void setActivity_sku(List<ActivitySkuBean> activity_sku) {
                this.activity_sku = activity_sku;
            }

            public List<BidManagmentBean> getPricelist() {
                return pricelist;
            }

            public void setPricelist(List<BidManagmentBean> pricelist) {
                this.pricelist = pricelist;
            }

            public List<SkuBean> getSku() {
                return sku;
            }

            public void setSku(List<SkuBean> sku) {
                this.sku = sku;
            }

            /**
             * Entry of activity_sku holding its own price, storage and ids. Its fields start with
             * capitals, so accessors such as getID and getGoods_Id keep that exact spelling.
             */
            public static class ActivitySkuBean {

                private int ProductId;
                private double ActivityPrice;
                private int ActivityProductsId;
                private int ActivityStorage;
                private int ID;
                private int ActivityId;
                private int Goods_Id;

                public int getProductId() {
                    return ProductId;
                }

                public double getActivityPrice() {
                    return ActivityPrice;
                }

                public int getActivityProductsId() {
                    return ActivityProductsId;
                }

                public int getActivityStorage() {
                    return ActivityStorage;
                }

                public int getID() {
                    return ID;
                }

                public int getActivityId() {
                    return ActivityId;
                }

                public int getGoods_Id() {
                    return Goods_Id;
                }

                public void setProductId(int ProductId) {
                    this.ProductId = ProductId;
                }

                public void setActivityPrice(double ActivityPrice) {
                    this.ActivityPrice = ActivityPrice;
                }

                public void setActivityProductsId(int ActivityProductsId) {
                    this.ActivityProductsId = ActivityProductsId;
                }

                public void setActivityStorage(int ActivityStorage) {
                    this.ActivityStorage = ActivityStorage;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public void setActivityId(int ActivityId) {
                    this.ActivityId = ActivityId;
                }

                public void setGoods_Id(int Goods_Id) {
                    this.Goods_Id = Goods_Id;
                }
            }

            /**
             * Entry of the sku list with base, market and activity prices and a storage count. It
             * is a different type from ActivityprojectSKUPopModel.SkuBean, so a list of one cannot
             * be assigned to a field of the other.
             */
            public static class SkuBean {

                private int good_id;
                private int product_id;
                private String SKU;
                private double price;
                /**
                 * Int count; nothing here blocks negative values.
                 */
                private int storage;
                private String store_place;
                /**
                 * Held as a String rather than a boolean, so any on/off test has to compare text
                 * and handle null.
                 */
                private String disabled;
                /**
                 * spec_values and spec_props are raw strings; this class does not split or parse
                 * them.
                 */
                private String spec_values;
                private String spec_props;
                private double activityprice;
                private String pic_url;
                private double marketprice;

                public int getGood_id() {
                    return good_id;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public String getSKU() {
                    return SKU;
                }

                public double getPrice() {
                    return price;
                }

                public int getStorage() {
                    return storage;
                }

                public String getStore_place() {
                    return store_place;
                }

                public String getDisabled() {
                    return disabled;
                }

                public String getSpec_values() {
                    return spec_values;
                }

                public String getSpec_props() {
                    return spec_props;
                }

                public double getActivityprice() {
                    return activityprice;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public double getMarketprice() {
                    return marketprice;
                }

                public void setGood_id(int good_id) {
                    this.good_id = good_id;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

                public void setSKU(String SKU) {
                    this.SKU = SKU;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setStorage(int storage) {
                    this.storage = storage;
                }

                public void setStore_place(String store_place) {
                    this.store_place = store_place;
                }

                public void setDisabled(String disabled) {
                    this.disabled = disabled;
                }

                public void setSpec_values(String spec_values) {
                    this.spec_values = spec_values;
                }

                public void setSpec_props(String spec_props) {
                    this.spec_props = spec_props;
                }

                public void setActivityprice(double activityprice) {
                    this.activityprice = activityprice;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                public void setMarketprice(double marketprice) {
                    this.marketprice = marketprice;
                }

                /**
                 * Builds a debug string listing every field in declaration order, with String
                 * fields wrapped in single quotes and numbers left bare. For example, SKU "A1",
                 * price 9.5 and storage 3, with the rest unset, give SkuBean{good_id=0,
                 * product_id=0, SKU='A1', price=9.5, storage=3, store_place='null', ...}, because
                 * a null String concatenates as the text null.
                 */
                @Override
                public String toString() {
                    return "SkuBean{" +
                            "good_id=" + good_id +
                            ", product_id=" + product_id +
                            ", SKU='" + SKU + '\'' +
                            ", price=" + price +
                            ", storage=" + storage +
                            ", store_place='" + store_place + '\'' +
                            ", disabled='" + disabled + '\'' +
                            ", spec_values='" + spec_values + '\'' +
                            ", spec_props='" + spec_props + '\'' +
                            ", activityprice=" + activityprice +
                            ", pic_url='" + pic_url + '\'' +
                            ", marketprice=" + marketprice +
                            '}';
                }
            }
        }
    }
}
