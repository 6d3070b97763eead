/*
 * Dagger factory: each get() builds a new Navigator, and create() returns the single enum
 * instance.
 */
package com.dormevia.zevercloud.plugins.navigator;

import dagger.internal.Factory;

public enum  Navigator_Factory implements Factory<Navigator> {
    INSTANCE;


    @Override
    public Navigator get() {
        return new Navigator();
    }

    public static Factory<Navigator> create() {
        return INSTANCE;
    }
}
