package d4

import android.content.res.Configuration

/**
 * Holds a picture-in-picture mode flag; a configuration is kept only when the two-argument
 * constructor is used.
 */
public class r_2 {
    /**
     * The mode passed on construction.
     */
    private val a: Boolean

    /**
     * The new configuration, if one was given.
     */
    private var b: Configuration? = null

    public constructor(isInPictureInPictureMode: Boolean) {
        this.a = isInPictureInPictureMode
    }

    public fun a(): Boolean = a

    /**
     * Sets the mode through the one-argument constructor, then also stores the configuration.
     */
    public constructor(isInPictureInPictureMode: Boolean, newConfig: Configuration) : this(isInPictureInPictureMode) {
        this.b = newConfig
    }
}
