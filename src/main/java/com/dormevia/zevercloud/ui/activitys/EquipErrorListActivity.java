/*
 * Lists the error entries for one plant and one inverter serial number, reusing the dictionary
 * screen layout. newIntent packs the plant id and serial number; onCreate reads them, takes the
 * current user from UserManager and calls loadData once, which passes the user id, plant id and
 * serial number to the injected PageSavePresenter. The presenter returns rows through
 * showInverters, which replaces the list content. Pull-to-refresh and load-more are both off, so
 * the list loads only when the screen is created.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpActivity;
import com.dormevia.zevercloud.contract.inverter.InverterListView;
import com.dormevia.zevercloud.databinding.ActivityDictBinding;
import com.dormevia.zevercloud.internal.di.component.DaggerEquipComponent;
import com.dormevia.zevercloud.internal.di.component.EquipComponent;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.model.EquipDataModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.page.PageSavePresenter;
import com.dormevia.zevercloud.ui.adapter.EquipErrorAdapter;

import java.util.List;

import javax.inject.Inject;

public class EquipErrorListActivity extends MsvMvpActivity implements InverterListView {

    @Inject
    PageSavePresenter presenter;
    private EquipComponent component = null;
    private ActivityDictBinding binding = null;
    private EquipErrorAdapter adapter = null;
    private UserModel user = null;
    /**
     * The inverter serial number sent as ARGS_IS_NO by the device list's error link.
     */
    private String isNo;

    private String plantId;

    public static Intent newIntent(Context context, String plantId, String isNo){
        Intent intent = new Intent(context,EquipErrorListActivity.class);
        intent.putExtra("ARGS_PLANT_ID",plantId);
        intent.putExtra("ARGS_IS_NO",isNo);

        return intent;
    }

    public PageSavePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dict);
        if ( getIntent() != null ) {
            plantId = getIntent().getStringExtra("ARGS_PLANT_ID");
            isNo = getIntent().getStringExtra("ARGS_IS_NO");
        }
        user = UserManager.getInstance().getUser();
        // An empty UserModel stands in when nobody is logged in, so loadData can still call
        // getUserId without a null check.
        if ( user == null )
            user = new UserModel();

        initToolbar();
        setTitle(R.string.title_equip_error_list);
        getToolbarHelper().setupBackButton(this);

        adapter = new EquipErrorAdapter(this,R.layout.item_equip_error);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.one_px)
                .drawable(R.drawable.default_image_place_holder)
                .build());
        binding.recyclerView.setAdapter(adapter);

        // With refresh and load-more both disabled, leaving and reopening the screen is the only
        // way to reload.
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);
        binding.swipeToLoadLayout.setRefreshEnabled(false);

        loadData();
    }

    @Override
    protected void setupComponent() {
        // presenter is null until inject runs, and loadData calls it directly.
        component = DaggerEquipComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .equipModule(new EquipModule())
                .build();
        component.inject(this);
    }

    private void loadData(){
        presenter.savePage(user.getUserId(),plantId,isNo);
    }

    @Override
    public Context getContext() {
        // Gives the presenter the application context from the app component instead of this
        // activity.
        return getAppComponent().getContext();
    }

    public Presenter getViewPresenter() {
        return getPresenter();
    }

    @Override
    public void showInverters(List<EquipDataModel> itemList) {
        adapter.replaceAll(itemList);
    }
}
