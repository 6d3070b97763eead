package com.dormevia.zevercloud.api;

import rx.b_2;

public interface AuthService {
    b_2<String> getServerTime();

    b_2<Void> updateAccount(String account, String password);

    b_2<Void> resetPassword(String old_pwd, String new_pwd);
}
