// Stand-in for the TitleBar library (not served): called members only, own code.
package com.hjq.bar;

/** Click callbacks of a TitleBar; override only the ones needed. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
