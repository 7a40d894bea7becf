/*
 * Wraps the inflated activity_personal_info layout and exposes its save button, header, three row
 * containers and the birthday, country and nickname views as typed fields. inflate inflates the
 * layout detached, attaches it to the parent only on request, and passes the root to bind. bind
 * finds the eight children by id in declaration order and stops at the first missing one with a
 * NullPointerException that names it, so a binding is built only when all are present.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The top-level view, cast to LinearLayout by bind, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Built from the found header view by IncludeHeaderBgWhiteBinding.bind, so the included layout's
   * own views resolve as well.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final LinearLayout personalBirthdayLl;

  @NonNull
  public final LinearLayout personalCountrylistLl;

  @NonNull
  public final LinearLayout personalInfoLl;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountry;

  /**
   * An EditText, unlike the two TextView fields before it, so its text can be typed by the user.
   */
  @NonNull
  public final EditText tvNickName;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull LinearLayout personalBirthdayLl, @NonNull LinearLayout personalCountrylistLl,
      @NonNull LinearLayout personalInfoLl, @NonNull TextView tvBirthday,
      @NonNull TextView tvCountry, @NonNull EditText tvNickName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.header = header;
    this.personalBirthdayLl = personalBirthdayLl;
    this.personalCountrylistLl = personalCountrylistLl;
    this.personalInfoLl = personalInfoLl;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so bind always receives this
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. For
    // example, if personal_info_ll is missing, the exception names it, while btn_save, header and
    // the two earlier rows were found.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is an included layout, so it is looked up as a plain View before being wrapped.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

      id = R.id.personal_birthday_ll;
      LinearLayout personalBirthdayLl = ViewBindings.findChildViewById(rootView, id);
      if (personalBirthdayLl == null) {
        break missingId;
      }

      id = R.id.personal_countrylist_ll;
      LinearLayout personalCountrylistLl = ViewBindings.findChildViewById(rootView, id);
      if (personalCountrylistLl == null) {
        break missingId;
      }

      id = R.id.personal_info_ll;
      LinearLayout personalInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLl == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      EditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnSave, binding_header,
          personalBirthdayLl, personalCountrylistLl, personalInfoLl, tvBirthday, tvCountry,
          tvNickName);
    }
    // Converts the failing numeric id into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
