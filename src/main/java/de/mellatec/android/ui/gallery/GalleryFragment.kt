/*
 * Shows a full-screen gallery of images and videos from a view model's item list, opening at the
 * index passed in the navigation arguments. onCreate resolves the view model from one of two nav
 * graphs, and onCreateView hosts a Compose tree themed from the Material Components theme, with a
 * close button that navigates up. GalleryScreen pairs a horizontal pager with a scrollable
 * thumbnail strip that both read one PagerState; a single ZoomableState is shared by every image
 * page and by the strip, which resets the zoom when a thumbnail is tapped. Each video page shows
 * its thumbnail and a play button until the view model's selected index equals that page, then
 * swaps in a YouTube player view tied to the fragment lifecycle.
 */
package de.mellatec.android.ui.gallery

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.GalleryItem
import de.mr_pine.zoomables.Zoomable
import de.mr_pine.zoomables.ZoomableState
import de.mr_pine.zoomables.rememberZoomableState
import gallery.GalleryFragmentArgs
import gallery.GalleryViewModel
import gallery.HiltGalleryFragmentBase
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class GalleryFragment : HiltGalleryFragmentBase() {
    /**
     * Set in onCreate, which throws if no graph yields a view model, so later code never sees it
     * unset.
     */
    private lateinit var galleryViewModel: GalleryViewModel
    private val args: GalleryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to whichever of these nav graphs hosts the gallery.
        var error: IllegalArgumentException? = null
        // Graphs are tried in this order and the first whose lookup does not throw
        // IllegalArgumentException wins.
        for (navGraphId in listOf(R.id.bsp_detail, R.id.psb_detail)) {
            try {
                // Reading value forces the lazy delegate right away, so a failed lookup surfaces
                // inside this try instead of at first use.
                galleryViewModel = hiltNavGraphViewModels<GalleryViewModel>(navGraphId).value
                return
            } catch (e: IllegalArgumentException) {
                error = e
            }
        }
        // Reached only when every lookup failed; error is non-null because the list is non-empty
        // and each failure sets it, so the last graph's error is rethrown.
        throw error!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Read once; it only sets the pager's initial page and is not updated by later swipes.
        val index = args.showGalleryItemIndex
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition, and with it the
            // video player's DisposableEffect, ends when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each part of the MDC-derived theme may be null; the MaterialTheme call below
                // falls back to the Compose defaults for any missing part.
                val (colors, typography, shapes) = createMdcTheme(
                    context = LocalContext.current,
                    layoutDirection = LocalLayoutDirection.current,
                    setTextColors = true,
                )
                MaterialTheme(
                    colors = colors ?: MaterialTheme.colors,
                    typography = typography ?: MaterialTheme.typography,
                    shapes = shapes ?: MaterialTheme.shapes,
                ) {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = {},
                                navigationIcon = {
                                    IconButton(onClick = { findNavController().navigateUp() }) {
                                        Icon(Icons.Filled.Close, contentDescription = null)
                                    }
                                },
                                backgroundColor = Color.Black,
                                elevation = 0.dp,
                            )
                        },
                    ) {
                        GalleryScreen(galleryViewModel, index)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GalleryScreen(
        viewModel: GalleryViewModel,
        index: Int = 0,
    ) {
        // Null until the LiveData emits; nothing is drawn before the first list arrives.
        val items by viewModel.products.observeAsState()
        if (items != null) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Starts at index with zero page offset; the page count lambda reads items on
                // demand, so a new list changes the count.
                val pagerState = rememberPagerState(index, 0f) { items!!.size }
                // Inside the callback, scale and offset are the state's own values. Scale never
                // stays below 1: at scale 1.0 a pinch with zoomChange 0.8 gives 0.8, which is
                // reset to 1. Panning is applied only while zoomed in above 1, so an unzoomed
                // image cannot be dragged.
                val zoomableState = rememberZoomableState(
                    rotationBehavior = ZoomableState.Rotation.DISABLED,
                    onTransformation = { zoomChange, panChange, _ ->
                        scale.value *= zoomChange
                        if (scale.value < 1f) {
                            scale.value = 1f
                        }
                        if (scale.value > 1f) {
                            offset.value += panChange
                        }
                    },
                )
                // Reading the scale during composition makes this screen recompose on zoom
                // changes, so the pager's swipe flag follows it; since scale stays at or above 1,
                // swipes work up to 1.08, e.g. at 1.05 but not at 1.2.
                val scale = zoomableState.scale.value
                // Keying pages by item id keeps each page's state with its item if the list is
                // replaced or reordered.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    // Swiping between pages only while the image is (almost) not zoomed
                    userScrollEnabled = scale in 0.92f..1.08f,
                    key = { items!![it].id },
                ) { page ->
                    val item = items!![page]
                    // Only the exact strings "image" and "video" render content; any other type
                    // gives an empty page.
                    when (item.itemType) {
                        "image" -> ImagePage(item, zoomableState)
                        "video" -> {
                            // The play button passes this page's index to showGalleryItem; the
                            // page shows the player only once the observed selectedIndex equals
                            // this page.
                            val activeVideoIndex by viewModel.selectedIndex.observeAsState()
                            VideoPage(
                                item,
                                page == activeVideoIndex,
                                { viewModel.showGalleryItem(page) },
                                Modifier,
                            )
                        }
                        else -> {}
                    }
                }
                // The strip is 48dp high in landscape and 80dp otherwise, while each tab inside it
                // is sized to 80dp.
                ScrollableThumbnailStrip(
                    pagerState,
                    zoomableState,
                    items,
                    Modifier.height(
                        (if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 48 else 80).dp
                    ),
                )
            }
        }
    }

    @Composable
    private fun ImagePage(
        item: GalleryItem,
        zoomableState: ZoomableState,
        modifier: Modifier = Modifier,
    ) {
        // The black background fills the page behind an image that ContentScale.Fit letterboxes.
        Box(modifier.fillMaxSize().background(Color.Black)) {
            ZoomableCoilImage(item, zoomableState, previewPlaceholder = R.drawable.gallery_preview)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ScrollableThumbnailStrip(
        pagerState: PagerState,
        zoomableState: ZoomableState,
        items: List<GalleryItem>?,
        modifier: Modifier = Modifier,
    ) {
        // Selection and indicator both follow the pager, so swiping the pager also moves the
        // highlighted thumbnail.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier,
            backgroundColor = Color.Black,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = MaterialTheme.colors.primarySurface,
                )
            },
        ) {
            // Animations launched here are cancelled when the strip leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // Non-null here because GalleryScreen calls the strip only after its null check.
            items!!.forEachIndexed { index, item ->
                val thumbnailSize = 80
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Page scroll and zoom reset run as separate coroutines, so they
                            // animate at the same time.
                            pagerState.animateScrollToPage(index)
                        }
                        // Reset any zoom before showing the selected page
                        if (zoomableState.scale.value != 1f || zoomableState.offset.value != Offset.Zero) {
                            coroutineScope.launch {
                                // Each change undoes the current value: at scale 2.5, zoomChange
                                // 1/2.5 = 0.4 brings it back to 1.0, and adding the negated offset
                                // and rotation brings both to zero.
                                zoomableState.animateBy(
                                    zoomChange = 1 / zoomableState.scale.value,
                                    panChange = -zoomableState.offset.value,
                                    rotationChange = -zoomableState.rotation.value,
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .width(thumbnailSize.dp)
                        .height(thumbnailSize.dp)
                        .background(Color.Black)
                        .padding(vertical = 8.dp),
                ) {
                    val thumbnailWidth = thumbnailSize.dp
                    // Dp are converted to pixels to request a server-sized thumbnail: 80dp at
                    // density 2.0 gives 160, so the URL gets w=160 and h=160; a null thumbnailUrl
                    // leaves the model null.
                    val thumbnailWidthPx = with(LocalDensity.current) { thumbnailWidth.roundToPx() }
                    val thumbnailHeight = thumbnailSize.dp
                    val thumbnailHeightPx = with(LocalDensity.current) { thumbnailHeight.roundToPx() }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        AsyncImage(
                            model = item.thumbnailUrl?.let { Uri.parse(it) }?.buildUpon()
                                ?.appendQueryParameter("w", thumbnailWidthPx.toString())
                                ?.appendQueryParameter("h", thumbnailHeightPx.toString())
                                ?.build()?.toString(),
                            contentDescription = null,
                            modifier = Modifier.width(thumbnailWidth).height(thumbnailHeight),
                            placeholder = if (LocalInspectionMode.current) {
                                // The preview drawable is used only in inspection mode; at runtime
                                // there is no placeholder.
                                painterResource(R.drawable.gallery_preview)
                            } else {
                                null
                            },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                        )
                        // Marks video items in the strip with a play icon over the thumbnail.
                        if (item.itemType == "video") {
                            Image(
                                painter = painterResource(R.drawable.play_video),
                                contentDescription = null,
                                modifier = Modifier.size(40.dp),
                                alignment = Alignment.Center,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun VideoPage(
        item: GalleryItem,
        visible: Boolean,
        onPlayClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Only the video page matching the selected index builds a player; the others show a
        // static thumbnail.
        if (visible) {
            VideoPlayer(item, modifier)
        } else {
            Box(modifier) {
                VideoPlaceholder(item)
                // The play icon is the only click target on an inactive video page.
                Image(
                    painter = painterResource(R.drawable.play_video),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .align(Alignment.Center)
                        .clickable { onPlayClick() }
                )
            }
        }
    }

    @Composable
    private fun VideoPlaceholder(
        item: GalleryItem,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier.fillMaxSize().background(Color.Black)) {
            // The full thumbnailUrl is used as is, without the w and h parameters the strip adds.
            AsyncImage(
                model = item.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.gallery_preview)
                } else {
                    null
                },
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
    }

    @Composable
    private fun VideoPlayer(
        item: GalleryItem,
        modifier: Modifier = Modifier,
    ) {
        val context = LocalContext.current
        // Created once while this VideoPlayer stays in composition, and registered with the
        // fragment's lifecycle rather than the view lifecycle.
        val youTubePlayerView = remember {
            val view = YouTubePlayerView(context)
            lifecycle.addObserver(view)
            view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                // cueVideo loads the video at 0 seconds without starting it; with a null videoId
                // the player stays empty.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    val videoId = item.videoId
                    if (videoId != null) {
                        youTubePlayer.cueVideo(videoId, 0f)
                    }
                }
            })
            view
        }
        // When the player leaves composition, for example when another page becomes selected, it
        // is detached from the lifecycle and released.
        DisposableEffect(youTubePlayerView) {
            onDispose {
                lifecycle.removeObserver(youTubePlayerView)
                youTubePlayerView.release()
            }
        }
        // In landscape the player gets 100dp of padding on every side; in portrait none.
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The factory hands back the remembered view, so the same player instance is reused.
        AndroidView(
            factory = { youTubePlayerView },
            modifier = modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .padding(if (isLandscape) 100.dp else 0.dp)
        )
    }

    @Composable
    private fun ZoomableCoilImage(
        item: GalleryItem,
        zoomableState: ZoomableState,
        modifier: Modifier = Modifier,
        previewPlaceholder: Int = 0,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Zoomable applies the shared state's scale and offset to the image, so the zoom carries
        // across image pages.
        Zoomable(coroutineScope, zoomableState) {
            // The larger side is capped at 2048: a 3000x1500 item requests 2048, and an 800x1200
            // item requests 1200.
            val maxDimension = (if (item.height > item.width) item.height else item.width).coerceAtMost(2048)
            // When both sizes are 0 the maximum is 0, so the unmodified imageUrl is requested
            // without size parameters.
            val url = if (maxDimension == 0) {
                item.imageUrl
            } else {
                Uri.parse(item.imageUrl).buildUpon()
                    .appendQueryParameter("w", maxDimension.toString())
                    .appendQueryParameter("h", maxDimension.toString())
                    .build()
                    .toString()
            }
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = modifier.fillMaxSize(),
                placeholder = if (LocalInspectionMode.current) painterResource(previewPlaceholder) else null,
                onError = { errorState ->
                    val data = errorState.result.request.data as String
                    Timber.d(errorState.result.throwable, "ImageRequest failed for $data")
                },
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
