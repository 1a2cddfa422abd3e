package com.lorvenor.chapifa.base;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one request. Users override one of onSubscribe, onSubscribed or onDisposable to keep
 * the subscription, and onSuccess (or onNext) to take the answer. Every parsed answer reaches
 * onSuccess, because the screens branch on its code (0 = success, 2 = membership upgrade needed,
 * otherwise they show the message); a non-zero code is also reported to the view. A broken
 * connection, an HTTP error or an unreadable answer goes to the view's error callbacks.
 */
public abstract class ResponseObserver<T extends BaseResponse<?>> implements Observer<T> {
    private final BaseView view;

    public ResponseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    public void onSubscribed(Disposable d) {
        onDisposable(d);
    }

    public void onDisposable(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        if (response.getCode() != 0) {
            view.showDataException(response.getMsg());
        }
        onSuccess(response);
    }

    public void onSuccess(T response) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            view.showDataException(e.getMessage());
        } else if (e instanceof IOException || e instanceof HttpException) {
            view.showNetworkException();
        } else {
            view.showUnknownException();
        }
    }

    @Override
    public void onComplete() {
        view.showLoadingComplete();
    }
}
