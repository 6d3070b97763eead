/*
 * Request holding one string that buildUseCase hands to ProfileService.getUserProfile, whose
 * observable supplies the UserInfo.
 */
package com.dormevia.zevercloud.request;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

/**
 * Unlike the Void requests beside it, this one yields a UserInfo from getUserProfile.
 */
public class GetUserProfileUseCase extends UseCase<UserInfo> {

    private final ProfileService api;

    /**
     * Kept after each run, so repeated executions send the same value until setValue changes it.
     */
    private String value;

    public GetUserProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    /**
     * Set this before execution. An unset value reaches getUserProfile as null.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected rx.Observable<UserInfo> buildUseCase() {
        // The value is read at build time; changing it later only affects the next build.
        return api.getUserProfile(value);
    }
}
