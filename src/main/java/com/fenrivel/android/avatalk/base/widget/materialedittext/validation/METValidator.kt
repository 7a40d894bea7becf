package com.fenrivel.android.avatalk.base.widget.materialedittext.validation

/**
 * A rule that the text of a MaterialEditText must meet, with the message shown when it does not.
 */
abstract class METValidator(var errorMessage: String) {

    /**
     * @param text the current text
     * @param isEmpty whether that text is empty
     */
    abstract fun isValid(text: CharSequence, isEmpty: Boolean): Boolean
}
