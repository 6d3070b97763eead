/*
 * Extends BaseView with four state switches. showError is the only one that takes arguments: a
 * message and a pull flag.
 */
package com.dormevia.zevercloud.base.mvp;

/**
 * 多状态视图：内容、加载、空、错误
 */
public interface StateView extends BaseView {
    void showContent();

    void showLoading();

    void showEmpty();

    void showError(String msg, boolean pull);
}
