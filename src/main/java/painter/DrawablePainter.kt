package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * A [Painter] which draws an Android [Drawable]. This painter also implements
 * [RememberObserver] and will call [Drawable.setVisible], [Animatable.start] and [Animatable.stop]
 * as to align with the [DrawablePainter]'s usage within compose.
 *
 * @param drawable [Drawable] to draw within the [Painter]. If the passed in drawable is an
 * [Animatable], it will be automatically started and stopped based on when it enters or leaves
 * composition.
 */
class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * Bumped by the drawable callback. onDraw reads it, so any invalidation triggers a redraw even
     * though the value itself is unused.
     */
    private val invalidations = mutableStateOf(0)

    /**
     * A [Drawable.Callback] which invalidates this painter causing a redraw.
     */
    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // Intrinsic size is refreshed too, since the drawable may report a new size after
                // invalidating.
                invalidations.value++
                intrinsicSizeState.value = drawable.intrinsicSizeOf()
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // Drawable.Callback times are in uptime milliseconds, which is the clock
                // Handler.postAtTime expects.
                getMainHandler().postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                getMainHandler().removeCallbacks(what)
            }
        }
    }

    /**
     * The callback is lazy, so reading this state from it is safe once the callback is first used
     * in onRemembered.
     */
    private val intrinsicSizeState = mutableStateOf(drawable.intrinsicSizeOf())

    init {
        // Set the drawable's bounds to use its intrinsic size.
        drawable.run {
            // A drawable with no fixed size reports -1. Its bounds are left alone here because
            // onDraw sets them anyway.
            if (intrinsicWidth >= 0 && intrinsicHeight >= 0)
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun onAbandoned() {
        // An abandoned observer never got onRemembered. Running the forget path still hides the
        // drawable and clears its callback.
        onForgotten()
    }

    override fun onForgotten() {
        drawable.run {
            (drawable as? Animatable)?.stop()
            setVisible(false, false)
            // Detaching the callback stops further scheduled frames and drops the drawable's
            // reference to this painter.
            this.callback = null
        }
    }

    override fun onRemembered() {
        drawable.run {
            // The callback is attached before the start call so the first scheduled frame reaches
            // the main handler.
            this.callback = this@DrawablePainter.callback
            setVisible(true, true)
            (drawable as? Animatable)?.start()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255. For example, 0.5 gives 127.5, which rounds to 128; out-of-range
        // input is clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // Null clears any previous filter.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Passes on the drawable's own result for the direction change.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read so that Compose redraws when [invalidateDrawable] is called
            invalidations.value
            // Bounds follow the draw size every frame, replacing the intrinsic bounds. For
            // example, 120.6 x 80.4 becomes 121 x 80.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                // Restoring in finally keeps canvas state intact even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
