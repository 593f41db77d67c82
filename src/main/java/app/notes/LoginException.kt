/*
 * Exception carrying an error code and a userMessage, which also becomes its message.
 */
package app.notes

data class LoginException(val code:String, val userMessage: String) : Exception(userMessage)
