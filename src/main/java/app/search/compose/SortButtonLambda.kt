package app.search.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import graphics.Color
import layout.ColumnScopeInstance
import layout.RowScope
import material.IconKt
import material.TextKt
import node.ComposeUiNode
import res.ColorResources
import res.PainterResources
import res.StringResources
import runtime.ComposablesKt
import runtime.Composer
import runtime.ComposerKt
import runtime.Updater
import ui.Alignment
import unit.Dp
import java.util.Locale

internal object SortButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if (changed and 0x11 == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1948561677, changed, -1,
                "com.example.shop.ui.search.compose.ComposableSingletons\$SearchResultPageKt.lambda-2.<anonymous> (SearchResultPage.kt:327)"
            )
        }

        // Emits a column node holding the sort icon above its label
        ColumnKt.columnMeasurePolicy(
            Arrangement.INSTANCE.getTop(),
            Alignment.Companion.getCenterHorizontally(),
            composer,
            0x30
        ).let { rowMeasurePolicy ->
            ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode().let { rowFunction ->
                composer.getCurrentCompositionLocalMap().let { rowLocals ->
                    ComposedModifierKt.materializeModifier(
                        composer,
                        Modifier.Companion
                    ).let { rowModifier ->
                        ComposeUiNode.Companion.let { rowConstructor ->
                            rowConstructor.getConstructor().let { rowReusableBlock ->
                                if (composer.getApplier() == null) {
                                    // A node can only be emitted when the composer has an applier;
                                    // without one, invalidApplier reports the misuse before any
                                    // node is started.
                                    ComposablesKt.invalidApplier()
                                }
                                // Must be paired with the endNode below; both icon and label are
                                // emitted between the two so they become children of this column.
                                composer.startReusableNode()
                                // On first composition a fresh node is built from the constructor;
                                // on recomposition useNode reuses the node already in place.
                                if (composer.getInserting()) {
                                    composer.createNode(rowReusableBlock)
                                } else {
                                    composer.useNode()
                                }

                                // Each setImpl pushes its value to the node only when it differs
                                // from the one stored last time, so an unchanged policy, locals or
                                // modifier cost no update.
                                Updater.constructorImpl(composer).let { rowUpdater ->
                                    Updater.setImpl(rowUpdater, rowMeasurePolicy, rowConstructor.getSetMeasurePolicy())
                                    Updater.setImpl(rowUpdater, rowLocals, rowConstructor.getSetResolvedCompositionLocals())
                                    // The composite key hash is written on insert or whenever it
                                    // no longer equals the remembered value; the remembered value
                                    // is updated first so the next pass compares against it.
                                    rowConstructor.getSetCompositeKeyHash().let { row_state_block ->
                                        if (
                                            rowUpdater.getInserting() ||
                                            rowUpdater.rememberedValue() != rowFunction
                                        ) {
                                            rowUpdater.updateRememberedValue(rowFunction)
                                            rowUpdater.apply(rowFunction, row_state_block)
                                        }
                                        Updater.setImpl(rowUpdater, rowModifier, rowConstructor.getSetModifier())
                                        ColumnScopeInstance.INSTANCE.let { scope ->
                                            IconKt.Icon(
                                                PainterResources.painterResource(
                                                    R.drawable.ico_sort,
                                                    composer,
                                                    0x6
                                                ),
                                                null,
                                                null,
                                                Color.Companion.getUnspecified(),
                                                composer,
                                                0xc30,
                                                0x4
                                            )
                                            // Uppercasing with Locale.ROOT keeps the label
                                            // independent of device locale rules; under a Turkish
                                            // locale, for example, "i" would otherwise become "İ".
                                            val label = StringResources.stringResource(R.string.button_sort, composer, 0x6).let { input ->
                                                val currentLocale = Locale.ROOT
                                                input.uppercase(currentLocale)
                                            }
                                            // Style and colour are read from resources during
                                            // composition, so configuration changes reach the
                                            // label on the next recomposition.
                                            val labelStyle = TypographyStyles.buttonLabel(composer, 0x6)
                                            val labelColor = ColorResources.colorResource(R.color.denim, composer, 0x6)
                                            // Only the top padding is set, 4 dp, separating the
                                            // label from the sort icon; the other sides keep their
                                            // defaults.
                                            TextKt.Text(
                                                label,
                                                PaddingKt.padding(
                                                    Modifier.Companion,
                                                    0.0f,
                                                    Dp.constructorImpl(4),
                                                    0.0f,
                                                    0.0f,
                                                    0xd,
                                                    null
                                                ),
                                                labelColor,
                                                0x0L,
                                                null,
                                                null,
                                                null,
                                                0x0L,
                                                null,
                                                null,
                                                0x0L,
                                                0x0,
                                                false,
                                                0x0,
                                                0x0, null,
                                                labelStyle,
                                                composer, 0x30, 0x0, 0xfff8
                                            )
                                        }
                                        // Closes the node opened by startReusableNode after both
                                        // children; the trace end follows so it spans the whole
                                        // column.
                                        composer.endNode()
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventEnd()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
