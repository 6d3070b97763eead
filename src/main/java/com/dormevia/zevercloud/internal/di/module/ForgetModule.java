package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.request.PairParamRequest;
import com.dormevia.zevercloud.request.SingleParamRequest;
import com.dormevia.zevercloud.request.SixParamRequest;
import com.dormevia.zevercloud.request.TripleParamRequest;
import com.dormevia.zevercloud.request.TypedSingleParamRequest;

import dagger.Module;
import dagger.Provides;

/**
 * ProfileService 用例
 */
@Module
public class ForgetModule {

    @Provides
    @PerActivity
    public PairParamRequest provideFirstUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new PairParamRequest(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public TripleParamRequest provideSecondUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new TripleParamRequest(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public SingleParamRequest provideThirdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new SingleParamRequest(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public SixParamRequest provideFourthUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new SixParamRequest(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public TypedSingleParamRequest provideFifthUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService service) {
        return new TypedSingleParamRequest(threadExecutor, postExecutionThread, service);
    }
}
