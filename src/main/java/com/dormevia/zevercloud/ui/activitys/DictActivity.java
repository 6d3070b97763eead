/*
 * Shows a single-choice list of dictionary entries (country, province, time zone or currency,
 * picked by dictType) and returns the tapped entry to the caller. newIntent or
 * newIntentWithCountry pack the current value, the type and, for provinces, a country id; onCreate
 * reads them, sets the title, builds the list and calls loadData, which asks the injected
 * ReportPresenter for the matching list. The presenter delivers it through showPlants, which
 * pre-selects the entry matching the current value. setupComponent must have injected the
 * presenter before loadData runs, and pull-to-refresh reloads through the same path.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpActivity;
import com.dormevia.zevercloud.contract.plant.PlantListView;
import com.dormevia.zevercloud.databinding.ActivityDictBinding;
import com.dormevia.zevercloud.internal.di.component.ActivityComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerActivityComponent;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.model.DictModel;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter2.ReportPresenter;
import com.dormevia.zevercloud.ui.adapter.CheckedDictAdapter;
import com.tc.library.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class DictActivity extends MsvMvpActivity implements PlantListView {

    @Inject
    ReportPresenter presenter;
    private ActivityComponent component = null;
    private ActivityDictBinding binding = null;
    private CheckedDictAdapter adapter = null;
    // 1 country, 2 province, 3 time zone, 4 currency
    private int dictType = 1;
    /**
     * Read only by loadData for type 2, where it is passed to the presenter.
     */
    private String countryId = null;
    /**
     * Matched against each entry in showPlants to mark the preselected row; null or empty marks
     * nothing.
     */
    private String currentValue = null;

    public static Intent newIntent(Context context, String currentValue, int dictType) {
        Intent intent = new Intent(context, DictActivity.class);
        intent.putExtra("ARGS_CURRENT_VALUE", currentValue);
        intent.putExtra("ARGS_DICT_TYPE", dictType);

        return intent;
    }

    /**
     * Same extras as newIntent plus the country id, which loadData passes on when dictType is 2.
     */
    public static Intent newIntentWithCountry(Context context, String currentValue, int dictType, String countryId) {
        Intent intent = new Intent(context, DictActivity.class);
        intent.putExtra("ARGS_CURRENT_VALUE", currentValue);
        intent.putExtra("ARGS_DICT_TYPE", dictType);
        intent.putExtra("ARGS_COUNTRY_ID", countryId);

        return intent;
    }

    public ReportPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dict);

        if (getIntent() != null) {
            // A missing type extra falls back to 1, the country list.
            dictType = getIntent().getIntExtra("ARGS_DICT_TYPE", 1);
            countryId = getIntent().getStringExtra("ARGS_COUNTRY_ID");
            currentValue = getIntent().getStringExtra("ARGS_CURRENT_VALUE");
        }

        initToolbar();
        // A type outside 1 to 4 sets no title here, and loadData then requests nothing.
        switch (dictType) {
            case 1:
                setTitle(R.string.title_country);
                break;
            case 2:
                setTitle(R.string.title_province);
                break;
            case 3:
                setTitle(R.string.title_timezone);
                break;
            case 4:
                setTitle(R.string.title_currency);
                break;
        }
        getToolbarHelper().setupBackButton(this);

        adapter = new CheckedDictAdapter(this, R.layout.item_dict);
        adapter.setOnItemClickListener(new com.classic.adapter.CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                Intent intent = new Intent();
                // The keys are crossed: RESULT_DICT_NAME holds getCode(), and
                // RESULT_DICT_CODE1 holds getName().
                intent.putExtra("RESULT_DICT_NAME", adapter.getItem(position).getCode());

                // Types 2 and 3 also return the entry's value under RESULT_DICT_CODE2; the other
                // types return only the two keys above.
                if (dictType == 2 || dictType == 3) {
                    intent.putExtra("RESULT_DICT_CODE1", adapter.getItem(position).getName());
                    intent.putExtra("RESULT_DICT_CODE2", adapter.getItem(position).getValue());
                } else {
                    intent.putExtra("RESULT_DICT_CODE1", adapter.getItem(position).getName());
                }

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.one_px)
                .drawable(R.drawable.default_image_place_holder)
                .build());
        binding.recyclerView.setAdapter(adapter);

        binding.swipeToLoadLayout.setOnRefreshListener(new com.aspsine.swipetoloadlayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Only pull-to-refresh is active; the whole list comes from one presenter call.
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);

        loadData();
    }

    @Override
    protected void setupComponent() {
        // The presenter field stays null until inject runs, and loadData uses it with no null
        // check.
        component = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new MiscModule())
                .build();
        component.inject(this);
    }

    @Override
    public void showPlants(List<DictModel> itemList) {
        // Ends the pull-to-refresh spinner both on the first load and on later refreshes.
        binding.swipeToLoadLayout.setRefreshing(false);
        // Types 1 and 4 compare the entry's name and types 2 and 3 its value, ignoring case, and
        // only the first match is marked. Example: dictType 3 with currentValue utc+8 selects an
        // entry whose value is UTC+8.
        if (itemList != null && !itemList.isEmpty() && !StringUtils.isEmpty(currentValue)) {
            for (int i = 0; i < itemList.size(); i++) {
                String code = itemList.get(i).getName();
                if (dictType == 2 || dictType == 3) {
                    code = itemList.get(i).getValue();
                }
                if (code.equalsIgnoreCase(currentValue)) {
                    itemList.get(i).setSelected(true);
                    break;
                }
            }
        }
        // Swaps the whole adapter content, so a refresh never appends duplicates.
        adapter.replaceAll(itemList);
    }

    public Presenter getViewPresenter() {
        return getPresenter();
    }

    private void loadData() {
        // Each type maps to one presenter call; type 2 is the only one that passes an argument,
        // the country id.
        switch (dictType) {
            case 1:
                presenter.loadPages();
                break;
            case 2:
                presenter.submitReport(countryId);
                break;
            case 3:
                presenter.loadDraft();
                break;
            case 4:
                presenter.saveDraft();
                break;
        }
    }
}
