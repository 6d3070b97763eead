/*
 * Dagger factory that turns a ForgetModule and three providers into ChangePasswordUseCase
 * instances. get and provideChangePasswordUseCase follow one path: fetch each dependency, call the
 * module, then reject a null result. ForgetModule.provideChangePasswordUseCase builds a new object
 * on every call, so two get calls give two distinct use cases unless something outside this class
 * caches them.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.ChangePasswordUseCase;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ChangePasswordUseCase from ForgetModule.provideChangePasswordUseCase. It re-resolves the
 * executor, post-execution thread and ProfileService on each get(), and holds no instance of its
 * own.
 */
public final class ChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
    private final ForgetModule module;

    /**
     * Each provider is queried on every get, and whether it hands back a shared or a fresh object
     * is up to that provider.
     */
    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Supplies the ProfileService passed to the module as its third argument.
     */
    private final javax.inject.Provider<ProfileService> repositoryProvider;

    /**
     * Delegates to provideChangePasswordUseCase so that get and the public method always return
     * the same kind of result.
     */
    @Override
    public ChangePasswordUseCase get() {
        return provideChangePasswordUseCase();
    }

    public ChangePasswordUseCaseFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // The asserts are checked only with assertions enabled. In a normal run a null provider is
        // accepted here and surfaces as a NullPointerException on get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public ChangePasswordUseCase provideChangePasswordUseCase() {
        // Providers are called in argument order, left to right. If the module returns null,
        // checkNotNull throws NullPointerException instead of passing null on.
        return Preconditions.checkNotNull(module.provideChangePasswordUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equal to calling the constructor, returning the new object typed as
     * Factory<ChangePasswordUseCase>.
     */
    public static Factory<ChangePasswordUseCase> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new ChangePasswordUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
