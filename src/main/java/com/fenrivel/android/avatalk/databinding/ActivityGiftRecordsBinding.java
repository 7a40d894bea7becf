/*
 * Holds typed references to the views of the activity_gift_records layout, so callers need no
 * findViewById calls or casts. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up each required child in a fixed order and fails on the first one that is
 * absent. bind can also be called directly on a tree that is already inflated. The resulting
 * instance exposes the views as final fields and the root through getRoot.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.NoScrollViewPager;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityGiftRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup btnGroup;

  @NonNull
  public final RadioButton btnReceived;

  @NonNull
  public final RadioButton btnSended;

  /**
   * Binding of the included header layout, built from the child view found under R.id.header
   * rather than the raw view itself.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityGiftRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup btnGroup, @NonNull RadioButton btnReceived,
      @NonNull RadioButton btnSended, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnReceived = btnReceived;
    this.btnSended = btnSended;
    this.header = header;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, but it still uses a non-null parent for the root's
    // layout params; the add below happens only on request, so attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gift_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so on a break id names the missing view;
    // for example, with btn_group present and btn_received absent, the exception reports
    // btn_received and btn_sended is never searched.
    missingId: {
      id = R.id.btn_group;
      RadioGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_received;
      RadioButton btnReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnReceived == null) {
        break missingId;
      }

      id = R.id.btn_sended;
      RadioButton btnSended = ViewBindings.findChildViewById(rootView, id);
      if (btnSended == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include can itself throw if the included layout lacks one of its own required
      // views.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ActivityGiftRecordsBinding((RelativeLayout) rootView, btnGroup, btnReceived,
          btnSended, binding_header, viewPager);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
