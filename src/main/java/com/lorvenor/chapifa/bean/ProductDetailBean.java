/*
 * Models a product detail record as a tree of mutable beans. The outer ProductDetailBean holds
 * top-level values plus nested objects and lists typed by the static inner classes. Apart from
 * getters and setters, the only logic is Android Parcelable support: each Parcelable type writes a
 * fixed subset of its fields into a Parcel, and its CREATOR rebuilds it by reading them back in
 * the same order. ProductDetailBean writes its own scalars and nests DataBean, which in turn nests
 * a PiclistBean list. Every other object and list in the root stays in memory only and comes back
 * null after a round trip, Live uses Java serialization instead, and several inner types support
 * neither.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Root bean. No method here computes or checks a value; fields hold whatever setters store. Its
 * Parcelable form covers the fourteen values written by writeToParcel. After a round trip, info,
 * live, the six lists and the two Background strings are null, and only the parceled fields keep
 * their values.
 */
public class ProductDetailBean implements Parcelable {

    /**
     * Nested shop and product block. It is the only object-valued field that crosses the parcel.
     * It is written with writeParcelable, so its class name goes along, and a null value reads
     * back as null.
     */
    private DataBean data;
    /**
     * Plain text, written first in the parcel stream. Any value inserted before it in
     * writeToParcel must be read before it in the Parcel constructor as well.
     */
    private String detail;
    /**
     * A real boolean, unlike is_favorite. It travels through the parcel as one byte: 1 for true
     * and 0 for false.
     */
    private boolean is_fav_shop;
    /**
     * Held as an int, not a boolean. The getter passes the number through untouched, so callers
     * decide which values count as set.
     */
    private int is_favorite;
    /**
     * Int written with writeInt right after is_favorite; this class enforces no unit or range on
     * it.
     */
    private int showtime;
    /**
     * Kept as text, together with endtime and starttime. Nothing here parses or compares the
     * three, so any time arithmetic is up to the caller, which must parse all of them itself.
     */
    private String datenow;
    private String endtime;
    private String starttime;
    /**
     * A double here, while DataBean keeps its own shippingfee as an int. They are separate fields,
     * and nothing copies one into the other.
     */
    private double shippingfee;
    /**
     * Text written after shippingfee and before data in the parcel stream.
     */
    private String activitydesc;
    /**
     * Live is Serializable, not Parcelable, and writeToParcel skips it, so an instance rebuilt
     * from a Parcel has live null.
     */
    private Live live;
    /**
     * Boolean encoded as a byte and written right after data, so the reader must finish reading
     * data before it reads this flag.
     */
    private boolean isplat;
    /**
     * The capitalized names are kept as declared; the accessors are getDetail_title, getDetail_pic
     * and getDetail_bg. These three strings are the last values in the parcel.
     */
    private String Detail_title;
    private String Detail_pic;
    private String Detail_bg;
    /**
     * Not parceled; InfoBean implements neither Parcelable nor Serializable.
     */
    private InfoBean info;
    /**
     * This list and the five below it are held by reference, and none of them is written to the
     * parcel. Each is null until set.
     */
    private List<PricelistBean> pricelist;
    private List<Attr> attr;
    private List<RecommendListBean> recommendlist;
    private List<PintuanlistBean> pintuanlist;
    /**
     * The element type comes from ProductCoponModel; this class only stores and returns the list.
     */
    private List<ProductCoponModel.DataBean> coupon;
    private List<ShopRecommendListBean> shop_recommend_list;
    /**
     * The two Background strings also sit outside the parcel. Their capitalized names differ from
     * the setter parameters only by case.
     */
    private String BackgroundUrl;
    private String BackgroundPicurl;

    /**
     * Returns the stored reference, possibly null; no default is substituted.
     */
    public String getBackgroundPicurl() {
        return BackgroundPicurl;
    }

    /**
     * The parameter is lowercase and the field capitalized, so the bare assignment reaches the
     * field without this. If either were renamed to match the other, the line would assign the
     * parameter to itself and the field would never change.
     */
    public void setBackgroundPicurl(String backgroundPicurl) {
        BackgroundPicurl = backgroundPicurl;
    }

    /**
     * Returns null when never set, and after the bean is rebuilt from a parcel, since neither
     * Background field is written.
     */
    public String getBackgroundUrl() {
        return BackgroundUrl;
    }

    /**
     * No validation: any string, including null, is stored as given.
     */
    public void setBackgroundUrl(String backgroundUrl) {
        BackgroundUrl = backgroundUrl;
    }

    /**
     * Returns the bean's own list, not a copy, so edits made by the caller change this bean.
     */
    public List<Attr> getAttr() {
        return attr;
    }

    /**
     * Stores the given reference as is. Passing null clears the field, and no defensive copy is
     * made.
     */
    public void setAttr(List<Attr> attr) {
        this.attr = attr;
    }

    /**
     * The caller receives the bean's own list, so adding or removing coupons through it changes
     * this bean.
     */
    public List<ProductCoponModel.DataBean> getCoupon() {
        return coupon;
    }

    /**
     * Stores the caller's list. Changes the caller makes to that list later are visible through
     * getCoupon.
     */
    public void setCoupon(List<ProductCoponModel.DataBean> coupon) {
        this.coupon = coupon;
    }

    public List<ShopRecommendListBean> getShop_recommend_list() {
        return shop_recommend_list;
    }

    public void setShop_recommend_list(List<ShopRecommendListBean> shop_recommend_list) {
        this.shop_recommend_list = shop_recommend_list;
    }

    /**
     * Returns null until set, so callers that iterate over it need a null check.
     */
    public List<PintuanlistBean> getPintuanlist() {
        return pintuanlist;
    }

    public void setPintuanlist(List<PintuanlistBean> pintuanlist) {
        this.pintuanlist = pintuanlist;
    }

    /**
     * The list is not written to the parcel, so a bean built by CREATOR returns null here.
     */
    public List<RecommendListBean> getRecommendlist() {
        return recommendlist;
    }

    public void setRecommendlist(List<RecommendListBean> recommendlist) {
        this.recommendlist = recommendlist;
    }

    /**
     * PricelistBean is Parcelable, but the root writeToParcel does not write this list, so it
     * reads null after a round trip.
     */
    public List<PricelistBean> getPricelist() {
        return pricelist;
    }

    public void setPricelist(List<PricelistBean> pricelist) {
        this.pricelist = pricelist;
    }

    /**
     * Returns the InfoBean object itself; setting fields on the result updates this bean in place.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Null for a bean built with the no-arg constructor until setData runs. After unparceling it
     * is whatever writeParcelable stored, which includes null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parceled first, so it keeps its value across a round trip.
     */
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The boolean getter is named is plus the field name, which gives isIs_fav_shop.
     */
    public boolean isIs_fav_shop() {
        return is_fav_shop;
    }

    public void setIs_fav_shop(boolean is_fav_shop) {
        this.is_fav_shop = is_fav_shop;
    }

    /**
     * Returns the raw int without mapping it to a boolean.
     */
    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Returns the int as stored; 0 for a bean that was never given a value.
     */
    public int getShowtime() {
        return showtime;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    /**
     * Text as stored; it is the fifth value in the parcel stream.
     */
    public String getDatenow() {
        return datenow;
    }

    public void setDatenow(String datenow) {
        this.datenow = datenow;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * Returns the double as stored; no formatting or rounding is done here.
     */
    public double getShippingfee() {
        return shippingfee;
    }

    public void setShippingfee(double shippingfee) {
        this.shippingfee = shippingfee;
    }

    /**
     * Parceled as the ninth value, right before data.
     */
    public String getActivitydesc() {
        return activitydesc;
    }

    public void setActivitydesc(String activitydesc) {
        this.activitydesc = activitydesc;
    }

    /**
     * Returns the Live object, which is null after a parcel round trip because it is not written.
     */
    public Live getLive() {
        return live;
    }

    public void setLive(Live live) {
        this.live = live;
    }

    /**
     * isIsplat follows the same is-prefix pattern as isIs_fav_shop.
     */
    public boolean isIsplat() {
        return isplat;
    }

    public void setIsplat(boolean isplat) {
        this.isplat = isplat;
    }

    public String getDetail_title() {
        return Detail_title;
    }

    public void setDetail_title(String Detail_title) {
        this.Detail_title = Detail_title;
    }

    public String getDetail_pic() {
        return Detail_pic;
    }

    public void setDetail_pic(String Detail_pic) {
        this.Detail_pic = Detail_pic;
    }

    /**
     * The last value read from a parcel; if it reads wrong after a change, the read and write
     * orders no longer match.
     */
    public String getDetail_bg() {
        return Detail_bg;
    }

    public void setDetail_bg(String Detail_bg) {
        this.Detail_bg = Detail_bg;
    }

    /**
     * Zero means the flattened form holds no file descriptors, which is correct only as long as no
     * field writes one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in a fixed order: detail, is_fav_shop, is_favorite, showtime, the
     * three time strings, shippingfee, activitydesc, data, isplat and the three Detail strings.
     * Parcel stores no field names, so the Parcel constructor must read the same types in the same
     * order. Reordering one side alone shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detail);
        // The boolean becomes one byte: true writes 1 and false writes 0.
        dest.writeByte(this.is_fav_shop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_favorite);
        dest.writeInt(this.showtime);
        dest.writeString(this.datenow);
        dest.writeString(this.endtime);
        dest.writeString(this.starttime);
        // writeDouble keeps the full value, so 12.5 reads back as 12.5 with no rounding.
        dest.writeDouble(this.shippingfee);
        dest.writeString(this.activitydesc);
        // writeParcelable writes the class name, then DataBean.writeToParcel appends its 28
        // values. A null data writes only a null marker. flags are passed through unchanged.
        dest.writeParcelable(this.data, flags);
        // Written after the nested DataBean, so it is read only after readParcelable has consumed
        // every DataBean value.
        dest.writeByte(this.isplat ? (byte) 1 : (byte) 0);
        dest.writeString(this.Detail_title);
        dest.writeString(this.Detail_pic);
        dest.writeString(this.Detail_bg);
    }

    /**
     * Kept because declaring the Parcel constructor removes Java's implicit no-arg one. Fields
     * stay at null, 0 and false until setters run.
     */
    public ProductDetailBean() {
    }

    /**
     * Rebuilds a bean from the Parcel in writeToParcel's exact order. Fields that were not written
     * stay null, 0 or false.
     */
    protected ProductDetailBean(Parcel in) {
        this.detail = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true comes back true and 0 comes
        // back false.
        this.is_fav_shop = in.readByte() != 0;
        this.is_favorite = in.readInt();
        this.showtime = in.readInt();
        this.datenow = in.readString();
        this.endtime = in.readString();
        this.starttime = in.readString();
        this.shippingfee = in.readDouble();
        this.activitydesc = in.readString();
        // Uses DataBean's class loader to resolve the class name stored by writeParcelable. If a
        // null marker was stored, data stays null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        // Must follow the data read. Reading it earlier would take part of the DataBean record as
        // this flag and shift every later value.
        this.isplat = in.readByte() != 0;
        this.Detail_title = in.readString();
        this.Detail_pic = in.readString();
        this.Detail_bg = in.readString();
    }

    /**
     * Android looks up this public static field, named CREATOR, to rebuild instances, for example
     * when a bean is read back from a Bundle.
     */
    public static final Parcelable.Creator<ProductDetailBean> CREATOR = new Parcelable.Creator<ProductDetailBean>() {
        @Override
        public ProductDetailBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in writer order.
            return new ProductDetailBean(source);
        }

        @Override
        public ProductDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ProductDetailBean[size];
        }
    };

    /**
     * Uses java.io.Serializable, so it can be stored as a Serializable value, but the enclosing
     * bean's Parcel code does not write it. Serialization succeeds only if the values held in its
     * Object fields are themselves serializable at runtime.
     */
    public static class Live implements Serializable {

        /**
         * Time kept as text; no parsing happens in this class.
         */
        private String addtime;
        /**
         * id, cid, status, shopid, showtype, likes, onlines, allonlines, videotype and userid are
         * ints with no range checks.
         */
        private int id;
        private int cid;
        private int status;
        private String location;
        /**
         * The coordinates are Strings, so callers must parse them, for example with
         * Double.parseDouble, before doing arithmetic. An unparsable value throws
         * NumberFormatException at that point.
         */
        private String lat;
        private String lng;
        private int shopid;
        private String shortcontent;
        /**
         * Declared as Object, so any value can be stored. For Java serialization of Live to
         * succeed, the stored value must itself be Serializable.
         */
        private Object PlayerNotice;
        private Object ViewerNotice;
        private int showtype;
        private int likes;
        private int onlines;
        private int allonlines;
        /**
         * picurl and picurl_h are two separate image strings; nothing here chooses between them.
         */
        private String picurl;
        private String picurl_h;
        /**
         * streamName and the three URL strings are stored verbatim. This class neither validates
         * nor builds them.
         */
        private String streamName;
        private String playurl;
        private String pushurl;
        private String socketUrl;
        private String title;
        private int videotype;
        private int userid;
        /**
         * prid and locationid are Strings while id, cid and shopid are ints, so comparing them
         * with the int ids needs a conversion.
         */
        private String prid;
        private String locationid;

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

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShortcontent() {
            return shortcontent;
        }

        public void setShortcontent(String shortcontent) {
            this.shortcontent = shortcontent;
        }

        /**
         * Returns the Object as stored; callers must check its runtime type before casting.
         */
        public Object getPlayerNotice() {
            return PlayerNotice;
        }

        public void setPlayerNotice(Object PlayerNotice) {
            this.PlayerNotice = PlayerNotice;
        }

        public Object getViewerNotice() {
            return ViewerNotice;
        }

        public void setViewerNotice(Object ViewerNotice) {
            this.ViewerNotice = ViewerNotice;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getOnlines() {
            return onlines;
        }

        public void setOnlines(int onlines) {
            this.onlines = onlines;
        }

        public int getAllonlines() {
            return allonlines;
        }

        public void setAllonlines(int allonlines) {
            this.allonlines = allonlines;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicurl_h() {
            return picurl_h;
        }

        public void setPicurl_h(String picurl_h) {
            this.picurl_h = picurl_h;
        }

        public String getStreamName() {
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getPushurl() {
            return pushurl;
        }

        public void setPushurl(String pushurl) {
            this.pushurl = pushurl;
        }

        public String getSocketUrl() {
            return socketUrl;
        }

        public void setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVideotype() {
            return videotype;
        }

        public void setVideotype(int videotype) {
            this.videotype = videotype;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getPrid() {
            return prid;
        }

        public void setPrid(String prid) {
            this.prid = prid;
        }

        public String getLocationid() {
            return locationid;
        }

        public void setLocationid(String locationid) {
            this.locationid = locationid;
        }
    }

    /**
     * Parcelable bean that writes and reads all seven of its fields in declaration order.
     */
    public static class PricelistBean implements Parcelable {
        private int id;
        private int productid;
        /**
         * Int with no minimum enforced; zero or negative values are stored as given.
         */
        private int min_buycount;
        /**
         * price and activityprice are doubles, so binary rounding applies. For example, summing
         * 0.1 and 0.2 gives 0.30000000000000004.
         */
        private double price;
        private double activityprice;
        private String addtime;
        /**
         * Starts as a single space, so a bean whose desc was never set returns a space. The Parcel
         * constructor overwrites it with whatever was written, null included.
         */
        private String desc = " ";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public int getMin_buycount() {
            return min_buycount;
        }

        public void setMin_buycount(int min_buycount) {
            this.min_buycount = min_buycount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Debug text built by concatenation. With id 3, productid 7, min_buycount 2, price 9.9,
         * addtime null and desc a space, it yields PricelistBean{id=3, productid=7,
         * min_buycount=2, price=9.9, addtime='null', desc=' '}. activityprice does not appear in
         * the output.
         */
        @Override
        public String toString() {
            return "PricelistBean{" +
                    "id=" + id +
                    ", productid=" + productid +
                    ", min_buycount=" + min_buycount +
                    ", price=" + price +
                    ", addtime='" + addtime + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, productid, min_buycount, price, activityprice, addtime and desc, the same
         * order the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.productid);
            dest.writeInt(this.min_buycount);
            dest.writeDouble(this.price);
            dest.writeDouble(this.activityprice);
            dest.writeString(this.addtime);
            dest.writeString(this.desc);
        }

        /**
         * The only constructor, and it is protected. Code outside this package and its subclasses
         * gets instances through CREATOR rather than new.
         */
        protected PricelistBean(Parcel in) {
            this.id = in.readInt();
            this.productid = in.readInt();
            this.min_buycount = in.readInt();
            this.price = in.readDouble();
            this.activityprice = in.readDouble();
            this.addtime = in.readString();
            // Replaces the single-space initializer, which ran before this constructor body.
            this.desc = in.readString();
        }

        /**
         * Lets typed-list calls such as createTypedArrayList rebuild PricelistBean elements.
         */
        public static final Parcelable.Creator<PricelistBean> CREATOR = new Parcelable.Creator<PricelistBean>() {
            @Override
            public PricelistBean createFromParcel(Parcel source) {
                return new PricelistBean(source);
            }

            @Override
            public PricelistBean[] newArray(int size) {
                return new PricelistBean[size];
            }
        };
    }

    /**
     * Plain holder with five fields. It supports neither Parcelable nor Serializable, so it exists
     * only in memory.
     */
    public static class Attr {
        private int attr_id;
        private String attr_name;
        private String attr_type;
        private String attr_value;
        /**
         * Int stored as given; nothing in this class sorts Attr lists by it.
         */
        private int sort_order;

        public int getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }
    }

    /**
     * Shop and product block nested in the root bean. Its Parcelable code carries 28 values,
     * including the piclist and infopiclist lists. detailpiclist, SPEC_HASH, PRODUCT_HASH,
     * product_spec_list, pingjia_list, msg, biaoqian and isvirtual are not written, so they come
     * back null or 0.
     */
    public static class DataBean implements Parcelable {

        /**
         * A plain int; this class attaches no meaning to particular values.
         */
        private int code;
        private int shopyear;
        /**
         * A String here, unlike the double prices in PricelistBean, so numeric use needs parsing
         * first.
         */
        private String price;
        /**
         * Capitalized boolean, exposed as isHaveSpec and parceled as one byte.
         */
        private boolean HaveSpec;
        /**
         * A String here, while PingjiaListBean.goods_id is an int.
         */
        private String goods_id;
        private int shopid;
        private int shop_user_rank;
        private String shopname;
        private String shopnickname;
        private int shop_fav_count;
        private int product_count;
        private String shop_logo;
        /**
         * A double here, but an int in RecommendListBean and ShopRecommendListBean.
         */
        private double score;
        /**
         * The element type must be Parcelable, because writeTypedList and createTypedArrayList
         * with PiclistBean.CREATOR move the list through the parcel.
         */
        private List<PiclistBean> piclist;
        private int shop_userid;
        private int pingjia_total;
        private int month_buycount;
        /**
         * The three star values are doubles, parceled in the order intro, logic, buyer.
         */
        private double star_intro;
        private double star_logic;
        private double star_buyer;
        private int shop_sale_count;
        private String region;
        /**
         * An int, unlike the root bean's double shippingfee, so a value such as 12.5 cannot be
         * held here.
         */
        private int shippingfee;
        /**
         * Capitalized int exposed as getShopType.
         */
        private int ShopType;
        private int integral;
        /**
         * The extra space in the modifiers has no effect. The field is parceled right after
         * shopnickname, not at its declaration position.
         */
        private  String shopheadurl;
        /**
         * Held in memory only; DetailpiclistBean is not Parcelable, and this list is not written.
         */
        private List<DetailpiclistBean> detailpiclist;
        /**
         * biaoqian is not parceled; shopno is, right after score.
         */
        private String biaoqian;
        private String shopno;

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        /**
         * Object-typed and not parceled; callers must check its runtime type.
         */
        private Object msg;
        /**
         * SPEC_HASH, PRODUCT_HASH, product_spec_list and pingjia_list exist in memory only.
         * PRODUCTHASHBean and ProductSpecListBean are Parcelable themselves, but this class writes
         * none of these four lists.
         */
        private List<SPECHASHBean> SPEC_HASH;
        private List<PRODUCTHASHBean> PRODUCT_HASH;
        private List<ProductSpecListBean> product_spec_list;
        /**
         * Parceled with writeStringList and read with createStringArrayList, so null stays null
         * and an empty list stays empty.
         */
        private List<String> infopiclist;
        private List<PingjiaListBean> pingjia_list;

        /**
         * Getters and setters in this class are pass-throughs; no value is derived from the counts
         * or star ratings.
         */
        public int getMonth_buycount() {
            return month_buycount;
        }

        public void setMonth_buycount(int month_buycount) {
            this.month_buycount = month_buycount;
        }

        public int getPingjia_total() {
            return pingjia_total;
        }

        public void setPingjia_total(int pingjia_total) {
            this.pingjia_total = pingjia_total;
        }

        /**
         * Returns the bean's own list. The result is null when the list was never set or the bean
         * came from a parcel.
         */
        public List<PingjiaListBean> getPingjia_list() {
            return pingjia_list;
        }

        public void setPingjia_list(List<PingjiaListBean> pingjia_list) {
            this.pingjia_list = pingjia_list;
        }

        public List<String> getInfopiclist() {
            return infopiclist;
        }

        public void setInfopiclist(List<String> infopiclist) {
            this.infopiclist = infopiclist;
        }

        public List<DetailpiclistBean> getDetailpiclist() {
            return detailpiclist;
        }

        public void setDetailpiclist(List<DetailpiclistBean> detailpiclist) {
            this.detailpiclist = detailpiclist;
        }

        /**
         * An int declared between methods. It is not parceled, so it reads 0 after a round trip.
         * RecommendListBean and InfoBean keep isvirtual as a String.
         */
        private int isvirtual;

        public int getShop_sale_count() {
            return shop_sale_count;
        }

        public void setShop_sale_count(int shop_sale_count) {
            this.shop_sale_count = shop_sale_count;
        }

        public String getShopheadurl() {
            return shopheadurl;
        }

        public void setShopheadurl(String shopheadurl) {
            this.shopheadurl = shopheadurl;
        }

        /**
         * Returns the list itself. After unparceling it is a new ArrayList built by
         * createTypedArrayList.
         */
        public List<PiclistBean> getPiclist() {
            return piclist;
        }

        public void setPiclist(List<PiclistBean> piclist) {
            this.piclist = piclist;
        }

        public List<ProductSpecListBean> getProduct_spec_list() {
            return product_spec_list;
        }

        public void setProduct_spec_list(List<ProductSpecListBean> product_spec_list) {
            this.product_spec_list = product_spec_list;
        }

        public int getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(int isvirtual) {
            this.isvirtual = isvirtual;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getShopyear() {
            return shopyear;
        }

        public void setShopyear(int shopyear) {
            this.shopyear = shopyear;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The is prefix plus the capitalized field name gives isHaveSpec.
         */
        public boolean isHaveSpec() {
            return HaveSpec;
        }

        public void setHaveSpec(boolean HaveSpec) {
            this.HaveSpec = HaveSpec;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getShop_user_rank() {
            return shop_user_rank;
        }

        public void setShop_user_rank(int shop_user_rank) {
            this.shop_user_rank = shop_user_rank;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopnickname() {
            return shopnickname;
        }

        public void setShopnickname(String shopnickname) {
            this.shopnickname = shopnickname;
        }

        public int getShop_fav_count() {
            return shop_fav_count;
        }

        public void setShop_fav_count(int shop_fav_count) {
            this.shop_fav_count = shop_fav_count;
        }

        public int getProduct_count() {
            return product_count;
        }

        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getShop_userid() {
            return shop_userid;
        }

        public void setShop_userid(int shop_userid) {
            this.shop_userid = shop_userid;
        }

        public double getStar_intro() {
            return star_intro;
        }

        public void setStar_intro(double star_intro) {
            this.star_intro = star_intro;
        }

        public double getStar_logic() {
            return star_logic;
        }

        public void setStar_logic(double star_logic) {
            this.star_logic = star_logic;
        }

        public double getStar_buyer() {
            return star_buyer;
        }

        public void setStar_buyer(double star_buyer) {
            this.star_buyer = star_buyer;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Returns this block's int value, independent of ProductDetailBean.getShippingfee.
         */
        public int getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(int shippingfee) {
            this.shippingfee = shippingfee;
        }

        public int getShopType() {
            return ShopType;
        }

        public void setShopType(int ShopType) {
            this.ShopType = ShopType;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * Returns the raw Object; its runtime type depends on what was stored.
         */
        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public List<SPECHASHBean> getSPEC_HASH() {
            return SPEC_HASH;
        }

        public void setSPEC_HASH(List<SPECHASHBean> SPEC_HASH) {
            this.SPEC_HASH = SPEC_HASH;
        }

        public List<PRODUCTHASHBean> getPRODUCT_HASH() {
            return PRODUCT_HASH;
        }

        public void setPRODUCT_HASH(List<PRODUCTHASHBean> PRODUCT_HASH) {
            this.PRODUCT_HASH = PRODUCT_HASH;
        }

        /**
         * Zero: nothing this class writes is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 28 values in a fixed order that differs from declaration order; for example,
         * shopheadurl follows shopnickname and shopno follows score. The Parcel constructor
         * mirrors this line for line, so any added field must go into both at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeInt(this.shopyear);
            dest.writeString(this.price);
            // true becomes byte 1 and false becomes byte 0.
            dest.writeByte(this.HaveSpec ? (byte) 1 : (byte) 0);
            dest.writeString(this.goods_id);
            dest.writeInt(this.shopid);
            dest.writeInt(this.shop_user_rank);
            dest.writeString(this.shopname);
            dest.writeString(this.shopnickname);
            dest.writeString(this.shopheadurl);
            dest.writeInt(this.shop_fav_count);
            dest.writeInt(this.product_count);
            dest.writeString(this.shop_logo);
            dest.writeDouble(this.score);
            dest.writeString(this.shopno);
            // Writes the list length, then each element through PiclistBean's writeToParcel. A
            // null list writes a length of -1.
            dest.writeTypedList(this.piclist);
            // Writes a count followed by the strings; a null list writes -1.
            dest.writeStringList(this.infopiclist);
            dest.writeInt(this.shop_userid);
            dest.writeInt(this.pingjia_total);
            dest.writeInt(this.month_buycount);
            dest.writeDouble(this.star_intro);
            dest.writeDouble(this.star_logic);
            dest.writeDouble(this.star_buyer);
            dest.writeInt(this.shop_sale_count);
            dest.writeString(this.region);
            // An int write, matching the int field. The root bean writes its own double
            // shippingfee separately.
            dest.writeInt(this.shippingfee);
            dest.writeInt(this.ShopType);
            // The last value. When DataBean is nested, the root bean's isplat byte follows it in
            // the same parcel.
            dest.writeInt(this.integral);
        }

        /**
         * Needed alongside the Parcel constructor; leaves every field at its Java default.
         */
        public DataBean() {
        }

        /**
         * Reads back the 28 values in writer order; fields that were not written keep null, 0 or
         * false.
         */
        protected DataBean(Parcel in) {
            this.code = in.readInt();
            this.shopyear = in.readInt();
            this.price = in.readString();
            // A non-zero byte means true.
            this.HaveSpec = in.readByte() != 0;
            this.goods_id = in.readString();
            this.shopid = in.readInt();
            this.shop_user_rank = in.readInt();
            this.shopname = in.readString();
            this.shopnickname = in.readString();
            this.shopheadurl = in.readString();
            this.shop_fav_count = in.readInt();
            this.product_count = in.readInt();
            this.shop_logo = in.readString();
            this.score = in.readDouble();
            this.shopno = in.readString();
            // Rebuilds piclist as an ArrayList through PiclistBean.CREATOR, or leaves it null when
            // -1 was written.
            this.piclist = in.createTypedArrayList(PiclistBean.CREATOR);
            // Returns null for a null list and an ArrayList of the strings otherwise.
            this.infopiclist = in.createStringArrayList();
            this.shop_userid = in.readInt();
            this.pingjia_total = in.readInt();
            this.month_buycount = in.readInt();
            this.star_intro = in.readDouble();
            this.star_logic = in.readDouble();
            this.star_buyer = in.readDouble();
            this.shop_sale_count = in.readInt();
            this.region = in.readString();
            this.shippingfee = in.readInt();
            this.ShopType = in.readInt();
            this.integral = in.readInt();
        }

        /**
         * Used when the root bean's readParcelable resolves DataBean, and for any direct parcel
         * use of DataBean.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Three String fields with no parcel support. spec_product_images is a single String, not
         * a list.
         */
        public static class SPECHASHBean {

            private String good_id;
            private String spec_private_value_id;
            private String spec_product_images;

            public String getGood_id() {
                return good_id;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            public String getSpec_private_value_id() {
                return spec_private_value_id;
            }

            public void setSpec_private_value_id(String spec_private_value_id) {
                this.spec_private_value_id = spec_private_value_id;
            }

            public String getSpec_product_images() {
                return spec_product_images;
            }

            public void setSpec_product_images(String spec_product_images) {
                this.spec_product_images = spec_product_images;
            }
        }

        /**
         * Pairs a good_id with a GoodsinfoBean. Its parcel form holds only good_id, so goodsinfo
         * is null in any instance built by CREATOR, even though GoodsinfoBean is Parcelable.
         */
        public static class PRODUCTHASHBean implements Parcelable {

            private String good_id;
            /**
             * Stored by reference; getGoodsinfo returns it without copying.
             */
            private GoodsinfoBean goodsinfo;

            /**
             * The only value in this class that survives parceling.
             */
            public String getGood_id() {
                return good_id;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            /**
             * Null in an instance built from a Parcel.
             */
            public GoodsinfoBean getGoodsinfo() {
                return goodsinfo;
            }

            /**
             * Stores the reference, so changes made to the GoodsinfoBean afterwards show through
             * this bean.
             */
            public void setGoodsinfo(GoodsinfoBean goodsinfo) {
                this.goodsinfo = goodsinfo;
            }

            /**
             * Zero: no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes good_id alone; the matching constructor reads exactly one string.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.good_id);
            }

            /**
             * Holds prices, storage and weight as Strings, plus an int buyCount. The parceled
             * fields are written and read in one fixed order. marketprice is Object-typed and is
             * not written.
             */
            public static class GoodsinfoBean implements Parcelable {

                /**
                 * Capitalized name; the accessors are getSKU and setSKU.
                 */
                private String SKU;
                /**
                 * price, activityprice and mprice are Strings, so arithmetic needs each parsed
                 * first, for example with Double.parseDouble.
                 */
                private String price;
                private String activityprice;
                private String mprice;
                private String weight;
                private String spec_private_value_id;
                private String pic_url;
                private String spec_value;
                /**
                 * Object-typed and left out of the parcel, so it is null after CREATOR rebuilds
                 * the bean.
                 */
                private Object marketprice;
                /**
                 * A String here, while InfoBean and the two recommend beans keep storage as an
                 * int.
                 */
                private String storage;

                /**
                 * The only int field and the only one with an initializer. It starts at 0 and is
                 * parceled last, and the Parcel constructor overwrites the 0 with the value it
                 * reads.
                 */
                private  int buyCount = 0;

                /**
                 * The accessor names use a lowercase b (getbuyCount and setbuyCount), so a lookup
                 * by the name getBuyCount would not find them.
                 */
                public int getbuyCount() {
                    return buyCount;
                }

                /**
                 * No check on the value; negative counts are stored as given.
                 */
                public void setbuyCount(int buyCount) {
                    this.buyCount = buyCount;
                }

                /**
                 * Returns the raw Object, which is null after unparceling.
                 */
                public Object getMarketprice() {
                    return marketprice;
                }

                public void setMarketprice(Object marketprice) {
                    this.marketprice = marketprice;
                }

                /**
                 * Returns text. Parse it before comparing with a numeric count, for example with
                 * Integer.parseInt.
                 */
                public String getStorage() {
                    return storage;
                }

                public void setStorage(String storage) {
                    this.storage = storage;
                }

                public String getSKU() {
                    return SKU;
                }

                public void setSKU(String SKU) {
                    this.SKU = SKU;
                }

                public String getActivityprice() {
                    return activityprice;
                }

                public void setActivityprice(String activityprice) {
                    this.activityprice = activityprice;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getMprice() {
                    return mprice;
                }

                public void setMprice(String mprice) {
                    this.mprice = mprice;
                }

                public String getSpec_private_value_id() {
                    return spec_private_value_id;
                }

                public void setSpec_private_value_id(String spec_private_value_id) {
                    this.spec_private_value_id = spec_private_value_id;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                /**
                 * The spec_value getter and setter are split around the weight accessors; member
                 * order has no effect.
                 */
                public String getSpec_value() {
                    return spec_value;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes ten values: SKU, price, activityprice, storage, weight, mprice,
                 * spec_private_value_id, pic_url, spec_value and buyCount. storage and weight come
                 * before mprice, which differs from declaration order, and the constructor follows
                 * this write order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.SKU);
                    dest.writeString(this.price);
                    dest.writeString(this.activityprice);
                    dest.writeString(this.storage);
                    dest.writeString(this.weight);
                    dest.writeString(this.mprice);
                    dest.writeString(this.spec_private_value_id);
                    dest.writeString(this.pic_url);
                    dest.writeString(this.spec_value);
                    // buyCount goes last, as an int.
                    dest.writeInt(this.buyCount);
                }

                /**
                 * The only constructor, and it is protected. Instances outside this package and
                 * its subclasses come from CREATOR.
                 */
                protected GoodsinfoBean(Parcel in) {
                    this.SKU = in.readString();
                    this.price = in.readString();
                    this.activityprice = in.readString();
                    this.storage = in.readString();
                    this.weight = in.readString();
                    this.mprice = in.readString();
                    this.spec_private_value_id = in.readString();
                    this.pic_url = in.readString();
                    this.spec_value = in.readString();
                    // Overwrites the 0 initializer with the parceled count.
                    this.buyCount = in.readInt();
                }

                /**
                 * The short name Creator resolves to Parcelable.Creator because the class
                 * implements Parcelable.
                 */
                public static final Creator<GoodsinfoBean> CREATOR = new Creator<GoodsinfoBean>() {
                    @Override
                    public GoodsinfoBean createFromParcel(Parcel source) {
                        return new GoodsinfoBean(source);
                    }

                    @Override
                    public GoodsinfoBean[] newArray(int size) {
                        return new GoodsinfoBean[size];
                    }
                };
            }

            /**
             * Reads only good_id, so goodsinfo stays null.
             */
            protected PRODUCTHASHBean(Parcel in) {
                this.good_id = in.readString();
            }

            public static final Parcelable.Creator<PRODUCTHASHBean> CREATOR = new Parcelable.Creator<PRODUCTHASHBean>() {
                @Override
                public PRODUCTHASHBean createFromParcel(Parcel source) {
                    return new PRODUCTHASHBean(source);
                }

                @Override
                public PRODUCTHASHBean[] newArray(int size) {
                    return new PRODUCTHASHBean[size];
                }
            };
        }

        /**
         * A spec group with its list of values. Unlike most Parcelable types here, it has a public
         * no-arg constructor, and it parcels all five of its fields, the value list included.
         */
        public static class ProductSpecListBean implements Parcelable {

            private String spec_type;
            private String spec_show_type;
            private String spec_name;
            private String spec_id;
            /**
             * Parceled with writeTypedList, so each SpecValueListBean's writeToParcel runs once
             * per element.
             */
            private List<SpecValueListBean> spec_value_list;

            public String getSpec_type() {
                return spec_type;
            }

            public void setSpec_type(String spec_type) {
                this.spec_type = spec_type;
            }

            public String getSpec_show_type() {
                return spec_show_type;
            }

            public void setSpec_show_type(String spec_show_type) {
                this.spec_show_type = spec_show_type;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            /**
             * Returns the stored list. After unparceling it is a fresh ArrayList, or null if null
             * was written.
             */
            public List<SpecValueListBean> getSpec_value_list() {
                return spec_value_list;
            }

            public void setSpec_value_list(List<SpecValueListBean> spec_value_list) {
                this.spec_value_list = spec_value_list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes spec_show_type before spec_type, the reverse of declaration order. The
             * constructor reads in the same order, so swapping only one side would exchange the
             * two strings.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.spec_show_type);
                dest.writeString(this.spec_type);
                dest.writeString(this.spec_name);
                dest.writeString(this.spec_id);
                // A null list writes -1. An empty list writes 0 and reads back as an empty
                // ArrayList.
                dest.writeTypedList(this.spec_value_list);
            }

            /**
             * Public no-arg constructor; all five fields start null.
             */
            public ProductSpecListBean() {
            }

            /**
             * Mirrors writeToParcel: the first string read is spec_show_type.
             */
            protected ProductSpecListBean(Parcel in) {
                this.spec_show_type = in.readString();
                this.spec_type = in.readString();
                this.spec_name = in.readString();
                this.spec_id = in.readString();
                // The element CREATOR is SpecValueListBean.CREATOR, defined in the nested class
                // below.
                this.spec_value_list = in.createTypedArrayList(SpecValueListBean.CREATOR);
            }

            public static final Parcelable.Creator<ProductSpecListBean> CREATOR = new Parcelable.Creator<ProductSpecListBean>() {
                @Override
                public ProductSpecListBean createFromParcel(Parcel source) {
                    return new ProductSpecListBean(source);
                }

                @Override
                public ProductSpecListBean[] newArray(int size) {
                    return new ProductSpecListBean[size];
                }
            };

            /**
             * Six fields, all parceled in declaration order. is_checked is the only boolean, and
             * its value is kept across parcels.
             */
            public static class SpecValueListBean implements Parcelable {

                private String spec_type;
                private String spec_private_value_id;
                private String spec_id;
                private String spec_value;
                private String spec_image;
                /**
                 * Written as a byte, so a value set before parceling survives the round trip.
                 */
                private boolean is_checked;

                public String getSpec_id() {
                    return spec_id;
                }

                public void setSpec_id(String spec_id) {
                    this.spec_id = spec_id;
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                public String getSpec_type() {
                    return spec_type;
                }

                public void setSpec_type(String spec_type) {
                    this.spec_type = spec_type;
                }

                public String getSpec_private_value_id() {
                    return spec_private_value_id;
                }

                public void setSpec_private_value_id(String spec_private_value_id) {
                    this.spec_private_value_id = spec_private_value_id;
                }

                public String getSpec_image() {
                    return spec_image;
                }

                public void setSpec_image(String spec_image) {
                    this.spec_image = spec_image;
                }

                /**
                 * The is prefix plus the field name gives isIs_checked.
                 */
                public boolean isIs_checked() {
                    return is_checked;
                }

                /**
                 * Changes state in place. The list getters return the stored lists, so setting it
                 * on an element reached through them changes the bean that holds that list.
                 */
                public void setIs_checked(boolean is_checked) {
                    this.is_checked = is_checked;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes spec_type, spec_private_value_id, spec_id, spec_value and spec_image,
                 * then is_checked as a byte.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.spec_type);
                    dest.writeString(this.spec_private_value_id);
                    dest.writeString(this.spec_id);
                    dest.writeString(this.spec_value);
                    dest.writeString(this.spec_image);
                    dest.writeByte(this.is_checked ? (byte) 1 : (byte) 0);
                }

                /**
                 * The only constructor, and it is protected. It reads in writer order and maps any
                 * non-zero byte to true.
                 */
                protected SpecValueListBean(Parcel in) {
                    this.spec_type = in.readString();
                    this.spec_private_value_id = in.readString();
                    this.spec_id = in.readString();
                    this.spec_value = in.readString();
                    this.spec_image = in.readString();
                    this.is_checked = in.readByte() != 0;
                }

                /**
                 * Passed to createTypedArrayList by ProductSpecListBean's Parcel constructor.
                 */
                public static final Parcelable.Creator<SpecValueListBean> CREATOR = new Parcelable.Creator<SpecValueListBean>() {
                    @Override
                    public SpecValueListBean createFromParcel(Parcel source) {
                        return new SpecValueListBean(source);
                    }

                    @Override
                    public SpecValueListBean[] newArray(int size) {
                        return new SpecValueListBean[size];
                    }
                };
            }
        }

        /**
         * Not Parcelable, which is why DataBean cannot parcel lists of it as they stand.
         */
        public static class DetailpiclistBean {

            private int ID;
            private int ProductId;
            /**
             * PicBig is a String while PicSmall is an Object, so only PicBig can be used as text
             * without a type check.
             */
            private String PicBig;
            private Object PicSmall;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getPicBig() {
                return PicBig;
            }

            public void setPicBig(String PicBig) {
                this.PicBig = PicBig;
            }

            public Object getPicSmall() {
                return PicSmall;
            }

            public void setPicSmall(Object PicSmall) {
                this.PicSmall = PicSmall;
            }
        }

        /**
         * Plain bean with no parcel support. Many fields are Object-typed and must be type-checked
         * before use.
         */
        public static class PingjiaListBean {

            private int id;
            private int uid;
            /**
             * order_id is a String while order_item_id is an Object, so the two cannot be compared
             * directly.
             */
            private String order_id;
            private Object order_item_id;
            private String nickname;
            private String head_url;
            /**
             * reply, reply_time, content_reply, content_sec_time, reply_sec, reply_sec_time and
             * addtime_reply are Objects, so their runtime types depend on what was stored.
             */
            private Object reply;
            private Object reply_time;
            /**
             * An int, not a boolean; no mapping is done here.
             */
            private int anony;
            private String content_serv;
            /**
             * star_logic, star_intro and star_buyer are doubles declared out of order; the getters
             * return them unchanged.
             */
            private double star_logic;
            private String content_goods;
            private Object content_reply;
            private double star_intro;
            private String pic;
            private String addtime;
            private double star_buyer;
            private int parent_id;
            private int shopid;
            /**
             * An int here, unlike the String goods_id in DataBean, so matching the two needs a
             * conversion such as String.valueOf.
             */
            private int goods_id;
            private int status;
            private String content_sec;
            private Object content_sec_time;
            private Object reply_sec;
            private Object reply_sec_time;
            /**
             * An int stored next to the double star_logic; the two are separate fields and neither
             * is derived from the other.
             */
            private int level_logic;
            private String content_sec_pic;
            private Object addtime_reply;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public Object getOrder_item_id() {
                return order_item_id;
            }

            public void setOrder_item_id(Object order_item_id) {
                this.order_item_id = order_item_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            /**
             * Returns the raw Object; check its type before casting.
             */
            public Object getReply() {
                return reply;
            }

            public void setReply(Object reply) {
                this.reply = reply;
            }

            public Object getReply_time() {
                return reply_time;
            }

            public void setReply_time(Object reply_time) {
                this.reply_time = reply_time;
            }

            /**
             * Returns the int as stored, without turning it into a boolean.
             */
            public int getAnony() {
                return anony;
            }

            public void setAnony(int anony) {
                this.anony = anony;
            }

            public String getContent_serv() {
                return content_serv;
            }

            public void setContent_serv(String content_serv) {
                this.content_serv = content_serv;
            }

            public double getStar_logic() {
                return star_logic;
            }

            public void setStar_logic(double star_logic) {
                this.star_logic = star_logic;
            }

            public String getContent_goods() {
                return content_goods;
            }

            public void setContent_goods(String content_goods) {
                this.content_goods = content_goods;
            }

            public Object getContent_reply() {
                return content_reply;
            }

            public void setContent_reply(Object content_reply) {
                this.content_reply = content_reply;
            }

            public double getStar_intro() {
                return star_intro;
            }

            public void setStar_intro(double star_intro) {
                this.star_intro = star_intro;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public double getStar_buyer() {
                return star_buyer;
            }

            public void setStar_buyer(double star_buyer) {
                this.star_buyer = star_buyer;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public int getShopid() {
                return shopid;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            /**
             * Returns the int form of goods_id; DataBean.getGoods_id returns a String.
             */
            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getContent_sec() {
                return content_sec;
            }

            public void setContent_sec(String content_sec) {
                this.content_sec = content_sec;
            }

            public Object getContent_sec_time() {
                return content_sec_time;
            }

            public void setContent_sec_time(Object content_sec_time) {
                this.content_sec_time = content_sec_time;
            }

            public Object getReply_sec() {
                return reply_sec;
            }

            public void setReply_sec(Object reply_sec) {
                this.reply_sec = reply_sec;
            }

            public Object getReply_sec_time() {
                return reply_sec_time;
            }

            public void setReply_sec_time(Object reply_sec_time) {
                this.reply_sec_time = reply_sec_time;
            }

            public int getLevel_logic() {
                return level_logic;
            }

            public void setLevel_logic(int level_logic) {
                this.level_logic = level_logic;
            }

            public String getContent_sec_pic() {
                return content_sec_pic;
            }

            public void setContent_sec_pic(String content_sec_pic) {
                this.content_sec_pic = content_sec_pic;
            }

            public Object getAddtime_reply() {
                return addtime_reply;
            }

            public void setAddtime_reply(Object addtime_reply) {
                this.addtime_reply = addtime_reply;
            }
        }
    }

    /**
     * Large plain bean with no parcel support. Many fields read like flags, such as isnew, isdel
     * and ishot, but are Strings, so any check on them compares text. ShopRecommendListBean has
     * the same fields except shopaddressid.
     */
    public static class RecommendListBean {

        private int id;
        private String productnumber;
        private String productname;
        private String coltitle;
        private int columnid;
        private int shopcategoryid;
        private int brandid;
        private String picurl;
        private double marketprice;
        private double discount;
        /**
         * An int here, not the double used in DataBean.
         */
        private int score;
        private int buycount;
        private int starcount;
        /**
         * An int here, but a String in GoodsinfoBean.
         */
        private int storage;
        private String content;
        private int minbuynum;
        /**
         * An Object here, but an int in InfoBean.
         */
        private Object activityId;
        private double activityprice;
        private String ischangebuy;
        private double changebuyprice;
        private double changebuyneedprice;
        private int reviewcount;
        private int changescore;
        private double changescoreprice;
        private String isnew;
        private int hits;
        private String tags;
        private String isdel;
        private String addtime;
        private String shelfreason;
        private int shopId;
        /**
         * shopaddressid appears here and not in ShopRecommendListBean.
         */
        private Object shopaddressid;
        private String isspecialoffer;
        private String adordersn;
        private int alertcount;
        /**
         * An Object here, but a String in InfoBean.
         */
        private Object brandname;
        private int collectcount;
        private String isalert;
        private String ishot;
        private String isonsale;
        private String isapprove;
        private String isautomemberprice;
        private double memberprice;
        private String modifydate;
        private String pdt_desc;
        private int prdtypeid;
        private String seodescription;
        private String seokeywords;
        private String seotitle;
        private String shortcontent;
        private String shortproductname;
        private String spec;
        private String spec_desc;
        private String store_place;
        private int supplierid;
        /**
         * Object-typed; callers must check its runtime type.
         */
        private Object templateid;
        private String unit;
        private double weight;
        private int orders;
        private String ischange;
        private String isrecommond;
        private String ispresent;
        /**
         * A String here and an int in DataBean.
         */
        private String isvirtual;

        /**
         * The accessors below read and write fields directly, with no conversion or validation.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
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

        public int getShopcategoryid() {
            return shopcategoryid;
        }

        public void setShopcategoryid(int shopcategoryid) {
            this.shopcategoryid = shopcategoryid;
        }

        public int getBrandid() {
            return brandid;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * A double here; GoodsinfoBean keeps its own marketprice as an Object.
         */
        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        /**
         * Returns the raw Object, so numeric use needs a type check and a conversion.
         */
        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public String getIschangebuy() {
            return ischangebuy;
        }

        public void setIschangebuy(String ischangebuy) {
            this.ischangebuy = ischangebuy;
        }

        public double getChangebuyprice() {
            return changebuyprice;
        }

        public void setChangebuyprice(double changebuyprice) {
            this.changebuyprice = changebuyprice;
        }

        public double getChangebuyneedprice() {
            return changebuyneedprice;
        }

        public void setChangebuyneedprice(double changebuyneedprice) {
            this.changebuyneedprice = changebuyneedprice;
        }

        public int getReviewcount() {
            return reviewcount;
        }

        public void setReviewcount(int reviewcount) {
            this.reviewcount = reviewcount;
        }

        public int getChangescore() {
            return changescore;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public double getChangescoreprice() {
            return changescoreprice;
        }

        public void setChangescoreprice(double changescoreprice) {
            this.changescoreprice = changescoreprice;
        }

        /**
         * Returns the stored String; comparing it to a boolean needs an explicit text check.
         */
        public String getIsnew() {
            return isnew;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getShelfreason() {
            return shelfreason;
        }

        public void setShelfreason(String shelfreason) {
            this.shelfreason = shelfreason;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getShopaddressid() {
            return shopaddressid;
        }

        public void setShopaddressid(Object shopaddressid) {
            this.shopaddressid = shopaddressid;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public String getAdordersn() {
            return adordersn;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public int getAlertcount() {
            return alertcount;
        }

        public void setAlertcount(int alertcount) {
            this.alertcount = alertcount;
        }

        public Object getBrandname() {
            return brandname;
        }

        public void setBrandname(Object brandname) {
            this.brandname = brandname;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public String getIsalert() {
            return isalert;
        }

        public void setIsalert(String isalert) {
            this.isalert = isalert;
        }

        public String getIshot() {
            return ishot;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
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

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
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

        public Object getTemplateid() {
            return templateid;
        }

        public void setTemplateid(Object templateid) {
            this.templateid = templateid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public String getIschange() {
            return ischange;
        }

        public void setIschange(String ischange) {
            this.ischange = ischange;
        }

        public String getIsrecommond() {
            return isrecommond;
        }

        public void setIsrecommond(String isrecommond) {
            this.isrecommond = isrecommond;
        }

        public String getIspresent() {
            return ispresent;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        /**
         * Returns text; DataBean.getIsvirtual returns an int.
         */
        public String getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(String isvirtual) {
            this.isvirtual = isvirtual;
        }
    }

    /**
     * Plain bean with no parcel support. starttime and endtime are Strings, like the root bean's
     * time fields, so time comparison needs parsing by the caller.
     */
    public static class PintuanlistBean {

        private int id;
        private int userid;
        private String user_name;
        private String head_url;
        private String nickname;
        private int productid;
        private int goodsid;
        private String addtime;
        private String starttime;
        private String endtime;
        private int orderid;
        private int shopid;
        /**
         * A real boolean, with the getter isIsdefault.
         */
        private boolean isdefault;
        /**
         * An int stored as given; this class maps no values.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Returns the stored text unparsed.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        /**
         * The is prefix plus the field name gives isIsdefault.
         */
        public boolean isIsdefault() {
            return isdefault;
        }

        public void setIsdefault(boolean isdefault) {
            this.isdefault = isdefault;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Plain bean with no parcel support. The root writeToParcel does not write it, so it is null
     * after a ProductDetailBean round trip.
     */
    public static class InfoBean {

        private int id;
        private String productnumber;
        private String productname;
        private String coltitle;
        private int columnid;
        private int shopcategoryid;
        private int brandid;
        /**
         * A String here, while both recommend beans keep brandname as an Object.
         */
        private String brandname;
        private String shortcontent;
        private String picurl;
        /**
         * video_url and video_pic start as empty strings rather than null. A bean built by the
         * implicit constructor therefore returns non-null text until a setter stores null.
         */
        private String video_url = "";
        private String video_pic = "";
        private double marketprice;
        private double memberprice;
        private double weight;
        private int storage;
        private String content;
        private int minbuynum;
        private String isvirtual;
        private String addtime;
        private String modifydate;
        private String seotitle;
        private String seokeywords;
        private String seodescription;
        private int alertcount;
        private int hits;
        private int buycount;
        private int collectcount;
        private int shopId;
        private int prdtypeid;
        private String unit;
        private String store_place;
        private String shortproductname;
        private String isdel;
        private String isapprove;
        private String isalert;
        private String isnew;
        private String isonsale;
        private String tags;
        private int reviewcount;
        private int starcount;
        private String ischange;
        private int changescore;
        private double changescoreprice;
        private double changebuyneedprice;
        private double changebuyprice;
        private String ischangebuy;
        private String spec;
        private String spec_desc;
        private double discount;
        private String isautomemberprice;
        private String isspecialoffer;
        /**
         * A boolean, while most other flag-like fields here are Strings.
         */
        private boolean ispintuan;
        /**
         * price_type, sale_num and sale_type are ints; no mapping of their values exists in this
         * class.
         */
        private int price_type;
        private String ishot;
        private int orders;
        private String pdt_desc;
        private int sale_num;
        private int sale_type;
        private String sale_unit;
        private String shelfreason;
        private int supplierid;
        /**
         * An int here, though RecommendListBean types activityId as an Object.
         */
        private int activityId;
        private double activityprice;
        private String isrecommond;
        private String ispresent;

        /**
         * Returns 0 for a bean that never had activityId set.
         */
        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public String getIsrecommond() {
            return isrecommond;
        }

        public void setIsrecommond(String isrecommond) {
            this.isrecommond = isrecommond;
        }

        public String getIspresent() {
            return ispresent;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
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

        public int getShopcategoryid() {
            return shopcategoryid;
        }

        public void setShopcategoryid(int shopcategoryid) {
            this.shopcategoryid = shopcategoryid;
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

        public String getShortcontent() {
            return shortcontent;
        }

        public void setShortcontent(String shortcontent) {
            this.shortcontent = shortcontent;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Returns a non-null string unless setVideo_url stored null.
         */
        public String getVideo_url() {
            return video_url;
        }

        /**
         * Accepts null, which replaces the initial non-null value.
         */
        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        public String getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(String isvirtual) {
            this.isvirtual = isvirtual;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public String getSeokeywords() {
            return seokeywords;
        }

        public void setSeokeywords(String seokeywords) {
            this.seokeywords = seokeywords;
        }

        public String getSeodescription() {
            return seodescription;
        }

        public void setSeodescription(String seodescription) {
            this.seodescription = seodescription;
        }

        public int getAlertcount() {
            return alertcount;
        }

        public void setAlertcount(int alertcount) {
            this.alertcount = alertcount;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getPrdtypeid() {
            return prdtypeid;
        }

        public void setPrdtypeid(int prdtypeid) {
            this.prdtypeid = prdtypeid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getStore_place() {
            return store_place;
        }

        public void setStore_place(String store_place) {
            this.store_place = store_place;
        }

        public String getShortproductname() {
            return shortproductname;
        }

        public void setShortproductname(String shortproductname) {
            this.shortproductname = shortproductname;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getIsapprove() {
            return isapprove;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public String getIsalert() {
            return isalert;
        }

        public void setIsalert(String isalert) {
            this.isalert = isalert;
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

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getReviewcount() {
            return reviewcount;
        }

        public void setReviewcount(int reviewcount) {
            this.reviewcount = reviewcount;
        }

        public int getStarcount() {
            return starcount;
        }

        public void setStarcount(int starcount) {
            this.starcount = starcount;
        }

        public String getIschange() {
            return ischange;
        }

        public void setIschange(String ischange) {
            this.ischange = ischange;
        }

        public int getChangescore() {
            return changescore;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public double getChangescoreprice() {
            return changescoreprice;
        }

        public void setChangescoreprice(double changescoreprice) {
            this.changescoreprice = changescoreprice;
        }

        public double getChangebuyneedprice() {
            return changebuyneedprice;
        }

        public void setChangebuyneedprice(double changebuyneedprice) {
            this.changebuyneedprice = changebuyneedprice;
        }

        public double getChangebuyprice() {
            return changebuyprice;
        }

        public void setChangebuyprice(double changebuyprice) {
            this.changebuyprice = changebuyprice;
        }

        public String getIschangebuy() {
            return ischangebuy;
        }

        public void setIschangebuy(String ischangebuy) {
            this.ischangebuy = ischangebuy;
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

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getIsautomemberprice() {
            return isautomemberprice;
        }

        public void setIsautomemberprice(String isautomemberprice) {
            this.isautomemberprice = isautomemberprice;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        /**
         * The is prefix plus the field name gives isIspintuan.
         */
        public boolean isIspintuan() {
            return ispintuan;
        }

        public void setIspintuan(boolean ispintuan) {
            this.ispintuan = ispintuan;
        }

        /**
         * Returns the raw int; no mapping is done here.
         */
        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public String getIshot() {
            return ishot;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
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

        /**
         * Returns the int as stored, with no range check.
         */
        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getSale_type() {
            return sale_type;
        }

        public void setSale_type(int sale_type) {
            this.sale_type = sale_type;
        }

        public String getSale_unit() {
            return sale_unit;
        }

        public void setSale_unit(String sale_unit) {
            this.sale_unit = sale_unit;
        }

        public String getShelfreason() {
            return shelfreason;
        }

        public void setShelfreason(String shelfreason) {
            this.shelfreason = shelfreason;
        }

        public int getSupplierid() {
            return supplierid;
        }

        public void setSupplierid(int supplierid) {
            this.supplierid = supplierid;
        }
    }

    /**
     * Same fields and types as RecommendListBean, minus shopaddressid. The two classes share no
     * code, so a change to one is not reflected in the other.
     */
    public static class ShopRecommendListBean {

        private int id;
        private String productnumber;
        private String productname;
        private String coltitle;
        private int columnid;
        private int shopcategoryid;
        private int brandid;
        private String picurl;
        private double marketprice;
        private double discount;
        private int score;
        private int buycount;
        private int starcount;
        private int storage;
        private String content;
        private int minbuynum;
        /**
         * An Object-typed activityId, matching RecommendListBean.
         */
        private Object activityId;
        private double activityprice;
        private String ischangebuy;
        private double changebuyprice;
        private double changebuyneedprice;
        private int reviewcount;
        private int changescore;
        private double changescoreprice;
        private String isnew;
        private int hits;
        private String tags;
        private String isdel;
        private String addtime;
        private String shelfreason;
        private int shopId;
        private String isspecialoffer;
        private String adordersn;
        private int alertcount;
        private Object brandname;
        private int collectcount;
        private String isalert;
        private String ishot;
        private String isonsale;
        private String isapprove;
        private String isautomemberprice;
        private double memberprice;
        private String modifydate;
        private String pdt_desc;
        private int prdtypeid;
        private String seodescription;
        private String seokeywords;
        private String seotitle;
        private String shortcontent;
        private String shortproductname;
        private String spec;
        private String spec_desc;
        private String store_place;
        private int supplierid;
        private Object templateid;
        private String unit;
        private double weight;
        private int orders;
        private String ischange;
        private String isrecommond;
        private String ispresent;
        /**
         * The last field; a String here, as in RecommendListBean.
         */
        private String isvirtual;

        /**
         * The accessors match RecommendListBean's one for one, except that there is none for
         * shopaddressid.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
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

        public int getShopcategoryid() {
            return shopcategoryid;
        }

        public void setShopcategoryid(int shopcategoryid) {
            this.shopcategoryid = shopcategoryid;
        }

        public int getBrandid() {
            return brandid;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        /**
         * Returns the raw Object; convert only after checking its type.
         */
        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public String getIschangebuy() {
            return ischangebuy;
        }

        public void setIschangebuy(String ischangebuy) {
            this.ischangebuy = ischangebuy;
        }

        public double getChangebuyprice() {
            return changebuyprice;
        }

        public void setChangebuyprice(double changebuyprice) {
            this.changebuyprice = changebuyprice;
        }

        public double getChangebuyneedprice() {
            return changebuyneedprice;
        }

        public void setChangebuyneedprice(double changebuyneedprice) {
            this.changebuyneedprice = changebuyneedprice;
        }

        public int getReviewcount() {
            return reviewcount;
        }

        public void setReviewcount(int reviewcount) {
            this.reviewcount = reviewcount;
        }

        public int getChangescore() {
            return changescore;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public double getChangescoreprice() {
            return changescoreprice;
        }

        public void setChangescoreprice(double changescoreprice) {
            this.changescoreprice = changescoreprice;
        }

        public String getIsnew() {
            return isnew;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getShelfreason() {
            return shelfreason;
        }

        public void setShelfreason(String shelfreason) {
            this.shelfreason = shelfreason;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public String getAdordersn() {
            return adordersn;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public int getAlertcount() {
            return alertcount;
        }

        public void setAlertcount(int alertcount) {
            this.alertcount = alertcount;
        }

        /**
         * An Object here; InfoBean.getBrandname returns a String.
         */
        public Object getBrandname() {
            return brandname;
        }

        public void setBrandname(Object brandname) {
            this.brandname = brandname;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public String getIsalert() {
            return isalert;
        }

        public void setIsalert(String isalert) {
            this.isalert = isalert;
        }

        public String getIshot() {
            return ishot;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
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

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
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

        /**
         * Returns the raw Object; cast only after checking its type.
         */
        public Object getTemplateid() {
            return templateid;
        }

        public void setTemplateid(Object templateid) {
            this.templateid = templateid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public String getIschange() {
            return ischange;
        }

        public void setIschange(String ischange) {
            this.ischange = ischange;
        }

        public String getIsrecommond() {
            return isrecommond;
        }

        public void setIsrecommond(String isrecommond) {
            this.isrecommond = isrecommond;
        }

        public String getIspresent() {
            return ispresent;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        /**
         * Returns text; DataBean's isvirtual is an int.
         */
        public String getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(String isvirtual) {
            this.isvirtual = isvirtual;
        }
    }
}
