// Stand-in for daimajia SwipeLayout's Attributes: the open mode of a swipe item manager.
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: opening one item closes the others. */
    public enum Mode {
        /**
         * Only Single exists here; the library's Mode also has Multiple.
         */
        Single
    }
}
