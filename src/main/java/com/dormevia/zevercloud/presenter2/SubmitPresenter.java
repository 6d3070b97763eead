/*
 * Sends login requests for a LoginView and counts failures. submit sends the domain, the key and a
 * device id through the login use case, unless the count has reached three, in which case it asks
 * the view to refresh instead. On success the mapped user carries the key and is posted on the
 * default EventBus as a checked ItemModel, saved through UserManager and passed to the view's
 * bindPlant. An error that handleError does not take raises the count and shows a toast. Code
 * outside this class reads and resets the count through its getter and setter.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.contract.plant.LoginView;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.mapper.UserModelDataMapper;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.model2.ItemModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;
import com.tc.library.utils.DeviceUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import java.util.UUID;

import javax.inject.Inject;

public class SubmitPresenter extends BasePresenter<LoginView> {
    private final UserLoginUseCase submitter;
    private final UserModelDataMapper submitMapper;
    /**
     * Holds the key of the latest send, which SubmitSubscriber.onNext reads later.
     */
    private String userId;
    private int retryCount = 0; //失败次数


    /**
     * 初始化
     */
    @Inject
    public SubmitPresenter(UserLoginUseCase submitter, UserModelDataMapper submitMapper) {
        this.submitter = submitter;
        this.submitMapper = submitMapper;
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.submitter.unsubscribe();
        super.detachView(retainInstance);
    }

    /**
     * 提交；失败次数达到3次时刷新
     */
    public void submit(String domain, String authAppKey) {
        // After three unhandled failures every call refreshes instead of sending, until the view
        // resets the count (a passed slide check). For example, calls 1 to 3 fail, call 4 refreshes.
        if (retryCount>=3){
            getView().refreshPlant();
        }else {
            //保存下key
            userId  = authAppKey;
            //设备唯一标识，为空时用随机UUID
            String deviceId = DeviceUtils.getUniqueId(getView().getContext());
            // An empty device id is replaced by a random UUID, so each such call sends a new id.
            String uniqueId = StringUtils.isEmpty(deviceId) ? UUID.randomUUID().toString() : deviceId;

            this.submitter.send(domain, authAppKey, uniqueId);
            this.submitter.execute(new SubmitSubscriber());
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Nothing in this class lowers the count, and a success does not reset it. Once the count
     * reaches 3, only this setter brings submit back to sending.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private class SubmitSubscriber
            extends ResultSubscriber<UserInfo> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());

            if (!handleError((Exception) e)) {
                // handleError returns false, so every error counts toward the limit.
                retryCount ++;
                ViewUtils.showToast(getView().getContext(), getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(UserInfo entity) {

            UserModel m = submitMapper.transform(entity);
            m.setLoginKey(userId);
            //保存登陆用户对象
            ItemModel itemModel = new ItemModel();
            itemModel.payload = m;
            itemModel.checked = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(itemModel);
            UserManager.getInstance().saveUser(m);
            getView().bindPlant(m);
        }
    }
}
