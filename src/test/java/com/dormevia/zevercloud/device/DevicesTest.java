/*
 * Robolectric tests for a plant's devices tab. They cover the list of dataloggers, shown as group
 * rows each followed by its inverter rows, along with pull-to-refresh, adding a datalogger by
 * typing or scanning, deleting one from a swiped group, renaming an inverter, the inverter's error
 * list, refusal of bad input, and the no-permission dialog on a shared plant. Each test makes its
 * plants through Steps and the server API, signs in, opens the devices tab, and reads rows from
 * the list that Steps.devices waits for and lays out. Row indices follow that order of group then
 * children, and plants are deleted after every test.
 */
package com.dormevia.zevercloud.device;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.daimajia.swipe.SwipeLayout;
import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.CaptureActivity;
import com.dormevia.zevercloud.ui.activitys.EquipErrorListActivity;
import com.dormevia.zevercloud.ui.activitys.EquipOperateActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.ModifyInverterNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static com.dormevia.zevercloud.device.Steps.devices;
import static com.dormevia.zevercloud.device.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    @After
    public void freeDataloggers() throws Exception {
        // Removes the plants after every test, passing or failing, since each test creates its
        // own.
        Steps.deletePlants();
    }

    @Test
    public void listShowsEachDataloggerWithItsInvertersAndReloadsOnPull() throws Exception {
        String account = Steps.account();
        String plant = Steps.plant(account, "Roof", "WD1702B0102", "E5F6G7H8");
        Activity detail = Steps.openDevices(Steps.signIn(account), "Roof");
        // Three rows: the datalogger's group row at 0, then its two inverter rows at 1 and 2.
        RecyclerView list = devices(detail, 3);
        View group = list.getChildAt(0), first = list.getChildAt(1);
        assertEquals("WD1702B0102", text(group, R.id.item_um_device_list_parent_no));
        assertEquals("PMU", text(group, R.id.item_um_device_list_parent_pmu));
        // An inverter with no name shows the placeholder text rather than an empty label.
        assertEquals(detail.getString(R.string.tips_no_inverter_name), text(first, R.id.item_um_device_list_child_inverter_name));
        assertEquals("IV5K17020102", text(first, R.id.item_um_device_list_child_sn));
        assertEquals("IV5K17020103", text(list.getChildAt(2), R.id.item_um_device_list_child_sn));
        // Power and lifetime energy are checked only by shape, a number followed by a unit with an
        // optional prefix, since their values are not fixed by the test.
        assertTrue(text(first, R.id.item_um_device_list_child_power).matches("[0-9.]+k?W"));
        assertTrue(text(first, R.id.item_um_device_list_child_e_total).matches("[0-9.]+[kMG]?Wh"));

        // Clicking the group container collapses the group to its one row, and a second click
        // brings the two children back, as counted through the adapter.
        group.findViewById(R.id.item_um_device_list_parent_container).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        group.findViewById(R.id.item_um_device_list_parent_container).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        // 另一台采集器（故障逆变器）加到电站后，下拉刷新即显示
        AppRunner.api("equip/save", "userId", account, "id", plant, "serno", "WD1702B0104", "regkey", "N5P4Q3R2");
        ((SwipeToLoadLayout) list.getParent()).setRefreshing(true);
        // Five rows after the reload: the first group and its two children, then the new group at
        // 3 and its one inverter at 4, whose error text is checked.
        list = devices(detail, 5);
        assertEquals("WD1702B0104", text(list.getChildAt(3), R.id.item_um_device_list_parent_no));
        assertEquals("IV4K17020105", text(list.getChildAt(4), R.id.item_um_device_list_child_sn));
        assertEquals("Inverter over-temperature", text(list.getChildAt(4), R.id.item_um_device_list_child_error));
    }

    @Test
    public void addTypedAndScannedDevicesJoinTheList() throws Exception {
        String account = Steps.account();
        Steps.plant(account, "Shed", "WD1702B0101", "A1B2C3D4");
        Activity detail = Steps.openDevices(Steps.signIn(account), "Shed");
        // Two rows to start: one group and its one inverter.
        devices(detail, 2);
        Activity add = Steps.openAdd(detail);
        assertEquals(add.getString(R.string.title_add_device), add.getTitle().toString());
        // The serial is typed in lower case, and the list later shows it in upper case.
        Steps.type(add, R.id.add_device_serial_number, "wd1702b0102");
        Steps.type(add, R.id.add_device_registration_key, "E5F6G7H8");
        Steps.tap(add.findViewById(R.id.add_device_done));
        // The add screen closes itself once the device is accepted; the wait allows up to 5000 ms.
        assertTrue(AppRunner.waitFor(add::isFinishing, 5000));
        // The new group lands at index 2, after the first group and its child, and the count of 5
        // includes its two inverters.
        assertEquals("WD1702B0102", text(devices(detail, 5).getChildAt(2), R.id.item_um_device_list_parent_no));

        add = Steps.openAdd(detail);
        // The scanned text is JSON whose SNO and MARK values fill the serial and key fields before
        // Done is tapped.
        Steps.scan(add, "{\"SNO\":\"WD1702B0103\",\"MARK\":\"J9K8L7M6\"}");
        assertEquals("WD1702B0103", text(add.findViewById(android.R.id.content), R.id.add_device_serial_number));
        assertEquals("J9K8L7M6", text(add.findViewById(android.R.id.content), R.id.add_device_registration_key));
        Steps.tap(add.findViewById(R.id.add_device_done));
        assertTrue(AppRunner.waitFor(add::isFinishing, 5000));
        // Seven rows: the third group at 5 and its inverter at 6.
        RecyclerView list = devices(detail, 7);
        assertEquals("WD1702B0103", text(list.getChildAt(5), R.id.item_um_device_list_parent_no));
        assertEquals("IV8K17020104", text(list.getChildAt(6), R.id.item_um_device_list_child_sn));
    }

    @Test
    public void deleteFromASwipedGroupTakesTheDeviceOffTheList() throws Exception {
        String account = Steps.account();
        String plant = Steps.plant(account, "Barn", "WD1702B0101", "A1B2C3D4");
        AppRunner.api("equip/save", "userId", account, "id", plant, "serno", "WD1702B0102", "regkey", "E5F6G7H8");
        Activity detail = Steps.openDevices(Steps.signIn(account), "Barn");
        // Rows 0 and 1 are the first datalogger and its inverter; row 2 is the second datalogger's
        // group, the one that is deleted.
        View group = devices(detail, 5).getChildAt(2);
        ((SwipeLayout) group.findViewById(R.id.swipe_layout)).open();
        group.findViewById(R.id.item_um_device_list_parent_swipe_delete).performClick();
        // Delete uses the add screen's serial and key fields and Done button, and is told apart
        // here by its title.
        Activity delete = AppRunner.next(5000);
        assertEquals(detail.getString(R.string.title_delete_device), delete.getTitle().toString());
        Steps.type(delete, R.id.add_device_serial_number, "WD1702B0102");
        Steps.type(delete, R.id.add_device_registration_key, "E5F6G7H8");
        Steps.tap(delete.findViewById(R.id.add_device_done));
        assertTrue(AppRunner.waitFor(delete::isFinishing, 5000));
        // Back to two rows, with only the first datalogger left.
        assertEquals("WD1702B0101", text(devices(detail, 2).getChildAt(0), R.id.item_um_device_list_parent_no));
    }

    @Test
    public void renameAnInverterShowsTheNewName() throws Exception {
        String account = Steps.account();
        Steps.plant(account, "Garage", "WD1702B0102", "E5F6G7H8");
        Activity detail = Steps.openDevices(Steps.signIn(account), "Garage");
        // Row 2 is the second inverter; its name container opens the rename screen.
        Steps.tap(devices(detail, 3).getChildAt(2).findViewById(R.id.item_um_device_list_child_inverter_name_container));
        Activity rename = AppRunner.next(5000);
        assertEquals(ModifyInverterNameActivity.class, rename.getClass());
        // Spaces around the name are typed on purpose; the list is expected to show the name
        // trimmed.
        Steps.type(rename, R.id.modify_inverter_name_edit, " East wall ");
        Steps.tap(rename.findViewById(R.id.modify_inverter_name_submit));
        Steps.toast(rename.getString(R.string.tips_success));
        assertTrue(rename.isFinishing());
        RecyclerView list = devices(detail, 3);
        // The new name is waited for rather than read at once, since the list may show it only
        // after it reloads.
        assertTrue(AppRunner.waitFor(() -> "East wall".equals(text(list.getChildAt(2), R.id.item_um_device_list_child_inverter_name)), 5000));
        assertEquals("IV5K17020103", text(list.getChildAt(2), R.id.item_um_device_list_child_sn));
        // The other inverter keeps the no-name placeholder, so only one row was renamed.
        assertEquals(detail.getString(R.string.tips_no_inverter_name), text(list.getChildAt(1), R.id.item_um_device_list_child_inverter_name));
    }

    @Test
    public void errorListShowsTheInvertersEventsNewestFirst() throws Exception {
        String account = Steps.account();
        Steps.plant(account, "Attic", "WD1702B0101", "A1B2C3D4");
        Activity detail = Steps.openDevices(Steps.signIn(account), "Attic");
        Steps.tap(devices(detail, 2).getChildAt(1).findViewById(R.id.item_um_device_list_child_error_container));
        Activity errors = AppRunner.next(5000);
        assertEquals(EquipErrorListActivity.class, errors.getClass());
        // A one-element array lets the waiting lambda hand out the list it found.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppRunner.waitFor(() -> (list[0] = (RecyclerView) errors.findViewById(R.id.swipe_target)).getChildCount() == 2, 5000));
        // Event times are expected as whole days before today at fixed clock times, so the
        // assertions hold on any run date.
        LocalDate today = LocalDate.now();
        // Newest first: the event five days back is row 0, and the one twelve days back is row 1.
        assertEquals(today.minusDays(5) + " 13:10:00", text(list[0].getChildAt(0), R.id.item_equip_error_time));
        assertEquals("PV over-voltage", text(list[0].getChildAt(0), R.id.item_equip_error_content));
        assertEquals(today.minusDays(12) + " 08:15:00", text(list[0].getChildAt(1), R.id.item_equip_error_time));
        assertEquals("Grid under-voltage", text(list[0].getChildAt(1), R.id.item_equip_error_content));
    }

    @Test
    public void withoutTheServersEquipFlagEachActionShowsTheNoPermissionDialog() throws Exception {
        String owner = Steps.account(), viewer = Steps.account();
        // The viewer sees the owner's plant through a share, and the viewer's own plant has its
        // datalogger deleted, so its device list is empty.
        String shared = Steps.plant(owner, "Theirs", "WD1702B0103", "J9K8L7M6");
        AppRunner.api("plant/share/create", "account", viewer, "userId", owner, "id", shared);
        String own = Steps.plant(viewer, "Mine", "WD1702B0104", "N5P4Q3R2");
        AppRunner.api("equip/delete", "userId", viewer, "id", own, "serno", "WD1702B0104", "regkey", "N5P4Q3R2");
        Activity main = Steps.signIn(viewer);
        Activity detail = Steps.openDevices(main, "Theirs");
        RecyclerView list = devices(detail, 2);
        // The add icon, inverter rename and group delete each raise the no-permission dialog,
        // which Steps.noPermission checks and closes before the next action.
        Steps.tap(detail.findViewById(R.id.toolbar_right_image_btn));
        Steps.noPermission(detail);
        Steps.tap(list.getChildAt(1).findViewById(R.id.item_um_device_list_child_inverter_name_container));
        Steps.noPermission(detail);
        list.getChildAt(0).findViewById(R.id.item_um_device_list_parent_swipe_delete).performClick();
        Steps.noPermission(detail);
        // None of the three actions may have started a screen, as read from the application's
        // shadow.
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());

        // 自己的电站没有设备时，服务器的 isequip 仍允许添加
        detail.finish();
        detail = Steps.openDevices(main, "Mine");
        String empty = detail.getString(R.string.device_state_empty);
        View root = detail.getWindow().getDecorView();
        // Waits for the empty-state text anywhere in the detail window.
        assertTrue(AppRunner.waitFor(() -> Steps.find(root, v -> v instanceof TextView && empty.contentEquals(((TextView) v).getText())) != null, 5000));
        // 空状态视图先于加载结果出现：等服务器的 isequip 到达
        assertTrue(AppRunner.waitFor(() -> PlantDetailActivity.viewMode == 1, 5000));
        // With viewMode at 1, the add icon opens the add screen instead of the dialog.
        assertEquals(EquipOperateActivity.class, Steps.openAdd(detail).getClass());
    }

    @Test
    public void addAndRenameRefuseWhatIsMissingOrInvalid() throws Exception {
        String account = Steps.account();
        Steps.plant(account, "Yard", "WD1702B0102", "E5F6G7H8");
        Activity detail = Steps.openDevices(Steps.signIn(account), "Yard");
        RecyclerView list = devices(detail, 3);
        Activity add = Steps.openAdd(detail);
        // Each case gives a serial, a key and the expected toast: empty serial, blank key, a
        // serial with a dash, a key with a dot, and a well-formed pair that the server refuses
        // with 403.
        Object[][] cases = {{"", "", R.string.tips_serial_number_must_not_be_null},
                {"WD1702B0104", " ", R.string.tips_register_key_must_not_be_null},
                {"WD-1702B0104", "N5P4Q3R2", R.string.tips_serial_number_not_valid},
                {"WD1702B0104", "N5P4.Q3R2", R.string.tips_register_key_not_valid},
                {"WD1702B0104", "N5P4Q3R3", R.string.exception_message_exception_403}};
        // The same add screen takes every case, so each refusal must leave it open for the next
        // one.
        for (Object[] c : cases) {
            Steps.type(add, R.id.add_device_serial_number, (String) c[0]);
            Steps.type(add, R.id.add_device_registration_key, (String) c[1]);
            Steps.tap(add.findViewById(R.id.add_device_done));
            Steps.toast(add.getString((Integer) c[2]));
        }
        // Plain text instead of the JSON form is refused as an invalid code.
        Steps.scan(add, "WD1702B0104 N5P4Q3R2");
        Steps.toast(add.getString(R.string.tips_qrcode_not_valid));
        assertFalse(add.isFinishing());
        // The key's own scan icon starts CaptureActivity for a result; only the start is checked,
        // and no code is scanned.
        Steps.tap(add.findViewById(R.id.add_device_registration_key_scan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getClassName());
        add.finish();

        // list still holds the rows laid out before the add screen opened, and row 1 is the
        // inverter.
        Steps.tap(list.getChildAt(1).findViewById(R.id.item_um_device_list_child_inverter_name_container));
        Activity rename = AppRunner.next(5000);
        // A name of only spaces counts as empty and keeps the rename screen open.
        Steps.type(rename, R.id.modify_inverter_name_edit, "  ");
        Steps.tap(rename.findViewById(R.id.modify_inverter_name_submit));
        Steps.toast(rename.getString(R.string.tips_inverter_name_must_not_be_null));
        assertFalse(rename.isFinishing());
    }
}
