/*
 * Holds references to the views of the coins dialog layout: a LinearLayout root with a launch
 * button, a cancel icon, a title, an amount input, its tips text and an options list. Both inflate
 * overloads end in bind, which looks up the six children by id in a fixed order. It builds the
 * object only when all six are found; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText;

public final class DialogHallGameCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLaunchGame;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final MaterialEditText etAmount;

  @NonNull
  public final TextView etAmountTips;

  @NonNull
  public final RecyclerView optionsRecycler;

  private DialogHallGameCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btLaunchGame, @NonNull IconfontTextView cancel,
      @NonNull TextView dialogTitle, @NonNull MaterialEditText etAmount,
      @NonNull TextView etAmountTips, @NonNull RecyclerView optionsRecycler) {
    this.rootView = rootView;
    this.btLaunchGame = btLaunchGame;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.etAmount = etAmount;
    this.etAmountTips = etAmountTips;
    this.optionsRecycler = optionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallGameCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallGameCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so root stays the layout's own root view rather than the
    // parent that inflate returns when it attaches. The parent still supplies layout params, and
    // addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hall_game_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallGameCoinsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_launch_game;
      // This searches only below rootView, not rootView itself, and the result is cast to the
      // declared type, so a view with this id but of another class throws ClassCastException.
      AppCompatButton btLaunchGame = ViewBindings.findChildViewById(rootView, id);
      if (btLaunchGame == null) {
        break missingId;
      }

      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MaterialEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_amount_tips;
      TextView etAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (etAmountTips == null) {
        break missingId;
      }

      id = R.id.optionsRecycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the cast needs a LinearLayout root.
      // Example: if bt_launch_game and cancel are found but dialog_title is not, id holds
      // R.id.dialog_title when control leaves the block, and the message names it.
      return new DialogHallGameCoinsBinding((LinearLayout) rootView, btLaunchGame, cancel,
          dialogTitle, etAmount, etAmountTips, optionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
