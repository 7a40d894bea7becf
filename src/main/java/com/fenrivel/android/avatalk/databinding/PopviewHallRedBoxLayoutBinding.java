/*
 * Inflates or binds the red box popup layout and exposes its LinearLayout root and twenty-one
 * named child views as final fields. inflate builds the view tree from
 * R.layout.popview_hall_red_box_layout, optionally adds it to a parent, then hands it to bind.
 * bind looks up every child in a fixed order and returns an instance only when all of them are
 * found; otherwise it throws and names the first ID it could not find. The fields never change
 * after construction, so every reference points into the one tree passed to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.redbox.TitleRecyclerWidget;
import com.fenrivel.android.avatalk.base.widget.redbox.ViewGoldAmount;
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.BroadcastLuckyBoxView;

public final class PopviewHallRedBoxLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a root of any other type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleRecyclerWidget conditionList;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final AppCompatRadioButton delayBtn;

  @NonNull
  public final AppCompatImageView goEdit;

  /**
   * ConstraintLayout Group helper: changing its visibility applies to every view it references, so
   * it has no content of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatCheckedTextView hallRedBox;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final ImageFilterView imgTip;

  @NonNull
  public final AppCompatRadioButton immediatelyBtn;

  @NonNull
  public final ImageFilterView indication;

  @NonNull
  public final TitleRecyclerWidget quantityList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatEditText redBoxMessage;

  @NonNull
  public final AppCompatTextView redBoxRecordBtn;

  @NonNull
  public final AppCompatTextView redBoxTip;

  @NonNull
  public final AppCompatTextView sendBtn;

  @NonNull
  public final TitleRecyclerWidget totalList;

  @NonNull
  public final ViewGoldAmount userBalance;

  @NonNull
  public final BroadcastLuckyBoxView viewLuckyBox;

  @NonNull
  public final AppCompatCheckedTextView worldRedBox;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PopviewHallRedBoxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleRecyclerWidget conditionList, @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull AppCompatRadioButton delayBtn, @NonNull AppCompatImageView goEdit,
      @NonNull Group group, @NonNull Group group2, @NonNull AppCompatCheckedTextView hallRedBox,
      @NonNull AppCompatImageView help, @NonNull ImageFilterView imgTip,
      @NonNull AppCompatRadioButton immediatelyBtn, @NonNull ImageFilterView indication,
      @NonNull TitleRecyclerWidget quantityList, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatEditText redBoxMessage, @NonNull AppCompatTextView redBoxRecordBtn,
      @NonNull AppCompatTextView redBoxTip, @NonNull AppCompatTextView sendBtn,
      @NonNull TitleRecyclerWidget totalList, @NonNull ViewGoldAmount userBalance,
      @NonNull BroadcastLuckyBoxView viewLuckyBox,
      @NonNull AppCompatCheckedTextView worldRedBox) {
    this.rootView = rootView;
    this.conditionList = conditionList;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.delayBtn = delayBtn;
    this.goEdit = goEdit;
    this.group = group;
    this.group2 = group2;
    this.hallRedBox = hallRedBox;
    this.help = help;
    this.imgTip = imgTip;
    this.immediatelyBtn = immediatelyBtn;
    this.indication = indication;
    this.quantityList = quantityList;
    this.radioGroup = radioGroup;
    this.redBoxMessage = redBoxMessage;
    this.redBoxRecordBtn = redBoxRecordBtn;
    this.redBoxTip = redBoxTip;
    this.sendBtn = sendBtn;
    this.totalList = totalList;
    this.userBalance = userBalance;
    this.viewLuckyBox = viewLuckyBox;
    this.worldRedBox = worldRedBox;
  }

  /**
   * The same view that was passed to bind; if inflate ran without attaching, the caller still has
   * to add this root to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from XML are not resolved against any container
   * and the tree stays detached.
   */
  @NonNull
  public static PopviewHallRedBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout parameters are built for it;
   * attaching is done separately below, and only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static PopviewHallRedBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popview_hall_red_box_layout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a lookup then fails, the root stays in parent
      // even though the call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated; each child is found by searching the root's
   * descendants by ID, in the same order as the fields.
   */
  @NonNull
  public static PopviewHallRedBoxLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; for example, if only worldRedBox is absent, the first
    // twenty lookups succeed and the message names worldRedBox.
    missingId: {
      id = R.id.conditionList;
      TitleRecyclerWidget conditionList = ViewBindings.findChildViewById(rootView, id);
      if (conditionList == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.delayBtn;
      AppCompatRadioButton delayBtn = ViewBindings.findChildViewById(rootView, id);
      if (delayBtn == null) {
        break missingId;
      }

      id = R.id.goEdit;
      AppCompatImageView goEdit = ViewBindings.findChildViewById(rootView, id);
      if (goEdit == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.hallRedBox;
      AppCompatCheckedTextView hallRedBox = ViewBindings.findChildViewById(rootView, id);
      if (hallRedBox == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imgTip;
      ImageFilterView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.immediatelyBtn;
      AppCompatRadioButton immediatelyBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyBtn == null) {
        break missingId;
      }

      id = R.id.indication;
      ImageFilterView indication = ViewBindings.findChildViewById(rootView, id);
      if (indication == null) {
        break missingId;
      }

      id = R.id.quantityList;
      TitleRecyclerWidget quantityList = ViewBindings.findChildViewById(rootView, id);
      if (quantityList == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.redBoxMessage;
      AppCompatEditText redBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (redBoxMessage == null) {
        break missingId;
      }

      id = R.id.redBoxRecordBtn;
      AppCompatTextView redBoxRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (redBoxRecordBtn == null) {
        break missingId;
      }

      id = R.id.redBoxTip;
      AppCompatTextView redBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (redBoxTip == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      AppCompatTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.totalList;
      TitleRecyclerWidget totalList = ViewBindings.findChildViewById(rootView, id);
      if (totalList == null) {
        break missingId;
      }

      id = R.id.userBalance;
      ViewGoldAmount userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.viewLuckyBox;
      BroadcastLuckyBoxView viewLuckyBox = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyBox == null) {
        break missingId;
      }

      id = R.id.worldRedBox;
      AppCompatCheckedTextView worldRedBox = ViewBindings.findChildViewById(rootView, id);
      if (worldRedBox == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null; the root cast is not checked here.
      return new PopviewHallRedBoxLayoutBinding((LinearLayout) rootView, conditionList,
          constraintLayoutRoot, delayBtn, goEdit, group, group2, hallRedBox, help, imgTip,
          immediatelyBtn, indication, quantityList, radioGroup, redBoxMessage, redBoxRecordBtn,
          redBoxTip, sendBtn, totalList, userBalance, viewLuckyBox, worldRedBox);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the error,
    // so a layout and binding that disagree are easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
