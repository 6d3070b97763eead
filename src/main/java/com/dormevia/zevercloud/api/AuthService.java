package com.dormevia.zevercloud.api;

import rx.Observable;

public interface AuthService {
    Observable<String> getServerTime();

    Observable<Void> updateAccount(String account, String password);

    Observable<Void> resetPassword(String old_pwd, String new_pwd);
}
