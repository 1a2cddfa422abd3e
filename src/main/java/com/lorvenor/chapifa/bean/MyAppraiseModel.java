/*
 * Describes one product appraisal: a title, a star rank with a separate text label, the goods
 * comment text, comment and item ids, a cover image string, a video string and a list of
 * Base64strModel photo wrappers. The nested classes are independent holders. Base64strModel wraps
 * one string. AllVideoBean, VideoBean and ZJVideoBean each pair video and picture URLs, and
 * AllVideoBean carries both the plain and the zj_ pairs that the other two hold separately. None
 * of the outer class's fields refers to the three video beans.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class MyAppraiseModel {
    /**
     * title : 评价商品
     * rank_star : 3
     * content_goods : dawdafaf
     * commentid : 12
     * rank_str : 一般
     * itemid : 0
     */

    private String video;
    private String title;
    private String imgPic;
    /**
     * The sample pairs rank_star 3 with a text label in rank_str; the two are set independently,
     * so nothing keeps the number and the label in step.
     */
    private int rank_star;
    private String content_goods;
    private int commentid;
    private String rank_str;
    private int itemid;
    /**
     * Null until setPhoto is called; setPhoto stores the given list reference without copying it.
     */
    private List<Base64strModel> photo;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgPic() {
        return imgPic;
    }

    public void setImgPic(String imgPic) {
        this.imgPic = imgPic;
    }

    public int getRank_star() {
        return rank_star;
    }

    public void setRank_star(int rank_star) {
        this.rank_star = rank_star;
    }

    public String getContent_goods() {
        return content_goods;
    }

    public void setContent_goods(String content_goods) {
        this.content_goods = content_goods;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public String getRank_str() {
        return rank_str;
    }

    public void setRank_str(String rank_str) {
        this.rank_str = rank_str;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public List<Base64strModel> getPhoto() {
        return photo;
    }

    public void setPhoto(List<Base64strModel> photo) {
        this.photo = photo;
    }

    /**
     * The empty constructor leaves base64str null. The other constructor sets it in one step, so a
     * list of photos can be built with new Base64strModel(s).
     */
    public static class Base64strModel {

        private String base64str;

        public Base64strModel() {
        }

        public Base64strModel(String base64str) {
            this.base64str = base64str;
        }

        public String getBase64str() {
            return base64str;
        }

        public void setBase64str(String base64str) {
            this.base64str = base64str;
        }
    }


    /**
     * Holds both URL pairs at once: its zj_ fields match ZJVideoBean and its plain fields match
     * VideoBean, so converting between them means copying the matching pair.
     */
    public static class AllVideoBean {
        private String zj_videourl;
        private String zj_picurl;
        private String videourl;
        private String picurl;

        public String getZj_videourl() {
            return zj_videourl;
        }

        public void setZj_videourl(String zj_videourl) {
            this.zj_videourl = zj_videourl;
        }

        public String getZj_picurl() {
            return zj_picurl;
        }

        public void setZj_picurl(String zj_picurl) {
            this.zj_picurl = zj_picurl;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * Only the plain videourl and picurl pair.
     */
    public static class VideoBean {
        private String videourl;
        private String picurl;

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * Only the zj_ prefixed video and picture pair.
     */
    public static class ZJVideoBean {

        private String zj_videourl;
        private String zj_picurl;

        public String getZj_videourl() {
            return zj_videourl;
        }

        public void setZj_videourl(String zj_videourl) {
            this.zj_videourl = zj_videourl;
        }

        public String getZj_picurl() {
            return zj_picurl;
        }

        public void setZj_picurl(String zj_picurl) {
            this.zj_picurl = zj_picurl;
        }
    }


}
