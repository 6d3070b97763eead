/*
 * The smallest view contract: any view handed to a presenter only has to be able to give a
 * Context.
 */
package com.dormevia.zevercloud.base.mvp;

import android.content.Context;

/**
 * V层 基类
 */
public interface BaseView {
    Context getContext();
}
