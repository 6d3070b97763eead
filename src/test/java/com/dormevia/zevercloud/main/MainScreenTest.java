/*
 * Signs in and drives the main screen's ViewPager through its four tabs, from last to first. For
 * each tab it checks that the pager index, the fragment on screen and that fragment's title all
 * match. It then swipes the pager by hand and checks that the page stays put, because only the tab
 * bar may switch pages.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainMine;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantCreate;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantList;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainWifiCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void afterSignInTheTabBarSwitchesBetweenTheFourPages() throws Exception {
        Activity main = AppRunner.signIn(AppRunner.account(), "secret1");
        ViewPager pager = (ViewPager) main.findViewById(R.id.user_main_pager);
        int[] tabs = {R.id.user_main_tab_plant_list, R.id.user_main_tab_plant_create, R.id.user_main_tab_wifi_create, R.id.user_main_tab_mine};
        Class<?>[] pages = {FragmentUserMainPlantList.class, FragmentUserMainPlantCreate.class, FragmentUserMainWifiCreate.class, FragmentUserMainMine.class};
        int[] titles = {R.string.title_user_main_plant_list_list, R.string.title_user_main_plant_create, R.string.title_user_main_wifi_create, R.string.title_user_main_mine};
        // Going from the last tab down means every click moves the pager, and the loop ends on tab
        // 0, where the swipe below starts.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            // The fragment on screen is the one whose view sits in the pager at the pager's
            // current scroll offset; fragments the manager keeps at other offsets are filtered
            // out.
            Fragment page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && f.getView().getParent() == pager
                            && f.getView().getLeft() == pager.getScrollX()).findFirst().orElse(null);
            // Mapping null before comparing makes a missing page fail here as an assertion, not as
            // a NullPointerException on the next line.
            assertEquals(pages[i], page == null ? null : page.getClass());
            assertTrue(Steps.text(page.getView(), titles[i]).isShown());
        }

        // 页面锁定：横向滑动不换页，只有标签栏能换
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Each pair is an action and an x position as a percent of the pager width: down at 90%,
        // moves to 60% and 20%, up at 10%. This is a leftward swipe that would turn the page on a
        // pager that is not locked.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 90}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 10}}) {
            // Arguments are evaluated left to right, so each event is timed 10 ms after the
            // previous one, and its down time is the previous event's time.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, move[0], pager.getWidth() * move[1] / 100f, y, 0));
        }
        // Idling the main looper for one second lets any settling scroll finish before the index
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());
    }
}
