package com.chat.baselibrary.utils

import com.chat.baselibrary.db.KeyValueStore

object AnchorProfile {
    val greetingMessages = mutableListOf(
        "忙什么呢，美女", "哈喽，想跟你聊会天可以吗", "你好，美女，想跟你认识一下", "出来聊会天了，美女"
    )
    private val cities = arrayListOf(
        "北京",
        "上海",
        "苏州",
        "杭州",
        "无锡",
        "南京",
        "青岛",
        "重庆",
        "武汉",
        "长沙",
        "郑州",
        "沈阳",
        "合肥",
        "成都",
        "徐州",
        "太原",
        "昆明",
        "南昌",
        "哈尔滨",
        "珠海",
        "宁波",
        "常州",
        "西安",
        "厦门",
        "石家庄",
        "张家口",
        "哈尔滨",
        "长春",
        "济南",
        "青岛"
    )
    private val ages = arrayListOf(50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60)
    private val zodiacSigns = arrayListOf(
        "白羊座",
        "金牛座",
        "双子座",
        "巨蟹座",
        "狮子座",
        "处女座",
        "天秤座",
        "天蝎座",
        "射手座",
        "摩羯座",
        "水瓶座",
        "双鱼座"
    )
    private val hobbies = arrayListOf(
        "瑜伽", "插花", "茶艺", "手绘", "烘培", "书法", "摄影", "学好舞蹈", "逛街", "化妆", "爱吃", "做头发",
        "照相", "养宠物", "零食", "看小说", "看电视剧", "旅游", "上网聊天", "玩游戏", "听歌", "滑冰"
    )
    private val personalityTags = arrayListOf(
        "敢爱敢恨",
        "s型身材",
        "被动等撩",
        "喜欢简单",
        "极品吃货",
        "敢爱敢恨",
        "随性",
        "热爱浪漫",
        "单身交友",
        "喜欢帅哥",
        "外冷内热",
        "热情奔放",
        "多愁善感",
        "内心细腻",
        "杨柳细腰",
        "婀娜多姿",
        "出水芙蓉",
        "小鸟依人",
        "柳腰花态"
    )
    private val appearanceTags = arrayListOf(
        "追求刺激", "豪放不羁", "娇生惯养", "聪明伶俐", "患得患失", "心地善良", "美如冠玉", "窈窕淑女", "秀色可餐", "曲眉丰颊",
        "骨感美", "温雅孝顺", "当代杨玉环", "S曲线", "婀娜多姿"
    )
    private val characterTags = arrayListOf(
        "八块腹肌", "风趣幽默", "颜值在线", "有才华", "温柔体贴", "爱健身", "会做家务", "篮球boy", "狂野男孩", "富二代",
        "有个性", "脾气好", "一表人才", "成熟稳重", "刚强", "开朗", "阳光"
    )

    fun getAddress(anchorId: String): String {
        val city = KeyValueStore.getString("key_city", "--")
        if (city != "--") {
            var address = KeyValueStore.getString("address_$anchorId")
            if (address.isEmpty()) {
                val district = KeyValueStore.getString("key_district", "--")
                val random = DeviceInfo.randomInt(1, 100)
                address = when {
                    random > 50 -> "--"
                    random > 20 -> city
                    else -> district
                }
                KeyValueStore.putString("address_$anchorId", address)
            }
            return address
        } else {
            return city
        }
    }

    fun getFansCount(anchorId: String): Int {
        var fansCount = KeyValueStore.getInt("fansCount_$anchorId", 0)
        if (fansCount == 0) {
            fansCount = DeviceInfo.randomInt(1, if (isValidAnchorId(anchorId)) 100 else 15)
            KeyValueStore.putInt("fansCount_$anchorId", fansCount)
        }
        return fansCount
    }

    fun getLastLoginCity(anchorId: String): String {
        val city = KeyValueStore.getString("key_city")
        if (city.isEmpty()) {
            return ""
        } else {
            var lastLoginCity = DeviceInfo.randomInt(1, 100).let { random ->
                when (random) {
                    in 1..60 -> city
                    else -> "--"
                }
            }
            var storedLastLoginCity = KeyValueStore.getString("lastLoginCity_$anchorId")
            if (storedLastLoginCity.isEmpty()) {
                KeyValueStore.putString("lastLoginCity_$anchorId", lastLoginCity)
                storedLastLoginCity = lastLoginCity
            } else if (storedLastLoginCity != "--" && storedLastLoginCity != city) {
                KeyValueStore.putString("lastLoginCity_$anchorId", city)
                storedLastLoginCity = city
            }
            return storedLastLoginCity.replace("市", "")
        }
    }

    fun isPhoneAuth(anchorId: String): Boolean {
        val key = "phoneAuth_$anchorId"
        var phoneAuth = KeyValueStore.getInt(key, 0)
        if (phoneAuth == 0) {
            phoneAuth = DeviceInfo.randomInt(1, 100).let { random ->
                when (random) {
                    in 1..25 -> 1
                    else -> 2
                }
            }
            KeyValueStore.putInt("phoneAuth_$anchorId", phoneAuth)
        }
        return phoneAuth == 2
    }

    fun pickAnchorId(anchorId: String, bindId: String): String {
        return if (!isValidAnchorId(bindId)) {
            bindId
        } else if (isValidAnchorId(anchorId)) {
            ""
        } else {
            anchorId
        }
    }

    fun pickBindId(anchorId: String, bindId: String): String {
        return if (!isValidAnchorId(anchorId) || anchorId.isEmpty()) {
            if (isValidAnchorId(bindId) && bindId.isNotEmpty()) bindId else ""
        } else {
            anchorId
        }
    }

    fun getHobby(anchorId: String): String {
        val key = "hobby_$anchorId"
        var result = KeyValueStore.getString(key)
        if (result.isEmpty()) {
            val random = DeviceInfo.randomInt(1, 100)
            val hobbyCount = when {
                random > 80 -> 3
                random > 50 -> 2
                else -> 4
            }
            result = hobbies.shuffled().take(hobbyCount).joinToString(",")
            KeyValueStore.putString("hobby_$anchorId", result)
        }
        return result
    }

    fun getPersonality(anchorId: String) = "personality_$anchorId".let { key ->
        KeyValueStore.getString(key).ifEmpty {
            val random = DeviceInfo.randomInt(1, 100)
            val personalityCount = when {
                random > 80 -> 3
                random > 60 -> 2
                else -> 4
            }
            personalityTags.shuffled().take(personalityCount).joinToString(",").also {
                KeyValueStore.putString("personality_$anchorId", it)
            }
        }
    }


    fun getValidAnchorId(anchorId: String): String {
        return if (!isValidAnchorId(anchorId)) "" else anchorId
    }

    fun isInviteWx(anchorId: String): Boolean {
        return KeyValueStore.getBoolean("inviteWX_$anchorId", false)
    }

    // Ids that are not numbers count as 0.
    fun isValidAnchorId(anchorId: String): Boolean {
        return anchorId.toIntOrNull() ?: 0 <= 1000000
    }

    fun setWxNumber(anchorId: String, wxNumber: String) {
        KeyValueStore.putString("wxNumber_$anchorId", wxNumber)
    }

    fun markInviteWx(anchorId: String) {
        KeyValueStore.putBoolean("inviteWX_$anchorId", true)
    }
}
