/*
 * Holds a page of list entries: an untyped data value, a page count and a list of ListBean.
 * ListBean implements Android's Parcelable so an entry can be passed through a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, called through
 * CREATOR, reads them back in that same sequence. Three Object fields, Tags, PushTime and NewUrl,
 * are left out of the parcel and come back null. The outer class itself is not Parcelable.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleListBean {

    /**
     * Typed Object, so any value can be stored; its runtime type has to be checked before casting.
     */
    private Object data;
    private int pages;
    /**
     * Null until setList is called, and getList hands back this same list, not a copy.
     */
    private List<ListBean> list;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The only declared constructor takes a Parcel, so the compiler generates no no-argument
     * constructor. Instances are built from a Parcel, through CREATOR or from this package and
     * subclasses.
     */
    public static class ListBean implements Parcelable {

        private int Row;
        private int InfoId;
        private String InfoTitle;
        private int ColumnId;
        private String PicUrl;
        private String InfoShortContent;
        private String InfoContent;
        private String InfoIsDisplay;
        private String InfoIsTop;
        private int InfoOrders;
        private int InfoHits;
        private String InfoDateTime;
        private String columnName;
        private String lan;
        private boolean IsPush;
        private String ElementContent;
        private Object Tags;
        private Object PushTime;
        private Object NewUrl;
        private String Url;
        private int ShopId;
        private int UserId;
        private int InfoCommentCount;
        private int InfoLikeCount;


        /**
         * Reads in exactly the order writeToParcel writes: Row, InfoId, InfoTitle and so on.
         * Inserting or moving a field on one side only shifts every later read, e.g. an int is
         * read where a string was written, giving wrong values or a failure.
         */
        protected ListBean(Parcel in) {
            Row = in.readInt();
            InfoId = in.readInt();
            InfoTitle = in.readString();
            ColumnId = in.readInt();
            PicUrl = in.readString();
            InfoShortContent = in.readString();
            InfoContent = in.readString();
            InfoIsDisplay = in.readString();
            InfoIsTop = in.readString();
            InfoOrders = in.readInt();
            InfoHits = in.readInt();
            InfoDateTime = in.readString();
            columnName = in.readString();
            lan = in.readString();
            // The boolean travels as one byte. writeToParcel writes 1 for true and 0 for false,
            // and any nonzero byte reads back as true.
            IsPush = in.readByte() != 0;
            ElementContent = in.readString();
            // Url follows ElementContent directly because Tags, PushTime and NewUrl are skipped
            // here and in writeToParcel, so they stay null on the rebuilt object.
            Url = in.readString();
            ShopId = in.readInt();
            UserId = in.readInt();
            InfoCommentCount = in.readInt();
            InfoLikeCount = in.readInt();
        }

        /**
         * Android looks up this public static field by the name CREATOR when unparcelling a
         * ListBean, so renaming it or making it non-static breaks unparcelling.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls, for Android to fill
                // when reading arrays of this type.
                return new ListBean[size];
            }
        };

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public int getInfoId() {
            return InfoId;
        }

        public void setInfoId(int InfoId) {
            this.InfoId = InfoId;
        }

        public String getInfoTitle() {
            return InfoTitle;
        }

        public void setInfoTitle(String InfoTitle) {
            this.InfoTitle = InfoTitle;
        }

        public int getColumnId() {
            return ColumnId;
        }

        public void setColumnId(int ColumnId) {
            this.ColumnId = ColumnId;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public String getInfoShortContent() {
            return InfoShortContent;
        }

        public void setInfoShortContent(String InfoShortContent) {
            this.InfoShortContent = InfoShortContent;
        }

        public String getInfoContent() {
            return InfoContent;
        }

        public void setInfoContent(String InfoContent) {
            this.InfoContent = InfoContent;
        }

        public String getInfoIsDisplay() {
            return InfoIsDisplay;
        }

        public void setInfoIsDisplay(String InfoIsDisplay) {
            this.InfoIsDisplay = InfoIsDisplay;
        }

        public String getInfoIsTop() {
            return InfoIsTop;
        }

        public void setInfoIsTop(String InfoIsTop) {
            this.InfoIsTop = InfoIsTop;
        }

        public int getInfoOrders() {
            return InfoOrders;
        }

        public void setInfoOrders(int InfoOrders) {
            this.InfoOrders = InfoOrders;
        }

        public int getInfoHits() {
            return InfoHits;
        }

        public void setInfoHits(int InfoHits) {
            this.InfoHits = InfoHits;
        }

        public String getInfoDateTime() {
            return InfoDateTime;
        }

        public void setInfoDateTime(String InfoDateTime) {
            this.InfoDateTime = InfoDateTime;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getLan() {
            return lan;
        }

        public void setLan(String lan) {
            this.lan = lan;
        }

        /**
         * Named isIsPush by the JavaBeans rule for boolean getters.
         */
        public boolean isIsPush() {
            return IsPush;
        }

        public void setIsPush(boolean IsPush) {
            this.IsPush = IsPush;
        }

        public String getElementContent() {
            return ElementContent;
        }

        public void setElementContent(String ElementContent) {
            this.ElementContent = ElementContent;
        }

        /**
         * Object-typed and not parcelled, so a value set here is lost when the entry goes through
         * a Parcel.
         */
        public Object getTags() {
            return Tags;
        }

        public void setTags(Object Tags) {
            this.Tags = Tags;
        }

        public Object getPushTime() {
            return PushTime;
        }

        public void setPushTime(Object PushTime) {
            this.PushTime = PushTime;
        }

        public Object getNewUrl() {
            return NewUrl;
        }

        public void setNewUrl(Object NewUrl) {
            this.NewUrl = NewUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getInfoCommentCount() {
            return InfoCommentCount;
        }

        public void setInfoCommentCount(int InfoCommentCount) {
            this.InfoCommentCount = InfoCommentCount;
        }

        public int getInfoLikeCount() {
            return InfoLikeCount;
        }

        public void setInfoLikeCount(int InfoLikeCount) {
            this.InfoLikeCount = InfoLikeCount;
        }

        /**
         * 0 declares no file descriptors among the written values; only ints, strings and one byte
         * are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not consulted, so the output is the same on every call. Any field added to the
         * class must be written here and read in the Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Row);
            dest.writeInt(InfoId);
            dest.writeString(InfoTitle);
            dest.writeInt(ColumnId);
            dest.writeString(PicUrl);
            dest.writeString(InfoShortContent);
            dest.writeString(InfoContent);
            dest.writeString(InfoIsDisplay);
            dest.writeString(InfoIsTop);
            dest.writeInt(InfoOrders);
            dest.writeInt(InfoHits);
            dest.writeString(InfoDateTime);
            dest.writeString(columnName);
            dest.writeString(lan);
            dest.writeByte((byte) (IsPush ? 1 : 0));
            dest.writeString(ElementContent);
            dest.writeString(Url);
            dest.writeInt(ShopId);
            dest.writeInt(UserId);
            dest.writeInt(InfoCommentCount);
            dest.writeInt(InfoLikeCount);
        }
    }
}
