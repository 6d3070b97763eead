/*
 * Wraps AppModule.provideContext as a Dagger Factory; each get() calls the module again and
 * rejects a null result with NullPointerException.
 */
package com.dormevia.zevercloud.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    @Override
    public Context get() {
        return provideContext();
    }

    public ContextFactory(AppModule module) {
        // Java assert runs only when assertions are enabled, so otherwise a null module is
        // accepted here and fails later, at the first get().
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }
}
