package com.lorvenor.chapifa.common.utils;

/**
 * ImageLoader3 under the name BaseActivity uses for its memory calls.
 */
public class ImageLoaderUtils extends ImageLoader3 {
}
