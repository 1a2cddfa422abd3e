/*
 * Binds video comments to rows with the nickname, relative post time, content, like count and
 * avatar, and reports taps on the like count as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentListBean.ListBean, BaseViewHolder> {

    private final Context context;

    /**
     * Data starts empty and the row layout is fixed to item_rv_video_comment.
     */
    public VideoCommentAdapter(Context context) {
        super(R.layout.item_rv_video_comment, null);
        this.context = context;
    }

    /**
     * addtime is parsed in yyyy-MM-dd HH:mm:ss form and shown relative to now. The like count is
     * joined with an empty string because BaseViewHolder.setText with an int argument treats that
     * int as a string resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, VideoCommentListBean.ListBean item) {
        //用户名字
        helper.setText(R.id.nick_name, item.getNickname())
                //时间
                .setText(R.id.comment_time, TimeUtils.formatRelativeTime(TimeUtils.parseTime(
                        "yyyy-MM-dd HH:mm:ss", item.getAddtime())))
                //评论内容
                .setText(R.id.comment_content, item.getContent())
                //点赞个数
                .setText(R.id.love_number, item.getLikes() + "");
        //加载用户头像
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getHeadpic()), (ImageView) helper.getView(R.id.avatar));
        //添加点击事件
        helper.addOnClickListener(R.id.love_number);
    }
}
