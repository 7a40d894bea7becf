/*
 * Acts as this module's data-binding mapper: it binds no layouts of its own, lists the mappers of
 * its dependency modules, and turns local variable ids back into names. getDataBinder and
 * getLayoutId consult lookup tables that are empty here, so binding falls to the mappers from
 * collectDependencies once the library merges them. The tables sit in nested holder classes, which
 * the JVM initializes on first use.
 */
package com.fenrivel.android.avatalk.common;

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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key and this table is empty, so the tag check does
    // not throw; returning null means this mapper binds no such layout.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Same guard for a multi-root layout, checking only the first root's tag; a null or empty
    // array goes straight to returning null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and a tag missing from the empty map give 0, meaning no layout; the Integer
    // is unboxed only when non-null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 13; for example, 14 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidnetworking.DataBinderMapperImpl());
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.example.componentbase.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.login.third.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.webview.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.widget.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.dependencies_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.launchstarter.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
    result.add(new com.resourcelib.DataBinderMapperImpl());
    result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    /**
     * Fourteen local ids, 0 to 13, each mapped to its variable name in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "focus");
      sKeys.put(3, "onBackPress");
      sKeys.put(4, "rightClick");
      sKeys.put(5, "rightEnable");
      sKeys.put(6, "rightIcon");
      sKeys.put(7, "rightText");
      sKeys.put(8, "showRight");
      sKeys.put(9, "showRightIcon");
      sKeys.put(10, "summary");
      sKeys.put(11, "text");
      sKeys.put(12, "title");
      sKeys.put(13, "titleBarText");
    }
  }
}
