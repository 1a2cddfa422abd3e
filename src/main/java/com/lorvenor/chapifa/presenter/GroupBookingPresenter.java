/*
 * Drives the group buying screens: order preview, strict-selection recommendations, group creation
 * and joining, group lists, detail, a status call and group order submission. Every method follows
 * the same path. It calls one ApiRepository method with its string arguments, subscribes on the io
 * scheduler, observes on the main thread, registers the Disposable through addDisposable and
 * passes the BaseResponse, never just its data, to one GroupBookingView callback. Two methods pick
 * their endpoint from an int flag. No state is kept between calls.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.GroupBookingView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupBookingPresenter extends BasePresenter<GroupBookingView> {
    /**
     * Shared by every request in this presenter and created once per instance.
     */
    private final ApiRepository api = new ApiRepository();

    public GroupBookingPresenter(GroupBookingView view) {
        super(view);
    }

    public void submitOrderPreview(String flag, String orderId, String name, String phone, String address) {
        // Forwards the five strings in order to previewOrder. The view receives the whole
        // response, including whatever besides the OrderSubmitPreviewBean payload it carries.
        api.previewOrder(flag, orderId, name, phone, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<OrderSubmitPreviewBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderSubmitPreviewBean> resp) {
                        getView().showOrderSubmitPreview(resp);
                    }
                });
    }

    // 加载严选推荐
    public void loadStrictRecommend(int fromDetail, String tag) {
        // Only the exact value 1 selects the tag-based endpoint. Any other value, for example 0 or
        // 2, falls through to fetchStrictRecommend with the same tag.
        if (fromDetail == 1) {
            api.fetchStrictRecommendByTag(tag)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse<List<StrictRecommendBean>>>(getView()) {
                        @Override
                        public void onDisposable(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<StrictRecommendBean>> resp) {
                            // Both branches end in showStrictRecommend with the same response
                            // type, so the view cannot tell which endpoint answered.
                            getView().showStrictRecommend(resp);
                        }
                    });
        } else {
            api.fetchStrictRecommend(tag)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse<List<StrictRecommendBean>>>(getView()) {
                        @Override
                        public void onDisposable(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<StrictRecommendBean>> resp) {
                            getView().showStrictRecommend(resp);
                        }
                    });
        }
    }

    public void cancelGroupBooking(String flag, String userId) {
        // Passes flag and userId to blockUser. The result goes to onGroupActionResult, which is
        // not the onGroupBookActionResult callback used by loadPintuanStatus.
        api.blockUser(flag, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> resp) {
                        getView().onGroupActionResult(resp);
                    }
                });
    }

    public void createGroupBooking(String userId, String orderId, String goodsId, String stocksId) {
        // Sends the four ids to fetchGroupBooking. A success is shown through showGroupBooking.
        api.fetchGroupBooking(userId, orderId, goodsId, stocksId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<GroupBookingBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GroupBookingBean> resp) {
                        getView().showGroupBooking(resp);
                    }
                });
    }

    public void joinGroupBooking(String userId, String orderId, String keyword, String status) {
        // Uses fetchGroupBookingByStatus with keyword and status instead of goodsId and stocksId.
        // The same GroupBookingBean response type goes to showGroupBookingDetail rather than
        // showGroupBooking.
        api.fetchGroupBookingByStatus(userId, orderId, keyword, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<GroupBookingBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GroupBookingBean> resp) {
                        getView().showGroupBookingDetail(resp);
                    }
                });
    }

    // 加载拼团列表
    public void loadGroupBookList(int flag, String pageNum, String pageSize, String status, String type) {
        // flag == 1 chooses fetchGroupBookList. Every other value, 0 or -1 included, chooses
        // fetchGroupBookListByStatus. Both receive the same four strings in the same order.
        if (flag == 1) {
            api.fetchGroupBookList(pageNum, pageSize, status, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse<List<GroupBookListBean>>>(getView()) {
                        @Override
                        public void onDisposable(Disposable d) { addDisposable(d); }
                        @Override
                        public void onSuccess(BaseResponse<List<GroupBookListBean>> resp) {
                            getView().showGroupBookList(resp);
                        }
                    });
        } else {
            api.fetchGroupBookListByStatus(pageNum, pageSize, status, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse<List<GroupBookListBean>>>(getView()) {
                        @Override
                        public void onDisposable(Disposable d) { addDisposable(d); }
                        @Override
                        public void onSuccess(BaseResponse<List<GroupBookListBean>> resp) {
                            // Same callback as the other branch, so one list handler serves both
                            // endpoints.
                            getView().showGroupBookList(resp);
                        }
                    });
        }
    }

    // 加载拼团详情
    public void loadPintuanDetail(String pageNum, String pageSize) {
        // Only pageNum and pageSize are sent. The whole PintuanDetailBean response is shown.
        api.fetchGroupBuyDetail(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PintuanDetailBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<PintuanDetailBean> resp) {
                        getView().showPintuanDetail(resp);
                    }
                });
    }

    public void loadPintuanStatus(String pageNum) {
        // The single pageNum string is the only argument to confirmOrderReceipt. The response
        // carries a BaseBean and is reported through onGroupBookActionResult.
        api.confirmOrderReceipt(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> resp) {
                        getView().onGroupBookActionResult(resp);
                    }
                });
    }

    // 提交拼团订单
    public void submitGroupOrder(String orderId, String goodsId, String stocksId, String num, String type, String keyword, String cartInfoIds, String remark) {
        // Eight positional strings are forwarded unchanged. cartInfoIds travels as one string, so
        // any joining of several ids has to happen before this call.
        api.submitGroupOrder(orderId, goodsId, stocksId, num, type, keyword, cartInfoIds, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<GroupOrderSubmitBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<GroupOrderSubmitBean> resp) {
                        // The view gets the full response with its GroupOrderSubmitBean payload.
                        getView().showGroupOrderSubmit(resp);
                    }
                });
    }
}
