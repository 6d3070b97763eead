package com.dormevia.zevercloud.base.mvp;

/**
 * 契约中的 *Presenter 接口由界面实现，即视图
 */
public interface MvpPresenter extends BaseView {
}
