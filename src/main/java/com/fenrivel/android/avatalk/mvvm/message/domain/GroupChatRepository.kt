/*
 * Declares a BaseVMRepository subclass that adds no members of its own.
 */
package com.fenrivel.android.avatalk.mvvm.message.domain

import com.fenrivel.android.avatalk.base.BaseVMRepository

class GroupChatRepository : BaseVMRepository()
