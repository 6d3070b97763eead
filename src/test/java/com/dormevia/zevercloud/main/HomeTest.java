/*
 * Signs a new account in to the home screen and checks it from top to bottom. The four totals on
 * screen must match the homepage API's figures, read either just before or just after the screen
 * opened. The update dialog must appear, and it is dismissed. Tapping the plant icon's parent
 * opens the detail screen for the demo plant, and the toolbar's right button opens the main
 * screen. The private totals helper builds the same "value unit, value unit" string from the API,
 * so the two strings can be compared as they stand.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.databinding.ActivityHomeBinding;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void signInOpensHomeWithTheTotalsTheDemoPlantAndTheMainScreen() throws Exception {
        String account = AppRunner.account();
        String before = totals();
        Activity home = AppRunner.signInHome(account, "secret1");

        ActivityHomeBinding shown = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // The count text fills in only after the server answers, so this waits up to 5 seconds for
        // it; reading earlier would compare empty text.
        assertTrue(AppRunner.waitFor(() -> shown.plantCountText.length() > 0, 5000));
        // 读数随时间增长：屏幕上的总数是打开首页前后服务器给出的其中一个
        String screen = shown.plantNameText.getText() + " " + shown.titleText.getText() + ", "
                + shown.plantCountText.getText() + " " + shown.energyValue.getText();
        // totals() is called a second time here, so a reading that grew while the screen loaded
        // still passes; on failure the message shows both strings.
        assertTrue(screen + " / " + before, screen.equals(before) || screen.equals(totals()));
        assertTrue(AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals(home.getString(R.string.update_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((View) shown.plantIcon.getParent()).performClick();
        Activity detail = AppRunner.next(5000);
        assertEquals(PlantDetailActivity.class, detail.getClass());
        PlantModel demo = detail.getIntent().getParcelableExtra("ARGS_PLANT_MODEL");
        // The parcelable handed over in the intent carries the plant name "1000", while the detail
        // screen must show the text "Demo Plant".
        assertEquals("1000", demo.getPlantName());
        assertTrue(Steps.text(detail.getWindow().getDecorView(), "Demo Plant").isShown());

        home.findViewById(R.id.toolbar_right_image_btn).performClick();
        assertEquals(UserMainActivity.class, AppRunner.next(2000).getClass());
    }

    /**
     * Joins the homepage API's fields in the same order as the four views joined above: values A,
     * B, C, D for ETotal, its unit, Co2Total and its unit give "A B, C D".
     */
    private static String totals() throws Exception {
        JsonObject totals = AppRunner.api("homepage").getAsJsonObject();
        return totals.get("ETotal").getAsString() + " " + totals.get("ETotal_unit").getAsString() + ", "
                + totals.get("Co2Total").getAsString() + " " + totals.get("Co2Total_unit").getAsString();
    }
}
