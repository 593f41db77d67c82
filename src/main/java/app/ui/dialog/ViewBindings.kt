/*
 * Static helpers, exposed to Java via @JvmStatic, that push strings and numbers into image and
 * text views. They load images with Glide, read and write integer text, and apply hex colors as
 * background or tint.
 */
package app.ui.dialog

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.RequestOptions

object ViewBindings {
    @JvmStatic
    fun loadImage(view: ImageView, s: String?) {
        // A null or empty source leaves the current image in place.
        if (s.isNullOrEmpty()) return
        val options = RequestOptions.fitCenterTransform()
        // Glide's timeout is in milliseconds, so this allows ten seconds.
        val r = Glide.with(view.context)
            .load(Uri.parse(s))
            .timeout(10000)
        val m = r.apply(options)
        m.into(view)
    }

    @JvmStatic
    fun parseTextToInt(view: TextView): Int? {
        val value = view.text.toString()
        if (value.isEmpty()) return null
        // Non-numeric text such as "12a", or a number beyond Int range, gives null.
        return try { Integer.parseInt(value) } catch (e: NumberFormatException) { null }
    }

    @JvmStatic
    fun setBackgroundColorHex(view: TextView, s: String?) {
        if (s.isNullOrEmpty()) return
        // parseColor throws IllegalArgumentException for strings it can't parse.
        view.setBackgroundColor(Color.parseColor(s))
    }

    @JvmStatic
    fun setTintColor(view: ImageView, i: Int) {
        view.setColorFilter(i)
    }

    @JvmStatic
    fun setTintColorHex(view: ImageView, s: String?) {
        if (s.isNullOrEmpty()) return
        view.setColorFilter(Color.parseColor(s))
    }

    @JvmStatic
    fun setDrawableResource(view: ImageView, integer: Int?) {
        if (integer == null) return
        view.setImageDrawable(AppCompatResources.getDrawable(view.context, integer))
    }

    @JvmStatic
    fun setIntText(view: TextView, integer: Int?) {
        // A null value clears text that is not already empty; otherwise the text is only assigned
        // when it differs from the new number.
        if (integer == null && view.text.toString() != "") {
            view.text = ""
            return
        }

        if (integer == null) {
            return
        }

        val newString = integer.toString()
        if (view.text.toString() != newString) {
            view.text = newString
        }
    }
}
