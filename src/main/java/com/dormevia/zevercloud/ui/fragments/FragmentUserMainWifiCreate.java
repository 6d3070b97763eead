/*
 * Edits a module SSID and password and a router SSID and password, holding each in a field
 * mirrored from its text input. Buttons validate those fields and pass them to the injected
 * LoginPresenter. Results arrive through the WifiCreateView methods: login parses a response with
 * RouterParser, fills the inputs and the router list, and sets a status icon. startResetPolling
 * calls fetchCode every 5 seconds until login sees a non-zero tail code, or a zero one once six
 * ticks have passed. A router picked on another screen returns through onActivityResult under
 * request code 100.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MvpFragment;
import com.dormevia.zevercloud.contract.account.WifiCreateView;
import com.dormevia.zevercloud.databinding.FragmentUserMainWifiCreateBinding;
import com.dormevia.zevercloud.internal.di.component.WifiCreateComponent;
import com.dormevia.zevercloud.internal.di.component.WifiCreateDaggerComponent;
import com.dormevia.zevercloud.internal.di.module.ActivityModule;
import com.dormevia.zevercloud.model.RouterModel;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.impl.LoginPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.dormevia.zevercloud.utils.RouterParser;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * WiFi設定のフラグメント
 */
public class FragmentUserMainWifiCreate extends MvpFragment implements WifiCreateView {
    /**
     * Filled by wifiCreateComponent.inject in initInjector. The buttons, loadData and each poll
     * tick all call into it.
     */
    @Inject
    LoginPresenter wifiCreatePresenter; //セットアップPresenter

    private WifiCreateComponent wifiCreateComponent = null;

    private FragmentUserMainWifiCreateBinding binding = null;

    /**
     * These four fields mirror the trimmed text of their inputs through the watchers set in
     * onViewCreated. Because of that, the setText calls in login and loadAccount also rewrite
     * them.
     */
    private String wifiSsid = null; //WiFi SSID
    private String wifiPassword = null; //WiFi パスワード
    /**
     * The router name parsed from the latest response. login compares routerSsid with it to decide
     * whether to keep a name the user picked.
     */
    private String defaultRouterSsid = null; //ルータSSID
    private String routerSsid = null; //ルータSSID
    private String routerPassword = null; //ルータパスワード

    /**
     * Created in onCreate and refilled by login, then handed to the router list screen. It stays
     * empty until a response has been parsed.
     */
    private ArrayList<RouterModel> routerList = null; //ルータ一覧

    /**
     * Starts as an empty subscription so stopPolling works before any poll has begun.
     */
    private Subscription pollSubscription = rx.subscriptions.Subscriptions.empty();
    /**
     * True while a reset poll runs. It is set in doOnSubscribe and cleared on success, on timeout,
     * by the terminal handlers and by loadAccount. login chooses its branch from it.
     */
    private boolean isResetting = false;
    /**
     * Counts poll ticks in the current reset run. startResetPolling sets it back to 0 before each new
     * run.
     */
    private int retryCount = 0;

    @Override
    public Presenter getPresenter() {
        return getWifiPresenter();
    }

    //新しいインスタンスを作成する
    public static FragmentUserMainWifiCreate newInstance() {
        return new FragmentUserMainWifiCreate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routerList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_main_wifi_create, container, false);
    }

    public LoginPresenter getWifiPresenter() {
        return wifiCreatePresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(getView());
        initToolbar();

        getToolbarHelper().setTitleRes(R.string.title_user_main_wifi_create);

        binding.moduleSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Trimming here means " home " is stored and sent as "home". The length check in
            // isWifiInputValid also counts the trimmed characters.
            @Override
            public void afterTextChanged(Editable editable) {
                wifiSsid = editable.toString().trim();
            }
        });

        binding.modulePasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                wifiPassword = editable.toString().trim();
            }
        });

        binding.routerSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                routerSsid = editable.toString().trim();
            }
        });

        binding.routerPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                routerPassword = editable.toString().trim();
            }
        });

        // Sends the module SSID and password only if isWifiInputValid passes. That method shows
        // its own message when it fails.
        ClickUtils.throttleClick(binding.moduleResetButton, new Action1() {
            @Override
            public void call(Object o) {
                if (isWifiInputValid())
                    wifiCreatePresenter.login(wifiSsid, wifiPassword);
            }
        });

        // Router setup requires only a non-empty SSID. isRouterInputValid turns a missing password
        // into "".
        ClickUtils.throttleClick(binding.routerResetButton, new Action1() {
            @Override
            public void call(Object o) {
                if (isRouterInputValid())
                    wifiCreatePresenter.register(routerSsid, routerPassword);
            }
        });

        ClickUtils.throttleClick(binding.routerListContainer, new Action1() {
            @Override
            public void call(Object o) {
                // The 100 here is the request code that onActivityResult matches when reading back
                // the chosen router.
                getNavigator().navigateToWifiCreateRouterList(FragmentUserMainWifiCreate.this, 100, routerList);
            }
        });
    }

    @Override
    protected void initInjector() {
        wifiCreateComponent = WifiCreateDaggerComponent
                .builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new ActivityModule())
                .build();

        wifiCreateComponent.inject(this);
    }

    @Override
    protected boolean usesDagger() {
        return true;
    }

    @Override
    protected void loadData() {
        // Makes the first fetch. Every poll tick repeats this same call.
        wifiCreatePresenter.fetchCode();
    }

	/*--------------------------------------------------------------------------*/
    /*call	WifiCreateView                                                          |*/
	/*--------------------------------------------------------------------------*/

    @Override
    public void loadAccount() {
        /**
         * WiFiデータのクリア処理
         */

        /* 設定中に切断された場合のポーリングクリア処理 */
        if (isResetting) {
            // The flag is cleared before polling stops, so a response still in flight goes to
            // login's initial-state branch instead of being counted as a reset attempt.
            isResetting = false;
            stopPolling();
        }

        binding.connectStatus.setText(R.string.tips_connect_failed);
        binding.connectStatus.setVisibility(View.VISIBLE);

        binding.routerStatus.setImageResource(R.drawable.plant_status_offline_bg);

        // Each setText("") fires its watcher, so the four credential fields become empty strings
        // as well, not just the visible text.
        binding.moduleSsid.setText("");
        binding.modulePasswd.setText("");
        binding.routerSsid.setText("");
        binding.routerPasswd.setText("");

        if (routerList != null && !routerList.isEmpty()) {
            routerList.clear();
        }
    }

    /**
     * Router name rule, traced: while routerSsid is empty, the default name is shown, and that
     * setText copies it into routerSsid. On the next response, routerSsid equals the default
     * ignoring case, so the default is shown again. A different router picked through
     * onActivityResult is kept.
     */
    @Override
    public void login(String response) {
        /* モジュールSSID  */
        wifiSsid = RouterParser.getInstance().getPenultimateField(response);

        /* モジュールパスワード  */
        wifiPassword = RouterParser.getInstance().getLastField(response);

        /* デフォルトのルータ名 */
        defaultRouterSsid = RouterParser.getInstance().getFallbackName(response);

        /* ルータ名表示  */
        if (!StringUtils.isEmpty(routerSsid) && !defaultRouterSsid.equalsIgnoreCase(routerSsid))
            binding.routerSsid.setText(routerSsid);
        else
            binding.routerSsid.setText(defaultRouterSsid);

        // Covers a call that arrives while the list is still null. Calling clear before addAll
        // replaces the previous parse instead of appending to it.
        if (routerList == null)
            routerList = new ArrayList<>();
        routerList.clear();
        routerList.addAll(RouterParser.getInstance().parseRouters(response));

        // These go through the watchers, so the parsed values also land, trimmed, in wifiSsid and
        // wifiPassword.
        binding.moduleSsid.setText(wifiSsid);
        binding.modulePasswd.setText(wifiPassword);

        // Offline is the default icon. The branches below switch to the normal icon only for a
        // non-zero tail code.
        binding.routerStatus.setImageResource(R.drawable.plant_status_offline_bg);

		/*-----------------------------------------------------------------------------*/
        /* ルータ初期状態 */
		/*-----------------------------------------------------------------------------*/
        if (!isResetting) {
            binding.connectStatus.setText("");
            binding.connectStatus.setVisibility(View.GONE);

            if (RouterParser.getInstance().getTailCode(response) != 0)
                binding.routerStatus.setImageResource(R.drawable.plant_status_normal_bg);
            else
                binding.routerStatus.setImageResource(R.drawable.plant_status_offline_bg);

		/*-----------------------------------------------------------------------------*/
        /* ルータ再設定中 */
		/*-----------------------------------------------------------------------------*/
        } else {
            // During a reset run, a non-zero tail code counts as success and ends the poll
            // immediately.
            if (RouterParser.getInstance().getTailCode(response) != 0) {
                /* 成功 */
                isResetting = false;
                stopPolling();

                binding.connectStatus.setText(R.string.tips_connect_failed);
                binding.connectStatus.setVisibility(View.GONE);

                binding.routerStatus.setImageResource(R.drawable.plant_status_normal_bg);

                ViewUtils.showMessage(getHostContext(), R.string.tips_success);

            } else {
                /* 失敗 */
                if (retryCount >= 6) {//0-6(30s)
                    // Ticks come every 5 seconds, and each one raises retryCount before fetching.
                    // A zero response that arrives once the count reaches 6, about 30 seconds in,
                    // ends the run as a failure. Earlier zero responses keep the poll going with
                    // the offline icon.
                    isResetting = false;
                    stopPolling();

                    binding.connectStatus.setText(R.string.tips_connect_failed);
                    binding.connectStatus.setVisibility(View.GONE);

                    binding.routerStatus.setImageResource(R.drawable.plant_status_offline_bg);

                    ViewUtils.showMessage(getHostContext(), R.string.tips_failed);
                }
            }
        }
    }

    @Override
    public void logout() {
		// Reuses loadAccount to stop any reset poll and clear the inputs and the router list.
		ViewUtils.showMessage(getHostContext(), R.string.tips_success);
        loadAccount();
    }

    @Override
    public void startResetPolling() {
        // Stops any previous run first, so only one interval subscription is alive and retryCount
        // restarts at 0.
        stopPolling();
        retryCount = 0;

        // The first tick comes after 5 seconds, then one every 5 seconds, and the sequence never
        // completes on its own. Ticks are produced on the io scheduler and delivered on the main
        // thread, where the binding and the presenter are touched.
        pollSubscription = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io()) //指定したスケジューラーでSubscribe処理
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) //指定したスケジューラーでSubscriberへ通知
                .doOnSubscribe(new Action0() {
                    // This sits below subscribeOn, so it runs on the thread that calls subscribe.
                    // As a result, isResetting is already true when startResetPolling returns.
                    @Override
                    public void call() {

                        /**
                         * WiFi状態をの表示
                         */
                        isResetting = true;
                        binding.connectStatus.setText(R.string.tips_reset_router);
                        binding.connectStatus.setVisibility(View.VISIBLE);
                    }
                })
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // The count goes up before the fetch, so the response to this tick already
                        // sees the tick counted.
                        retryCount++;
                        wifiCreatePresenter.fetchCode();
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Both terminal handlers clear the flag and release the subscription, so
                        // the next startResetPolling starts from a clean state.
                        isResetting = false;
                        stopPolling();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        isResetting = false;
                        stopPolling();
                    }
                })
                .subscribe();
    }

    /**
     * activityの終了後を処理
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK carrying data is read. Request code 100 is the one used when the router
        // list was opened.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    RouterModel routerModel = data.getParcelableExtra("RESULT_SELECT_DATA");
                    if (routerModel != null) {
                        // The watcher then stores this trimmed. login keeps it as long as it
                        // differs from defaultRouterSsid, ignoring case.
                        routerSsid = routerModel.getRouterSSID();
                        binding.routerSsid.setText(routerSsid);
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in order and only the first problem is reported: empty SSID, empty password, then
     * a password under 8 characters. For example, "abc1234" (7 characters) is rejected and
     * "abcd1234" (8) passes.
     */
    private boolean isWifiInputValid() {
        boolean isWifiInputValid = false;

        if (StringUtils.isEmpty(wifiSsid))
            ViewUtils.showMessage(getAppComponent().getContext(), R.string.tips_wifi_ssid_must_not_be_null);
        else if (StringUtils.isEmpty(wifiPassword))
            ViewUtils.showMessage(getAppComponent().getContext(), R.string.tips_wifi_passwd_must_not_be_null);
        else if (wifiPassword.length() < 8)
            ViewUtils.showMessage(getAppComponent().getContext(), R.string.tips_wifi_passwd_must_more_than_eight);
        else
            isWifiInputValid = true;

        return isWifiInputValid;
    }

    /**
     * Only the SSID is required. A null or empty password becomes "", so register never receives
     * null.
     */
    private boolean isRouterInputValid() {
        boolean isRouterInputValid = true;

        if (StringUtils.isEmpty(routerSsid)) {
            isRouterInputValid = false;
            ViewUtils.showMessage(getAppComponent().getContext(), R.string.tips_router_ssid_must_not_be_null);
        } else {
            if (StringUtils.isEmpty(routerPassword))
                routerPassword = "";
        }
        return isRouterInputValid;
    }

    @Override
    public void onDestroy() {
        // Stops the poll before teardown, so no later tick calls fetchCode or touches the binding.
        stopPolling();
        super.onDestroy();
    }

    private void stopPolling() {
        // These checks make the method safe to call again from a terminal handler, loadAccount or
        // onDestroy when the poll has already stopped.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

}
