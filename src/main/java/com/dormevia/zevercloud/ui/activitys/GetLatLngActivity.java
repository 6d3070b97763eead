/*
 * Lets the user pick a point on the map and returns its latitude and longitude to the caller.
 * onCreate sets up the map view, then startLocation configures the AMap location client, the map
 * UI and a long-press handler before starting location. Location fixes centre and mark the map
 * only while no point has been picked. A long press stores the point as strings and redraws the
 * marker. Back, by either route, returns the stored strings with RESULT_OK, and both are null if
 * nothing was picked.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.databinding.ActivityGetLatLngBinding;

public class GetLatLngActivity extends BaseToolbarActivity
{
    private ActivityGetLatLngBinding binding = null;
    private AMap map = null;
    /**
     * Null until a long press. A non-null latitude is what stops later location fixes from moving
     * the map.
     */
    private String longitude = null, latitude = null;
    private LayoutInflater inflater = null;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, GetLatLngActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_lat_lng);
        // The map view needs the saved state here, and each lifecycle call after this is forwarded
        // by the overrides below.
        binding.mapView.onCreate(savedInstanceState);

        inflater = LayoutInflater.from(this);

        initToolbar();
        setTitle(R.string.title_get_lat_lng);
        getToolbarHelper().setupBackButton(this);

        // map is null on every new instance, so this branch runs once per creation and starts a
        // single location client.
        if (map == null)
        {
            map = binding.mapView.getMap();

            startLocation();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (binding.mapView != null) binding.mapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (binding.mapView != null) binding.mapView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (binding.mapView != null) binding.mapView.onDestroy();

        if (locationClient != null)
        {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (binding.mapView != null)
            binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initInjector()
    {
    }

    private void startLocation()
    {
        locationClient = new AMapLocationClient(getAppComponent().getContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // After the first fix, a new one is requested every 60,000 ms, that is once a minute.
        locationOption.setInterval(1000 * 60);

        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener()
        {
            @Override
            public void onLocationChanged(AMapLocation location)
            {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // A fix (error code 0) centres and marks the map until the user picks a point; a
                // failed one moves nothing.
                if (map != null && location.getErrorCode() == 0 && latitude == null)
                {
                    map.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                    // Zoom is a separate camera move after centring and sets level 12.
                    map.moveCamera(CameraUpdateFactory.zoomTo(12));
                    addMarker(latLng);
                }
            }
        });

        map.setTrafficEnabled(false);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setCompassEnabled(false); // 不显示指南针
        map.getUiSettings().setZoomControlsEnabled(false); // 缩放控件
        map.getUiSettings().setZoomGesturesEnabled(true); // 缩放手势
        map.getUiSettings().setScaleControlsEnabled(false); // 标尺
        map.getUiSettings().setMyLocationButtonEnabled(false); // 定位按钮

        map.setOnMapLongClickListener(new AMap.OnMapLongClickListener()
        {
            @Override
            public void onMapLongClick(LatLng latLng)
            {
                // String.valueOf turns the double 31.2 into "31.2". These strings are what
                // returnResult sends back.
                latitude = String.valueOf(latLng.latitude);
                longitude = String.valueOf(latLng.longitude);

                addMarker(latLng);
            }
        });

        // Started last, once the listener and map settings are in place, so the first fix finds
        // them ready.
        locationClient.startLocation();
    }

    private void addMarker(LatLng latLng)
    {
        // clear removes every overlay, so the map shows at most one marker at a time.
        map.clear();

        View markView = inflater.inflate(R.layout.plant_map_view, null,false);
        TextView locationName = markView.findViewById(R.id.plant_map_location_name);
        // The label shows longitude first and latitude second, each after its string resource, for
        // example "<longitude>121.5,<latitude>31.2".
        locationName.setText(getResources().getString(R.string.longitude) + latLng.longitude
                + ","
                + getResources().getString(R.string.latitude) + latLng.latitude);

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markView);
        // An anchor of 0.5, 0.5 centres the inflated view on the point.
        MarkerOptions option = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(descriptor);

        map.addMarker(option);
    }

    @Override
    public void onBackPressed()
    {
        returnResult();

        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;

        // The back key is consumed here and returns the result; onBackPressed does the same for
        // other back paths.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            returnResult();
            result = true;
        } else result = super.onKeyDown(keyCode, event);

        return result;
    }

    private void returnResult()
    {
        Intent intent = new Intent();
        intent.putExtra("RESULT_LATITUDE", latitude);
        intent.putExtra("RESULT_LONGITUDE", longitude);

        // Always RESULT_OK, so the caller has to check for null extras to tell that no point was
        // chosen.
        setResult(RESULT_OK, intent);
        finish();
    }
}
