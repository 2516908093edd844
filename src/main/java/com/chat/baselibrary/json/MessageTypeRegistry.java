package com.chat.baselibrary.json;

import com.chat.baselibrary.moudel.chat.message.AgreeMessage;
import com.chat.baselibrary.moudel.chat.message.BaseMessage;
import com.chat.baselibrary.moudel.chat.message.BusyMessage;
import com.chat.baselibrary.moudel.chat.message.CallVideoMessage;
import com.chat.baselibrary.moudel.chat.message.CallVoiceMessage;
import com.chat.baselibrary.moudel.chat.message.CancelMessage;
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage;
import com.chat.baselibrary.moudel.chat.message.DeductionMessage;
import com.chat.baselibrary.moudel.chat.message.GiftMessage;
import com.chat.baselibrary.moudel.chat.message.HangUpMessage;
import com.chat.baselibrary.moudel.chat.message.ImageMessage;
import com.chat.baselibrary.moudel.chat.message.InviteWxMessage;
import com.chat.baselibrary.moudel.chat.message.RefuseMessage;
import com.chat.baselibrary.moudel.chat.message.SimulateMessage;
import com.chat.baselibrary.moudel.chat.message.VideoMessage;
import com.chat.baselibrary.moudel.chat.message.VoiceMessage;

import v1.a_2;

public final class MessageTypeRegistry {
    // Maps each message subtype to its label under the "type" key.
    public static final a_2<BaseMessage> buildRegistry() {
        // The chain starts from BaseMessage.class with the key name "type", and each later call
        // pairs one subclass with a value from BaseMessage.keys. VoiceMessage, VideoMessage and
        // ImageMessage take the local getters, while CallVoiceMessage and CallVideoMessage take
        // getVoiceType and getVideoType. Swapping a getter pairs that label with a different
        // class. Each subclass appears once, and a new one needs its own call here.
        return a_2.b(BaseMessage.class, "type")
                .c(ContentTypeMessage.class, BaseMessage.keys.getTextType())
                .c(VoiceMessage.class, BaseMessage.keys.getLocalVoiceType())
                .c(VideoMessage.class, BaseMessage.keys.getLocalVideoType())
                .c(ImageMessage.class, BaseMessage.keys.getLocalPicType())
                .c(AgreeMessage.class, BaseMessage.keys.getAgreeType())
                .c(BusyMessage.class, BaseMessage.keys.getBusyType())
                .c(CallVideoMessage.class, BaseMessage.keys.getVideoType())
                .c(CallVoiceMessage.class, BaseMessage.keys.getVoiceType())
                .c(CancelMessage.class, BaseMessage.keys.getCancelType())
                .c(DeductionMessage.class, BaseMessage.keys.getDeductionType())
                .c(GiftMessage.class, BaseMessage.keys.getGiftType())
                .c(HangUpMessage.class, BaseMessage.keys.getHangUpType())
                .c(InviteWxMessage.class, BaseMessage.keys.getInviteWxType())
                .c(RefuseMessage.class, BaseMessage.keys.getRefuseType())
                .c(SimulateMessage.class, BaseMessage.keys.getSimulateType());
    }
}
