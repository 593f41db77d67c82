package d4

import android.content.res.Configuration

/**
 * Holds a multi-window mode flag; a configuration is kept only when the two-argument constructor
 * is used.
 */
public class h_2 {
    /**
     * The mode passed on construction.
     */
    private val a: Boolean

    /**
     * The new configuration, if one was given.
     */
    private var b: Configuration? = null

    public constructor(isInMultiWindowMode: Boolean) {
        this.a = isInMultiWindowMode
    }

    public fun a(): Boolean = a

    /**
     * Sets the mode through the one-argument constructor, then also stores the configuration.
     */
    public constructor(isInMultiWindowMode: Boolean, newConfig: Configuration) : this(isInMultiWindowMode) {
        this.b = newConfig
    }
}
