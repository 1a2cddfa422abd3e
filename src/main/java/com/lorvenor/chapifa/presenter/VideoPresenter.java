/*
 * Connects a VideoView to nine video-related requests: list, comment and like loading plus several
 * single-record actions. Every method makes one ApiRepository call on the IO scheduler, observes
 * it on the main thread, passes the Disposable to addDisposable and forwards the whole
 * BaseResponse to one view callback. updateVideo and saveVideoAction both report to
 * onVideoCommentAdded, so that callback alone does not show which of the two produced a result.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.VideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoPresenter extends BasePresenter<VideoView> {
    private final ApiRepository apiService;

    public VideoPresenter(VideoView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * id and type go to cancelAppointment; the BaseBean reply is reported through
     * onVideoLikeChanged.
     */
    public void fetchVideo(String id, String type) {
        apiService.cancelAppointment(id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<BaseBean> response) { getView().onVideoLikeChanged(response); }
        });
    }

    /**
     * Eight filter and paging strings are forwarded in this exact order to fetchVideoList; the two
     * signatures must stay aligned, since a swapped pair of strings still compiles.
     */
    public void fetchVideoList(String userId, String page, String pageSize, String type, String name, String categoryId, String sort, String brandId) {
        apiService.fetchVideoList(userId, page, pageSize, type, name, categoryId, sort, brandId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<VideoListBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<VideoListBean> response) { getView().showVideoList(response); }
        });
    }

    /**
     * id, code and name are sent through updateRecord, and the reply reaches onVideoCommentAdded.
     */
    public void updateVideo(String id, String code, String name) {
        apiService.updateRecord(id, code, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<BaseBean> response) { getView().onVideoCommentAdded(response); }
        });
    }

    /**
     * Sends id and type through updatePassword.
     */
    public void saveVideoAction(String id, String type) {
        apiService.updatePassword(id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<BaseBean> response) { getView().onVideoCommentAdded(response); }
        });
    }

    /**
     * id and type go to updateContactInfo, and the result is reported through onVideoReported.
     */
    public void cancelVideoAction(String id, String type) {
        apiService.updateContactInfo(id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<BaseBean> response) { getView().onVideoReported(response); }
        });
    }

    /**
     * videoId and currentPage are passed to setOnlineStatus; the result arrives at
     * onVideoCollectChanged.
     */
    public void loadVideoStatus(String videoId, String currentPage) {
        apiService.setOnlineStatus(videoId, currentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<BaseBean> response) { getView().onVideoCollectChanged(response); }
        });
    }

    /**
     * Paged comment load: videoId, page, pageSize and userId go unchanged to fetchVideoComments,
     * and the whole response goes to showVideoComments.
     */
    public void fetchVideoComments(String videoId, String page, String pageSize, String userId) {
        apiService.fetchVideoComments(videoId, page, pageSize, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<VideoCommentListBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<VideoCommentListBean> response) { getView().showVideoComments(response); }
        });
    }

    /**
     * Same four arguments as fetchVideoComments, sent instead to fetchVideoLikes; the
     * VideoLkiesBean response is shown through showVideoLikeStatus.
     */
    public void fetchVideoLikes(String videoId, String page, String pageSize, String userId) {
        apiService.fetchVideoLikes(videoId, page, pageSize, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<VideoLkiesBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<VideoLkiesBean> response) { getView().showVideoLikeStatus(response); }
        });
    }

    /**
     * Takes no userId, unlike fetchVideoLikes; it calls fetchVideoLikeStatus and delivers the same
     * VideoLkiesBean type to showVideoLikes, so the two like callbacks get the same response type
     * from different requests.
     */
    public void fetchVideoLikeCount(String videoId, String page, String pageSize) {
        apiService.fetchVideoLikeStatus(videoId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<VideoLkiesBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<VideoLkiesBean> response) { getView().showVideoLikes(response); }
        });
    }
}
