/*
 * Collects on one abstract type the fragment-level component, the view-model and
 * view-with-fragment hooks it needs, and the injector or entry-point interface of each fragment
 * and dialog that gets its dependencies from a fragment component. Fragment code such as
 * BaseFragment reaches its inject method by casting the component object to its own interface, so
 * such a cast succeeds only for interfaces listed here. The class body is empty, so every inject
 * or accessor method from the list must be implemented by a concrete subclass.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.dalrilio.ui.RecentScansFragmentEntryPoint;
import app.baseproduct.BaseProductDetailEntryPoint;
import app.category.CategoryEntryPoint;
import app.category.CategoryDetailEntryPoint;
import app.category.CategoryListEntryPoint;
import app.datasheet.DatasheetFragmentEntryPoint;
import app.domain.deal.DealsFragmentInjector;
import differentiator.select.SelectFragmentEntryPoint;
import gallery.GalleryFragmentInjector;
import app.lastseen.HomeFragmentEntryPoint;
import lastseen.LastSeenFragmentEntryPoint;
import app.login.LoginFragmentInjector;
import notes2.NoteListChooserDialogComponent;
import notes2.NoteListFragmentComponent;
import notes2.NotedEntitiesFragmentComponent;
import app.domain.filter.OfferListFragmentEntryPoint;
import app.domain.filter.OffersSortDialogEntryPoint;
import app.domain.filter.OffersFilterDialogEntryPoint;
import app.domain.filter.OfferDetailFragmentEntryPoint;
import app.pricealert.PriceAlertDialogEntryPoint;
import app.pricehistory.PriceHistoryFragmentEntryPoint;
import app.productdetail.ProductDetailEntryPoint;
import productcompare.ProductCompareFragmentEntryPoint;
import productcompare.ProductCompareSheetDialogEntryPoint;
import productlist.ProductVariantsFragmentEntryPoint;
import shopreview.ShopReviewDetailFragmentEntryPoint;
import shopreview.ShopReviewsFilterDialogEntryPoint;
import shopreview.ShopReviewsFragmentEntryPoint;
import shopreview.ShopReviewsSortDialogEntryPoint;
import review.UserReviewDetailFragmentInjector;
import review.UserReviewsFilterDialogInjector;
import review.UserReviewsFragmentInjector;
import review.UserReviewsSortDialogInjector;
import review.VariantChooserDialogInjector;
import app.search3.SearchResultEntryPoint;
import app.search3.SearchResultSortEntryPoint;
import app.search3.SearchSuggestEntryPoint;
import app.search.SearchFilterFragmentEntryPoint;
import app.search.filter.MultiListFilterEntryPoint;
import app.search2.PriceFilterFragmentInjector;
import app.domain.search.RangeFilterFragmentInjector;
import settings.SettingsFragmentEntryPoint;
import app.ui.recycler.SortimentFragmentComponent;
import app.ui.testreports.TestReportsSortDialogEntryPoint;
import app.ui.testreports.TestReportDetailEntryPoint;
import app.ui.testreports.TestReportListEntryPoint;
import app.domain.shop.TopBaseProductsFragmentInjector;
import app.topcategories.TopCategoriesFragmentEntryPoint;

/**
 * A new fragment injected this way needs its interface added to this list. If it is left out, the
 * code still compiles, but the fragment's cast of its component throws ClassCastException at
 * runtime. The order of the list has no effect, and Java rejects naming the same interface twice.
 * FragmentComponent ties this type to the fragment scope.
 * DefaultViewModelFactories.FragmentEntryPoint backs getFragmentFactory, which BaseFragment calls.
 * ViewWithFragmentComponentBuilderEntryPoint lets views inflated under a fragment obtain a
 * component builder.
 */
public abstract class FragmentEntryPoint implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, RecentScansFragmentEntryPoint, BaseProductDetailEntryPoint, CategoryEntryPoint, CategoryDetailEntryPoint, CategoryListEntryPoint, DatasheetFragmentEntryPoint, DealsFragmentInjector, SelectFragmentEntryPoint, GalleryFragmentInjector, HomeFragmentEntryPoint, LastSeenFragmentEntryPoint, LoginFragmentInjector, NoteListChooserDialogComponent, NoteListFragmentComponent, NotedEntitiesFragmentComponent, OfferListFragmentEntryPoint, OffersSortDialogEntryPoint, OffersFilterDialogEntryPoint, OfferDetailFragmentEntryPoint, PriceAlertDialogEntryPoint, PriceHistoryFragmentEntryPoint, ProductDetailEntryPoint, ProductCompareFragmentEntryPoint, ProductCompareSheetDialogEntryPoint, ProductVariantsFragmentEntryPoint, ShopReviewDetailFragmentEntryPoint, ShopReviewsFilterDialogEntryPoint, ShopReviewsFragmentEntryPoint, ShopReviewsSortDialogEntryPoint, UserReviewDetailFragmentInjector, UserReviewsFilterDialogInjector, UserReviewsFragmentInjector, UserReviewsSortDialogInjector, VariantChooserDialogInjector, SearchResultEntryPoint, SearchResultSortEntryPoint, SearchSuggestEntryPoint, SearchFilterFragmentEntryPoint, MultiListFilterEntryPoint, PriceFilterFragmentInjector, RangeFilterFragmentInjector, SettingsFragmentEntryPoint, SortimentFragmentComponent, TestReportsSortDialogEntryPoint, TestReportDetailEntryPoint, TestReportListEntryPoint, TopBaseProductsFragmentInjector, TopCategoriesFragmentEntryPoint {
}
