// Stand-in for Mob SMSSDK GUI's GroupListView (cn.smssdk.gui, not served): a scrolling list of titled groups of rows.
package cn.smssdk.gui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class GroupListView extends RelativeLayout {
    private final LinearLayout rows;
    private OnItemClickListener listener;

    public GroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the rows: each group's title (a click on it reports position -1), then its items as {left, right} texts. */
    void setGroups(List<String> titles, List<List<String[]>> items) {
        rows.removeAllViews();
        for (int g = 0; g < titles.size(); g++) {
            TextView title = text(titles.get(g), 0);
            title.setBackgroundColor(Color.LTGRAY);
            rows.addView(title);
            click(title, g, -1);
            for (int p = 0; p < items.get(g).size(); p++) {
                LinearLayout row = new LinearLayout(getContext());
                row.addView(text(items.get(g).get(p)[0], 1), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.addView(text(items.get(g).get(p)[1], 0));
                rows.addView(row);
                click(row, g, p);
            }
        }
    }

    private TextView text(String s, int weight) {
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, weight > 0 ? 12 : 8, getResources().getDisplayMetrics());
        view.setPadding(pad * 4 / 3, pad, pad * 4 / 3, pad);
        view.setText(s);
        return view;
    }

    private void click(View view, final int group, final int position) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(GroupListView.this, v, group, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(GroupListView parent, View view, int group, int position);
    }
}
