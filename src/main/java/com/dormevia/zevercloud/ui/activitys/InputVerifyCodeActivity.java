/*
 * Shows which number the SMS was sent to, lets the user submit the received code through SMSSDK,
 * and on success moves to registration or password reset depending on toWhere. A countdown driven
 * by handler messages with what 65552 keeps the resend button disabled until it reaches zero.
 * Resending requests a new code and starts the countdown again. The SDK event handler is
 * registered in onResume. onDestroy unregisters it and drops any pending countdown ticks.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivityInputVerifyCodeBinding;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.logger.Logger;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import rx.functions.Action1;

public class InputVerifyCodeActivity extends BaseToolbarActivity {
    private ActivityInputVerifyCodeBinding binding = null;
    private EventHandler eventHandler;
    private String countryCode = null;
    private String phoneNumber = null;
    private String formattedPhoneNumber = null;
    /**
     * In onVerifyResult, 4097 leads to registration and 4098 to password reset. Any other value
     * just finishes the screen after a successful check.
     */
    private int toWhere = 4097;

    private String verifyCode = null;
    private NormalDialog dialog = null;
    /**
     * The countdown counts down from 60 and is reset to 60 when it reaches zero, ready for the
     * next resend.
     */
    private int countdownSeconds = 60;

    /**
     * The four keys written here must match the ones onCreate reads back. formattedPhoneNumber is
     * used only for the tips text.
     */
    public static Intent newIntent(Context context, int toWhere, String countryCode, String phoneNumber,
                                   String formattedPhoneNumber) {
        Intent intent = new Intent(context, InputVerifyCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ARGS_TO_WHERE", toWhere);
        bundle.putString("ARGS_COUNTRY_CODE", countryCode);
        bundle.putString("ARGS_PHONE_NUMBER", phoneNumber);
        bundle.putString("ARGS_FORMAT_PHONE_NUMBER", formattedPhoneNumber);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_verify_code);

        if (getIntent() != null && getIntent().getExtras() != null) {
            toWhere = getIntent().getIntExtra("ARGS_TO_WHERE", 4097);
            countryCode = getIntent().getStringExtra("ARGS_COUNTRY_CODE");
            phoneNumber = getIntent().getStringExtra("ARGS_PHONE_NUMBER");
            formattedPhoneNumber = getIntent().getStringExtra("ARGS_FORMAT_PHONE_NUMBER");
        }

        //绑定Toolbar
        initToolbar();
        setTitle("");
        //获取Toolbar帮助类
        getToolbarHelper().setupBackButton(this);

        // Only the submit and get-code events are handled, and any other event is ignored. Each
        // handler switches to the UI thread itself.
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    onVerifyResult(result, data);
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    onCodeSent(result, data);
                }

            }
        };

        binding.verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyCode = editable.toString().trim();
            }
        });

        //下一步
        ClickUtils.throttleClick(binding.nextButton, new Action1() {
            @Override
            public void call(Object o) {
                // verifyCode is null until the user types. A blank entry shows a toast instead of
                // calling the SDK.
                if (!StringUtils.isEmpty(verifyCode)) {
                    SMSSDK.submitVerificationCode(countryCode, phoneNumber, verifyCode);
                } else {
                    ViewUtils.showToast(InputVerifyCodeActivity.this, R.string.tips_verify_code_must_not_be_null);
                }
            }
        });

        ClickUtils.throttleClick(binding.resendButton, new Action1() {
            @Override
            public void call(Object o) {
                // Requests a fresh code. The countdown disables this button, so this can only run
                // after the countdown has ended and been reset.
                SMSSDK.getVerificationCode(countryCode, phoneNumber);
                handler.sendEmptyMessage(65552);
            }
        });

        binding.tipsText.setText(String.format(getResources().getString(R.string.tips_verify_code_already_send_2_phone_number), formattedPhoneNumber));
        // The first tick is sent at once. It lowers 60 to 59 and shows 59 right away.
        handler.sendEmptyMessage(65552);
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
        // Delayed ticks still queued are removed so that none of them update the views after
        // destroy.
        handler.removeMessages(65552);
        super.onDestroy();
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg != null) {
            switch (msg.what) {
                case 65552:
                    // Trace: each tick lowers the count. While the count is above zero, the button
                    // is disabled, shows the remaining seconds and schedules the next tick 1000 ms
                    // later. The tick that reaches 0 arrives about 59 seconds after the first one.
                    // It re-enables the button, restores the resend text and resets the count to
                    // 60.
                    countdownSeconds--;
                    if (binding.resendButton != null) {
                        if (countdownSeconds <= 0) {
                            binding.resendButton.setEnabled(true);
                            binding.resendButton.setText(getResources().getString(R.string.btn_resend));

                            handler.removeMessages(65552);
                            countdownSeconds = 60;
                        } else {
                            binding.resendButton.setEnabled(false);
                            binding.resendButton.setText(String.format(getResources().getString(R.string.seconds), countdownSeconds));
                            handler.sendEmptyMessageDelayed(65552, 1000);
                        }
                    }
                    break;
            }
        }
    }

    private void onVerifyResult(int result, Object data) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // After any successful check, finish() runs, whichever screen toWhere
                    // selected, so back does not return here.
                    switch (toWhere) {
                        case 4097:
                            navigator.navigateToNewRegister(InputVerifyCodeActivity.this, countryCode, phoneNumber);
                            break;
                        case 4098:
                            navigator.navigateToNewForgetPasswd(InputVerifyCodeActivity.this, countryCode, phoneNumber);
                            break;
                    }
                    finish();
                } else {
                    // Any result other than complete shows the same error text. data is not
                    // inspected.
                    showMessageDialog(getResources().getString(R.string.tips_verify_code_error));
                }
            }
        });
    }

    private void onCodeSent(int result, Object data) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Only logs. The send result is not shown to the user.
                Logger.debug("afterGet");
            }
        });
    }

    /**
     * 根据信息一次弹窗显示
     */
    private void showMessageDialog(String message) {
        // A new one-button dialog replaces the field each time, and its button dismisses that
        // instance.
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
}
