/*
 * Dagger module for use cases backed by ProfileService. Each method forwards the executor, the
 * post-execution thread and the service to the use case's constructor and returns the new
 * instance, and the module keeps no state. Factories such as ChangePasswordUseCaseFactory and
 * ForgotPasswordUseCaseFactory call these methods and reject a null return.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.request.ResetPasswordByPhoneUseCase;
import com.dormevia.zevercloud.request.ForgotPasswordUseCase;
import com.dormevia.zevercloud.request.UpdateUserAddressUseCase;
import com.dormevia.zevercloud.request.ChangePasswordUseCase;
import com.dormevia.zevercloud.request.GetUserProfileUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * ProfileService 用例
 */
@Module
public class ForgetModule {

    @Provides
    @PerActivity
    public ResetPasswordByPhoneUseCase provideResetPasswordByPhoneUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new ResetPasswordByPhoneUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * ChangePasswordUseCaseFactory calls this with its three providers resolved in argument order,
     * and a null return here would throw NullPointerException there.
     */
    @Provides
    @PerActivity
    public ChangePasswordUseCase provideChangePasswordUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new ChangePasswordUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * ForgotPasswordUseCaseFactory calls this on every get, so each call here yields a fresh
     * instance.
     */
    @Provides
    @PerActivity
    public ForgotPasswordUseCase provideForgotPasswordUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new ForgotPasswordUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public UpdateUserAddressUseCase provideUpdateUserAddressUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new UpdateUserAddressUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetUserProfileUseCase provideGetUserProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new GetUserProfileUseCase(threadExecutor, postExecutionThread, service);
    }
}
