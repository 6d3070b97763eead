/*
 * Registers an account through MiscService.signUp and emits completion only (Void). register
 * stores the account and password, and buildUseCase hands them to the service, so register must be
 * called before the use case is built.
 */
package com.dormevia.zevercloud.domain.interactor.usecase;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 注册：账号、密码
 */
public class SignUpUseCase extends UseCase<Void> {

    private final MiscService service;
    private String account;
    private String password;

    public SignUpUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void register(String account, String password) {
        this.account = account;
        this.password = password;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        // Both values are read at build time, and without a prior register both are null.
        return service.signUp(account, password);
    }
}
