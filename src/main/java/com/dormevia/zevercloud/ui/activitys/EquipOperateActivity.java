/*
 * Adds a device to a plant or deletes one, using a serial number and registration key that the
 * user types or scans. The mode extra picks the operation and the title: 4097 adds and 4098
 * deletes. Text watchers copy both fields into serialNumber and registerKey. A scan result
 * arriving in onActivityResult overwrites both values and both text boxes. The done button runs
 * validateInput and then passes the user id, plant id and both values to the use case for the
 * current mode. OperationSubscriber posts a StatusModel event and closes the screen on success.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.equip.AddDeviceUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.DeleteDeviceUseCase;
import com.dormevia.zevercloud.databinding.ActivityAddDeviceBinding;
import com.dormevia.zevercloud.model2.StatusModel;
import com.dormevia.zevercloud.internal.di.component.DaggerEquipComponent;
import com.dormevia.zevercloud.internal.di.component.EquipComponent;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.model.SerializedMarkModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.converter.GsonFactory;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class EquipOperateActivity extends BaseToolbarActivity
{
    private EquipComponent component = null;
    private ActivityAddDeviceBinding binding = null;

    /**
     * Kept in step with its text field by the watcher and by scan results; null until the user
     * types or scans.
     */
    private String serialNumber = null;
    private String registerKey = null;
    private UserModel account = null;
    private String plantId = null;
    /**
     * 4097 means add and 4098 delete. Any other value gets the delete title, but the done button's
     * switch matches no case and sends nothing.
     */
    private int mode = 4097;

    @Inject
    AddDeviceUseCase addPresenter;
    @Inject
    DeleteDeviceUseCase deletePresenter;

    public static Intent createIntent(Context context, String plantId, int mode)
    {
        return new Intent(context, EquipOperateActivity.class).putExtra("ARGS_PLANT_ID", plantId).putExtra("ARGS_MODE", mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing user is replaced by a fresh UserModel, so the account.getUserId() calls on the
        // done button have an object to call.
        account = UserManager.getInstance().getUser();
        if(account == null) account = new UserModel();

        if(getIntent() != null)
        {
            plantId = getIntent().getStringExtra("ARGS_PLANT_ID");
            // Falls back to 4097 (add) when the extra is absent.
            mode = getIntent().getIntExtra("ARGS_MODE", 4097);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_device);

        initToolbar();
        setTitle(mode == 4097 ? R.string.title_add_device : R.string.title_delete_device);
        getToolbarHelper().setupBackButton(this);

        binding.serialNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Trimmed, so input made only of spaces becomes empty and fails the first check in
                // validateInput.
                serialNumber = s.toString().trim();
            }
        });

        binding.registrationKey.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Same trimming as the serial number; a key of only spaces counts as empty.
                registerKey = s.toString().trim();
            }
        });

        // One action serves both scan buttons because a single code fills both fields. Request
        // code 100 is the value onActivityResult matches.
        Action1 openCapture = new Action1()
        {
            @Override
            public void call(Object o)
            {
                navigator.navigateToCapture(EquipOperateActivity.this, 100);
            }
        };
        ClickUtils.throttleClick(binding.serialNumberScan, openCapture);
        ClickUtils.throttleClick(binding.registrationKeyScan, openCapture);

        ClickUtils.throttleClick(binding.doneButton, new Action1()
        {
            @Override
            public void call(Object o)
            {
                // Nothing is sent unless every check passes; validateInput shows its own toast on
                // failure.
                if(validateInput())
                {
                    switch (mode)
                    {
                        case 4097:
                            // Both operations take the same four arguments. setParams comes before
                            // execute so the request carries the values the fields hold at the
                            // moment of the tap.
                            addPresenter.setParams(account.getUserId(), plantId, serialNumber, registerKey);
                            addPresenter.execute(new OperationSubscriber());
                            break;
                        case 4098:
                            deletePresenter.setParams(account.getUserId(), plantId, serialNumber, registerKey);
                            deletePresenter.execute(new OperationSubscriber());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initInjector()
    {
        component = DaggerEquipComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .equipModule(new EquipModule())
                .build();

        component.inject(EquipOperateActivity.this);
    }

    @Override
    protected void onDestroy()
    {
        // Both use cases are unsubscribed whatever the mode, since either may have been executed
        // while the screen was open.
        addPresenter.unsubscribe();
        deletePresenter.unsubscribe();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan, or one without data, leaves the fields untouched.
        if (resultCode == RESULT_OK && data != null)
        {
            switch (requestCode)
            {
                case 100:
                    String scanContent = data.getStringExtra("RESULT_SCAN_CONTENT");
                    // An empty scan string is ignored before any parsing is tried.
                    if(StringUtils.isEmpty(scanContent)) break;

                    try
                    {
                        // The scanned text is parsed as JSON into SerializedMarkModel. Its serial
                        // number and mark become the two values.
                        SerializedMarkModel mark = GsonFactory.createGson().fromJson(scanContent, SerializedMarkModel.class);
                        if(mark != null)
                        {
                            serialNumber = mark.getSerialNumber();
                            registerKey = mark.getMark();

                            // setText fires the text watchers, which write the trimmed text back
                            // into serialNumber and registerKey.
                            binding.serialNumber.setText(serialNumber);
                            binding.registrationKey.setText(registerKey);
                        }
                    } catch (Exception e)
                    {
                        // Text that does not parse into the model ends here. The user sees the
                        // invalid-code toast and both fields keep their earlier values.
                        e.printStackTrace();
                        ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_qrcode_not_valid);
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in a fixed order: empty serial, empty key, StringUtils.isValid on the serial,
     * then on the key. Only the first failure shows a toast, and the method returns true only when
     * all four pass.
     */
    private boolean validateInput()
    {
        if(StringUtils.isEmpty(serialNumber)) ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_serial_number_must_not_be_null);
        else if(StringUtils.isEmpty(registerKey)) ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_register_key_must_not_be_null);

        else if(!StringUtils.isValid(serialNumber)) ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_serial_number_not_valid);
        else if(!StringUtils.isValid(registerKey)) ViewUtils.showToast(getAppComponent().getContext(), R.string.tips_register_key_not_valid);
        else return true;

        return false;
    }

    /**
     * Shared by add and delete. The result type is Void, so only success or failure matters.
     */
    private class OperationSubscriber extends ResultSubscriber<Void>
    {
        @Override
        public void onError(Throwable t)
        {
            super.onError(t);

            // handleError gets the first chance at the error. Only when it returns false is a
            // toast shown, with the message resolved from the wrapped ApiException.
            if(!handleError((Exception) t))
                ViewUtils.showToast(getAppComponent().getContext(), resolveErrorMessage(new ApiException((Exception) t)));
        }

        @Override
        public void onNext(Void obj)
        {
            super.onNext(obj);

            // Posts an empty StatusModel for EventBus subscribers before the screen closes.
            EventBus.getDefault().post(new StatusModel());

            finish();
        }
    }
}
