/*
 * Sets up the conversation list so that each chat message class is drawn by its own view binder,
 * letting one list show text, voice, video, image, gift and notice rows side by side. All binders
 * are registered once in the constructor, and each receives the same AnchorInfo, so every row can
 * draw on the same anchor's details. Some classes share one binder class: deduction and simulated
 * video call rows reuse the cancel-notice binder and are told apart by the message key handed to
 * it.
 */
package com.chat.male.moudel.chat.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chat.baselibrary.moudel.anchor.AnchorInfo;
import com.chat.baselibrary.moudel.chat.message.CancelMessage;
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage;
import com.chat.baselibrary.moudel.chat.message.BaseMessage;
import com.chat.baselibrary.moudel.chat.message.DeductionMessage;
import com.chat.baselibrary.moudel.chat.message.GiftMessage;
import com.chat.baselibrary.moudel.chat.message.SimulateMessage;
import com.chat.baselibrary.moudel.chat.message.HintMessage;
import com.chat.baselibrary.moudel.chat.message.ImageMessage;
import com.chat.baselibrary.moudel.chat.message.RefuseMessage;
import com.chat.baselibrary.moudel.chat.message.RobotImageMessage;
import com.chat.baselibrary.moudel.chat.message.RobotMapMessage;
import com.chat.baselibrary.moudel.chat.message.RobotReverseMessage;
import com.chat.baselibrary.moudel.chat.message.RobotVideoMessage;
import com.chat.baselibrary.moudel.chat.message.RobotVoiceMessage;
import com.chat.baselibrary.moudel.chat.message.RobotWordMessage;
import com.chat.baselibrary.moudel.chat.message.VideoMessage;
import com.chat.baselibrary.moudel.chat.message.VoiceMessage;

import chat.event.DrawableMessage;

public final class MessageAdapter extends BaseBinderAdapter {

    /**
     * Held for the adapter's lifetime; every binder registered below is given this same reference.
     */
    private AnchorInfo anchorInfo;

    public MessageAdapter(AnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
        // Ordinary text messages arrive as ContentTypeMessage and are drawn by the word binder.
        addItemBinder(ContentTypeMessage.class, new WordMessageBinder(anchorInfo), null);
        // Robot variants get binders separate from their plain counterparts, so the two kinds of
        // row can be laid out differently.
        addItemBinder(RobotWordMessage.class, new RobotWordMessageBinder(anchorInfo), null);
        addItemBinder(VoiceMessage.class, new VoiceMessageBinder(anchorInfo), null);
        addItemBinder(RobotVoiceMessage.class, new RobotVoiceMessageBinder(anchorInfo), null);
        addItemBinder(VideoMessage.class, new VideoMessageBinder(anchorInfo), null);
        addItemBinder(RobotVideoMessage.class, new RobotVideoMessageBinder(anchorInfo), null);
        addItemBinder(ImageMessage.class, new ImageMessageBinder(anchorInfo), null);
        addItemBinder(RobotImageMessage.class, new RobotImageMessageBinder(anchorInfo), null);
        addItemBinder(RobotMapMessage.class, new RobotMapMessageBinder(anchorInfo), null);
        addItemBinder(RobotReverseMessage.class, new RobotReverseMessageBinder(anchorInfo), null);
        addItemBinder(GiftMessage.class, new GiftMessageBinder(anchorInfo), null);
        addItemBinder(HintMessage.class, new HintMessageBinder(anchorInfo), null);
        addItemBinder(CancelMessage.class, new CancelMessageBinder(anchorInfo), null);
        addItemBinder(RefuseMessage.class, new RefuseMessageBinder(anchorInfo), null);
        // Call deductions and simulated calls are stored and reloaded as rows that name their type.
        addItemBinder(DeductionMessage.class, new CancelMessageBinder<DeductionMessage>(anchorInfo, BaseMessage.keys.getDEDUCTION()), null);
        // The second argument sets which message key the shared cancel binder works with, which is
        // what separates simulated-call rows from deduction rows and from the plain cancel rows
        // registered above.
        addItemBinder(SimulateMessage.class, new CancelMessageBinder<SimulateMessage>(anchorInfo, BaseMessage.keys.getSIMULATE_VIDEO()), null);
        // Drawable tips come from another package but appear in the same conversation through the
        // tips binder.
        addItemBinder(DrawableMessage.class, new TipsBinder(anchorInfo), null);
    }
}
