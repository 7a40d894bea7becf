/*
 * Supplies the androidx data binding framework with this module's layout table, its variable-name
 * table and the mappers of the libraries it depends on. Its own layout tables are empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0. Any real binding therefore has to
 * come from the mappers returned by collectDependencies. convertBrIdToString reads a private table
 * of 15 variable names.
 */
package com.fenrivel.android.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids to local ones. Nothing is put into it in this class, so every get returns the
   * SparseIntArray default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table this is 0 for any layoutId, so the tag check is skipped and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same check as the single-view overload, applied to the first view only.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Any other tag also gives 0, because
    // InnerLayoutIdLookup holds no entries. The null test on tmpVal avoids unboxing a missing
    // value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 14 return their names; any other id returns null, which SparseArray.get gives for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 25 equals the number of mappers added below. Each call builds fresh mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidnetworking.DataBinderMapperImpl());
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.example.componentbase.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.common.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.login.third.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.push.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.webview.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.widget.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.common.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.dependencies_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.game_common.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.im.uikit.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.im_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.launchstarter.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.logger_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.pay.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.widget_library.DataBinderMapperImpl());
    result.add(new com.resourcelib.DataBinderMapperImpl());
    result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
    result.add(new com.cyrodor.sdk_video_player.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids here run from 0 to 14 and are read only through this table; for example,
     * convertBrIdToString(13) returns title.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "disableVoice");
      sKeys.put(3, "focus");
      sKeys.put(4, "onBackPress");
      sKeys.put(5, "rightClick");
      sKeys.put(6, "rightEnable");
      sKeys.put(7, "rightIcon");
      sKeys.put(8, "rightText");
      sKeys.put(9, "showRight");
      sKeys.put(10, "showRightIcon");
      sKeys.put(11, "summary");
      sKeys.put(12, "text");
      sKeys.put(13, "title");
      sKeys.put(14, "titleBarText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty, and no entry is ever added in this class, so every getLayoutId lookup misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
