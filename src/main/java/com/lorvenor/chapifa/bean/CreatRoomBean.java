/*
 * Holds one room record as twenty-six private fields, each with a plain getter and setter and no
 * logic between them. No constructor is declared, so instances come from the implicit no-argument
 * constructor and are filled field by field through setters. The class only stores what it is
 * given and never checks, combines or converts a value, so URL, time and coordinate strings stay
 * exactly as passed in.
 */
package com.lorvenor.chapifa.bean;

public class CreatRoomBean {

    private int likes;
    private String title;
    private String socketUrl;
    private String pushurl;
    private String playurl;
    private int id;
    private String prid;
    /**
     * picurl_h and picurl are separate fields with separate accessors, and setting one does not
     * change the other.
     */
    private String picurl_h;
    /**
     * onlines and allonlines are independent ints with no link between them in this class, and
     * both start at 0.
     */
    private int onlines;
    private int status;
    private String shortcontent;
    private String liveno;
    private int userid;
    private String addtime;
    private int cid;
    private int shopid;
    /**
     * lat and lng are stored as strings, so any numeric use must parse them and must handle a
     * value that is null or not a number.
     */
    private String lat;
    private String location;
    private int allonlines;
    private String picurl;
    private String lng;
    private int showtype;
    private int videotype;
    private int locationid;
    /**
     * PlayerNotice and ViewerNotice begin with a capital letter, unlike the other fields, while
     * their getters yield the JavaBeans property names playerNotice and viewerNotice.
     */
    private String PlayerNotice;
    private String ViewerNotice;

    public String getAddtime() {
        return addtime;
    }

    public int getAllonlines() {
        return allonlines;
    }

    public int getCid() {
        return cid;
    }

    public int getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public int getLikes() {
        return likes;
    }

    public String getLiveno() {
        return liveno;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationid() {
        return locationid;
    }

    public int getOnlines() {
        return onlines;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getPicurl_h() {
        return picurl_h;
    }

    public String getPlayerNotice() {
        return PlayerNotice;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getPrid() {
        return prid;
    }

    public String getPushurl() {
        return pushurl;
    }

    public int getShopid() {
        return shopid;
    }

    public String getShortcontent() {
        return shortcontent;
    }

    public int getShowtype() {
        return showtype;
    }

    public String getSocketUrl() {
        return socketUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUserid() {
        return userid;
    }

    public int getVideotype() {
        return videotype;
    }

    public String getViewerNotice() {
        return ViewerNotice;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAllonlines(int allonlines) {
        this.allonlines = allonlines;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * This sets only id; userid, cid, shopid and locationid each have their own setter and are
     * never derived from id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLiveno(String liveno) {
        this.liveno = liveno;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationid(int locationid) {
        this.locationid = locationid;
    }

    public void setOnlines(int onlines) {
        this.onlines = onlines;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPicurl_h(String picurl_h) {
        this.picurl_h = picurl_h;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the parameter would be
     * assigned to itself and PlayerNotice would stay null.
     */
    public void setPlayerNotice(String PlayerNotice) {
        this.PlayerNotice = PlayerNotice;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public void setPrid(String prid) {
        this.prid = prid;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setShortcontent(String shortcontent) {
        this.shortcontent = shortcontent;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVideotype(int videotype) {
        this.videotype = videotype;
    }

    public void setViewerNotice(String ViewerNotice) {
        this.ViewerNotice = ViewerNotice;
    }
}
