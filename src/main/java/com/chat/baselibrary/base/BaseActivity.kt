/*
 * Generic activity base that builds its view binding through the inflater function passed to the
 * constructor, styles the status bar from overridable hooks, and runs the subclass hooks in a
 * fixed order during onCreate: initView (which by default calls initData), then onLazyClick, then
 * afterCreate. EventBus registration is opt-in through isEventBusEnabled and is undone in
 * onDestroy, so that hook must return the same value at both times. Each onResume reports through
 * onResumeChanged whether it is the first resume since the last onCreate.
 */
package com.chat.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chat.baselibrary.R
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.utils.WindowUtils

/**
 * @desc : activity 基类
 */
abstract class BaseActivity<T : ViewBinding>(private val bindingInflater: (LayoutInflater) -> T) : AppCompatActivity() {
    /**
     * 页面名称
     */
    private val className: String = javaClass.simpleName

    /**
     * Set true in onCreate and cleared by the first onResume, so onResumeChanged receives true
     * once per creation and false on every later resume.
     */
    private var isFirstResume=true;
    open fun isStatusBarTransparent(): Boolean {
        return true
    }
    open fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    open fun isStatusBarDark():Boolean{
        return false;
    }




    lateinit var binding: T


    /**
     * Screens that return true from isStatusBarDark get the immersive window setting again each
     * time the window regains focus, not only once in onCreate.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isStatusBarDark()) {
            WindowUtils.setImmersive(window)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        BarUtils.setStatusBarLightMode(
            this,
            isStatusBarTransparent()
        )
        // The status bar colour comes from a colour resource id, so overrides of
        // getStatusBarColorRes must return an R.color id, not a colour value.
        BarUtils.setStatusBarColor(
            this,
            ColorUtils.getColor(getStatusBarColorRes()),
            true
        )
        if(isStatusBarDark()){
            WindowUtils.setImmersive(window)
        }
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 屏幕在该窗口处于最前面的时候保持高亮

        // The binding is assigned here, so reading the lateinit binding before onCreate reaches
        // this line throws UninitializedPropertyAccessException.
        binding = bindingInflater.invoke(layoutInflater)

        binding.apply {
            setContentView(root)
            // When video is enabled the window gets FLAG_SECURE, which blocks screenshots and
            // screen recording of it; otherwise the flag is cleared.
            if (AppConfig.instance.videoEnabled) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            // initView runs after setContentView, so the views exist; onLazyClick follows so click
            // listeners can rely on what initView prepared.
            initView(savedInstanceState)
            onLazyClick()
        }
        if (isEventBusEnabled()) {
            EventBusManager.register(this)
        }
        afterCreate()
        isFirstResume=true
    }

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * 页面是否仍处于活动状态（未结束且未销毁）
     */
    val isActive: Boolean
        get() {
            return !(this.isFinishing || this.isDestroyed)
        }

    /**
     * The default initView only forwards to initData, so a subclass that overrides initView
     * without calling super skips initData.
     */
    open fun initView(savedInstanceState: Bundle?) = initData(savedInstanceState)

    /** The screens' set-up hook, run by initView. */
    open fun initData(savedInstanceState: Bundle?) {}

    /** Click listeners are set here, once the views are set up. */
    open fun onLazyClick() {}

    protected open fun afterCreate() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration checks the same hook as registration in onCreate, keeping the two calls
        // paired.
        if (isEventBusEnabled()) {
            EventBusManager.unregister(this)
        }
    }
    override fun onResume() {
        super.onResume()
        if (isFirstResume){
            onResumeChanged(true)
            isFirstResume=false
        }else{
            onResumeChanged(false)
        }
    }

    protected open fun onResumeChanged(firstChanged: Boolean) {

    }
}
