/*
 * Maps layout resource ids to binding objects for eight album, filter, crop and shot layouts, and
 * answers the reverse lookups data binding asks of a mapper. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local id, the switch then picks the binding class, and the
 * view's tag must equal the expected "layout/<name>_0" string before that class is built.
 * getLayoutId runs the other way through InnerLayoutIdLookup, convertBrIdToString reads
 * InnerBrLookup, and collectDependencies hands back fresh mappers for the other modules. Every
 * table is static, filled once when its class loads and only read afterwards.
 */
package com.fenrivel.android.albumlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.databinding.ActivityAlbumFeedBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentAlbumPermissionBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentFilterBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentFilterMultiPicBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumSelectBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumUcropBindingImpl;
import com.fenrivel.android.avatalk.databinding.FragmentLayoutShotNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this library's layouts to their binding classes and tags to layout ids. It also lists
 * the mappers of the modules it depends on so their layouts can be resolved too. Its layouts are
 * the app's as well, so the app's binding classes for them (avatalk.databinding) serve both.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean that the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYALBUMFEED = 1;

  private static final int LAYOUT_FRAGMENTALBUMPERMISSION = 2;

  private static final int LAYOUT_FRAGMENTFILTER = 3;

  private static final int LAYOUT_FRAGMENTFILTERMULTIPIC = 4;

  private static final int LAYOUT_FRAGMENTLAYOUTALBUM = 5;

  private static final int LAYOUT_FRAGMENTLAYOUTALBUMSELECT = 6;

  private static final int LAYOUT_FRAGMENTLAYOUTALBUMUCROP = 7;

  private static final int LAYOUT_FRAGMENTLAYOUTSHOTNEW = 8;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above; the initial capacity of 8
   * matches the eight entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Adding a layout needs a new constant, an entry here, a case in the switch and a tag entry in
    // InnerLayoutIdLookup; leaving out the entry here or the case makes getDataBinder return null,
    // and leaving out the tag entry makes getLayoutId return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_feed, LAYOUT_ACTIVITYALBUMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_permission, LAYOUT_FRAGMENTALBUMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_multi_pic, LAYOUT_FRAGMENTFILTERMULTIPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout_album, LAYOUT_FRAGMENTLAYOUTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout_album_select, LAYOUT_FRAGMENTLAYOUTALBUMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout_album_ucrop, LAYOUT_FRAGMENTLAYOUTALBUMUCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout_shot_new, LAYOUT_FRAGMENTLAYOUTSHOTNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_filter gives 3 and leads to the FragmentFilterBindingImpl case,
    // while a layout id absent from the table gives 0 and skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a null tag throws for every layout this mapper
      // owns, whichever one it is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMFEED: {
          // Only the _0 tag is accepted; a view carrying any other tag string makes this case
          // throw an IllegalArgumentException that names the received tag instead of returning
          // null.
          if("layout/activity_album_feed_0".equals(tag)) {
            return new ActivityAlbumFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMPERMISSION: {
          if("layout/fragment_album_permission_0".equals(tag)) {
            return new FragmentAlbumPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERMULTIPIC: {
          if("layout/fragment_filter_multi_pic_0".equals(tag)) {
            return new FragmentFilterMultiPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_multi_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTALBUM: {
          if("layout/fragment_layout_album_0".equals(tag)) {
            return new FragmentLayoutAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTALBUMSELECT: {
          if("layout/fragment_layout_album_select_0".equals(tag)) {
            return new FragmentLayoutAlbumSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_album_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTALBUMUCROP: {
          if("layout/fragment_layout_album_ucrop_0".equals(tag)) {
            return new FragmentLayoutAlbumUcropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_album_ucrop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTSHOTNEW: {
          if("layout/fragment_layout_shot_new_0".equals(tag)) {
            return new FragmentLayoutShotNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_shot_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each local id
    // from 1 to 8 has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout owned here only the first view's tag is checked; no binding is built from an
    // array, so every call that does not throw returns null.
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
    // A null tag and an unknown tag both end in 0, the value that means no layout matches.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_filter_0" gives R.layout.fragment_filter, while the same name with
    // any other suffix is not a key and gives 0; the Integer is unboxed only after the null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup, so an unknown id yields
    // null rather than an exception; the names come from InnerBrLookup's own table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the number of mappers added below, and each call builds new
    // instances, so no mapper object is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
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
    result.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
    result.add(new com.fenrivel.android.widget_library.DataBinderMapperImpl());
    result.add(new com.resourcelib.DataBinderMapperImpl());
    result.add(new com.wanjian.cockroach.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    result.add(new jp.co.cyberagent.android.gpuimage.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table numbered 0 to 15 with no gaps; its sixteen names all appear in BR. Being a
   * nested class, it is initialised only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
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

  /**
   * Tag-to-layout table for getLayoutId; its keys are the same strings the switch in getDataBinder
   * compares against, so the two must change together. It is initialised on the first read of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_album_feed_0", R.layout.activity_album_feed);
      sKeys.put("layout/fragment_album_permission_0", R.layout.fragment_album_permission);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_multi_pic_0", R.layout.fragment_filter_multi_pic);
      sKeys.put("layout/fragment_layout_album_0", R.layout.fragment_layout_album);
      sKeys.put("layout/fragment_layout_album_select_0", R.layout.fragment_layout_album_select);
      sKeys.put("layout/fragment_layout_album_ucrop_0", R.layout.fragment_layout_album_ucrop);
      sKeys.put("layout/fragment_layout_shot_new_0", R.layout.fragment_layout_shot_new);
    }
  }
}
