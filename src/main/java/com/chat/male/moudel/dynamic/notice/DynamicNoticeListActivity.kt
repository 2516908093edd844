/*
 * Shows the likes on the user's posts. initView sets up the adapter and registers the LiveData
 * observer before it asks the view model to load. Each emitted list replaces the adapter contents
 * and is then passed to updateDynamicReadStatus. Avatar taps reach the item-child listener through
 * the registered child view id.
 */
package com.chat.male.moudel.dynamic.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityDynamicNoticeListBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity

class DynamicNoticeListActivity :BaseActivity<ActivityDynamicNoticeListBinding>(ActivityDynamicNoticeListBinding::inflate){
    private val likeAdapter: DynamicLikeAdapter by lazy { DynamicLikeAdapter() }
    private val viewModel by viewModels<DynamicViewModel>()

    companion object {
        fun Context.start(){
            val intent = Intent(this, DynamicNoticeListActivity::class.java)
            startActivity(intent)
        }

        // The extension and this function would both compile to start(Context) on the JVM, so this
        // one is renamed startWith to avoid the clash; Kotlin callers still write start(context).
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    override fun afterCreate() {
        super.afterCreate()
        // Only the back arrow is registered, so the when has a single branch, which closes the
        // screen.
        bindClickListeners(binding.titleBar.ivBack){
            when(it){
                binding.titleBar.ivBack->{
                    finish()
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initAdapter()
        observeLikeList()
        requestData()
    }
    private fun initAdapter() {
        binding.likeList.adapter=likeAdapter
        // Child clicks are delivered only for ids registered here, so the listener below sees only
        // iv_avatar taps.
        likeAdapter.addChildClickViewIds(R.id.iv_avatar)
        likeAdapter.setOnItemChildClickListener {
            adapter,who,position->
            val data=likeAdapter.getItem(position)
            when(who.id){
                R.id.iv_avatar->{
                    // Avatar taps open the liker's profile; rows without a user id, or the user's own, do nothing.
                    data.userid?.let {
                        if (!UserManager.isSameToken(it)) AnchorDetailActivity.start(this, it)
                    }

                }
            }
        }
    }

    private fun initTitle(){
       binding.titleBar.tvTitle.text= "动态通知"
    }

    private fun observeLikeList(){
        viewModel.dynamicLikeLiveData.observe(this){
            likeAdapter.setList(it)
            // hand the displayed list back to the view model
            viewModel.updateDynamicReadStatus(it)
        }
    }
    private fun requestData(){
        viewModel.getDynamicLikeList()
    }
}
