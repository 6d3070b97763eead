/*
 * Robolectric tests that drive the signed-in main screen's plant list, its map view and the rename
 * and share screens against the backend that AppRunner reaches. Each test creates fresh accounts
 * and plants through Steps, signs in, waits until the list holds an exact row count, and then acts
 * as a user would. The one piece of shared state is the Steps account registry: every account a
 * test makes has its plants deleted in the @After hook. Energy texts are compared with what the
 * plant list API returns at that moment, not with constants.
 */
package com.dormevia.zevercloud.plant;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.amap.api.maps.MapView;
import com.dormevia.zevercloud.ui.activitys.ModifyPlantNameActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.SharePlantActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dormevia.zevercloud.plant.Steps.text;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlantListTest {
    @After
    public void freeDataloggers() throws Exception {
        // Deletes the roleId 2 plants of every account registered during the test, then clears the
        // registry, so the next test starts from empty lists.
        Steps.deletePlants();
    }

    /** How a row shows the server's energy figure: value, unit, then the label on a second line. */
    private static String energy(Activity activity, JsonObject plant, String key, int label) {
        // Builds the expected text from the plant's JSON. For example, etotal "12.3" and
        // etotalUnit "kWh" give "12.3kWh", a newline, then the label string.
        return plant.get(key).getAsString() + plant.get(key + "Unit").getAsString() + "\n" + activity.getString(label);
    }

    @Test
    public void listShowsEachPlantWithItsEnergiesAndStatusAndARowOpensTheDetail() throws Exception {
        String account = Steps.account();
        // Only Roof keeps a device. Steps.plant removes Barn's device, and the test expects Barn's
        // status image to be the offline background.
        Steps.plant(account, "Roof", "22.5", "113.9", true);
        Steps.plant(account, "Barn", "22.6", "114.0", false);
        Activity main = Steps.signIn(account);
        RecyclerView list = Steps.list(main, 2);
        // Takes the first entry of the server's list as Roof, the first plant created; the row
        // itself is found by its title.
        JsonObject roof = Steps.plants(account).iterator().next().getAsJsonObject();
        View row = Steps.row(list, "Roof");
        assertEquals(energy(main, roof, "etotal", R.string.plant_list_e_total), text(row, R.id.item_um_plant_list_list_total));
        assertEquals(energy(main, roof, "emonth", R.string.plant_list_e_month), text(row, R.id.item_um_plant_list_list_month));
        assertEquals(energy(main, roof, "etoday", R.string.plant_list_e_today), text(row, R.id.item_um_plant_list_list_today));
        // The Robolectric drawable shadow reports which resource built the background, so the
        // status is checked by drawable id rather than by pixels.
        assertEquals(R.drawable.plant_status_normal_bg, shadowOf(row.findViewById(R.id.item_um_plant_list_list_status_image).getBackground()).getCreatedFromResId());
        ImageView barnStatus = (ImageView) Steps.row(list, "Barn").findViewById(R.id.item_um_plant_list_list_status_image);
        assertEquals(R.drawable.plant_status_offline_bg, shadowOf(barnStatus.getBackground()).getCreatedFromResId());

        // The click goes to the container inside the swipe layout. AppRunner.next then waits up to
        // 5000 ms for the screen it opens.
        row.findViewById(R.id.item_um_plant_list_list_container).performClick();
        Activity detail = AppRunner.next(5000);
        assertEquals(PlantDetailActivity.class, detail.getClass());
        // The detail toolbar shows Roof's name, which confirms that the tapped row's plant reached
        // the detail screen.
        assertEquals("Roof", text(detail.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void pullDownReloadsPageOneAndPullUpAtTheEndAppendsTheNextPage() throws Exception {
        String account = Steps.account();
        // Keeps the first plant's id for the server-side rename below; the eleven plants make one
        // more than the ten rows the first page shows.
        String first = Steps.plant(account, "P01", "22.5", "113.9", false);
        for (int i = 2; i <= 11; i++) {
            Steps.plant(account, String.format("P%02d", i), "22.5", "113.9", false);
        }
        Activity main = Steps.signIn(account);
        // A pull-up at the end of the ten rows loads page 2, which holds only P11, so the list
        // grows to 11.
        Steps.pull(Steps.list(main, 10), false);
        Steps.row(Steps.list(main, 11), "P11");

        // 下拉：重新加载第 1 页（显示服务器上的新名字，第 2 页不再显示）；再上拉：第 2 页有新建的电站
        AppRunner.api("plant/changename", "userId", account, "id", first, "name", "P01 renamed");
        Steps.plant(account, "P12", "22.5", "113.9", false);
        // The pull-down must bring back exactly 10 rows, so page 2 is dropped and page 1 carries
        // the name changed on the server.
        Steps.pull(Steps.list(main, 11), true);
        Steps.row(Steps.list(main, 10), "P01 renamed");
        // Page 2 now holds P11 and P12, so a pull-up brings the list to 12 rows.
        Steps.pull(Steps.list(main, 10), false);
        Steps.row(Steps.list(main, 12), "P12");

        // 没有下一页：列表不变，上拉的加载状态结束（列表回到原位）
        RecyclerView list = Steps.list(main, 12);
        Steps.pull(list, false);
        // Polls while the looper clock moves on until the list is back at top 0, which is taken as
        // the end of the load-more state.
        assertTrue("load-more ends", Steps.until(() -> list.getTop() == 0));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void mapShowsAMarkerPerPlantAndThePanelOfTheTappedOne() throws Exception {
        String account = Steps.account();
        Steps.plant(account, "Roof", "22.5", "113.9", true);
        // Barn sits 0.05° of longitude east of Roof at the same latitude, which the tap offsets
        // below depend on.
        String barn = Steps.plant(account, "Barn", "22.5", "113.95", false);
        Activity main = Steps.signIn(account);
        Steps.list(main, 2);
        // The toolbar's right image button switches the main screen to the map.
        main.findViewById(R.id.toolbar_right_image_btn).performClick();
        // 地图页的电站还没到：面板的按钮什么也不做
        main.findViewById(R.id.um_plant_list_map_swipe_delete).performClick();
        Steps.shown(main, R.string.title_user_main_plant_list_map);
        // The MapView is looked up so that taps can be placed relative to its centre.
        View map = Steps.find(main.getWindow().getDecorView(), v -> v instanceof MapView);
        // Waits up to 5 s for the map's plants to arrive, after which the panel shows Roof.
        assertTrue(AppRunner.waitFor(() -> "Roof".equals(text(main.getWindow().getDecorView(), R.id.um_plant_list_map_plant_title)), 5000));
        JsonObject roof = Steps.plants(account).iterator().next().getAsJsonObject();
        assertEquals(energy(main, roof, "etotal", R.string.plant_list_e_total), text(main.getWindow().getDecorView(), R.id.um_plant_list_map_plant_total));

        // 缩放 12 级时经度差 0.05° 约 146 像素：点右边的标记换成 Barn，点左边回到 Roof
        Steps.idle(600);
        View status = main.findViewById(R.id.um_plant_list_map_plant_status_image);
        assertEquals(R.drawable.plant_status_normal_bg, shadowOf(status.getBackground()).getCreatedFromResId());
        Steps.tapAt(map, map.getWidth() / 2f + 146, map.getHeight() / 2f);
        assertEquals("Barn", text(main.getWindow().getDecorView(), R.id.um_plant_list_map_plant_title));
        assertEquals(R.drawable.plant_status_offline_bg, shadowOf(status.getBackground()).getCreatedFromResId());
        Steps.tapAt(map, map.getWidth() / 2f - 146, map.getHeight() / 2f);
        assertEquals("Roof", text(main.getWindow().getDecorView(), R.id.um_plant_list_map_plant_title));
        // This third tap leaves Barn selected, so the detail screen, share and delete below act on
        // Barn.
        Steps.tapAt(map, map.getWidth() / 2f + 146, map.getHeight() / 2f);

        Steps.tap(main.findViewById(R.id.um_plant_list_map_plant_container));
        Activity detail = AppRunner.next(5000);
        assertEquals("Barn", text(detail.getWindow().getDecorView(), R.id.toolbar_title));

        // 面板左滑露出分享和删除
        Steps.swipe((View) main.findViewById(R.id.um_plant_list_map_plant_container).getParent());
        Steps.tap(main.findViewById(R.id.um_plant_list_map_swipe_share));
        Activity share = AppRunner.next(5000);
        assertEquals(SharePlantActivity.class, share.getClass());
        Steps.tap(main.findViewById(R.id.um_plant_list_map_swipe_delete));
        // Polls the server until Barn's id no longer appears anywhere in the account's plant list
        // JSON.
        assertTrue(AppRunner.waitFor(() -> {
            try {
                return !Steps.plants(account).toString().contains(barn);
            } catch (Exception e) {
                // The supplier cannot throw checked exceptions, so a failed API call ends the wait
                // as a test failure.
                throw new AssertionError(e);
            }
        }, 5000));
        // Switches back to the list, which must now hold Roof alone.
        main.findViewById(R.id.toolbar_right_image_btn).performClick();
        assertEquals(Collections.singletonList("Roof"), Steps.titles(Steps.list(main, 1)));
    }

    @Test
    public void swipeDeleteAsksFirstThenDeletesTheOwnPlantOrCancelsTheShare() throws Exception {
        String owner = Steps.account(), account = Steps.account();
        Steps.plant(account, "Roof", "22.5", "113.9", false);
        Steps.plant(account, "Keep", "22.5", "113.9", false);
        String shed = Steps.plant(owner, "Shed", "22.5", "113.9", false);
        // The owner shares Shed with the account, so the account's list shows three plants and
        // only Shed carries the share marker.
        AppRunner.api("plant/share/create", "account", account, "userId", owner, "id", shed);
        Activity main = Steps.signIn(account);
        RecyclerView list = Steps.list(main, 3);
        assertFalse(Steps.row(list, "Roof").findViewById(R.id.item_um_plant_list_list_share_status).isShown());
        assertTrue(Steps.row(list, "Shed").findViewById(R.id.item_um_plant_list_list_share_status).isShown());

        // 取消：电站仍在
        Dialog dialog = Steps.delete(Steps.row(list, "Roof"));
        Steps.shown(dialog, R.string.tips_is_delete);
        Steps.tap(Steps.shown(dialog, R.string.btn_cancel));
        // titles reads the attached rows in layout order, so this also checks that the order is
        // unchanged after the cancel.
        assertEquals(Arrays.asList("Roof", "Keep", "Shed"), Steps.titles(list));
        dialog = Steps.delete(Steps.row(list, "Roof"));
        Steps.tap(Steps.shown(dialog, R.string.btn_confirm));
        assertEquals(Arrays.asList("Keep", "Shed"), Steps.titles(list));

        // 共享给本账号的电站：取消共享
        dialog = Steps.delete(Steps.row(list, "Shed"));
        // A shared plant gets a different prompt from an owned one, and confirming it removes only
        // this account's view of the plant.
        Steps.shown(dialog, R.string.tips_is_delete_share);
        Steps.tap(Steps.shown(dialog, R.string.btn_confirm));
        assertEquals(Collections.singletonList("Keep"), Steps.titles(list));
        // The condition never holds, so this simply waits the full second before the refresh.
        AppRunner.waitFor(() -> false, 1000);
        // A pull-down reload shows that the server no longer lists Shed for this account, not just
        // the local list.
        Steps.pull(list, true);
        assertTrue("refreshed", Steps.until(() -> list.getTop() == 0));
        assertEquals(Collections.singletonList("Keep"), Steps.titles(Steps.list(main, 1)));

        // 电站的主人仍有 Shed
        Steps.signOut(main);
        // After signing out, the owner's own list still has Shed, so cancelling the share left the
        // plant in place.
        assertEquals(Collections.singletonList("Shed"), Steps.titles(Steps.list(Steps.signIn(owner), 1)));
    }

    @Test
    public void renameNeedsANameAndTheListShowsTheNewOne() throws Exception {
        String account = Steps.account();
        Steps.plant(account, "Roof", "22.5", "113.9", false);
        Activity main = Steps.signIn(account);
        View row = Steps.row(Steps.list(main, 1), "Roof");
        Steps.swipe(row);
        Steps.tap(row.findViewById(R.id.item_um_plant_list_list_swipe_modify));
        Activity rename = AppRunner.next(5000);
        assertEquals(ModifyPlantNameActivity.class, rename.getClass());
        // Submitting with an empty name must show the must-not-be-null toast and keep the screen
        // open.
        Steps.tap(rename.findViewById(R.id.modify_plant_name_submit));
        Steps.toast(rename, R.string.tips_plant_name_must_not_be_null);
        Steps.type(rename, R.id.modify_plant_name_edit, "Barn roof");
        Steps.tap(rename.findViewById(R.id.modify_plant_name_submit));
        Steps.toast(rename, R.string.tips_success);
        // A successful rename finishes the screen, and the list on the main screen shows the new
        // name without a manual refresh.
        assertTrue(rename.isFinishing());
        Steps.row(Steps.list(main, 1), "Barn roof");
    }

    @Test
    public void shareNeedsAContactAndTheOtherAccountThenListsThePlantAsShared() throws Exception {
        String account = Steps.account(), other = Steps.account();
        Steps.plant(account, "Roof", "22.5", "113.9", false);
        Activity main = Steps.signIn(account);
        View row = Steps.row(Steps.list(main, 1), "Roof");
        Steps.swipe(row);
        Steps.tap(row.findViewById(R.id.item_um_plant_list_list_swipe_share));
        Activity share = AppRunner.next(5000);
        assertEquals(SharePlantActivity.class, share.getClass());
        // The submit button is found by its text; submitting without a contact shows the
        // must-not-be-null toast.
        Steps.tap(Steps.shown(share, R.string.plant_btn_submit));
        Steps.toast(share, R.string.tips_email_or_phone_number_must_not_be_null);
        // The other account's identifier goes into the email field as the contact to share with.
        Steps.type(share, R.id.share_plant_email, other);
        Steps.tap(Steps.shown(share, R.string.plant_btn_submit));
        Steps.toast(share, R.string.tips_success);
        assertTrue(share.isFinishing());

        Steps.signOut(main);
        row = Steps.row(Steps.list(Steps.signIn(other), 1), "Roof");
        // The plant appears in the other account's list with its share marker visible.
        assertTrue(row.findViewById(R.id.item_um_plant_list_list_share_status).isShown());
    }
}
