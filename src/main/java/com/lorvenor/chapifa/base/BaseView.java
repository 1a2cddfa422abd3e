/*
 * Lists the screen callbacks for a re-login message, load completion and three kinds of failure.
 */
package com.lorvenor.chapifa.base;

public interface BaseView {
    void Relogin(String str);

    void showDataException(String str);

    void showLoadingComplete();

    void showNetworkException();

    void showUnknownException();
}
