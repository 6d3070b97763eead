/*
 * Shows the user's plants as markers on an AMap map, with a detail panel for one selected plant.
 * The injected presenter is asked for data in loadData, and the results come back through
 * showPlantMarkers. That method refills the shared plants list, selects the first plant, fills the
 * panel with updateStatistics and redraws the markers with refreshMarkers. Tapping a marker
 * selects the plant whose name matches the marker's title. The MapView is built in onViewCreated,
 * and the fragment forwards visibility, saved-state and view-destroy events to it.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.mvp.MsvMvpFragment;
import com.dormevia.zevercloud.contract.plantlist.PlantMapView;
import com.dormevia.zevercloud.databinding.FragmentUserMainPlantListMapBinding;
import com.dormevia.zevercloud.internal.di.component.PlantComponent;
import com.dormevia.zevercloud.internal.di.component.PlantComponentImpl;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoader;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoaderOptions;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.presenter.Presenter;
import com.dormevia.zevercloud.presenter.file.RecordDetailPresenter;
import com.dormevia.zevercloud.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 地图模式电站
 */

public class FragmentUMPlantListMap extends MsvMvpFragment implements PlantMapView {
    /**
     * Built and kept in initInjector; its inject call is what fills the presenter field.
     */
    private PlantComponent component = null;
    private FragmentUserMainPlantListMapBinding binding = null;

    /**
     * Both stay null until onViewCreated runs, which is why every lifecycle forward checks mapView
     * first.
     */
    private MapView mapView = null;
    private AMap aMap = null;

    /**
     * Each refreshMarkers empties both lists. markerOptions then holds the built options in plants
     * order, and markers holds the Marker objects the map returns, in reverse order.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();

    /**
     * Saved by onCreateView so refreshMarkers can inflate marker layouts later; refreshMarkers
     * needs onCreateView to have run first.
     */
    private LayoutInflater inflater = null;

    /**
     * Filled by component.inject in initInjector; used for loadDetail and saveNote.
     */
    @Inject
    RecordDetailPresenter presenter;

    /**
     * Created once in onCreate; after that only its contents change, so the marker click listener
     * always reads the current plants.
     */
    private ArrayList<PlantModel> plants = null;
    private PlantModel selectedPlant = null;
    private UserModel user = null;

    /**
     * Hands the injected RecordDetailPresenter to callers that expect the general Presenter type.
     */
    public Presenter getBasePresenter() {
        return getPresenter();
    }

    public static FragmentUMPlantListMap newInstance() {
        return new FragmentUMPlantListMap();
    }

    public RecordDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a logged-in user, an empty UserModel is used so later user.getUserId() calls have an
        // object to call on.
        user = UserManager.getInstance().getUser();
        if (user == null) {
            user = new UserModel();
        }

        plants = new ArrayList<>();
    }

    /**
     * The map view follows the fragment's visibility: resumed when it is shown to the user, paused
     * when it is hidden.
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isNotifyByVisibilityChanged) {
        super.onVisibilityChanged(isVisibleToUser, isNotifyByVisibilityChanged);

        if (isVisibleToUser) {

            if (mapView != null) {
                mapView.onResume();
            }
        } else {

            if (mapView != null) {
                mapView.onPause();
            }
        }
    }

    /**
     * Destroys the map with the view; the next onViewCreated builds a new MapView and AMap.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void initInjector() {
        component = PlantComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityComponent(getActivityComponent())
                .setActivityModule(new FragmentModule())
                .build();

        component.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the map add its own state to the same bundle that onViewCreated later passes to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);

        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is stored before the layout is inflated.
        this.inflater = inflater;

        return inflater.inflate(R.layout.fragment_user_main_plant_list_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the layout that onCreateView already returned, so views are reached through the
        // generated binding fields.
        binding = DataBindingUtil.bind(getView());

        // selectedPlant stays null until showPlantMarkers receives a non-empty list; these
        // handlers all read it, and do nothing until then.
        ClickUtils.throttleClick(binding.deleteButton, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (selectedPlant != null)
                            presenter.saveNote(user.getUserId(), selectedPlant.getPlantName());
                    }
                });
        ClickUtils.throttleClick(binding.plantContainer, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (selectedPlant != null)
                            getNavigator().navigateToPlantDetail(getActivity(), selectedPlant);
                    }
                });

        ClickUtils.throttleClick(binding.shareButton, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (selectedPlant != null)
                            getNavigator().navigateToSharePlant(getActivity(), selectedPlant.getPlantName());
                    }
                });

        // The MapView is built in code and added to mapViewContainer, and it receives the saved state
        // before the map is read.
        mapView = new MapView(getContext());
        mapView.onCreate(savedInstanceState);
        // Each new view has a new map, which is configured here.
        aMap = mapView.getMap();
        initMap();

        binding.mapViewContainer.addView(mapView);
    }

    /**
     * Traffic, compass, zoom buttons, scale bar and location button are turned off; the
     * my-location layer and pinch zoom stay on.
     */
    private void initMap() {
        aMap.setTrafficEnabled(false);
        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the plant whose name equals the marker title, ignoring case. With plant
                // names A, B, C and title "b", index 1 is picked; a title that matches no plant
                // leaves the index at 0.
                int position = 0;
                for (int i = 0; i < plants.size(); i++) {
                    if (plants.get(i).getPlantName().equalsIgnoreCase(marker.getTitle())) {
                        position = i;
                        break;
                    }
                }

                selectedPlant = plants.get(position);
                updateStatistics();

                // Returning true reports the click as handled by this listener.
                return true;
            }
        });
    }

    private void refreshMarkers() {
        // Clears everything from the map, then removes the tracked markers and empties both lists,
        // so each call draws only the current plants.
        aMap.clear();

        if (markers != null && !markers.isEmpty()) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).remove();
            }
            markers.clear();
        }
        if (markerOptions != null && !markerOptions.isEmpty()) {
            markerOptions.clear();
        }

        for (int i = 0; i < plants.size(); i++) {
            // Each plant's marker icon is a separate inflated layout, turned into a bitmap by
            // BitmapDescriptorFactory.fromView.
            View markerView = inflater.inflate(R.layout.plant_map_view, null, false);

            TextView name = (TextView) markerView.findViewById(R.id.plant_map_location_name);
            // The label is the plant code, then a line made of the longitude string and
            // getOwnerAddress(), a comma, and the latitude string and getLatitude().
            name.setText(plants.get(i).getPlantCode()+"\n(" + getResources().getString(R.string.longitude) + plants.get(i).getOwnerAddress() + "," + getResources().getString(R.string.latitude) + plants.get(i).getLatitude() + ")");

            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);

            MarkerOptions marker = new MarkerOptions();
            // Anchor 0.5,0.5 centres the icon on the point. The title is the plant name that the
            // marker click listener matches on.
            marker.anchor(0.5f,0.5f)
                    .title(plants.get(i).getPlantName())
                    .snippet(plants.get(i).getPlantCode())
                    .position(new LatLng(Double.valueOf(plants.get(i).getLatitude()), Double.valueOf(plants.get(i).getOwnerAddress())))
                    .icon(descriptor);

            markerOptions.add(marker);
        }

        // Markers are added from the last option to the first, so the markers list is in reverse
        // plants order.
        for (int i = markerOptions.size()-1; i >= 0; i--) {
            markers.add(aMap.addMarker(markerOptions.get(i)));
        }

        // 延时自动定位到合适的位置
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later, after updateStatistics has already centred the camera on the
                // selected plant, so it changes only the zoom level.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
            }
        }, 500);
    }


    @Override
    protected boolean isAutoLoad() {
        return true;
    }

    @Override
    protected void loadData() {
        // Without a logged-in user this passes the user id of the empty UserModel made in
        // onCreate.
        presenter.loadDetail(user.getUserId(), 1);
    }

    /**
     * Fills the panel from selectedPlant. It must not be null, and binding and aMap must already
     * exist. Each of the three text blocks is a value, its unit and a label, each part with its
     * own colour and size.
     */
    private void updateStatistics() {

        StringBuilder builder = new StringBuilder();

        // 总电量
        String total = selectedPlant.getOwnerName();
        String unit_total = selectedPlant.getOwnerPhone();

        builder.append(total);
        builder.append(unit_total);
        builder.append("\n");
        builder.append(getResources().getString(R.string.plant_list_e_total));
        // Example: total "12" and unit "kW" give "12kW\n" plus the label. Spans then cover [0,2)
        // in the data colour at fonts_big_small, [2,4) in the unit colour at fonts_small, and
        // [4,end) in the unit colour at fonts_micro.
        String totalText = builder.toString().trim();

        SpannableStringBuilder totalBuilder = new SpannableStringBuilder(totalText);
        totalBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData)), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small)), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), total.length(), total.length() + unit_total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_small)), total.length(), total.length() + unit_total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), total.length() + unit_total.length(), totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), total.length() + unit_total.length(), totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.plantTotal.setText(totalBuilder);

        // 本月电量
        String month = selectedPlant.getInstallDate();
        String unit_month = selectedPlant.getStartDate();

        // The same StringBuilder is emptied and reused for the month block.
        builder.delete(0, builder.length());
        builder.append(month);
        builder.append(unit_month);
        builder.append("\n");
        builder.append(getResources().getString(R.string.plant_list_e_month));
        String monthText = builder.toString().trim();

        SpannableStringBuilder monthBuilder = new SpannableStringBuilder(monthText);
        monthBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData)), 0, month.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small)), 0, month.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), month.length(), month.length() + unit_month.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike the total block, the month unit uses fonts_micro, the same size as its label.
        monthBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), month.length(), month.length() + unit_month.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), month.length() + unit_month.length(), monthText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), month.length() + unit_month.length(), monthText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.plantMonth.setText(monthBuilder);

        // 当日电量
        String today = selectedPlant.getPlantType();
        String unit_today = selectedPlant.getPlantCapacity();

        // The builder is emptied again for the today block, which follows the same value, unit and
        // label layout.
        builder.delete(0, builder.length());
        builder.append(today);
        builder.append(unit_today);
        builder.append("\n");
        builder.append(getResources().getString(R.string.plant_list_e_today));
        String todayText = builder.toString().trim();

        SpannableStringBuilder todayBuilder = new SpannableStringBuilder(todayText);
        todayBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData)), 0, today.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small)), 0, today.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), today.length(), today.length() + unit_today.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), today.length(), today.length() + unit_today.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), today.length() + unit_today.length(), todayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), today.length() + unit_today.length(), todayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.plantToday.setText(todayBuilder);

        // 电站信息
        binding.plantTitle.setText(selectedPlant.getPlantCode());
        // Loads the image URL from getPlantAddress(), with default_plant shown while loading and
        // on error.
        ImageLoader.getInstance().loadImage(getContext(), new ImageLoaderOptions.Builder()
                .url(selectedPlant.getPlantAddress())
                .imageView(binding.plantImage)
                .type(2)
                .placeholder(R.drawable.default_plant)
                .error(R.drawable.default_plant)
                .build());

        // 电站状态
        switch (selectedPlant.getStatus()) {
            case 0:
                binding.plantStatusImage.setImageResource(R.drawable.ic_lightning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_normal_bg);
                break;
            case 1:
                binding.plantStatusImage.setImageResource(R.drawable.ic_warning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_warning_bg);
                break;
            case 2:
                binding.plantStatusImage.setImageResource(R.drawable.ic_lightning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_offline_bg);
                break;
            case 3:
                binding.plantStatusImage.setImageResource(R.drawable.ic_warning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_error_bg);
            default:
                break;
        }

        // An online count of 2 hides the share icon and 1 shows it; any other value keeps its
        // current visibility.
        if (selectedPlant.getOnlineCount() == 2) {
            binding.shareStatusImage.setVisibility(View.GONE);
        } else if (selectedPlant.getOnlineCount() == 1) {
            binding.shareStatusImage.setVisibility(View.VISIBLE);
        }

        // 移动地图
        if (selectedPlant != null
                && selectedPlant.getLatitude() != null
                && selectedPlant.getOwnerAddress() != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(selectedPlant.getLatitude()), Double.valueOf(selectedPlant.getOwnerAddress()))));
        }
    }

    @Override
    public void showPlantMarkers(ArrayList<PlantModel> plants) {

        // this.plants is set in onCreate, so clearing is skipped only when the list is already
        // empty.
        if (this.plants != null && !this.plants.isEmpty()) {
            this.plants.clear();
        }

        this.plants.addAll(plants);

        if (this.plants != null && !this.plants.isEmpty()) {
            selectedPlant = this.plants.get(0);

            updateStatistics();
            refreshMarkers();
        }
    }

    @Override
    public void showPlantClusters(ArrayList<PlantModel> clusterPlants) {

    }

    @Override
    public void clearPlants() {

    }

}
