/*
 * Request that stores two strings and sends them to ProfileService.resetPasswordByPhone when the
 * base UseCase builds its observable, completing with no value.
 */
package com.dormevia.zevercloud.request;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

/**
 * Holds two parameters between setParams and the moment buildUseCase runs.
 */
public class ResetPasswordByPhoneUseCase extends UseCase<Void> {

    private final ProfileService api;

    /**
     * Both fields survive execution, so rerunning without setParams repeats the same call.
     */
    private String firstValue;

    private String secondValue;

    public ResetPasswordByPhoneUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService api) {
        super(threadExecutor, postExecutionThread);
        // Only the two strings vary; the service instance is fixed for this object's life.
        this.api = api;
    }

    /**
     * Call before execution. Unset fields reach resetPasswordByPhone as null, and a second call
     * overwrites both values.
     */
    public void setParams(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The fields are passed by position, so firstValue and secondValue must stay in
     * resetPasswordByPhone's parameter order.
     */
    @Override
    protected rx.Observable<Void> buildUseCase() {
        // Arguments are read here, at build time; a setParams call after this does not reach an
        // observable already built.
        return api.resetPasswordByPhone(firstValue, secondValue);
    }
}
