/*
 * Request that holds six strings and passes them to ProfileService.updateUserAddress when the base
 * UseCase builds its observable, emitting no value; only the service is fixed at construction.
 */
package com.dormevia.zevercloud.request;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

public class UpdateUserAddressUseCase extends UseCase<Void> {

    private final ProfileService api;

    /**
     * The six fields keep their values after a run, so a repeated execution without setParams
     * sends the previous values again.
     */
    private String first;

    private String second;

    private String third;

    private String fourth;

    private String fifth;

    private String sixth;

    public UpdateUserAddressUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileService api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    /**
     * The six values go to updateUserAddress in exactly this order. All are Strings, so a swapped
     * pair still compiles. Unset fields are sent as null.
     */
    public void setParams(String first, String second, String third,
                          String fourth, String fifth, String sixth) {
        // All six are replaced together; changing one means passing the other five again.
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Reads the fields when it runs, so a later setParams call changes what the next build sends.
     */
    @Override
    protected rx.Observable<Void> buildUseCase() {
        return api.updateUserAddress(first, second, third, fourth, fifth, sixth);
    }
}
