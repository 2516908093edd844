package chat.event

//支付成功事件
class PaySuccessEvent
