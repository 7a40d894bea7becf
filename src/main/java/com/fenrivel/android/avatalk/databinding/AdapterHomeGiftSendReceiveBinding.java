/*
 * Gives typed access to the adapter_home_gift_send_receive layout: a LinearLayout root holding
 * three children found by id. inflate builds the tree and passes the root to bind, which looks up
 * all three. The gift_event view is wrapped in its own ViewEventBinding, so its contents are
 * reached through giftEvent rather than through fields here. Any missing child stops bind with an
 * exception naming its id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.GameCenterLabelView;
import com.fenrivel.android.avatalk.view.GiftsBankLabelView;

public final class AdapterHomeGiftSendReceiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding made from the gift_event view by ViewEventBinding.bind, not the view
     * itself.
     */
    @NonNull
    public final ViewEventBinding giftEvent;

    @NonNull
    public final GiftsBankLabelView giftReceived;

    @NonNull
    public final GameCenterLabelView giftSend;

    private AdapterHomeGiftSendReceiveBinding(@NonNull LinearLayout rootView,
            @NonNull ViewEventBinding giftEvent, @NonNull GiftsBankLabelView giftReceived,
            @NonNull GameCenterLabelView giftSend) {
        this.rootView = rootView;
        this.giftEvent = giftEvent;
        this.giftReceived = giftReceived;
        this.giftSend = giftSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeGiftSendReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeGiftSendReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent true requires a non-null parent for the
        // addView call below.
        View root = inflater.inflate(R.layout.adapter_home_gift_send_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeGiftSendReceiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gift_event;
            // Found as a plain View because the field keeps the binding that ViewEventBinding.bind
            // builds from it, not the view. The null check comes before that call, so a missing
            // gift_event is reported by its id here.
            View giftEvent = ViewBindings.findChildViewById(rootView, id);
            if (giftEvent == null) {
                break missingId;
            }
            ViewEventBinding binding_giftEvent = ViewEventBinding.bind(giftEvent);

            // If giftReceived or giftSend is missing, gift_event has already been bound, but that
            // binding is discarded when the exception is thrown.
            id = R.id.giftReceived;
            GiftsBankLabelView giftReceived = ViewBindings.findChildViewById(rootView, id);
            if (giftReceived == null) {
                break missingId;
            }

            id = R.id.giftSend;
            GameCenterLabelView giftSend = ViewBindings.findChildViewById(rootView, id);
            if (giftSend == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new AdapterHomeGiftSendReceiveBinding((LinearLayout) rootView,
                    binding_giftEvent, giftReceived, giftSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
