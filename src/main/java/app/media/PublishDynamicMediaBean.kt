package app.media

/**
 * 发布内容的媒体文件
 *
 * @property resource 媒体资源的地址
 * @property type     媒体的类型
 *
 */
data class PublishDynamicMediaBean(
        val type: Int = 3,
        val resource: String? = ""
)
