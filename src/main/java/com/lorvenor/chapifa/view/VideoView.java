/*
 * Declares video screen callbacks, all taking a BaseResponse: the video list, like status and
 * likes, the comment list, and five BaseResponse<BaseBean> outcomes for report, collect, like,
 * comment delete and comment add.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;

public interface VideoView extends BaseView {
    void showVideoList(BaseResponse<VideoListBean> response);

    void showVideoLikeStatus(BaseResponse<VideoLkiesBean> response);

    void onVideoReported(BaseResponse<BaseBean> response);

    void onVideoCollectChanged(BaseResponse<BaseBean> response);

    void onVideoLikeChanged(BaseResponse<BaseBean> response);

    /**
     * Takes the same VideoLkiesBean type as showVideoLikeStatus, so the method called is what
     * separates the two.
     */
    void showVideoLikes(BaseResponse<VideoLkiesBean> response);

    void showVideoComments(BaseResponse<VideoCommentListBean> response);

    void onVideoCommentDeleted(BaseResponse<BaseBean> response);

    void onVideoCommentAdded(BaseResponse<BaseBean> response);


}
