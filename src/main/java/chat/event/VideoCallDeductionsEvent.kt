/*
 * Immutable event holding anchor IDs, call UUID, scene, type, consumption and time.
 */
package chat.event

data class VideoCallDeductionsEvent(val anchorUserid: String, val virtualAnchorId: String, val videoUUID: Long, val scene: Int, val callType: String, val consume: Int, val callTime: String)
