/*
 * Logs a user in through MiscService.login and emits the resulting UserInfo. send records three
 * values, and buildUseCase later reads them and passes them to the service in the same order.
 */
package com.dormevia.zevercloud.domain.interactor.usecase;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 登录：账号、密码（或令牌）、设备标识
 */
public class UserLoginUseCase extends UseCase<UserInfo> {

    private final MiscService service;
    private String account;
    private String password;
    /**
     * Like the other inputs, this is null until send is called.
     */
    private String deviceId;

    public UserLoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void send(String account, String password, String deviceId) {
        this.account = account;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    protected Observable<UserInfo> buildUseCase() {
        // Values from the most recent send are used, because each send overwrites all three
        // fields.
        return service.login(account, password, deviceId);
    }
}
