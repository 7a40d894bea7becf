/*
 * Exposes text translation to the UI by forwarding each request to TextTranslationRepository,
 * passing itself so the repository can tie the work to this ViewModel. Results come back through
 * the optional callback. The nested factory lets ViewModelProvider build the ViewModel with a
 * supplied repository.
 */
package com.fenrivel.android.avatalk.mvvm.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.TranslateModel
import com.fenrivel.android.avatalk.mvvm.message.domain.TextTranslationRepository

/**
 * 文本翻译ViewModel
 */
class TextTranslationViewModel(
    private val repository: TextTranslationRepository
) : AvatalkBaseViewModel() {
    companion object {
        const val TAG = "SingleChatViewModel"
    }

    /**
     * 文本翻译
     */
    fun translateText(text: String, callback: ((ListModel<TranslateModel.TranslateText>) -> Unit)? = null) {
        repository.translateText(text, this, callback)
    }


    class ViewModeFactory(
        private val repository: TextTranslationRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: create returns a TextTranslationViewModel for whatever
            // modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            return TextTranslationViewModel(repository) as T
        }
    }
}
