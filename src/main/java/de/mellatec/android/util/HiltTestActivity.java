/*
 * Concrete activity that Hilt injects through HiltActivityBase; it declares no members of its own.
 */
package de.mellatec.android.util;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class HiltTestActivity extends HiltActivityBase {
}
