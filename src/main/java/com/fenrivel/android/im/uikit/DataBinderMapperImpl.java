package com.fenrivel.android.im.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.im.uikit.databinding.WecoInputLayoutBindingImpl;
import com.fenrivel.android.im.uikit.databinding.WecoInputLayoutRlBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's two data-binding layouts, the chat input bars, to their binding classes, and
 * tags and variable ids back to layouts and names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WECOINPUTLAYOUT = 1;

  private static final int LAYOUT_WECOINPUTLAYOUTRL = 2;

  /**
   * Keyed by R.layout id; 0 (a missing key) means the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weco_input_layout, LAYOUT_WECOINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weco_input_layout_rl, LAYOUT_WECOINPUTLAYOUTRL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WECOINPUTLAYOUT: {
          if ("layout/weco_input_layout_0".equals(tag)) {
            return new WecoInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weco_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WECOINPUTLAYOUTRL: {
          if ("layout/weco_input_layout_rl_0".equals(tag)) {
            return new WecoInputLayoutRlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weco_input_layout_rl is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.disableVoice, "disableVoice");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/weco_input_layout_0", R.layout.weco_input_layout);
      sKeys.put("layout/weco_input_layout_rl_0", R.layout.weco_input_layout_rl);
    }
  }
}
