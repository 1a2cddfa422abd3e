package com.lorvenor.chapifa.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and every subscription registered through addDisposable, so unsubscribe acts on
 * all of a presenter's requests together.
 */
public class BasePresenter<UiType extends BaseView> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private UiType view;

    public BasePresenter(UiType view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public void unsubscribe() {
        CompositeDisposable composite = this.disposables;
        if (composite != null) {
            composite.dispose();
        }
    }

    /**
     * Called when the screen goes away: cancels the requests still running and drops the view.
     */
    public void detachView() {
        unsubscribe();
        this.view = null;
    }

    /**
     * The view is set in the constructor and dropped by detachView; while it is null every call throws.
     */
    public UiType getView() {
        if (this.view != null) {
            return this.view;
        }
        throw new IllegalStateException("UiInterface is not initialized correctly.");
    }
}
