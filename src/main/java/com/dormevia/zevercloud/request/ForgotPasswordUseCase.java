/*
 * Request that passes one stored string to ProfileService.forgotPassword when the base UseCase
 * builds its observable, yielding no value.
 */
package com.dormevia.zevercloud.request;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

public class ForgotPasswordUseCase extends UseCase<Void> {

    private final ProfileService api;

    /**
     * Read only inside buildUseCase, so a setValue call after a build does not change the call
     * already made.
     */
    private String value;

    public ForgotPasswordUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    /**
     * Set this before execution, or forgotPassword receives null. The value persists, so a rerun
     * repeats the same call.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected rx.Observable<Void> buildUseCase() {
        return api.forgotPassword(value);
    }
}
