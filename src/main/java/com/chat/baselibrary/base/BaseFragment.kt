/*
 * Fragment base that builds the binding from the constructor's inflater function in onCreateView.
 * onViewCreated runs initData, onLazyClick and afterViewCreated in that order. EventBus
 * registration is opt-in: it happens in onViewCreated and is undone in onDestroy. Resume, pause
 * and hidden-state callbacks keep a visibility flag up to date.
 */
package com.chat.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chat.baselibrary.manager.EventBusManager

/**
 * @desc : fragment 基类
 */
abstract class BaseFragment<T : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T) : Fragment() {
    private var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDetach clears the backing
     * field.
     */
    val binding: T get() = _binding!!

    private var isVisibleToUser = false
    /**
     * Starts true, turns false once the view is created, and turns true again in onDestroy.
     */
    private var isDestroyed = true

    /**
     * 懒加载
     */
    private val loadingDialog by lazy {
        context?.run { LoadingDialog(this) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = bindingInflater(layoutInflater, container, false)
        isDestroyed = false
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDestroyed = false
        if (isEventBusEnabled()) {
            EventBusManager.register(this)
        }
        initData()
        onLazyClick()
        afterViewCreated()
    }

    /**
     * 控件初始化
     */
    abstract fun initData()

    /**
     * 是否注册EventBus
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    protected open fun afterViewCreated() {}

    open fun onLazyClick() {}



    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        if (isEventBusEnabled()) {
            EventBusManager.unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The binding is released only here, so it stays readable until the fragment detaches.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing through a fragment transaction toggles the flag without a pause or
        // resume.
        isVisibleToUser = !hidden
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
    }
}
