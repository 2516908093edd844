/*
 * Shows the profile screen for one anchor, whose id arrives as the "anchorId" intent extra.
 * initView registers LiveData observers, then starts the anchor-info, follow-status, block-status,
 * intimacy and fan-count requests; each result is written into the view binding by its observer.
 * When the anchor info arrives, bindAll fills the banner, WeChat, dynamic, video, basic-info and
 * tag sections. Click handling and a lazily built block/report popup send further requests, whose
 * answers come back through the same observers. The blockedByMe and blockedByPeer flags are shared
 * between the popup, the block observers and checkBlocked.
 */
package com.chat.male.moudel.anchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.image.load
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.anchor.BlackMutual
import com.chat.baselibrary.moudel.anchor.db.AnchorMappingManager
import com.chat.baselibrary.moudel.anchor.viewmodel.AnchorViewModel
import com.chat.baselibrary.moudel.blacklist.viewmodel.BlackViewModel
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.intimacy.viewmodel.IntimacyViewModel
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.ActivityAnchorDetailBinding
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.mydynamic.MineDynamicActivity
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlin.Triple
import kotlin.collections.ArrayList
import intimacy.IntimacyHints
import com.chat.male.R

/**
 * The activity is created from the companion start method; the "anchorId" extra is required,
 * otherwise the screen closes at once.
 */
class AnchorDetailActivity : BaseActivity<ActivityAnchorDetailBinding>(ActivityAnchorDetailBinding::inflate) {
    /**
     * Holds the last non-null AnchorInfo delivered by the anchorInfo observer.
     */
    private var anchorInfo: AnchorInfo? = null
    /**
     * Holds the second element of the pair delivered by intimacyLiveData.
     */
    private var intimacyValue = 0
    private val anchorViewModel by viewModels<AnchorViewModel>()
    private val commonViewModel: CommonViewModel by viewModels()
    private val blackViewModel: BlackViewModel by viewModels()
    private val intimacyViewModel: IntimacyViewModel by viewModels()

    /**
     * Stays empty until initView reads the extra; an empty id makes the activity finish before any
     * request is sent.
     */
    private var anchorId = ""
    /**
     * Set by addBlackLiveData and by checkBlocked, and never set back to false; while true, the
     * popup's block item does not open the confirm dialog.
     */
    private var blockedByMe = false
    /**
     * Set only by checkBlocked, when the block status says the anchor has blocked the current
     * user.
     */
    private var blockedByPeer = false
    private val dynamicAdapter by lazy { AnchorDynamicContentAdapter() }
    private val videoAdapter by lazy { AnchorDetailVideoAdapter() }

    /**
     * The popup is built on first use: either the first tap on ivMore or the first updateBlockMenu
     * call, whichever comes first. Both items dismiss it before acting. The block item also logs a
     * behavior event, and the report item opens ReportAnchorActivity for anchorId.
     */
    private val blackPopupWindow by lazy {
        PopupWindow(this).apply {
            contentView = LayoutInflater.from(this@AnchorDetailActivity)
                .inflate(R.layout.item_anchor_detail_menu_show, null, false)
            isOutsideTouchable = true
            setBackgroundDrawable(null)
            contentView.findViewById<TextView>(R.id.menu_block).setOnClickListener {
                commonViewModel.uploadUserBehavior(this@AnchorDetailActivity.localClassName, "男端点击拉黑")
                dismiss()
                if (!blockedByMe) {
                    showBlackDialog()
                }
            }
            contentView.findViewById<TextView>(R.id.menu_report).setOnClickListener {
                dismiss()
                with(ReportAnchorActivity) { this@AnchorDetailActivity.start(anchorId) }
            }
        }
    }

    companion object {
        /**
         * Puts the id under the "anchorId" key, which is the key initView reads back.
         */
        fun start(context: Context, anchorId: String) {
            val intent = Intent(context, AnchorDetailActivity::class.java)
            intent.putExtra("anchorId", anchorId)
            context.startActivity(intent)
        }
    }


    /**
     * Adjusts the displayed fan count in place rather than fetching it again. Text that does not
     * parse counts as 0, so "12" becomes 13 on follow, while a non-numeric label becomes 1.
     */
    private fun updateFansCount(increase: Boolean) {
        var count = binding.album.tvFansNumber.text.toString().toIntOrNull() ?: 0
        count = if (increase) count + 1 else count - 1
        binding.album.tvFansNumber.text = count.toString()
    }

    /**
     * Observers are registered before the five requests are started, and those observers are the
     * only place their results are handled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        anchorId = intent.getStringExtra("anchorId") ?: ""
        if (anchorId.isEmpty()) {
            finish()
            return
        }
        initObserver()
        anchorViewModel.getAnchorInfo(anchorId)
        anchorViewModel.getFollowStatus(anchorId)
        blackViewModel.getBlackMutual(anchorId)
        intimacyViewModel.fetchIntimacyCount(anchorId)
        commonViewModel.getFansAndConcernNum(anchorId)

    }

    /**
     * The chat button first checks the block status already held by blackViewModel; if either side
     * has blocked, checkBlocked shows a toast and the chat is not opened. The follow button
     * decides by its own label: "关注" is the text updateFocusButton sets when the anchor is not
     * followed, so tapping it follows and any other label unfollows.
     */
    override fun onLazyClick() {
        bindClickListeners(
            binding.album.ivBack, binding.album.ivMore, binding.chatLayout,
            binding.content.ivEnter, binding.focusLayout
        ) {
            when (it) {
                binding.album.ivBack -> finish()
                binding.album.ivMore -> {
                    // The negative x offset places the popup further left than the icon's left
                    // edge.
                    blackPopupWindow.showAsDropDown(binding.album.ivMore, -140, 0)
                }

                binding.chatLayout -> {
                    if (checkBlocked(blackViewModel.blackMutualLiveData.value)) return@bindClickListeners
                    MessageActivity.start(this, anchorId)
                }

                binding.content.ivEnter -> {
                    MineDynamicActivity.start(this, anchorId)
                }

                binding.focusLayout -> {
                    if (binding.focusAddText.text.toString() == "关注") {
                        anchorViewModel.attentionFriends(true, anchorId)
                    } else {
                        anchorViewModel.attentionFriends(false, anchorId)
                    }
                }
            }
        }
    }

    /**
     * A null anchor info counts as a failed load: a toast is shown and the screen closes. The
     * block-status observer updates the menu label and calls checkBlocked, so a toast appears as
     * soon as the status loads if either side has blocked.
     */
    private fun initObserver() {
        anchorViewModel.anchorInfo.observe(this) { info ->
            if (info != null) {
                anchorInfo = info
                bindAll(info)
            } else {
                ToastUtils.showShort("女用户信息获取失败，请稍后重试")
                finish()
            }
        }

        anchorViewModel.followStatusLiveData.observe(this) { isAttented ->
            isAttented?.let {
                updateFocusButton(it)
            }
        }

        anchorViewModel.attentionLiveData.observe(this) {
            handleFocusResult(it)
        }
        blackViewModel.blackMutualLiveData.observe(this) {
            updateBlockMenu(it?.senderBlockRecipient ?: false)
            checkBlocked(it)
        }
        // The add-black result is a Boolean; false sets blockedByMe back to false here, but the
        // menu label is only changed for true.
        blackViewModel.addBlackLiveData.observe(this) {
            blockedByMe = it
            updateBlockMenu(it)
        }

        // The first element of the pair supplies intimacyCount, which is the number shown on
        // screen.
        intimacyViewModel.intimacyLiveData.observe(this) {
            intimacyValue = it.second
            binding.album.tvIntimacyNumber.text = it.first.intimacyCount.toString()
        }
        commonViewModel.fansLiveData.observe(this){
            // 粉丝数量
            val followersCount = it?.fansNum ?: AnchorProfile.getFansCount(anchorId)
            binding.album.tvFansNumber.text = followersCount.toString()
        }
    }

    /**
     * The peer-blocked case is checked first, so when both flags are true only the peer toast is
     * shown and blockedByMe is not set here. A true result tells the caller to stop; a null status
     * counts as not blocked.
     */
    private fun checkBlocked(mutual: BlackMutual?): Boolean {
        if (mutual == null) return false

        // 对方拉黑自己
        if (mutual.recipientBlockSender == true) {
            ToastUtils.showShort("对方已将你拉黑")
            blockedByPeer = true
            return true
        }

        // 自己拉黑对方
        if (mutual.senderBlockRecipient == true) {
            ToastUtils.showShort("你已将对方拉黑")
            blockedByMe = true
            return true
        }

        return false
    }

    /**
     * Only the exact string "1" means followed; "0", or any other value, shows the add icon and
     * the "关注" label.
     */
    private fun updateFocusButton(isConcerned: String) {
        binding.focusTagIcon.setImageResource(if (isConcerned != "1") R.mipmap.ic_focus_add else R.mipmap.ic_focus_cancel)
        binding.focusAddText.text = if (isConcerned != "1") "关注" else "取关"
    }

    /**
     * The callback acts only when result is 1, which triggers the addBlack request; any other
     * result leaves things unchanged. The logged text includes the current user token and the
     * anchor id.
     */
    private fun showBlackDialog() {
        val dialog = createBlackListDialog(this)
        dialog.callback = object : BaseDialogFragment.OnResultListener {
            override fun onResult(result: Int, state: String) {
                if (result == 1) {
                    commonViewModel.uploadUserBehavior(
                        this@AnchorDetailActivity.localClassName,
                        "男端点击拉黑==调用拉黑接口==userid=${UserManager.instance.getToken()}==targetid:$anchorId" + "isMultiple==1"
                    )
                    blackViewModel.addBlack(anchorId)
                }
            }
        }
        dialog.show(supportFragmentManager, "blackDialog")
    }

    /**
     * The Triple holds success, a message, and whether the anchor is now followed. On success the
     * fan count moves by one in that direction and the button is redrawn; on failure only the
     * message is shown, and the button keeps its current state.
     */
    private fun handleFocusResult(result: Triple<Boolean, String, Boolean>) {
        val code = result.first
        val msg = result.second
        val isFocused = result.third
        if (code) {
            // 加减粉丝人数
            val isFollowed = if (isFocused) "1" else "0"
            updateFansCount(isFocused)
            updateFocusButton(isFollowed)
        } else {
            ToastUtils.showShort(msg)
        }
    }

    /**
     * Only switches the label to the blocked text; a false value leaves the current label as it
     * is.
     */
    private fun updateBlockMenu(isBlocked: Boolean) {
        if (isBlocked) {
            blackPopupWindow.contentView.findViewById<TextView>(R.id.menu_block).text = "已拉黑"
        }
    }

    /**
     * Hobby and personality are read from AnchorProfile using anchorId, not taken from info.
     */
    private fun bindAll(info: AnchorInfo) {
        initIncludeBanner(info)
        bindWechat(info)
        bindDynamic(info)
        bindVideo(info)
        bindBaseInfo(info)
        bindHobby()
        bindPersonality()
    }

    /**
     * A tap on the avatar previews just the main photo.
     */
    private fun initIncludeBanner(info: AnchorInfo) {
        binding.album.ivAvatar.load { setModel(info.photo) }
        bindClickListeners(binding.album.ivAvatar) {
            PictureSelectorUtils
                .previewMedia(this, 0, arrayListOf(LocalMedia().apply { path = info.photo }))
        }
        binding.album.tvName.text = info.nickName

        // 号码认证/最后登录城市
        val profile = AnchorProfile
        val uid = anchorId
        val isAuth = profile.isPhoneAuth(uid)
        // The selected state is the inverse of authentication, so the layout's selected drawables
        // stand for "not verified".
        binding.album.clPhoneState.isSelected = !isAuth
        binding.album.ivPhone.isSelected = !isAuth
        binding.album.tvPhoneState.isSelected = !isAuth
        binding.album.tvPhoneState.text = if (isAuth) "号码已认证" else "号码未认证"

        val loginCity = profile.getLastLoginCity(anchorId)
        // The last-login row is hidden when AnchorProfile returns an empty city.
        binding.album.clLastLocation.visibility = if (loginCity.isNotEmpty()) View.VISIBLE else View.GONE
        binding.album.tvLastLocation.text = loginCity

        // 签名
        binding.album.tvSign.visibility = if (info.personalSign.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.album.tvSign.text = info.personalSign

        // Banner
        val photos = info.photoUrls.takeIf { it.isNotEmpty() } ?: listOf(info.photo ?: "")
        binding.album.banner.setAdapter(object : BannerImageAdapter<String>(photos) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                holder?.imageView?.load { setModel(data) }
            }
        }).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(this))
        // The preview list is built once from the same photos, so a banner position maps to the
        // same index in the preview.
        val bannerData = photos.map { LocalMedia().apply { path = it } }
        binding.album.banner.setOnBannerListener { _, position ->
            PictureSelectorUtils.previewMedia(this, position, bannerData.toMutableList() as ArrayList<LocalMedia>)
        }
    }

    /**
     * Dynamics whose getDynamicMedias returns null are dropped, and the section is hidden when
     * none remain. previewList keeps the adapter order, so a click position picks the same item:
     * type 1 previews picUrl, and every other type previews videoPlayUrl.
     */
    private fun bindDynamic(info: AnchorInfo) {
        val mediaContents = info.dynamicList?.mapNotNull { it.getDynamicMedias() } ?: emptyList()
        binding.content.root.visibility = if (mediaContents.isNotEmpty()) View.VISIBLE else View.GONE
        binding.content.rvDynamic.adapter = dynamicAdapter
        dynamicAdapter.setNewInstance(mediaContents.toMutableList())
        val previewList = ArrayList(mediaContents.map {
            LocalMedia().apply { path = if (it.type == 1) it.picUrl else it.videoPlayUrl }
        })
        dynamicAdapter.setOnItemClickListener { _, _, position ->
            PictureSelectorUtils.previewMedia(this, position, previewList)
        }
    }

    /**
     * The video section is hidden when there are no video URLs, or when AnchorProfile reports the
     * anchor's userid as valid. A tap opens VideoActivity with that item's videoUrl.
     */
    private fun bindVideo(info: AnchorInfo) {
        val channel = AnchorProfile
        val uid = info.userid
        val isValidAnchor = channel.isValidAnchorId(uid)
        binding.video.root.visibility = if (info.videoUrls.isEmpty() || isValidAnchor) View.GONE else View.VISIBLE
        binding.video.videoList.adapter = videoAdapter
        videoAdapter.setNewInstance(info.videoUrls.toMutableList())
        videoAdapter.setOnItemClickListener { _, _, position ->
            val item = videoAdapter.getItem(position)
            with(VideoActivity) { start(item.videoUrl) }

        }
    }

    /**
     * The whole WeChat section is shown only to users whose account reports isRecharged. With no
     * WeChat value, a purple invite prompt is shown that calls onInviteClick.
     */
    private fun bindWechat(info: AnchorInfo) {
        val anchorInfo = info
        binding.wechat.root.visibility =
            if (UserManager.instance.getUserInfo().isRecharged()) View.VISIBLE else View.GONE
        if (anchorInfo.weChat.isNullOrEmpty()) {
            binding.wechat.level.visibility = View.GONE
            binding.wechat.enterArrow.visibility = View.VISIBLE
            binding.wechat.wechatNumber.text = "点击邀请对方填写"
            binding.wechat.wechatNumber.setTextColor(ContextCompat.getColor(this, R.color.color_736EFF))
            binding.wechat.wechatNumber.setOnClickListener {
                onInviteClick(anchorInfo, it)
            }
        } else {
            // weChatLookGrad is the intimacy level that unlocks the WeChat value. When it is
            // null, the label, colour and text are not set here.
            anchorInfo.weChatLookGrad?.let { level ->
                binding.wechat.level.visibility = View.VISIBLE
                binding.wechat.level.text = "(亲密等级达到Lv$level" + "解锁)"
                binding.wechat.wechatNumber.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

                val currentLevel = IntimacyHints.getIntimacyLevel(anchorInfo.userid)
                // Example: when weChatLookGrad is 3 and the stored intimacy level is 2, the number
                // is masked; at level 3 or above it is shown.
                if (currentLevel < level) {
                    binding.wechat.wechatNumber.text = "*********"
                } else {
                    binding.wechat.wechatNumber.text = anchorInfo.weChat
                }
            }
            binding.wechat.enterArrow.visibility = View.GONE
            // The WeChat value is stored in AnchorProfile whether or not it is masked on screen.
            AnchorProfile.setWxNumber(anchorInfo.userid, anchorInfo.weChat ?: "")
        }
    }

    /**
     * The invite is recorded through markInviteWx before the id mapping is checked, so a second
     * tap only shows the already-invited toast. A message is sent only when AnchorMappingManager
     * returns a non-empty real id.
     */
    private fun onInviteClick(anchorInfo: AnchorInfo, v: View) {
        val channel = AnchorProfile
        val uid = anchorInfo.userid

        if (channel.isInviteWx(uid)) {
            ToastUtils.showShort("已邀请该女用户!")
            return
        }
        ToastUtils.showShort("邀请成功!")
        channel.markInviteWx(uid)
        val realAnchorId = AnchorMappingManager.getRealAnchorId(anchorInfo.userid)
        if (realAnchorId.isNotEmpty()) {
            ChatManager.createInviteWxMessage(realAnchorId, "")
        }
    }

    /**
     * Null or empty fields show "--". Height and weight get units added, so a height of 165 is
     * shown as "165cm". The address comes from AnchorProfile, not from info.
     */
    private fun bindBaseInfo(info: AnchorInfo) {
        binding.userInfo.userId.text = info.userid
        binding.userInfo.height.text = info.height?.let { "${info.height}cm" } ?: "--"
        binding.userInfo.marry.text = info.emotionState?.takeIf { it.isNotEmpty() } ?: "--"
        binding.userInfo.age.text = info.age.toString()
        binding.userInfo.weight.text = info.weight?.let { "${info.weight}kg" } ?: "--"
        binding.userInfo.constellation.text = info.constellation?.takeIf { it.isNotEmpty() } ?: "--"
        binding.userInfo.job.text = info.job?.takeIf { it.isNotEmpty() } ?: "--"
        binding.userInfo.education.text = info.school?.takeIf { it.isNotEmpty() } ?: "--"
        binding.userInfo.address.text = AnchorProfile.getAddress(info.userid)
    }

    private fun bindHobby() {
        binding.hobbyTags.tagIcon.setImageResource(R.mipmap.ic_anchor_hobby)
        binding.hobbyTags.tagText.text = "兴趣爱好"
        val hobbies =
            AnchorProfile.getHobby(anchorId).split(",")
        binding.hobbyTags.tagFlow.adapter = HobbyTagAdapter(hobbies, this)
    }

    private fun bindPersonality() {
        binding.personalityTags.tagIcon.setImageResource(R.mipmap.ic_anchor_personality)
        binding.personalityTags.tagText.text = "我的性格"
        val personality = AnchorProfile.getPersonality(anchorId).split(",")
        binding.personalityTags.tagFlow.adapter = PersonalityTagAdapter(personality, this)
    }

    /**
     * The cast requires the root view of item_tag_pink_bg to be a TextView, and each tag shows its
     * string as is.
     */
    private class HobbyTagAdapter(data: List<String>, private val activity: AnchorDetailActivity) :
        TagAdapter<String>(data) {

        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_tag_pink_bg, parent, false)
            val tv = view as TextView
            tv.text = t
            return tv
        }
    }

    /**
     * Builds its views the same way as HobbyTagAdapter, using the same pink tag layout for the
     * personality list.
     */
    private class PersonalityTagAdapter(data: List<String>, private val activity: AnchorDetailActivity) :
        TagAdapter<String>(data) {

        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_tag_pink_bg, parent, false)
            val tv = view as TextView
            tv.text = t
            return tv
        }
    }
}
