/*
 * Receives the raw response body of a version check, or the reason it failed.
 */
package com.lorvenor.chapifa.common.update;

public interface VersionListener {
    void success(String version);

    void onFailure(Throwable throwable);
}
