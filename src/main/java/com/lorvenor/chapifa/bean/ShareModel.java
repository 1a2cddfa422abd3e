/*
 * Pairs an int code and an errmsg string with a nested DataBean payload of share strings. Callers
 * reach the payload by calling getData() and then the DataBean getters. Because data starts null
 * and setData accepts null, getData() can return null, and chaining a getter onto that result
 * throws NullPointerException.
 */
package com.lorvenor.chapifa.bean;

public class ShareModel {

    /**
     * code defaults to 0 and errmsg to null until they are set. Nothing here ties a code value to
     * whether data or errmsg is filled.
     */
    private int code;
    private DataBean data;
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
     * The class is static nested, so a DataBean can be created and filled without any ShareModel
     * instance and then attached through setData.
     */
    public static class DataBean {

        private String shareId;
        private String shareTitle;
        private String shareLinkUrl;
        private String shareIconUrl;
        private String shareText;
        /**
         * shareTip is typed Object, unlike the String fields beside it, so callers must check its
         * runtime type before casting.
         */
        private Object shareTip;

        public String getShareId() {
            return shareId;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public String getShareIconUrl() {
            return shareIconUrl;
        }

        public String getShareText() {
            return shareText;
        }

        public Object getShareTip() {
            return shareTip;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareLinkUrl(String shareLinkUrl) {
            this.shareLinkUrl = shareLinkUrl;
        }

        public void setShareIconUrl(String shareIconUrl) {
            this.shareIconUrl = shareIconUrl;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public void setShareTip(Object shareTip) {
            this.shareTip = shareTip;
        }
    }
}
