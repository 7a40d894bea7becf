/*
 * Binds the fragment_edit_group_info layout to typed fields: a ConstraintLayout root, two
 * FrameLayout containers, a save button, a ClearEditText, a ConversationIconView, a Space, two
 * TextViews and an included header. The no-parent inflate delegates to the three-argument form,
 * which inflates without attaching and then calls bind. bind checks nine ids in order. For the
 * header it finds a plain View and wraps it in its own binding before moving on. The object is
 * only constructed after every id resolves; otherwise a NullPointerException names the first
 * missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.ClearEditText;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView;

public final class FragmentEditGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final ClearEditText editGroupName;

  @NonNull
  public final ConversationIconView groupAvatar;

  /**
   * Holds the included header's binding object rather than a view, so callers reach header views
   * through it.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space; a layout element of the other
   * class would fail the cast in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtWordsCount;

  @NonNull
  public final TextView txtWordsWarning;

  private FragmentEditGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull AppCompatButton btnSave,
      @NonNull FrameLayout cameraContainer, @NonNull ClearEditText editGroupName,
      @NonNull ConversationIconView groupAvatar, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull Space space, @NonNull TextView txtWordsCount, @NonNull TextView txtWordsWarning) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.btnSave = btnSave;
    this.cameraContainer = cameraContainer;
    this.editGroupName = editGroupName;
    this.groupAvatar = groupAvatar;
    this.header = header;
    this.space = space;
    this.txtWordsCount = txtWordsCount;
    this.txtWordsWarning = txtWordsWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the inflated root, not the parent. This
    // matters because bind casts that value to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_edit_group_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step stores the id before its lookup. A break therefore reports exactly the view that
    // was not found. Later lookups never run once one fails.
    missingId: {
      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.edit_group_name;
      ClearEditText editGroupName = ViewBindings.findChildViewById(rootView, id);
      if (editGroupName == null) {
        break missingId;
      }

      id = R.id.groupAvatar;
      ConversationIconView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is fetched as a plain View because its type is decided by the included layout.
      // IncludeHeaderBgWhiteBinding.bind then resolves the header's own children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_words_count;
      TextView txtWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWordsCount == null) {
        break missingId;
      }

      id = R.id.txt_words_warning;
      TextView txtWordsWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWordsWarning == null) {
        break missingId;
      }

      // All nine references are passed in the constructor's parameter order. Reordering fields
      // without matching this call would assign views to the wrong fields when types coincide,
      // such as the two FrameLayouts or the two TextViews.
      return new FragmentEditGroupInfoBinding((ConstraintLayout) rootView, avatarContainer, btnSave,
          cameraContainer, editGroupName, groupAvatar, binding_header, space, txtWordsCount,
          txtWordsWarning);
    }
    // Reached only by a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
