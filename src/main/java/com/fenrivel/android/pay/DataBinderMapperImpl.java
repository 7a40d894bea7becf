/*
 * Tells the data binding runtime how this module maps layouts and property ids to bindings, and
 * lists the mappers of the modules it depends on. Its own layout tables are empty, so the binder
 * methods and getLayoutId return null or 0 for any input. Bindings for those layouts come from the
 * mappers that collectDependencies returns.
 */
package com.fenrivel.android.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout id to a local index. Nothing is ever put into it, so get returns the
   * default 0 for every id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Held in a nested class so the name table is built the first time convertBrIdToString runs.
   * Keys 0 to 14 are local ids, numbered separately from BR.
   */
  private static class InnerBrLookup {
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

  /**
   * Empty table from layout tag to layout id, read only by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive value would require the view to carry a tag before a binding is chosen. The
    // lookup has no entries, so this branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly; any other tag misses in the empty table and also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 14, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 matches the number of mappers added. The runtime consults these for
    // layouts and ids that this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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
    result.add(new com.fenrivel.android.im.uikit.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.launchstarter.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
    result.add(new com.resourcelib.DataBinderMapperImpl());
    result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }
}
