/*
 * Shows a read-only list of inverters handed over by the caller and returns the tapped one as an
 * activity result. createIntent packs an inverter number and the list into the extras, and
 * onCreate reads them back and builds the list view. It then calls refreshList, which flags the
 * entry whose name matches the number, ignoring case, as online before giving the list to the
 * adapter. A tap sets RESULT_OK with the item's name and closes the screen.
 */
package com.dormevia.zevercloud.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.base.MsvActivity;
import com.dormevia.zevercloud.databinding.ActivityDictBinding;
import com.dormevia.zevercloud.model.EquipInverterModel;
import com.dormevia.zevercloud.ui.adapter.EquipInverterAdapter;
import com.tc.library.utils.StringUtils;

import java.util.ArrayList;

public class EquipInverterListActivity extends MsvActivity
{
    private String inverterNo = null;
    private ArrayList<EquipInverterModel> inverterList = null;
    private ActivityDictBinding binding = null;
    private EquipInverterAdapter adapter = null;

    public static Intent createIntent(Context context, String inverterNo, ArrayList<EquipInverterModel> inverterList)
    {
        Intent intent = new Intent(context, EquipInverterListActivity.class);
        intent.putExtra("ARGS_INVERTER_NO", inverterNo);
        intent.putExtra("ARGS_PARCEL_LIST", inverterList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dict);

        // Without an intent both fields stay null, and refreshList turns that into the empty
        // state.
        if (getIntent() != null)
        {
            inverterNo = getIntent().getStringExtra("ARGS_INVERTER_NO");
            inverterList = getIntent().getParcelableArrayListExtra("ARGS_PARCEL_LIST");
        }

        initToolbar();
        setTitle(R.string.title_inverter_list);
        getToolbarHelper().setupBackButton(EquipInverterListActivity.this);

        // The adapter is built before the click listener so the listener can read tapped items
        // back through adapter.getItem(position).
        adapter = new EquipInverterAdapter(this, R.layout.item_dict);
        adapter.setOnItemClickListener(new com.classic.adapter.CommonRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position)
            {
                Intent intent = new Intent();
                intent.putExtra("RESULT_INVERTER_NAME", adapter.getItem(position).getName());
                intent.putExtra("RESULT_INVERTER_NO", adapter.getItem(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.one_px).drawable(R.drawable.default_image_place_holder).build());
        binding.recyclerView.setAdapter(adapter);

        // 禁止列表下拉刷新和上拉加载更多
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);
        binding.swipeToLoadLayout.setRefreshEnabled(false);

        // Refresh and load-more are both off, so this call is the only time the list is filled.
        refreshList();
    }

    @Override
    protected void initInjector()
    {
    }

    private void refreshList()
    {
        // A null or empty list shows the empty view and returns before the adapter is touched, so
        // the adapter keeps its initial contents.
        if (inverterList == null || inverterList.isEmpty())
        {
            showEmpty();
            return;
        }
        showContent();

        // Only the first match is flagged because the loop breaks. With number "ab12" and names
        // "AB12" then "ab12", only "AB12" gets setOnline(true). A null or empty number flags
        // nothing.
        if (inverterList != null && !inverterList.isEmpty())
            if (!StringUtils.isEmpty(inverterNo))
                for (int index = 0; index < inverterList.size(); index++)
                    if (inverterList.get(index).getName().equalsIgnoreCase(inverterNo))
                    {
                        inverterList.get(index).setOnline(true);
                        break;
                    }

        // The adapter receives the same list object the intent delivered, including the online
        // flag set just above.
        adapter.replaceAll(inverterList);
    }

    @Override
    public Context getContext()
    {
        return getAppComponent().getContext();
    }
}
