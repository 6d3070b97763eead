/*
 * Shows a list of RouterModel entries, taken from the launching Intent, and returns the tapped
 * entry to the caller as an activity result. Pull-to-refresh and the empty-state retry both call
 * the injected FetchCodePresenter's fetchCode. Results then arrive through two AccountView
 * callbacks. showToast parses its string argument with RouterParser and replaces the list.
 * hideProgress clears the list and shows an error with a retry option. The routers list and the
 * adapter are shared by all of these paths, and the adapter always mirrors routers after a load or
 * a parse.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpActivity;
import com.dormevia.zevercloud.contract.account.AccountView;
import com.dormevia.zevercloud.databinding.ActivityDictBinding;
import com.dormevia.zevercloud.internal.di.component.WifiCreateComponent;
import com.dormevia.zevercloud.internal.di.component.WifiCreateDaggerComponent;
import com.dormevia.zevercloud.internal.di.module.ActivityModule;
import com.dormevia.zevercloud.model.RouterModel;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.impl.FetchCodePresenter;
import com.dormevia.zevercloud.ui.adapter.RouterAdapter;
import com.dormevia.zevercloud.utils.RouterParser;

import java.util.ArrayList;

import javax.inject.Inject;

public class WifiCreateRouterListActivity extends MsvMvpActivity
        implements AccountView {
    @Inject
    FetchCodePresenter presenter;

    /**
     * Once onCreate finishes, this list is never null, because a missing or null extra is replaced
     * with an empty list.
     */
    private ArrayList<RouterModel> routers = null;
    private ActivityDictBinding binding = null;
    private RouterAdapter adapter = null;
    private WifiCreateComponent component = null;

    /**
     * The extra key must match the one onCreate reads back with getParcelableArrayListExtra, so
     * RouterModel has to be Parcelable for the list to travel this way.
     */
    public static Intent newIntent(Context context, ArrayList<RouterModel> data) {
        Intent intent = new Intent(context, WifiCreateRouterListActivity.class);
        intent.putExtra("ARGS_ROUTER_LIST", data);
        return intent;
    }

    public FetchCodePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the recyclerView and swipeToLoadLayout set-up below, which
        // all dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dict);
        if (getIntent() != null) {
            routers = getIntent().getParcelableArrayListExtra("ARGS_ROUTER_LIST");
        }

        if (routers == null) {
            routers = new ArrayList<>();
        }

        initToolbar();
        setTitle(R.string.title_router_list);
        getToolbarHelper().setupBackButton(this);

        adapter = new RouterAdapter(this, R.layout.item_router);
        // The clicked item is read from the adapter, not from routers, so it reflects whatever
        // list was last passed to replaceAll.
        adapter.setOnItemClickListener(new com.classic.adapter.CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The caller reads the choice under "RESULT_SELECT_DATA" with RESULT_OK.
                Intent result = new Intent();
                result.putExtra("RESULT_SELECT_DATA", adapter.getItem(position));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.one_px)
                .drawable(R.drawable.default_image_place_holder)
                .build());
        binding.recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is enabled; loading more is turned off because each fetch replaces
        // the whole list.
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);
        binding.swipeToLoadLayout.setRefreshEnabled(true);
        binding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.fetchCode();
            }
        });

        // Runs last, so the adapter and the retry listener it may install already exist.
        loadRouters();
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app and activity components, keeps it in the component
        // field, and then fills the presenter field through inject. Both refresh paths depend on
        // presenter being non-null.
        component = WifiCreateDaggerComponent
                .builder()
                .appComponent(getAppComponent())
                .activityComponent(getActivityComponent())
                .activityModule(new ActivityModule())
                .build();
        component.inject(this);
    }

    /**
     * With no routers, the content view is still shown, and only a retry listener for the empty
     * state is registered, so the adapter stays as it was. Otherwise the adapter's items are
     * replaced with the current list.
     */
    private void loadRouters() {
        showContent();
        if (routers == null || routers.isEmpty()) {
            setEmptyRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.fetchCode();
                }
            });
            return;
        }

        adapter.replaceAll(routers);
    }

    @Override
    public Context getContext() {
        // Returns the context held by the app component rather than this activity.
        return getAppComponent().getContext();
    }

    @Override
    public void hideProgress() {
        // Stops the refresh spinner, empties the adapter, and then shows the empty state with a
        // connection-failed error that allows retry. The routers list itself is left unchanged.
        binding.swipeToLoadLayout.setRefreshing(false);
        if (adapter != null) adapter.clear();
        showEmpty();
        showError(getResources().getString(R.string.tips_connect_failed), true);
    }

    @Override
    public void showToast(String data) {
        showContent();
        binding.swipeToLoadLayout.setRefreshing(false);
        // The passed string is treated as router data, not as a message. For example, if routers
        // held 3 entries and the parse yields 2, the list ends with exactly those 2, and the
        // adapter is refreshed to match.
        if (routers != null && !routers.isEmpty()) routers.clear();
        routers.addAll(RouterParser.getInstance().parseRouters(data));
        adapter.replaceAll(routers);
    }

    /**
     * Returns the same FetchCodePresenter as getPresenter, typed as the general Presenter.
     */
    public Presenter getBasePresenter() {
        return getPresenter();
    }
}
