/*
 * Holds typed references to the eighteen id-bearing views of the adapter_action_event_item layout
 * under a ConstraintLayout root. inflate builds the tree from the layout and passes it to bind,
 * which looks each id up in a fixed order and constructs the binding only once all of them are
 * found. The first id that cannot be found is turned into its resource name and reported in a
 * NullPointerException, so bind never returns a binding with a null field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.activityevent.widget.CardTotalCount;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class AdapterActionEventItemBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind obtains it by casting the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final LinearLayout btnSignup;

  @NonNull
  public final ImageView cardBgImage;

  @NonNull
  public final ImageView cardBgImageBell;

  @NonNull
  public final CardTotalCount cardTotalCount;

  @NonNull
  public final LinearLayout hallInfoContainer1;

  @NonNull
  public final LinearLayout hallInfoContainer2;

  @NonNull
  public final LinearLayout hallInfoContainer3;

  @NonNull
  public final LinearLayout hallOperationHandler;

  @NonNull
  public final IconfontTextView iconfShare;

  @NonNull
  public final IconfontTextView iconfSignup;

  @NonNull
  public final Space spaceCardBgImageBell;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView txtHallId;

  @NonNull
  public final TextView txtHallName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, where each argument has already passed its null
   * check.
   */
  private AdapterActionEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull LinearLayout btnSignup,
      @NonNull ImageView cardBgImage, @NonNull ImageView cardBgImageBell,
      @NonNull CardTotalCount cardTotalCount, @NonNull LinearLayout hallInfoContainer1,
      @NonNull LinearLayout hallInfoContainer2, @NonNull LinearLayout hallInfoContainer3,
      @NonNull LinearLayout hallOperationHandler, @NonNull IconfontTextView iconfShare,
      @NonNull IconfontTextView iconfSignup, @NonNull Space spaceCardBgImageBell,
      @NonNull TextView tvSignup, @NonNull TextView txtHallId, @NonNull TextView txtHallName,
      @NonNull TextView txtName, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnSignup = btnSignup;
    this.cardBgImage = cardBgImage;
    this.cardBgImageBell = cardBgImageBell;
    this.cardTotalCount = cardTotalCount;
    this.hallInfoContainer1 = hallInfoContainer1;
    this.hallInfoContainer2 = hallInfoContainer2;
    this.hallInfoContainer3 = hallInfoContainer3;
    this.hallOperationHandler = hallOperationHandler;
    this.iconfShare = iconfShare;
    this.iconfSignup = iconfSignup;
    this.spaceCardBgImageBell = spaceCardBgImageBell;
    this.tvSignup = tvSignup;
    this.txtHallId = txtHallId;
    this.txtHallName = txtHallName;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActionEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActionEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the tree fully inflated before it is
    // attached; when attachToParent is true the parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.adapter_action_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any of the ids
    // fails here with the same exception.
    return bind(root);
  }

  @NonNull
  public static AdapterActionEventItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup searches below the root for the id. The order of these checks decides which id
      // is reported when several are absent: a layout missing both btn_signup and txt_title
      // reports btn_signup.
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.btn_signup;
      LinearLayout btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }
      id = R.id.card_bg_image;
      ImageView cardBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBgImage == null) {
        break missingId;
      }
      id = R.id.card_bg_image_bell;
      ImageView cardBgImageBell = ViewBindings.findChildViewById(rootView, id);
      if (cardBgImageBell == null) {
        break missingId;
      }
      // Each lookup is typed by its declared variable, so a view with this id but of another class
      // fails the implicit cast rather than the null check.
      id = R.id.cardTotalCount;
      CardTotalCount cardTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalCount == null) {
        break missingId;
      }
      id = R.id.hall_info_container1;
      LinearLayout hallInfoContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (hallInfoContainer1 == null) {
        break missingId;
      }
      id = R.id.hall_info_container2;
      LinearLayout hallInfoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (hallInfoContainer2 == null) {
        break missingId;
      }
      id = R.id.hall_info_container3;
      LinearLayout hallInfoContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (hallInfoContainer3 == null) {
        break missingId;
      }
      id = R.id.hall_operation_handler;
      LinearLayout hallOperationHandler = ViewBindings.findChildViewById(rootView, id);
      if (hallOperationHandler == null) {
        break missingId;
      }
      id = R.id.iconf_share;
      IconfontTextView iconfShare = ViewBindings.findChildViewById(rootView, id);
      if (iconfShare == null) {
        break missingId;
      }
      id = R.id.iconf_signup;
      IconfontTextView iconfSignup = ViewBindings.findChildViewById(rootView, id);
      if (iconfSignup == null) {
        break missingId;
      }
      // The Space is required like every other view; its absence fails bind the same way.
      id = R.id.space_card_bg_image_bell;
      Space spaceCardBgImageBell = ViewBindings.findChildViewById(rootView, id);
      if (spaceCardBgImageBell == null) {
        break missingId;
      }
      id = R.id.tv_signup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }
      id = R.id.txt_hall_id;
      TextView txtHallId = ViewBindings.findChildViewById(rootView, id);
      if (txtHallId == null) {
        break missingId;
      }
      id = R.id.txt_hall_name;
      TextView txtHallName = ViewBindings.findChildViewById(rootView, id);
      if (txtHallName == null) {
        break missingId;
      }
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; if rootView is not a ConstraintLayout the
      // cast throws ClassCastException instead of the missing-id error.
      return new AdapterActionEventItemBinding((ConstraintLayout) rootView, avatar, btnSignup,
          cardBgImage, cardBgImageBell, cardTotalCount, hallInfoContainer1, hallInfoContainer2,
          hallInfoContainer3, hallOperationHandler, iconfShare, iconfSignup, spaceCardBgImageBell,
          tvSignup, txtHallId, txtHallName, txtName, txtStatus, txtTitle);
    }
    // id still holds the last id tried, which is the missing one; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
