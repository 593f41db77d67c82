/*
 * Assembles the OfferRepository2 by passing the api and nine sources unchanged to
 * DataModule.provideOfferRepository, then rejects a null result through checkNotNullFromProvides.
 * Its inputs have the types returned by ShopRepositoryProvider, PropertyRepositoryProvider,
 * PropertyLocalDataSourceProvider and both search-filter source providers. Its output type is an
 * input of ProductRepositoryProvider, BaseProductRepositoryProvider and AlertManagerProvider.
 */
package app.di2;

import app.repository.OfferLocalDataSource;
import app.repository.OfferRepository;
import app.repository.OfferRepository2;
import app.repository.PaymentMethodCache;
import app.repository.PropertyLocalDataSource;
import app.repository.PropertyRepository;
import app.repository.SearchFilterDataSource;
import app.repository.SearchFilterValueRepository;
import app.repository.ShippingMethodLocalDataSource;
import app.repository.ShopRepositoryImpl;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class OfferRepositoryProvider implements Factory<OfferRepository2> {
    /**
     * Two offer sources arrive: localDataSource is an OfferLocalDataSource and
     * offerLocalDataSource2 is an OfferRepository. The shop argument is the ShopRepositoryImpl,
     * not ShopRepository.
     */
    public static OfferRepository2 provideOfferRepository(
            MobileApi api,
            OfferLocalDataSource localDataSource,
            OfferRepository offerLocalDataSource2,
            PropertyRepository propertyRepository,
            PropertyLocalDataSource propertyLocalDataSource,
            PaymentMethodCache paymentMethodLocalDataSource,
            ShippingMethodLocalDataSource shippingMethodLocalDataSource,
            ShopRepositoryImpl shopLocalDataSource,
            SearchFilterDataSource searchFilterLocalDataSource,
            SearchFilterValueRepository searchFilterValueLocalDataSource) {
        // Argument order follows DataModule.provideOfferRepository. When that signature changes,
        // update this call and the parameter list together.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOfferRepository(api, localDataSource, offerLocalDataSource2, propertyRepository, propertyLocalDataSource, paymentMethodLocalDataSource, shippingMethodLocalDataSource, shopLocalDataSource, searchFilterLocalDataSource, searchFilterValueLocalDataSource)
        );
    }
}
