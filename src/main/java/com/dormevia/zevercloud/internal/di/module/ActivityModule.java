/*
 * Dagger module that builds three account use cases for an activity-scoped component. Each binding
 * is marked @PerActivity, so a component using that scope creates each use case once and shares it
 * across its injection sites. All three take the same inputs: the thread executor, the
 * post-execution thread and AuthService. Dagger resolves these from other bindings, with AppModule
 * supplying the two executor types.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase;
import com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase;
import com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase;
import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides per-activity use cases.
 */
@Module
public class ActivityModule {

    @Provides
    @PerActivity
    GetWifiInfoUseCase provideGetWifiInfoUseCase(ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread,
                                                 AuthService repository){
        // Arguments go to the constructor in this order: executor, post-execution thread, then
        // AuthService as the repository.
        return new GetWifiInfoUseCase(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    SetWifiPasswordUseCase provideSetWifiPasswordUseCase(ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread,
                                                     AuthService repository){
        return new SetWifiPasswordUseCase(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    SetSoftApConfigUseCase provideSetSoftApConfigUseCase(ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread,
                                                 AuthService repository){
        return new SetSoftApConfigUseCase(threadExecutor, postExecutionThread, repository);
    }

}
