/*
 * A comment screen contract with four callbacks that take unwrapped data, and six outcome
 * callbacks, each of which gets a BaseResponse wrapper around BaseBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.WaitCommnetBean;

import java.util.List;

public interface CommentView extends BaseView {
    void showWaitComments(WaitCommnetBean comments);
    void showCommitItem(CommitItemBean item);
    void showCommentDetails(List<CommentDetailsBean> details);
    void showCommodity(CommodityModel commodity);
    /**
     * Each of the six outcomes reports through its own method, so an implementer routes by the
     * method called rather than by the payload type, which is the same for all of them.
     */
    void onCommentActionResult(BaseResponse<BaseBean> response);
    void onCommentDeleteResult(BaseResponse<BaseBean> response);
    void onCommentReplyResult(BaseResponse<BaseBean> response);
    void onCommentSubmitResult(BaseResponse<BaseBean> response);
    void onCommentExtraResult(BaseResponse<BaseBean> response);
    void onCommentLikeResult(BaseResponse<BaseBean> response);
}
