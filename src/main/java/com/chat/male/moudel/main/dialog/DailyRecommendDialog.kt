package com.chat.male.moudel.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.moudel.home.HomeGirlBean
import com.chat.baselibrary.moudel.home.HomeViewModel
import com.chat.male.R
import com.chat.male.moudel.main.DailyRecommendAdapter
import com.chat.male.moudel.main.DailyRecommendItem

// 作用：每日推荐对话框，显示推荐女生列表，用户可勾选
class DailyRecommendDialog : BaseDialogFragment() {

    // 共享的 HomeViewModel，与宿主 Activity 共用同一实例
    private val viewModel by activityViewModels<HomeViewModel>()
    // MaterialDialog 实例，存储以便在 initContentView 中访问自定义布局的子视图
    private lateinit var materialDialog: MaterialDialog
    // RecyclerView，展示被推荐的女生列表
    private lateinit var rvList: RecyclerView
    // 取消按钮
    private lateinit var tvCancel: TextView
    // 确认按钮（提交选中）
    private lateinit var tvOK: LinearLayout
    // 回调函数，用户确认后将选中的 HomeGirlBean 列表通过此回调传回调用方
    private var onResultCallback: ((List<HomeGirlBean>) -> Unit)? = null

    // 懒加载初始化 DailyRecommendAdapter，第一次访问时创建
    private val dailyAdapter: DailyRecommendAdapter by lazy { DailyRecommendAdapter() }

    // 创建 MaterialDialog，使用 dialog_daily_recommend 布局
    override fun createDialog(): Dialog =
        MaterialDialog(requireContext()).apply {
            // 加载自定义布局；scrollable = false 表示不使用内置 ScrollView
            customView(
                R.layout.dialog_daily_recommend,
                scrollable = false,
                noVerticalPadding = true,
                dialogWrapContent = true
            )
            // 圆角 10dp
            cornerRadius(10f)
            // 绑定到 Fragment 生命周期，Fragment 销毁时 Dialog 自动关闭
            lifecycleOwner(this@DailyRecommendDialog)
            // materialDialog is assigned here, and initContentView reads it. createDialog must
            // therefore run before initContentView, or the lateinit access throws.
            show()
            // 将创建好的 Dialog 实例缓存
            materialDialog = this
        }

    // 初始化内容视图：找到控件，绑定事件，配置 RecyclerView，初始化数据
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // 从 MaterialDialog 中查找自定义布局里的子视图
        rvList = materialDialog.findViewById(R.id.rv_list)
        tvCancel = materialDialog.findViewById(R.id.tv_cancel)
        tvOK = materialDialog.findViewById(R.id.tv_ok)

        // 取消按钮：直接关闭 Dialog，不回调结果
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        // 确认按钮：收集选中的项并触发回调
        tvOK.setOnClickListener {
            onOkClick(it)
        }

        // 禁用 RecyclerView 变更动画：防止局部刷新时闪烁
        (rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 绑定 Adapter
        rvList.adapter = dailyAdapter

        // 子项点击回调：Lambda 调用独立方法
        dailyAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // 首次打开时加载数据
        initData()
    }

    // OK 按钮点击：从 Adapter 中过滤出「选中」的项，取出原始 HomeGirlBean 列表，通过回调传出
    private fun onOkClick(view: View) {
        // If nothing is checked, the callback receives an empty list. If no callback is set, the
        // selection is dropped, but the dialog still closes.
        onResultCallback?.invoke(
            dailyAdapter.data
                .filter { it.checked }      // 只保留勾选状态为 true 的条目
                .map { it.bean }            // 转为 HomeGirlBean（去掉勾选包装）
        )
        dismiss()  // 关闭 Dialog
    }

    // 子项点击：手动切换勾选状态（直接修改数据模型 + 刷新单项）
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is changed in place rather than replaced, so notifyItemChanged is what redraws
        // it. Change animations are off to avoid flicker. position indexes the adapter data
        // directly.
        val item = dailyAdapter.data[position]
        // 反转勾选状态
        item.checked = !item.checked
        // 通知该位置刷新 UI
        dailyAdapter.notifyItemChanged(position)
    }

    // 数据初始化：观察 dailyRecommend LiveData
    private fun initData() {
        // The fragment is the lifecycle owner. Each emission replaces the whole list and re-checks
        // every entry, so any unchecking the user did is lost. With 10 beans, 10 items are built
        // and the first 6 are kept.
        viewModel.dailyRecommend.observe(this) {
            // 将 HomeGirlBean 包装成 DailyRecommendItem（带勾选状态），取前 6 条
            dailyAdapter.setNewInstance(it.orEmpty().map { bean ->
                DailyRecommendItem(true, bean)  // 默认全部勾选
            }.take(6).toMutableList())  // take(6) 限制最多展示 6 人
        }
    }

    // 取消按钮：直接关闭对话框，不传递数据
    private fun onCancelClick(view: View) {
        dismiss()
    }

    // 供调用方设置结果回调，参数为用户选中的 HomeGirlBean 列表
    fun setOnResultCallback(callback: ((List<HomeGirlBean>) -> Unit)?) {
        // The callback is held only in this field and is not put into arguments. It must be set on
        // the same instance that gets shown.
        this.onResultCallback = callback
    }
}
