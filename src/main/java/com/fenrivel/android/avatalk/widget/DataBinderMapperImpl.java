/*
 * Maps this module's seven data-binding layouts to their binding classes for Android data binding.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag names the same layout, and builds the matching binding.
 * getLayoutId goes back from a tag to the resource id, and convertBrIdToString goes from a local
 * variable id to its name. collectDependencies hands over eight other mappers so layouts outside
 * this list can be resolved by them.
 */
package com.fenrivel.android.avatalk.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.widget.databinding.CommonDialogOnebtnLayoutWeb3BindingImpl;
import com.fenrivel.android.avatalk.widget.databinding.CommonDialogReverseLayoutWeb3BindingImpl;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWeb3DatabindBindingImpl;
import com.fenrivel.android.avatalk.widget.databinding.PopTipsViewBindingImpl;
import com.fenrivel.android.avatalk.widget.databinding.ViewSearchBarWeb3BindingImpl;
import com.fenrivel.android.avatalk.widget.databinding.WidgetSingleChatFirstMessageBindingImpl;
import com.fenrivel.android.avatalk.widget.databinding.WidgetWeb3CommonButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout is not one of these seven.
   */
  private static final int LAYOUT_COMMONDIALOGONEBTNLAYOUTWEB3 = 1;

  private static final int LAYOUT_COMMONDIALOGREVERSELAYOUTWEB3 = 2;

  private static final int LAYOUT_INCLUDEHEADERBGWEB3DATABIND = 3;

  private static final int LAYOUT_POPTIPSVIEW = 4;

  private static final int LAYOUT_VIEWSEARCHBARWEB3 = 5;

  private static final int LAYOUT_WIDGETSINGLECHATFIRSTMESSAGE = 6;

  private static final int LAYOUT_WIDGETWEB3COMMONBUTTON = 7;

  /**
   * Keyed by R.layout id, with the local codes above as values; adding a layout needs an entry
   * here, a case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_onebtn_layout_web3, LAYOUT_COMMONDIALOGONEBTNLAYOUTWEB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_reverse_layout_web3, LAYOUT_COMMONDIALOGREVERSELAYOUTWEB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_bg_web3_databind, LAYOUT_INCLUDEHEADERBGWEB3DATABIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_tips_view, LAYOUT_POPTIPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_bar_web3, LAYOUT_VIEWSEARCHBARWEB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_single_chat_first_message, LAYOUT_WIDGETSINGLECHATFIRSTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_web3_common_button, LAYOUT_WIDGETWEB3COMMONBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGONEBTNLAYOUTWEB3: {
          // The tag must equal "layout/<name>_0" exactly; a view tagged "layout/pop_tips_view_0"
          // yields PopTipsViewBindingImpl in its case, and any other tag throws.
          if ("layout/common_dialog_onebtn_layout_web3_0".equals(tag)) {
            return new CommonDialogOnebtnLayoutWeb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_onebtn_layout_web3 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGREVERSELAYOUTWEB3: {
          if ("layout/common_dialog_reverse_layout_web3_0".equals(tag)) {
            return new CommonDialogReverseLayoutWeb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_reverse_layout_web3 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERBGWEB3DATABIND: {
          if ("layout/include_header_bg_web3_databind_0".equals(tag)) {
            return new IncludeHeaderBgWeb3DatabindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_bg_web3_databind is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTIPSVIEW: {
          if ("layout/pop_tips_view_0".equals(tag)) {
            return new PopTipsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_tips_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHBARWEB3: {
          if ("layout/view_search_bar_web3_0".equals(tag)) {
            return new ViewSearchBarWeb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_bar_web3 is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSINGLECHATFIRSTMESSAGE: {
          if ("layout/widget_single_chat_first_message_0".equals(tag)) {
            return new WidgetSingleChatFirstMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_single_chat_first_message is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETWEB3COMMONBUTTON: {
          if ("layout/widget_web3_common_button_0".equals(tag)) {
            return new WidgetWeb3CommonButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_web3_common_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
    // A null or unrecognized tag gives 0; "layout/view_search_bar_web3_0" gives
    // R.layout.view_search_bar_web3.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 13 give names; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below; the list is newly built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.example.componentbase.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.dependencies_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
    result.add(new com.resourcelib.DataBinderMapperImpl());
    result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holders, so each map is built the first time its class is used rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Names are numbered 0 to 13 alphabetically here, independently of the BR values, so content
     * is 1 here but 3 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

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

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so both must change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/common_dialog_onebtn_layout_web3_0", R.layout.common_dialog_onebtn_layout_web3);
      sKeys.put("layout/common_dialog_reverse_layout_web3_0", R.layout.common_dialog_reverse_layout_web3);
      sKeys.put("layout/include_header_bg_web3_databind_0", R.layout.include_header_bg_web3_databind);
      sKeys.put("layout/pop_tips_view_0", R.layout.pop_tips_view);
      sKeys.put("layout/view_search_bar_web3_0", R.layout.view_search_bar_web3);
      sKeys.put("layout/widget_single_chat_first_message_0", R.layout.widget_single_chat_first_message);
      sKeys.put("layout/widget_web3_common_button_0", R.layout.widget_web3_common_button);
    }
  }
}
