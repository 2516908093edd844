/*
 * Shows the user's album as a four-column grid backed by MineViewModel, with an add cell kept
 * after the photos. Taps are routed by mode. Outside edit mode they open the picker or a preview,
 * and inside it they toggle a photo's isSelect flag. Edit mode has no field of its own: it is read
 * from whether the editOptions panel is visible, so showing or hiding that panel is what switches
 * modes. Uploads and deletions go through the view model, and its LiveData results patch the
 * adapter list instead of reloading it.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.mine.bean.AlbumBean
import com.chat.baselibrary.moudel.mine.viewmodel.MineViewModel
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityAlbumBinding
import com.chat.male.moudel.mine.adapter.AlbumListAdapter
import com.luck.picture.lib.entity.LocalMedia

class AlbumActivity : BaseActivity<ActivityAlbumBinding>(ActivityAlbumBinding::inflate) {
    companion object {
        fun Context.start() {
            startActivity(Intent(this, AlbumActivity::class.java))
        }
        /**
         * The extension and this function would compile to the same static signature, so the
         * JvmName gives this one a distinct name and the two do not clash.
         */
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private val viewModel by viewModels<MineViewModel>()
    private val albumAdapter by lazy { AlbumListAdapter() }

    // Placeholder cell kept at the end of the grid; tapping it opens the photo picker
    private val addAlbumBean by lazy { AlbumBean(-10000, "addItem") }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = getString(R.string.str_album_title)
        binding.titleBar.tvAction.visibility = View.VISIBLE
        binding.titleBar.tvAction.text = getString(R.string.str_edit)
        setupRecycler()
        initObserve()
    }

    override fun onLazyClick() {
        bindClickListeners(
            *arrayOf<View>(
                binding.titleBar.ivBack,
                binding.titleBar.tvAction,
                binding.cancelEditButton,
                binding.deletePhotoButton
            )
        ) {
            when (it) {
                binding.titleBar.ivBack -> finish()
                binding.titleBar.tvAction -> {
                    // The action only enters edit mode; while editing, a tap on it does nothing,
                    // so leaving edit mode happens through cancel or a successful delete.
                    if (!isEditMode()) {
                        showEditOptions()
                    }
                }
                binding.cancelEditButton -> hideEditOptions()
                binding.deletePhotoButton -> submitSelected()
            }
        }
    }

    private fun setupRecycler() {
        binding.albumList.layoutManager = GridLayoutManager(this, 4)
        binding.albumList.adapter = albumAdapter
        albumAdapter.setOnItemClickListener { adapter, _, position ->
            if (position < 0 || position >= adapter.data.size) return@setOnItemClickListener
            val item = adapter.data[position] as AlbumBean
            // The add cell is recognised by its photoUrl sentinel rather than by identity, so any
            // bean carrying that URL behaves as the add cell.
            val isAdd = item.photoUrl == "addItem"
            if (isEditMode()) {
                if (isAdd) return@setOnItemClickListener
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(position)
            } else {
                if (isAdd) {
                    addPhotoItem()
                } else {
                    // previewPhotos drops the add cell, and because that cell is last, adapter
                    // positions still line up; with three photos, tapping index 1 previews the
                    // second of three media items.
                    previewPhotos(position)
                }
            }
        }
        // Seeding with just the add cell lets the picker be reached before the list request
        // returns.
        val initial = mutableListOf<AlbumBean>()
        initial.add(addAlbumBean)
        albumAdapter.setList(initial)
    }

    private fun initObserve() {
        viewModel.albumListLiveData.observe(this) { list ->
            val temp = list.toMutableList()
            temp.add(addAlbumBean)
            albumAdapter.setList(temp)
        }
        viewModel.albumAddLiveData.observe(this) { item ->
            item?.let { albumAdapter.addData(0, it) }
        }
        viewModel.albumDeleteLiveData.observe(this) { result ->
            val ok = result.first
            if (!ok) return@observe
            binding.editOptions.visibility = View.GONE
            // Deleted items are matched by photoid, so any adapter entry sharing a deleted id is
            // removed too.
            val deletedIds = result.second.map { it.photoid }
            albumAdapter.setList(albumAdapter.data.filterNot { it.photoid in deletedIds })
        }
        viewModel.getAlbumList()
    }

    private fun isEditMode(): Boolean = binding.editOptions.visibility == View.VISIBLE

    private fun showEditOptions() {
        binding.editOptions.visibility = View.VISIBLE
    }

    private fun hideEditOptions() {
        binding.editOptions.visibility = View.GONE
        // Clearing every flag on cancel stops old selections from being submitted the next time
        // edit mode is used.
        albumAdapter.data.forEach { it.isSelect = false }
        albumAdapter.notifyDataSetChanged()
    }

    private fun previewPhotos(position: Int) {
        val preview = arrayListOf<LocalMedia>()
        albumAdapter.data.forEach { item ->
            if (item.photoUrl != "addItem") {
                val media = LocalMedia().apply {
                    path = item.photoUrl
                }
                preview.add(media)
            }
        }
        PictureSelectorUtils.previewMedia(this, position, preview)
    }

    private fun submitSelected() {
        val selected = mutableListOf<AlbumBean>()
        val builder = StringBuilder()
        albumAdapter.data.forEach { item ->
            if (item.isSelect) {
                selected.add(item)
                // The ids become a comma-joined string with a trailing comma; for example, ids 5
                // and 8 give "5,8,".
                builder.append("${item.photoid},")
            }
        }
        // With nothing selected, no delete request is sent and edit mode stays open.
        if (selected.isEmpty()) return
        viewModel.deleteAlbumItems(selected, builder.toString())
    }

    private fun addPhotoItem() {
        PictureSelectorUtils.selectAndCompressAndUpload(this, 600) { success, imageUrl ->
            if (success) {
                viewModel.addAlbumItem(imageUrl)
            } else {
                ToastUtils.showShort("图片损坏，请重新选择")
            }
        }
    }
}
