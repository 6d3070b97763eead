/*
 * Binding adapter: a null action removes any earlier listener so a rebound view stops reacting;
 * otherwise ClickUtils.throttleClick wires the action.
 */
package com.dormevia.zevercloud.plugins.binding;

import android.view.View;

import com.dormevia.zevercloud.utils.ClickUtils;

import rx.functions.Action1;

/**
 * 数据绑定的点击命令：布局中 onClickCommand 绑定的 Action1，按防抖间隔触发
 */
public class ClickAdapter {
    public static void setOnClickCommand(View view, Action1 action) {
        if (action == null) {
            view.setOnClickListener(null);
            return;
        }
        ClickUtils.throttleClick(view, action);
    }
}
