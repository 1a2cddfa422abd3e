/*
 * Holds one product entry as a flat set of mutable fields: prices, names, picture and video links,
 * stock and sales counts, SEO text, several is-prefixed flags and ids of related records. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter reads
 * getItemType to choose each entry's layout, and the class carries two int constants, LINEAR and
 * GRIDE. Every getter returns its field and every setter overwrites it; nothing validates, derives
 * or links one field to another, and unset fields remain 0, 0.0, false or null.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Has only the implicit no-arg constructor, so every value is filled in through its setter after
 * construction.
 */
public class GroupBookListBean implements MultiItemEntity {

  /**
   * addtime and the other date-like values below are plain Strings; nothing here parses them, so
   * their format is whatever the setter received.
   */
  private String addtime;
  private int id;
  /**
   * activityprice and marketprice are separate doubles; neither is computed from the other or from
   * memberprice.
   */
  private double activityprice;
  private double marketprice;
  private String picurl;
  private String productname;
  private String shortcontent;
  private String shortproductname;
  /**
   * shopId, activityId and shopcategoryid are independent int ids that default to 0, so a stored 0
   * cannot be told apart from a value that was never set.
   */
  private int shopId;
  private int activityId;

  public int getActivityId() {
    return activityId;
  }

  public void setActivityId(int activityId) {
    this.activityId = activityId;
  }

  /**
   * Reads shopcategoryid, which is declared further down; fields are visible throughout the class,
   * so the order is only textual.
   */
  public int getShopcategoryid() {

    return shopcategoryid;
  }

  public void setShopcategoryid(int shopcategoryid) {
    this.shopcategoryid = shopcategoryid;
  }

  private int shopcategoryid;
  /**
   * Four String fields declared on one line; each has its own getter and setter and starts as
   * null.
   */
  private String spec, spec_desc, unit, warrantyperiod;

  public String getProductname() {
    return productname;
  }

  public void setProductname(String productname) {
    this.productname = productname;
  }



  /**
   * ispintuan is the only boolean flag here and reads false until setIspintuan(true) is called.
   */
  private boolean ispintuan;
  /**
   * Row and WeightValue begin with capitals, unlike the rest of the fields; their getters and
   * setters still follow the usual getRow and setWeightValue naming.
   */
  private int Row;
  private int alertcount;
  private int brandid;
  private String brandname;
  private int buycount;
  /**
   * changebuyneedprice, changebuyprice and changescoreprice are ints while the other prices are
   * doubles, so mixing them in arithmetic promotes the int to double, e.g. 5 + 2.5 gives 7.5.
   */
  private int changebuyneedprice;
  private int changebuyprice;
  private int changescore;
  private int changescoreprice;
  private int collectcount;
  private String coltitle;
  private int columnid;
  private String content;
  private String dateproduction;
  private int discount;
  /**
   * hits is an int in this bean, so it cannot hold anything but a whole number and starts at 0.
   */
  private int hits;

  /**
   * These is-prefixed flags are Strings, not booleans, so an unset one is null rather than false,
   * and any test must compare text with equals instead of using the value as a condition.
   */
  private String isalert;
  private String isapprove;
  private String isautomemberprice;
  private String ischange;
  private String ischangebuy;
  private String isdel;
  private String ishot;
  private String isnew;
  private String isonsale;
  private String ispresent;
  private String isrecommond;
  private String isspecialoffer;
  private String isvirtual;
  private double memberprice;
  /**
   * minbuynum, storage, buycount and alertcount are independent ints; nothing here checks one
   * against another, so a minimum larger than the stock can be stored.
   */
  private int minbuynum;
  private String modifydate;
  private int orders;
  private String pdt_desc;
  private int prdtypeid;

  private String productnumber;
  private int reviewcount;
  private int score;
  private String seodescription;
  private String seokeywords;
  private String seotitle;
  private String shelfreason;
  private int shippingfee;

  private int shopaddressid;

  /**
   * sort and sort_all are separate ints kept as given; nothing here orders entries by either of
   * them.
   */
  private int sort;
  private int sort_all;

  private int starcount;
  private int storage;
  private String store_place;
  private int supplierid;
  private String tags;
  private int templateid;
  private String video_pic;
  private String video_url;
  /**
   * weight (double) and WeightValue (int) are two separate fields; setting one leaves the other
   * unchanged.
   */
  private double weight;
  private int WeightValue;
   /**
    * itemType starts at 0, which equals neither LINEAR (1) nor GRIDE (2), and changes only through
    * setItemType.
    */
   private int itemType;
  /**
   * LINEAR and GRIDE are compile-time int constants shared by every instance; no constructor or
   * setter here assigns either of them to itemType on its own.
   */
  public static final int LINEAR=1;
  public static final int GRIDE=2;


  public String getAddtime() {
    return addtime;
  }

  public void setAddtime(String addtime) {
    this.addtime = addtime;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public double getActivityprice() {
    return activityprice;
  }

  public void setActivityprice(double activityprice) {
    this.activityprice = activityprice;
  }

  public double getMarketprice() {
    return marketprice;
  }

  public void setMarketprice(double marketprice) {
    this.marketprice = marketprice;
  }

  public String getPicurl() {
    return picurl;
  }

  public void setPicurl(String picurl) {
    this.picurl = picurl;
  }


  public String getShortcontent() {
    return shortcontent;
  }

  public void setShortcontent(String shortcontent) {
    this.shortcontent = shortcontent;
  }

  public String getShortproductname() {
    return shortproductname;
  }

  public void setShortproductname(String shortproductname) {
    this.shortproductname = shortproductname;
  }

  public int getShopId() {
    return shopId;
  }

  public void setShopId(int shopId) {
    this.shopId = shopId;
  }

  public String getSpec() {
    return spec;
  }

  public void setSpec(String spec) {
    this.spec = spec;
  }

  public String getSpec_desc() {
    return spec_desc;
  }

  public void setSpec_desc(String spec_desc) {
    this.spec_desc = spec_desc;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getWarrantyperiod() {
    return warrantyperiod;
  }

  /**
   * Returns false for any entry whose setIspintuan was never called.
   */
  public boolean isIspintuan() {
    return ispintuan;
  }

  public void setIspintuan(boolean ispintuan) {
    this.ispintuan = ispintuan;
  }

  public void setWarrantyperiod(String warrantyperiod) {
    this.warrantyperiod = warrantyperiod;
  }

  public int getRow() {
    return Row;
  }

  /**
   * Assigns the field Row from the parameter row without this., which works because Java names are
   * case-sensitive and the two differ only in case.
   */
  public void setRow(int row) {
    Row = row;
  }

  public int getAlertcount() {
    return alertcount;
  }

  public void setAlertcount(int alertcount) {
    this.alertcount = alertcount;
  }

  public int getBrandid() {
    return brandid;
  }

  public void setBrandid(int brandid) {
    this.brandid = brandid;
  }

  public String getBrandname() {
    return brandname;
  }

  public void setBrandname(String brandname) {
    this.brandname = brandname;
  }

  public int getBuycount() {
    return buycount;
  }

  public void setBuycount(int buycount) {
    this.buycount = buycount;
  }

  public int getChangebuyneedprice() {
    return changebuyneedprice;
  }

  public void setChangebuyneedprice(int changebuyneedprice) {
    this.changebuyneedprice = changebuyneedprice;
  }

  public int getChangebuyprice() {
    return changebuyprice;
  }

  public void setChangebuyprice(int changebuyprice) {
    this.changebuyprice = changebuyprice;
  }

  public int getChangescore() {
    return changescore;
  }

  public void setChangescore(int changescore) {
    this.changescore = changescore;
  }

  public int getChangescoreprice() {
    return changescoreprice;
  }

  public void setChangescoreprice(int changescoreprice) {
    this.changescoreprice = changescoreprice;
  }

  public int getCollectcount() {
    return collectcount;
  }

  public void setCollectcount(int collectcount) {
    this.collectcount = collectcount;
  }

  public String getColtitle() {
    return coltitle;
  }

  public void setColtitle(String coltitle) {
    this.coltitle = coltitle;
  }

  public int getColumnid() {
    return columnid;
  }

  public void setColumnid(int columnid) {
    this.columnid = columnid;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getDateproduction() {
    return dateproduction;
  }

  public void setDateproduction(String dateproduction) {
    this.dateproduction = dateproduction;
  }

  public int getDiscount() {
    return discount;
  }

  public void setDiscount(int discount) {
    this.discount = discount;
  }

  public int getHits() {
    return hits;
  }

  public void setHits(int hits) {
    this.hits = hits;
  }



  public String getIsalert() {
    return isalert;
  }

  public void setIsalert(String isalert) {
    this.isalert = isalert;
  }

  public String getIsapprove() {
    return isapprove;
  }

  public void setIsapprove(String isapprove) {
    this.isapprove = isapprove;
  }

  public String getIsautomemberprice() {
    return isautomemberprice;
  }

  public void setIsautomemberprice(String isautomemberprice) {
    this.isautomemberprice = isautomemberprice;
  }

  public String getIschange() {
    return ischange;
  }

  public void setIschange(String ischange) {
    this.ischange = ischange;
  }

  public String getIschangebuy() {
    return ischangebuy;
  }

  public void setIschangebuy(String ischangebuy) {
    this.ischangebuy = ischangebuy;
  }

  public String getIsdel() {
    return isdel;
  }

  public void setIsdel(String isdel) {
    this.isdel = isdel;
  }

  public String getIshot() {
    return ishot;
  }

  public void setIshot(String ishot) {
    this.ishot = ishot;
  }

  public String getIsnew() {
    return isnew;
  }

  public void setIsnew(String isnew) {
    this.isnew = isnew;
  }

  public String getIsonsale() {
    return isonsale;
  }

  public void setIsonsale(String isonsale) {
    this.isonsale = isonsale;
  }

  public String getIspresent() {
    return ispresent;
  }

  public void setIspresent(String ispresent) {
    this.ispresent = ispresent;
  }

  public String getIsrecommond() {
    return isrecommond;
  }

  public void setIsrecommond(String isrecommond) {
    this.isrecommond = isrecommond;
  }

  public String getIsspecialoffer() {
    return isspecialoffer;
  }

  public void setIsspecialoffer(String isspecialoffer) {
    this.isspecialoffer = isspecialoffer;
  }

  public String getIsvirtual() {
    return isvirtual;
  }

  public void setIsvirtual(String isvirtual) {
    this.isvirtual = isvirtual;
  }

  public double getMemberprice() {
    return memberprice;
  }

  public void setMemberprice(double memberprice) {
    this.memberprice = memberprice;
  }

  public int getMinbuynum() {
    return minbuynum;
  }

  public void setMinbuynum(int minbuynum) {
    this.minbuynum = minbuynum;
  }

  public String getModifydate() {
    return modifydate;
  }

  public void setModifydate(String modifydate) {
    this.modifydate = modifydate;
  }

  public int getOrders() {
    return orders;
  }

  public void setOrders(int orders) {
    this.orders = orders;
  }

  public String getPdt_desc() {
    return pdt_desc;
  }

  public void setPdt_desc(String pdt_desc) {
    this.pdt_desc = pdt_desc;
  }



  public int getPrdtypeid() {
    return prdtypeid;
  }

  public void setPrdtypeid(int prdtypeid) {
    this.prdtypeid = prdtypeid;
  }

  public String getProductnumber() {
    return productnumber;
  }

  public void setProductnumber(String productnumber) {
    this.productnumber = productnumber;
  }

  public int getReviewcount() {
    return reviewcount;
  }

  public void setReviewcount(int reviewcount) {
    this.reviewcount = reviewcount;
  }

  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public String getSeodescription() {
    return seodescription;
  }

  public void setSeodescription(String seodescription) {
    this.seodescription = seodescription;
  }

  public String getSeokeywords() {
    return seokeywords;
  }

  public void setSeokeywords(String seokeywords) {
    this.seokeywords = seokeywords;
  }

  public String getSeotitle() {
    return seotitle;
  }

  public void setSeotitle(String seotitle) {
    this.seotitle = seotitle;
  }

  public String getShelfreason() {
    return shelfreason;
  }

  public void setShelfreason(String shelfreason) {
    this.shelfreason = shelfreason;
  }

  public int getShippingfee() {
    return shippingfee;
  }

  public void setShippingfee(int shippingfee) {
    this.shippingfee = shippingfee;
  }


  public int getShopaddressid() {
    return shopaddressid;
  }

  public void setShopaddressid(int shopaddressid) {
    this.shopaddressid = shopaddressid;
  }

  public int getSort() {
    return sort;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public int getSort_all() {
    return sort_all;
  }

  public void setSort_all(int sort_all) {
    this.sort_all = sort_all;
  }

  public int getStarcount() {
    return starcount;
  }

  public void setStarcount(int starcount) {
    this.starcount = starcount;
  }

  public int getStorage() {
    return storage;
  }

  public void setStorage(int storage) {
    this.storage = storage;
  }

  public String getStore_place() {
    return store_place;
  }

  public void setStore_place(String store_place) {
    this.store_place = store_place;
  }



  public int getSupplierid() {
    return supplierid;
  }

  public void setSupplierid(int supplierid) {
    this.supplierid = supplierid;
  }

  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public int getTemplateid() {
    return templateid;
  }

  public void setTemplateid(int templateid) {
    this.templateid = templateid;
  }

  public String getVideo_pic() {
    return video_pic;
  }

  public void setVideo_pic(String video_pic) {
    this.video_pic = video_pic;
  }

  public String getVideo_url() {
    return video_url;
  }

  public void setVideo_url(String video_url) {
    this.video_url = video_url;
  }

  public double getWeight() {
    return weight;
  }

  public void setWeight(double weight) {
    this.weight = weight;
  }

  public int getWeightValue() {
    return WeightValue;
  }

  /**
   * Same pattern as setRow: the capitalized field WeightValue is assigned from the lower-case
   * parameter without this..
   */
  public void setWeightValue(int weightValue) {
    WeightValue = weightValue;
  }

  /**
   * The adapter asks for this for each position it lays out; it returns the stored field, so the
   * layout follows whatever setItemType last stored, or type 0 if it was never called.
   */
  @Override
  public int getItemType() {
    return itemType;
  }
  /**
   * Overwrites the value getItemType returns; the adapter sees the change the next time it asks
   * for this entry's type.
   */
  public void setItemType(int itemType){
    this.itemType=itemType;
  }
}
