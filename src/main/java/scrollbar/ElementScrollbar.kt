/*
 * Builds a scrollbar for one orientation from state held by stateController; the settings are
 * turned into a config that is remembered until settings changes. Thumb offset, thumb length and
 * the two flags are read from the controller's state values, and drag input is sent back to the
 * controller together with the thumb size.
 */
package scrollbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import b0.g_2
import gj.f_2
import x.d0_2
import x.g0_2
import x.u0_2

@Composable
fun ElementScrollbar(
	orientation: u0_2,
	stateController: hj.e_2,
	modifier: Modifier,
	settings: f_2,
	content: (@Composable (Float, Boolean) -> Unit)?,
) {
	val config = remember(settings) {
		ij.b_2(
			settings.j(),
			settings.q(),
			settings.r(),
			settings.s(),
			settings.p(),
			settings.m(),
			settings.k(),
			settings.h(),
			settings.g(),
			settings.i(),
			settings.e(),
		)
	}

	g_2.c(modifier) {
		val thumbSizePx = when (orientation) {
			u0_2.Vertical -> c().k()
			u0_2.Horizontal -> c().l()
		}.toFloat()

		val thumbOffsetPx = stateController.f().value
		val thumbLengthPx = stateController.h().value
		val isScrollable = stateController.b().value
		val isScrolling = stateController.d().value

		val elementContent = content?.let {
			@Composable {
				it.invoke(stateController.c(), stateController.d().value)
			}
		}

		// Remembered lambdas keep the same instances across recompositions until their keys
		// change, so the drag callbacks are not recreated each time.
		val dragState: g0_2 = d0_2.j(
			remember(stateController, thumbSizePx) {
				{
					stateController.a(it, thumbSizePx)
				}
			}
		)

		// The bar is made draggable unless settings.l() equals Disabled.
		b_2.a(
			orientation,
			thumbOffsetPx,
			thumbLengthPx,
			isScrollable,
			isScrolling,
			config,
			d0_2.i(
				Modifier,
				dragState,
				orientation,
				settings.l() != gj.e_2.Disabled,
				null,
				true,
				remember(stateController, orientation, thumbSizePx) {
					{ offset ->
						stateController.e(
							when (orientation) {
								// Only the offset component along the bar's axis is passed on.
								u0_2.Horizontal -> offset.m()
								u0_2.Vertical -> offset.n()
							},
							thumbSizePx
						)
					}
				},
				remember(stateController) {
					{
						stateController.g()
					}
				},
			),
			elementContent,
		)
	}
}
