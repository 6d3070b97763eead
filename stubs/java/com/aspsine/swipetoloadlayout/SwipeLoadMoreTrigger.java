// Stand-in for SwipeToLoadLayout's SwipeLoadMoreTrigger: the footer is told the load-more started.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
