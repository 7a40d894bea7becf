/*
 * Centered dialog that shows the name and icon of one GiftModel and closes when the close icon is
 * tapped or when the user touches outside it. The constructor inflates the layout, binds the views
 * and wires the close listener, and sets the content view. It then stores the model, sizes the
 * window and fills the views. initView must come after both initBindView and the giftModel
 * assignment, because it reads the bound view fields and the model.
 */
package com.fenrivel.android.avatalk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.DialogGiftDetailBinding;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel;

public class GiftDetailDialog extends Dialog implements View.OnClickListener{
    private Activity mContext;
    private View rootView;
    private GiftModel giftModel;
    private DialogGiftDetailBinding binding;
    TextView itemGiftName;
    ImageView itemGiftView;
    IconfontTextView  dialogClose;

    public GiftDetailDialog(Activity context, GiftModel detailsBean) {
        super(context, R.style.DialogTheme);
        mContext =context;
        // Inflated with no parent, so the dialog's width and height come from the window
        // attributes set in initDialogWindows.
        rootView = View.inflate(mContext, R.layout.dialog_gift_detail, null);
        binding = DialogGiftDetailBinding.bind(rootView);
        initBindView();
        setContentView(rootView);
        giftModel =detailsBean;
        initDialogWindows();
        initView();
        // These calls repeat the ones in initDialogWindows so the dialog is still cancelable when
        // that method skips its block for a null or finishing activity.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initDialogWindows() {
        // Window sizing is skipped when the activity is null or already finishing; otherwise the
        // dialog spans the full width, wraps its height and is centered.
        if(mContext!=null&&!mContext.isFinishing()){
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    private void initView(){
        // When the model is null, the views keep whatever the layout shows by default.
        if(giftModel !=null){
            if(itemGiftName!=null){
                itemGiftName.setText(giftModel.getName());
            }
            if(itemGiftView!=null){
                // The icon is loaded through GlideUtil into itemGiftView, using the dialog's own
                // context.
                GlideUtil.Companion.loadBigImage(getContext(), giftModel.getIcon(), null,null,null,null, itemGiftView,null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void initBindView() {
        itemGiftName=binding.itemGiftName;
        itemGiftView=binding.itemGiftView;
        dialogClose=binding.dialogClose;
        if(dialogClose!=null){
            dialogClose.setOnClickListener(this);
        }
    }
}
