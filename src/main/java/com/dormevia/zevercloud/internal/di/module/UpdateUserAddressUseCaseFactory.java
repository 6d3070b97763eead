/*
 * Presents ForgetModule.provideUpdateUserAddressUseCase as a Dagger Factory for
 * UpdateUserAddressUseCase. Construction, direct or through create(), fixes the module and three
 * providers in final fields. Each get() calls provideUpdateUserAddressUseCase, which collects a
 * ThreadExecutor, a PostExecutionThread and a ProfileService and lets the module produce the use
 * case. Calls to get() share only those references.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.UpdateUserAddressUseCase;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an UpdateUserAddressUseCase from ForgetModule.provideUpdateUserAddressUseCase. Each get() calls all three
 * providers and the module afresh; this class caches nothing.
 */
public final class UpdateUserAddressUseCaseFactory implements Factory<UpdateUserAddressUseCase> {
    private final ForgetModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Supplies the ProfileService that the module receives last.
     */
    private final javax.inject.Provider<ProfileService> repositoryProvider;

    /**
     * Forwards to the public provide method, where the work is done.
     */
    @Override
    public UpdateUserAddressUseCase get() {
        return provideUpdateUserAddressUseCase();
    }

    public UpdateUserAddressUseCaseFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // These checks exist only when Java assertions are enabled. Otherwise a null argument goes
        // in unchecked and fails on the first get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * A throwing provider aborts the call before the remaining providers and the module run. A
     * null from a provider is passed on without a check.
     */
    public UpdateUserAddressUseCase provideUpdateUserAddressUseCase() {
        // Java evaluates the three provider calls left to right before the module runs. A null
        // result is turned into a NullPointerException here.
        return Preconditions.checkNotNull(module.provideUpdateUserAddressUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator identical in arguments to the constructor; callers see only the Factory type.
     */
    public static Factory<UpdateUserAddressUseCase> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new UpdateUserAddressUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
