/*
 * Turns an anchor's stored intimacy score into a level and answers level-based questions.
 * getIntimacyLevel looks up the anchor's record in IntimacyRepository and passes its intimacyCount
 * to levelFromScore. canVoiceCall and canVideoCall compare that level with fixed thresholds.
 * getLevelHint and getContactHint build HintBean messages that share one highlight color. The
 * object holds only constant thresholds and keeps no state between calls.
 */
package intimacy

import com.blankj.utilcode.util.ColorUtils
import com.chat.baselibrary.R
import com.chat.baselibrary.moudel.chat.message.HintBean
import com.chat.baselibrary.moudel.intimacy.db.IntimacyRepository

object IntimacyHints {

    /**
     * Level thresholds for voice calls, video calls and free chat. Changing one does not change
     * the hint text in getLevelHint, which is fixed per level number.
     */
    private val voiceCallLevel = 8
    private val videoCallLevel = 10
    private val freeChatLevel = 6

    fun getIntimacyLevel(anchorId: String): Int {
        // Each call reads the repository again, so a level check always reflects the currently
        // stored score.
        val info = IntimacyRepository.findByAnchorId(anchorId)
        return levelFromScore(info.intimacyCount)
    }

    fun getLevelHint(level: Int): HintBean? {
        // Each case passes the full message, the phrase within it to highlight, and the color. Any
        // level outside 1 to 10, including the 0 that levelFromScore gives for low scores, yields
        // null, so callers must handle having no hint.
        return when (level) {
            1 -> {
                HintBean(
                    "解锁关系\"初相识\"已添加至 亲密消息>>", "初相识", ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            2 -> {
                HintBean(
                    "与Ta亲密等级提升,获得成就\"情投意合\"", "情投意合",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            3 -> {
                HintBean(
                    "与Ta亲密等级提升,获得成就\"如胶似漆\"", "如胶似漆",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            4 -> {
                HintBean(
                    "与Ta亲密等级提升,获得成就\"情深似海\"", "情深似海",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            5 -> {
                HintBean(
                    "与Ta亲密等级提升,获得成就\"生生世世\"", "生生世世",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            6 -> {
                HintBean(
                    "与Ta亲密等级提升,解锁\"聊天免费\"特权", "聊天免费",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            7 -> {
                HintBean(
                    "与Ta亲密等级提升,获得成就\"挚爱伴侣\"", "挚爱伴侣",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            8 -> {
                HintBean(
                    "与Ta亲密等级提升,解锁\"语音通话免费每周免费10分钟\"特权", "语音通话免费每周免费10分钟",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            9 -> {
                HintBean(
                    "与Ta亲密等级提升,获得成就\"第一深情\"", "第一深情",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }
            10 -> {
                HintBean(
                    "与Ta亲密等级提升,解锁\"视频通话免费每周免费10分钟\"特权", "视频通话免费每周免费10分钟",
                    ColorUtils.getColor(R.color.color_fbae9c)
                )
            }

            else -> {
                null
            }
        }

    }

    /**
     * Returns the same hint on every call and takes no level, so the caller decides when it
     * applies.
     */
    fun getContactHint(): HintBean? {
        return HintBean(
            "与Ta亲密等级提升,解锁关系 \"查看对方联系方式\"", "查看对方联系方式",
            ColorUtils.getColor(R.color.color_fbae9c)
        )
    }

    fun canVideoCall(anchorId: String): Boolean {
        val level = getIntimacyLevel(anchorId)

        // For example, a score of 888888 maps to level 9, so video is refused while voice, which
        // needs level 8, is allowed.
        return level >= videoCallLevel
    }

    fun canVoiceCall(anchorId: String): Boolean {
        val level = getIntimacyLevel(anchorId)

        return level >= voiceCallLevel
    }

    fun getFreeChatLevel(): Int {
        return freeChatLevel
    }

    /**
     * Maps an intimacy score to a level from 1 to 10; scores below 10 give level 0.
     */
    fun levelFromScore(score: Int): Int {
        val level: Int

        // The ranges are contiguous and half-open, so each score matches exactly one branch. For
        // example, 519 gives 1 and 520 gives 2.
        if (10 <= score && score < 520) {
            level = 1
        } else if (520 <= score && score < 1314) {
            level = 2
        } else if (1314 <= score && score < 5200) {
            level = 3
        } else if (5200 <= score && score < 33440) {
            level = 4
        } else if (33440 <= score && score < 52000) {
            level = 5
        } else if (52000 <= score && score < 100000) {
            level = 6
        } else if (100000 <= score && score < 666666) {
            level = 7
        } else if (666666 <= score && score < 888888) {
            level = 8
        } else if (888888 <= score && score < 1000000) {
            level = 9
        } else if (1000000 <= score && score <= Integer.MAX_VALUE) {
            // This branch takes every score from 1000000 upward.
            level = 10
        } else {
            // Reached only for scores below 10, including zero and negative scores.
            level = 0
        }
        return level
    }
}
