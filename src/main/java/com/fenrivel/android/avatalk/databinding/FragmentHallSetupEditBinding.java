/*
 * Gives typed access to the hall settings edit screen, rooted at a RelativeLayout. inflate
 * delegates to bind, which resolves the save button, text field, header include, an inner
 * root_view container and three text views, and reuses the root for chatRoomSettingRoot. A missing
 * ID ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentHallSetupEditBinding implements ViewBinding {
  /**
   * Holds the layout root; the trailing underscore frees the name rootView for the public field
   * bound to the root_view ID.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RelativeLayout chatRoomSettingRoot;

  @NonNull
  public final EditText edPublish;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  /**
   * A child LinearLayout found by ID, not the layout root; getRoot returns rootView_ instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textLengthDesc;

  @NonNull
  public final TextView textLengthMax;

  @NonNull
  public final TextView tipsText;

  /**
   * Private; bind passes the root both as rootView_ and as chatRoomSettingRoot.
   */
  private FragmentHallSetupEditBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppCompatButton btnSave, @NonNull RelativeLayout chatRoomSettingRoot,
      @NonNull EditText edPublish, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull LinearLayout rootView, @NonNull TextView textLengthDesc,
      @NonNull TextView textLengthMax, @NonNull TextView tipsText) {
    this.rootView_ = rootView_;
    this.btnSave = btnSave;
    this.chatRoomSettingRoot = chatRoomSettingRoot;
    this.edPublish = edPublish;
    this.header = header;
    this.rootView = rootView;
    this.textLengthDesc = textLengthDesc;
    this.textLengthMax = textLengthMax;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

@NonNull
public static FragmentHallSetupEditBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHallSetupEditBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater gets parent for layout params, while any attach happens separately below;
  // attachToParent true requires a non-null parent.
  View root = inflater.inflate(R.layout.fragment_hall_setup_edit, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentHallSetupEditBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its ID kept for the error message.
  int id;
  missingId: {
    id = R.id.btn_save;
    AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    // The root is reused directly, without a lookup, so chatRoomSettingRoot and getRoot refer to
    // the same view.
    RelativeLayout chatRoomSettingRoot = (RelativeLayout) rootView;

    id = R.id.ed_publish;
    EditText edPublish = ViewBindings.findChildViewById(rootView, id);
    if (edPublish == null) {
      break missingId;
    }

    id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }
    IncludeHeaderBgWhiteBinding bindingHeader = IncludeHeaderBgWhiteBinding.bind(header);

    id = R.id.root_view;
    // Named rootView1 because rootView already names this method's parameter; it becomes the
    // public rootView field.
    LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
    if (rootView1 == null) {
      break missingId;
    }

    id = R.id.text_length_desc;
    TextView textLengthDesc = ViewBindings.findChildViewById(rootView, id);
    if (textLengthDesc == null) {
      break missingId;
    }

    id = R.id.text_length_max;
    TextView textLengthMax = ViewBindings.findChildViewById(rootView, id);
    if (textLengthMax == null) {
      break missingId;
    }

    id = R.id.tips_text;
    TextView tipsText = ViewBindings.findChildViewById(rootView, id);
    if (tipsText == null) {
      break missingId;
    }

    // Argument order matters: the method parameter fills rootView_, and the looked-up child fills
    // the public rootView field.
    return new FragmentHallSetupEditBinding((RelativeLayout) rootView, btnSave, chatRoomSettingRoot,
        edPublish, bindingHeader, rootView1, textLengthDesc, textLengthMax, tipsText);
  }
  // Reached only by a break, with id set to the failing lookup; the message uses its
  // package:type/entry name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
