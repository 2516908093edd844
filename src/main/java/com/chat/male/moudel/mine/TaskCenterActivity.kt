/*
 * Shows a task list screen whose rows come from viewModel.taskListLiveData, with a header view
 * above them, and opens other screens when a task row is tapped. initView sets up the list and the
 * header, observes the LiveData and asks for the list once, and onResume asks again only when
 * AppConfig.instance.locationEnabled is true. Each result replaces the adapter's whole list
 * through setList. A tap passes a range check and skips rows with itemType -9527, then
 * handleTaskItem picks the target screen from the row's itemType and id.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.mine.bean.TaskItem
import com.chat.baselibrary.moudel.mine.viewmodel.MineViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityTaskCenterBinding
import com.chat.male.moudel.dynamic.publish.DynamicPublishActivity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.adapter.TaskCenterAdapter

/**
 * 任务中心
 */
class TaskCenterActivity : BaseActivity<ActivityTaskCenterBinding>(ActivityTaskCenterBinding::inflate) {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel: MineViewModel by viewModels()

    /**
     * Created on first use, which happens in initView, where the header view is added and the
     * adapter is attached to rcvTask.
     */
    private val taskAdapter: TaskCenterAdapter by lazy {
        TaskCenterAdapter()
    }



    companion object {
        /**
         * Starts the screen with no extras, and the screen needs none because the list is fetched
         * through the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, TaskCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.includeTitle.tvTitle.text = getString(R.string.task_center_title)
        binding.rcvTask.layoutManager = LinearLayoutManager(this)
        // The header is inflated with no parent and handed to the adapter, so it is not one of the
        // rows in adapter.data.
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_task_header, null)
        taskAdapter.addHeaderView(headerView)
        binding.rcvTask.adapter = taskAdapter

        taskAdapter.setOnItemClickListener { adapter, view, position ->
            if(position in 0 until adapter.data.size) {
                val taskItem = adapter.data[position] as TaskItem
                // 标题类型（itemType == -9527）不处理点击事件
                if(taskItem.itemType == -9527) {
                    return@setOnItemClickListener
                }
                handleTaskItem(taskItem)
            }
        }

        // The observer follows this activity's lifecycle, and every emission replaces all rows, so
        // a refresh never adds duplicates.
        viewModel.taskListLiveData.observe(this) { tasks ->
            taskAdapter.setList(tasks)
        }

        // onResume also runs after the first start, so when locationEnabled is true the list is
        // requested twice on first open.
        viewModel.getTaskCenterList()
    }

    override fun onResume() {
        super.onResume()
        if(AppConfig.instance.locationEnabled) {
            viewModel.getTaskCenterList()
        }
    }

    override fun afterCreate() {
        // Only the back button is bound, and tapping it finishes this screen.
        bindClickListeners(binding.includeTitle.ivBack) {
            when (it) {
                binding.includeTitle.ivBack -> {
                    finish()
                }
            }
        }
    }

    /**
     * 处理任务点击事件
     */
    private fun handleTaskItem(taskItem: TaskItem) {

        // 获取当前的 itemType 标识
        val type = taskItem.itemType
        // Within -9528, ids 2 and 4 both open EditInfoActivity, and id 5 opens MainActivity with
        // "1". Any id other than 1 to 6 does nothing.
        if(type == -9528) {

            when(taskItem.id) {
                1 -> {
                    AlbumActivity.start(this)
                }

                2 -> {
                    EditInfoActivity.start(this)
                }

                3 -> {
                    IDAuthActivity.start(this)
                }

                4 -> {
                    EditInfoActivity.start(this)
                }

                5 -> {
                    MainActivity.launcher.start(this,"1")
                }

                6 -> {
                    DynamicPublishActivity.start(this)
                }

            }

        } else if(type == -9529) {
            // Within -9529, ids 1 and 2 both open MainActivity with "0", and id 3 opens
            // RechargeActivity. Any other id, or any other itemType, is ignored.
            when(taskItem.id) {
                1 -> {
                    MainActivity.launcher.start(this,"0")
                }

                2 -> {
                    MainActivity.launcher.start(this,"0")
                }

                3 -> {
                    RechargeActivity.start(this)
                }

            }


        }



    }



}
