package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.data.interactor.dict.RecordMapperService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.usecase.DetailLoader;
import com.dormevia.zevercloud.domain.interactor.usecase.DraftSaver;
import com.dormevia.zevercloud.domain.interactor.usecase.PageLoader;
import com.dormevia.zevercloud.domain.interactor.usecase.PlantLoader;
import com.dormevia.zevercloud.domain.interactor.usecase.RegisterService;
import com.dormevia.zevercloud.domain.interactor.usecase.ReportSubmitter;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;
import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * MiscService 用例
 */
@Module
public class ActivityModule2 {

    @Provides
    @PerActivity
    public UserLoginUseCase provideUserLoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new UserLoginUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public RegisterService provideRegisterService(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new RegisterService(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public PlantLoader providePlantLoader(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new PlantLoader(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public DetailLoader provideDetailLoader(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new DetailLoader(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public VersionInfoUseCase provideVersionInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new VersionInfoUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public PageLoader providePageLoader(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new PageLoader(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public ReportSubmitter provideReportSubmitter(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new ReportSubmitter(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public RecordMapperService provideRecordMapperService(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new RecordMapperService(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public DraftSaver provideDraftSaver(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new DraftSaver(threadExecutor, postExecutionThread, service);
    }
}
