/*
 * Wraps one page layout whose RelativeLayout root holds a RecyclerView named gridlist. inflate
 * builds the page and bind finds the list by id, returning a binding or throwing when the list is
 * absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterViewpagerRechargeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridlist;

  private AdapterViewpagerRechargeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridlist) {
    this.rootView = rootView;
    this.gridlist = gridlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewpagerRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewpagerRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true. A null parent
    // in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_viewpager_recharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewpagerRechargeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridlist;
      RecyclerView gridlist = ViewBindings.findChildViewById(rootView, id);
      if (gridlist == null) {
        break missingId;
      }

      return new AdapterViewpagerRechargeDialogBinding((RelativeLayout) rootView, gridlist);
    }
    // gridlist is the only lookup, so id still holds it here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
