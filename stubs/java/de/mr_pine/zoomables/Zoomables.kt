// Stand-in for the Zoomables library (de.mr-pine.utils:zoomables), which Maven Central does not
// serve: only the members the gallery calls. Pinch and pan change the state's scale and offset
// through onTransformation, and the content is drawn scaled and moved by them; animateBy applies
// the change at once.
package de.mr_pine.zoomables

import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.CoroutineScope

class ZoomableState(
    val scale: MutableState<Float>,
    val offset: MutableState<Offset>,
    val rotation: MutableState<Float>,
    private val rotationBehavior: Rotation,
    private val onTransformation: ZoomableState.(zoomChange: Float, panChange: Offset, rotationChange: Float) -> Unit,
) {
    enum class Rotation { DISABLED, LOCK_ROTATION_ON_ZOOM_PAN, ALWAYS_ENABLED }

    /**
     * Only DISABLED zeroes the rotation here, so LOCK_ROTATION_ON_ZOOM_PAN rotates like
     * ALWAYS_ENABLED; in the library that setting holds rotation back once a gesture starts as a
     * zoom or pan.
     */
    internal val transformableState = TransformableState { zoomChange, panChange, rotationChange ->
        onTransformation(zoomChange, panChange, if (rotationBehavior == Rotation.DISABLED) 0f else rotationChange)
    }

    suspend fun animateBy(zoomChange: Float, panChange: Offset, rotationChange: Float) =
        transformableState.transform { transformBy(zoomChange, panChange, rotationChange) }
}

@Composable
fun rememberZoomableState(
    rotationBehavior: ZoomableState.Rotation = ZoomableState.Rotation.LOCK_ROTATION_ON_ZOOM_PAN,
    onTransformation: ZoomableState.(zoomChange: Float, panChange: Offset, rotationChange: Float) -> Unit = { zoom, pan, turn ->
        scale.value *= zoom
        offset.value += pan
        rotation.value += turn
    },
): ZoomableState = remember {
    ZoomableState(mutableStateOf(1f), mutableStateOf(Offset.Zero), mutableStateOf(0f), rotationBehavior, onTransformation)
}

@Composable
fun Zoomable(coroutineScope: CoroutineScope, zoomableState: ZoomableState, content: @Composable BoxScope.() -> Unit) {
    Box(
        Modifier.fillMaxSize().transformable(zoomableState.transformableState).graphicsLayer {
            scaleX = zoomableState.scale.value
            scaleY = zoomableState.scale.value
            translationX = zoomableState.offset.value.x
            translationY = zoomableState.offset.value.y
            rotationZ = zoomableState.rotation.value
        },
        content = content,
    )
}
