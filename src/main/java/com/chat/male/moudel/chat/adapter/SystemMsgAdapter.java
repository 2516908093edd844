/*
 * Shows system notices as plain text rows, reusing the word-message binder with no anchor info.
 */
package com.chat.male.moudel.chat.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage;

public final class SystemMsgAdapter extends BaseBinderAdapter {
    public SystemMsgAdapter() {
        addItemBinder(ContentTypeMessage.class, new WordMessageBinder(null), null);
    }
}
