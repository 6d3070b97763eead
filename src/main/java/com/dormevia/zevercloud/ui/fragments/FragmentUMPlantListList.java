/*
 * Lists the user's plants in a pull-to-refresh, load-more list driven by the injected
 * RecordDetailPresenter. loadData, the refresh gesture and any non-null ResultModel event on
 * EventBus request page 1 through loadDetail, and load-more requests the next page through
 * loadSummary. The presenter answers through the PlantMapView callbacks: showPlantMarkers replaces
 * the adapter's contents and ends the refresh, while showPlantClusters appends and ends load-more.
 * Row swipe actions call the presenter or the navigator with the plant name.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.daimajia.swipe.util.Attributes;
import com.flyco.dialog.widget.MaterialDialog;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpFragment;
import com.dormevia.zevercloud.contract.plantlist.PlantMapView;
import com.dormevia.zevercloud.databinding.FragmentUserMainPlantListListBinding;
import com.dormevia.zevercloud.model2.ResultModel;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.file.RecordDetailPresenter;
import com.dormevia.zevercloud.ui.adapter.PlantListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUMPlantListList extends MsvMvpFragment implements PlantMapView {
    @Inject
    RecordDetailPresenter presenter;
    private static int pageCounter = 0;
    private PlantComponent component;
    /**
     * Page last requested. Refresh and loadData reset it to 1 and each load-more raises it by one
     * first, so after a refresh two load-mores request pages 2 and 3.
     */
    private int currentPage = 1;
    private MaterialDialog progressDialog = null;
    private FragmentUserMainPlantListListBinding binding = null;
    private PlantListAdapter adapter = null;
    private UserModel user = null;

    @Override
    public Presenter getPresenter() {
        return getListPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus订阅
        EventBus.getDefault().register(this);
        //获取本地用户信息
        user = UserManager.getInstance().getUser();
        // Falls back to an empty UserModel when none is stored, so the later user.getUserId()
        // calls need no null check.
        if (user == null) user = new UserModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_main_plant_list_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(getView());
        //PullToRefresh
        binding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            // Refresh always restarts at page 1 through loadDetail, and the result replaces the
            // list in showPlantMarkers.
            @Override
            public void onRefresh() {
                currentPage = 1;
                presenter.loadDetail(user.getUserId(), currentPage);
            }
        });
        //LoadMoreEnabled
        binding.swipeToLoadLayout.setLoadMoreEnabled(true);
        binding.swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage is raised before the request, and the returned page is appended in
                // showPlantClusters.
                currentPage++;
                presenter.loadSummary(user.getUserId(), currentPage);
            }
        });
        //RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A transparent divider sized by um_plant_list_list_item_divider acts only as spacing
        // between rows.
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.um_plant_list_list_item_divider)
                .colorResId(R.color.transparent).build());
        adapter = new PlantListAdapter(getContext(), R.layout.item_um_plant_list_list, getNavigator());
        // Single mode lets only one row's swipe menu be open at a time.
        adapter.setMode(Attributes.Mode.Single);
        //电站删除监听器
        adapter.setDeleteListener(new PlantListAdapter.OnPlantDeleteListener() {
            @Override
            public void onDelete(PlantModel plant) {
                // Deleting a plant and cancelling a share both pass the user id and plant name to
                // the presenter; the list itself is not changed here.
                presenter.saveNote(user.getUserId(), plant.getPlantName());
            }
        });
        //电站共享取消删除监听器
        adapter.setShareDeleteListener(new PlantListAdapter.OnPlantShareDeleteListener() {
            @Override
            public void onShareDelete(PlantModel plant) {
                presenter.saveTag(user.getUserId(), plant.getPlantName());
            }
        });
        //修改基本信息监听器
        adapter.setModifyListener(new PlantListAdapter.OnPlantModifyListener() {
            @Override
            public void onModify(PlantModel plant) {
                //修改电站信息
                getNavigator().navigateToModifyPlantName(getContext(), plant.getPlantName());
            }
        });
        //设置适配器
        binding.recyclerView.setAdapter(adapter);
    }

    public static FragmentUMPlantListList newInstance() {
        return new FragmentUMPlantListList();
    }

    public RecordDetailPresenter getListPresenter() {
        return presenter;
    }


    @Override
    protected void injectDependencies() {
        component = PlantComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule()).build();
        component.inject(this);
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }

    @Override
    protected void loadData() {
        currentPage = 1;
        presenter.loadDetail(user.getUserId(), currentPage);
    }

    @Override
    public void showPlantMarkers(ArrayList<PlantModel> plants) {
        if (binding.swipeToLoadLayout != null) {
            // Page-1 path: ends the refresh spinner and replaces the whole list.
            binding.swipeToLoadLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.replaceAll(plants);
        }
    }

    @Override
    public void showPlantClusters(ArrayList<PlantModel> plants) {
        if (binding.swipeToLoadLayout != null) {
            // Load-more path: ends the load-more indicator and appends the page to the current
            // list.
            binding.swipeToLoadLayout.setLoadingMore(false);
        }
        if (adapter != null) {
            adapter.addAll(plants);
        }
    }

    @Override
    public void clearPlants() {
        // Only ends the load-more indicator; the adapter's contents stay as they are.
        if (binding.swipeToLoadLayout != null) {
            binding.swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to match the register call in onCreate.
        super.onDestroy();
        //去除EventBus订阅
        EventBus.getDefault().unregister(this);
    }

    //收到事件后重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultModel result) {
        // Any non-null ResultModel posted reloads page 1 on the main thread, which replaces the
        // list.
        if (result != null) {
            loadData();
        }
    }
}
