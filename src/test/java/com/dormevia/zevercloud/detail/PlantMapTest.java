/*
 * Opens a plant's map tab and checks the plant card and the map's marker and camera. The marker
 * and camera are read from the map object's private fields by reflection. The expected coordinates
 * are the wd and jd values Detail.plant registers.
 */
package com.dormevia.zevercloud.detail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.dormevia.zevercloud.detail.Detail.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantMapTest {
    /**
     * Plants are removed after each test so the datalogger serial is free again.
     */
    @After
    public void freeDataloggers() throws Exception {
        Detail.deletePlants();
    }

    @Test
    public void mapTabShowsThePlantsMarkerAtItsCoordinatesWithItsNameEnergiesAndStatus() throws Exception {
        String account = Detail.account();
        Detail.plant(account, "Field", "WD1803C0203", "H3J4K5L6");
        Activity detail = Detail.open(account, "Field");
        detail.findViewById(R.id.plant_detail_tab_map).performClick();
        // The tab fills its card after loading, so the title is awaited before the map is read.
        assertTrue(AppRunner.waitFor(() -> "Field".equals(text(detail, R.id.plant_detail_map_plant_title)), 5000));

        // 地图替身的标注与镜头：电站坐标，缩放 12
        AMap map = ((MapView) detail.findViewById(R.id.plant_detail_map_view)).getMap();
        List<Marker> markers = ReflectionHelpers.getField(map, "markers");
        assertEquals(1, markers.size());
        assertEquals("Field", markers.get(0).getTitle());
        assertEquals(22.54, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(113.94, markers.get(0).getPosition().longitude, 1e-9);
        // The zoom is awaited for up to 2 s rather than read at once.
        assertTrue(AppRunner.waitFor(() -> ReflectionHelpers.<Float>getField(map, "zoom") == 12f, 2000));
        LatLng camera = ReflectionHelpers.getField(map, "target");
        assertEquals(22.54, camera.latitude, 1e-9);
        assertEquals(113.94, camera.longitude, 1e-9);

        // The total may be in kWh or MWh, today's energy only in kWh, each followed by its label
        // on a second line.
        assertTrue(text(detail, R.id.plant_detail_map_plant_total).matches("[0-9.]+[kM]Wh\n" + detail.getString(R.string.plant_list_e_total)));
        assertTrue(text(detail, R.id.plant_detail_map_plant_today).matches("[0-9.]+kWh\n" + detail.getString(R.string.plant_list_e_today)));
        ImageView status = (ImageView) detail.findViewById(R.id.plant_detail_map_plant_status_image);
        assertEquals(R.drawable.ic_lightning, shadowOf(status.getDrawable()).getCreatedFromResId());
        // 自己的电站：无“分享”标记
        assertEquals(View.GONE, detail.findViewById(R.id.plant_detail_map_plant_share_status).getVisibility());
    }
}
