/*
 * View binding for fragment_mine_un_login, without the data-binding machinery. inflate builds the
 * tree from that layout and passes it to bind. bind looks up seven child views by id and builds
 * the binding only if every one is found. Otherwise it throws, naming the first id that is
 * missing. getRoot returns the ConstraintLayout that bind was given.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentMineUnLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ShapeableImageView emptyAvatar;

  @NonNull
  public final RelativeLayout emptyTitle;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final IconfontTextView titleSetting;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only place an instance is created, and it runs only after every lookup
   * has succeeded.
   */
  private FragmentMineUnLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ShapeableImageView emptyAvatar,
      @NonNull RelativeLayout emptyTitle, @NonNull CoordinatorLayout layoutSnackbar,
      @NonNull IconfontTextView titleSetting, @NonNull View topMargin, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.emptyAvatar = emptyAvatar;
    this.emptyTitle = emptyTitle;
    this.layoutSnackbar = layoutSnackbar;
    this.titleSetting = titleSetting;
    this.topMargin = topMargin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineUnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineUnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, which bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_mine_un_login, parent, false);
    if (attachToParent) {
      // Attaching here instead of in inflate keeps root pointing at the inflated view. If
      // attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineUnLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path can name the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, which
    // jumps straight to the exception below.
    missingId: {
      id = R.id.btnLogin;
      // The search covers the views below rootView. The result is assigned to the declared type,
      // so a view of another class under this id fails with ClassCastException rather than
      // returning null.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.emptyAvatar;
      ShapeableImageView emptyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (emptyAvatar == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      RelativeLayout emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.title_setting;
      IconfontTextView titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. Any other root
      // view throws ClassCastException here.
      return new FragmentMineUnLoginBinding((ConstraintLayout) rootView, btnLogin, emptyAvatar,
          emptyTitle, layoutSnackbar, titleSetting, topMargin, tvTip);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.fenrivel.android.avatalk:id/tvTip for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
