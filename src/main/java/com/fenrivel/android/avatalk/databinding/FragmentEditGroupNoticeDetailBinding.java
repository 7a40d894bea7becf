/*
 * Gives typed access to the fragment_edit_group_notice_detail layout: an AvatarFrameView, date,
 * name, content and tips TextViews, a RelativeLayout, a LinearLayout, a bare divider View and an
 * included header binding, all under a ConstraintLayout root. Inflation goes through the
 * three-argument inflate, which attaches only on request and then calls bind. bind walks nine ids
 * in field order, binding the header include as it passes it. It builds the instance only if every
 * id is found; the first miss throws a NullPointerException carrying that id's name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class FragmentEditGroupNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed only as View, so any element class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameIdContainer;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView tips;

  private FragmentEditGroupNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatar, @NonNull TextView date,
      @NonNull IncludeHeaderBgWhiteBinding header, @NonNull RelativeLayout headerLayout,
      @NonNull View line, @NonNull TextView name, @NonNull LinearLayout nameIdContainer,
      @NonNull TextView noticeContent, @NonNull TextView tips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.header = header;
    this.headerLayout = headerLayout;
    this.line = line;
    this.name = name;
    this.nameIdContainer = nameIdContainer;
    this.noticeContent = noticeContent;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Letting inflate attach would make it return the
    // parent, which bind could not cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_edit_group_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGroupNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the failed id
    // when control leaves the block.
    missingId: {
      id = R.id.avatar;
      AvatarFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include here means its own children are resolved before headerLayout and the
      // later ids are checked.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // The lookup accepts any View subclass, so this step fails only when no view with id line
      // exists.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_id_container;
      LinearLayout nameIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameIdContainer == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The private constructor is called only from this line, after all nine references are known
      // to be non-null.
      return new FragmentEditGroupNoticeDetailBinding((ConstraintLayout) rootView, avatar, date,
          binding_header, headerLayout, line, name, nameIdContainer, noticeContent, tips);
    }
    // Control reaches this point only through a break. The exception is a NullPointerException
    // whose message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
