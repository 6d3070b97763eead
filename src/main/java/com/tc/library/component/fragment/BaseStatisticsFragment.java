/*
 * Tracks whether a fragment is really shown and calls onVisibilityChanged only when that answer
 * flips. Lifecycle and visibility callbacks all funnel into dispatchVisibility, which recomputes
 * the state and stores it. It then pushes the recheck down to child fragments of this type, so a
 * nested page follows its parent.
 */
package com.tc.library.component.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment 基类：跟踪对用户是否真正可见（已 resume、ViewPager 中为当前页、未 hide、父 Fragment 也可见），
 * 可见性变化时回调 onVisibilityChanged，子类据此做懒加载等
 */
public abstract class BaseStatisticsFragment extends Fragment {

    private boolean resumed;
    private boolean visibleToUser;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        dispatchVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility(true);
    }

    /**
     * A parent of this type answers with its stored state, which it has already updated before
     * dispatching to its children. Any other parent is judged from its own resumed, hint and
     * hidden status.
     */
    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof BaseStatisticsFragment) {
            return ((BaseStatisticsFragment) parent).visibleToUser;
        }
        return parent.isResumed() && parent.getUserVisibleHint() && !parent.isHidden();
    }

    /**
     * 可见性有变化时回调，并通知子 Fragment
     */
    private void dispatchVisibility(boolean isHappenedInSetFragmentVisible) {
        boolean visible = resumed && getUserVisibleHint() && !isHidden() && isParentVisible();
        // Unchanged state returns early, so repeated callbacks such as a hint set twice fire
        // nothing and children are not revisited.
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        onVisibilityChanged(visible, isHappenedInSetFragmentVisible);
        // The child manager is queried only while attached. A hint set before attach finds resumed
        // false anyway.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseStatisticsFragment) {
                    ((BaseStatisticsFragment) child).dispatchVisibility(isHappenedInSetFragmentVisible);
                }
            }
        }
    }

    /**
     * @param isVisibleToUser                 现在是否对用户可见
     * @param isHappenedInSetFragmentVisible  是否由 setUserVisibleHint / hide、show 引起（否则由 resume、pause 引起）
     */
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isHappenedInSetFragmentVisible) {

    }
}
