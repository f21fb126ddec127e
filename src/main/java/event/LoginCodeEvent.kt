package event

/**
 * The WeChat auth code, posted by WXEntryActivity; LoginActivity exchanges it for a login.
 */
class LoginCodeEvent(val code: String)
