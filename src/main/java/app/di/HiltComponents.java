package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.mellatec.android.MellatecApplication;
import de.mellatec.android.MellatecFcmListenerService;
import de.mellatec.android.mobileapi.MobileApi;
import de.mellatec.android.ui.MainActivity;
import de.mellatec.android.ui.barcode.RecentScansFragment;
import de.mellatec.android.ui.baseproduct.BaseProductDetailFragment;
import de.mellatec.android.ui.category.DeeplinkedCategoryFragment;
import de.mellatec.android.ui.category.LeafCategoryFragment;
import de.mellatec.android.ui.category.NodeCategoryFragment;
import de.mellatec.android.ui.datasheet.DatasheetFragment;
import de.mellatec.android.ui.deals.DealsFragment;
import de.mellatec.android.ui.differentiator.DifferentiatorValueSelectionDialog;
import de.mellatec.android.ui.gallery.GalleryFragment;
import de.mellatec.android.ui.home.HomeFragment;
import de.mellatec.android.ui.lastseen.LastSeenEntitiesFragment;
import de.mellatec.android.ui.login.LoginFragment;
import de.mellatec.android.ui.notepad.NoteListChooserDialog;
import de.mellatec.android.ui.notepad.NoteListFragment;
import de.mellatec.android.ui.notepad.NotedEntitiesFragment;
import de.mellatec.android.ui.offer.OfferDetailFragment;
import de.mellatec.android.ui.offer.OfferListFragment;
import de.mellatec.android.ui.offer.OffersFilterDialog;
import de.mellatec.android.ui.offer.OffersSortDialog;
import de.mellatec.android.ui.pricealert.PriceAlertDialog;
import de.mellatec.android.ui.pricehistory.PricehistoryFragment;
import de.mellatec.android.ui.product.ProductDetailFragment;
import de.mellatec.android.ui.productcompare.ProductCompareFragment;
import de.mellatec.android.ui.productcompare.ProductCompareSheetDialog;
import de.mellatec.android.ui.productvariant.ProductVariantsFragment;
import de.mellatec.android.ui.reviews.shopreview.ShopReviewDetailFragment;
import de.mellatec.android.ui.reviews.shopreview.ShopReviewsFilterDialog;
import de.mellatec.android.ui.reviews.shopreview.ShopReviewsFragment;
import de.mellatec.android.ui.reviews.shopreview.ShopReviewsSortDialog;
import de.mellatec.android.ui.reviews.userreview.UserReviewDetailFragment;
import de.mellatec.android.ui.reviews.userreview.UserReviewsFilterDialog;
import de.mellatec.android.ui.reviews.userreview.UserReviewsFragment;
import de.mellatec.android.ui.reviews.userreview.UserReviewsSortDialog;
import de.mellatec.android.ui.reviews.userreview.VariantChooserDialog;
import de.mellatec.android.ui.search.SearchResultFragment;
import de.mellatec.android.ui.search.SearchResultSortDialog;
import de.mellatec.android.ui.search.SearchSuggestFragment;
import de.mellatec.android.ui.search.filter.SearchFilterFragment;
import de.mellatec.android.ui.search.filter.multilist.MultiListFilterValueFragment;
import de.mellatec.android.ui.search.filter.price.PriceFilterFragment;
import de.mellatec.android.ui.search.filter.range.RangeFilterFragment;
import de.mellatec.android.ui.settings.SettingsFragment;
import de.mellatec.android.ui.sortiment.SortimentFragment;
import de.mellatec.android.ui.testreport.TestReportDetailFragment;
import de.mellatec.android.ui.testreport.TestReportsFragment;
import de.mellatec.android.ui.testreport.TestReportsSortDialog;
import de.mellatec.android.ui.topbaseproducts.TopBaseProductsFragment;
import de.mellatec.android.ui.topcategories.TopCategoriesFragment;
import de.mellatec.android.util.HiltTestActivity;

import io.objectbox.BoxStore;

import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsWrapper;
import app.analytics.FirebaseManager;

import app.migration.UpdateService;

import app.notes.AccountRepository;
import app.repository.CategoryDataSource;
import app.notes.DeviceTokenRepository;
import app.repository.CategoryTopItemCache;
import app.notes.RecentScanRepository;
import app.repository.DifferentiatorRepository;
import app.notes.LastSeenLocalDataSource;
import app.repository.DifferentiatorValueRepository;
import app.notes.NoteListLocalDataSource;
import app.notes.EfficiencyLabelLiveRepository;
import app.notes.NotedEntityRepository;
import app.notes.OptInPreferences;
import app.notes.LastSeenRepository;
import app.notes.PriceAlertRepository;
import app.notes.NoteListRepository;
import app.notes.ProductCompareEntityLocalDataSource;
import app.notes.NoteRepository;
import app.notes.RecentScanLocalDataSource;
import app.repository.OfferRepository2;
import app.repository.PaymentMethodCache;
import app.notes.PriceAlertLiveRepository;

import app.notes.PriceAlertRepositoryImpl;
import app.notes.ProductCompareRepository;
import app.repository.BaseProductRepository;
import app.repository.CategoryLocalDataSource;
import app.repository.CategoryRepository;
import app.repository.ProductDataLoader;
import app.repository.ProductSyncRepository;
import app.repository.PropertyRepository;
import app.repository.DifferentiatorLocalDataSource;
import app.notes.RecentSearchListRepository;
import app.repository.EfficiencyLabelLocalDataSource;
import app.repository.EfficiencyLabelRepository;
import app.repository.OfferLocalDataSource;
import app.repository.OfferRepository;
import app.notes.RecentSearchStore;
import app.repository.SearchFilterDataSource;
import app.repository.ProductRepository;
import app.repository.SearchFilterValueRepository;
import app.repository.PropertyLocalDataSource;
import app.repository.SearchHitSource;
import app.repository.RootCategoryRepository;
import app.repository.SearchResultRepository;
import app.repository.ShopRepositoryImpl;
import app.repository.ShopReviewDataSource;
import app.repository.SearchRepository;
import app.repository.TestReportCache;
import app.repository.ShippingMethodLocalDataSource;
import app.repository.TopCategoryRepository2;
import app.repository.ShopRepository;
import app.repository.TopItemRepository;
import app.repository.SuggestRepository;
import app.repository.TopProductRepository;
import app.repository.TestReportRepository;
import app.notes.UserRepository;
import app.repository.TopBaseProductRepository;
import app.repository.UserReviewLiveData;
import app.repository.TopCategoryRepository;
import app.repository.TopDealsLocalDataSource;
import app.repository.TopDealsRepository;
import app.repository.UserReviewRepository;

import app.di2.DifferentiatorLocalDataSourceProvider;
import app.di2.TestReportLocalDataSourceProvider;
import app.di2.LastSeenLocalDataSourceProvider;
import app.di2.OfferLocalDataSourceProvider;
import app.di2.ShopReviewLocalDataSourceProvider;
import app.di2.UserBoxStoreProvider;
import app.di2.BoxStoreProvider;
import app.di2.RecentScanRepositoryProvider;
import app.di2.BaseProductRepositoryProvider;
import app.di2.CategoryLocalDataSourceProvider;
import app.di2.NoteListRepositoryProvider;
import app.di2.PaymentMethodLocalDataSourceProvider;
import app.di2.CategoryRepositoryProvider;
import app.di2.NotedEntityRepositoryProvider;
import app.di2.DifferentiatorValueLocalDataSourceProvider;
import app.di2.ProductCompareEntityLocalDataSourceProvider;
import app.di2.SearchFilterLocalDataSourceProvider;
import app.di2.TopCategoryLocalDataSourceProvider;
import app.di2.LastSeenRepositoryProvider;
import app.di2.BaseProductLocalDataSourceProvider;
import app.di2.NotedEntityLocalDataSourceProvider;
import app.di2.EfficiencyLabelLocalDataSourceProvider;
import app.di2.LocalDeviceTokenLocalDataSourceProvider;
import app.di2.ShopRepositoryProvider;
import app.di2.UserReviewLocalDataSourceProvider;
import app.di2.PropertyLocalDataSourceProvider;
import app.di2.TestReportRepositoryProvider;
import app.di2.SearchHitLocalDataSourceProvider;
import app.di2.RecentSearchRepositoryProvider;
import app.di2.LocalUserDataSourceProvider;
import app.di2.DifferentiatorRepositoryProvider;
import app.di2.RecentSearchLocalDataSourceProvider;
import app.di2.ProductLocalDataSourceProvider;
import app.di2.UserEfficiencyLabelRepositoryProvider;
import app.di2.MobileApiProvider;
import app.di2.RecentScanLocalDataSourceProvider;
import app.di2.ShopLocalDataSourceProvider;
import app.di2.FirebaseManagerProvider;
import app.di2.TopDealsRepositoryProvider;
import app.di2.AlertManagerProvider;
import app.di2.SortimentLocalDataSourceProvider;
import app.di2.LoginRepositoryProvider;
import app.di2.PreferencesDataSourceProvider;
import app.di2.OfferRepositoryProvider;
import app.di2.SearchFilterValueLocalDataSourceProvider;
import app.di2.ShippingMethodLocalDataSourceProvider;
import app.di2.ProductCompareRepositoryProvider;
import app.di2.PriceAlertLocalDataSourceProvider;
import app.di2.EfficiencyLabelRepositoryProvider;
import app.di2.DeviceTokenRepositoryProvider;
import app.di2.TopDealsLocalDataSourceProvider;
import app.di2.ProductRepositoryProvider;
import app.di2.TopBaseProductLocalDataSourceProvider;
import app.di2.SearchResultLocalDataSourceProvider;
import app.di2.UserEfficiencyLabelLocalDataSourceProvider;
import app.di2.TopCategoryRepositoryProvider;
import app.di2.UserSettingsProvider;
import app.di2.CategoryTopItemLocalDataSourceProvider;
import app.di2.SharedPreferencesProvider;
import app.di2.SearchRepositoryProvider;
import app.di2.SortimentRepositoryProvider;
import app.di2.OfferResultLocalDataSourceProvider;
import app.di2.UserReviewRepositoryProvider;
import app.di2.PriceAlertRepositoryProvider;
import app.di2.NoteListLocalDataSourceProvider;
import app.di2.TopBaseProductRepositoryProvider;
import app.di2.PropertyRepositoryProvider;
import app.di2.ProductStatisticsRepositoryProvider;
import app.di2.CategoryTopItemRepositoryProvider;

import app.baseproduct.BaseProductDetailFieldSetters;
import app.category.CategoryTopItemViewModel;
import category.CategoryTopItemViewModelBindsKey;
import category.CategoryTopItemViewModelKeyModule;
import category.CategoryTopItemViewModelKeyModuleKey;
import app.category.CategoryViewModel;
import category.CategoryViewModelBindsKey;
import category.CategoryViewModelKeyModule;
import category.CategoryViewModelKeyModuleKey;
import app.category.DeeplinkViewModel;
import category.DeeplinkViewModelBindsKey;
import category.DeeplinkViewModelKeyModule;
import category.DeeplinkViewModelKeyModuleKey;
import category.DeeplinkedCategoryFragmentInjector;
import category.NodeCategoryFragmentInjector;
import app.datasheet.DatasheetViewModel;
import datasheet.DatasheetViewModelBindsKey;
import datasheet.DatasheetViewModelKeyModule;
import datasheet.DatasheetViewModelKeyModuleKey;
import app.domain.deal.DealsViewModel;
import deals.DealsViewModelBindsKey;
import deals.DealsViewModelKeyModule;
import deals.DealsViewModelKeyModuleKey;
import differentiator.select.DifferentiatorSelectViewModel;
import differentiator.DifferentiatorSelectViewModelBindsKey;
import differentiator.DifferentiatorSelectViewModelKeyModule;
import differentiator.DifferentiatorSelectViewModelKeyModuleKey;
import app.domain.product.EfficiencyLabelViewModel;
import efficiencylabel.EfficiencyLabelViewModelBindsKey;
import efficiencylabel.EfficiencyLabelViewModelKeyModule;
import efficiencylabel.EfficiencyLabelViewModelKeyModuleKey;
import gallery.GalleryViewModel;
import gallery.GalleryViewModelBindsKey;
import gallery.GalleryViewModelKeyModule;
import gallery.GalleryViewModelKeyModuleKey;
import home.HomeFragmentInjector;
import app.lastseen.TopDealsViewModel;
import home.TopDealsViewModelBindsKey;
import home.TopDealsViewModelKeyModule;
import home.TopDealsViewModelKeyModuleKey;
import lastseen.LastSeenViewModel;
import lastseen.LastSeenViewModelBindsKey;
import lastseen.LastSeenViewModelKeyModule;
import lastseen.LastSeenViewModelKeyModuleKey;
import app.login.LoginViewModel;
import login.LoginViewModelBindsKey;
import login.LoginViewModelKeyModule;
import login.LoginViewModelKeyModuleKey;
import app.account.ui.MainActivityFieldInjector;
import app.account.ui.UserViewModel;
import main.UserViewModelBindsKey;
import main.UserViewModelKeyModule;
import main.UserViewModelKeyModuleKey;
import multilist.MultiListFilterViewModelBindsKey;
import multilist.MultiListFilterViewModelKeyModule;
import multilist.MultiListFilterViewModelKeyModuleKey;
import notes2.NoteChooserDialogInjector;
import notes2.NoteListViewModel;
import notepad.NoteListViewModelBindsKey;
import notepad.NoteListViewModelKeyModule;
import notepad.NoteListViewModelKeyModuleKey;
import notes2.NotedEntitiesFragmentInjector;
import notes2.NotedEntitiesViewModel;
import notepad.NotedEntitiesViewModelBindsKey;
import notepad.NotedEntitiesViewModelKeyModule;
import notepad.NotedEntitiesViewModelKeyModuleKey;
import notes2.NotedEntityViewModel;
import notepad.NotedEntityViewModelBindsKey;
import notepad.NotedEntityViewModelKeyModule;
import notepad.NotedEntityViewModelKeyModuleKey;
import notes2.NotesViewModel;
import notepad.NotesViewModelBindsKey;
import notepad.NotesViewModelKeyModule;
import notepad.NotesViewModelKeyModuleKey;
import offer.OfferDetailFragmentInjector;
import app.domain.filter.OfferDetailViewModel;
import offer.OfferDetailViewModelBindsKey;
import offer.OfferDetailViewModelKeyModule;
import offer.OfferDetailViewModelKeyModuleKey;
import offer.OfferListFragmentInjector;
import app.pricealert.AlertListViewModel;
import pricealert.AlertListViewModelBindsKey;
import pricealert.AlertListViewModelKeyModule;
import pricealert.AlertListViewModelKeyModuleKey;
import app.pricealert.PriceAlertDialogFieldSetter;
import app.search2.PriceFilterViewModel;
import pricefilter.PriceFilterViewModelBindsKey;
import pricefilter.PriceFilterViewModelKeyModule;
import pricefilter.PriceFilterViewModelKeyModuleKey;
import app.pricehistory.PriceHistoryViewModel;
import pricehistory.PriceHistoryViewModelBindsKey;
import pricehistory.PriceHistoryViewModelKeyModule;
import pricehistory.PriceHistoryViewModelKeyModuleKey;
import pricehistory.PricehistoryFragmentInjector;
import app.productdetail.ProductDetailFieldSetters;
import productcompare.ProductCompareFragmentInjector;
import productcompare.ProductCompareViewModel;
import productcompare.ProductCompareViewModelBindsKey;
import productcompare.ProductCompareViewModelKeyModule;
import productcompare.ProductCompareViewModelKeyModuleKey;
import productlist.ProductVariantsViewModel;
import productvariant.ProductVariantsViewModelBindsKey;
import productvariant.ProductVariantsViewModelKeyModule;
import productvariant.ProductVariantsViewModelKeyModuleKey;
import rangefilter.RangeFilterViewModelBindsKey;
import rangefilter.RangeFilterViewModelKeyModule;
import rangefilter.RangeFilterViewModelKeyModuleKey;
import app.dalrilio.ui.RecentScansViewModel;
import dalrilio.RecentScansViewModelBindsKey;
import dalrilio.RecentScansViewModelKeyModule;
import dalrilio.RecentScansViewModelKeyModuleKey;
import app.search3.RecentSearchViewModel;
import search.RecentSearchViewModelBindsKey;
import search.RecentSearchViewModelKeyModule;
import search.RecentSearchViewModelKeyModuleKey;
import app.search3.SearchResultSortFieldSetters;
import app.search3.SearchSuggestFieldSetters;
import app.search3.SearchSuggestViewModel;
import search.SearchSuggestViewModelBindsKey;
import search.SearchSuggestViewModelKeyModule;
import search.SearchSuggestViewModelKeyModuleKey;
import app.search3.SearchViewModel;
import search.SearchViewModelBindsKey;
import search.SearchViewModelKeyModule;
import search.SearchViewModelKeyModuleKey;
import app.search.SearchFilterViewModel;
import searchfilter.SearchFilterViewModelBindsKey;
import searchfilter.SearchFilterViewModelKeyModule;
import searchfilter.SearchFilterViewModelKeyModuleKey;
import settings.SettingsFragmentInjector;
import shopreview.ShopReviewsViewModel;
import shopreview.ShopReviewsViewModelBindsKey;
import shopreview.ShopReviewsViewModelKeyModule;
import shopreview.ShopReviewsViewModelKeyModuleKey;
import app.ui.recycler.SortimentFragmentInjector;
import de.mellatec.android.ui.sortiment.SortimentViewModel;
import sortiment.SortimentViewModelBindsKey;
import sortiment.SortimentViewModelKeyModule;
import sortiment.SortimentViewModelKeyModuleKey;
import app.ui.testreports.TestReportsViewModel;
import testreport.TestReportsViewModelBindsKey;
import testreport.TestReportsViewModelKeyModule;
import testreport.TestReportsViewModelKeyModuleKey;
import app.domain.shop.TopProductsViewModel;
import topbaseproducts.TopProductsViewModelBindsKey;
import topbaseproducts.TopProductsViewModelKeyModule;
import topbaseproducts.TopProductsViewModelKeyModuleKey;
import app.topcategories.TopCategoriesViewModel;
import topcategories.TopCategoriesViewModelBindsKey;
import topcategories.TopCategoriesViewModelKeyModule;
import topcategories.TopCategoriesViewModelKeyModuleKey;
import review.UserReviewViewModel;
import userreview.UserReviewViewModelBindsKey;
import userreview.UserReviewViewModelKeyModule;
import userreview.UserReviewViewModelKeyModuleKey;

/**
 * Besides builder() and the public Builder it returns, every nested class is private, so outside
 * code reaches the graph only through the SingletonEntryPoint that Builder.build() hands back, and
 * reaches child scopes through the builders that entry point exposes.
 */
public abstract class HiltComponents {
    /**
     * Returns a new Builder on each call; builders share no state, so each one can produce its own
     * independent graph.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the application context module, the only input the root scope needs, and turns it
     * into the application component.
     */
    public static final class Builder {
        /**
         * Null until applicationContextModule(...) is called; build() refuses to run while it is
         * still null.
         */
        private ApplicationContextModule applicationContextModule;

        /**
         * Private, so builder() is the one way to obtain an instance.
         */
        private Builder() {
        }

        /**
         * Fails fast with NullPointerException on a null module instead of deferring the failure
         * to build(). Calling it twice keeps only the second module. Returns this so the call can
         * be chained straight into build().
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Throws IllegalStateException if no module was set. Every call constructs a new
         * ApplicationComponentImpl, so building twice from the same builder yields two graphs with
         * separate DoubleCheck caches: each graph would create its own FirebaseManager, MobileApi
         * and object stores on first use, and objects from one graph would never be shared with
         * the other.
         */
        public SingletonEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new ApplicationComponentImpl(this.applicationContextModule);
        }
    }

    /**
     * Builds the retained scope that sits between the application and each activity. The
     * application component makes one of these per retainedComponentBuilder() call, and the
     * SavedStateHandleHolder must be supplied before build().
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        /**
         * Set through savedStateHandleHolder(...); stays null until then, which build() rejects.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Stores the holder after a null check, so a null holder fails here with
         * NullPointerException; returns this builder for chaining.
         */
        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        /**
         * Requires the holder, then creates a new retained component. Separate builds give
         * separate retained components, each with its own cached ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(this.applicationComponent, this.savedStateHandleHolder);
        }
    }

    /**
     * Builds an activity scope under a given retained scope. It keeps both ancestors because the
     * activity component must pass them on to its fragment, view and view-model builders.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * The activity being injected; null until activity(...) is called.
         */
        private Activity activity;

        private ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Rejects a null activity with NullPointerException and returns this builder.
         */
        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Fails with IllegalStateException if no activity was set; otherwise creates a new
         * activity component tied to the stored application and retained components.
         */
        @Override
        public ActivityEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activity);
        }
    }

    /**
     * Builds a fragment scope under an activity scope, holding the three ancestors that the
     * fragment component and its view-with-fragment builders need.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        private FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Rejects a null fragment and returns this builder for chaining.
         */
        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Requires the fragment, then creates a fragment component wired to the same application,
         * retained and activity components this builder was made with.
         */
        @Override
        public FragmentEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }

    /**
     * Builds a service scope, which hangs directly under the application component; a service
     * component can reach application bindings but has no path to any retained or activity scope.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private Service service;

        private ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Null-checks and stores the service, returning this builder.
         */
        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * Throws IllegalStateException when no service was set; each successful call makes a new
         * service component.
         */
        @Override
        public ServiceEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(this.applicationComponent, this.service);
        }
    }

    /**
     * Builds a scope for a view that belongs to an activity rather than a fragment, so its
     * ancestors stop at the activity component.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private View view;

        private ViewComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Null-checks and stores the view, returning this builder.
         */
        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Requires the view, then creates the view component over the three stored ancestors.
         */
        @Override
        public ViewEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.view);
        }
    }

    /**
     * Builds the per-view-model scope. Both the SavedStateHandle and the ViewModelLifecycle have
     * to be supplied before build(); the resulting component reads its dependencies from the
     * application component it was given.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Stores the handle after a null check; it is the first of the two required inputs.
         */
        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        /**
         * Stores the lifecycle after a null check; it is the second required input.
         */
        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Checks the handle first and the lifecycle second, so when both are missing the
         * IllegalStateException names SavedStateHandle. On success a new component is created, and
         * with it 35 new view-model providers.
         */
        @Override
        public ViewModelEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle, this.viewModelLifecycle);
        }
    }

    /**
     * Builds a scope for a view inside a fragment, so it carries the fragment component as a
     * fourth ancestor on top of the three that a plain view builder keeps.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private View view;

        private ViewWithFragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        /**
         * Null-checks and stores the view, returning this builder.
         */
        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Requires the view, then creates the component with all four ancestors.
         */
        @Override
        public ViewWithFragmentEntryPoint build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragmentComponent, this.view);
        }
    }

    /**
     * Holds a view-inside-fragment scope. It stores references to its ancestors and to itself and
     * declares no injection or accessor overrides of its own.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final ViewWithFragmentComponentImpl viewWithFragmentComponent;

        private ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            this.viewWithFragmentComponent = this;
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Fragment scope: it injects fields of fragments and dialogs from application singletons and
     * lets views inside a fragment build their own scope. Of its 48 inject methods, 16 call a
     * private helper that sets fields and 32 have empty bodies, which leave the passed instance as
     * it was.
     */
    private static final class FragmentComponentImpl extends FragmentEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        private FragmentComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
            // The self-reference gives viewWithFragmentComponentBuilder() a typed
            // FragmentComponentImpl to hand to the child view components.
            this.fragmentComponent = this;
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Delegates to the activity component, so a fragment's view models are created with the
         * same key set and under the same retained scope as those of its activity; each call still
         * returns a newly made factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * Passes this fragment component along with its ancestors, so a view created inside the
         * fragment can reach fragment, activity, retained and application scopes.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragmentComponent);
        }

        /**
         * Routes to injectSettingsFragment, which sets the fragment's one field.
         */
        @Override
        public void inject(SettingsFragment arg0) {
            this.injectSettingsFragment(arg0);
        }

        /**
         * Empty body: a ProductCompareSheetDialog receives no fields from this component.
         */
        @Override
        public void inject(ProductCompareSheetDialog arg0) {
        }

        /**
         * Routes to injectPricehistoryFragment, which sets the same eight repositories as the two
         * product detail helpers.
         */
        @Override
        public void inject(PricehistoryFragment arg0) {
            this.injectPricehistoryFragment(arg0);
        }

        /**
         * Named apart from the inject overloads but called the same way; its body is empty, so a
         * MultiListFilterValueFragment receives nothing here.
         */
        @Override
        public void injectMultiListFilterFragment(MultiListFilterValueFragment arg0) {
        }

        /**
         * Routes to injectHomeFragment, which sets only the analytics wrapper.
         */
        @Override
        public void inject(HomeFragment arg0) {
            this.injectHomeFragment(arg0);
        }

        @Override
        public void inject(ShopReviewDetailFragment arg0) {
        }

        @Override
        public void inject(TestReportsSortDialog arg0) {
        }

        @Override
        public void inject(DifferentiatorValueSelectionDialog arg0) {
        }

        @Override
        public void inject(NoteListFragment arg0) {
        }

        @Override
        public void inject(LoginFragment arg0) {
        }

        @Override
        public void inject(TestReportDetailFragment arg0) {
        }

        /**
         * Routes to injectOfferListFragment, whose single field comes from dataRepositoryProvider.
         */
        @Override
        public void inject(OfferListFragment arg0) {
            this.injectOfferListFragment(arg0);
        }

        /**
         * Routes to injectBaseProductDetailFragment, one of the three eight-field helpers.
         */
        @Override
        public void inject(BaseProductDetailFragment arg0) {
            this.injectBaseProductDetailFragment(arg0);
        }

        @Override
        public void inject(TestReportsFragment arg0) {
        }

        @Override
        public void inject(UserReviewDetailFragment arg0) {
        }

        @Override
        public void inject(TopBaseProductsFragment arg0) {
        }

        /**
         * Routes to injectNotedEntitiesFragment, which sets five fields.
         */
        @Override
        public void inject(NotedEntitiesFragment arg0) {
            this.injectNotedEntitiesFragment(arg0);
        }

        @Override
        public void inject(UserReviewsSortDialog arg0) {
        }

        @Override
        public void inject(RecentScansFragment arg0) {
        }

        @Override
        public void inject(SearchFilterFragment arg0) {
        }

        @Override
        public void inject(LeafCategoryFragment arg0) {
        }

        @Override
        public void inject(DatasheetFragment arg0) {
        }

        @Override
        public void inject(TopCategoriesFragment arg0) {
        }

        @Override
        public void inject(ShopReviewsFragment arg0) {
        }

        /**
         * Routes to injectOfferDetailFragment, which sets three fields.
         */
        @Override
        public void inject(OfferDetailFragment arg0) {
            this.injectOfferDetailFragment(arg0);
        }

        @Override
        public void inject(VariantChooserDialog arg0) {
        }

        @Override
        public void inject(ProductVariantsFragment arg0) {
        }

        @Override
        public void inject(DeeplinkedCategoryFragment arg0) {
            this.injectDeeplinkedCategoryFragment(arg0);
        }

        @Override
        public void inject(DealsFragment arg0) {
        }

        @Override
        public void inject(ShopReviewsFilterDialog arg0) {
        }

        @Override
        public void inject(PriceFilterFragment arg0) {
        }

        @Override
        public void inject(UserReviewsFilterDialog arg0) {
        }

        /**
         * Routes to injectSearchResultSortDialog, which sets the search repository and the
         * recent-search store.
         */
        @Override
        public void inject(SearchResultSortDialog arg0) {
            this.injectSearchResultSortDialog(arg0);
        }

        /**
         * Routes to injectNoteListChooserDialog, which sets two fields.
         */
        @Override
        public void inject(NoteListChooserDialog arg0) {
            this.injectNoteListChooserDialog(arg0);
        }

        @Override
        public void inject(ShopReviewsSortDialog arg0) {
        }

        @Override
        public void inject(OffersSortDialog arg0) {
        }

        /**
         * Routes to injectProductDetailFragment; its eight fields match those of the base product
         * detail fragment.
         */
        @Override
        public void inject(ProductDetailFragment arg0) {
            this.injectProductDetailFragment(arg0);
        }

        /**
         * Routes to injectNodeCategoryFragment, which sets only the analytics wrapper.
         */
        @Override
        public void inject(NodeCategoryFragment arg0) {
            this.injectNodeCategoryFragment(arg0);
        }

        @Override
        public void inject(GalleryFragment arg0) {
        }

        @Override
        public void inject(OffersFilterDialog arg0) {
        }

        @Override
        public void inject(UserReviewsFragment arg0) {
        }

        @Override
        public void inject(SearchResultFragment arg0) {
        }

        /**
         * Like injectMultiListFilterFragment, named apart from the inject overloads, with an empty
         * body.
         */
        @Override
        public void injectRangeFilterFragment(RangeFilterFragment arg0) {
        }

        /**
         * Routes to injectSortimentFragment, which sets only the analytics wrapper.
         */
        @Override
        public void inject(SortimentFragment arg0) {
            this.injectSortimentFragment(arg0);
        }

        @Override
        public void inject(LastSeenEntitiesFragment arg0) {
        }

        /**
         * Routes to injectSearchSuggestFragment.
         */
        @Override
        public void inject(SearchSuggestFragment arg0) {
            this.injectSearchSuggestFragment(arg0);
        }

        /**
         * Routes to injectPriceAlertDialog, which sets five fields.
         */
        @Override
        public void inject(PriceAlertDialog arg0) {
            this.injectPriceAlertDialog(arg0);
        }

        /**
         * Routes to injectProductCompareFragment.
         */
        @Override
        public void inject(ProductCompareFragment arg0) {
            this.injectProductCompareFragment(arg0);
        }

        /**
         * Sets the field from the application's single FirebaseManager, the same instance the main
         * activity and the application receive.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragmentInjector.injectPreferenceStore(instance, (FirebaseManager)this.applicationComponent.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Sets two fields. Reading notedEntityRepositoryProvider builds id 6, which builds id 9,
         * which in turn builds id 10; so on a fresh graph the accountRepositoryProvider read on
         * the next line returns the account repository already cached by that chain.
         */
        private NoteListChooserDialog injectNoteListChooserDialog(NoteListChooserDialog instance) {
            NoteChooserDialogInjector.setChooserCallback(instance, (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
            NoteChooserDialogInjector.setSelectionListener(instance, (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets only the analytics wrapper, read from dataRepositoryProvider like most helpers
         * here.
         */
        private OfferListFragment injectOfferListFragment(OfferListFragment instance) {
            OfferListFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets eight fields in a fixed order. On a fresh graph the first read builds id 42, which
         * itself reads offerRepositoryProvider (27) and productRepositoryProvider (22), so the
         * productRepositoryProvider read on the next line is a cache hit. By the final
         * dataRepositoryProvider read, ids 6, 17, 22, 42 and 27 are cached, so building id 5 there
         * only has 4 and 19 left to create.
         */
        private BaseProductDetailFragment injectBaseProductDetailFragment(BaseProductDetailFragment instance) {
            BaseProductDetailFieldSetters.injectBaseProductRepository(instance, (ProductDataLoader)this.applicationComponent.baseProductRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectProductRepository(instance, (ProductSyncRepository)this.applicationComponent.productRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectLastSeenRepository(instance, (LastSeenRepository)this.applicationComponent.lastSeenRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectAccountRepository(instance, (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectPriceAlertRepository(instance, (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectNotedEntityRepository(instance, (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectDeviceTokenRepository(instance, (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
            BaseProductDetailFieldSetters.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the analytics wrapper and nothing else.
         */
        private NodeCategoryFragment injectNodeCategoryFragment(NodeCategoryFragment instance) {
            NodeCategoryFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Same eight setters, same providers and same order as the base product helper, so a
         * product detail fragment and a base product detail fragment hold the very same repository
         * instances.
         */
        private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
            ProductDetailFieldSetters.injectBaseProductRepository(instance, (ProductDataLoader)this.applicationComponent.baseProductRepositoryProvider.get());
            ProductDetailFieldSetters.injectProductRepository(instance, (ProductSyncRepository)this.applicationComponent.productRepositoryProvider.get());
            ProductDetailFieldSetters.injectLastSeenRepository(instance, (LastSeenRepository)this.applicationComponent.lastSeenRepositoryProvider.get());
            ProductDetailFieldSetters.injectAccountRepository(instance, (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
            ProductDetailFieldSetters.injectPriceAlertRepository(instance, (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get());
            ProductDetailFieldSetters.injectNotedEntityRepository(instance, (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
            ProductDetailFieldSetters.injectDeviceTokenRepository(instance, (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
            ProductDetailFieldSetters.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the analytics wrapper and nothing else.
         */
        private DeeplinkedCategoryFragment injectDeeplinkedCategoryFragment(DeeplinkedCategoryFragment instance) {
            DeeplinkedCategoryFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Each setter receives the value of the provider read on its line, so for example
         * setSettings gets the id 13 singleton and setRepository gets the id 5 singleton; changing
         * which provider a line reads changes what the fragment holds. On a fresh graph the first
         * read builds id 5, and with it 17, 6 and 10, so the later four reads are all cache hits.
         */
        private NotedEntitiesFragment injectNotedEntitiesFragment(NotedEntitiesFragment instance) {
            NotedEntitiesFragmentInjector.setRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            NotedEntitiesFragmentInjector.setDispatcher(instance, (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get());
            NotedEntitiesFragmentInjector.setResultCallback(instance, (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
            NotedEntitiesFragmentInjector.setSelectionListener(instance, (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
            NotedEntitiesFragmentInjector.setSettings(instance, (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
            return instance;
        }

        /**
         * Reads offerRepositoryProvider (27) first, then 44, then 5. When 5 is built on a fresh
         * graph it finds 27 cached but still builds 4, 6, 17, 19, 22 and 42, and 22 and 42 in turn
         * reuse the cached 27. Id 44 reads id 15, which id 6 later reuses.
         */
        private OfferDetailFragment injectOfferDetailFragment(OfferDetailFragment instance) {
            OfferDetailFragmentInjector.injectOfferRepository(instance, (OfferRepository2)this.applicationComponent.offerRepositoryProvider.get());
            OfferDetailFragmentInjector.injectLastSeenRepository(instance, (LastSeenRepository)this.applicationComponent.lastSeenRepositoryProvider.get());
            OfferDetailFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the analytics wrapper and nothing else.
         */
        private SortimentFragment injectSortimentFragment(SortimentFragment instance) {
            SortimentFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets the analytics wrapper and nothing else.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * The setter is called setSuggestModel, yet what it receives is the id 5 singleton, the
         * same object the analytics-only helpers set.
         */
        private SearchSuggestFragment injectSearchSuggestFragment(SearchSuggestFragment instance) {
            SearchSuggestFieldSetters.setSuggestModel(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Likewise, setFactory receives the id 5 singleton.
         */
        private ProductCompareFragment injectProductCompareFragment(ProductCompareFragment instance) {
            ProductCompareFragmentInjector.setFactory(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets two fields from ids 46 and 49. Building 46 needs 7, 36, 47, 48, 34 and 35, and 49
         * needs only 50, which wraps the user object store, so this helper does not read id 5 at
         * any depth.
         */
        private SearchResultSortDialog injectSearchResultSortDialog(SearchResultSortDialog instance) {
            SearchResultSortFieldSetters.setSortCallback(instance, (SearchRepository)this.applicationComponent.searchRepositoryProvider.get());
            SearchResultSortFieldSetters.setSortOptions(instance, (RecentSearchStore)this.applicationComponent.recentSearchRepositoryProvider.get());
            return instance;
        }

        /**
         * Same eight setters and providers as the product detail helpers, so the price history
         * fragment shares those repository instances.
         */
        private PricehistoryFragment injectPricehistoryFragment(PricehistoryFragment instance) {
            PricehistoryFragmentInjector.injectBaseProductRepository(instance, (ProductDataLoader)this.applicationComponent.baseProductRepositoryProvider.get());
            PricehistoryFragmentInjector.injectProductRepository(instance, (ProductSyncRepository)this.applicationComponent.productRepositoryProvider.get());
            PricehistoryFragmentInjector.injectLastSeenRepository(instance, (LastSeenRepository)this.applicationComponent.lastSeenRepositoryProvider.get());
            PricehistoryFragmentInjector.injectAccountRepository(instance, (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
            PricehistoryFragmentInjector.injectPriceAlertRepository(instance, (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get());
            PricehistoryFragmentInjector.injectNotedEntityRepository(instance, (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
            PricehistoryFragmentInjector.injectDeviceTokenRepository(instance, (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
            PricehistoryFragmentInjector.injectDataRepository(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }

        /**
         * Sets five fields. On a fresh graph the first read builds id 5, which already builds 17
         * and 6, and through them 10 and 13, so the four later reads return cached values.
         */
        private PriceAlertDialog injectPriceAlertDialog(PriceAlertDialog instance) {
            PriceAlertDialogFieldSetter.setAnalyticsWrapper(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            PriceAlertDialogFieldSetter.setPriceAlertRepository(instance, (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get());
            PriceAlertDialogFieldSetter.setNotedEntityRepository(instance, (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
            PriceAlertDialogFieldSetter.setLoginRepository(instance, (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
            PriceAlertDialogFieldSetter.setDeviceTokenRepository(instance, (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Holds a view scope under an activity; it stores references to its ancestors and to itself
     * and declares no injection or accessor overrides of its own.
     */
    private static final class ViewComponentImpl extends ViewEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final ViewComponentImpl viewComponent;

        private ViewComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, View view) {
            this.viewComponent = this;
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Activity scope: supplies the view-model key set and factory, hands out fragment, view and
     * view-model builders that all share this activity's retained component, and injects the main
     * activity.
     */
    private static final class ActivityComponentImpl extends ActivityEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        private ActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            // The self-reference is what fragmentComponentBuilder() and viewComponentBuilder()
            // pass down as the activity ancestor.
            this.activityComponent = this;
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Creates a new factory object on every call, pairing the current view-model key map with
         * a fresh ViewModelComponentBuilderImpl bound to this activity's retained component, so
         * every view model the factory builds sees the same retained scope.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
        }

        /**
         * Returns a new builder per call; fragments built from it share this activity component
         * and its ancestors.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent);
        }

        /**
         * Returns a fresh view-model builder tied to this activity's retained component; the
         * factory from getHiltInternalFactoryFactory() carries its own separate builder.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent);
        }

        /**
         * Returns a new builder for views that belong to this activity without a fragment.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent);
        }

        /**
         * Routes to injectMainActivity, which sets two fields.
         */
        @Override
        public void inject(MainActivity arg0) {
            this.injectMainActivity(arg0);
        }

        /**
         * Empty body: a HiltTestActivity receives no fields from this component.
         */
        @Override
        public void inject(HiltTestActivity arg0) {
        }

        /**
         * Rebuilds, on each call, a map from the class name of each of the 35 view models to the
         * Boolean its key module provides. Guava's builder throws IllegalArgumentException from
         * build() if two entries share a class name, and the expected size is only a capacity
         * hint. LazyClassKeyMap lets the result be queried by class while the keys stay strings.
         */
        @Override
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(35).put(DatasheetViewModelKeyModuleKey.className, DatasheetViewModelKeyModule.provide()).put(DealsViewModelKeyModuleKey.className, DealsViewModelKeyModule.provide()).put(DeeplinkViewModelKeyModuleKey.className, DeeplinkViewModelKeyModule.provide()).put(DifferentiatorSelectViewModelKeyModuleKey.className, DifferentiatorSelectViewModelKeyModule.provide()).put(EfficiencyLabelViewModelKeyModuleKey.className, EfficiencyLabelViewModelKeyModule.provide()).put(GalleryViewModelKeyModuleKey.className, GalleryViewModelKeyModule.provide()).put(LastSeenViewModelKeyModuleKey.className, LastSeenViewModelKeyModule.provide()).put(LoginViewModelKeyModuleKey.className, LoginViewModelKeyModule.provide()).put(UserViewModelKeyModuleKey.className, UserViewModelKeyModule.provide()).put(MultiListFilterViewModelKeyModuleKey.className, MultiListFilterViewModelKeyModule.provide()).put(CategoryTopItemViewModelKeyModuleKey.className, CategoryTopItemViewModelKeyModule.provide()).put(CategoryViewModelKeyModuleKey.className, CategoryViewModelKeyModule.provide()).put(NotesViewModelKeyModuleKey.className, NotesViewModelKeyModule.provide()).put(NoteListViewModelKeyModuleKey.className, NoteListViewModelKeyModule.provide()).put(NotedEntitiesViewModelKeyModuleKey.className, NotedEntitiesViewModelKeyModule.provide()).put(NotedEntityViewModelKeyModuleKey.className, NotedEntityViewModelKeyModule.provide()).put(OfferDetailViewModelKeyModuleKey.className, OfferDetailViewModelKeyModule.provide()).put(AlertListViewModelKeyModuleKey.className, AlertListViewModelKeyModule.provide()).put(PriceFilterViewModelKeyModuleKey.className, PriceFilterViewModelKeyModule.provide()).put(PriceHistoryViewModelKeyModuleKey.className, PriceHistoryViewModelKeyModule.provide()).put(ProductCompareViewModelKeyModuleKey.className, ProductCompareViewModelKeyModule.provide()).put(ProductVariantsViewModelKeyModuleKey.className, ProductVariantsViewModelKeyModule.provide()).put(RangeFilterViewModelKeyModuleKey.className, RangeFilterViewModelKeyModule.provide()).put(RecentScansViewModelKeyModuleKey.className, RecentScansViewModelKeyModule.provide()).put(RecentSearchViewModelKeyModuleKey.className, RecentSearchViewModelKeyModule.provide()).put(SearchFilterViewModelKeyModuleKey.className, SearchFilterViewModelKeyModule.provide()).put(SearchViewModelKeyModuleKey.className, SearchViewModelKeyModule.provide()).put(SearchSuggestViewModelKeyModuleKey.className, SearchSuggestViewModelKeyModule.provide()).put(ShopReviewsViewModelKeyModuleKey.className, ShopReviewsViewModelKeyModule.provide()).put(SortimentViewModelKeyModuleKey.className, SortimentViewModelKeyModule.provide()).put(TestReportsViewModelKeyModuleKey.className, TestReportsViewModelKeyModule.provide()).put(TopProductsViewModelKeyModuleKey.className, TopProductsViewModelKeyModule.provide()).put(TopCategoriesViewModelKeyModuleKey.className, TopCategoriesViewModelKeyModule.provide()).put(TopDealsViewModelKeyModuleKey.className, TopDealsViewModelKeyModule.provide()).put(UserReviewViewModelKeyModuleKey.className, UserReviewViewModelKeyModule.provide()).build());
        }

        /**
         * Sets two fields: the FirebaseManager from id 4, which has no dependencies, and the
         * analytics wrapper from id 5. Since id 5 reads id 4 itself, swapping these two lines
         * would not change which objects get built.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityFieldInjector.injectFirebaseManager(instance, (FirebaseManager)this.applicationComponent.preferenceStoreProvider.get());
            MainActivityFieldInjector.injectTrackingManager(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Retained scope: it lives between the application and the activities that share it, creates
     * activity builders and owns one lazily created ActivityRetainedLifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Assigned once in initialize() from the constructor; holds a DoubleCheck wrapper, so the
         * lifecycle is created on the first getActivityRetainedLifecycle() call and the same
         * object is returned afterwards.
         */
        private Provider activityRetainedLifecycleProvider;

        /**
         * The self-reference is assigned before initialize() runs, so the SwitchingProvider made
         * there receives a non-null retained component.
         */
        private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.activityRetainedComponent = this;
            this.applicationComponent = applicationComponent;
            this.initialize(savedStateHandleHolder);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder; every activity component it builds shares this
            // retained component.
            return new ActivityComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent);
        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            // The retained scope's one binding, wired to id 0 of its own SwitchingProvider.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is to the type that id 0 returns; DoubleCheck makes this return the same
            // lifecycle object however often it is asked.
            return (ActivityRetainedLifecycle)this.activityRetainedLifecycleProvider.get();
        }

        /**
         * Builds the retained scope's binding selected by id; it is separate from the application
         * and view-model switching providers, and its ids are numbered independently of theirs.
         */
        private static final class SwitchingProvider implements Provider {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // initialize() passes only id 0; any other id throws AssertionError carrying that
                // id.
                if (this.id != 0) {
                    throw new AssertionError(this.id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Service scope: it sits directly under the application component and injects the listener
     * service from application singletons.
     */
    private static final class ServiceComponentImpl extends ServiceEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ServiceComponentImpl serviceComponent;

        private ServiceComponentImpl(ApplicationComponentImpl applicationComponent, Service service) {
            this.serviceComponent = this;
            this.applicationComponent = applicationComponent;
        }

        /**
         * Called with the listener service instance; routes to the helper below.
         */
        @Override
        public void inject(MellatecFcmListenerService arg0) {
            this.injectMellatecFcmListenerService(arg0);
        }

        /**
         * Sets two fields. Id 5 is read before id 13; since 5 builds 6, which builds 9, 10 and
         * then 13, the device token read on the next line returns the cached repository.
         */
        private MellatecFcmListenerService injectMellatecFcmListenerService(MellatecFcmListenerService instance) {
            ServiceMembersInjector.injectAnalyticsWrapper(instance, (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
            ServiceMembersInjector.injectDeviceTokenRepository(instance, (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Root scope: it owns the 69 application-wide providers, builds retained and service scopes,
     * and injects the application object. Every child scope reads its singletons from the fields
     * here, which is why it keeps a reference to this component.
     */
    private static final class ApplicationComponentImpl extends SingletonEntryPoint {
        /**
         * Self-reference handed to every SwitchingProvider and child builder so they can reach the
         * provider fields below.
         */
        private final ApplicationComponentImpl applicationComponent;
        /**
         * The source of the application context; cases 0, 2, 3 and 21 of SwitchingProvider.get()
         * ask it for the context when they build.
         */
        private final ApplicationContextModule applicationContextModule;
        /**
         * All 69 provider fields stay null until the constructor's three initialize methods assign
         * them. Each then holds a DoubleCheck wrapper around a SwitchingProvider, so the
         * underlying object is built on the first get() and the same object is returned on every
         * later call.
         */
        private Provider sharedPreferencesProvider;
        private Provider optInPreferencesProvider;
        /**
         * Id 3, an object store built from the application context; cases 0, 8, 11, 12, 14, 16,
         * 18, 45, 50, 55 and 57 read it.
         */
        private Provider userBoxStoreProvider;
        private Provider updateServiceProvider;
        /**
         * Read by the application, the main activity, the settings fragment and case 5.
         */
        private Provider preferenceStoreProvider;
        /**
         * Id 7; one instance feeds every repository case that talks to the network.
         */
        private Provider mobileApiProvider;
        private Provider noteLocalDataSourceProvider;
        private Provider userLocalDataSourceProvider;
        private Provider noteListLocalDataSourceProvider;
        private Provider deviceTokenLocalDataSourceProvider;
        /**
         * Id 13; its consumers cast it to PriceAlertRepository.
         */
        private Provider deviceTokenRepositoryProvider;
        /**
         * Id 10; consumers cast it to AccountRepository.
         */
        private Provider accountRepositoryProvider;
        private Provider noteListRepositoryProvider;
        private Provider entityLocalDataSourceProvider;
        private Provider entityRepositoryProvider;
        private Provider notedEntityRepositoryProvider;
        private Provider priceAlertLocalDataSourceProvider;
        private Provider priceAlertRepositoryProvider;
        /**
         * Id 21, a second object store with its own cache, separate from userBoxStoreProvider.
         * Cases 20, 23, 25, 26, 28 to 30, 32 to 35, 37, 39 to 41, 43, 47, 48, 53, 60, 62, 64, 66
         * and 68 read this one.
         */
        private Provider catalogBoxStoreProvider;
        private Provider categoryLocalDataSourceProvider;
        private Provider categoryRepositoryProvider;
        private Provider productLocalDataSourceProvider;
        private Provider propertyLocalDataSourceProvider;
        private Provider propertyRepositoryProvider;
        /**
         * Id 26; read by cases 22, 27 and 42, each casting it to OfferRepository, so all three
         * share one instance.
         */
        private Provider articleLocalDataSourceProvider;
        private Provider offerLocalDataSourceProvider;
        private Provider paymentMethodLocalDataSourceProvider;
        private Provider shippingMethodLocalDataSourceProvider;
        private Provider shopLocalDataSourceProvider;
        private Provider shopReviewLocalDataSourceProvider;
        private Provider shopRepositoryProvider;
        private Provider searchFilterLocalDataSourceProvider;
        private Provider searchFilterValueLocalDataSourceProvider;
        private Provider offerRepositoryProvider;
        private Provider efficiencyLabelLocalDataSourceProvider;
        private Provider efficiencyLabelRepositoryProvider;
        private Provider testReportLocalDataSourceProvider;
        private Provider testReportRepositoryProvider;
        private Provider differentiatorLocalDataSourceProvider;
        private Provider differentiatorValueLocalDataSourceProvider;
        /**
         * Id 22; consumers cast it to ProductSyncRepository.
         */
        private Provider productRepositoryProvider;
        private Provider baseProductLocalDataSourceProvider;
        /**
         * Id 42; consumers cast it to ProductDataLoader.
         */
        private Provider baseProductRepositoryProvider;
        /**
         * Id 5; most fragment helpers, the main activity, the service and several view models cast
         * it to AnalyticsWrapper.
         */
        private Provider dataRepositoryProvider;
        private Provider lastSeenLocalDataSourceProvider;
        private Provider lastSeenRepositoryProvider;
        private Provider searchResultLocalDataSourceProvider;
        private Provider searchHitLocalDataSourceProvider;
        private Provider searchRepositoryProvider;
        private Provider recentSearchLocalDataSourceProvider;
        private Provider recentSearchRepositoryProvider;
        private Provider differentiatorRepositoryProvider;
        private Provider categoryTopItemLocalDataSourceProvider;
        private Provider categoryTopItemRepositoryProvider;
        private Provider productCompareLocalDataSourceProvider;
        private Provider productCompareRepositoryProvider;
        private Provider recentScanLocalDataSourceProvider;
        private Provider recentScanRepositoryProvider;
        /**
         * Id 58; cast to SuggestRepository by the search-suggest view model.
         */
        private Provider suggestRepositoryProvider;
        private Provider rootCategoryLocalDataSourceProvider;
        /**
         * Id 59; cast to RootCategoryRepository by the sortiment view model.
         */
        private Provider rootCategoryRepositoryProvider;
        private Provider topBaseProductLocalDataSourceProvider;
        private Provider topBaseProductRepositoryProvider;
        private Provider topCategoryLocalDataSourceProvider;
        private Provider topCategoryRepositoryProvider;
        private Provider topDealsLocalDataSourceProvider;
        private Provider topDealsRepositoryProvider;
        private Provider userReviewLocalDataSourceProvider;
        private Provider userReviewRepositoryProvider;

        /**
         * Assigns the self-reference and the module before running the three initialize methods,
         * because every SwitchingProvider created there captures the component. Nothing calls
         * get() during construction, so all 69 fields are assigned before any binding can be
         * built; a get() made while construction was still running would meet null fields.
         */
        private ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
            this.applicationComponent = this;
            this.applicationContextModule = applicationContextModule;
            this.initialize(applicationContextModule);
            this.initializeContinued(applicationContextModule);
            this.initializeFinal(applicationContextModule);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder, and so a new retained scope once built.
            return new ActivityRetainedComponentBuilderImpl(this.applicationComponent);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new builder; services get their scope straight from the
            // application.
            return new ServiceComponentBuilderImpl(this.applicationComponent);
        }

        /**
         * Assigns the first 25 fields. Field order here differs from id order (the first line uses
         * id 2, the fourth id 0), which is harmless because no get() runs until the constructor
         * has finished.
         */
        private void initialize(final ApplicationContextModule applicationContextModule) {
            this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 2));
            this.optInPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 1));
            this.userBoxStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 3));
            // Id 0 builds the UpdateService that the application's inject helper sets.
            this.updateServiceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 0));
            this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 4));
            this.mobileApiProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 7));
            this.noteLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 8));
            this.userLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 11));
            this.noteListLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 12));
            this.deviceTokenLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 14));
            // Assigned before accountRepositoryProvider even though id 10 reads id 13; the order
            // of assignment has no effect because providers are only read inside get().
            this.deviceTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 13));
            this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 10));
            this.noteListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 9));
            this.entityLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 16));
            this.entityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 15));
            this.notedEntityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 6));
            this.priceAlertLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 18));
            this.priceAlertRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 17));
            // Assigned before the catalog-side local sources that read it, though as above the
            // order carries no meaning.
            this.catalogBoxStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 21));
            this.categoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 20));
            this.categoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 19));
            this.productLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 23));
            this.propertyLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 25));
            this.propertyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 24));
            this.articleLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 26));
        }

        /**
         * Assigns the next 25 fields, including dataRepositoryProvider; like initialize(), it
         * calls no get().
         */
        private void initializeContinued(final ApplicationContextModule applicationContextModule) {
            this.offerLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 28));
            this.paymentMethodLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 29));
            this.shippingMethodLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 30));
            this.shopLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 32));
            this.shopReviewLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 33));
            this.shopRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 31));
            this.searchFilterLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 34));
            this.searchFilterValueLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 35));
            // Assigned before productRepositoryProvider (id 22); case 22 reads 27 only at get()
            // time, so the order here would not matter either way.
            this.offerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 27));
            this.efficiencyLabelLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 37));
            this.efficiencyLabelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 36));
            this.testReportLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 39));
            this.testReportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 38));
            this.differentiatorLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 40));
            this.differentiatorValueLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 41));
            this.productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 22));
            this.baseProductLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 43));
            this.baseProductRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 42));
            // This is id 5, cast to AnalyticsWrapper by its consumers. Its first get() pulls in
            // preferenceStore, notedEntityRepository, priceAlertRepository, categoryRepository,
            // productRepository, baseProductRepository and offerRepository, and each of those may
            // build its own chain. Whichever injection touches it first pays for that whole graph.
            this.dataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 5));
            this.lastSeenLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 45));
            this.lastSeenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 44));
            this.searchResultLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 47));
            this.searchHitLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 48));
            this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 46));
            this.recentSearchLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 50));
        }

        /**
         * Assigns the last 19 fields, bringing the total to 69 across the three methods.
         */
        private void initializeFinal(final ApplicationContextModule applicationContextModule) {
            this.recentSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 49));
            this.differentiatorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 51));
            this.categoryTopItemLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 53));
            this.categoryTopItemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 52));
            this.productCompareLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 55));
            this.productCompareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 54));
            this.recentScanLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 57));
            this.recentScanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 56));
            this.suggestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 58));
            this.rootCategoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 60));
            this.rootCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 59));
            this.topBaseProductLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 62));
            this.topBaseProductRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 61));
            this.topCategoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 64));
            this.topCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 63));
            this.topDealsLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 66));
            this.topDealsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 65));
            this.userReviewLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 68));
            this.userReviewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.applicationComponent, 67));
        }

        /**
         * Routes to the helper that sets the application's three fields.
         */
        @Override
        public void inject(MellatecApplication arg0) {
            this.injectMellatecApplication(arg0);
        }

        /**
         * Returns an empty immutable set, so no value is bound for disabling the fragment
         * getContext fix.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Sets three fields. On a fresh graph the first read builds id 0, which builds 1, 2 and 3;
         * the OptInPreferences read on the next line therefore returns the instance id 0 already
         * caused, and the third read builds id 4, which has no dependencies.
         */
        private MellatecApplication injectMellatecApplication(MellatecApplication instance) {
            ApplicationMembersInjector.injectUpdateService(instance, (UpdateService)this.updateServiceProvider.get());
            ApplicationMembersInjector.injectUserPreferencesRepository(instance, (OptInPreferences)this.optInPreferencesProvider.get());
            ApplicationMembersInjector.injectFirebaseManager(instance, (FirebaseManager)this.preferenceStoreProvider.get());
            return instance;
        }

        // Creates the application-scoped binding selected by id.
        private static final class SwitchingProvider implements Provider {
            /**
             * Back-reference used by every case to reach the other provider fields and the context
             * module.
             */
            private final ApplicationComponentImpl applicationComponent;
            /**
             * Selects which case of get() runs; fixed at construction.
             */
            private final int id;

            /**
             * Constructed in the three initialize methods, one instance per provider field.
             */
            SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.id = id;
            }

            /**
             * Each case builds one application-wide binding, and the caller does the cast. For
             * example, preferenceStoreProvider is wired to id 4, and its consumers cast to
             * FirebaseManager, so case 4 must return something assignable to FirebaseManager or
             * the first injection fails with ClassCastException. The id passed in each initialize
             * call and the case number here must stay paired. The 69 fields map to ids 0 to 68;
             * any other id falls to the default and throws AssertionError.
             */
            @Override
            public Object get() {
                switch(this.id) {
                    // Id 0 reads ids 1, 2 and 3 through their cached providers; because id 1 also
                    // reads id 2, the SharedPreferences object is built once and the same instance
                    // reaches both.
                    case 0:
                        return UserSettingsProvider.provideUserSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationContextModule), (OptInPreferences)this.applicationComponent.optInPreferencesProvider.get(), (SharedPreferences)this.applicationComponent.sharedPreferencesProvider.get(), (BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 1 depends only on the shared preferences; the application reads it as
                    // OptInPreferences and so does UserViewModel.
                    case 1:
                        return PreferencesDataSourceProvider.providePreferencesDataSource((SharedPreferences)this.applicationComponent.sharedPreferencesProvider.get());
                    // Id 2 asks the context module for the application context when it builds;
                    // DoubleCheck makes that build happen once.
                    case 2:
                        return SharedPreferencesProvider.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationContextModule));
                    // Id 3; every local source that reads userBoxStoreProvider shares the store
                    // built here.
                    case 3:
                        return UserBoxStoreProvider.provideUserBoxStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationContextModule));
                    // Id 4 takes no dependencies, so reading it never pulls in another binding.
                    case 4:
                        return FirebaseManagerProvider.provideFirebaseManager();
                    // Of id 5's seven reads, 22 builds 27 while being constructed, and 42 reads
                    // both 27 and 22, so by the time 42 and 27 are read here they are cache hits.
                    // Ids 4, 6, 17 and 19 are the reads that may still start their own builds.
                    case 5:
                        return AlertManagerProvider.provideAlertManager((FirebaseManager)this.applicationComponent.preferenceStoreProvider.get(), (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get(), (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get(), (CategoryRepository)this.applicationComponent.categoryRepositoryProvider.get(), (ProductSyncRepository)this.applicationComponent.productRepositoryProvider.get(), (ProductDataLoader)this.applicationComponent.baseProductRepositoryProvider.get(), (OfferRepository2)this.applicationComponent.offerRepositoryProvider.get());
                    // On a fresh graph id 6 ends up building ids 3, 7, 8, 9, 10, 11, 12, 13, 14,
                    // 15 and 16.
                    case 6:
                        return NotedEntityRepositoryProvider.provideNotedEntityRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (NoteRepository)this.applicationComponent.noteLocalDataSourceProvider.get(), (NoteListRepository)this.applicationComponent.noteListRepositoryProvider.get(), (app.notes.EfficiencyLabelRepository)this.applicationComponent.entityRepositoryProvider.get());
                    // Id 7, the MobileApi, has no dependencies; the one instance it creates is
                    // shared by the 26 cases here that read mobileApiProvider and by
                    // UserViewModel.
                    case 7:
                        return MobileApiProvider.provideMobileApi();
                    // Id 8 and the other single-argument local sources 11, 12, 14, 16, 18, 45, 50,
                    // 55 and 57 each wrap the user object store from id 3.
                    case 8:
                        return NotedEntityLocalDataSourceProvider.provideNotedEntityLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 9 reads 7, 10, 12 and 8; ids 12 and 8 are also read inside 10, so once 9
                    // has built 10 those two are cache hits.
                    case 9:
                        return NoteListRepositoryProvider.provideNoteListRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (AccountRepository)this.applicationComponent.accountRepositoryProvider.get(), (NoteListLocalDataSource)this.applicationComponent.noteListLocalDataSourceProvider.get(), (NoteRepository)this.applicationComponent.noteLocalDataSourceProvider.get());
                    // Id 10 reads 7, 11, 12, 8 and 13. Cases 9 and 17 read it, as do the login,
                    // user, notes, note list and noted entity view models.
                    case 10:
                        return LoginRepositoryProvider.provideLoginRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (UserRepository)this.applicationComponent.userLocalDataSourceProvider.get(), (NoteListLocalDataSource)this.applicationComponent.noteListLocalDataSourceProvider.get(), (NoteRepository)this.applicationComponent.noteLocalDataSourceProvider.get(), (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get());
                    case 11:
                        return LocalUserDataSourceProvider.provideLocalUserDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    case 12:
                        return NoteListLocalDataSourceProvider.provideNoteListLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 13 reads only 7 and 14; ids 10 and 17, several fragment helpers and the
                    // service consume it as PriceAlertRepository.
                    case 13:
                        return DeviceTokenRepositoryProvider.provideDeviceTokenRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (DeviceTokenRepository)this.applicationComponent.deviceTokenLocalDataSourceProvider.get());
                    case 14:
                        return LocalDeviceTokenLocalDataSourceProvider.provideLocalDeviceTokenLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 15 is cast by cases 6 and 44 to app.notes.EfficiencyLabelRepository, a
                    // different type from the app.repository.EfficiencyLabelRepository that id 36
                    // provides; the fully qualified names keep the two apart.
                    case 15:
                        return UserEfficiencyLabelRepositoryProvider.provideUserEfficiencyLabelRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (EfficiencyLabelLiveRepository)this.applicationComponent.entityLocalDataSourceProvider.get());
                    case 16:
                        return UserEfficiencyLabelLocalDataSourceProvider.provideUserEfficiencyLabelLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 17 reads 7, 10, 13 and 18; since 10 already builds 13, only 18 is new
                    // once 10 exists.
                    case 17:
                        return PriceAlertRepositoryProvider.providePriceAlertRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (AccountRepository)this.applicationComponent.accountRepositoryProvider.get(), (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get(), (PriceAlertLiveRepository)this.applicationComponent.priceAlertLocalDataSourceProvider.get());
                    case 18:
                        return PriceAlertLocalDataSourceProvider.providePriceAlertLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 19 reads 7 and 20, and 20 reads 21, so the first category repository also
                    // causes the second object store to be built.
                    case 19:
                        return CategoryRepositoryProvider.provideCategoryRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (CategoryLocalDataSource)this.applicationComponent.categoryLocalDataSourceProvider.get());
                    case 20:
                        return CategoryLocalDataSourceProvider.provideCategoryLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 21 is built from the application context like id 3, but as a separate
                    // binding with its own cache.
                    case 21:
                        return BoxStoreProvider.provideBoxStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationContextModule));
                    // Id 22 takes eleven arguments read left to right. Reading 24 builds 25 and
                    // reading 38 builds 39, so the later direct reads of 25 and 39 return those
                    // cached instances; the product repository and the property and test-report
                    // repositories therefore share one local source each. Reading 27 also builds
                    // the whole offer side.
                    case 22:
                        return ProductRepositoryProvider.provideProductRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (ProductRepository)this.applicationComponent.productLocalDataSourceProvider.get(), (PropertyRepository)this.applicationComponent.propertyRepositoryProvider.get(), (OfferRepository)this.applicationComponent.articleLocalDataSourceProvider.get(), (OfferRepository2)this.applicationComponent.offerRepositoryProvider.get(), (EfficiencyLabelRepository)this.applicationComponent.efficiencyLabelRepositoryProvider.get(), (TestReportRepository)this.applicationComponent.testReportRepositoryProvider.get(), (PropertyLocalDataSource)this.applicationComponent.propertyLocalDataSourceProvider.get(), (TestReportCache)this.applicationComponent.testReportLocalDataSourceProvider.get(), (DifferentiatorLocalDataSource)this.applicationComponent.differentiatorLocalDataSourceProvider.get(), (DifferentiatorValueRepository)this.applicationComponent.differentiatorValueLocalDataSourceProvider.get());
                    case 23:
                        return ProductLocalDataSourceProvider.provideProductLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 24:
                        return PropertyRepositoryProvider.providePropertyRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (PropertyLocalDataSource)this.applicationComponent.propertyLocalDataSourceProvider.get());
                    case 25:
                        return PropertyLocalDataSourceProvider.providePropertyLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 26:
                        return OfferLocalDataSourceProvider.provideOfferLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 27 reads ten providers, and 31 brings in 32 and 33. When 27 is first
                    // built from inside 22, ids 7, 24, 25 and 26 are already cached, so only 28 to
                    // 35 are new.
                    case 27:
                        return OfferRepositoryProvider.provideOfferRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (OfferLocalDataSource)this.applicationComponent.offerLocalDataSourceProvider.get(), (OfferRepository)this.applicationComponent.articleLocalDataSourceProvider.get(), (PropertyRepository)this.applicationComponent.propertyRepositoryProvider.get(), (PropertyLocalDataSource)this.applicationComponent.propertyLocalDataSourceProvider.get(), (PaymentMethodCache)this.applicationComponent.paymentMethodLocalDataSourceProvider.get(), (ShippingMethodLocalDataSource)this.applicationComponent.shippingMethodLocalDataSourceProvider.get(), (ShopRepositoryImpl)this.applicationComponent.shopRepositoryProvider.get(), (SearchFilterDataSource)this.applicationComponent.searchFilterLocalDataSourceProvider.get(), (SearchFilterValueRepository)this.applicationComponent.searchFilterValueLocalDataSourceProvider.get());
                    case 28:
                        return OfferResultLocalDataSourceProvider.provideOfferResultLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 29:
                        return PaymentMethodLocalDataSourceProvider.providePaymentMethodLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 30:
                        return ShippingMethodLocalDataSourceProvider.provideShippingMethodLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 31 reads 7, 32 and 33; case 27 and the shop reviews view model consume it
                    // as ShopRepositoryImpl.
                    case 31:
                        return ShopRepositoryProvider.provideShopRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (ShopRepository)this.applicationComponent.shopLocalDataSourceProvider.get(), (ShopReviewDataSource)this.applicationComponent.shopReviewLocalDataSourceProvider.get());
                    case 32:
                        return ShopLocalDataSourceProvider.provideShopLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 33:
                        return ShopReviewLocalDataSourceProvider.provideShopReviewLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 34:
                        return SearchFilterLocalDataSourceProvider.provideSearchFilterLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 35:
                        return SearchFilterValueLocalDataSourceProvider.provideSearchFilterValueLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 36 is read as app.repository.EfficiencyLabelRepository by cases 22, 42,
                    // 46, 52, 61 and 65, so all of them share one instance.
                    case 36:
                        return EfficiencyLabelRepositoryProvider.provideEfficiencyLabelRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (EfficiencyLabelLocalDataSource)this.applicationComponent.efficiencyLabelLocalDataSourceProvider.get());
                    case 37:
                        return EfficiencyLabelLocalDataSourceProvider.provideEfficiencyLabelLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 38 reads 7 and 39; 39 is also read directly by 22 and 42, and the cache
                    // makes that the same object 38 holds.
                    case 38:
                        return TestReportRepositoryProvider.provideTestReportRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (TestReportCache)this.applicationComponent.testReportLocalDataSourceProvider.get());
                    case 39:
                        return TestReportLocalDataSourceProvider.provideTestReportLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 40:
                        return DifferentiatorLocalDataSourceProvider.provideDifferentiatorLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 41:
                        return DifferentiatorValueLocalDataSourceProvider.provideDifferentiatorValueLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 42 reads thirteen providers. It reads 27 before 22, so on a fresh graph
                    // 27 is built first and 22 then finds it cached; after 22 has been built,
                    // every later argument except 43 is already cached.
                    case 42:
                        return BaseProductRepositoryProvider.provideBaseProductRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (OfferRepository2)this.applicationComponent.offerRepositoryProvider.get(), (ProductSyncRepository)this.applicationComponent.productRepositoryProvider.get(), (PropertyRepository)this.applicationComponent.propertyRepositoryProvider.get(), (EfficiencyLabelRepository)this.applicationComponent.efficiencyLabelRepositoryProvider.get(), (TestReportRepository)this.applicationComponent.testReportRepositoryProvider.get(), (BaseProductRepository)this.applicationComponent.baseProductLocalDataSourceProvider.get(), (DifferentiatorLocalDataSource)this.applicationComponent.differentiatorLocalDataSourceProvider.get(), (DifferentiatorValueRepository)this.applicationComponent.differentiatorValueLocalDataSourceProvider.get(), (OfferRepository)this.applicationComponent.articleLocalDataSourceProvider.get(), (ProductRepository)this.applicationComponent.productLocalDataSourceProvider.get(), (PropertyLocalDataSource)this.applicationComponent.propertyLocalDataSourceProvider.get(), (TestReportCache)this.applicationComponent.testReportLocalDataSourceProvider.get());
                    case 43:
                        return BaseProductLocalDataSourceProvider.provideBaseProductLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 44 reads 7, 45 and 15; it shares 15 with id 6.
                    case 44:
                        return LastSeenRepositoryProvider.provideLastSeenRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (LastSeenLocalDataSource)this.applicationComponent.lastSeenLocalDataSourceProvider.get(), (app.notes.EfficiencyLabelRepository)this.applicationComponent.entityRepositoryProvider.get());
                    case 45:
                        return LastSeenLocalDataSourceProvider.provideLastSeenLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 46 reads 7, 36, 47, 48, 34 and 35; 34 and 35 are the same instances that
                    // id 27 reads.
                    case 46:
                        return SearchRepositoryProvider.provideSearchRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (EfficiencyLabelRepository)this.applicationComponent.efficiencyLabelRepositoryProvider.get(), (SearchResultRepository)this.applicationComponent.searchResultLocalDataSourceProvider.get(), (SearchHitSource)this.applicationComponent.searchHitLocalDataSourceProvider.get(), (SearchFilterDataSource)this.applicationComponent.searchFilterLocalDataSourceProvider.get(), (SearchFilterValueRepository)this.applicationComponent.searchFilterValueLocalDataSourceProvider.get());
                    case 47:
                        return SearchResultLocalDataSourceProvider.provideSearchResultLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    case 48:
                        return SearchHitLocalDataSourceProvider.provideSearchHitLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 49 depends only on 50, so building it needs no MobileApi.
                    case 49:
                        return RecentSearchRepositoryProvider.provideRecentSearchRepository((RecentSearchListRepository)this.applicationComponent.recentSearchLocalDataSourceProvider.get());
                    case 50:
                        return RecentSearchLocalDataSourceProvider.provideRecentSearchLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 51 reads 7, 40 and 41; 40 and 41 are shared with 22 and 42.
                    case 51:
                        return DifferentiatorRepositoryProvider.provideDifferentiatorRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (DifferentiatorLocalDataSource)this.applicationComponent.differentiatorLocalDataSourceProvider.get(), (DifferentiatorValueRepository)this.applicationComponent.differentiatorValueLocalDataSourceProvider.get());
                    // Id 52 reads 7, 36 and 53.
                    case 52:
                        return CategoryTopItemRepositoryProvider.provideCategoryTopItemRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (EfficiencyLabelRepository)this.applicationComponent.efficiencyLabelRepositoryProvider.get(), (CategoryTopItemCache)this.applicationComponent.categoryTopItemLocalDataSourceProvider.get());
                    case 53:
                        return CategoryTopItemLocalDataSourceProvider.provideCategoryTopItemLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 54 reads 7 and 55, which wraps the user object store.
                    case 54:
                        return ProductCompareRepositoryProvider.provideProductCompareRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (ProductCompareEntityLocalDataSource)this.applicationComponent.productCompareLocalDataSourceProvider.get());
                    case 55:
                        return ProductCompareEntityLocalDataSourceProvider.provideProductCompareEntityLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 56 reads 7 and 57, which also wraps the user object store.
                    case 56:
                        return RecentScanRepositoryProvider.provideRecentScanRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (RecentScanLocalDataSource)this.applicationComponent.recentScanLocalDataSourceProvider.get());
                    case 57:
                        return RecentScanLocalDataSourceProvider.provideRecentScanLocalDataSource((BoxStore)this.applicationComponent.userBoxStoreProvider.get());
                    // Id 58 is assigned to suggestRepositoryProvider and reads only MobileApi.
                    case 58:
                        return ProductStatisticsRepositoryProvider.provideProductStatisticsRepository((MobileApi)this.applicationComponent.mobileApiProvider.get());
                    // Id 59 is assigned to rootCategoryRepositoryProvider, and id 60 to
                    // rootCategoryLocalDataSourceProvider.
                    case 59:
                        return SortimentRepositoryProvider.provideSortimentRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (CategoryDataSource)this.applicationComponent.rootCategoryLocalDataSourceProvider.get());
                    case 60:
                        return SortimentLocalDataSourceProvider.provideSortimentLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 61 reads 7, 62 and 36.
                    case 61:
                        return TopBaseProductRepositoryProvider.provideTopBaseProductRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (TopProductRepository)this.applicationComponent.topBaseProductLocalDataSourceProvider.get(), (EfficiencyLabelRepository)this.applicationComponent.efficiencyLabelRepositoryProvider.get());
                    case 62:
                        return TopBaseProductLocalDataSourceProvider.provideTopBaseProductLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 63 reads 7 and 64.
                    case 63:
                        return TopCategoryRepositoryProvider.provideTopCategoryRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (TopCategoryRepository2)this.applicationComponent.topCategoryLocalDataSourceProvider.get());
                    case 64:
                        return TopCategoryLocalDataSourceProvider.provideTopCategoryLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 65 reads 7, 66 and 36.
                    case 65:
                        return TopDealsRepositoryProvider.provideTopDealsRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (TopDealsLocalDataSource)this.applicationComponent.topDealsLocalDataSourceProvider.get(), (EfficiencyLabelRepository)this.applicationComponent.efficiencyLabelRepositoryProvider.get());
                    case 66:
                        return TopDealsLocalDataSourceProvider.provideTopDealsLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Id 67 reads 7 and 68.
                    case 67:
                        return UserReviewRepositoryProvider.provideUserReviewRepository((MobileApi)this.applicationComponent.mobileApiProvider.get(), (UserReviewLiveData)this.applicationComponent.userReviewLocalDataSourceProvider.get());
                    case 68:
                        return UserReviewLocalDataSourceProvider.provideUserReviewLocalDataSource((BoxStore)this.applicationComponent.catalogBoxStoreProvider.get());
                    // Ids outside 0 to 68 end here with AssertionError carrying the id.
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Per-view-model scope: it maps each of 35 view-model class names to a provider that
     * constructs that view model from application singletons. The retained component is kept as an
     * ancestor, while the dependencies all come from the application component.
     */
    private static final class ViewModelComponentImpl extends ViewModelEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ViewModelComponentImpl viewModelComponent;
        /**
         * These 35 fields hold bare SwitchingProviders without DoubleCheck, so every get() on one
         * of them constructs a new view model.
         */
        private Provider datasheetViewModelProvider;
        private Provider dealsViewModelProvider;
        private Provider deeplinkViewModelProvider;
        private Provider differentiatorSelectViewModelProvider;
        private Provider efficiencyLabelViewModelProvider;
        private Provider galleryViewModelProvider;
        private Provider lastSeenViewModelProvider;
        private Provider loginViewModelProvider;
        private Provider userViewModelProvider;
        private Provider multiListFilterViewModelProvider;
        private Provider categoryTopItemViewModelProvider;
        private Provider categoryViewModelProvider;
        private Provider notesViewModelProvider;
        private Provider noteListViewModelProvider;
        private Provider notedEntitiesViewModelProvider;
        private Provider notedEntityViewModelProvider;
        private Provider offerDetailViewModelProvider;
        private Provider alertListViewModelProvider;
        private Provider priceFilterViewModelProvider;
        private Provider priceHistoryViewModelProvider;
        private Provider productCompareViewModelProvider;
        private Provider productVariantsViewModelProvider;
        private Provider rangeFilterViewModelProvider;
        private Provider recentScansViewModelProvider;
        private Provider recentSearchViewModelProvider;
        private Provider searchFilterViewModelProvider;
        private Provider searchViewModelProvider;
        private Provider searchSuggestViewModelProvider;
        private Provider shopReviewsViewModelProvider;
        private Provider sortimentViewModelProvider;
        private Provider testReportsViewModelProvider;
        private Provider topProductsViewModelProvider;
        private Provider topCategoriesViewModelProvider;
        private Provider topDealsViewModelProvider;
        private Provider userReviewViewModelProvider;

        /**
         * Assigns the self-reference and ancestors before the two initialize methods, because each
         * SwitchingProvider made there captures them.
         */
        private ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.viewModelComponent = this;
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.initialize(savedStateHandle, viewModelLifecycle);
            this.initializeFinal(savedStateHandle, viewModelLifecycle);
        }

        /**
         * Maps the same 35 class names used by getViewModelKeys() to this component's providers.
         * For example, the entry for UserViewModelBindsKey holds userViewModelProvider (id 8),
         * which constructs a UserViewModel from four application singletons. The map is built anew
         * on each call, and build() rejects duplicate names.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(35).put(DatasheetViewModelBindsKey.className, this.datasheetViewModelProvider).put(DealsViewModelBindsKey.className, this.dealsViewModelProvider).put(DeeplinkViewModelBindsKey.className, this.deeplinkViewModelProvider).put(DifferentiatorSelectViewModelBindsKey.className, this.differentiatorSelectViewModelProvider).put(EfficiencyLabelViewModelBindsKey.className, this.efficiencyLabelViewModelProvider).put(GalleryViewModelBindsKey.className, this.galleryViewModelProvider).put(LastSeenViewModelBindsKey.className, this.lastSeenViewModelProvider).put(LoginViewModelBindsKey.className, this.loginViewModelProvider).put(UserViewModelBindsKey.className, this.userViewModelProvider).put(MultiListFilterViewModelBindsKey.className, this.multiListFilterViewModelProvider).put(CategoryTopItemViewModelBindsKey.className, this.categoryTopItemViewModelProvider).put(CategoryViewModelBindsKey.className, this.categoryViewModelProvider).put(NotesViewModelBindsKey.className, this.notesViewModelProvider).put(NoteListViewModelBindsKey.className, this.noteListViewModelProvider).put(NotedEntitiesViewModelBindsKey.className, this.notedEntitiesViewModelProvider).put(NotedEntityViewModelBindsKey.className, this.notedEntityViewModelProvider).put(OfferDetailViewModelBindsKey.className, this.offerDetailViewModelProvider).put(AlertListViewModelBindsKey.className, this.alertListViewModelProvider).put(PriceFilterViewModelBindsKey.className, this.priceFilterViewModelProvider).put(PriceHistoryViewModelBindsKey.className, this.priceHistoryViewModelProvider).put(ProductCompareViewModelBindsKey.className, this.productCompareViewModelProvider).put(ProductVariantsViewModelBindsKey.className, this.productVariantsViewModelProvider).put(RangeFilterViewModelBindsKey.className, this.rangeFilterViewModelProvider).put(RecentScansViewModelBindsKey.className, this.recentScansViewModelProvider).put(RecentSearchViewModelBindsKey.className, this.recentSearchViewModelProvider).put(SearchFilterViewModelBindsKey.className, this.searchFilterViewModelProvider).put(SearchViewModelBindsKey.className, this.searchViewModelProvider).put(SearchSuggestViewModelBindsKey.className, this.searchSuggestViewModelProvider).put(ShopReviewsViewModelBindsKey.className, this.shopReviewsViewModelProvider).put(SortimentViewModelBindsKey.className, this.sortimentViewModelProvider).put(TestReportsViewModelBindsKey.className, this.testReportsViewModelProvider).put(TopProductsViewModelBindsKey.className, this.topProductsViewModelProvider).put(TopCategoriesViewModelBindsKey.className, this.topCategoriesViewModelProvider).put(TopDealsViewModelBindsKey.className, this.topDealsViewModelProvider).put(UserReviewViewModelBindsKey.className, this.userReviewViewModelProvider).build());
        }

        /**
         * Returns an empty map: no view model here is built through an assisted factory.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        /**
         * Assigns the first 25 providers with ids 0 to 24, in the same order as the entries of
         * getHiltViewModelMap(); unlike in the application component, field order and id order
         * match here.
         */
        private void initialize(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
            this.datasheetViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 0);
            this.dealsViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 1);
            this.deeplinkViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 2);
            this.differentiatorSelectViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 3);
            this.efficiencyLabelViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 4);
            this.galleryViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 5);
            this.lastSeenViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 6);
            this.loginViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 7);
            this.userViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 8);
            this.multiListFilterViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 9);
            this.categoryTopItemViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 10);
            this.categoryViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 11);
            this.notesViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 12);
            this.noteListViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 13);
            this.notedEntitiesViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 14);
            this.notedEntityViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 15);
            this.offerDetailViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 16);
            this.alertListViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 17);
            this.priceFilterViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 18);
            this.priceHistoryViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 19);
            this.productCompareViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 20);
            this.productVariantsViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 21);
            this.rangeFilterViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 22);
            this.recentScansViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 23);
            this.recentSearchViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 24);
        }

        /**
         * Assigns ids 25 to 34, completing the 35 providers.
         */
        private void initializeFinal(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
            this.searchFilterViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 25);
            this.searchViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 26);
            this.searchSuggestViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 27);
            this.shopReviewsViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 28);
            this.sortimentViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 29);
            this.testReportsViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 30);
            this.topProductsViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 31);
            this.topCategoriesViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 32);
            this.topDealsViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 33);
            this.userReviewViewModelProvider = new SwitchingProvider(this.applicationComponent, this.activityRetainedComponent, this.viewModelComponent, 34);
        }

        // Creates a new view model instance selected by id.
        private static final class SwitchingProvider implements Provider {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelComponentImpl viewModelComponent;
            private final int id;

            SwitchingProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            /**
             * Builds the view model for this id. Each case reads the application singletons it
             * needs and constructs a new object, so two view models of different types share the
             * same repository instances. For example, ids 2 and 11 both receive the one category
             * repository.
             */
            @Override
            public Object get() {
                switch(this.id) {
                    // Ids 0, 1, 4, 5, 19 and 21 construct their view models with no arguments and
                    // so read no provider.
                    case 0:
                        return new DatasheetViewModel();
                    case 1:
                        return new DealsViewModel();
                    // Reading categoryRepositoryProvider on a fresh graph also builds ids 7, 20
                    // and 21.
                    case 2:
                        return new DeeplinkViewModel((CategoryRepository)this.applicationComponent.categoryRepositoryProvider.get());
                    case 3:
                        return new DifferentiatorSelectViewModel((DifferentiatorRepository)this.applicationComponent.differentiatorRepositoryProvider.get());
                    case 4:
                        return new EfficiencyLabelViewModel();
                    case 5:
                        return new GalleryViewModel();
                    case 6:
                        return new LastSeenViewModel((LastSeenRepository)this.applicationComponent.lastSeenRepositoryProvider.get());
                    case 7:
                        return new LoginViewModel((AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
                    // Id 8 reads 7, 10, 1 and 5; the read of 5 may build the whole id 5 graph if
                    // nothing has done so yet.
                    case 8:
                        return new UserViewModel((MobileApi)this.applicationComponent.mobileApiProvider.get(), (AccountRepository)this.applicationComponent.accountRepositoryProvider.get(), (OptInPreferences)this.applicationComponent.optInPreferencesProvider.get(), (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
                    // Id 9, keyed by MultiListFilterViewModelBindsKey, constructs
                    // app.search.filter.SearchFilterViewModel; ids 22 and 25 construct two other
                    // classes with the same simple name.
                    case 9:
                        return new app.search.filter.SearchFilterViewModel((SearchRepository)this.applicationComponent.searchRepositoryProvider.get());
                    case 10:
                        return new CategoryTopItemViewModel((TopItemRepository)this.applicationComponent.categoryTopItemRepositoryProvider.get());
                    case 11:
                        return new CategoryViewModel((CategoryRepository)this.applicationComponent.categoryRepositoryProvider.get());
                    // Id 12 reads six singletons; by the time it reaches id 5 the reads of 9, 6,
                    // 10, 13 and 17 have already cached most of what 5 needs.
                    case 12:
                        return new NotesViewModel((NoteListRepository)this.applicationComponent.noteListRepositoryProvider.get(), (NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get(), (AccountRepository)this.applicationComponent.accountRepositoryProvider.get(), (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get(), (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get(), (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
                    case 13:
                        return new NoteListViewModel((NoteListRepository)this.applicationComponent.noteListRepositoryProvider.get(), (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get(), (AccountRepository)this.applicationComponent.accountRepositoryProvider.get());
                    case 14:
                        return new NotedEntitiesViewModel((NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get());
                    // Id 15 reads the same six singletons as id 12 in a different order.
                    case 15:
                        return new NotedEntityViewModel((NotedEntityRepository)this.applicationComponent.notedEntityRepositoryProvider.get(), (AccountRepository)this.applicationComponent.accountRepositoryProvider.get(), (PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get(), (NoteListRepository)this.applicationComponent.noteListRepositoryProvider.get(), (PriceAlertRepository)this.applicationComponent.deviceTokenRepositoryProvider.get(), (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
                    case 16:
                        return new OfferDetailViewModel((OfferRepository2)this.applicationComponent.offerRepositoryProvider.get());
                    case 17:
                        return new AlertListViewModel((PriceAlertRepositoryImpl)this.applicationComponent.priceAlertRepositoryProvider.get());
                    case 18:
                        return new PriceFilterViewModel((SearchRepository)this.applicationComponent.searchRepositoryProvider.get());
                    case 19:
                        return new PriceHistoryViewModel();
                    // Id 20 reads 54, 42, 22 and 27; after 42 is built, the reads of 22 and 27 are
                    // cache hits.
                    case 20:
                        return new ProductCompareViewModel((ProductCompareRepository)this.applicationComponent.productCompareRepositoryProvider.get(), (ProductDataLoader)this.applicationComponent.baseProductRepositoryProvider.get(), (ProductSyncRepository)this.applicationComponent.productRepositoryProvider.get(), (OfferRepository2)this.applicationComponent.offerRepositoryProvider.get());
                    case 21:
                        return new ProductVariantsViewModel();
                    // Id 22, keyed by RangeFilterViewModelBindsKey, constructs
                    // app.domain.search.SearchFilterViewModel from the search repository.
                    case 22:
                        return new app.domain.search.SearchFilterViewModel((SearchRepository)this.applicationComponent.searchRepositoryProvider.get());
                    case 23:
                        return new RecentScansViewModel((RecentScanRepository)this.applicationComponent.recentScanRepositoryProvider.get());
                    case 24:
                        return new RecentSearchViewModel((RecentSearchStore)this.applicationComponent.recentSearchRepositoryProvider.get());
                    // Id 25 constructs the SearchFilterViewModel imported from app.search.
                    case 25:
                        return new SearchFilterViewModel((SearchRepository)this.applicationComponent.searchRepositoryProvider.get());
                    // Id 26 reads 46, 49, 56 and 5; of the four, only the read of 5 brings in the
                    // product, offer and note chains.
                    case 26:
                        return new SearchViewModel((SearchRepository)this.applicationComponent.searchRepositoryProvider.get(), (RecentSearchStore)this.applicationComponent.recentSearchRepositoryProvider.get(), (RecentScanRepository)this.applicationComponent.recentScanRepositoryProvider.get(), (AnalyticsWrapper)this.applicationComponent.dataRepositoryProvider.get());
                    case 27:
                        return new SearchSuggestViewModel((SuggestRepository)this.applicationComponent.suggestRepositoryProvider.get());
                    case 28:
                        return new ShopReviewsViewModel((ShopRepositoryImpl)this.applicationComponent.shopRepositoryProvider.get());
                    case 29:
                        return new SortimentViewModel((RootCategoryRepository)this.applicationComponent.rootCategoryRepositoryProvider.get());
                    case 30:
                        return new TestReportsViewModel((TestReportRepository)this.applicationComponent.testReportRepositoryProvider.get());
                    case 31:
                        return new TopProductsViewModel((TopBaseProductRepository)this.applicationComponent.topBaseProductRepositoryProvider.get());
                    case 32:
                        return new TopCategoriesViewModel((TopCategoryRepository)this.applicationComponent.topCategoryRepositoryProvider.get());
                    case 33:
                        return new TopDealsViewModel((TopDealsRepository)this.applicationComponent.topDealsRepositoryProvider.get());
                    case 34:
                        return new UserReviewViewModel((UserReviewRepository)this.applicationComponent.userReviewRepositoryProvider.get());
                    // Ids outside 0 to 34 end here with AssertionError carrying the id.
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
