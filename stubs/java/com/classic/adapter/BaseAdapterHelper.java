// Stand-in for com.classic.adapter's BaseAdapterHelper: the row view of a CommonRecyclerAdapter with setters for its child views.
package com.classic.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.adapter.interfaces.ImageLoad;

public class BaseAdapterHelper {
    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();
    private ImageLoad imageLoad;

    BaseAdapterHelper(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** null is shown as an empty text. */
    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = retrieveView(viewId);
        view.setText(value == null ? "" : value);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = retrieveView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        retrieveView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** true: VISIBLE; false: GONE. */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        retrieveView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        retrieveView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseAdapterHelper setImageLoad(ImageLoad imageLoad) {
        this.imageLoad = imageLoad;
        return this;
    }

    /** Loads the picture through the ImageLoad set before; without one nothing is loaded. */
    public BaseAdapterHelper setImageUrl(int viewId, String imageUrl) {
        ImageView view = retrieveView(viewId);
        if (imageLoad != null) {
            imageLoad.load(context, view, imageUrl);
        }
        return this;
    }
}
