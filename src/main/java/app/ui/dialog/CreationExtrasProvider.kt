package app.ui.dialog

import t5.m_2

/**
 * Construction does not touch navEntry; it is only handed on when invoked.
 */
class CreationExtrasProvider(
    private val navEntry: Lazy<m_2>
) : () -> r5.a_2 {
    override fun invoke(): r5.a_2 = l5.a_2.a(navEntry).i()
}
