/*
 * Shows the "mine" screen: it binds the logged-in user into the layout and connects its menu
 * entries through MineActions, which is set as the binding's handler. isAutoLoad returns false,
 * and loadData fills the user only when one is logged in. The logout action clears the user, opens
 * login and finishes the current activity.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseFragment;
import com.dormevia.zevercloud.databinding.FragmentUserMainMineBinding;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.tc.library.utils.StringUtils;

import rx.functions.Action1;

public class FragmentUserMainMine extends BaseFragment {
    public static final String TAG = FragmentUserMainMine.class.getSimpleName();

    private FragmentUserMainMineBinding binding = null;


    public static FragmentUserMainMine newInstance() {
        return new FragmentUserMainMine();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_user_main_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = DataBindingUtil.bind(getView());
        // The handler is set as soon as the view is bound, so the actions work before any user
        // data is loaded.
        binding.setHandler(new MineActions());

        initToolbar();
        getToolbarHelper().setTitleRes(R.string.title_user_main_mine);
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * With no logged-in user the binding is left as it was. executePendingBindings applies the new
     * user at once instead of on the next frame.
     */
    @Override
    protected void loadData() {
        UserModel user = UserManager.getInstance().getUser();

        if (user != null) {

            binding.setUser(user);

            binding.executePendingBindings();
        }

    }

    /**
     * Each public Action1 field is a click handler that the layout reaches through the handler
     * variable.
     */
    public class MineActions {
        public Action1 onProfileClick = new Action1() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToUserInfo(getContext());
            }
        };

        public Action1 onSecurityClick = new Action1() {
            @Override
            public void call(Object o) {
                // Does nothing when no user is logged in or the user name is empty.
                // StringUtils.isValid on the user name chooses between the reset-password screen
                // and the phone-number input screen.
                UserModel user = UserManager.getInstance().getUser();
                if (user != null) {
                    String account = user.getUserName();
                    if (!StringUtils.isEmpty(account)) {
                        if (StringUtils.isValid(account)) {
                            getNavigator().navigateToResetPasswd(getContext());
                        } else {
                            getNavigator().navigateToInputPhoneNumber(getContext(), 4098);
                        }
                    }
                }
            }
        };

        public Action1 onAddressClick = new Action1() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToLanguageSetting(getContext());
            }
        };

        public Action1 onFeedbackClick = new Action1() {
            @Override
            public void call(Object o) {
                getNavigator().navigateToAboutUs(getContext());
            }
        };

        public Action1 onLogoutClick = new Action1() {
            @Override
            public void call(Object o) {
                // The user is cleared before login opens, and the host activity is finished so it
                // is closed after logout.
                UserManager.getInstance().clearUser();
                getNavigator().navigateToLogin(getContext());

                getActivity().finish();
            }
        };

    }
}
