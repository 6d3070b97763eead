/*
 * Single-constant enum factory for the injector: create returns that constant, and each get call
 * constructs a new JobExecutor.
 */
package com.dormevia.zevercloud.data.executor;

import dagger.internal.Factory;

public enum JobExecutor_Factory implements Factory<JobExecutor> {

    INSTANCE;

    @Override
    public JobExecutor get() {
        return new JobExecutor();
    }

    public static Factory<JobExecutor> create() {
        return INSTANCE;
    }
}
