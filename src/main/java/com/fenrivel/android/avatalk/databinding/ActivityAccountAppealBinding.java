/*
 * Wraps the account-appeal layout in an object with final fields for its save button, text input,
 * label, header include, line view and word-count text. The inflate overloads build the tree from
 * R.layout.activity_account_appeal and pass its root to bind. bind resolves the six child IDs in
 * order and throws on the first one that is absent. Success yields an instance whose fields are
 * all non-null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityAccountAppealBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText complaint;

  @NonNull
  public final TextView complaintLabel;

  /**
   * The header is held as a nested binding of the included layout, so its inner views are reached
   * through header.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final TextView wordCount;

  /**
   * bind calls this only after all six lookups succeed, so the non-null field annotations hold.
   */
  private ActivityAccountAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull EditText complaint,
      @NonNull TextView complaintLabel, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull View line, @NonNull TextView wordCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.complaint = complaint;
    this.complaintLabel = complaintLabel;
    this.header = header;
    this.line = line;
    this.wordCount = wordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The parent is used only
    // to build fitting layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_account_appeal, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers must
    // supply a parent to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The layout ID btn_save maps to the field btnSave. id is set before each lookup so that a
      // break reports the right view.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.complaint;
      // The lookup searches rootView's descendants. A view with this ID that is not an EditText
      // raises a ClassCastException at this assignment.
      EditText complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.complaint_label;
      TextView complaintLabel = ViewBindings.findChildViewById(rootView, id);
      if (complaintLabel == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The null check comes first, so the nested bind is never handed null.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAccountAppealBinding((ConstraintLayout) rootView, btnSave, complaint,
          complaintLabel, binding_header, line, wordCount);
    }
    // For example, with word_count absent, id holds R.id.word_count and the exception message ends
    // in package:id/word_count form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
