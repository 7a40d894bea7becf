/*
 * Binds the views of the dialog_hall_member_options layout to typed fields, so callers can reach
 * each view without looking it up themselves. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by id and passes them all to the private
 * constructor, and it can also be called directly on a tree that already exists. The first child
 * that cannot be found ends binding with a NullPointerException naming that id, so any instance
 * that is returned holds every view. All fields are final and set once, so a binding stays tied to
 * the one tree it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.ToggleView;
import com.fenrivel.android.avatalk.view.NewGuideView;

public final class DialogHallMemberOptionsBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns. It is the same view that was passed to
     * bind, cast to LinearLayout, and every public view field lies beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconfontTextView cancel;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final RecyclerView fullGameRecycler;

    /**
     * funList, goldList, groupPlayTogether and toolList are ConstraintLayout Groups. Setting a
     * Group's visibility applies that visibility to every view the Group references, so a whole
     * section can be shown or hidden through its Group instead of view by view.
     */
    @NonNull
    public final Group funList;

    @NonNull
    public final RecyclerView gameRecycler;

    @NonNull
    public final LinearLayout goldGameTitle;

    @NonNull
    public final Group goldList;

    @NonNull
    public final Group groupPlayTogether;

    @NonNull
    public final NewGuideView guideView;

    @NonNull
    public final ToggleView playTogetherToggle;

    @NonNull
    public final Group toolList;

    @NonNull
    public final RecyclerView toolsRecycler;

    @NonNull
    public final TextView tvHallGamesTitle;

    @NonNull
    public final TextView tvPlayTogether;

    @NonNull
    public final TextView tvToolTitle;

    /**
     * Private, so the only way to get an instance is through bind, which calls this only after all
     * fifteen lookups returned a view. The arguments follow the field order, so any change to the
     * order here must also be made in the call in bind.
     */
    private DialogHallMemberOptionsBinding(@NonNull LinearLayout rootView,
                                           @NonNull IconfontTextView cancel, @NonNull TextView dialogTitle,
                                           @NonNull RecyclerView fullGameRecycler, @NonNull Group funList,
                                           @NonNull RecyclerView gameRecycler, @NonNull LinearLayout goldGameTitle,
                                           @NonNull Group goldList, @NonNull Group groupPlayTogether,
                                           @NonNull NewGuideView guideView, @NonNull ToggleView playTogetherToggle,
                                           @NonNull Group toolList, @NonNull RecyclerView toolsRecycler,
                                           @NonNull TextView tvHallGamesTitle, @NonNull TextView tvPlayTogether,
                                           @NonNull TextView tvToolTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dialogTitle = dialogTitle;
        this.fullGameRecycler = fullGameRecycler;
        this.funList = funList;
        this.gameRecycler = gameRecycler;
        this.goldGameTitle = goldGameTitle;
        this.goldList = goldList;
        this.groupPlayTogether = groupPlayTogether;
        this.guideView = guideView;
        this.playTogetherToggle = playTogetherToggle;
        this.toolList = toolList;
        this.toolsRecycler = toolsRecycler;
        this.tvHallGamesTitle = tvHallGamesTitle;
        this.tvPlayTogether = tvPlayTogether;
        this.tvToolTitle = tvToolTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is attached to nothing. No parent is
     * available to turn the root's layout attributes into layout params until the caller adds the
     * root somewhere.
     */
    @NonNull
    public static DialogHallMemberOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it.
     */
    @NonNull
    public static DialogHallMemberOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // rather than parent. Passing parent still lets that root get layout params that suit the
        // parent's type.
        View root = inflater.inflate(R.layout.dialog_hall_member_options, parent, false);
        // Attaching is done by hand before bind runs. If a required view is missing, the root is
        // therefore already inside parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in a fixed order and reports only the first missing one. If cancel and
     * tv_tool_title are both absent, the message names only cancel, and the second shows up only
     * once the first is fixed.
     */
    @NonNull
    public static DialogHallMemberOptionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId:
        {
            id = R.id.cancel;
            // findChildViewById searches the views below rootView and skips rootView itself. A
            // child that shares the root's id is found, but the root is not.
            IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.fullGameRecycler;
            RecyclerView fullGameRecycler = ViewBindings.findChildViewById(rootView, id);
            if (fullGameRecycler == null) {
                break missingId;
            }

            id = R.id.fun_list;
            Group funList = ViewBindings.findChildViewById(rootView, id);
            if (funList == null) {
                break missingId;
            }

            id = R.id.gameRecycler;
            RecyclerView gameRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameRecycler == null) {
                break missingId;
            }

            id = R.id.gold_game_title;
            LinearLayout goldGameTitle = ViewBindings.findChildViewById(rootView, id);
            if (goldGameTitle == null) {
                break missingId;
            }

            id = R.id.gold_list;
            Group goldList = ViewBindings.findChildViewById(rootView, id);
            if (goldList == null) {
                break missingId;
            }

            id = R.id.group_play_together;
            Group groupPlayTogether = ViewBindings.findChildViewById(rootView, id);
            if (groupPlayTogether == null) {
                break missingId;
            }

            id = R.id.guideView;
            NewGuideView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.play_together_toggle;
            ToggleView playTogetherToggle = ViewBindings.findChildViewById(rootView, id);
            if (playTogetherToggle == null) {
                break missingId;
            }

            id = R.id.tool_list;
            Group toolList = ViewBindings.findChildViewById(rootView, id);
            if (toolList == null) {
                break missingId;
            }

            id = R.id.toolsRecycler;
            RecyclerView toolsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (toolsRecycler == null) {
                break missingId;
            }

            id = R.id.tv_hall_games_title;
            TextView tvHallGamesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHallGamesTitle == null) {
                break missingId;
            }

            id = R.id.tv_play_together;
            TextView tvPlayTogether = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTogether == null) {
                break missingId;
            }

            id = R.id.tv_tool_title;
            TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A root of another type
            // therefore fails with ClassCastException, not with the missing-view message.
            return new DialogHallMemberOptionsBinding((LinearLayout) rootView, cancel, dialogTitle,
                    fullGameRecycler, funList, gameRecycler, goldGameTitle, goldList,
                    groupPlayTogether, guideView, playTogetherToggle, toolList, toolsRecycler,
                    tvHallGamesTitle, tvPlayTogether, tvToolTitle);
        }
        // Reached only through a break, because a complete block returns above. getResourceName
        // turns the numeric id into its full resource name for the message. For example, an absent
        // tool_list yields a name ending in "id/tool_list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
