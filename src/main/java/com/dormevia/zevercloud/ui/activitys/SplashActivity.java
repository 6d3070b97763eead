/*
 * Shows the splash screen, then opens either the main screen or login. On each resume it first
 * releases any earlier timer and login check; with a stored user it sends name, token and device
 * id to the login use case, and a result opens the main screen while an Exception opens login.
 * Without a stored user login opens after a two-second timer. In every branch the splash stays at
 * least two seconds after resume, and the back key is swallowed.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivitySplashBinding;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.tc.library.logger.Logger;
import com.tc.library.utils.DeviceUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.Observable;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class SplashActivity extends BaseToolbarActivity
{
    @Inject
    UserLoginUseCase presenter;

    private ActivityComponent component = null;

    /**
     * Starts empty rather than null; releaseResources sets it to null after unsubscribing, which
     * its null check allows for.
     */
    private Subscription subscription = Subscriptions.empty();

    private ActivitySplashBinding binding = null;

    /**
     * Set when the login check starts; both callbacks measure elapsed time from it.
     */
    private long resumeTime = 0L;
    private long splashEndTime = 0L;


    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        // These timestamped logs bracket super.onCreate, showing how long it takes.
        Logger.error("onCreate before: " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        Logger.error("onCreate after: " + System.currentTimeMillis());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    protected void initViews ()
    {
        component = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new MiscModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onResume ()
    {
        Logger.error("onResume before: " + System.currentTimeMillis());

        super.onResume();

        Logger.error("onResume after: " + System.currentTimeMillis());

        // Releasing first keeps a timer or login check left from an earlier resume from navigating
        // a second time.
        releaseResources();

        final UserModel userModel = UserManager.getInstance().getUser();

        if (userModel != null)
        {
            Logger.debug("UserModel ---> " + userModel.toString());

            resumeTime = System.currentTimeMillis();

            // The credentials must be sent before execute starts the check with them.
            presenter.send(userModel.getUserName(), userModel.getToken(), DeviceUtils.getUniqueId(SplashActivity.this));

            presenter.execute(new Subscriber<UserInfo>()
            {
                @Override
                public void onCompleted ()
                {

                }

                // Throwables that are not Exceptions do nothing here, leaving the splash on
                // screen.
                @Override
                public void onError (Throwable throwable)
                {
                    // A refused check and one that got no answer (a timeout, no network) both open
                    // login.
                    if (throwable instanceof Exception)
                    {
                        splashEndTime = System.currentTimeMillis();
                        // Example: a failure after 800 ms waits 2000 − 800 = 1200 ms more before
                        // opening login; at 2000 ms or later login opens at once.
                        final long elapsedTime = splashEndTime - resumeTime;

                        if (elapsedTime < 2 * 1000)
                        {
                            // Kept in subscription so onDestroy or the next onResume can cancel
                            // the timer before it navigates.
                            subscription = Observable.timer(2 * 1000 - elapsedTime, TimeUnit.MILLISECONDS)
                                    .doOnCompleted(new Action0()
                                    {
                                        @Override
                                        public void call ()
                                        {
                                            navigator.navigateToLogin(SplashActivity.this);
                                            // Finishing removes the splash, so back from login
                                            // doesn't return here.
                                            SplashActivity.this.finish();
                                        }
                                    }).subscribe();
                        }
                        else
                        {
                            navigator.navigateToLogin(SplashActivity.this);
                            SplashActivity.this.finish();
                        }
                    }
                }

                @Override
                public void onNext (UserInfo fileInfo)
                {
                    /**
                     * 最少等待两秒
                     */
                    splashEndTime = System.currentTimeMillis();
                    // Example: an answer after 2500 ms opens the main screen at once; one after
                    // 500 ms waits 1500 ms more.
                    final long elapsedTime = splashEndTime - resumeTime;

                    if (elapsedTime < 2 * 1000)
                    {
                        subscription = Observable.timer(2 * 1000 - elapsedTime, TimeUnit.MILLISECONDS)
                                .doOnCompleted(new Action0()
                                {
                                    @Override
                                    public void call ()
                                    {
                                        navigator.navigateToUserMain(SplashActivity.this);
                                        SplashActivity.this.finish();
                                    }
                                }).subscribe();
                    }
                    else
                    {
                        navigator.navigateToUserMain(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }
            });
        }
        else
        {
            // With no stored user nothing has been timed yet, so the full two seconds are waited.
            subscription = Observable.timer(2, TimeUnit.SECONDS)
                    .doOnCompleted(new Action0()
                    {
                        @Override
                        public void call ()
                        {
                            navigator.navigateToLogin(SplashActivity.this);
                            SplashActivity.this.finish();
                        }
                    }).subscribe();
        }

    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();

        releaseResources();
    }

    /**
     * Returning true for the back key marks it handled; the check reads the key code from the
     * event, and every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        // 启动页屏蔽返回键
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK ?
                true : super.onKeyDown(keyCode, event);
    }


    /**
     * 释放资源
     */
    private void releaseResources ()
    {
        // Can run repeatedly: a null or already unsubscribed subscription is skipped, and setting
        // it to null makes the next call skip it too.
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
            subscription = null;
        }

        // The null check covers a call before injection.
        if (presenter != null)
        {
            presenter.unsubscribe();
        }
    }


}
