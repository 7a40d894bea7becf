/*
 * Wraps the inflated activity_network_detection layout and exposes ten of its child views as typed
 * fields, so callers do not look them up again. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and then pass the root to bind. bind
 * resolves each required child by resource id in a fixed order. The first child it cannot find
 * ends the lookup, and a NullPointerException names that child's resource, so a binding object
 * exists only when every view was found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityNetworkDetectionBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to LinearLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCopyReport;

  @NonNull
  public final AppCompatButton btnDetection;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final LinearLayout feedContainer;

  @NonNull
  public final FrameLayout finishContainer;

  /**
   * Typed access to the included header's views, built by passing the found header view to
   * IncludeHeaderBgWhiteBinding.bind.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tipDetectionFinish;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView txtContent;

  private ActivityNetworkDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCopyReport, @NonNull AppCompatButton btnDetection,
      @NonNull AppCompatButton btnFeedback, @NonNull LinearLayout feedContainer,
      @NonNull FrameLayout finishContainer, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull ScrollView sv, @NonNull TextView tipDetectionFinish, @NonNull TextView tipText,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnCopyReport = btnCopyReport;
    this.btnDetection = btnDetection;
    this.btnFeedback = btnFeedback;
    this.feedContainer = feedContainer;
    this.finishContainer = finishContainer;
    this.header = header;
    this.sv = sv;
    this.tipDetectionFinish = tipDetectionFinish;
    this.tipText = tipText;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root stays detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The explicit
    // addView below does the attaching, which means bind always receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_network_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkDetectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break out of this labelled block it still
    // holds the id that failed. For example, if btn_feedback is absent, the two buttons before it
    // were found and the exception names btn_feedback.
    missingId: {
      id = R.id.btn_copy_report;
      // Searches rootView's descendants for a view with this id and returns null when none has it,
      // which is the signal for the break below.
      AppCompatButton btnCopyReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReport == null) {
        break missingId;
      }

      id = R.id.btn_detection;
      AppCompatButton btnDetection = ViewBindings.findChildViewById(rootView, id);
      if (btnDetection == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      AppCompatButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.feed_container;
      LinearLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.finishContainer;
      FrameLayout finishContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishContainer == null) {
        break missingId;
      }

      // The header is an included layout, so it is fetched as a plain View and its own binding
      // then resolves the views inside it.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tip_detection_finish;
      TextView tipDetectionFinish = ViewBindings.findChildViewById(rootView, id);
      if (tipDetectionFinish == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityNetworkDetectionBinding((LinearLayout) rootView, btnCopyReport,
          btnDetection, btnFeedback, feedContainer, finishContainer, binding_header, sv,
          tipDetectionFinish, tipText, txtContent);
    }
    // Turns the failing numeric id back into its package-qualified resource name so the exception
    // message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
