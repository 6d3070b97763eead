/*
 * Declares Dagger bindings that expose six repositories under six service interfaces, one
 * @Provides method each, all marked @Singleton. Each method returns the repository it receives, so
 * that repository's class must implement the returned interface. The service factories in this
 * package, such as MiscServiceFactory, call these methods and add only a null check.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.data.repository.AccountRepository;
import com.dormevia.zevercloud.data.repository.FileRepository;
import com.dormevia.zevercloud.data.repository.ProfileRepository;
import com.dormevia.zevercloud.data.repository.RecordRepository;
import com.dormevia.zevercloud.data.repository.ReportRepository;
import com.dormevia.zevercloud.data.repository.StationRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 各服务接口由对应的仓库实现
 */
@Module
public class ServiceModule {

    /**
     * No adapter is built: the injected StationRepository instance is itself the StatsService
     * object.
     */
    @Provides
    @Singleton
    public StatsService provideStatsService(StationRepository repository) {
        return repository;
    }

    /**
     * ProfileService is backed by FileRepository; ProfileServiceFactory supplies it from a
     * FileRepository provider.
     */
    @Provides
    @Singleton
    public ProfileService provideProfileService(FileRepository repository) {
        return repository;
    }

    /**
     * PlantService is backed by ProfileRepository, the type PlantServiceFactory draws from its
     * provider.
     */
    @Provides
    @Singleton
    public PlantService providePlantService(ProfileRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public MiscService provideMiscService(RecordRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public EquipService provideEquipService(ReportRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public AuthService provideAuthService(AccountRepository repository) {
        return repository;
    }
}
