/*
 * Edit text whose context menu paste action does nothing and reports unhandled, while every other
 * menu action goes through normal handling.
 */
package com.chat.male.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class NoPasteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    //重写上下文菜单项点击事件
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            // 去除粘贴
            android.R.id.paste -> return false
        }
        return super.onTextContextMenuItem(id)
    }
}
