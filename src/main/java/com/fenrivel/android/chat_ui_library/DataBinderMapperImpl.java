/*
 * Answers the data-binding runtime's lookups for this module: which generated binding fits a
 * layout, which layout id a view tag names, and which name a variable id has. Its layout tables
 * hold no entries, so both binder lookups return null and every tag maps to 0. Only the
 * variable-name table has content, filled once on first use of its holder class, and
 * collectDependencies hands the runtime 27 other mappers to consult.
 */
package com.fenrivel.android.chat_ui_library;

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
   * Maps a global layout resource id to a local index. SparseIntArray.get answers 0 for a missing
   * key, and with zero entries every lookup here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Since the table is empty, localizedLayoutId is 0 for any layoutId. The tag check below is
    // therefore skipped, and the method ends with null, meaning this mapper has no binding for the
    // layout.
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
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag returns 0 before the map lookup. An unknown tag also returns 0 because the map is
    // empty, so every call here yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Ids 0 through 15 give a name, for example 12
    // gives "text", and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call; the capacity 27 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidnetworking.DataBinderMapperImpl());
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.example.componentbase.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.albumlibrary.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.common.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.login.third.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.push.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.webview.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.avatalk.widget.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.chat_input_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.common.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.dependencies_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.game_common.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.im.uikit.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.im_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.launchstarter.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.logger_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.share_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.widget_library.DataBinderMapperImpl());
    result.add(new com.resourcelib.DataBinderMapperImpl());
    result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    result.add(new jp.co.cyberagent.android.gpuimage.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM runs its static initializer on first access, so the map is built only
   * when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 16 entries put below, keys 0 to 15 with one name each.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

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
      sKeys.put(15, "vm");
    }
  }
}
