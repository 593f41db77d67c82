/*
 * Builds the ObjectBox schema for these tables and hands it to a store builder. buildModel asks
 * buildModelBytes for the serialized model, wraps the bytes in a BoxStoreBuilder and registers 28
 * entity info objects on it. buildModelBytes sets the model-wide last entity, index and pair ids
 * on one shared ModelBuilder. It then calls 28 define methods in table-id order, 1 to 28. Each
 * define method opens one table, adds its fields and pairs, and closes it with entityDone(), so
 * the calls must run one after another on that builder. Tables point at each other through
 * repeated id and uid numbers, which have to stay equal across methods.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.ModelBuilder;
import de.mellatec.android.cachedata.model.search.SearchFilterInfo;
import de.mellatec.android.cachedata.model.search.SearchFilterValueInfo;
import de.mellatec.android.cachedata.model.search.SearchHitInfo;
import de.mellatec.android.cachedata.model.search.SearchResultInfo;
import io.objectbox.BoxStoreBuilder;

/**
 * Holds only static methods and no fields. Being abstract, it cannot be created with new, and
 * buildModel is its one public method.
 */
public abstract class ObjectBoxModel {

    /**
     * Declares the TopDeals table, its fields and one pair. The same shape is used by every define
     * method: entity, then the table's id and last field id, then the fields, then the pairs,
     * then entityDone().
     */
    private static void defineTopDeals(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TopDeals");
        // id() takes this table's id and uid, and any pair that targets the table repeats
        // both. lastPropertyId repeats the id and uid of the highest-numbered field below, here
        // totalDealsApproximateCount (6). Every table in this file keeps that rule, so adding a
        // field with a higher id means changing lastPropertyId to match.
        entityBuilder.id(27, 1047578331254141874L).lastPropertyId(6, 2609877185042976243L);
        // The table-level flag is set after id() and before the first field. Twenty tables make
        // this call, TopDeals among them. Eight skip it: Certificate, EfficiencyLabel,
        // OfferResult, PaymentMethod, SearchFilter, SearchResult, ShippingMethod and Shop.
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 1909581294495212063L).flags(2);
        entityBuilder.property("created", 6).id(2, 6347151358721199139L);
        entityBuilder.property("updated", 6).id(3, 9044310846644991956L);
        // The key field of fifteen tables, TopDeals included, is flagged 1. The other thirteen
        // tables flag their key field 129. Each table keeps the value written here, and nothing
        // else in this file derives it.
        entityBuilder.property("id", 6).id(4, 1284460029684050814L).flags(1);
        // totalHits is flagged 2 while totalDealsApproximateCount gets no flags call. Within one
        // table, fields of the same kind do not share flags just because they sit side by side.
        entityBuilder.property("totalHits", 5).id(5, 3517446076351865100L).flags(2);
        entityBuilder.property("totalDealsApproximateCount", 9).id(6, 2609877185042976243L);
        // The relation arguments are the name, a model-wide pair id with its uid, and then the
        // target table's id and uid. 26 and 6213374821773893770L are exactly TopDealProduct's
        // id() values and must stay equal to them.
        entityBuilder.relation("hits", 38, 3842875837682360438L, 26, 6213374821773893770L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 28, the highest table id defined in this file. BaseProduct.userReviews and
     * Product.userReviews both end with 28 and 6096554862844266105L, so changing this id() pair
     * means changing those two relation lines with it.
     */
    private static void defineUserReview(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserReview");
        // The highest field id is 15 (externalUrl), even though that field is declared in the
        // middle of the list. lastPropertyId follows the id, not the declaration order.
        entityBuilder.id(28, 6096554862844266105L).lastPropertyId(15, 8141782227033099149L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 2564769203516262511L).flags(2);
        entityBuilder.property("created", 6).id(2, 3810940851101692163L);
        entityBuilder.property("updated", 6).id(3, 6604562501475294785L);
        // The key field is flagged 129. The fields rating, helpfulPercent and helpfulVotes are
        // flagged 2, while pageNo gets no flags call, although it has the same type code as
        // helpfulVotes.
        entityBuilder.property("id", 6).id(4, 3562072202460093189L).flags(129);
        entityBuilder.property("comment", 9).id(5, 6098846660076887848L);
        entityBuilder.property("creationDate", 10).id(6, 7485287039378214576L);
        entityBuilder.property("creationDateDisplay", 9).id(7, 2241906970267750766L);
        entityBuilder.property("externalUrl", 9).id(15, 8141782227033099149L);
        // From here the ids run out of order: headline 8, then 13, 14, 9, 11, 10 and 12. Each
        // number from 1 to 15 still appears exactly once in this table. A new field needs 16, and
        // lastPropertyId then moves to it.
        entityBuilder.property("headline", 9).id(8, 2610582588240883645L);
        entityBuilder.property("helpfulPercent", 5).id(13, 3955689343655171383L).flags(2);
        entityBuilder.property("helpfulVotes", 5).id(14, 1975996198952630253L).flags(2);
        entityBuilder.property("rating", 7).id(9, 493201862420155944L).flags(2);
        entityBuilder.property("source", 9).id(11, 5978857532105261182L);
        entityBuilder.property("userName", 9).id(10, 6265554114312551228L);
        entityBuilder.property("pageNo", 5).id(12, 7536545097823956705L);
        entityBuilder.entityDone();
    }

    // Creates the store builder from the serialized model and registers every entity type.
    public static BoxStoreBuilder buildModel() {
        // buildModelBytes runs first and returns the finished bytes, so the builder is created
        // with the complete schema before any entity info object is registered.
        BoxStoreBuilder model = new BoxStoreBuilder(buildModelBytes());
        // There are 28 registrations, one line per table, in the same alphabetical order as the 28
        // define calls in buildModelBytes. The info classes expose their object as either
        // __INSTANCE or instance, and each line uses the name its class provides. Adding a table
        // here without a matching define call, or the reverse, breaks the one-to-one pairing the
        // file keeps now.
        model.entity(BaseProductInfo.__INSTANCE);
        model.entity(CategoryInfo.__INSTANCE);
        model.entity(CategoryTopItemInfo.__INSTANCE);
        model.entity(CertificateInfo.__INSTANCE);
        model.entity(DifferentiatorInfo.instance);
        model.entity(DifferentiatorValueInfo.__INSTANCE);
        model.entity(EfficiencyLabelInfo.instance);
        model.entity(GalleryItemInfo.instance);
        model.entity(OfferInfo.instance);
        model.entity(OfferResultInfo.instance);
        model.entity(PaymentMethodInfo.instance);
        model.entity(PriceHistoryEntryInfo.instance);
        model.entity(ProductEntityInfo.__INSTANCE);
        model.entity(PropertyEntityInfo.__INSTANCE);
        model.entity(PropertyValueEntityInfo.__INSTANCE);
        model.entity(SearchFilterInfo.__INSTANCE);
        model.entity(SearchFilterValueInfo.__INSTANCE);
        model.entity(SearchHitInfo.__INSTANCE);
        model.entity(SearchResultInfo.__INSTANCE);
        model.entity(ShippingMethodEntityInfo.__INSTANCE);
        model.entity(ShopEntityInfo.__INSTANCE);
        model.entity(ShopReviewEntityInfo.__INSTANCE);
        model.entity(TestReportEntityInfo.__INSTANCE);
        model.entity(TopBaseProductEntityInfo.__INSTANCE);
        model.entity(TopCategoryEntityInfo.__INSTANCE);
        model.entity(TopDealProductEntityInfo.__INSTANCE);
        model.entity(TopDealsEntityInfo.instance);
        model.entity(UserReviewEntityInfo.instance);
        // Only the configured builder is returned. No store is opened in this method, so each call
        // produces a new, independent builder from freshly serialized bytes.
        return model;
    }

    /**
     * Serializes the whole model. The model-level last ids are set first, then every table is
     * defined. Tables refer to each other by id and uid (relation) or by table name (property),
     * and many references point at tables defined later in this list. For example, BaseProduct's
     * pairs target tables 5 to 28.
     */
    private static byte[] buildModelBytes() {
        ModelBuilder modelBytes = new ModelBuilder();
        // The tables defined below take ids 1 to 28, and none uses 29 or 30. This uid is also not
        // the uid of any table here. So, unlike lastIndexId and lastRelationId, this pair does not
        // repeat the values of a definition in this file.
        modelBytes.lastEntityId(30, 7161675571008794146L);
        // These values are the highest index id in the model and that index's uid, from
        // Offer.shopDataId's indexId(11, 979236291381762507L). Index ids are unique across all
        // tables, not per table (1, 2, 4 to 9 and 11 are in use). A new index needs an unused
        // number, and if that number is above 11, update this line to keep the pairing.
        modelBytes.lastIndexId(11, 979236291381762507L);
        // Pair ids in use are 1 to 38 plus 44, 45 and 46. No relation in this file takes 39 to 43.
        // Offer takes 44, BaseProduct 45 and Product 46.
        modelBytes.lastRelationId(46, 1042937390394345801L);

        // The calls run in the same order as the table ids, from BaseProduct (1) to UserReview
        // (28). The method bodies further down do not follow this order. A relation can name a
        // table whose define call comes later, because the link is made only by the repeated id
        // and uid numbers.
        defineBaseProduct(modelBytes);
        defineCategory(modelBytes);
        defineCategoryTopItem(modelBytes);
        defineCertificate(modelBytes);
        defineDifferentiator(modelBytes);
        defineDifferentiatorValue(modelBytes);
        defineEfficiencyLabel(modelBytes);
        defineGalleryItem(modelBytes);
        defineOffer(modelBytes);
        defineOfferResult(modelBytes);
        definePaymentMethod(modelBytes);
        definePriceHistoryEntry(modelBytes);
        defineProduct(modelBytes);
        defineProperty(modelBytes);
        definePropertyValue(modelBytes);
        defineSearchFilter(modelBytes);
        defineSearchFilterValue(modelBytes);
        defineSearchHit(modelBytes);
        defineSearchResult(modelBytes);
        defineShippingMethod(modelBytes);
        defineShop(modelBytes);
        defineShopReview(modelBytes);
        defineTestReport(modelBytes);
        defineTopBaseProduct(modelBytes);
        defineTopCategory(modelBytes);
        defineTopDealProduct(modelBytes);
        defineTopDeals(modelBytes);
        defineUserReview(modelBytes);

        // Every define method above ends its table with entityDone() before returning, so no two
        // tables are ever open at once when the bytes are produced here.
        return modelBytes.build();
    }

    /**
     * Declares table 1. It has eleven pairs, targeting tables 5, 7, 8, 9 (twice), 12, 13 (twice),
     * 14, 23 and 28. No relation or property link in this file targets BaseProduct itself.
     */
    private static void defineBaseProduct(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BaseProduct");
        // lastPropertyId takes usedOfferCount's id (43), even though that field sits mid-list. Field
        // ids 17, 21, 22, 29 and 34 are not used in this table, and the fields are not declared in
        // id order.
        entityBuilder.id(1, 4464917812431356721L).lastPropertyId(43, 521733604400171407L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 7267427690294076748L).flags(2);
        entityBuilder.property("created", 6).id(2, 6214592232347331873L);
        entityBuilder.property("updated", 6).id(3, 7755762833042894206L);
        entityBuilder.property("brand", 9).id(4, 9060391158339273659L);
        entityBuilder.property("brandId", 6).id(5, 8196990047734336547L).flags(2);
        entityBuilder.property("category", 9).id(6, 7147660791364166259L);
        entityBuilder.property("categoryId", 6).id(7, 4493530294056506307L).flags(2);
        // categoryTags takes id 11 but comes before name (8), and the same block layout recurs in
        // CategoryTopItem, Offer, Product, SearchHit, TopBaseProduct and TopDealProduct. Each of
        // those tables gives categoryTags its own id number, for example 34 in Offer and 13 in
        // Product.
        entityBuilder.property("categoryTags", 9).id(11, 7799909137556895236L).flags(2);
        entityBuilder.property("name", 9).id(8, 2995232044521364031L);
        entityBuilder.property("type", 9).id(9, 409378268220411708L);
        // The key field here is id number 10, not 1. Fields 1 to 9 come first, so a key field's
        // number depends on what precedes it in each table. It is flagged 129.
        entityBuilder.property("id", 6).id(10, 526297684073511341L).flags(129);
        entityBuilder.property("cheapestOfferId", 6).id(12, 7896547447673784495L).flags(2);
        entityBuilder.property("cheapestProductId", 6).id(13, 303375331179415362L).flags(2);
        entityBuilder.property("combinedGrade", 7).id(14, 6521024231693070642L).flags(2);
        // differentiators (39) and efficiencyLabelImageUrl (40) sit between fields numbered 14 and
        // 15. They are declared where they read well, not at the end. Their numbers are higher
        // than most fields listed after them.
        entityBuilder.property("differentiators", 9).id(39, 4883681818946920869L).flags(2);
        entityBuilder.property("efficiencyLabelImageUrl", 9).id(40, 2264928059174895340L);
        entityBuilder.property("filters", 9).id(15, 1826053212462308069L).flags(2);
        entityBuilder.property("imageUrl", 9).id(16, 5706175167240387039L);
        entityBuilder.property("lowestTotalPriceOfferIds", 9).id(18, 712862903768158536L).flags(2);
        entityBuilder.property("maxPrice", 7).id(19, 2856872940274847061L).flags(2);
        entityBuilder.property("minPrice", 7).id(20, 6079196696859749215L).flags(2);
        // The three offer counts take 41, 42 and 43, the highest ids in this table. Product
        // repeats the same three names with 43, 44 and 45, so equal names across tables do not
        // imply equal ids.
        entityBuilder.property("totalOfferCount", 5).id(41, 7330625991841740199L).flags(2);
        entityBuilder.property("newOfferCount", 5).id(42, 6884326557466766701L).flags(2);
        entityBuilder.property("usedOfferCount", 5).id(43, 521733604400171407L).flags(2);
        entityBuilder.property("pricePerUnit", 9).id(23, 8067543309014246243L);
        entityBuilder.property("productCount", 5).id(24, 3813716564313104161L).flags(2);
        entityBuilder.property("productIds", 9).id(25, 1823628752193487661L).flags(2);
        entityBuilder.property("productVariants", 9).id(26, 5520012066430965034L).flags(2);
        entityBuilder.property("relevance", 7).id(27, 2045595668207222634L).flags(2);
        entityBuilder.property("ratingCount", 5).id(28, 8601701296466469520L).flags(2);
        entityBuilder.property("shippingCosts", 7).id(30, 1796012378691542635L).flags(2);
        entityBuilder.property("showBrand", 1).id(31, 5997632433719112570L).flags(2);
        entityBuilder.property("testCount", 5).id(32, 6759963655419473831L).flags(2);
        entityBuilder.property("testRating", 7).id(33, 1583394932622266178L).flags(2);
        entityBuilder.property("url", 9).id(35, 6745073853631557917L);
        entityBuilder.property("userReviewCount", 5).id(36, 2985995311570268335L).flags(2);
        entityBuilder.property("userReviewHistogram", 9).id(37, 3248376129706199518L).flags(2);
        entityBuilder.property("userReviewRating", 7).id(38, 6919262033222850100L).flags(2);
        // Each target pair here matches the id() line of the table it names. For example, 5 and
        // 5533989385652431397L are Differentiator's values, 7 is EfficiencyLabel, 8 is
        // GalleryItem, 9 is Offer, 14 is Property, 12 is PriceHistoryEntry and 23 is TestReport.
        entityBuilder.relation("differentiatorData", 1, 6686656296698596691L, 5, 5533989385652431397L);
        entityBuilder.relation("efficiencyLabels", 2, 4310647290641321706L, 7, 4088256339710788154L);
        entityBuilder.relation("galleryItems", 3, 8145384678387593278L, 8, 3795655904136952707L);
        entityBuilder.relation("offers", 4, 6965228121981419796L, 9, 3035887133348007450L);
        // usedOffers and offers both target Offer (9, 3035887133348007450L). The two are told
        // apart only by name and by pair id and uid, 45 here against 4 above. Two pairs to the
        // same table are allowed as long as each has its own pair id.
        entityBuilder.relation("usedOffers", 45, 7844992057765417257L, 9, 3035887133348007450L);
        // allVariants and variants both target Product (13, 4417700279770411227L) with pair ids 5
        // and 6. That table is defined twelve calls later in buildModelBytes.
        entityBuilder.relation("allVariants", 5, 7551452181782286255L, 13, 4417700279770411227L);
        entityBuilder.relation("variants", 6, 7756564647297428052L, 13, 4417700279770411227L);
        entityBuilder.relation("properties", 7, 5398042949343405925L, 14, 6908418704086382547L);
        entityBuilder.relation("priceHistory", 8, 1918775448240438624L, 12, 6084637922339627910L);
        // userReviews targets table 28 (UserReview) and testReports targets 23 (TestReport).
        // Product uses the same two targets with its own pair ids, 25 and 26.
        entityBuilder.relation("userReviews", 9, 7222412817284357068L, 28, 6096554862844266105L);
        entityBuilder.relation("testReports", 10, 2878346141877602439L, 23, 6177152289777157724L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 2. It has fields 1 to 11 with no gaps, so lastPropertyId repeats the last
     * declared field, type. It has no pairs, and no relation in this file targets it.
     */
    private static void defineCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Category");
        entityBuilder.id(2, 7197004956430826637L).lastPropertyId(11, 2160519550762265603L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 3807539823309326500L).flags(2);
        entityBuilder.property("created", 6).id(2, 5414303528498985002L);
        entityBuilder.property("updated", 6).id(3, 8155325292826550741L);
        entityBuilder.property("id", 6).id(4, 3799799706087950959L).flags(129);
        entityBuilder.property("description", 9).id(5, 7332798742612656528L);
        entityBuilder.property("imageUrl", 9).id(6, 7285715552046829290L);
        entityBuilder.property("isLeaf", 1).id(7, 8429008401285796622L).flags(2);
        // parentId is a plain field flagged 2, not a relation. Nothing in the model ties its value
        // to another Category row.
        entityBuilder.property("parentId", 6).id(8, 6479727134272468267L).flags(2);
        entityBuilder.property("relevance", 7).id(9, 1547184576892408515L).flags(2);
        entityBuilder.property("tags", 9).id(10, 3484365715437668510L).flags(2);
        entityBuilder.property("type", 9).id(11, 2160519550762265603L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 3 with fields 1 to 15. Each number appears once, though categoryTags (11) is
     * declared before name (8). Its single pair, number 11, targets EfficiencyLabel.
     */
    private static void defineCategoryTopItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CategoryTopItem");
        entityBuilder.id(3, 4937346794195448298L).lastPropertyId(15, 1975236148476424797L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 2801473582953125867L).flags(2);
        entityBuilder.property("created", 6).id(2, 989510195204953253L);
        entityBuilder.property("updated", 6).id(3, 8153112861542089039L);
        entityBuilder.property("brand", 9).id(4, 1489658392336091469L);
        entityBuilder.property("brandId", 6).id(5, 5681946233802834229L).flags(2);
        entityBuilder.property("category", 9).id(6, 1716467910244733011L);
        entityBuilder.property("categoryId", 6).id(7, 1391708159634820829L).flags(2);
        entityBuilder.property("categoryTags", 9).id(11, 1573375725654767614L).flags(2);
        entityBuilder.property("name", 9).id(8, 3428773893195181992L);
        entityBuilder.property("type", 9).id(9, 872180757643108029L);
        // Here the key field is named objectId rather than id. It is flagged 129 and numbered 10,
        // the same as SearchHit's objectId.
        entityBuilder.property("objectId", 6).id(10, 4805523163694087764L).flags(129);
        entityBuilder.property("imageUrl", 9).id(12, 3844322854952840324L);
        entityBuilder.property("minPrice", 7).id(13, 4647637195731894490L).flags(2);
        entityBuilder.property("nodeCategoryId", 6).id(14, 3657040147160496900L).flags(2);
        entityBuilder.property("efficiencyLabelImageUrl", 9).id(15, 1975236148476424797L);
        // Pair id 11 is model-wide, so it is unrelated to this table's field 11 (categoryTags).
        // The target values 7 and 4088256339710788154L match EfficiencyLabel's id() line.
        entityBuilder.relation("efficiencyLabels", 11, 4200132061614392139L, 7, 4088256339710788154L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 4, with five fields numbered 1 to 5, no table flag and no pairs.
     * Shop.certificates (pair 34) targets it by these id() values.
     */
    private static void defineCertificate(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Certificate");
        entityBuilder.id(4, 5392845039013825100L).lastPropertyId(5, 7389944957233291823L);
        entityBuilder.property("id", 6).id(1, 2075378905260410805L).flags(1);
        entityBuilder.property("description", 9).id(2, 7891084783510103047L);
        entityBuilder.property("name", 9).id(3, 7926939685683592332L);
        entityBuilder.property("sortKey", 5).id(4, 2039388684980208977L);
        entityBuilder.property("url", 9).id(5, 7389944957233291823L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 5, the target of differentiatorData in both BaseProduct (pair 1) and Product
     * (pair 17). Its field layout matches Property's, except that differentiatorId carries an
     * index and propertyId does not.
     */
    private static void defineDifferentiator(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Differentiator");
        entityBuilder.id(5, 5533989385652431397L).lastPropertyId(11, 5543375264811023982L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 6289233884077004113L).flags(2);
        entityBuilder.property("created", 6).id(2, 475603346100730827L);
        entityBuilder.property("updated", 6).id(3, 1359965406326391445L);
        entityBuilder.property("id", 6).id(4, 2671413900200363176L).flags(1);
        // In this file, every field flagged 32808, 34848 or 1544 also gets indexId, and no
        // other field does. Index 9 takes a model-wide number, like pair ids.
        entityBuilder.property("differentiatorId", 6).id(5, 7897344463549457349L).flags(32808).indexId(9, 6073935949718072066L);
        entityBuilder.property("displayPosition", 7).id(6, 436166749753006183L).flags(2);
        entityBuilder.property("displayType", 9).id(7, 7951866687407230527L);
        entityBuilder.property("displayGroup", 9).id(8, 5662886101825779551L);
        entityBuilder.property("displayTooltip", 9).id(9, 7312633669429913237L);
        entityBuilder.property("higherIsBetter", 1).id(10, 968619411546464661L);
        entityBuilder.property("name", 9).id(11, 5543375264811023982L);
        // Pair 12 links each Differentiator to table 6 (DifferentiatorValue). The target id and
        // uid are copied from that table's id() line, and it is the only relation that targets it.
        entityBuilder.relation("values", 12, 4928035287164914081L, 6, 8986226489297807864L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 6 with fields 1 to 12 and no pairs. Its only incoming link is
     * Differentiator.values.
     */
    private static void defineDifferentiatorValue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DifferentiatorValue");
        entityBuilder.id(6, 8986226489297807864L).lastPropertyId(12, 576978533588600897L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 8777574459911256092L).flags(2);
        entityBuilder.property("created", 6).id(2, 1491450186933852405L);
        entityBuilder.property("updated", 6).id(3, 145415237347600553L);
        entityBuilder.property("id", 6).id(4, 7386868266835784364L).flags(1);
        entityBuilder.property("differentiatorValueId", 9).id(5, 4823360064126929484L);
        // This differentiatorId has the same name and type code as the indexed field in
        // Differentiator, but it has no flags and no indexId. An index on one table does not cover
        // a same-named field in another.
        entityBuilder.property("differentiatorId", 6).id(6, 170626515775373138L);
        entityBuilder.property("name", 9).id(7, 4676885930842379953L);
        entityBuilder.property("numericSortKey", 7).id(8, 2602607583457438499L).flags(2);
        entityBuilder.property("sortKey", 9).id(9, 3027944426386548157L);
        entityBuilder.property("productIds", 9).id(10, 6242787450063829155L).flags(2);
        entityBuilder.property("enabled", 1).id(11, 320457047345771260L);
        entityBuilder.property("selected", 1).id(12, 576978533588600897L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 7, which no table flag call touches. It is the most-targeted table in the
     * model: six pairs point to it, from BaseProduct, CategoryTopItem, Product, SearchHit,
     * TopBaseProduct and TopDealProduct.
     */
    private static void defineEfficiencyLabel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EfficiencyLabel");
        entityBuilder.id(7, 4088256339710788154L).lastPropertyId(8, 7211920295754854245L);
        entityBuilder.property("id", 6).id(1, 1224668215063160000L).flags(1);
        entityBuilder.property("labelId", 6).id(2, 2726120056756206867L);
        // Index 1 is the lowest index number in the model. productLabelId has type code 9 and
        // flags 34848, the same combination used for GalleryItem.thumbnailUrl,
        // SearchFilter.filterId, SearchFilterValue.filterValueId and ShippingMethod.description.
        entityBuilder.property("productLabelId", 9).id(3, 4656189911041764658L).flags(34848).indexId(1, 7516345295523985054L);
        entityBuilder.property("color", 9).id(4, 1825496197162766256L);
        entityBuilder.property("colorName", 9).id(5, 2837136278985881951L);
        entityBuilder.property("name", 9).id(6, 6411701137265605425L);
        entityBuilder.property("override", 9).id(7, 7372837143627733510L).flags(2);
        entityBuilder.property("value", 9).id(8, 7211920295754854245L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 8 with fields 1 to 13, each declared in id order, and no pairs. BaseProduct
     * and Product link to it through galleryItems (pairs 3 and 19).
     */
    private static void defineGalleryItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GalleryItem");
        entityBuilder.id(8, 3795655904136952707L).lastPropertyId(13, 6700513332204621966L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 1345204959035626233L).flags(2);
        entityBuilder.property("created", 6).id(2, 19014964717499103L);
        entityBuilder.property("updated", 6).id(3, 758650123397490578L);
        entityBuilder.property("id", 6).id(4, 482100875350232190L).flags(1);
        entityBuilder.property("itemType", 9).id(5, 8888795464141584218L);
        // Index 2 belongs to thumbnailUrl. Each index number is taken by exactly one field in the
        // whole model, so a second index here would need a free number such as 3 or 10.
        entityBuilder.property("thumbnailUrl", 9).id(6, 3168699923408381454L).flags(34848).indexId(2, 4205636485512519353L);
        entityBuilder.property("imageUrl", 9).id(7, 7408304631062188491L);
        entityBuilder.property("purpose", 9).id(8, 4853451526947546097L);
        entityBuilder.property("width", 5).id(9, 7607107501638187017L);
        entityBuilder.property("height", 5).id(10, 885036220117134466L);
        entityBuilder.property("videoType", 9).id(11, 4458981887901480836L);
        entityBuilder.property("videoId", 9).id(12, 7183641965668346237L);
        entityBuilder.property("videoUrl", 9).id(13, 6700513332204621966L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 9. It is targeted by five pairs: BaseProduct offers and usedOffers, Product
     * offers and usedOffers, and OfferResult hits. It also holds a property link to Shop.
     */
    private static void defineOffer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Offer");
        // lastPropertyId repeats shopTags (44). No field in this table takes 33 or 42, and the
        // numbers are declared far from id order, for example 34, 36, 35, 38 to 41 in the middle
        // of the list.
        entityBuilder.id(9, 3035887133348007450L).lastPropertyId(44, 5115107935516424517L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 4303481577465667013L).flags(2);
        entityBuilder.property("created", 6).id(2, 7271190197282568215L);
        entityBuilder.property("updated", 6).id(3, 7916647114189453995L);
        entityBuilder.property("brand", 9).id(4, 9048843441745205470L);
        entityBuilder.property("brandId", 6).id(5, 4401873301517987153L).flags(2);
        entityBuilder.property("category", 9).id(6, 4707157015367743379L);
        entityBuilder.property("categoryId", 6).id(7, 2224345323858537699L).flags(2);
        entityBuilder.property("categoryTags", 9).id(34, 57567643287706268L).flags(2);
        entityBuilder.property("name", 9).id(8, 3791001009044005510L);
        entityBuilder.property("type", 9).id(9, 4083411491821003830L);
        // The key field is numbered 10 and flagged 129, the same as in BaseProduct, Product and
        // TopBaseProduct, which share the same first nine fields.
        entityBuilder.property("id", 6).id(10, 6942741731313739318L).flags(129);
        entityBuilder.property("availabilityCode", 9).id(11, 2512390207866380176L);
        entityBuilder.property("availabilityText", 9).id(12, 3922573359136188186L);
        entityBuilder.property("clickoutUrl", 9).id(13, 4415340292471779614L);
        entityBuilder.property("condition", 9).id(36, 2135070351929196613L);
        entityBuilder.property("description", 9).id(14, 6061218188799082019L);
        entityBuilder.property("imageUrl", 9).id(15, 2727089788496726764L);
        entityBuilder.property("imageUrlLarge", 9).id(16, 5077588261471447165L);
        entityBuilder.property("listedPrice", 7).id(35, 7176267926872425412L).flags(2);
        entityBuilder.property("marketplaceFeedbackUrl", 9).id(38, 970401085497439489L);
        entityBuilder.property("marketplaceSellerName", 9).id(39, 6220289172377631356L);
        entityBuilder.property("marketplaceSellerUserReviewCount", 5).id(40, 3808384220293322523L).flags(2);
        entityBuilder.property("marketplaceSellerUserReviewRating", 7).id(41, 6239860841351156939L).flags(2);
        entityBuilder.property("oldPrice", 7).id(17, 3259499517738099732L).flags(2);
        // price gets no flags call, while oldPrice, listedPrice, shippingCosts and totalPrice,
        // which have the same type code, are flagged 2.
        entityBuilder.property("price", 7).id(18, 4034629294515955314L);
        entityBuilder.property("pricePerUnit", 9).id(19, 4977055131413608869L);
        entityBuilder.property("productId", 6).id(20, 3202889434954138681L).flags(2);
        entityBuilder.property("promoText", 9).id(21, 141946365036763139L);
        entityBuilder.property("shippingCosts", 7).id(22, 7297694829120168631L).flags(2);
        entityBuilder.property("shopGroupSize", 5).id(23, 7036300975971604735L).flags(2);
        entityBuilder.property("shopId", 6).id(24, 5347846666592146213L).flags(2);
        entityBuilder.property("shopName", 9).id(25, 8928056320345094189L);
        entityBuilder.property("shopLogoUrl", 9).id(26, 728440349903206578L);
        // shopTags holds the highest field id, 44, and sits between shopLogoUrl (26) and
        // shopUserReviewCount (27) in the list.
        entityBuilder.property("shopTags", 9).id(44, 5115107935516424517L).flags(2);
        entityBuilder.property("shopUserReviewCount", 5).id(27, 6595710789122498870L);
        entityBuilder.property("shopUserReviewRating", 7).id(28, 7113148350382517159L).flags(2);
        entityBuilder.property("startingPrizes", 1).id(29, 1823008748321831918L);
        entityBuilder.property("totalPrice", 7).id(30, 6777535893996930053L).flags(2);
        entityBuilder.property("variantShortName", 9).id(37, 8665394621395522922L);
        entityBuilder.property("voucherText", 9).id(31, 1351616127312821948L);
        entityBuilder.property("offerPage", 5).id(32, 3044539888776046125L);
        // Unlike relation, property names its target table as a string ("Shop"). That table is
        // defined after this one. Index 11 here is the highest index id in the model and is the
        // value recorded by the model-level lastIndexId in buildModelBytes.
        entityBuilder.property("shopDataId", "Shop", "shopData", 11).id(43, 6547980136705948349L).flags(1544).indexId(11, 979236291381762507L);
        // Pair id 44 is the same number as the field id of shopTags, yet both are kept. Field and
        // pair numbers are separate sequences, and lastPropertyId above uses shopTags' uid, not this
        // pair's.
        entityBuilder.relation("properties", 44, 7053347476911822118L, 14, 6908418704086382547L);
        // paymentMethods targets table 11 and shippingMethods targets table 20. Shop declares
        // pairs to the same two tables with its own pair ids, 32 and 33, so each owner keeps a
        // separate pair to them.
        entityBuilder.relation("paymentMethods", 13, 8441900496626847802L, 11, 8018101785486201268L);
        entityBuilder.relation("shippingMethods", 14, 7952543954392805139L, 20, 4426438064527879723L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 10, with only a key and totalHits and no table flag. Its two pairs carry the
     * actual content.
     */
    private static void defineOfferResult(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfferResult");
        entityBuilder.id(10, 7663605611590575852L).lastPropertyId(2, 2564444689161836305L);
        entityBuilder.property("id", 6).id(1, 8562218229327463948L).flags(1);
        entityBuilder.property("totalHits", 5).id(2, 2564444689161836305L);
        // The filters pair below has pair id 16 and targets table 16 (SearchFilter). The two 16s
        // come from separate number sequences and only happen to match. The hits pair targets
        // Offer with pair id 15.
        entityBuilder.relation("hits", 15, 951899816837749711L, 9, 3035887133348007450L);
        entityBuilder.relation("filters", 16, 7169460371781012409L, 16, 4255992372170188676L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 11, with three fields and a key flagged 129. It is the target of
     * Offer.paymentMethods and Shop.paymentMethods.
     */
    private static void definePaymentMethod(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PaymentMethod");
        entityBuilder.id(11, 8018101785486201268L).lastPropertyId(3, 3580412347127406240L);
        entityBuilder.property("id", 6).id(1, 3588955623974682856L).flags(129);
        entityBuilder.property("description", 9).id(2, 6229619031938707646L);
        entityBuilder.property("sortKey", 5).id(3, 3580412347127406240L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 12 with fields 1 to 8 in order. BaseProduct and Product reach it through
     * priceHistory, pairs 8 and 24.
     */
    private static void definePriceHistoryEntry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PriceHistoryEntry");
        entityBuilder.id(12, 6084637922339627910L).lastPropertyId(8, 647786652858364556L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 3180012307635710998L).flags(2);
        entityBuilder.property("created", 6).id(2, 6059484653551177667L);
        entityBuilder.property("updated", 6).id(3, 4113383468944416441L);
        entityBuilder.property("id", 6).id(4, 2211982394711370926L).flags(1);
        // The date field uses type code 10, the same code as creationDate in UserReview,
        // ShopReview and TestReport. No other field in the model uses it.
        entityBuilder.property("date", 10).id(5, 5044259218497676364L);
        entityBuilder.property("minPrice", 7).id(6, 4128055600528189038L).flags(2);
        entityBuilder.property("avgPrice", 7).id(7, 4718177456245205998L).flags(2);
        entityBuilder.property("minAmazonPrice", 7).id(8, 647786652858364556L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 13. It is the only table with pairs to itself: allVariants, variants and
     * relatedProducts. BaseProduct's allVariants and variants also target it.
     */
    private static void defineProduct(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Product");
        // lastPropertyId takes usedOfferCount (45). Field ids 20, 22, 23, 27, 28 and 36 are not used
        // in this table.
        entityBuilder.id(13, 4417700279770411227L).lastPropertyId(45, 874830457130054815L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 6692226751863963824L).flags(2);
        entityBuilder.property("created", 6).id(2, 3121916400422100895L);
        entityBuilder.property("updated", 6).id(3, 5842879915168810666L);
        entityBuilder.property("brand", 9).id(4, 6340293926187871236L);
        entityBuilder.property("brandId", 6).id(5, 2412460214498964498L).flags(2);
        entityBuilder.property("category", 9).id(6, 2711731354605950894L);
        entityBuilder.property("categoryId", 6).id(7, 6104371160674360771L).flags(2);
        entityBuilder.property("categoryTags", 9).id(13, 8291073693902455544L).flags(2);
        entityBuilder.property("name", 9).id(8, 3382518156098836920L);
        entityBuilder.property("type", 9).id(9, 7718732047756387375L);
        entityBuilder.property("id", 6).id(10, 8869418505666353323L).flags(129);
        // baseProductId is a plain number flagged 2. No pair from Product goes to table 1, so this
        // value is not tied to a BaseProduct row by the model.
        entityBuilder.property("baseProductId", 6).id(11, 4101307963454994077L).flags(2);
        entityBuilder.property("baseProductName", 9).id(12, 1569279674311725704L);
        entityBuilder.property("cheapestOfferId", 6).id(14, 4857168128301262203L).flags(2);
        entityBuilder.property("combinedGrade", 7).id(15, 8960719885873525015L).flags(2);
        // The four deal fields (dealDiscount, dealDiscountAbsolute and the two markers) also
        // appear in SearchHit, TopBaseProduct and TopDealProduct. Each table has its own ids for
        // them, here 16 to 19.
        entityBuilder.property("dealDiscount", 5).id(16, 7729567104776082025L).flags(2);
        entityBuilder.property("dealDiscountAbsolute", 7).id(17, 1390298564676340851L).flags(2);
        entityBuilder.property("dealDiscountHotMarker", 1).id(18, 3261415364776561294L);
        entityBuilder.property("dealDiscountTopMarker", 1).id(19, 6836006364258303321L);
        entityBuilder.property("differentiators", 9).id(41, 6780910439581668137L).flags(2);
        entityBuilder.property("efficiencyLabelImageUrl", 9).id(42, 3387315347374997276L);
        entityBuilder.property("imageUrl", 9).id(21, 5772156516028265348L);
        entityBuilder.property("lowestTotalPriceOfferIds", 9).id(24, 4904445811164034116L).flags(2);
        entityBuilder.property("maxPrice", 7).id(25, 8873523035480087091L).flags(2);
        entityBuilder.property("minPrice", 7).id(26, 7980401589303624536L).flags(2);
        entityBuilder.property("totalOfferCount", 5).id(43, 2846357706532013022L).flags(2);
        entityBuilder.property("newOfferCount", 5).id(44, 7923020648508226321L).flags(2);
        entityBuilder.property("usedOfferCount", 5).id(45, 874830457130054815L).flags(2);
        entityBuilder.property("pricePerUnit", 9).id(29, 5352022432879164377L);
        entityBuilder.property("productVariants", 9).id(30, 8216746252338365280L).flags(2);
        entityBuilder.property("relevance", 7).id(31, 2914233981427450965L).flags(2);
        entityBuilder.property("ratingCount", 5).id(32, 2383364102774342446L).flags(2);
        entityBuilder.property("shortName", 9).id(33, 8993360677604301643L);
        entityBuilder.property("testCount", 5).id(34, 5062193547621833831L).flags(2);
        entityBuilder.property("testRating", 7).id(35, 2332551937465368608L).flags(2);
        entityBuilder.property("url", 9).id(37, 305910757518961980L);
        entityBuilder.property("userReviewCount", 5).id(38, 4880463973965550329L).flags(2);
        entityBuilder.property("userReviewHistogram", 9).id(39, 5403506950092294562L).flags(2);
        entityBuilder.property("userReviewRating", 7).id(40, 6499240277354500665L).flags(2);
        // Pairs 17 to 20 target the same tables as BaseProduct's pairs 1 to 4: Differentiator 5,
        // EfficiencyLabel 7, GalleryItem 8 and Offer 9. Only the pair ids and uids differ.
        entityBuilder.relation("differentiatorData", 17, 9156035374454020850L, 5, 5533989385652431397L);
        entityBuilder.relation("efficiencyLabels", 18, 7032130743958996404L, 7, 4088256339710788154L);
        entityBuilder.relation("galleryItems", 19, 5791085504802975775L, 8, 3795655904136952707L);
        entityBuilder.relation("offers", 20, 1316764919041866818L, 9, 3035887133348007450L);
        // 46 is the highest pair id in the model and is repeated in the model-level lastRelationId in
        // buildModelBytes. Any new pair above 46 needs that line updated.
        entityBuilder.relation("usedOffers", 46, 1042937390394345801L, 9, 3035887133348007450L);
        // allVariants, variants and relatedProducts all target Product itself, so their last two
        // arguments repeat this table's own id() values.
        entityBuilder.relation("allVariants", 21, 5907848971529241165L, 13, 4417700279770411227L);
        entityBuilder.relation("variants", 22, 5516845640739437625L, 13, 4417700279770411227L);
        entityBuilder.relation("properties", 23, 6390489688925046640L, 14, 6908418704086382547L);
        entityBuilder.relation("priceHistory", 24, 5964365720167199601L, 12, 6084637922339627910L);
        entityBuilder.relation("userReviews", 25, 7898907018214268976L, 28, 6096554862844266105L);
        entityBuilder.relation("testReports", 26, 11725292930957750L, 23, 6177152289777157724L);
        // relatedProducts is pair 27 and the last of Product's pairs numbered 17 to 27. With
        // usedOffers (46), Product holds twelve pairs, the most of any table here.
        entityBuilder.relation("relatedProducts", 27, 2703139990145115115L, 13, 4417700279770411227L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 14. Three pairs target it, all named properties: BaseProduct (7), Offer (44)
     * and Product (23).
     */
    private static void defineProperty(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Property");
        entityBuilder.id(14, 6908418704086382547L).lastPropertyId(11, 3820044806347738234L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 5069329979944712552L).flags(2);
        entityBuilder.property("created", 6).id(2, 2289301897579806844L);
        entityBuilder.property("updated", 6).id(3, 791747656138347323L);
        entityBuilder.property("id", 6).id(4, 3208324442376416711L).flags(1);
        // propertyId has no flags or index, unlike differentiatorId in the table of the same
        // shape.
        entityBuilder.property("propertyId", 6).id(5, 4784261204335735680L);
        entityBuilder.property("displayPosition", 7).id(6, 2720456524837000845L).flags(2);
        entityBuilder.property("displayType", 9).id(7, 4510010654349471522L);
        entityBuilder.property("displayGroup", 9).id(8, 3220386422341830194L);
        entityBuilder.property("displayTooltip", 9).id(9, 5404608584343536624L);
        entityBuilder.property("higherIsBetter", 1).id(10, 3571102953505040678L);
        entityBuilder.property("name", 9).id(11, 3820044806347738234L);
        // Pair 28 is the only relation that targets PropertyValue (15). The target values match
        // that table's id() line.
        entityBuilder.relation("values", 28, 47459109701232186L, 15, 489101700416168813L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 15 with fields 1 to 8 in order and no pairs.
     */
    private static void definePropertyValue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PropertyValue");
        entityBuilder.id(15, 489101700416168813L).lastPropertyId(8, 5074720153565931204L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 886642275846037472L).flags(2);
        entityBuilder.property("created", 6).id(2, 5800602739483370563L);
        entityBuilder.property("updated", 6).id(3, 5391458888391622662L);
        entityBuilder.property("id", 6).id(4, 1745414025410822735L).flags(1);
        entityBuilder.property("propertyValueId", 6).id(5, 5971913300069009011L);
        entityBuilder.property("value", 9).id(6, 7354004527704248968L);
        entityBuilder.property("numericSortKey", 7).id(7, 1581915394404426914L).flags(2);
        entityBuilder.property("sortKey", 9).id(8, 5074720153565931204L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 16. It is reached three ways: OfferResult.filters (pair 16),
     * SearchResult.filters (pair 31) and the property link from SearchFilterValue.filterId, which
     * names it as "SearchFilter".
     */
    private static void defineSearchFilter(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchFilter");
        entityBuilder.id(16, 4255992372170188676L).lastPropertyId(10, 5090121840184429000L);
        entityBuilder.property("id", 6).id(1, 4264927322492203638L).flags(1);
        entityBuilder.property("filterId", 9).id(2, 6218514604083374208L).flags(34848).indexId(4, 198545504339780328L);
        // displayPosition gets no flags here, while the same-named field in Differentiator and
        // Property is flagged 2.
        entityBuilder.property("displayPosition", 7).id(3, 2869321896354241418L);
        entityBuilder.property("displaySorting", 9).id(4, 5952740706670807695L);
        entityBuilder.property("name", 9).id(5, 1738760868976329838L);
        entityBuilder.property("displayTooltip", 9).id(6, 2168681669084849889L);
        // higherIsBetter has type code 9 here, but 1 in Differentiator and Property. The same name
        // maps to different stored types in different tables.
        entityBuilder.property("higherIsBetter", 9).id(7, 6553553788258115311L);
        entityBuilder.property("displayGroup", 9).id(8, 2654113084000935784L);
        entityBuilder.property("minMaxValues", 9).id(9, 5230565389756508722L).flags(2);
        entityBuilder.property("displayType", 9).id(10, 5090121840184429000L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 17 with fields 1 to 9. It has no pairs of its own and is the target of none.
     * Its one link to another table is the property line at the end.
     */
    private static void defineSearchFilterValue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchFilterValue");
        // flags(1) does not depend on the order, created and updated fields. This table has
        // none of them but calls it, while tables such as Certificate call neither.
        entityBuilder.id(17, 3091550338718458537L).lastPropertyId(9, 6864006377418615019L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1570713877067202466L).flags(1);
        // Index 5 is on filterValueId and index 6 is on the filterId link below, so this table
        // holds two of the model's nine indexes.
        entityBuilder.property("filterValueId", 9).id(2, 5608791797044578092L).flags(34848).indexId(5, 4256787589812132813L);
        entityBuilder.property("valueId", 6).id(3, 7756247445636001159L);
        entityBuilder.property("filterKey", 9).id(4, 8360453612709777908L);
        entityBuilder.property("count", 5).id(5, 9085062882840336752L);
        entityBuilder.property("numericSortKey", 7).id(6, 3083672434993151607L);
        entityBuilder.property("name", 9).id(7, 3903749268339996844L);
        entityBuilder.property("selected", 1).id(8, 5102116267281288031L);
        // The highest field in this table is filterId (9), which is added through property. Its
        // id and uid are therefore the ones used in lastPropertyId above, and its index takes
        // model-wide number 6.
        entityBuilder.property("filterId", "SearchFilter", "filter", 11).id(9, 6864006377418615019L).flags(1544).indexId(6, 1818610354272927868L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 18 with fields 1 to 24, each used once. Its only incoming link is
     * SearchResult.hits.
     */
    private static void defineSearchHit(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHit");
        entityBuilder.id(18, 1233527305628788819L).lastPropertyId(24, 7794094111406565251L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 429203769863733668L).flags(2);
        entityBuilder.property("created", 6).id(2, 2889452776372791838L);
        entityBuilder.property("updated", 6).id(3, 7330843879534429661L);
        entityBuilder.property("brand", 9).id(4, 3038163101522660751L);
        entityBuilder.property("brandId", 6).id(5, 7327300889381172188L).flags(2);
        entityBuilder.property("category", 9).id(6, 8176720542408802624L);
        entityBuilder.property("categoryId", 6).id(7, 7525390388723481409L).flags(2);
        entityBuilder.property("categoryTags", 9).id(12, 6915151854599922488L).flags(2);
        entityBuilder.property("name", 9).id(8, 4384955356250474929L);
        entityBuilder.property("type", 9).id(9, 5353557217049175161L);
        // The key field is objectId, numbered 10 and flagged 129, like in CategoryTopItem.
        entityBuilder.property("objectId", 6).id(10, 393735046611957757L).flags(129);
        entityBuilder.property("docType", 9).id(11, 381189189658366204L);
        entityBuilder.property("imageUrl", 9).id(13, 8508502677992462219L);
        // condition is the highest field id here, 24, and sits between imageUrl (13) and minPrice
        // (14). This is why lastPropertyId names it.
        entityBuilder.property("condition", 9).id(24, 7794094111406565251L);
        entityBuilder.property("minPrice", 7).id(14, 7811157374217531926L).flags(2);
        entityBuilder.property("offerCount", 5).id(15, 89434007004460303L);
        entityBuilder.property("combinedGrade", 7).id(16, 342442922667301332L).flags(2);
        entityBuilder.property("efficiencyLabelImageUrl", 9).id(23, 4240435034885669486L);
        entityBuilder.property("ratingCount", 5).id(17, 1738045207722690985L).flags(2);
        entityBuilder.property("dealDiscount", 5).id(18, 5027558365181349207L).flags(2);
        entityBuilder.property("dealDiscountAbsolute", 7).id(19, 3138814228459625030L).flags(2);
        entityBuilder.property("dealDiscountHotMarker", 1).id(20, 2158741461470926362L);
        entityBuilder.property("dealDiscountTopMarker", 1).id(21, 2433188582220681143L);
        entityBuilder.property("searchResultPage", 5).id(22, 5086807326348605760L);
        // Pair 29 targets EfficiencyLabel. It is the only pair this table declares.
        entityBuilder.relation("efficiencyLabels", 29, 8752722495289763774L, 7, 4088256339710788154L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 19 with three fields and no table flag. No relation in the model targets it.
     */
    private static void defineSearchResult(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchResult");
        entityBuilder.id(19, 2849150188313379923L).lastPropertyId(3, 9148737716100154038L);
        entityBuilder.property("id", 6).id(1, 282844859709566743L).flags(1);
        entityBuilder.property("totalHits", 5).id(2, 3731013880012709881L);
        entityBuilder.property("didYouMean", 9).id(3, 9148737716100154038L).flags(2);
        // Pair 30 targets SearchHit (18, 1233527305628788819L), and pair 31 targets SearchFilter,
        // which OfferResult also targets through pair 16.
        entityBuilder.relation("hits", 30, 8403389362603468637L, 18, 1233527305628788819L);
        entityBuilder.relation("filters", 31, 490809186008377860L, 16, 4255992372170188676L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 20 with three fields. Offer.shippingMethods (14) and Shop.shippingMethods
     * (33) both target it.
     */
    private static void defineShippingMethod(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShippingMethod");
        entityBuilder.id(20, 4426438064527879723L).lastPropertyId(3, 5965938866248759466L);
        entityBuilder.property("id", 6).id(1, 1925166876905881681L).flags(1);
        // Index 7 is on description, the only field besides the key and sortKey.
        entityBuilder.property("description", 9).id(2, 1802280463049196697L).flags(34848).indexId(7, 1586530358262383170L);
        entityBuilder.property("sortKey", 5).id(3, 5965938866248759466L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 21 with fields 1 to 18, each in order. Offer's shopDataId links to it by the
     * name "Shop", not by its id and uid.
     */
    private static void defineShop(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Shop");
        entityBuilder.id(21, 8520583224422858257L).lastPropertyId(18, 1883171684157092968L);
        entityBuilder.property("id", 6).id(1, 7256783943620158902L).flags(129);
        entityBuilder.property("companyCity", 9).id(2, 4936272020479256717L);
        entityBuilder.property("companyCountry", 9).id(3, 6887806868681813129L);
        entityBuilder.property("companyName", 9).id(4, 8645148362770188050L);
        entityBuilder.property("companyStreet", 9).id(5, 3405675473742143329L);
        entityBuilder.property("companyUrl", 9).id(6, 1649067815743329698L);
        entityBuilder.property("companyZipCode", 9).id(7, 3285906525678357566L);
        entityBuilder.property("description", 9).id(8, 2350526203198031256L);
        entityBuilder.property("logoUrl", 9).id(9, 3249156821279342464L);
        entityBuilder.property("name", 9).id(10, 7595026918005236988L);
        entityBuilder.property("returnDays", 5).id(11, 4562953746036248517L).flags(2);
        entityBuilder.property("supportFax", 9).id(12, 4948363147613511558L);
        entityBuilder.property("supportMail", 9).id(13, 5010270556836767717L);
        entityBuilder.property("supportPhone", 9).id(14, 8070967275603062755L);
        entityBuilder.property("tags", 9).id(15, 1440279122948771746L).flags(2);
        entityBuilder.property("userReviewCount", 5).id(16, 5270032607906601400L);
        entityBuilder.property("userReviewHistogram", 9).id(17, 4550434784023160981L).flags(2);
        entityBuilder.property("userReviewRating", 7).id(18, 1883171684157092968L).flags(2);
        // Shop's pairs take ids 32 to 35 in a row. They target PaymentMethod (11), ShippingMethod
        // (20), Certificate (4) and ShopReview (22).
        entityBuilder.relation("paymentMethods", 32, 305665442641674542L, 11, 8018101785486201268L);
        entityBuilder.relation("shippingMethods", 33, 7539495228762372552L, 20, 4426438064527879723L);
        entityBuilder.relation("certificates", 34, 5478753072354632775L, 4, 5392845039013825100L);
        // reviews targets ShopReview (22) and certificates targets Certificate (4). Both are
        // matched by their id() values.
        entityBuilder.relation("reviews", 35, 6176067371389532061L, 22, 373769931705056918L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 22, reached only through Shop.reviews (pair 35).
     */
    private static void defineShopReview(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShopReview");
        entityBuilder.id(22, 373769931705056918L).lastPropertyId(13, 775674013392089649L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 2769032883252512535L).flags(2);
        entityBuilder.property("created", 6).id(2, 155970948694057860L);
        entityBuilder.property("updated", 6).id(3, 1518160855328174579L);
        entityBuilder.property("id", 6).id(4, 5193610847699626879L).flags(129);
        // shopId is a plain number flagged 2. It has no index and no pair back to Shop.
        entityBuilder.property("shopId", 6).id(5, 5983211931310221482L).flags(2);
        entityBuilder.property("headline", 9).id(6, 8736619338788258714L);
        entityBuilder.property("comment", 9).id(7, 4686958821663854784L);
        entityBuilder.property("additionalComment", 9).id(8, 2628429953196506076L);
        entityBuilder.property("additionalCommentType", 9).id(9, 6099344075744561418L);
        entityBuilder.property("creationDate", 10).id(10, 7593591974111734252L);
        entityBuilder.property("creationDateDisplay", 9).id(11, 7138868091556787078L);
        entityBuilder.property("rating", 7).id(12, 5768163937571482193L).flags(2);
        entityBuilder.property("userName", 9).id(13, 775674013392089649L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 23. BaseProduct and Product reach it through testReports, pairs 10 and 26.
     */
    private static void defineTestReport(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TestReport");
        // Field id 11 is not used in this table. lastPropertyId takes pageNo (22), the highest id.
        entityBuilder.id(23, 6177152289777157724L).lastPropertyId(22, 8288086176502881146L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 1123565314705418598L).flags(2);
        entityBuilder.property("created", 6).id(2, 9006021540412705127L);
        entityBuilder.property("updated", 6).id(3, 7882573570963260161L);
        entityBuilder.property("id", 6).id(4, 8916670549094553859L).flags(129);
        entityBuilder.property("author", 9).id(5, 2011152674133693123L);
        entityBuilder.property("consList", 9).id(6, 6395423274361932330L).flags(2);
        entityBuilder.property("creationDate", 10).id(7, 7130847093407498604L);
        entityBuilder.property("creationDateDisplay", 9).id(8, 7650494841808582730L);
        entityBuilder.property("prosList", 9).id(9, 6861440311538947763L).flags(2);
        // rank gets no flags call, while score, which has a different type code, is flagged 2.
        entityBuilder.property("rank", 7).id(10, 865649762194124753L);
        entityBuilder.property("reviewRatingWord", 9).id(12, 8599056759390678734L);
        entityBuilder.property("reviewerImg", 9).id(13, 4388601196391324254L);
        entityBuilder.property("reviewerName", 9).id(14, 5738640910078350577L);
        entityBuilder.property("reviewerUrl", 9).id(15, 7443987711487065228L);
        entityBuilder.property("score", 5).id(16, 896378064449979092L).flags(2);
        entityBuilder.property("source", 9).id(17, 5194621143889019588L);
        entityBuilder.property("summary", 9).id(18, 5523361185049178212L);
        entityBuilder.property("title", 9).id(19, 8414521000913264998L);
        entityBuilder.property("reportUrl", 9).id(20, 8116401607258369184L);
        entityBuilder.property("verdict", 9).id(21, 3917772519848076590L);
        // pageNo takes the highest id, 22, and is declared last. So here the last declared field
        // and lastPropertyId coincide.
        entityBuilder.property("pageNo", 5).id(22, 8288086176502881146L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 24. No relation targets it, and its only pair is 36, to EfficiencyLabel.
     */
    private static void defineTopBaseProduct(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TopBaseProduct");
        // lastPropertyId takes efficiencyLabelImageUrl (30), which is declared in the middle. Field
        // ids 16 and 23 are not used here.
        entityBuilder.id(24, 6532103292858244842L).lastPropertyId(30, 7540974761254433595L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 1233613068360588626L).flags(2);
        entityBuilder.property("created", 6).id(2, 5903307376953942190L);
        entityBuilder.property("updated", 6).id(3, 4947504253834639981L);
        entityBuilder.property("brand", 9).id(4, 3017987644918528026L);
        entityBuilder.property("brandId", 6).id(5, 1201311861392762031L).flags(2);
        entityBuilder.property("category", 9).id(6, 911994705507240405L);
        entityBuilder.property("categoryId", 6).id(7, 3179489798116872218L).flags(2);
        entityBuilder.property("categoryTags", 9).id(12, 4412422071044644363L).flags(2);
        entityBuilder.property("name", 9).id(8, 6805643309140243845L);
        entityBuilder.property("type", 9).id(9, 5000384460441211067L);
        entityBuilder.property("id", 6).id(10, 8071576748088214141L).flags(129);
        entityBuilder.property("combinedGrade", 7).id(11, 1374374522543423099L).flags(2);
        entityBuilder.property("efficiencyLabelImageUrl", 9).id(30, 7540974761254433595L);
        entityBuilder.property("imageUrl", 9).id(13, 3655347377340376333L);
        entityBuilder.property("minPrice", 7).id(14, 3686944406866197676L).flags(2);
        // offerCount gets no flags call, while its neighbours minPrice and ratingCount are flagged
        // 2.
        entityBuilder.property("offerCount", 5).id(15, 3838544811428389983L);
        entityBuilder.property("ratingCount", 5).id(17, 6561301470061428284L).flags(2);
        entityBuilder.property("relevance", 7).id(18, 583138776723046720L).flags(2);
        entityBuilder.property("shippingCosts", 7).id(19, 4876724341295279665L).flags(2);
        entityBuilder.property("showBrand", 1).id(20, 3171607118850357898L).flags(2);
        entityBuilder.property("testCount", 5).id(21, 4718150804783099512L).flags(2);
        entityBuilder.property("testRating", 7).id(22, 4292519897482142861L).flags(2);
        entityBuilder.property("userReviewCount", 5).id(24, 8156657209619036285L).flags(2);
        entityBuilder.property("userReviewRating", 7).id(25, 5040643087876377739L).flags(2);
        entityBuilder.property("dealDiscount", 5).id(26, 4562136123363392029L).flags(2);
        entityBuilder.property("dealDiscountAbsolute", 7).id(27, 6589190326940311176L).flags(2);
        entityBuilder.property("dealDiscountHotMarker", 1).id(28, 8977067127099766856L);
        entityBuilder.property("dealDiscountTopMarker", 1).id(29, 6982384535778775293L);
        entityBuilder.relation("efficiencyLabels", 36, 6048174226330982081L, 7, 4088256339710788154L);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 25 with fields 1 to 7, a key flagged 129 and no pairs. No relation targets
     * it.
     */
    private static void defineTopCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TopCategory");
        entityBuilder.id(25, 6913838389428867363L).lastPropertyId(7, 8742925157340194704L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 5757292497144656561L).flags(2);
        entityBuilder.property("created", 6).id(2, 1137870087858830333L);
        entityBuilder.property("updated", 6).id(3, 1401923474177499100L);
        entityBuilder.property("id", 6).id(4, 351715709144747179L).flags(129);
        entityBuilder.property("description", 9).id(5, 6337134610238071416L);
        entityBuilder.property("imageUrl", 9).id(6, 5639038292254966047L);
        entityBuilder.property("relevance", 7).id(7, 8742925157340194704L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Declares table 26. TopDeals.hits (pair 38) targets it with 26 and 6213374821773893770L,
     * copied from the id() line below.
     */
    private static void defineTopDealProduct(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TopDealProduct");
        // lastPropertyId takes efficiencyLabelImageUrl (22). Field id 20 is not used in this table.
        entityBuilder.id(26, 6213374821773893770L).lastPropertyId(22, 6611704376403272891L);
        entityBuilder.flags(1);
        entityBuilder.property("order", 5).id(1, 7721200621089879738L).flags(2);
        entityBuilder.property("created", 6).id(2, 1015845758441099152L);
        entityBuilder.property("updated", 6).id(3, 5810591545165978084L);
        entityBuilder.property("brand", 9).id(4, 3580205223172534951L);
        entityBuilder.property("brandId", 6).id(5, 4014972208956919554L).flags(2);
        entityBuilder.property("category", 9).id(6, 1302674082670739536L);
        entityBuilder.property("categoryId", 6).id(7, 8773777777630954083L).flags(2);
        entityBuilder.property("categoryTags", 9).id(13, 6755257969580859311L).flags(2);
        entityBuilder.property("name", 9).id(8, 4304129060362705841L);
        entityBuilder.property("type", 9).id(9, 1705418486417868108L);
        // The key field is flagged 1 rather than 129. productId below carries this table's index.
        entityBuilder.property("id", 6).id(10, 7192063938819467652L).flags(1);
        // Index 8 and flags 32808 match the pattern used on Differentiator.differentiatorId (index
        // 9). Both fields have type code 6.
        entityBuilder.property("productId", 6).id(11, 4825579034241851188L).flags(32808).indexId(8, 8096776635448871200L);
        entityBuilder.property("baseProductId", 6).id(12, 7754405853242285717L).flags(2);
        entityBuilder.property("dealDiscount", 5).id(14, 4712436198677195435L).flags(2);
        entityBuilder.property("dealDiscountAbsolute", 7).id(15, 1471785683992437955L).flags(2);
        entityBuilder.property("dealDiscountHotMarker", 1).id(16, 196556985136436441L);
        entityBuilder.property("dealDiscountTopMarker", 1).id(17, 7125599911211182930L);
        entityBuilder.property("efficiencyLabelImageUrl", 9).id(22, 6611704376403272891L);
        entityBuilder.property("imageUrl", 9).id(18, 5356604585288595107L);
        entityBuilder.property("minPrice", 7).id(19, 250834595767048166L).flags(2);
        entityBuilder.property("relevance", 7).id(21, 6681733581400108194L).flags(2);
        // Pair 37 targets EfficiencyLabel. It is the fifth-highest pair number in the model, after
        // 38, 44, 45 and 46.
        entityBuilder.relation("efficiencyLabels", 37, 541724263571472113L, 7, 4088256339710788154L);
        entityBuilder.entityDone();
    }
}
