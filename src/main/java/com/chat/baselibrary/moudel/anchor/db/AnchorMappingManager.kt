/*
 * Maps virtual anchor ids to real anchor ids per login token, stored as MappingBean rows in
 * ObjectBox. findMapping is the shared query: getRealAnchorId returns ids that fail
 * AnchorProfile.isValidAnchorId unchanged, and otherwise returns the stored real id or an empty
 * string. saveMapping uses the same lookup to update a matching row.
 */
package com.chat.baselibrary.moudel.anchor.db

import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.utils.AnchorProfile

object AnchorMappingManager {

    /**
     * Matches only rows saved under the current UserManager.getToken(), so mappings from another login
     * are not found; returns null when nothing matches.
     */
    fun findMapping(virtualAnchorId: String): MappingBean? {
        return ObjectBoxManager.getBoxStore().boxFor(MappingBean::class.java)
            .query(
                MappingBean_.userId.equal(UserManager.getToken()).and(
                    MappingBean_.virtualAnchorId.equal(virtualAnchorId)
                )
            )
            .build()
            .findFirst()
    }

    /**
     * 根据虚拟主播id获取真实的主播id
     */
    fun getRealAnchorId(virtualAnchorId: String): String {
        // 如果本来就不是虚拟主播id，直接返回
        if (!AnchorProfile.isValidAnchorId(virtualAnchorId)) {
            return virtualAnchorId
        }
        // 否则查询本地数据库
        return findMapping(virtualAnchorId)?.realAnchorId ?: ""
    }

    /**
     * 存储代播对应的主播id到本地
     * @param virtualAnchorId  虚拟主播id
     * @param realAnchorId     真实主播id
     */
    fun saveMapping(virtualAnchorId: String, realAnchorId: String) {
        // Reusing the row found for this token and virtual id makes a second save overwrite
        // realAnchorId instead of inserting another row.
        val bean = findMapping(virtualAnchorId)
        if (bean == null) {
            val bean = MappingBean()
            bean.userId = UserManager.getToken()
            bean.virtualAnchorId = virtualAnchorId
            bean.realAnchorId = realAnchorId
            // The new bean still has id 0, so ObjectBox treats it as new and assigns an id on put.
            ObjectBoxManager.getBoxStore().boxFor(MappingBean::class.java).put(bean)
        } else {
            bean.virtualAnchorId = virtualAnchorId
            bean.realAnchorId = realAnchorId
            ObjectBoxManager.getBoxStore().boxFor(MappingBean::class.java).put(bean)
        }
    }

}
