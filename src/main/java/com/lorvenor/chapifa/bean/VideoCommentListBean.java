/*
 * Models one page of comments: a list of ListBean entries plus an int total. Each entry holds add
 * time, content, head picture, id, like count, mylikes value and nickname.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentListBean implements Serializable {

    private List<ListBean> list;
    /**
     * total is set apart from the list, so it can exceed list.size() when only part of the
     * comments is held, for example a total of 25 with 10 entries.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean implements Serializable {

        private String addtime;
        private String content;
        private String headpic;
        private int id;
        private int likes;
        /**
         * mylikes is an int next to likes, and nothing here keeps likes in step when mylikes
         * changes, so setting one leaves the other as it was.
         */
        private int mylikes;
        private String nickname;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getMylikes() {
            return mylikes;
        }

        public void setMylikes(int mylikes) {
            this.mylikes = mylikes;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
