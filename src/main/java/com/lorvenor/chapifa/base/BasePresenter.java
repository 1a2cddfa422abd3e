package com.lorvenor.chapifa.base;

import io.reactivex.disposables.Disposable;

/**
 * Holds the view and every subscription registered through addDisposable, so unsubscribe acts on
 * all of a presenter's requests together.
 */
public class BasePresenter<UiType extends BaseView> {
    private final io.reactivex.disposables.a_2 disposables = new io.reactivex.disposables.a_2();
    private UiType view;

    public BasePresenter(UiType view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        this.disposables.b(disposable);
    }

    public void unsubscribe() {
        io.reactivex.disposables.a_2 composite = this.disposables;
        if (composite != null) {
            composite.d();
        }
    }

    /**
     * The view is set only in the constructor, so passing null there makes every call throw.
     */
    public UiType getView() {
        if (this.view != null) {
            return this.view;
        }
        throw new IllegalStateException("UiInterface is not initialized correctly.");
    }
}
