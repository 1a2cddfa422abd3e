/*
 * Binds comment rows, each showing the content with an optional reply prefix, the nickname, a
 * relative post time and an avatar. A delete button appears only on the current user's own
 * comments. The like control's label and icon depend on the total like count and on whether this
 * user has liked the comment. Taps on delete and like are passed on through the child-click
 * listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;

public class CommentDetailAdapter extends BaseQuickAdapter<CommitItemBean.ListBean, BaseViewHolder> {
    private final Context context;

    public CommentDetailAdapter(Context context) {
        super(R.layout.item_comment_detail, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitItemBean.ListBean item) {


        // Without content_reply, only content_goods is shown. With it, the text becomes 回复
        // followed by content_reply and a colon in blue, then the content in the deep text color.
        if (TextUtils.isEmpty(item.getContent_reply())) {
            helper.setText(R.id.tv_content,
                    TextUtils.isEmpty(item.getContent_goods()) ? "" : item.getContent_goods());
        } else {
            CharSequence span1 = SpanFactory.create(context, "回复")
                    .append(item.getContent_reply() + "：").setForegroundColor(context.getResources().getColor(R.color.blue))
                    .append(TextUtils.isEmpty(item.getContent_goods()) ? "" : item.getContent_goods()).setForegroundColor(context.getResources().getColor(R.color.text_deep))
                    .build();
            helper.setText(R.id.tv_content, span1);
        }


        // A missing addtime leaves the time empty rather than being parsed.
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getAddtime()) ? "" : TimeUtils.formatRelativeTime(TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getAddtime())));



        // The 100-size suffix is appended to the converted path rather than passed to toImageUrl
        // as in the other adapters. A null head_url is replaced with an empty string first.
        ImageLoader3.loadImageOrGif(context,
                UrlUtils.toOssUrl(TextUtils.isEmpty(item.getHead_url()) ? "" : item.getHead_url()) +
                        Constants.IMAGE_100_URL, helper.getView(R.id.iv_pic));

        TextView shanChu = helper.getView(R.id.tv_delete);
        int uid = item.getUid();
        // The int uid is turned into a string to compare with the stored user id, and only a match
        // shows delete; for example, uid 42 matches only the id "42".
        if (UserPrefs.getUserId().equals(uid + "")) {
            shanChu.setVisibility(View.VISIBLE);
        } else {
            shanChu.setVisibility(View.GONE);
        }

        TextView tv_good = helper.getView(R.id.tv_good);
        int sffz = item.getLikecount();     //个人是否赞了，     1：赞了      0 ：未赞
        int count = item.getAlllike();

        // A total of 0 shows the word 赞 instead of the number.
        if (count == 0) {
            tv_good.setText("赞");
        } else {
            tv_good.setText(count+"");
        }

        // Any non-zero likecount counts as liked.
        if (sffz == 0) {
            //未赞
            Drawable drawable = context.getResources().getDrawable(R.drawable.sy_dianzan);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_good.setCompoundDrawables(drawable, null, null, null);
            tv_good.setTextColor(context.getResources().getColor(R.color.text_deep));
        } else {
            //已赞
            Drawable drawable = context.getResources().getDrawable(R.drawable.sy_dianzan2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_good.setCompoundDrawables(drawable, null, null, null);
            tv_good.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Delete and like taps both reach the owner's child-click listener. The like count and
        // icon shown here change only after the row is rebound.
        helper.addOnClickListener(R.id.tv_delete, R.id.tv_good);
    }
}
