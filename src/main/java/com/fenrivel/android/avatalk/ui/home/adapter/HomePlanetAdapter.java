/*
 * Supplies PlanetView children to a planet widget from a PlanetInfo list that setPlanetInfos
 * replaces. Every requested position gets a newly built view, with no recycling. Each view is
 * styled with alternating star colors, no shadow, a white match color, a fixed 50 by 85 dp size
 * and 20 dp of top padding. Popularity repeats with the position modulo 10.
 */
package com.fenrivel.android.avatalk.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.android.avatalk.base.widget.planet.adapter.PlanetAdapter;
import com.fenrivel.android.avatalk.base.widget.planet.model.PlanetInfo;
import com.fenrivel.android.avatalk.base.widget.planet.utils.SizeUtils;
import com.fenrivel.android.avatalk.base.widget.planet.view.PlanetView;

import java.util.ArrayList;
import java.util.List;

public class HomePlanetAdapter extends PlanetAdapter {

    /**
     * The adapter owns this list; setPlanetInfos copies the elements into it, so later changes to
     * the caller's list do not affect it.
     */
    private List<PlanetInfo> planetInfos = new ArrayList<>();

    @Override
    public int getCount() {
        // This is the same as planetInfos.size(); an empty list yields 0.
        return planetInfos.size() > 0 ? planetInfos.size() : 0;
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // This default view is used when the position is out of range or the entry is null; it
        // then carries no sign but still gets the styling below.
        PlanetView planetView = new PlanetView(context);
        if (position>=0 && position<planetInfos.size()) {
            PlanetInfo planetInfo= planetInfos.get(position);
            if(planetInfo!=null){
                planetView = new PlanetView(context,planetInfo);
                planetView.setSign(planetInfo.getName());
            }
        }
        // Even positions get 0xFBD8D8 and odd positions get 0xC1F1F2.
        planetView.setStarColor(position % 2 == 0 ? 0xFBD8D8 : 0xC1F1F2);
        planetView.setHasShadow(false);
        planetView.setMatchColor(0xFFFFFF);
        int targetWidth = SizeUtils.dp2px(context, 50);
        int targetHeight = SizeUtils.dp2px(context, 85);
        int topPadding = SizeUtils.dp2px(context, 20);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(targetWidth, targetHeight);
        planetView.setPadding(0,topPadding,0,0);
        planetView.setLayoutParams(params);
        return planetView;
    }

    @Override
    public PlanetInfo getItem(int position) {
        // Unlike getView there is no range check here, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return planetInfos.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Position 13 gives 3, so values cycle through 0 to 9.
        return position % 10;
    }

    @Override
    public void onThemeColorChanged(View themeView, int themeColor) {

    }

    public void setPlanetInfos(List<PlanetInfo> planetInfos) {
        // Clearing first makes each call a replacement rather than an append.
        this.planetInfos.clear();
        this.planetInfos.addAll(planetInfos);
    }
}
