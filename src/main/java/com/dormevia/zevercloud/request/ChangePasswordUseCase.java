/*
 * Request that keeps three strings and, when the base UseCase builds its observable, passes them
 * to ProfileService.changePassword, completing with no value.
 */
package com.dormevia.zevercloud.request;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

public class ChangePasswordUseCase extends UseCase<Void> {

    private final ProfileService api;

    /**
     * Stays set after execution, so building again without setParams resends the same three
     * values.
     */
    private String firstValue;

    private String secondValue;

    private String thirdValue;

    public ChangePasswordUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService api) {
        super(threadExecutor, postExecutionThread);
        // The api is fixed at construction; only the three strings change between runs.
        this.api = api;
    }

    /**
     * Call before execution. Any value not set is sent to changePassword as null, and a second call
     * overwrites all three.
     */
    public void setParams(String firstValue, String secondValue, String third) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = third;
    }

    /**
     * All three arguments are Strings, so a swapped pair here still compiles but sends values to
     * the wrong parameters.
     */
    @Override
    protected rx.Observable<Void> buildUseCase() {
        return api.changePassword(firstValue, secondValue, thirdValue);
    }
}
