/*
 * Shows a single-choice list for one report setting and returns the chosen value to the caller.
 * The selectType from newIntent picks the title and which fixed rows populateItems builds. Each
 * DictModel carries a display label in code and the value to return in name. The row whose name
 * matches the caller's current value is marked selected. Tapping any row ends the screen with
 * RESULT_OK and that row's name under RESULT_SELECT_DATA.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.classic.adapter.CommonRecyclerAdapter;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.MsvActivity;
import com.dormevia.zevercloud.databinding.ActivityDictBinding;
import com.dormevia.zevercloud.model.DictModel;
import com.dormevia.zevercloud.ui.adapter.CheckedDictAdapter;
import com.tc.library.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 自动报告配置使用
 */
public class ReportConfigSelectActivity extends MsvActivity {

    /**
     * Stays 1 when the extra is missing; a value other than 1, 2 or 3 keeps the default title and
     * leaves the list empty.
     */
    private int selectType = 1;
    /**
     * The caller's current value as a string, compared with each row's name to preselect it.
     */
    private String currentSelect = null;
    private DictModel item = null;
    private ActivityDictBinding binding = null;
    private CheckedDictAdapter adapter = null;

    /**
     * @param selectType    选择类型 1/日报告   2/错误告警    3/报告选择
     */
    public static Intent newIntent(Context context, String currentSelect, int selectType) {
        Intent intent = new Intent(context, ReportConfigSelectActivity.class);
        intent.putExtra("ARGS_CURRENT_SELECT", currentSelect);
        intent.putExtra("ARGS_SELECT_TYPE", selectType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dict);

        if (getIntent() != null) {
            selectType = getIntent().getIntExtra("ARGS_SELECT_TYPE", 1);
            currentSelect = getIntent().getStringExtra("ARGS_CURRENT_SELECT");
        }

        initToolbar();
        switch (selectType) {
            case 1:
                setTitle(R.string.daily_report);
                break;
            case 2:
                setTitle(R.string.error_report);
                break;
            case 3:
                setTitle(R.string.option);
                break;
        }
        getToolbarHelper().setupBackButton(this);

        adapter = new CheckedDictAdapter(this, R.layout.item_dict);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int localPosition) {
                // Returns the tapped row's name, not its label: minutes such as "1080" for type 1,
                // hours "1" to "24" for type 2, or option "0" to "2" for type 3; the caller turns
                // it into a number with Integer.parseInt.
                Intent intent = new Intent();
                intent.putExtra("RESULT_SELECT_DATA", adapter.getItem(localPosition).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.one_px)
                .drawable(R.drawable.default_image_place_holder)
                .build());
        binding.recyclerView.setAdapter(adapter);

        // Both pull gestures are turned off because the list is fixed and built locally.
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);
        binding.swipeToLoadLayout.setRefreshEnabled(false);

        // 填充数据
        populateItems();
    }

    @Override
    protected void initInjector() {

    }

    /**
     * 填充数据
     */
    private void populateItems() {
        // Type 1 offers whole hours from 00:00 to 06:00 and from 18:00 to 21:00, stored as minutes
        // (1140 is labelled "19:00"). Type 2 offers 1 to 24 with the same label and value. Type 3
        // offers the three error options 0, 1 and 2 with their localized labels.
        switch (selectType) {
            case 1:
                item = new DictModel();
                item.setCode(formatTime(0));
                item.setName(String.valueOf(0));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(60));
                item.setName(String.valueOf(60));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(120));
                item.setName(String.valueOf(120));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(180));
                item.setName(String.valueOf(180));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(240));
                item.setName(String.valueOf(240));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(300));
                item.setName(String.valueOf(300));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(360));
                item.setName(String.valueOf(360));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(1080));
                item.setName(String.valueOf(1080));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(1140));
                item.setName(String.valueOf(1140));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(1200));
                item.setName(String.valueOf(1200));
                adapter.add(item);

                item = new DictModel();
                item.setCode(formatTime(1260));
                item.setName(String.valueOf(1260));
                adapter.add(item);
                break;
            case 2:
                for (int i = 1; i <= 24; i++) {
                    item = new DictModel();
                    item.setCode(String.valueOf(i));
                    item.setName(String.valueOf(i));
                    adapter.add(item);
                }
                break;
            case 3:
                item = new DictModel();
                item.setCode(getResources().getString(R.string.report_all));
                item.setName(String.valueOf(0));
                adapter.add(item);

                item = new DictModel();
                item.setCode(getResources().getString(R.string.report_has_ground));
                item.setName(String.valueOf(1));
                adapter.add(item);

                item = new DictModel();
                item.setCode(getResources().getString(R.string.report_ignore_ground));
                item.setName(String.valueOf(2));
                adapter.add(item);
                break;
        }

        // Only the first row whose name matches, ignoring case, is selected and redrawn; an empty
        // or unmatched value leaves no row selected.
        if (!StringUtils.isEmpty(currentSelect)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i).getName().equalsIgnoreCase(currentSelect)) {
                    adapter.getItem(i).setSelected(true);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Switches to the content view once the rows and the selection are in place.
        showContent();
    }

    @Override
    public Context getContext() {
        // Returns the application context from the app component rather than this activity.
        return getAppComponent().getContext();
    }

    private String formatTime(int minutes) {
        // Uses the same conversion as ReportConfigActivity: minutes become a zero-padded whole
        // hour, so 360 gives "06:00" and 1200 gives "20:00".
        int hour = minutes / 60;
        if (hour >= 0 && hour < 10)
            return String.format("0%d:00", hour);
        return String.format("%d:00", hour);
    }
}
