// Stand-in for SwipeToLoadLayout's SwipeTrigger: the stages a header or footer is told about.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    /** y: header pull (positive) or footer pull (negative); isComplete: the refresh/load has finished. */
    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
