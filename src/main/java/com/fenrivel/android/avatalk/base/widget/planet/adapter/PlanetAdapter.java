package com.fenrivel.android.avatalk.base.widget.planet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the views of an AvatalkPlanetsView, one per planet, and tells it when they change.
 */
public abstract class PlanetAdapter {

    /** Told when the adapter's data changed. */
    public interface OnDataSetChangeListener {
        void onChange();
    }

    private OnDataSetChangeListener onDataSetChangeListener;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** How prominent the planet is (0..9); more popular planets are drawn larger. */
    public abstract int getPopularity(int position);

    /** Called when the colour of a planet changes with its place on the sphere. */
    public abstract void onThemeColorChanged(View view, int themeColor);

    public void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        onDataSetChangeListener = listener;
    }

    public final void notifyDataSetChanged() {
        if (onDataSetChangeListener != null) {
            onDataSetChangeListener.onChange();
        }
    }
}
