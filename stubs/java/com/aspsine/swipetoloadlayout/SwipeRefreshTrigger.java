// Stand-in for SwipeToLoadLayout's SwipeRefreshTrigger: the header is told the refresh started.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
