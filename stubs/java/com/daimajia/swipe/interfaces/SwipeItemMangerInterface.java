// Stand-in for daimajia SwipeLayout's SwipeItemMangerInterface: marks an adapter whose rows a swipe item manager handles (the app calls none of its members).
package com.daimajia.swipe.interfaces;

/**
 * Empty here, while the library's interface declares the item methods (opening, closing, mode)
 * that an implementing adapter must provide.
 */
public interface SwipeItemMangerInterface {
}
