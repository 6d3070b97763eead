/*
 * Collects a phone number and a country dial code, asks the user to confirm, and then requests an
 * SMS verification code through SMSSDK. When the SDK reports that the code was sent, the screen
 * opens the verify-code screen and closes itself. The starting country comes from the network or
 * SIM operator code, and the user can pick another one on a result-returning screen. The
 * countryCode and phoneNumber fields are written by the text watcher, the startup lookup and
 * onActivityResult, and read by the confirm dialog and the SDK callback. The event handler is
 * registered in onResume and unregistered in onDestroy, and every callback does its work on the UI
 * thread.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;
import cn.smssdk.utils.SMSLog;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivityInputPhoneNumberBinding;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import org.json.JSONObject;

import rx.functions.Action1;

public class InputPhoneNumberActivity extends BaseToolbarActivity {
    private ActivityInputPhoneNumberBinding binding = null;
    private String countryCode;
    private String phoneNumber = null;
    private EventHandler eventHandler;

    /**
     * The default is used when the screen is launched without extras. The value is never read
     * here; it is passed unchanged to the verify-code screen.
     */
    private int toWhere = 4097;
    private NormalDialog dialog = null;
    private ProgressDialog progressDialog = null;


    /**
     * Stores toWhere under "ARGS_TO_WHERE", which is the key onCreate reads back. Callers should
     * build the launch intent here so that the key matches.
     */
    public static Intent newIntent(Context context, int toWhere) {
        Intent intent = new Intent(context, InputPhoneNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ARGS_TO_WHERE", toWhere);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_phone_number);

        //绑定Toolbar
        initToolbar();
        setTitle("");
        getToolbarHelper().setupBackButton(this);
        // Without extras, the 4097 default from the field stays in place.
        if (getIntent() != null && getIntent().getExtras() != null) {
            toWhere = getIntent().getIntExtra("ARGS_TO_WHERE", 4097);
        }

        //获取输入的手机号码
        binding.phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace is trimmed, so " 138 " is stored as "138".
                //实时获取输入的手机号码
                phoneNumber = editable.toString().trim();
            }
        });

        //下一步
        ClickUtils.throttleClick(binding.nextButton, new Action1() {
            @Override
            public void call(Object o) {
                // phoneNumber stays null until the watcher fires for the first time, so an
                // untouched field shows the toast and no dialog is built.
                if (phoneNumber == null || StringUtils.isEmpty(phoneNumber)) {
                    ViewUtils.showToast(getApplicationContext(), getResources().getString(R.string.tips_phone_number_must_not_be_null));
                } else {
                    // A new dialog is built on every valid click. It is kept in the field so that
                    // both button listeners can dismiss the same instance.
                    dialog = new NormalDialog(InputPhoneNumberActivity.this);
                    dialog.title(getResources().getString(R.string.title_dialog_tips));
                    dialog.style(1);
                    // The message shows the formatted full number, for example "+86 138 1234
                    // 5678", so the user can check the number before any SMS is sent.
                    dialog.content(String.format(getResources().getString(R.string.tips_verify_code_will_send_2_phone_number), getFullPhoneNumber()));
                    dialog.btnNum(2);
                    dialog.btnText(getResources().getString(R.string.btn_cancel), getResources().getString(R.string.btn_ok));
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, new OnBtnClickL() {
                        // The confirm button only starts the request. The outcome arrives later in
                        // eventHandler, which dismisses the progress dialog and navigates away.
                        @Override
                        public void onBtnClick() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            //发送验证码
                            SMSSDK.getVerificationCode(countryCode, phoneNumber);
                            // The progress dialog is created once and reused on later confirms.
                            // The back key can cancel it, but a touch outside it cannot.
                            if (progressDialog == null) {
                                progressDialog = new ProgressDialog(InputPhoneNumberActivity.this);
                                progressDialog.setIndeterminate(false);
                                progressDialog.setMessage(getResources().getString(R.string.common_loading));
                                progressDialog.setTitle(R.string.title_dialog_tips);
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.setCancelable(true);
                            }
                            // A dialog left over from an earlier confirm is hidden before show()
                            // is called again.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            progressDialog.show();
                        }
                    });

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog.show();
                }
            }
        });

        //选择国家
        ClickUtils.throttleClick(binding.countryContainer, new Action1() {
            @Override
            public void call(Object o) {
                // Request code 100 must match the case in onActivityResult. The current code is
                // passed so that the picker can preselect it.
                navigator.navigateToSelectCountryCode(InputPhoneNumberActivity.this, 100, countryCode);
            }
        });

        //国家以及国家码显示
        final String[] country = getCountryInfo();
        if (country != null) {
            countryCode = country[1];
            binding.countryText.setText(country[0]);
        }
        binding.countryCodeText.setText("+" + countryCode);

        // The handler is only built here. onResume, which runs after onCreate, registers it with
        // the SDK.
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // All callback work is posted to the UI thread because it touches dialogs and
                // starts activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a successful code request, the spinner is cleared and both the raw
                        // number and the formatted number are handed on. finish() takes this
                        // screen off the back stack.
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                navigator.navigateToInputVerifyCode(InputPhoneNumberActivity.this, toWhere, countryCode, phoneNumber, getFullPhoneNumber());
                                finish();
                            }
                        } else if (event != SMSSDK.EVENT_GET_VERIFICATION_CODE || data == null
                                || !(data instanceof UserInterruptException)) {
                            int status = 0;
                            // data is treated as a Throwable whose message is JSON. A non-empty
                            // "detail" is shown as it is. If the cast or the parse fails, the
                            // exception is logged and status stays 0.
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");
                                status = object.optInt("status");
                                if (!TextUtils.isEmpty(des)) {
                                    showMessageDialog(des);
                                    return;
                                }
                            } catch (Exception e) {
                                SMSLog.getInstance().w(e);
                            }
                            int resId;
                            // Example: status 468 looks up the string resource
                            // "smssdk_error_desc_468". Any status below 400, including the 0 left
                            // after a parse failure, uses "smssdk_network_error".
                            if (status >= 400) {
                                resId = com.mob.tools.utils.R.getStringRes(InputPhoneNumberActivity.this, "smssdk_error_desc_" + status);
                            } else {
                                resId = com.mob.tools.utils.R.getStringRes(InputPhoneNumberActivity.this, "smssdk_network_error");
                            }
                            // A dialog is shown only when the lookup returned a positive resource
                            // id. Otherwise the failure ends silently.
                            if (resId > 0) {
                                showMessageDialog(getResources().getString(resId));
                            }
                        }

                    }
                });
            }
        };
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册事件
        // Dropped first, so a screen resumed again keeps a single registration.
        SMSSDK.unregisterEventHandler(eventHandler);
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterEventHandler(eventHandler);
        super.onDestroy();
    }

    /**
     * 根据信息一次弹窗显示
     */
    private void showMessageDialog(String message) {

        // The spinner is hidden first so that the message does not appear while the loading dialog
        // is still up.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // This replaces the shared dialog field, so the confirm dialog and this one-button message
        // dialog are never both referenced.
        dialog = new NormalDialog(this);
        dialog.title(getResources().getString(R.string.title_dialog_tips));
        dialog.style(1);
        dialog.content(message);
        dialog.btnNum(1);
        dialog.btnText(new String[]{getResources().getString(R.string.btn_yes)});
        dialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }});
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    /**
     * The operator code is matched by MCC first. SMSSDK.getCountry("42") is the fallback when the
     * operator code is empty or no country matches it.
     */
    private String[] getCountryInfo() {
        String networkOperatorCode = getNetworkOperatorCode();
        String[] country = null;
        if (!TextUtils.isEmpty(networkOperatorCode)) {
            country = SMSSDK.getCountryByMCC(networkOperatorCode);
        }
        if (country == null) {
            country = SMSSDK.getCountry("42");
        }
        return country;
    }

    /**
     * 获取网络运营商代码
     */
    private String getNetworkOperatorCode() {
        // The network operator is preferred and the SIM operator is the fallback. Both can be
        // empty, for example with no SIM and no network, and then the caller takes its fallback.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String operatorCode = telephonyManager.getNetworkOperator();
        if (!TextUtils.isEmpty(operatorCode)) {
            return operatorCode;
        }
        operatorCode = telephonyManager.getSimOperator();
        return operatorCode;
    }

    /**
     * 获取输入的手机号码明细
     */
    private String getFullPhoneNumber() {
        // Example: dial code "86" with number "13812345678" gives "+86 138 1234 5678".
        return "+" + countryCode + " " + formatPhoneNumber(phoneNumber);
    }

    /**
     * Reverses the digits, inserts a space every fifth position, then reverses back. The loop
     * bound is the length with the spaces added so far, and the step of 5 skips the space just
     * added. Example: "13812345678" reversed is "87654321831". Spaces at 4 and 9 give
     * "8765 4321 831", which reverses to "138 1234 5678".
     */
    private String formatPhoneNumber(String phoneNumber) {
        StringBuilder stringBuilder = new StringBuilder(phoneNumber);
        stringBuilder.reverse();
        for (int i = 4; i < stringBuilder.length(); i += 5) {
            stringBuilder.insert(i, ' ');
        }
        stringBuilder.reverse();

        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 100 is handled. Each value is applied on its
        // own, and an empty or missing value keeps the previous code or name.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String countryCode = bundle.getString("RESULT_COUNTRY_CODE");
                            if (binding != null && !StringUtils.isEmpty(countryCode)) {
                                this.countryCode = countryCode;
                                binding.countryCodeText.setText("+" + countryCode);
                            }
                            String countryName = bundle.getString("RESULT_COUNTRY_NAME");
                            if (binding != null && !StringUtils.isEmpty(countryName)) {
                                binding.countryText.setText(countryName);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
