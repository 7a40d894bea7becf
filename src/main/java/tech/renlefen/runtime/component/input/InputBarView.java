/*
 * Bottom-anchored text input bar whose edits and confirmations are reported through
 * InputBarCallback. The constructor registers keyboardListener and builds the child views without
 * attaching them. show() configures the field, attaches a spacer, a row holding the EditText and,
 * for multi-line input, a confirm button, and then requests focus and the keyboard. Keyboard
 * height reports set the bottom padding and track keyboardShown. When the height returns to 0,
 * hideKeyboard calls dismiss, which detaches the children and reports the final text. Call show
 * again to reattach the bar.
 */
package tech.renlefen.runtime.component.input;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.renlefen.runtime.component.util.ActivityUtils;
import tech.renlefen.runtime.component.util.DisplayUtils;
import tech.renlefen.runtime.component.util.KeyboardUtils;

/**
 * 输入条
 */
public class InputBarView extends LinearLayout {

    public interface InputBarCallback {
        void onKeyboardHeightChanged(int keyboardHeight);

        void onInputChanged(String curText);

        void onConfirm(String txtStr);

        void onInputFinished(String txtStr);
    }

    private final InputBarCallback callback;
    private final Window window;
    private final View decorView;
    private View spacerView;
    private LinearLayout buttonRow;
    private EditText editText;
    private Button confirmButton;

    /**
     * Becomes true on the first positive height while the field is attached, so
     * callback.onKeyboardHeightChanged fires once per showing, and hideKeyboard dismisses only
     * after that.
     */
    private boolean keyboardShown = false;
    /**
     * Last text reported through onInputChanged, so repeated identical text does not produce
     * another callback.
     */
    private String inputText = "";
    /**
     * Set by each show() call and read when the confirm button is clicked.
     */
    private boolean hideOnClick = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with inputText "a", typing "b" reports "ab"; calling setText("ab")
            // afterwards matches inputText and reports nothing.
            String text = s.toString();
            if (text.equals(inputText)) {
                return;
            }
            inputText = text;
            callback.onInputChanged(text);
        }
    };
    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callback.onConfirm(getInputString());
            // The keyboard is hidden after confirm only when hideOnClick is true.
            if (hideOnClick) {
                KeyboardUtils.hideKeyboard(getContext(), editText);
            }
        }
    };
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false leaves the action unconsumed, so the EditText's default handling of
            // the IME action still runs after onConfirm.
            callback.onConfirm(getInputString());
            return false;
        }
    };
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only focus loss hides the keyboard here; regaining focus does not show it again.
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(getContext(), editText);
            }
        }
    };
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private final Rect visibleFrame = new Rect();

        @Override
        public void onGlobalLayout() {
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                return;
            }

            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            int keyboardHeight = decorView.getHeight() - visibleFrame.height();

            if (keyboardHeight > 200) {
                // 键盘弹起
                onKeyboardHeightChanged(keyboardHeight);
            } else if (keyboardHeight == 0) {
                // 键盘收起
                hideKeyboard();
            }

            // 输入条跟随键盘移动
            setPadding(0, 0, 0, keyboardHeight);
        }
    };
    /**
     * Registered in the constructor; the bottom padding equals the reported height, e.g. a height
     * of 800 pads the bar by 800 pixels, so the weighted spacer shrinks and the input row sits
     * just above the keyboard.
     */
    private KeyboardUtils.KeyboardHeightListener keyboardListener = new KeyboardUtils.KeyboardHeightListener() {
        @Override
        public void onKeyboardHeightChanged(int height) {
            if (height > 0) {
                // 键盘弹起
                InputBarView.this.onKeyboardHeightChanged(height);
            } else if (height == 0) {
                // 键盘收起
                hideKeyboard();
            }

            // 输入条跟随键盘移动
            setPadding(0, 0, 0, height);
        }
    };


    public InputBarView(Context context, InputBarCallback callback) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.callback = callback;
        // The window and decor view are resolved once from the activity behind context and kept
        // for later restoreWindow calls.
        this.window = ActivityUtils.getActivity(context).getWindow();
        decorView = window.getDecorView();
        KeyboardUtils.addKeyboardListener(getContext(), window, keyboardListener);
        initViews();
    }

    /**
     * Builds the children without attaching them; show() adds them. The spacer has zero height and
     * weight 1, so it takes all the height left above the row and pushes the row to the bottom.
     */
    private void initViews() {
        spacerView = new View(getContext());
        LayoutParams spacerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        spacerParams.weight = 1;
        spacerView.setLayoutParams(spacerParams);
        spacerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getContext(), editText);
            }
        });

        buttonRow = new LinearLayout(getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonRow.setLayoutParams(rowParams);

        editText = new EditText(getContext());
        // Weight 1 lets the field take the row width left over after the confirm button.
        LayoutParams editParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        editParams.weight = 1;
        editText.setLayoutParams(editParams);

        // Sets a label for each IME action; the keyboard uses the one that matches the imeOptions
        // chosen in show().
        editText.setImeActionLabel("完成", EditorInfo.IME_ACTION_DONE);
        editText.setImeActionLabel("下一个", EditorInfo.IME_ACTION_NEXT);
        editText.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        editText.setImeActionLabel("前往", EditorInfo.IME_ACTION_GO);
        editText.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);

        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(focusListener);
        int horizontalPadding = DisplayUtils.dpToPx(getContext(), 16.0F);
        int verticalPadding = DisplayUtils.dpToPx(getContext(), 13.0F);
        editText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        editText.setBackgroundColor(0xFFFFFFFF);
        editText.setTextSize(16);
        editText.setTextColor(0xFF000000);
        confirmButton = new Button(getContext());
        confirmButton.setText(android.R.string.ok);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        confirmButton.setLayoutParams(buttonParams);
        confirmButton.setOnClickListener(confirmListener);
    }

    private void onKeyboardHeightChanged(int height) {
        // Needs the field attached, which is true between show and dismiss, so a height report
        // after dismissal does not reach the callback.
        if (!keyboardShown && editText.getParent() != null) {
            keyboardShown = true;
            callback.onKeyboardHeightChanged(height);
        }
    }

    public void dismiss() {
        // Acts only while the field is attached. The field is removed from the row first, then the
        // spacer and row from the bar, so getParent() is null again and the next show() reattaches
        // everything.
        if (editText != null && editText.getParent() != null) {
            buttonRow.removeAllViews();
            removeAllViews();
            callback.onInputFinished(getInputString());
        }
    }

    /**
     * Returns "" instead of null when the field has no Editable.
     */
    private String getInputString() {
        Editable editable = editText.getText();
        if (editable == null) {
            return "";
        }
        return editable.toString();
    }

    /**
     * Does nothing until a positive height has been reported, so a height of 0 before the keyboard
     * appears does not dismiss the bar.
     */
    public void hideKeyboard() {
        if (keyboardShown) {
            keyboardShown = false;
            KeyboardUtils.hideKeyboard(getContext(), editText);
            dismiss();
        }
    }

    public void restoreWindow() {
        KeyboardUtils.restoreWindow(window);
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(text.length());
    }

    /**
     * A maxLength of 0 or less clears all input filters. Multi-line input allows up to 8 lines,
     * uses no IME action and adds the confirm button. Single-line input maps the imeAction code to
     * an IME action with full-screen editing disabled.
     */
    public void show(String defaultText, int maxLength, boolean isMultiLine, boolean hideOnClick, int imeAction) {
        editText.setText(defaultText);

        if (maxLength > 0) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(new InputFilter[]{lengthFilter});
        } else {
            editText.setFilters(new InputFilter[0]);
        }

        if (isMultiLine) {
            editText.setMaxLines(8);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
        } else {
            int ime = EditorInfo.IME_ACTION_DONE;
            // Codes 1 to 4 map to NEXT, SEARCH, GO and SEND; any other value keeps DONE. For
            // example, 3 gives IME_ACTION_GO | IME_FLAG_NO_FULLSCREEN, and 7 gives IME_ACTION_DONE
            // | IME_FLAG_NO_FULLSCREEN.
            switch (imeAction) {
                case 1: {
                    ime = EditorInfo.IME_ACTION_NEXT;
                }
                break;
                case 2: {
                    ime = EditorInfo.IME_ACTION_SEARCH;
                }
                break;
                case 3: {
                    ime = EditorInfo.IME_ACTION_GO;
                }
                break;
                case 4: {
                    ime = EditorInfo.IME_ACTION_SEND;
                }
                break;
            }
            ime = ime | EditorInfo.IME_FLAG_NO_FULLSCREEN;

            editText.setSingleLine(true);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(ime);
        }

        // Children are attached only when detached, so if show() is called again before dismiss,
        // the first call's button and editor-action listener stay, even when isMultiLine differs.
        if (editText.getParent() == null) {
            addView(spacerView);
            addView(buttonRow);
            buttonRow.addView(editText);
            if (isMultiLine) {
                buttonRow.addView(confirmButton);
                editText.setOnEditorActionListener(null);
            } else {
                editText.setOnEditorActionListener(editorActionListener);
            }
        }

        this.hideOnClick = hideOnClick;

        // Posted, so focus, cursor placement and the keyboard request run on a later UI pass,
        // after the views added above are in the hierarchy.
        post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                KeyboardUtils.showKeyboard(getContext(), editText);
            }
        });
    }
}
