package com.lorvenor.chapifa.common.utils;

/**
 * AppUtils2 under the name the red packet uses for its pulse animation.
 */
public class AnimUtils extends AppUtils2 {
}
