/*
 * Builds the Moshi adapter factory that turns JSON into the right BaseMessage subclass and back,
 * using the string under the "type" key to pick the class. When decoding, the factory reads that
 * label and hands the object to the adapter of the matching subtype. When encoding, it writes the
 * label for the object's class. The labels come from the BaseMessage.keys getters, so this list
 * and those getters must stay in step.
 */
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

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

public final class MessageTypeRegistry {
    // Maps each message subtype to its label under the "type" key.
    public static final PolymorphicJsonAdapterFactory<BaseMessage> buildRegistry() {
        // Each withSubtype call returns a new factory rather than changing the old one, so only
        // the end of the chain holds all fifteen mappings. No fallback is set, so a label missing
        // from this list, or an unregistered subclass on encode, makes the adapter throw. Two
        // subtypes given the same label make withSubtype throw while the registry is built.
        return PolymorphicJsonAdapterFactory.of(BaseMessage.class, "type")
                .withSubtype(ContentTypeMessage.class, BaseMessage.keys.getTextType())
                .withSubtype(VoiceMessage.class, BaseMessage.keys.getLocalVoiceType())
                .withSubtype(VideoMessage.class, BaseMessage.keys.getLocalVideoType())
                .withSubtype(ImageMessage.class, BaseMessage.keys.getLocalPicType())
                .withSubtype(AgreeMessage.class, BaseMessage.keys.getAgreeType())
                .withSubtype(BusyMessage.class, BaseMessage.keys.getBusyType())
                .withSubtype(CallVideoMessage.class, BaseMessage.keys.getVideoType())
                .withSubtype(CallVoiceMessage.class, BaseMessage.keys.getVoiceType())
                .withSubtype(CancelMessage.class, BaseMessage.keys.getCancelType())
                .withSubtype(DeductionMessage.class, BaseMessage.keys.getDeductionType())
                .withSubtype(GiftMessage.class, BaseMessage.keys.getGiftType())
                .withSubtype(HangUpMessage.class, BaseMessage.keys.getHangUpType())
                .withSubtype(InviteWxMessage.class, BaseMessage.keys.getInviteWxType())
                .withSubtype(RefuseMessage.class, BaseMessage.keys.getRefuseType())
                .withSubtype(SimulateMessage.class, BaseMessage.keys.getSimulateType());
    }
}
