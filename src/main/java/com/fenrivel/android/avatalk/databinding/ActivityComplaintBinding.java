/*
 * Holds typed references to the views of the activity_complaint layout. The inflate overloads
 * build the view tree and call bind, which finds twelve child ids in order and passes them, with
 * the root, to the private constructor. The header entry differs from the rest: its view is handed
 * to IncludeHeaderBgWhiteBinding.bind, and the field keeps that nested binding, through which
 * callers reach the header's own views. A missing id stops bind with a NullPointerException naming
 * the first absent view in lookup order.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityComplaintBinding implements ViewBinding {
  /**
   * Root of the tree, typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText complaint;

  @NonNull
  public final LinearLayout complaintContainer;

  @NonNull
  public final TextView complaintTextNumber;

  @NonNull
  public final TextView evidenceNum;

  /**
   * Not a View but a nested binding, built by passing the view found under R.id.header to
   * IncludeHeaderBgWhiteBinding.bind.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView photoGrid;

  @NonNull
  public final TextView requiredItem;

  @NonNull
  public final RecyclerView singleSelectList;

  @NonNull
  public final RelativeLayout uploadPhotoContainer;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded.
   */
  private ActivityComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatButton btnSave,
      @NonNull EditText complaint, @NonNull LinearLayout complaintContainer,
      @NonNull TextView complaintTextNumber, @NonNull TextView evidenceNum,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull View line,
      @NonNull RecyclerView photoGrid, @NonNull TextView requiredItem,
      @NonNull RecyclerView singleSelectList, @NonNull RelativeLayout uploadPhotoContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.complaint = complaint;
    this.complaintContainer = complaintContainer;
    this.complaintTextNumber = complaintTextNumber;
    this.evidenceNum = evidenceNum;
    this.header = header;
    this.line = line;
    this.photoGrid = photoGrid;
    this.requiredItem = requiredItem;
    this.singleSelectList = singleSelectList;
    this.uploadPhotoContainer = uploadPhotoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params from a container.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent,
    // if given, only supplies layout params. Attaching happens next by hand, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success the root is cast to ConstraintLayout, which throws ClassCastException if the layout
   * root is of another class.
   */
  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.complaint;
      EditText complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.complaintContainer;
      LinearLayout complaintContainer = ViewBindings.findChildViewById(rootView, id);
      if (complaintContainer == null) {
        break missingId;
      }

      id = R.id.complaint_text_number;
      TextView complaintTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (complaintTextNumber == null) {
        break missingId;
      }

      id = R.id.evidence_num;
      TextView evidenceNum = ViewBindings.findChildViewById(rootView, id);
      if (evidenceNum == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed only as View because it is not stored itself; it is wrapped in the nested binding on
      // the next step.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind propagates from that call instead of going
      // through the missingId path below. The lookups after it do not run in that case.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoGrid;
      RecyclerView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.required_item;
      TextView requiredItem = ViewBindings.findChildViewById(rootView, id);
      if (requiredItem == null) {
        break missingId;
      }

      id = R.id.singleSelectList;
      RecyclerView singleSelectList = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectList == null) {
        break missingId;
      }

      id = R.id.uploadPhotoContainer;
      RelativeLayout uploadPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoContainer == null) {
        break missingId;
      }

      return new ActivityComplaintBinding((ConstraintLayout) rootView, bottomLayout, btnSave,
          complaint, complaintContainer, complaintTextNumber, evidenceNum, binding_header, line,
          photoGrid, requiredItem, singleSelectList, uploadPhotoContainer);
    }
    // The numeric id becomes its full resource name, so the message shows which view is absent;
    // later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
