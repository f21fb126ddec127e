package event

/**
 * The WeChat Pay answer posted by WXPayEntryActivity: BaseResp.errCode (0 success, -1 error, -2 cancelled).
 */
class PayEvent(val resultCode: Int)
