/*
 * Shows one plant, passed in as a Parcelable argument, on an AMap map view with a single labelled
 * marker, with summary text, an image and status icons around it. onCreate reads the plant.
 * onViewCreated binds the layout, starts the map view and calls initMap, which sets the map's UI
 * options and listeners and then adds the marker through addPlantMarker. The map view's own
 * lifecycle calls are forwarded from the visibility, save-state and destroy-view callbacks. The
 * text and icons are filled separately by loadData through bindPlantDetail, and both paths
 * dereference the plant field, so it must have come from the arguments before either runs.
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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseFragment;
import com.dormevia.zevercloud.databinding.FragmentPlantDetailMapBinding;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoader;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoaderOptions;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlantDetailMap extends BaseFragment {
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARGS_PLANT_MODEL = "ARGS_PLANT_MODEL";
    private            PlantModel                      plant         = null;
    private            FragmentPlantDetailMapBinding   binding       = null;                                       //ViewBinding对象
    private            AMap                            map           = null;                                       //高德地图
    /**
     * markerOptions and markers live as long as the fragment instance, not its view, so entries
     * added while an earlier view existed stay in both lists.
     */
    private            ArrayList<MarkerOptions>        markerOptions = new ArrayList<>();                          //点集合
    private            List<Marker>                    markers       = new ArrayList<>();                          //点集合
    /**
     * Set in onViewCreated before initMap runs, because addPlantMarker inflates the marker's label
     * with it.
     */
    private            LayoutInflater                  inflater      = null;                                       //LayoutInflater

    /**
     * The plant travels in the fragment arguments, which are kept when the system recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static FragmentPlantDetailMap newInstance(PlantModel plant) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PLANT_MODEL, plant);
        FragmentPlantDetailMap fragment = new FragmentPlantDetailMap();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments plant stays null, and initMap's marker code and bindPlantDetail both
        // dereference it.
        if (getArguments() != null) {
            plant = getArguments().getParcelable(ARGS_PLANT_MODEL);
        }
    }

    //控制高德地图的生命周期
    @Override
    public void onVisibilityChanged(boolean visible, boolean isRecreated) {
        super.onVisibilityChanged(visible, isRecreated);
        // Resumes the map view when the fragment becomes visible and pauses it when hidden, so the
        // map only runs while it is shown.
        if (visible) {
            if (binding.mapView != null) {
                binding.mapView.onResume();
            }
        } else {
            if (binding.mapView != null) {
                binding.mapView.onPause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map together with the view, since onViewCreated creates a fresh map for
        // every new view.
        if (binding.mapView != null) {
            binding.mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.mapView != null) {
            // Lets the map view write its own state into the same bundle that onViewCreated later
            // hands to mapView.onCreate.
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plant_detail_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view already inflated by onCreateView instead of inflating through the binding
        // class.
        binding = DataBindingUtil.bind(getView());
        inflater = LayoutInflater.from(getContext());//初始化LayoutInflater
        //禁止下拉刷新
        binding.swipeLayout.setSwipeEnabled(false);

        //初始化地图
        binding.mapView.onCreate(savedInstanceState);
        // Each new view has a new map, so getMap and initMap run for every view this fragment
        // instance creates.
        map = binding.mapView.getMap();
        initMap();
    }

    private void initMap() {
        // Turns traffic and every on-screen control off and keeps pinch zoom on; the my-location
        // blue dot is shown, but without its button.
        map.setTrafficEnabled(false);//关闭交通路况
        //显示我的位置（蓝点）
        map.setMyLocationEnabled(true);
        map.getUiSettings().setCompassEnabled(false);//禁用指南针
        map.getUiSettings().setZoomControlsEnabled(false);//禁用缩放按钮
        map.getUiSettings().setZoomGesturesEnabled(true);//启用手势缩放
        map.getUiSettings().setScaleControlsEnabled(false);//禁用比例尺
        map.getUiSettings().setMyLocationButtonEnabled(false);//禁用我的位置按钮
        //设置监听--地图加载完成监听
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            // Once the map has loaded, the camera is centred on the plant and then zoomed to level
            // 12 in two separate moves. The position is parsed with Double.valueOf, so a null
            // value throws NullPointerException and a non-numeric one throws
            // NumberFormatException.
            @Override
            public void onMapLoaded() {
                //移动地图到电站位置
                map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.valueOf(plant.getLatitude()), Double.valueOf(plant.getOwnerAddress()))));
                map.moveCamera(CameraUpdateFactory.zoomTo(12));
            }
        });

        //设置监听--Marker单击监听
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // Returning true consumes the click, so AMap's default marker behaviour, such as
            // opening the info window, does not run.
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        // The marker is added right away, while the camera move waits for onMapLoaded.
        addPlantMarker();
    }

    //添加电站的横向标注
    private void addPlantMarker() {
        //清空地图原来的覆盖物
        map.clear();
        // The label is inflated without a parent and turned into a bitmap by
        // BitmapDescriptorFactory.fromView, so the marker shows a static image, not a live view.
        View plantMapView = inflater.inflate(R.layout.plant_map_view, null, false);
        TextView plantName = (TextView) plantMapView.findViewById(R.id.plant_map_location_name);
        // Puts the plant code on the first line and both coordinates on the second. For example,
        // code P1, getOwnerAddress() "120.1" and getLatitude() "30.2" give "P1\n(" + longitude
        // label + "120.1," + latitude label + "30.2)".
        plantName.setText(plant.getPlantCode() + "\n(" + getResources().getString(R.string.longitude) + plant.getOwnerAddress() + "," + getResources().getString(R.string.latitude) + plant.getLatitude() + ")");
        //创建一个描述view
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(plantMapView);
        // Anchor (0.5, 0.5) centres the label image on the point, and title and snippet both carry
        // the plant code. The LatLng takes getLatitude() first and getOwnerAddress() second, the
        // same order as the camera move in initMap.
        MarkerOptions markerOption = new MarkerOptions().anchor(0.5f, 0.5f).title(plant.getPlantCode()).snippet(plant.getPlantCode())
                .position(new LatLng(Double.valueOf(plant.getLatitude()), Double.valueOf(plant.getOwnerAddress())))
                .icon(descriptor);
        // markerOptions is not emptied here, so the loop adds every option collected on this
        // instance. map.clear() above has already removed the earlier overlays, and each Marker
        // returned is appended to markers.
        markerOptions.add(markerOption);//添加点
        //添加点
        for (int i = 0; i < markerOptions.size(); i++) {
            markers.add(map.addMarker(markerOptions.get(i)));
        }
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * Loading here only formats the plant already held; nothing is fetched.
     */
    @Override
    protected void loadData() {
        bindPlantDetail();
    }

    /**
     * Builds three two-part text blocks, each E1 + E2 + newline + a label resource, trimmed. Spans
     * give E1 the data colour at fonts_big_small and give E2 and the label the unit colour. For
     * example, E1 "12.5", E2 "kWh" and label "Total" give "12.5kWh\nTotal", with spans over 0–4,
     * 4–7 and 7–13. A null E1 or E2 throws NullPointerException at length().
     */
    private void bindPlantDetail() {
        final StringBuilder tmpBuilder = new StringBuilder();
        //绑定电站总发电量
        String plantTotalE1 = plant.getOwnerName();
        String plantTotalE2 = plant.getOwnerPhone();
        String plantTotalEText = tmpBuilder.append(plantTotalE1).append(plantTotalE2).append("\n").append(getResources().getString(R.string.plant_list_e_total)).toString().trim();
        final SpannableStringBuilder plantTotalESpan = new SpannableStringBuilder(plantTotalEText);
        plantTotalESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData)), 0, plantTotalE1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTotalESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small)), 0, plantTotalE1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTotalESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), plantTotalE1.length(), plantTotalE1.length() + plantTotalE2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only this block sizes E2 at fonts_small; the month and today blocks use fonts_micro for
        // it.
        plantTotalESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_small)), plantTotalE1.length(), plantTotalE1.length() + plantTotalE2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTotalESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), plantTotalE1.length() + plantTotalE2.length(), plantTotalEText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTotalESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), plantTotalE1.length() + plantTotalE2.length(), plantTotalEText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.plantTotal.setText(plantTotalESpan);

        //绑定电站月发电量
        String plantMonthE1 = plant.getInstallDate();
        String plantMonthE2 = plant.getStartDate();
        //清空
        tmpBuilder.delete(0, tmpBuilder.length());
        String plantMonthEText = tmpBuilder.append(plantMonthE1).append(plantMonthE2).append("\n").append(getResources().getString(R.string.plant_list_e_month)).toString().trim();
        final SpannableStringBuilder plantMonthESpan = new SpannableStringBuilder(plantMonthEText);
        plantMonthESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData)), 0, plantMonthE1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantMonthESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small)), 0, plantMonthE1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantMonthESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), plantMonthE1.length(), plantMonthE1.length() + plantMonthE2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantMonthESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), plantMonthE1.length(), plantMonthE1.length() + plantMonthE2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantMonthESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), plantMonthE1.length() + plantMonthE2.length(), plantMonthEText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantMonthESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), plantMonthE1.length() + plantMonthE2.length(), plantMonthEText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.plantMonth.setText(plantMonthESpan);

        //绑定电站日发电量
        String plantTodayE1 = plant.getPlantType();
        String plantTodayE2 = plant.getPlantCapacity();
        //清空
        tmpBuilder.delete(0, tmpBuilder.length());
        String plantTodayEText = tmpBuilder.append(plantTodayE1).append(plantTodayE2).append("\n").append(getResources().getString(R.string.plant_list_e_today)).toString().trim();
        final SpannableStringBuilder plantTodayESpan = new SpannableStringBuilder(plantTodayEText);
        plantTodayESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemData)), 0, plantTodayE1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTodayESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_big_small)), 0, plantTodayE1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTodayESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), plantTodayE1.length(), plantTodayE1.length() + plantTodayE2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTodayESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), plantTodayE1.length(), plantTodayE1.length() + plantTodayE2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTodayESpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPlantListListItemUnit)), plantTodayE1.length() + plantTodayE2.length(), plantTodayEText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        plantTodayESpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fonts_micro)), plantTodayE1.length() + plantTodayE2.length(), plantTodayEText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.plantToday.setText(plantTodayESpan);

        //绑定电站编号
        binding.plantTitle.setText(plant.getPlantCode());
        //加载电站图标
        ImageLoader.getInstance().loadImage(getContext(), new ImageLoaderOptions.Builder().url(plant.getPlantAddress()).imageView(binding.plantImage).type(2).placeholder(R.drawable.default_plant).error(R.drawable.default_plant).build());
        //绑定电站状态
        switch (plant.getStatus()) {
            // Statuses 0 and 2 share the lightning icon and 1 and 3 share the warning icon, so
            // only the background tells them apart. Any other status leaves the image view
            // unchanged.
            case 0: {//正常
                binding.plantStatusImage.setImageResource(R.drawable.ic_lightning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_normal_bg);
                break;
            }
            case 1: {//警告
                binding.plantStatusImage.setImageResource(R.drawable.ic_warning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_warning_bg);
                break;
            }
            case 2: {//离线
                binding.plantStatusImage.setImageResource(R.drawable.ic_lightning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_offline_bg);
                break;
            }
            case 3: {//故障
                binding.plantStatusImage.setImageResource(R.drawable.ic_warning);
                binding.plantStatusImage.setBackgroundResource(R.drawable.plant_status_error_bg);
                break;
            }
            default: {
                break;
            }
        }
        //绑定电站权限状态
        if (plant.getOnlineCount() == 2) {
            //分享
            binding.shareStatusImage.setVisibility(View.GONE);
        } else if (plant.getOnlineCount() == 1) {
            //本人
            binding.shareStatusImage.setVisibility(View.VISIBLE);
        }
    }
}
