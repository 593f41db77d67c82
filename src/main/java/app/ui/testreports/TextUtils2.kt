/*
 * Returns only the first space-separated word of a string with its first character upper-cased;
 * null, empty input and the exact text "TestReports" all give an empty string.
 */
package app.ui.testreports

object TextUtils2 {
    @JvmStatic
    fun capitalizeFirstWord(text: String?): String {
        if (text == null) {
            return ""
        }
        if (text == "") {
            return ""
        }
        if (text == "TestReports") {
            return ""
        }

        // With limit 2, "hello big world" splits into "hello" and "big world", and the result is
        // "Hello".
        val tokens = text.split(" ", limit = 2)
        var result = tokens[0]
        if (result.isNotEmpty()) {
            result = Character.toUpperCase(result[0]).toString() + result.substring(1)
        }

        return result
    }
}
