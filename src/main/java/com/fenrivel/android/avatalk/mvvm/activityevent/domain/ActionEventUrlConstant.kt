/*
 * Relative endpoint paths for the activity-notice API, resolved against the Retrofit base URL.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.domain

object ActionEventUrlConstant {

  const val ACTNOTICE_CREATE = "hall/actnotice/create"

  const val ACTNOTICE_CANCEL = "hall/actnotice/cancel"

  const val ACTNOTICE_CREATECHECK = "hall/actnotice/createcheck"

  const val ACTNOTICE_LIST = "hall/actnotice/list"

  const val ACTNOTICE_SIGNUP = "hall/actnotice/signup"

  /**
   * Only path under the shield prefix, while the others start at hall.
   */
  const val ACTNOTICE_CHECKNOTIFY = "shield/hall/actnotice/checknotify"
}
