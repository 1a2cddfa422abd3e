/*
 * Holds one media item (image or video link) with its ids, urls, order and selection state,
 * transferable as an Android Parcelable and as a Java Serializable. writeToParcel writes ten
 * fields in a fixed order, and CREATOR calls the protected constructor, which reads them back in
 * that order. isdefault and isSelect are not parcelled, so a rebuilt copy has null and false for
 * them, while Java serialization keeps every instance field.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

//图片列表(名称用 图片 )--也可用在上传视频的bean中
public class PiclistBean implements Parcelable, java.io.Serializable {

    public String getImg_desc() {
        return img_desc;
    }

    private int img_id;        //图片 id
    private int product_id;    //商品id
    private String img_url;        //图片url
    /**
     * Starts as an empty string, but the Parcel constructor overwrites it with what was read,
     * which can be null.
     */
    private String thumb_url = "";

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl = "";       //视屏连接
    private String img_desc;
    private String mid_url;
    private String img_original;
    private Object isdefault;
    private int img_orders;        //图片顺序
    private int mediaType;
    private boolean isSelect;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }


    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }


    public void setImg_desc(String img_desc) {
        this.img_desc = img_desc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        // Assigns without this. because the parameter name differs from the field; naming the
        // parameter isSelect would make this a self-assignment.
        isSelect = select;
    }

    public PiclistBean() {
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getMid_url() {
        return mid_url;
    }

    public void setMid_url(String mid_url) {
        this.mid_url = mid_url;
    }

    public String getImg_original() {
        return img_original;
    }

    public void setImg_original(String img_original) {
        this.img_original = img_original;
    }

    public Object getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(Object isdefault) {
        this.isdefault = isdefault;
    }

    public int getImg_orders() {
        return img_orders;
    }

    public void setImg_orders(int img_orders) {
        this.img_orders = img_orders;
    }

    /**
     * Each read must match writeToParcel in position and type. Adding an int before img_url in one
     * method but not the other would make every later read use the wrong data.
     */
    protected PiclistBean(Parcel in) {       //将属性对应赋值
        img_id = in.readInt();
        product_id = in.readInt();
        img_url = in.readString();
        img_desc = in.readString();
        thumb_url = in.readString();
        mid_url = in.readString();
        img_original = in.readString();
        img_orders = in.readInt();
        mediaType = in.readInt();
        videoUrl = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(img_id);
        dest.writeInt(product_id);
        dest.writeString(img_url);
        dest.writeString(img_desc);
        dest.writeString(thumb_url);
        dest.writeString(mid_url);
        dest.writeString(img_original);
        dest.writeInt(img_orders);
        dest.writeInt(mediaType);
        dest.writeString(videoUrl);

    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }


    public static final Creator<PiclistBean> CREATOR = new Creator<PiclistBean>() {
        @Override
        public PiclistBean createFromParcel(Parcel in) {
            return new PiclistBean(in);
        }

        @Override
        public PiclistBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the Parcel framework to fill.
            return new PiclistBean[size];
        }
    };

}
