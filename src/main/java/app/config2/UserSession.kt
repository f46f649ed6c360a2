package app.config2

/**
 * The signed-in user: the token sent with every request, and the phone number.
 */
class UserSession {
    var token: String? = null
    var phone: String = ""

    companion object {
        val instance: UserSession by lazy { UserSession() }
    }
}
