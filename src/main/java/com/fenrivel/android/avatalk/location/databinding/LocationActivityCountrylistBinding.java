/*
 * Gives typed access to the views of the location_activity_countrylist layout: a RecyclerView, an
 * empty-state container, a LetterView, a search bar container and two text views under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves the six
 * children in a fixed order and throws a NullPointerException naming the first missing id. The
 * root appears both as getRoot's value and as the public rootView field.
 */
package com.fenrivel.android.avatalk.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.location.R;
import com.fenrivel.android.avatalk.location.widget.LetterView;

public final class LocationActivityCountrylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RecyclerView countrylist;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCountry;

  /**
   * Private, so bind is the only way to build one, and it passes only children it has already
   * found.
   */
  private LocationActivityCountrylistBinding(@NonNull RelativeLayout rootView_,
      @NonNull RecyclerView countrylist, @NonNull RelativeLayout emptyContainer,
      @NonNull LetterView letterView, @NonNull RelativeLayout rootView,
      @NonNull FrameLayout searchBarContainer, @NonNull TextView txtCancel,
      @NonNull TextView txtCountry) {
    this.rootView_ = rootView_;
    this.countrylist = countrylist;
    this.emptyContainer = emptyContainer;
    this.letterView = letterView;
    this.rootView = rootView;
    this.searchBarContainer = searchBarContainer;
    this.txtCancel = txtCancel;
    this.txtCountry = txtCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LocationActivityCountrylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationActivityCountrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still provides layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.location_activity_countrylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, bind validates the same children and returns a new
    // binding.
    return bind(root);
  }

  @NonNull
  public static LocationActivityCountrylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below leaves id holding the id that was not found, which the code
    // after the block turns into the message.
    missingId: {
      id = R.id.countrylist;
      RecyclerView countrylist = ViewBindings.findChildViewById(rootView, id);
      if (countrylist == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.letterView;
      // Assigning to LetterView casts the found view, so a different view type under letterView
      // throws ClassCastException here.
      LetterView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      // The root cast happens only after countrylist, emptyContainer and letterView were found,
      // and it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.searchBarContainer;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      // The root goes in twice, as the private value returned by getRoot and as the public
      // rootView field, so both refer to the same view.
      return new LocationActivityCountrylistBinding((RelativeLayout) rootView, countrylist,
          emptyContainer, letterView, rootView_, searchBarContainer, txtCancel, txtCountry);
    }
    // For example, a layout missing only txtCountry passes the first five checks, and the message
    // names R.id.txtCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
