/*
 * Holds a typed reference to each of the thirteen id-bearing child views of the account bind
 * layout, plus its ConstraintLayout root. The inflate overloads inflate
 * R.layout.account_fragment_bind_layout without attaching it, add it to the parent only on
 * request, and then hand the root to bind. bind looks up every required child by id and either
 * builds the object or throws, naming the first id it could not find. As a result, an instance
 * exists only when all lookups succeeded, so callers can use every field without null checks.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.account.ui.view.PhoneBindView;
import com.fenrivel.android.avatalk.mvvm.account.ui.view.ThirdBindView;

public final class AccountFragmentBindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThirdBindView apple;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to whichever views the layout
   * lists as its members, not to a single view.
   */
  @NonNull
  public final Group contentView;

  @NonNull
  public final ThirdBindView faceBook;

  @NonNull
  public final ThirdBindView google;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ThirdBindView huawei;

  @NonNull
  public final AppCompatTextView otherLoginTypeTip;

  @NonNull
  public final PhoneBindView passwordBind;

  @NonNull
  public final PhoneBindView phoneBind;

  @NonNull
  public final ThirdBindView snapChat;

  @NonNull
  public final ConstraintLayout thirdLoginTypeContent;

  private AccountFragmentBindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThirdBindView apple, @NonNull Group contentView, @NonNull ThirdBindView faceBook,
      @NonNull ThirdBindView google, @NonNull ConstraintLayout header,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerTitle,
      @NonNull ThirdBindView huawei, @NonNull AppCompatTextView otherLoginTypeTip,
      @NonNull PhoneBindView passwordBind, @NonNull PhoneBindView phoneBind,
      @NonNull ThirdBindView snapChat, @NonNull ConstraintLayout thirdLoginTypeContent) {
    this.rootView = rootView;
    this.apple = apple;
    this.contentView = contentView;
    this.faceBook = faceBook;
    this.google = google;
    this.header = header;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.huawei = huawei;
    this.otherLoginTypeTip = otherLoginTypeTip;
    this.passwordBind = passwordBind;
    this.phoneBind = phoneBind;
    this.snapChat = snapChat;
    this.thirdLoginTypeContent = thirdLoginTypeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; attaching is done by hand below so bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.account_fragment_bind_layout, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBindLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the error message is built from it.
    int id;
    // Any null lookup breaks out of this block past the return and falls through to the throw.
    // Lookup order decides which id is reported: if both apple and google are absent, the message
    // names apple.
    missingId: {
      id = R.id.apple;
      ThirdBindView apple = ViewBindings.findChildViewById(rootView, id);
      if (apple == null) {
        break missingId;
      }

      id = R.id.contentView;
      Group contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.faceBook;
      ThirdBindView faceBook = ViewBindings.findChildViewById(rootView, id);
      if (faceBook == null) {
        break missingId;
      }

      id = R.id.google;
      ThirdBindView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLeft;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.huawei;
      ThirdBindView huawei = ViewBindings.findChildViewById(rootView, id);
      if (huawei == null) {
        break missingId;
      }

      id = R.id.otherLoginTypeTip;
      AppCompatTextView otherLoginTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTypeTip == null) {
        break missingId;
      }

      id = R.id.passwordBind;
      PhoneBindView passwordBind = ViewBindings.findChildViewById(rootView, id);
      if (passwordBind == null) {
        break missingId;
      }

      id = R.id.phoneBind;
      PhoneBindView phoneBind = ViewBindings.findChildViewById(rootView, id);
      if (phoneBind == null) {
        break missingId;
      }

      id = R.id.snapChat;
      ThirdBindView snapChat = ViewBindings.findChildViewById(rootView, id);
      if (snapChat == null) {
        break missingId;
      }

      id = R.id.thirdLoginTypeContent;
      ConstraintLayout thirdLoginTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginTypeContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; passing bind a view of another
      // type throws ClassCastException.
      return new AccountFragmentBindLayoutBinding((ConstraintLayout) rootView, apple, contentView,
          faceBook, google, header, headerLeft, headerTitle, huawei, otherLoginTypeTip,
          passwordBind, phoneBind, snapChat, thirdLoginTypeContent);
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
