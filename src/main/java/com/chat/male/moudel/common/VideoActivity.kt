/*
 * Plays a video whose URL arrives as an Intent extra. The start extension stores the URL under
 * "videoUrl", initView reads it back and hands it to the Jzvd player, and the screen closes
 * through the back image or the back key, with all Jzvd playback released when it pauses.
 */
package com.chat.male.moudel.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import cn.jzvd.Jzvd

import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityVideoBinding

class VideoActivity : BaseActivity<ActivityVideoBinding>(ActivityVideoBinding::inflate) {

    companion object {
        /**
         * Declared as a Context extension so callers write context.start(url); the extra key must
         * match the one read in initView.
         */
        fun Context.start(url: String) {
            Intent(this, VideoActivity::class.java).apply {
                putExtra("videoUrl", url)
                startActivity(this)
            }
        }
    }

    private fun setUpPlayer(url: String?) {
        binding.mJC.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        // The second argument is the player's title, left empty here.
        binding.mJC.setUp(url, "")

    }

    override fun initView(savedInstanceState: Bundle?) {
        setUpPlayer(intent.getStringExtra("videoUrl"))
    }


    override fun afterCreate() {
        super.afterCreate()
        bindClickListeners(binding.imgBack) {
            if (it == binding.imgBack) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // The player consumes the back press when leaving fullscreen
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player, not just this screen's one, whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }
}
