package app.model

/** What the create-account form sends to sign-up; username is the e-mail or mobile number. */
data class SignUpParams(val name: String, val username: String, val password: String)
