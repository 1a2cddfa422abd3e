/*
 * Holds the display text for one points item (a title, subtitle, button label and button text
 * color), filled by the four-argument constructor or by setters after the no-argument one.
 */
package com.lorvenor.chapifa.bean;

public class IntegralModelBean {
    private String title;
    private String subTitle;
    private String buttonTitle;
    /**
     * The color is kept as a String and never parsed or checked here, so an invalid value shows up
     * only where it gets converted.
     */
    private String buttonTextColor;

    public IntegralModelBean(){}

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public IntegralModelBean(String title, String subTitle, String buttonTitle, String buttonTextColor) {
        this.title = title;
        this.subTitle = subTitle;
        this.buttonTitle = buttonTitle;
        this.buttonTextColor = buttonTextColor;
    }
}
