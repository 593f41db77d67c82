/*
 * Builds the data layer by hand: each function constructs one local data source or repository from
 * its arguments and returns it, with no caching, scoping or graph of its own. Local sources wrap a
 * BoxStore. The parameter name (boxStoreCache, boxStoreCacheData or boxStoreUserData) is the only
 * sign of which store a caller should pass, since all three share one type. Repositories combine
 * MobileApi with those sources and often with other repositories, so a caller must build leaves
 * first and work upward: DeviceTokenRepository, then PriceAlertRepository, then AccountRepository,
 * then PriceAlertRepositoryImpl. Every call returns a new instance, so an object meant to be
 * shared must be built once and passed to each consumer.
 */
package app.di2

import android.content.SharedPreferences
import app.notes.AccountRepository
import app.notes.DeviceTokenRepository
import app.notes.EfficiencyLabelLiveRepository
import app.notes.LastSeenLocalDataSource
import app.notes.LastSeenRepository
import app.notes.NoteListLocalDataSource
import app.notes.NoteListRepository
import app.notes.NoteRepository
import app.notes.NotedEntityRepository
import app.notes.OptInPreferences
import app.notes.PriceAlertLiveRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl
import app.notes.ProductCompareEntityLocalDataSource
import app.notes.ProductCompareRepository
import app.notes.RecentScanLocalDataSource
import app.notes.RecentScanRepository
import app.notes.RecentSearchListRepository
import app.notes.RecentSearchStore
import app.notes.UserRepository
import app.repository.BaseProductRepository
import app.repository.CategoryDataSource
import app.repository.CategoryLocalDataSource
import app.repository.CategoryRepository
import app.repository.CategoryTopItemCache
import app.repository.DifferentiatorLocalDataSource
import app.repository.DifferentiatorRepository
import app.repository.DifferentiatorValueRepository
import app.repository.EfficiencyLabelLocalDataSource
import app.repository.EfficiencyLabelRepository
import app.repository.OfferLocalDataSource
import app.repository.OfferRepository
import app.repository.OfferRepository2
import app.repository.PaymentMethodCache
import app.repository.ProductDataLoader
import app.repository.ProductRepository
import app.repository.ProductSyncRepository
import app.repository.PropertyLocalDataSource
import app.repository.PropertyRepository
import app.repository.RootCategoryRepository
import app.repository.SearchFilterDataSource
import app.repository.SearchFilterValueRepository
import app.repository.SearchHitSource
import app.repository.SearchRepository
import app.repository.SearchResultRepository
import app.repository.ShippingMethodLocalDataSource
import app.repository.ShopRepository
import app.repository.ShopRepositoryImpl
import app.repository.ShopReviewDataSource
import app.repository.SuggestRepository
import app.repository.TestReportCache
import app.repository.TestReportRepository
import app.repository.TopBaseProductRepository
import app.repository.TopCategoryRepository
import app.repository.TopCategoryRepository2
import app.repository.TopDealsLocalDataSource
import app.repository.TopDealsRepository
import app.repository.TopItemRepository
import app.repository.TopProductRepository
import app.repository.UserReviewLiveData
import app.repository.UserReviewRepository
import de.mellatec.android.mobileapi.MobileApi
import io.objectbox.BoxStore

/**
 * Holds no fields and only groups the functions. The compiler accepts calls in any order; only the
 * need for each argument to exist already enforces build order. Function names and return types
 * often name different roles, and the return types decide what can be passed where.
 */
object DataModule {

    /**
     * Takes the store named for user data, and its result is what providePriceAlertRepository
     * takes as priceAlertLocalDataSource.
     */
    fun providePriceAlertLocalDataSource(boxStoreUserData: BoxStore): PriceAlertLiveRepository {
        return PriceAlertLiveRepository(boxStoreUserData)
    }

    fun providePriceAlertRepository(
        service: MobileApi,
        loginRepository: AccountRepository,
        deviceTokenRepository: PriceAlertRepository,
        priceAlertLocalDataSource: PriceAlertLiveRepository
    ): PriceAlertRepositoryImpl {
        // The parameter named deviceTokenRepository has type PriceAlertRepository, the result of
        // provideDeviceTokenRepository. Because AccountRepository is also required, this comes
        // after provideLoginRepository, which needs that same PriceAlertRepository. Arguments are
        // passed in parameter order.
        return PriceAlertRepositoryImpl(
            service,
            loginRepository,
            deviceTokenRepository,
            priceAlertLocalDataSource
        )
    }

    /**
     * Takes the user-data store, while most product-related sources in this module take the cache
     * store.
     */
    fun provideProductCompareEntityLocalDataSource(boxStoreUserData: BoxStore): ProductCompareEntityLocalDataSource {
        return ProductCompareEntityLocalDataSource(boxStoreUserData)
    }

    fun provideProductCompareRepository(
        service: MobileApi,
        productCompareEntityLocalDataSource: ProductCompareEntityLocalDataSource
    ): ProductCompareRepository {
        // Only MobileApi and the compare source are wired in. No efficiency label repository is
        // passed, unlike the last-seen and noted-entity repositories.
        return ProductCompareRepository(
            service,
            productCompareEntityLocalDataSource,
        )
    }

    /**
     * The returned ProductRepository is what both ProductSyncRepository and ProductDataLoader take
     * as productLocalDataSource.
     */
    fun provideProductLocalDataSource(boxStoreCache: BoxStore): ProductRepository {
        return ProductRepository(
            boxStoreCache,
        )
    }

    fun provideProductRepository(
        service: MobileApi,
        productLocalDataSource: ProductRepository,
        propertyRepository: PropertyRepository,
        offerLocalDataSource: OfferRepository,
        offerRepository: OfferRepository2,
        efficiencyLabelRepository: EfficiencyLabelRepository,
        testReportRepository: TestReportRepository,
        propertyLocalDataSource: PropertyLocalDataSource,
        testReportLocalDataSource: TestReportCache,
        differentiatorLocalDataSource: DifferentiatorLocalDataSource,
        differentiatorValueLocalDataSource: DifferentiatorValueRepository,
    ): ProductSyncRepository {
        // Arguments are positional and ordered differently from this function's parameters:
        // offerRepository is second, productLocalDataSource fifth and testReportLocalDataSource
        // last. All eleven argument types differ, so a mismatch with the constructor's order fails
        // to compile rather than silently swapping values. OfferRepository2, the app.repository
        // EfficiencyLabelRepository and TestReportRepository must be built first.
        return ProductSyncRepository(
            service,
            offerRepository,
            efficiencyLabelRepository,
            testReportRepository,
            productLocalDataSource,
            differentiatorLocalDataSource,
            differentiatorValueLocalDataSource,
            offerLocalDataSource,
            propertyRepository,
            propertyLocalDataSource,
            testReportLocalDataSource
        )
    }

    /**
     * PropertyRepository, OfferRepository2, ProductSyncRepository and ProductDataLoader all take
     * this type. Pass one instance to all of them if they are meant to share a source.
     */
    fun providePropertyLocalDataSource(boxStoreCache: BoxStore): PropertyLocalDataSource {
        return PropertyLocalDataSource(
            boxStoreCache,
        )
    }

    fun providePropertyRepository(
        service: MobileApi,
        propertyLocalDataSource: PropertyLocalDataSource
    ): PropertyRepository {
        // Must exist before OfferRepository2, ProductSyncRepository and ProductDataLoader can be
        // built, since each takes it as an argument.
        return PropertyRepository(
            service,
            propertyLocalDataSource,
        )
    }

    /**
     * Takes the user-data store, and its result is the only local source given to
     * RecentScanRepository.
     */
    fun provideRecentScanLocalDataSource(boxStoreUserData: BoxStore): RecentScanLocalDataSource {
        return RecentScanLocalDataSource(boxStoreUserData)
    }

    fun provideRecentScanRepository(
        service: MobileApi, recentScanLocalDataSource: RecentScanLocalDataSource
    ): RecentScanRepository {
        // Combines MobileApi with the user-data scan source and takes no other repository, so it
        // can be built as soon as its source exists.
        return RecentScanRepository(
            service, recentScanLocalDataSource
        )
    }

    /**
     * The returned RecentSearchListRepository is the single input of
     * provideRecentSearchRepository.
     */
    fun provideRecentSearchLocalDataSource(boxStoreUserData: BoxStore): RecentSearchListRepository {
        return RecentSearchListRepository(boxStoreUserData)
    }

    fun provideRecentSearchRepository(
        recentSearchLocalDataSource: RecentSearchListRepository
    ): RecentSearchStore {
        // RecentSearchStore is given no MobileApi here, only the local list, so nothing else needs
        // to be built before it.
        return RecentSearchStore(
            recentSearchLocalDataSource
        )
    }

    /**
     * Both SearchRepository and OfferRepository2 take this source, as well as the value source
     * below. If they should share it, pass one instance to each.
     */
    fun provideSearchFilterLocalDataSource(boxStoreCache: BoxStore): SearchFilterDataSource {
        return SearchFilterDataSource(
            boxStoreCache,
        )
    }

    /**
     * Built over the cache store and paired with SearchFilterDataSource in both SearchRepository
     * and OfferRepository2.
     */
    fun provideSearchFilterValueLocalDataSource(boxStoreCache: BoxStore): SearchFilterValueRepository {
        return SearchFilterValueRepository(
            boxStoreCache,
        )
    }

    /**
     * The parameter is named boxStoreCacheData rather than boxStoreCache, but it has the same
     * BoxStore type. Nothing here checks which store is passed.
     */
    fun provideSearchHitLocalDataSource(boxStoreCacheData: BoxStore): SearchHitSource {
        return SearchHitSource(
            boxStoreCacheData,
        )
    }

    /**
     * Only SearchRepository takes this result, as searchResultLocalDataSource.
     */
    fun provideSearchResultLocalDataSource(boxStoreCacheData: BoxStore): SearchResultRepository {
        return SearchResultRepository(
            boxStoreCacheData,
        )
    }

    /**
     * Named arguments make this call independent of constructor order. The parameter
     * searchHitLocalDataSource feeds the constructor's searchHitsLocalDataSource. The label
     * repository taken here is the cache-backed app.repository type.
     */
    fun provideSearchRepository(
        service: MobileApi,
        efficiencyLabelRepository: EfficiencyLabelRepository,
        searchResultLocalDataSource: SearchResultRepository,
        searchHitLocalDataSource: SearchHitSource,
        searchFilterLocalDataSource: SearchFilterDataSource,
        searchFilterValueLocalDataSource: SearchFilterValueRepository,
    ): SearchRepository {
        // The first constructor parameter keeps its default value
        return SearchRepository(
            service = service,
            efficiencyLabelRepository = efficiencyLabelRepository,
            searchResultLocalDataSource = searchResultLocalDataSource,
            searchHitsLocalDataSource = searchHitLocalDataSource,
            searchFilterLocalDataSource = searchFilterLocalDataSource,
            searchFilterValueLocalDataSource = searchFilterValueLocalDataSource,
        )
    }

    /**
     * Among these providers, only OfferRepository2 takes this shipping method source.
     */
    fun provideShippingMethodLocalDataSource(boxStoreCache: BoxStore): ShippingMethodLocalDataSource {
        return ShippingMethodLocalDataSource(
            boxStoreCache,
        )
    }

    /**
     * The returned ShopRepository is the local half that ShopRepositoryImpl takes, together with
     * MobileApi.
     */
    fun provideShopLocalDataSource(boxStoreCache: BoxStore): ShopRepository {
        return ShopRepository(
            boxStoreCache,
        )
    }

    fun provideShopRepository(
        service: MobileApi,
        shopLocalDataSource: ShopRepository,
        shopReviewLocalDataSource: ShopReviewDataSource,
    ): ShopRepositoryImpl {
        // ShopRepositoryImpl is in turn an input of OfferRepository2, so shops and shop reviews
        // must be wired before offers.
        return ShopRepositoryImpl(
            service,
            shopLocalDataSource,
            shopReviewLocalDataSource,
        )
    }

    fun provideShopReviewLocalDataSource(
        boxStoreCache: BoxStore
    ): ShopReviewDataSource {
        // Only ShopRepositoryImpl takes this review source, so it must be built before
        // provideShopRepository is called.
        return ShopReviewDataSource(
            boxStoreCache,
        )
    }

    fun provideSortimentLocalDataSource(
        boxStoreCache: BoxStore
    ): CategoryDataSource {
        // The returned CategoryDataSource goes only to provideSortimentRepository.
        return CategoryDataSource(
            boxStoreCache
        )
    }

    fun provideSortimentRepository(
        service: MobileApi,
        sortimentLocalDataSource: CategoryDataSource,
    ): RootCategoryRepository {
        // RootCategoryRepository combines MobileApi with that one cache-store source and needs no
        // other repository.
        return RootCategoryRepository(
            service,
            sortimentLocalDataSource,
        )
    }

    fun provideProductStatisticsRepository(
        service: MobileApi,
    ): SuggestRepository {
        // Returns a SuggestRepository built from MobileApi alone, with no BoxStore-backed source
        // behind it.
        return SuggestRepository(
            service,
        )
    }

    fun provideTestReportLocalDataSource(
        boxStoreCache: BoxStore
    ): TestReportCache {
        // TestReportRepository, ProductSyncRepository and ProductDataLoader all take a
        // TestReportCache. Each call here makes a new one, so the caller decides whether they
        // share it.
        return TestReportCache(
            boxStoreCache,
        )
    }

    fun provideTestReportRepository(
        service: MobileApi,
        testReportLocalDataSource: TestReportCache,
    ): TestReportRepository {
        // TestReportRepository feeds both ProductSyncRepository and ProductDataLoader, so it
        // belongs early in the product chain.
        return TestReportRepository(
            service,
            testReportLocalDataSource,
        )
    }

    fun provideBaseProductLocalDataSource(boxStoreCache: BoxStore): BaseProductRepository {
        // Among these providers, only ProductDataLoader takes BaseProductRepository.
        return BaseProductRepository(
            boxStoreCache
        )
    }

    fun provideTopBaseProductLocalDataSource(boxStoreCache: BoxStore): TopProductRepository {
        // The returned TopProductRepository is the local source of TopBaseProductRepository.
        return TopProductRepository(
            boxStoreCache
        )
    }

    /**
     * ProductDataLoader takes ProductSyncRepository plus the same kinds of local sources that were
     * already passed to it. That fixes the chain: PropertyRepository and ShopRepositoryImpl, then
     * OfferRepository2, then ProductSyncRepository, then this.
     */
    fun provideBaseProductRepository(
        service: MobileApi,
        offerRepository: OfferRepository2,
        productRepository: ProductSyncRepository,
        propertyRepository: PropertyRepository,
        efficiencyLabelRepository: EfficiencyLabelRepository,
        testReportRepository: TestReportRepository,
        baseProductLocalDataSource: BaseProductRepository,
        differentiatorLocalDataSource: DifferentiatorLocalDataSource,
        differentiatorValueLocalDataSource: DifferentiatorValueRepository,
        offerLocalDataSource: OfferRepository,
        productLocalDataSource: ProductRepository,
        propertyLocalDataSource: PropertyLocalDataSource,
        testReportLocalDataSource: TestReportCache,
    ): ProductDataLoader {
        // Positional arguments here follow the parameter order exactly, and all thirteen types
        // differ. ProductDataLoader receives ProductSyncRepository alongside the same source types
        // already given to it. Passing the same instances to both keeps them working over one set
        // of sources.
        return ProductDataLoader(
            service,
            offerRepository,
            productRepository,
            propertyRepository,
            efficiencyLabelRepository,
            testReportRepository,
            baseProductLocalDataSource,
            differentiatorLocalDataSource,
            differentiatorValueLocalDataSource,
            offerLocalDataSource,
            productLocalDataSource,
            propertyLocalDataSource,
            testReportLocalDataSource
        )
    }

    fun provideTopBaseProductRepository(
        service: MobileApi,
        topBaseProductLocalDataSource: TopProductRepository,
        efficiencyLabelRepository: EfficiencyLabelRepository
    ): TopBaseProductRepository {
        // Takes the cache-backed app.repository EfficiencyLabelRepository, so that one must be
        // built first.
        return TopBaseProductRepository(
            service,
            topBaseProductLocalDataSource,
            efficiencyLabelRepository,
        )
    }

    fun provideCategoryLocalDataSource(boxStoreCache: BoxStore): CategoryLocalDataSource {
        // Only CategoryRepository takes the returned CategoryLocalDataSource.
        return CategoryLocalDataSource(
            boxStoreCache
        )
    }

    fun provideTopCategoryLocalDataSource(boxStoreCache: BoxStore): TopCategoryRepository2 {
        // Despite its name, TopCategoryRepository2 is built from a BoxStore here and serves as the
        // local source passed into TopCategoryRepository.
        return TopCategoryRepository2(
            boxStoreCache
        )
    }

    fun provideCategoryRepository(
        service: MobileApi,
        categoryLocalDataSource: CategoryLocalDataSource,
    ): CategoryRepository {
        // Combines MobileApi with CategoryLocalDataSource and needs no other repository.
        return CategoryRepository(
            service,
            categoryLocalDataSource,
        )
    }

    fun provideTopCategoryRepository(
        service: MobileApi,
        topCategoryLocalDataSource: TopCategoryRepository2
    ): TopCategoryRepository {
        // Depends only on MobileApi and the TopCategoryRepository2 built from the cache store.
        return TopCategoryRepository(
            service, topCategoryLocalDataSource
        )
    }

    fun provideCategoryTopItemLocalDataSource(boxStoreCache: BoxStore): CategoryTopItemCache {
        // Feeds TopItemRepository through provideCategoryTopItemRepository.
        return CategoryTopItemCache(
            boxStoreCache
        )
    }

    fun provideTopDealsRepository(
        service: MobileApi,
        topDealsLocalDataSource: TopDealsLocalDataSource,
        efficiencyLabelRepository: EfficiencyLabelRepository
    ): TopDealsRepository {
        // The top deals source is defined further down. File order does not matter for these
        // functions; only the caller's build order does.
        return TopDealsRepository(
            service,
            topDealsLocalDataSource,
            efficiencyLabelRepository
        )
    }

    fun provideCategoryTopItemRepository(
        service: MobileApi,
        efficiencyLabelRepository: EfficiencyLabelRepository,
        categoryTopItemLocalDataSource: CategoryTopItemCache,
    ): TopItemRepository {
        // The label repository comes before the local source here, in the order this function's
        // parameters give. Their types differ, so a swap would not compile.
        return TopItemRepository(
            service,
            efficiencyLabelRepository,
            categoryTopItemLocalDataSource
        )
    }

    fun provideTopDealsLocalDataSource(boxStoreCache: BoxStore): TopDealsLocalDataSource {
        // Only TopDealsRepository takes the returned source.
        return TopDealsLocalDataSource(
            boxStoreCache
        )
    }

    fun provideLocalDeviceTokenLocalDataSource(boxStoreUserData: BoxStore): DeviceTokenRepository {
        // Takes the user-data store, and the returned DeviceTokenRepository is the only input
        // besides MobileApi for provideDeviceTokenRepository.
        return DeviceTokenRepository(
            boxStoreUserData
        )
    }

    fun provideLocalUserDataSource(boxStoreUserData: BoxStore): UserRepository {
        // This UserRepository is the user-data source handed to AccountRepository as
        // localUserDataSource.
        return UserRepository(
            boxStoreUserData
        )
    }

    fun provideDeviceTokenRepository(
        service: MobileApi,
        localDeviceTokenLocalDataSource: DeviceTokenRepository,
    ): PriceAlertRepository {
        // The returned PriceAlertRepository is needed by both AccountRepository and
        // PriceAlertRepositoryImpl, which puts it at the bottom of the account chain.
        return PriceAlertRepository(
            service,
            localDeviceTokenLocalDataSource
        )
    }

    fun providePreferencesDataSource(
        sharedPreferences: SharedPreferences,
    ): OptInPreferences {
        // The only provider that takes SharedPreferences instead of a BoxStore or MobileApi.
        return OptInPreferences(
            sharedPreferences,
        )
    }


    fun provideDifferentiatorLocalDataSource(
        boxStoreCache: BoxStore,
    ): DifferentiatorLocalDataSource {
        // DifferentiatorRepository, ProductSyncRepository and ProductDataLoader all take this
        // type.
        return DifferentiatorLocalDataSource(
            boxStoreCache,
        )
    }

    fun provideUserReviewLocalDataSource(
        boxStoreCache: BoxStore,
    ): UserReviewLiveData {
        // Despite its name, UserReviewLiveData is built here over the cache store, not the
        // user-data store, and goes only to UserReviewRepository.
        return UserReviewLiveData(
            boxStoreCache,
        )
    }


    fun provideDifferentiatorRepository(
        service: MobileApi,
        differentiatorLocalDataSource: DifferentiatorLocalDataSource,
        differentiatorValueLocalDataSource: DifferentiatorValueRepository,
    ): DifferentiatorRepository {
        // No other provider here takes DifferentiatorRepository. Product sync and the loader take
        // the two differentiator sources directly.
        return DifferentiatorRepository(
            service,
            differentiatorLocalDataSource,
            differentiatorValueLocalDataSource
        )
    }

    fun provideUserReviewRepository(
        service: MobileApi,
        userReviewLocalDataSource: UserReviewLiveData,
    ): UserReviewRepository {
        // Combines MobileApi with the review source and needs no other repository.
        return UserReviewRepository(
            service,
            userReviewLocalDataSource
        )
    }

    fun provideDifferentiatorValueLocalDataSource(
        boxStoreCache: BoxStore,
    ): DifferentiatorValueRepository {
        // Like the differentiator source, this goes to DifferentiatorRepository,
        // ProductSyncRepository and ProductDataLoader.
        return DifferentiatorValueRepository(
            boxStoreCache,
        )
    }

    fun provideEfficiencyLabelLocalDataSource(
        boxStoreCache: BoxStore
    ): EfficiencyLabelLocalDataSource {
        // Built over the cache store, this is the source behind the app.repository
        // EfficiencyLabelRepository.
        return EfficiencyLabelLocalDataSource(
            boxStoreCache
        )
    }

    fun provideUserEfficiencyLabelLocalDataSource(
        boxStoreUserData: BoxStore
    ): EfficiencyLabelLiveRepository {
        // Built over the user-data store, this is the source behind
        // app.notes.EfficiencyLabelRepository. The two label sources have different types, so they
        // cannot be swapped by mistake.
        return EfficiencyLabelLiveRepository(
            boxStoreUserData
        )
    }

    fun provideEfficiencyLabelRepository(
        service: MobileApi,
        efficiencyLabelLocalDataSource: EfficiencyLabelLocalDataSource,
    ): EfficiencyLabelRepository {
        // Besides the consumers named in the user-data variant's comment below, ProductDataLoader
        // also takes this cache-backed repository.
        return EfficiencyLabelRepository(
            service,
            efficiencyLabelLocalDataSource
        )
    }

    fun provideUserEfficiencyLabelRepository(
        service: MobileApi,
        efficiencyLabelLocalDataSource: EfficiencyLabelLiveRepository,
    ): app.notes.EfficiencyLabelRepository {
        // This is fully qualified because the imports already give the simple name to
        // app.repository.EfficiencyLabelRepository. This variant is built on the user-data source,
        // and it is the one LastSeenRepository and NotedEntityRepository take. Search, top deals,
        // top items, top base products and product sync take the cache-backed one.
        return app.notes.EfficiencyLabelRepository(
            service,
            efficiencyLabelLocalDataSource
        )
    }

    fun provideLastSeenLocalDataSource(
        boxStoreUserData: BoxStore
    ): LastSeenLocalDataSource {
        // Takes the user-data store, and its result goes only to LastSeenRepository.
        return LastSeenLocalDataSource(
            boxStoreUserData,
        )
    }

    fun provideLastSeenRepository(
        service: MobileApi,
        lastSeenLocalDataSource: LastSeenLocalDataSource,
        efficiencyLabelRepository: app.notes.EfficiencyLabelRepository
    ): LastSeenRepository {
        // The third argument must be the app.notes label repository, so
        // provideUserEfficiencyLabelRepository has to run first.
        return LastSeenRepository(
            service,
            lastSeenLocalDataSource,
            efficiencyLabelRepository
        )
    }

    /**
     * AccountRepository needs PriceAlertRepository but neither PriceAlertRepositoryImpl nor
     * NoteListRepository, while both of those need AccountRepository. So the build order is
     * PriceAlertRepository, then AccountRepository, then those two. A dependency in the reverse
     * direction would form a cycle that these plain functions cannot resolve.
     */
    fun provideLoginRepository(
        service: MobileApi,
        localUserDataSource: UserRepository,
        localNoteListDataSource: NoteListLocalDataSource,
        localNotedEntityDataSource: NoteRepository,
        deviceTokenRepository: PriceAlertRepository
    ): AccountRepository {
        // AccountRepository takes the note list and noted-entity local sources directly, not their
        // repositories. That is what lets it be built before NoteListRepository.
        return AccountRepository(
            service,
            localUserDataSource,
            localNoteListDataSource,
            localNotedEntityDataSource,
            deviceTokenRepository
        )
    }

    fun provideNoteListLocalDataSource(
        boxStoreUserData: BoxStore
    ): NoteListLocalDataSource {
        // AccountRepository and NoteListRepository both take the returned NoteListLocalDataSource.
        return NoteListLocalDataSource(
            boxStoreUserData
        )
    }


    fun provideNoteListRepository(
        service: MobileApi,
        loginRepository: AccountRepository,
        noteListLocalDataSource: NoteListLocalDataSource,
        notedEntityLocalDataSource: NoteRepository
    ): NoteListRepository {
        // Needs AccountRepository, so it must follow provideLoginRepository. It must also precede
        // NotedEntityRepository, which takes it.
        return NoteListRepository(
            service,
            loginRepository,
            noteListLocalDataSource,
            notedEntityLocalDataSource,
        )
    }

    fun provideNotedEntityLocalDataSource(
        boxStoreUserData: BoxStore
    ): NoteRepository {
        // The returned NoteRepository is built over the user-data store.
        return NoteRepository(
            boxStoreUserData
        )
    }

    /**
     * This needs NoteListRepository, so it comes after AccountRepository in build order. The
     * NoteRepository type passed here is also passed to AccountRepository and NoteListRepository.
     */
    fun provideNotedEntityRepository(
        service: MobileApi,
        notedEntityLocalDataSource: NoteRepository,
        noteListRepository: NoteListRepository,
        efficiencyLabelRepository: app.notes.EfficiencyLabelRepository,
    ): NotedEntityRepository {
        // The fourth argument is the app.notes label repository, the same type LastSeenRepository
        // takes.
        return NotedEntityRepository(
            service,
            notedEntityLocalDataSource,
            noteListRepository,
            efficiencyLabelRepository
        )
    }

    fun provideOfferLocalDataSource(
        boxStoreCache: BoxStore
    ): OfferRepository {
        // This OfferRepository is a cache-store source, a different type from OfferRepository2,
        // which is built from it.
        return OfferRepository(
            boxStoreCache
        )
    }

    fun provideOfferRepository(
        service: MobileApi,
        offerResultLocalDataSource: OfferLocalDataSource,
        offerLocalDataSource: OfferRepository,
        propertyRepository: PropertyRepository,
        propertyLocalDataSource: PropertyLocalDataSource,
        paymentMethodLocalDataSource: PaymentMethodCache,
        shippingMethodLocalDataSource: ShippingMethodLocalDataSource,
        shopRepository: ShopRepositoryImpl,
        searchFilterLocalDataSource: SearchFilterDataSource,
        searchFilterValueLocalDataSource: SearchFilterValueRepository,
    ): OfferRepository2 {
        // All ten arguments have distinct types and are passed in parameter order.
        // OfferLocalDataSource and OfferRepository are two separate cache sources, and the first
        // arrives under the name offerResultLocalDataSource.
        return OfferRepository2(
            service,
            offerResultLocalDataSource,
            offerLocalDataSource,
            propertyRepository,
            propertyLocalDataSource,
            paymentMethodLocalDataSource,
            shippingMethodLocalDataSource,
            shopRepository,
            searchFilterLocalDataSource,
            searchFilterValueLocalDataSource
        )
    }


    fun provideOfferResultLocalDataSource(
        boxStoreCacheData: BoxStore
    ): OfferLocalDataSource {
        // Only OfferRepository2 takes the returned OfferLocalDataSource.
        return OfferLocalDataSource(
            boxStoreCacheData,
        )
    }

    fun providePaymentMethodLocalDataSource(boxStoreCache: BoxStore): PaymentMethodCache {
        // Among these providers, only OfferRepository2 takes PaymentMethodCache.
        return PaymentMethodCache(
            boxStoreCache
        )
    }

}
