/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvenor.chapifa.bean;

public class BaseBean {
}
