/*
 * Asks the user for a password through a code-entry field and hands it to a registered callback.
 * The constructor inflates and binds the layout, wires both buttons to onClick, and shows an error
 * message if the caller passed one; any typing then hides that message. Confirm checks that the
 * trimmed input has at least six characters before it calls back and closes the dialog.
 */
package com.fenrivel.android.avatalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.obnoro.code.CodeEditText;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.databinding.DialogInputPasswordBinding;
import com.fenrivel.android.avatalk.utils.StringUtils;

/**
 * 密码输入弹窗
 */

public class PasswordInputDialog extends Dialog implements View.OnClickListener {

    TextView tvError;
    private View rootView;
    TextView tvCommonTitle;
    CodeEditText codeEditText;
    TextView tvCommonCancel;
    TextView tvCommonConfirm;

    private DialogInputPasswordBinding binding;

    public interface PasswordInputCallback {
        void result(String pwd);
    }

    /**
     * This is set through setPasswordInputCallback. While it is null, a valid confirm neither
     * reports the password nor closes the dialog.
     */
    private PasswordInputCallback passwordInputCallback;

    public PasswordInputDialog(Context context, String error) {
        super(context, R.style.DialogTheme);
        rootView = View.inflate(context, R.layout.dialog_input_password, null);
        binding = DialogInputPasswordBinding.bind(rootView);
        initBindView();
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Only a non-empty error is shown here; otherwise tvError keeps the visibility set in its
        // layout.
        if (!StringUtils.isEmpty(error)) {
            tvError.setText(error);
            tvError.setVisibility(View.VISIBLE);
        }

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the error's space, so the layout does not shift
                // while the user types.
                tvError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_common_cancel) {
            cancel();
        } else if (id == R.id.tv_common_confirm) {
            String pwd = codeEditText.getText().toString().trim();
            // Input is trimmed before the length check. For example, " 12345 " becomes "12345",
            // which has five characters, so the error is shown and the dialog stays open.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                tvError.setVisibility(View.VISIBLE);
                return;
            }
            if (passwordInputCallback != null) {
                passwordInputCallback.result(pwd);
                // The callback runs before dismiss, so the dialog is still showing while it runs.
                dismiss();
            }
        }
    }


    public void setPasswordInputCallback(PasswordInputCallback passwordInputCallback) {
        this.passwordInputCallback = passwordInputCallback;
    }

    private void initBindView() {
        tvCommonTitle = binding.tvCommonTitle;
        codeEditText = binding.codeEditText;
        tvCommonCancel = binding.tvCommonCancel;
        tvCommonConfirm = binding.tvCommonConfirm;
        tvError = binding.tvError;
        setOnclickListener(tvCommonCancel, this);
        setOnclickListener(tvCommonConfirm, this);
    }


    /**
     * Null views are skipped, so a missing button does not stop the other one from being wired.
     */
    private void setOnclickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

}
