/*
 * Binds the fragment_hall_create layout to typed fields. inflate turns the layout resource into a
 * RelativeLayout root. bind then looks up a button and two included layouts beneath that root, and
 * wraps each included layout in its own binding class. Callers read the public fields after
 * construction and reach the root through getRoot. bind throws if any required child is absent, so
 * the layout and this class must keep the same ids.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentHallCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final LayoutHallCreateV533Binding content;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  /**
   * The same object as the root, exposed under the root's own id; bind fills it with the cast
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootViewId;

  private FragmentHallCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull LayoutHallCreateV533Binding content,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull RelativeLayout rootViewId) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.content = content;
    this.header = header;
    this.rootViewId = rootViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching
    // is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hall_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup being tried, so after a break it names the first missing view in
    // the order btn_create, content, header.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and handed to their own binding's bind, which
      // checks their inner children in turn.
      LayoutHallCreateV533Binding binding_content = LayoutHallCreateV533Binding.bind(content);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      RelativeLayout rootViewId = (RelativeLayout) rootView;

      return new FragmentHallCreateBinding((RelativeLayout) rootView, btnCreate, binding_content,
          binding_header, rootViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
