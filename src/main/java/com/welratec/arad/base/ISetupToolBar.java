/*
 * Contract for a toolbar with a left button, a right button and a title: implementers set up each
 * part and expose the three views.
 */
package com.welratec.arad.base;

import android.widget.ImageView;
import android.widget.TextView;

public interface ISetupToolBar {
    /**
     * 初始化左侧按钮
     */
    public abstract boolean setupToolBarLeftButton(ImageView left);

    /**
     * 初始化右侧按钮
     */
    public abstract boolean setupToolBarRightButton(ImageView right);

    /**
     * 初始化标题
     */
    public abstract String setupToolBarTitle();

    public ImageView getmLeftButton();

    public ImageView getmRightButton();

    public TextView getmTitle();
}
