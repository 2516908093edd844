/*
 * Fills {…} placeholders in push text with location, date, weather and POI values. replaceKeyWord
 * collects every brace token and gives the first {searchKeyWorldTxt:word} special handling. With
 * no stored latitude that token becomes the word itself; otherwise PoiSearchHelper.search supplies
 * the text. The whole token list then goes to replaceKeywords, which fills each known token from
 * KeyValueStore or DateUtils. Tokens with no branch, or whose lookup gives null, stay in the text
 * unchanged.
 */
package com.chat.baselibrary.utils

import com.amap.api.services.core.AMapException
import com.chat.baselibrary.db.KeyValueStore
import java.util.Date
import java.util.regex.Pattern

/**关键词替换
 *
 */
object KeyWordReplaceUtils {
    
    /** 替换关键字内容
     * 所在城市:{cityName}
     * 所在地区:{areaName}
     * {searchKeyWorldTxt:xxx}
     * {judgeWeather}
     * {timeNameContent:上午#下午#晚上}  #号分割
     */
    @Throws(AMapException::class)
    fun replaceKeyWord(pushContent: String): String {
        var result = ""
        val list: MutableList<String> = ArrayList()
        // The lazy .+? stops at the first closing brace, so "Hi {cityName}, {judgeWeather}" gives
        // two tokens.
        val regex = Pattern.compile("\\{(.+?)\\}")
        val matcher = regex.matcher(pushContent)
        while (matcher.find()) {
            // Braces are put back so each token can be used directly as a replace() target;
            // duplicates are kept.
            list.add("{" + matcher.group(1) + "}")
        }
        // With no placeholders the input is returned as is, and no store or date lookups happen.
        if (list.isEmpty()) {
            return pushContent
        }
        if (list.any { it.contains("{searchKeyWorldTxt") }) {
            //来源word
            var replaceWord: String? = null
            val wordConfig =
                list.firstOrNull { it.contains("{searchKeyWorldTxt") }
            if (wordConfig != null) {
                //处理word
                val modifyPattern = Pattern.compile("\\:([\\p{L}\\p{N}_]+)\\}")
                val modifyMatcher = modifyPattern.matcher(wordConfig)
                if (modifyMatcher.find()) {
                    replaceWord = modifyMatcher.group(1)
                }
            }
            // With no usable word the token goes on to replaceKeywords, which has no branch for
            // it, so it stays in the text.
            if (replaceWord == null) {
                //没有找到配置
                result = replaceKeywords(list, pushContent)
            } else {
                // A stored latitude of exactly 0.0 is taken as no location.
                if (KeyValueStore.getDouble("key_latitude") == 0.0) {
                    //没有定位信息
                    result = pushContent.replace(wordConfig!!, replaceWord)
                } else {
                    //有定位信息
                    PoiSearchHelper.search(
                        replaceWord,
                        pushContent,
                        wordConfig!!,
                        false
                    ) {
                        result = it
                    }
                }
                // The remaining tokens are filled on top of whatever result holds after the search
                // step.
                result = replaceKeywords(list, result)
            }
        } else {
            result = replaceKeywords(list, pushContent)
        }
        return result
    }
    
    /**
     * 替换关键词
     */
    private fun replaceKeywords(
        list: MutableList<String>,
        messageContent: String,
    ): String {
        // Each token is tested with contains in the order below, and the first matching branch
        // wins. replace() swaps every occurrence, so a repeated token is handled on its first
        // visit.
        var newContent = messageContent
        for (s in list) {
            if (s.contains("{cityName}")) {
                // Uses "附近" when no city is stored; every "市" is then stripped, so "XX市" becomes
                // "XX".
                val districts = KeyValueStore.getString("key_city", "附近")
                newContent = newContent.replace("{cityName}", districts.replace("市", ""))
            } else if (s.contains("{areaName}")) {
                val districts = KeyValueStore.getString(
                    "key_district",
                    "附近"
                )
                newContent = newContent.replace("{areaName}", districts.replace("市", ""))
            } else if (s.contains("{timeName}")) {
                val timeInfo = DateUtils.getDayPeriod()
                newContent = newContent.replace("{timeName}", timeInfo)
            } else if (s.contains("{weekName}")) {
                val zhouList = DateUtils.getWeekdayName(Date())
                zhouList?.let { newContent = newContent.replace("{weekName}", it) }
            } else if (s.contains("{tomorrowWeekName}")) {
                newContent =
                    newContent.replace("{tomorrowWeekName}", DateUtils.getTomorrowWeekdayAbbr())
            } else if (s.contains("{afterTwoDay}")) {
                val afterTwoM = DateUtils.getDayOfMonthOffset(2)
                if (afterTwoM != null) {
                    newContent = newContent.replace("{afterTwoDay}", afterTwoM)
                }
            } else if (s.contains("{beforeDayD")) {
                // For parameterised tokens, the word characters between the colon and the brace go
                // to DateUtils; "{beforeDayD:3}" sends "3", and the whole token is replaced with
                // the result.
                val modifyContent = DateUtils.extractGroup(s, "\\:(\\w+)\\}")
                val replaceContent = DateUtils.formatPastDate(modifyContent)
                newContent = newContent.replace(s, replaceContent)
            } else if (s.contains("{afterDayD")) {
                val modifyContent = DateUtils.extractGroup(s, "\\:(\\w+)\\}")
                val replaceContent = DateUtils.formatFutureDate(modifyContent)
                newContent = newContent.replace(s, replaceContent)
            } else if (s.contains("{afterDayX")) {
                val modifyContent = DateUtils.extractGroup(s, "\\:(\\w+)\\}")
                // The X variants pass "dd号" as the format argument, where the D variants use the
                // DateUtils default.
                val replaceContent =
                    DateUtils.formatFutureDate(modifyContent, "dd号")
                newContent = newContent.replace(s, replaceContent)
            } else if (s.contains("{beforeDayX")) {
                val modifyContent = DateUtils.extractGroup(s, "\\:(\\w+)\\}")
                val replaceContent =
                    DateUtils.formatPastDate(modifyContent, "dd号")
                newContent = newContent.replace(s, replaceContent)
            } else if (s.contains("{beforeDayW")) {
                val modifyContent = DateUtils.extractGroup(s, "\\:(\\w+)\\}")
                val replaceContent = DateUtils.getPastWeekLabel(modifyContent)
                // A null week label leaves the token in place.
                if (replaceContent != null) {
                    newContent = newContent.replace(s, replaceContent)
                }
            } else if (s.contains("{afterDayW")) {
                val modifyContent = DateUtils.extractGroup(s, "\\:(\\w+)\\}")
                val replaceContent = DateUtils.getRelativeWeekLabel(modifyContent)
                if (replaceContent != null) {
                    newContent = newContent.replace(s, replaceContent)
                }
            } else if (s.contains("{timeNameContent")) {
                // Lookbehind and lookahead keep only the options, such as "上午#下午#晚上". The first
                // #-part that contains the current day period replaces the token; if none matches,
                // the token stays.
                val modifyContent = DateUtils.extractGroup(s, "(?<=\\{timeNameContent:).*?(?=\\})")
                val timeName = DateUtils.getCurrentDayPeriod()
                val modifyList = modifyContent.split("#")
                val modifyContentReplace = modifyList.firstOrNull {
                    it.contains(timeName)
                }
                if (modifyContentReplace != null) {
                    newContent = newContent.replace(s, modifyContentReplace)
                }
                //判断温度
            } else if (s.contains("{judgeWeather}")) {
                val weatherValue = DateUtils.getWeatherLabel()
                // A null or empty weather label leaves {judgeWeather} unreplaced.
                if (weatherValue != null && weatherValue.isNotEmpty()) {
                    newContent = newContent.replace("{judgeWeather}", weatherValue)
                }
            } else if (s.contains("{coldandhot}")) {
                val weatherValue = DateUtils.getComfortLabel()
                weatherValue?.let { newContent = newContent.replace("{coldandhot}", it) }
            } else if (s.contains("{humidity}")) {
                val humidity = DateUtils.getLeadingZero()
                newContent = newContent.replace("{humidity}", humidity)
            }
        }
        // Tokens no branch handled, including {searchKeyWorldTxt…} and unknown names, pass through
        // untouched.
        return newContent
    }
    
}
