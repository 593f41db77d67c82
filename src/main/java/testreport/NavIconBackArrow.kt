package testreport

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/** The back arrow of the test-report detail page's top bar. */
class NavIconBackArrow {
    @Composable
    fun Render() {
        Icon(Icons.Filled.ArrowBack, null)
    }
}
