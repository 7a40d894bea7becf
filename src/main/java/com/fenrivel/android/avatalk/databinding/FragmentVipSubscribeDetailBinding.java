/*
 * Binds the subscribe detail layout: a header, a RecyclerView, and a selected item shown as image,
 * title and description, all under a RelativeLayout root. inflate creates the tree and passes it
 * to bind, which checks the eight ids one by one in a fixed order. Only when all are present does
 * it build the object, so every public field is non-null. Otherwise it throws, naming the first id
 * it could not find.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentVipSubscribeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectedItemDesc;

  @NonNull
  public final ImageView selectedItemImage;

  @NonNull
  public final TextView selectedItemTitle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View topView;

  /**
   * Reached only from bind after every lookup returned a view, which is what backs the NonNull
   * marks on the fields.
   */
  private FragmentVipSubscribeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerTitle,
      @NonNull RecyclerView recycler, @NonNull TextView selectedItemDesc,
      @NonNull ImageView selectedItemImage, @NonNull TextView selectedItemTitle,
      @NonNull LinearLayout titleLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.recycler = recycler;
    this.selectedItemDesc = selectedItemDesc;
    this.selectedItemImage = selectedItemImage;
    this.selectedItemTitle = selectedItemTitle;
    this.titleLayout = titleLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view carries no LayoutParams until whoever adds it supplies
    // some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout_ attributes produce
    // LayoutParams while the returned view is still the layout root; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_vip_subscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSubscribeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A missing view breaks out of this block with id left on that view; reaching the end of the
    // block means success, since the constructor call returns directly.
    missingId: {
      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The list is checked after header_title and before the selected item views, so if both
      // recycler and selected_item_image are missing, the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selected_item_desc;
      TextView selectedItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemDesc == null) {
        break missingId;
      }

      id = R.id.selected_item_image;
      ImageView selectedItemImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemImage == null) {
        break missingId;
      }

      id = R.id.selected_item_title;
      TextView selectedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after all child checks have passed.
      return new FragmentVipSubscribeDetailBinding((RelativeLayout) rootView, headerLeft,
          headerTitle, recycler, selectedItemDesc, selectedItemImage, selectedItemTitle,
          titleLayout, topView);
    }
    // Converts the stored id into its resource name for the message, for example
    // com.fenrivel.android.avatalk:id/top_view when top_view is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
