package com.dormevia.zevercloud.base.mvp;

/**
 * 契约中视图接口的基类，由界面实现
 */
public interface MvpView extends BaseView {
}
