package com.chat.baselibrary.moudel.chat.db;

/**
 * 发送的状态
 */
public enum SendState {

    SENDING,                 //发送中
    /**
     * Two failure states; only SEND_FAIL_DEDUCT marks that a charge applied.
     */
    SEND_FAIL_DEDUCT,        //发送失败扣费
    SEND_FAIL,               //发送发送失败
    SEND_SUCCESS             //发送成功

}
