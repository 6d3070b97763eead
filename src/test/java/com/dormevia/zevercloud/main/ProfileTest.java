/*
 * Walks the profile screen opened from the mine tab. Saving with a required field empty shows that
 * field's toast, in order: phone, region, street. The region is built on an address screen that
 * picks country and province from dictionary lists and takes a typed city. A saved profile loads
 * back with the same values when the screen is reopened. openProfile waits until the user name has
 * come from the server, pick drives one dictionary choice, and Steps.back hands each child
 * screen's result to the screen that started it.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void emptyFieldsAreRefusedAndTheSavedProfileShowsWhenReopened() throws Exception {
        String account = AppRunner.account();
        Activity mine = AppRunner.signIn(account, "secret1");
        Activity info = openProfile(mine);
        // A new account has no phone number yet, so the field starts empty.
        assertEquals("", text(info, R.id.user_info_phone_number));

        // Steps.click waits out the app's click throttle first, so each tap on the done button
        // counts as a separate tap.
        Steps.click(info.findViewById(R.id.user_info_done));
        Steps.toast(info, R.string.tips_user_mobile_must_not_be_null);
        // The reopened profile shows "13912345678" without the surrounding spaces, so the spaces
        // are dropped on the way through save and load.
        Steps.type(info, R.id.user_info_phone_number, " 13912345678 ");
        Steps.click(info.findViewById(R.id.user_info_done));
        Steps.toast(info, R.string.tips_country_must_not_be_null);

        info.findViewById(R.id.user_info_region).performClick();
        Activity address = AppRunner.next(2000);
        pick(address, R.string.plant_label_country, "China");
        pick(address, R.string.plant_label_province, "Guangdong");
        Steps.type(address, R.id.pc_address_config_city, "Shenzhen");
        Steps.text(address.getWindow().getDecorView(), R.string.plant_btn_done).performClick();
        Steps.back(info, address);
        // The region text joins country, province and city with commas.
        assertEquals("China,Guangdong,Shenzhen", text(info, R.id.user_info_region));
        Steps.click(info.findViewById(R.id.user_info_done));
        Steps.toast(info, R.string.tips_user_street_must_not_be_null);

        Steps.type(info, R.id.user_info_detail_address, "1 Keji Road");
        Steps.click(info.findViewById(R.id.user_info_done));
        Steps.toast(info, R.string.tips_success);

        // Finishing this screen and opening a new one makes the checked values come from the saved
        // profile, not from the old screen's fields.
        info.finish();
        Activity again = openProfile(mine);
        assertEquals(account, text(again, R.id.user_info_user_name));
        assertEquals("13912345678", text(again, R.id.user_info_phone_number));
        assertEquals("China,Guangdong,Shenzhen", text(again, R.id.user_info_region));
        assertEquals("1 Keji Road", text(again, R.id.user_info_detail_address));
    }

    private static Activity openProfile(Activity main) throws Exception {
        main.findViewById(R.id.user_main_tab_mine).performClick();
        Steps.text(main.getWindow().getDecorView(), R.string.account_mine_profile).performClick();
        Activity info = AppRunner.next(2000);
        assertEquals(UserInfoActivity.class, info.getClass());
        assertTrue(AppRunner.waitFor(() -> text(info, R.id.user_info_user_name).length() > 0, 5000));
        return info;
    }

    /** Taps the row after the label, then the dictionary entry shown as the text. */
    private static void pick(Activity address, int label, String entry) throws Exception {
        TextView row = Steps.text(address.getWindow().getDecorView(), label);
        ViewGroup parent = (ViewGroup) row.getParent();
        // The chooser is taken to be the sibling that follows the label in the same parent, so the
        // layout must keep the label immediately before its chooser.
        parent.getChildAt(parent.indexOfChild(row) + 1).performClick();
        Activity dict = AppRunner.next(2000);
        RecyclerView list = (RecyclerView) dict.findViewById(R.id.swipe_target);
        // The dictionary list fills in later, so this waits up to 5 seconds for items instead of
        // searching an empty list.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        // The click goes to the item view that contains the matching text, not to the text view
        // itself.
        list.findContainingItemView(Steps.text(list, entry)).performClick();
        // The chosen entry reaches the address screen only once the dictionary's result is handed
        // back.
        Steps.back(address, dict);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
