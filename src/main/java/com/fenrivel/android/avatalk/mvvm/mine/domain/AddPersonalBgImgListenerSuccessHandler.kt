/*
 * Forwards the first item of a successful upload result to an optional listener.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

internal class AddPersonalBgImgListenerSuccessHandler(private val listener: ((PersonalBgResponseModel) -> Unit)?) :(List<PersonalBgResponseModel>?)->Unit {
     override fun invoke(list: List<PersonalBgResponseModel>?) {
         // A null or empty list, or a null listener, produces no call.
         if (!list.isNullOrEmpty()){
             listener?.invoke(list[0])
         }
     }
 }
