/*
 * Process-wide instance, created lazily by the nested holder class; Gson serializes every
 * UserModel field into one preference value.
 */
package com.dormevia.zevercloud.plugins.user;

import com.dormevia.zevercloud.config.AppConfig;
import com.dormevia.zevercloud.model.UserModel;
import com.google.gson.Gson;
import com.tc.library.utils.PreferenceUtils;
import com.tc.library.utils.StringUtils;

/**
 * 当前登录用户：保存在偏好设置中（JSON），下次启动仍可读取；clearUser 后为 null。
 * 每次 getUser 都从偏好设置读出新对象，修改后需 saveUser 才会保存
 */
public class UserManager {
    private static final String KEY_USER = "key_user";

    private final Gson gson = new Gson();

    private static class SingletonHolder {
        private static final UserManager instance = new UserManager();
    }

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    public synchronized UserModel getUser() {
        String json = PreferenceUtils.getString(KEY_USER, null, AppConfig.APP_NAME);
        // Gson builds a fresh UserModel on each call; a missing or empty preference gives null.
        return StringUtils.isEmpty(json) ? null : gson.fromJson(json, UserModel.class);
    }

    public synchronized void saveUser(UserModel userModel) {
        // Saving null writes the JSON text "null", which getUser reads back as null.
        PreferenceUtils.putString(KEY_USER, gson.toJson(userModel), AppConfig.APP_NAME, false);
    }

    public synchronized void clearUser() {
        // After this, getUser returns null until the next saveUser.
        PreferenceUtils.remove(KEY_USER, AppConfig.APP_NAME);
    }
}
