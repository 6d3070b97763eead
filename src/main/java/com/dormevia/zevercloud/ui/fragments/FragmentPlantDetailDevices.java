/*
 * Lists a plant's devices as expandable groups in a pull-to-refresh list and reloads them on
 * demand. onCreate reads the plant and the user and registers the fragment on the default
 * EventBus. loadData sends the user id and plant name to the injected PageDetailPresenter.
 * showInverterDetails turns the device list it receives into group items and installs a new
 * adapter on them. A refresh swipe, or any StatusModel event posted on the bus, calls loadData
 * again. The first device's position is also written to PlantDetailActivity.viewMode, a static
 * field.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpFragment;
import com.dormevia.zevercloud.databinding.FragmentPlantDetailDevicesBinding;
import com.dormevia.zevercloud.internal.di.component.DaggerEquipComponent;
import com.dormevia.zevercloud.internal.di.component.EquipComponent;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.model.EquipChildModel;
import com.dormevia.zevercloud.model.EquipGroupModel;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.model2.StatusModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.page.PageDetailPresenter;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.devicelist.adapter.DeviceListAdapter;
import com.dormevia.zevercloud.contract.inverter.InverterDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPlantDetailDevices extends MsvMvpFragment implements InverterDetailView {
    @Inject
    PageDetailPresenter devicesPresenter;

    private FragmentPlantDetailDevicesBinding devicesBinding = null;
    private DeviceListAdapter devicesAdapter = null;

    private PlantModel plantModel = null;
    private UserModel userModel = null;
    /**
     * The position of the first device from the last showInverterDetails call; it is 0 before any
     * load.
     */
    private int selectedDeviceId = 0;

    private EquipComponent devicesComponent = null;
    /**
     * Holds instances of ParentListItem, built by toDeviceItems. The list is created in
     * onViewCreated, so showInverterDetails must not run before the view exists.
     */
    private List<com.bignerdranch.expandablerecyclerview.Model.ParentListItem> deviceItems = null;

    @Override
    public Presenter getPresenter() {
        return this.getDevicesPresenter();
    }

    public static FragmentPlantDetailDevices newInstance(PlantModel plantModel) {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_PLANT_MODEL", plantModel);
        FragmentPlantDetailDevices fragment = new FragmentPlantDetailDevices();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plant_detail_devices, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        devicesBinding = DataBindingUtil.bind(getView());
        // The list is created here and handed to the adapter, which shows whatever this list
        // holds.
        deviceItems = new ArrayList<>();
        devicesBinding.swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        devicesAdapter = new DeviceListAdapter(getContext(), deviceItems, plantModel.getPlantName(), getNavigator());
        // Restores the adapter state that onSaveInstanceState wrote. On first creation the bundle
        // is null and is passed through as it is.
        devicesAdapter.onRestoreInstanceState(savedInstanceState);
        devicesBinding.swipeTarget.setAdapter(devicesAdapter);
        // A pull-down refresh reloads through loadData; showInverterDetails stops the spinner.
        devicesBinding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Only refresh is used; load more is turned off.
        devicesBinding.swipeLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the adapter add its own state to the bundle that onViewCreated later restores.
        devicesAdapter.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void loadData() {
        // Needs plantModel, which is set only when the fragment was built with newInstance.
        devicesPresenter.loadDetail(this.userModel.getUserId(), this.plantModel.getPlantName());
    }

    @Override
    public Context getHostContext() {
        return this.getAppComponent().getContext();
    }

    @Override
    protected void injectDependencies() {
        devicesComponent = DaggerEquipComponent.builder()
                .appComponent(this.getAppComponent())
                .activityComponent(this.getActivityComponent())
                .equipModule(new EquipModule())
                .build();
        devicesComponent.inject(this);
    }

    public PageDetailPresenter getDevicesPresenter() {
        return devicesPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is paired with unregistering in onDestroy, so events reach the fragment
        // for its whole life, even while its view does not exist.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            plantModel = getArguments().getParcelable("ARGS_PLANT_MODEL");
        }
        userModel = UserManager.getInstance().getUser();
        if (userModel == null) {
            userModel = new UserModel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted StatusModel. The model's content is not read; any
     * non-null event triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusModel model) {
        if (model != null) {
            loadData();
        }
    }

    @Override
    public void showInverterDetails(List<EquipChildModel> equipList) {
        // Stops the refresh spinner whether the load came from a swipe, an event or the first
        // load.
        devicesBinding.swipeLayout.setRefreshing(false);
        // Refills the same list and then sets a new adapter over it.
        deviceItems.clear();
        deviceItems.addAll(toDeviceItems(equipList));

        devicesAdapter = new DeviceListAdapter(getContext(), deviceItems, plantModel.getPlantName(), getNavigator());
        devicesBinding.swipeTarget.setAdapter(devicesAdapter);

        // equipList must hold at least one entry; with an empty list, get(0) throws after the
        // items have already been cleared and replaced.
        selectedDeviceId = equipList.get(0).getPosition();
        // The value is stored in a static field of PlantDetailActivity, so it is shared by all of
        // its instances.
        PlantDetailActivity.viewMode = selectedDeviceId;
    }

    /**
     * Builds one EquipGroupModel per input, in the same order, copying its position and child. An
     * empty input gives an empty list.
     */
    private List<com.bignerdranch.expandablerecyclerview.Model.ParentListItem> toDeviceItems(List<EquipChildModel> modelLists) {
        List<com.bignerdranch.expandablerecyclerview.Model.ParentListItem> items = new ArrayList<>();
        for (int i = 0; i < modelLists.size(); i++) {
            EquipGroupModel model = new EquipGroupModel();
            model.setPosition(modelLists.get(i).getPosition());
            model.setGroup(modelLists.get(i).getChild());
            items.add(model);
        }
        return items;
    }
}
