package com.lorvenor.chapifa.common.view.loadding;

import android.content.Context;
import android.view.View;

/**
 * Loading-status helper: the app sets one Adapter with initDefault, which makes the status views
 * (loading 1, success 2, failed 3, empty 4), and wrap() gives a Holder for a page's view with
 * its context, the data for the status views and the task a retry runs.
 */
public class Gloading {

    private static volatile Gloading mDefault;
    private Adapter mAdapter;

    /**
     * Makes the view for a status; convertView is the view made for the previous status, if any.
     */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    public static Gloading getDefault() {
        if (mDefault == null) {
            synchronized (Gloading.class) {
                if (mDefault == null) {
                    mDefault = new Gloading();
                }
            }
        }
        return mDefault;
    }

    public static void initDefault(Adapter adapter) {
        getDefault().mAdapter = adapter;
    }

    public Holder wrap(View view) {
        return new Holder(view.getContext());
    }

    public static class Holder {
        private final Context mContext;
        private Runnable mRetryTask;
        private Object mData;

        private Holder(Context context) {
            mContext = context;
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }

        public Object getData() {
            return mData;
        }
    }
}
