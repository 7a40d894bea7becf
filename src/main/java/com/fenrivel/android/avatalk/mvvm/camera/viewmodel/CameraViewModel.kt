/*
 * Adds nothing to AvatalkBaseViewModel; FilterFragment uses it as its state view model.
 */
package com.fenrivel.android.avatalk.mvvm.camera.viewmodel

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

class CameraViewModel : AvatalkBaseViewModel() {

}
