/*
 * Test screen that inflates its layout through a binding and sets the avatar frame's image URL to
 * an empty string and its mp4 URL to a relative path.
 */
package com.fenrivel.android.home.hot.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.home.databinding.ActivityTestBinding

class TestActivity : AppCompatActivity() {

    private val binding: ActivityTestBinding by ActivityViewBinding(ActivityTestBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.avatarFrame.avatarUrl = ""
        binding.avatarFrame.mp4Url = "wegame/mall/avatarFrame/blister.mp4"
    }
}
