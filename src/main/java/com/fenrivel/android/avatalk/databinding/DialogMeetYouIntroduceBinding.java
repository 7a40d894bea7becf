/*
 * Binds the meet-you introduce dialog layout: an EditText for the introduction, count, warning and
 * label texts, and cancel and save actions, all under a LinearLayout root. bind resolves the
 * children, casts the root, and passes it to the private constructor twice. As a result, the
 * private rootView_ and the public rootView field refer to the same LinearLayout. getRoot returns
 * rootView_, so getRoot() and rootView give the same view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogMeetYouIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText editIntroduce;

  /**
   * Same object as rootView_; it is not found by id because findChildViewById searches only
   * descendants, never the root view itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtIntroduceLbl;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtWarning;

  private DialogMeetYouIntroduceBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText editIntroduce, @NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtCount, @NonNull TextView txtIntroduceLbl, @NonNull TextView txtSave,
      @NonNull TextView txtWarning) {
    this.rootView_ = rootView_;
    this.editIntroduce = editIntroduce;
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtCount = txtCount;
    this.txtIntroduceLbl = txtIntroduceLbl;
    this.txtSave = txtSave;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private field, which is the same instance as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static DialogMeetYouIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetYouIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then adds it to parent, which must be non-null for
    // that.
    View root = inflater.inflate(R.layout.dialog_meet_you_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetYouIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editIntroduce;
      EditText editIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (editIntroduce == null) {
        break missingId;
      }

      // The root is cast here, after the editIntroduce lookup but before the rest. A root that is
      // not a LinearLayout therefore fails with ClassCastException before txtCancel and later ids
      // are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtIntroduceLbl;
      TextView txtIntroduceLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduceLbl == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtWarning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the local rootView_ fills the public rootView; both
      // are the same cast root.
      return new DialogMeetYouIntroduceBinding((LinearLayout) rootView, editIntroduce, rootView_,
          txtCancel, txtCount, txtIntroduceLbl, txtSave, txtWarning);
    }
    // id holds the last id tried, for example txtSave if txtCancel, txtCount and txtIntroduceLbl
    // were found and txtSave was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
