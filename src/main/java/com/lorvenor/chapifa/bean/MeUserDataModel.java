/*
 * Holds one user's profile-page data as a tree of plain mutable objects. The outer class carries
 * account fields, order counters, amounts and links, and it nests value classes for an activity, a
 * notice list, a shop, menu entries, description rows and shipment tracking. Every accessor reads
 * or writes its field directly, with no validation, copying or computation, so each value reads
 * back exactly as it was last set. The nested classes are static, so each one can be built and
 * filled without an outer instance. Fields left unset keep Java defaults: null for references, 0
 * for numbers and false for booleans.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * No constructor is declared, so Java's implicit no-argument constructor creates an instance with
 * every field at its default. Values are then filled in one at a time through the setters, in any
 * order, because no setter reads or depends on another field.
 */
public class MeUserDataModel {

    /**
     * The field name starts with a capital letter, but under JavaBeans rules its accessors
     * getBackgroundPicurl and setBackgroundPicurl give the property name backgroundPicurl. Code
     * that maps by field name sees BackgroundPicurl, while code that maps by accessor sees the
     * lower-case form.
     */
    private String BackgroundPicurl;
    private String BackgroundUrl;
    private String activitybgpic;
    /**
     * Stays null until setAct is called, so code that reads activity details through
     * getAct().getXxx() needs a null check first.
     */
    private Act act;
    /**
     * Held as a String, while ShopBean.UserId is an int. Comparing the two needs a conversion such
     * as Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private String userid;
    private String username;
    private String userpicurl;
    /**
     * A plain int that defaults to 0, so a value that was never set can't be told apart from a
     * real zero by reading it.
     */
    private int rank_points;
    private int zuji;
    /**
     * Defaults to false, so isShowlibao reports false until it is set. libaopic is stored
     * independently of this flag and is not cleared or checked when the flag changes.
     */
    private boolean showlibao;
    private String libaopic;
    /**
     * Amounts are binary doubles, so decimal values are held approximately. For example, 0.1 + 0.2
     * gives 0.30000000000000004, so round or format the value before showing it or comparing it
     * with ==.
     */
    private double total_orderamount;
    private double today_orderamount;
    /**
     * These order-state counters are ints that default to 0, so a count that was never set reads
     * the same as a true zero.
     */
    private int wait_pay;
    private int wait_shipping;
    private int wait_recive;
    private int wait_comment;
    private int fav_count;
    private int fav_shop_count;
    /**
     * JavaBeans boolean getters put "is" in front of the capitalised field name, so this field's
     * getter is isIsgetnewusercoupon. Its bean property name is isgetnewusercoupon.
     */
    private boolean isgetnewusercoupon;
    private int aftersale;
    /**
     * Null until set. Its list entries use HomeModel's nested ListBean type, as declared in
     * NoticelistBean below.
     */
    private NoticelistBean noticelist;
    private ShopBean shop;
    private String sharereg_url;
    private String about_url;
    private int mess_count;
    /**
     * MenuBean here means the nested MeUserDataModel.MenuBean, not the top-level MenuBean in the
     * same package. Inside this class body, a member class shadows a same-named package class, so
     * instances of the top-level class don't fit this list.
     */
    private List<MenuBean> menu;
    private List<DescBean> desc;
    private List<WuliuBean> wuliu;

    public String getBackgroundPicurl() {
        return BackgroundPicurl;
    }

    /**
     * Stores the argument unchanged. Null or an empty string is accepted and later returned as is
     * by the getter.
     */
    public void setBackgroundPicurl(String BackgroundPicurl) {
        this.BackgroundPicurl = BackgroundPicurl;
    }

    public String getBackgroundUrl() {
        return BackgroundUrl;
    }

    public String getActivitybgpic() {
        return activitybgpic;
    }

    public void setActivitybgpic(String activitybgpic) {
        this.activitybgpic = activitybgpic;
    }

    /**
     * Returns the stored Act instance itself, not a copy, so calling setters on the result changes
     * what this model holds.
     */
    public Act getAct() {
        return act;
    }

    public void setAct(Act act) {
        this.act = act;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpicurl() {
        return userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public int getRank_points() {
        return rank_points;
    }

    public void setRank_points(int rank_points) {
        this.rank_points = rank_points;
    }

    public int getZuji() {
        return zuji;
    }

    public void setZuji(int zuji) {
        this.zuji = zuji;
    }

    public boolean isShowlibao() {
        return showlibao;
    }

    public void setShowlibao(boolean showlibao) {
        this.showlibao = showlibao;
    }

    public String getLibaopic() {
        return libaopic;
    }

    public void setLibaopic(String libaopic) {
        this.libaopic = libaopic;
    }

    public double getTotal_orderamount() {
        return total_orderamount;
    }

    public void setTotal_orderamount(double total_orderamount) {
        this.total_orderamount = total_orderamount;
    }

    public double getToday_orderamount() {
        return today_orderamount;
    }

    public void setToday_orderamount(double today_orderamount) {
        this.today_orderamount = today_orderamount;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_shipping() {
        return wait_shipping;
    }

    public void setWait_shipping(int wait_shipping) {
        this.wait_shipping = wait_shipping;
    }

    public int getWait_recive() {
        return wait_recive;
    }

    public void setWait_recive(int wait_recive) {
        this.wait_recive = wait_recive;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getFav_count() {
        return fav_count;
    }

    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }

    public int getFav_shop_count() {
        return fav_shop_count;
    }

    public void setFav_shop_count(int fav_shop_count) {
        this.fav_shop_count = fav_shop_count;
    }

    public boolean isIsgetnewusercoupon() {
        return isgetnewusercoupon;
    }

    public void setIsgetnewusercoupon(boolean isgetnewusercoupon) {
        this.isgetnewusercoupon = isgetnewusercoupon;
    }

    public int getAftersale() {
        return aftersale;
    }

    public void setAftersale(int aftersale) {
        this.aftersale = aftersale;
    }

    public NoticelistBean getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(NoticelistBean noticelist) {
        this.noticelist = noticelist;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getSharereg_url() {
        return sharereg_url;
    }

    public void setSharereg_url(String sharereg_url) {
        this.sharereg_url = sharereg_url;
    }

    public String getAbout_url() {
        return about_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public int getMess_count() {
        return mess_count;
    }

    public void setMess_count(int mess_count) {
        this.mess_count = mess_count;
    }

    /**
     * Returns the same list object that setMenu stored, not a copy. Adding or removing items
     * through the result changes this model's menu, and the result is null if setMenu was never
     * called. getDesc and getWuliu behave the same way.
     */
    public List<MenuBean> getMenu() {
        return menu;
    }

    /**
     * Keeps a reference to the caller's list instead of a copy, so later changes the caller makes
     * to that list are visible here too. setDesc and setWuliu work the same way.
     */
    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public List<DescBean> getDesc() {
        return desc;
    }

    public void setDesc(List<DescBean> desc) {
        this.desc = desc;
    }

    public List<WuliuBean> getWuliu() {
        return wuliu;
    }

    public void setWuliu(List<WuliuBean> wuliu) {
        this.wuliu = wuliu;
    }

    /**
     * Flat holder of activity settings. Times are kept as Strings and colors as raw text, so
     * parsing, time zones and format checks belong to whatever code reads these values.
     */
    public static class Act {

        private int id;
        private int MiaoShaId;
        private String activityname;
        private int VipNum;
        private int BondNum;
        private int BasicsNum;
        /**
         * starttime and addtime are stored as given, with no parsing or ordering check. Nothing
         * here ensures that one time comes before the other.
         */
        private String starttime;
        private String addtime;
        private boolean isapprove;
        /**
         * Capitalised boolean field. Its getter isIsOpen yields the JavaBeans property name
         * isOpen, which differs from the field name IsOpen. Anything that binds by field name
         * versus by accessor will see different keys.
         */
        private boolean IsOpen;
        private String headpic;
        /**
         * Color values are raw strings with no format check. A malformed value is only noticed
         * where the string is turned into a color.
         */
        private String bgcolor;
        private String appAclogo;
        private String appAcTitle;
        private String appbgpic;
        private String appbgcolor;
        private String Detail_pic;
        private String Detail_bg;
        private String usercenter_bg;
        private String jingxuanBg;
        private String jingxuanUrl;
        private String Detail_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMiaoShaId() {
            return MiaoShaId;
        }

        public void setMiaoShaId(int MiaoShaId) {
            this.MiaoShaId = MiaoShaId;
        }

        public String getActivityname() {
            return activityname;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public int getVipNum() {
            return VipNum;
        }

        public void setVipNum(int VipNum) {
            this.VipNum = VipNum;
        }

        public int getBondNum() {
            return BondNum;
        }

        public void setBondNum(int BondNum) {
            this.BondNum = BondNum;
        }

        public int getBasicsNum() {
            return BasicsNum;
        }

        public void setBasicsNum(int BasicsNum) {
            this.BasicsNum = BasicsNum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public boolean isIsapprove() {
            return isapprove;
        }

        public void setIsapprove(boolean isapprove) {
            this.isapprove = isapprove;
        }

        public boolean isIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(boolean IsOpen) {
            this.IsOpen = IsOpen;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getAppAclogo() {
            return appAclogo;
        }

        public void setAppAclogo(String appAclogo) {
            this.appAclogo = appAclogo;
        }

        public String getAppAcTitle() {
            return appAcTitle;
        }

        public void setAppAcTitle(String appAcTitle) {
            this.appAcTitle = appAcTitle;
        }

        public String getAppbgpic() {
            return appbgpic;
        }

        public void setAppbgpic(String appbgpic) {
            this.appbgpic = appbgpic;
        }

        public String getAppbgcolor() {
            return appbgcolor;
        }

        public void setAppbgcolor(String appbgcolor) {
            this.appbgcolor = appbgcolor;
        }

        public String getDetail_pic() {
            return Detail_pic;
        }

        public void setDetail_pic(String Detail_pic) {
            this.Detail_pic = Detail_pic;
        }

        public String getDetail_bg() {
            return Detail_bg;
        }

        public void setDetail_bg(String Detail_bg) {
            this.Detail_bg = Detail_bg;
        }

        public String getUsercenter_bg() {
            return usercenter_bg;
        }

        public void setUsercenter_bg(String usercenter_bg) {
            this.usercenter_bg = usercenter_bg;
        }

        public String getJingxuanBg() {
            return jingxuanBg;
        }

        public void setJingxuanBg(String jingxuanBg) {
            this.jingxuanBg = jingxuanBg;
        }

        public String getJingxuanUrl() {
            return jingxuanUrl;
        }

        public void setJingxuanUrl(String jingxuanUrl) {
            this.jingxuanUrl = jingxuanUrl;
        }

        public String getDetail_title() {
            return Detail_title;
        }

        public void setDetail_title(String Detail_title) {
            this.Detail_title = Detail_title;
        }
    }

    /**
     * Holds a link plus a list of notices. The entries are typed as
     * HomeModel.NoticelistBean.ListBean, so notice items can be shared with HomeModel data. The
     * ListBean class nested just below is a different type, and setList does not accept a list of
     * it.
     */
    public static class NoticelistBean {

        private String more_url;
        private List<HomeModel.NoticelistBean.ListBean> list;

        public String getMore_url() {
            return more_url;
        }

        public void setMore_url(String more_url) {
            this.more_url = more_url;
        }

        public List<HomeModel.NoticelistBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeModel.NoticelistBean.ListBean> list) {
            this.list = list;
        }

        /**
         * One notice entry with an id, a title and a link. The id defaults to 0 and both strings
         * default to null when unset.
         */
        public static class ListBean {

            private int id;
            private String title;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Shop record holding contact details, coordinates and description texts. Every field is
     * independent, so Distance is stored as given and is never computed from Lng and Lat in this
     * class.
     */
    public static class ShopBean {

        private int ShopId;
        private String CompanyName;
        private String ShopName;
        private String ShopNo;
        private String Contacter;
        private String Address;
        private String Mobile;
        private String Tel;
        private String WeChat;
        /**
         * Longitude and latitude as doubles, both 0.0 when unset. Because 0.0, 0.0 is a real
         * position, these values alone can't tell an unset shop from one placed at that point.
         */
        private double Lng;
        private double Lat;
        private String ShopDescript;
        private String CreateDate;
        private int UserId;
        private String picurl;
        private int CategoryID;
        private int ZoneId;
        /**
         * Kept as one String. Any splitting into several pictures happens outside this class.
         */
        private String Pic_List;
        private String LicenseNo;
        private String LicensePic;
        private String PC_TopAD;
        private String ShareShopDes;
        private String ShareProductDes;
        private String State;
        /**
         * A stored double with no unit conversion. Setting it has no effect on Lng or Lat, and
         * changing those does not update it.
         */
        private double Distance;

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopNo() {
            return ShopNo;
        }

        public void setShopNo(String ShopNo) {
            this.ShopNo = ShopNo;
        }

        public String getContacter() {
            return Contacter;
        }

        public void setContacter(String Contacter) {
            this.Contacter = Contacter;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public String getShopDescript() {
            return ShopDescript;
        }

        public void setShopDescript(String ShopDescript) {
            this.ShopDescript = ShopDescript;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public int getZoneId() {
            return ZoneId;
        }

        public void setZoneId(int ZoneId) {
            this.ZoneId = ZoneId;
        }

        public String getPic_List() {
            return Pic_List;
        }

        public void setPic_List(String Pic_List) {
            this.Pic_List = Pic_List;
        }

        public String getLicenseNo() {
            return LicenseNo;
        }

        public void setLicenseNo(String LicenseNo) {
            this.LicenseNo = LicenseNo;
        }

        public String getLicensePic() {
            return LicensePic;
        }

        public void setLicensePic(String LicensePic) {
            this.LicensePic = LicensePic;
        }

        public String getPC_TopAD() {
            return PC_TopAD;
        }

        public void setPC_TopAD(String PC_TopAD) {
            this.PC_TopAD = PC_TopAD;
        }

        public String getShareShopDes() {
            return ShareShopDes;
        }

        public void setShareShopDes(String ShareShopDes) {
            this.ShareShopDes = ShareShopDes;
        }

        public String getShareProductDes() {
            return ShareProductDes;
        }

        public void setShareProductDes(String ShareProductDes) {
            this.ShareProductDes = ShareProductDes;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }
    }

    /**
     * One menu entry. The orders value is stored as given, and nothing here sorts the menu list by
     * it, so any ordering has to be applied by the code that reads the list.
     */
    public static class MenuBean {

        private int id;
        private String title;
        private String picurl;
        private String linkurl;
        /**
         * Defaults to 0 when unset, so callers can't use 0 to tell an unset link from an entry
         * that carries id 0.
         */
        private int activityId;
        private int orders;
        private String SelectPicurl;
        private String bgcolor;
        private String bgpic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public String getSelectPicurl() {
            return SelectPicurl;
        }

        public void setSelectPicurl(String SelectPicurl) {
            this.SelectPicurl = SelectPicurl;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getBgpic() {
            return bgpic;
        }

        public void setBgpic(String bgpic) {
            this.bgpic = bgpic;
        }
    }

    /**
     * Pairs an int type with a text. This class gives no meaning to particular type values and
     * accepts any int, including negatives.
     */
    public static class DescBean {

        private int type;
        private String desc;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One shipment record with an address and a tracking number, plus carrier info and a tracking
     * result. Each nested object is null until its setter is called, so getInfo and getExpress
     * need null checks.
     */
    public static class WuliuBean {

        private String address;
        private String tracknum;
        private InfoBean info;
        private ExpressBean express;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTracknum() {
            return tracknum;
        }

        public void setTracknum(String tracknum) {
            this.tracknum = tracknum;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        /**
         * Carrier details: name, code, phone, picture, an approval flag and an ordering number.
         * All are stored without checks.
         */
        public static class InfoBean {

            private int ID;
            private String ExpressName;
            private String ExpressCode;
            private String Tel;
            private String PicUrl;
            /**
             * Its getter isIsApprove yields the JavaBeans property name isApprove, while the field
             * itself is named IsApprove.
             */
            private boolean IsApprove;
            private int Orders;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getExpressName() {
                return ExpressName;
            }

            public void setExpressName(String ExpressName) {
                this.ExpressName = ExpressName;
            }

            public String getExpressCode() {
                return ExpressCode;
            }

            public void setExpressCode(String ExpressCode) {
                this.ExpressCode = ExpressCode;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public boolean isIsApprove() {
                return IsApprove;
            }

            public void setIsApprove(boolean IsApprove) {
                this.IsApprove = IsApprove;
            }

            public int getOrders() {
                return Orders;
            }

            public void setOrders(int Orders) {
                this.Orders = Orders;
            }
        }

        /**
         * Tracking query result with a Success flag, a loosely typed Reason, state strings and a
         * list of trace points. The fields are stored independently, so Success and State are
         * never checked against each other.
         */
        public static class ExpressBean {

            private String EBusinessID;
            private String ShipperCode;
            private String LogisticCode;
            /**
             * Defaults to false, so a result whose flag was never set reads the same as a failed
             * one.
             */
            private boolean Success;
            /**
             * Declared as Object, so it can hold a String, a number, a map or null. Callers must
             * check its runtime type with instanceof before casting, or a ClassCastException is
             * thrown.
             */
            private Object Reason;
            private String State;
            private String StateName;
            /**
             * The list keeps whatever order it was given. Nothing here sorts it by AcceptTime, and
             * it is shared by reference through its getter and setter.
             */
            private List<TracesBean> Traces;

            public String getEBusinessID() {
                return EBusinessID;
            }

            public void setEBusinessID(String EBusinessID) {
                this.EBusinessID = EBusinessID;
            }

            public String getShipperCode() {
                return ShipperCode;
            }

            public void setShipperCode(String ShipperCode) {
                this.ShipperCode = ShipperCode;
            }

            public String getLogisticCode() {
                return LogisticCode;
            }

            public void setLogisticCode(String LogisticCode) {
                this.LogisticCode = LogisticCode;
            }

            public boolean isSuccess() {
                return Success;
            }

            public void setSuccess(boolean Success) {
                this.Success = Success;
            }

            /**
             * Returns the stored Object unchanged, so the caller decides its type. A null result
             * can mean either that no value was set or that null was set explicitly.
             */
            public Object getReason() {
                return Reason;
            }

            public void setReason(Object Reason) {
                this.Reason = Reason;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getStateName() {
                return StateName;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public List<TracesBean> getTraces() {
                return Traces;
            }

            /**
             * Stores the caller's list itself, so later edits to that list show through getTraces.
             */
            public void setTraces(List<TracesBean> Traces) {
                this.Traces = Traces;
            }

            /**
             * One tracking step: a time string and a station description, both null until set. The
             * time is kept as text and is not parsed.
             */
            public static class TracesBean {

                private String AcceptTime;
                private String AcceptStation;

                public String getAcceptTime() {
                    return AcceptTime;
                }

                public void setAcceptTime(String AcceptTime) {
                    this.AcceptTime = AcceptTime;
                }

                public String getAcceptStation() {
                    return AcceptStation;
                }

                public void setAcceptStation(String AcceptStation) {
                    this.AcceptStation = AcceptStation;
                }
            }
        }
    }
}
