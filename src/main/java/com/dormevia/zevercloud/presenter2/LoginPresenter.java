/*
 * Drives sign-up and login for a RegisterView. doRegister hands the name and password to the
 * sign-up use case, and login hands the domain, key and device id to the login use case; each call
 * then runs with its own subscriber. On login success the mapped UserModel carries the key and is
 * posted on the default EventBus as a checked ItemModel, saved through UserManager and reported to
 * the view. Both subscribers log errors and show a toast for any error that handleError does not
 * take. detachView unsubscribes both use cases before the base detach runs.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.contract.plant.RegisterView;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.usecase.SignUpUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.mapper.UserModelDataMapper;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.model2.ItemModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;
import com.tc.library.utils.DeviceUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<RegisterView> {

    private final SignUpUseCase registerer;
    private final UserLoginUseCase loginer;
    private final UserModelDataMapper loginMapper;
    /**
     * Holds the key from the latest login call, which LoginSubscriber.onNext reads later; a second
     * login before the first one answers replaces it.
     */
    private String userName;


    /**
     * 初始化
     */
    @Inject
    public LoginPresenter(SignUpUseCase registerer, UserLoginUseCase loginer, UserModelDataMapper loginMapper) {
        this.registerer = registerer;
        this.loginer = loginer;
        this.loginMapper = loginMapper;
    }
    @Override
    public void detachView(boolean retainInstance) {
        this.registerer.unsubscribe();
        this.loginer.unsubscribe();
        super.detachView(retainInstance);
    }
    /**
     * 注册
     */
    public void doRegister(String name, String pwd){
        // register stores the parameters on the use case, and execute is called only after that.
        this.registerer.register(name,pwd);
        this.registerer.execute(new RegisterSubscriber());
    }
    /**
     * 登录
     */
    public void login(String domain, String authAppKey) {
        userName  = authAppKey;
        // The device id is read from the attached view's context, so login needs a view to be
        // attached.
        this.loginer.send(domain, authAppKey, DeviceUtils.getUniqueId(getView().getContext()));
        this.loginer.execute(new LoginSubscriber());
    }

    private class LoginSubscriber
            extends ResultSubscriber<UserInfo> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());

            // An error that handleError does not take is wrapped in ApiException to get its
            // message and then shown as a toast; an error it does take gets nothing more here.
            if (!handleError((Exception) e)) {
                ViewUtils.showToast(getView().getContext(), getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(UserInfo entity) {

            // The mapped model gets the key that was passed to login, read back from userName.
            UserModel m = loginMapper.transform(entity);
            m.setLoginKey(userName);
            //保存登陆用户对象
            ItemModel itemModel = new ItemModel();
            // The ItemModel wraps the model and is marked checked before it is posted to EventBus
            // subscribers.
            itemModel.payload = m;
            itemModel.checked = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(itemModel);
            // The user is saved before the view's onLoginSuccess is called.
            UserManager.getInstance().saveUser(m);
            getView().onLoginSuccess();
        }
    }
    private class RegisterSubscriber
            extends ResultSubscriber<Void> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());

            if (!handleError((Exception) e)) {
                ViewUtils.showToast(getView().getContext(), getErrorMessage(new ApiException((Exception) e)));
            }
        }

        /**
         * Success only calls the view's onRegisterSuccess. The value itself is not used.
         */
        @Override
        public void onNext(Void entity) {
            getView().onRegisterSuccess();
        }
    }
}
