package com.lorvenor.chapifa.core.callback;

/**
 * base.share.ShareCallback under this package's name.
 */
public abstract class ShareCallback extends com.lorvenor.chapifa.base.share.ShareCallback {
}
