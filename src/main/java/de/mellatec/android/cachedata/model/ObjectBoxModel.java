package de.mellatec.android.cachedata.model;

import app.store.builder.ObjectBuilder;
import de.mellatec.android.cachedata.model.search.SearchFilterInfo;
import de.mellatec.android.cachedata.model.search.SearchFilterValueInfo;
import de.mellatec.android.cachedata.model.search.SearchHitInfo;
import de.mellatec.android.cachedata.model.search.SearchResultInfo;
import io.objectbox.BoxStoreBuilder;

public abstract class ObjectBoxModel {

    /**
     * Declares the TopDeals table, its fields and one pair. The same shape is used by every define
     * method: startTable, then the table's id and last field id, then the fields, then the pairs,
     * then finish().
     */
    private static void defineTopDeals(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("TopDeals");
        // setPrimary takes this table's id and uid, and any pair that targets the table repeats
        // both. setSecondary repeats the id and uid of the highest-numbered field below, here
        // totalDealsApproximateCount (6). Every table in this file keeps that rule, so adding a
        // field with a higher id means changing setSecondary to match.
        entityBuilder.setPrimary(27, 1047578331254141874L).setSecondary(6, 2609877185042976243L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 1909581294495212063L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 6347151358721199139L);
        entityBuilder.addField("updated", 6).setId(3, 9044310846644991956L);
        // Every table has exactly one field flagged 1 or 129, and it is always the field named id
        // or objectId.
        entityBuilder.addField("id", 6).setId(4, 1284460029684050814L).setFlags(1);
        entityBuilder.addField("totalHits", 5).setId(5, 3517446076351865100L).setFlags(2);
        entityBuilder.addField("totalDealsApproximateCount", 9).setId(6, 2609877185042976243L);
        // The addPair arguments are the name, a model-wide pair id with its uid, and then the
        // target table's id and uid. 26 and 6213374821773893770L are exactly TopDealProduct's
        // setPrimary values and must stay equal to them.
        entityBuilder.addPair("hits", 38, 3842875837682360438L, 26, 6213374821773893770L);
        entityBuilder.finish();
    }

    private static void defineUserReview(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("UserReview");
        // The highest field id is 15 (externalUrl), even though that field is declared in the
        // middle of the list. setSecondary follows the id, not the declaration order.
        entityBuilder.setPrimary(28, 6096554862844266105L).setSecondary(15, 8141782227033099149L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 2564769203516262511L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 3810940851101692163L);
        entityBuilder.addField("updated", 6).setId(3, 6604562501475294785L);
        entityBuilder.addField("id", 6).setId(4, 3562072202460093189L).setFlags(129);
        entityBuilder.addField("comment", 9).setId(5, 6098846660076887848L);
        entityBuilder.addField("creationDate", 10).setId(6, 7485287039378214576L);
        entityBuilder.addField("creationDateDisplay", 9).setId(7, 2241906970267750766L);
        entityBuilder.addField("externalUrl", 9).setId(15, 8141782227033099149L);
        entityBuilder.addField("headline", 9).setId(8, 2610582588240883645L);
        entityBuilder.addField("helpfulPercent", 5).setId(13, 3955689343655171383L).setFlags(2);
        entityBuilder.addField("helpfulVotes", 5).setId(14, 1975996198952630253L).setFlags(2);
        entityBuilder.addField("rating", 7).setId(9, 493201862420155944L).setFlags(2);
        entityBuilder.addField("source", 9).setId(11, 5978857532105261182L);
        entityBuilder.addField("userName", 9).setId(10, 6265554114312551228L);
        entityBuilder.addField("pageNo", 5).setId(12, 7536545097823956705L);
        entityBuilder.finish();
    }

    // Creates the store builder from the serialized model and registers every entity type.
    public static BoxStoreBuilder buildModel() {
        // The serialized model is passed in before anything else. Below, one registration follows
        // for each table built in buildModelBytes: 28 in total, in the same alphabetical order.
        // Adding or removing a table means changing both lists.
        BoxStoreBuilder model = new BoxStoreBuilder(buildModelBytes());
        model.entity(BaseProductInfo.instance);
        model.entity(CategoryInfo.instance);
        model.entity(CategoryTopItemInfo.instance);
        model.entity(CertificateInfo.instance);
        model.entity(DifferentiatorInfo.instance);
        model.entity(DifferentiatorValueInfo.instance);
        model.entity(EfficiencyLabelInfo.instance);
        model.entity(GalleryItemInfo.instance);
        model.entity(OfferInfo.instance);
        model.entity(OfferResultInfo.instance);
        model.entity(PaymentMethodInfo.instance);
        model.entity(PriceHistoryEntryInfo.instance);
        model.entity(ProductEntityInfo.INSTANCE);
        model.entity(PropertyEntityInfo.INSTANCE);
        model.entity(PropertyValueEntityInfo.INSTANCE);
        model.entity(SearchFilterInfo.INSTANCE);
        model.entity(SearchFilterValueInfo.INSTANCE);
        model.entity(SearchHitInfo.INSTANCE);
        model.entity(SearchResultInfo.INSTANCE);
        model.entity(ShippingMethodEntityInfo.INSTANCE);
        model.entity(ShopInfo.INSTANCE);
        model.entity(ShopReviewEntityInfo.INSTANCE);
        model.entity(TestReportInfo.INSTANCE);
        model.entity(TopBaseProductInfo.INSTANCE);
        model.entity(TopCategoryInfo.INSTANCE);
        model.entity(TopDealProductInfo.INSTANCE);
        model.entity(TopDealsEntityInfo.instance);
        model.entity(UserReviewEntityInfo.instance);
        return model;
    }

    /**
     * Serializes the whole model. The model-level last ids are set first, then every table is
     * defined. Tables refer to each other by id and uid (addPair) or by table name (startField),
     * and many references point at tables defined later in this list. For example, BaseProduct's
     * pairs target tables 5 to 28.
     */
    private static byte[] buildModelBytes() {
        ObjectBuilder modelBytes = new ObjectBuilder();
        // Table ids below run from 1 to 28 with no gaps, but this call passes 30, and its uid
        // matches none of the tables defined in this file. It does not follow from the tables the
        // way the next two lines do.
        modelBytes.setPrimary(30, 7161675571008794146L);
        // These values are the highest index id in the model and that index's uid, from
        // Offer.shopDataId's setIndexId(11, 979236291381762507L). Index ids are unique across all
        // tables, not per table (1, 2, 4 to 9 and 11 are in use). A new index needs an unused
        // number, and if that number is above 11, update this line to keep the pairing.
        modelBytes.setSecondary(11, 979236291381762507L);
        // These values are the highest pair id and its uid, from Product.usedOffers (46). Pair ids
        // are numbered across the whole model (1 to 38 and 44 to 46 are in use). A new pair must
        // take a number no table uses, and one above 46 must be recorded here.
        modelBytes.setTertiary(46, 1042937390394345801L);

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

        // Every define method above ends its table with finish() before returning, so no two
        // tables are ever open at once when the bytes are produced here.
        return modelBytes.toByteArray();
    }

    private static void defineBaseProduct(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("BaseProduct");
        // setSecondary takes usedOfferCount's id (43), even though that field sits mid-list. Field
        // ids 17, 21, 22, 29 and 34 are not used in this table, and the fields are not declared in
        // id order.
        entityBuilder.setPrimary(1, 4464917812431356721L).setSecondary(43, 521733604400171407L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 7267427690294076748L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 6214592232347331873L);
        entityBuilder.addField("updated", 6).setId(3, 7755762833042894206L);
        entityBuilder.addField("brand", 9).setId(4, 9060391158339273659L);
        entityBuilder.addField("brandId", 6).setId(5, 8196990047734336547L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 7147660791364166259L);
        entityBuilder.addField("categoryId", 6).setId(7, 4493530294056506307L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(11, 7799909137556895236L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 2995232044521364031L);
        entityBuilder.addField("type", 9).setId(9, 409378268220411708L);
        entityBuilder.addField("id", 6).setId(10, 526297684073511341L).setFlags(129);
        entityBuilder.addField("cheapestOfferId", 6).setId(12, 7896547447673784495L).setFlags(2);
        entityBuilder.addField("cheapestProductId", 6).setId(13, 303375331179415362L).setFlags(2);
        entityBuilder.addField("combinedGrade", 7).setId(14, 6521024231693070642L).setFlags(2);
        entityBuilder.addField("differentiators", 9).setId(39, 4883681818946920869L).setFlags(2);
        entityBuilder.addField("efficiencyLabelImageUrl", 9).setId(40, 2264928059174895340L);
        entityBuilder.addField("filters", 9).setId(15, 1826053212462308069L).setFlags(2);
        entityBuilder.addField("imageUrl", 9).setId(16, 5706175167240387039L);
        entityBuilder.addField("lowestTotalPriceOfferIds", 9).setId(18, 712862903768158536L).setFlags(2);
        entityBuilder.addField("maxPrice", 7).setId(19, 2856872940274847061L).setFlags(2);
        entityBuilder.addField("minPrice", 7).setId(20, 6079196696859749215L).setFlags(2);
        entityBuilder.addField("totalOfferCount", 5).setId(41, 7330625991841740199L).setFlags(2);
        entityBuilder.addField("newOfferCount", 5).setId(42, 6884326557466766701L).setFlags(2);
        entityBuilder.addField("usedOfferCount", 5).setId(43, 521733604400171407L).setFlags(2);
        entityBuilder.addField("pricePerUnit", 9).setId(23, 8067543309014246243L);
        entityBuilder.addField("productCount", 5).setId(24, 3813716564313104161L).setFlags(2);
        entityBuilder.addField("productIds", 9).setId(25, 1823628752193487661L).setFlags(2);
        entityBuilder.addField("productVariants", 9).setId(26, 5520012066430965034L).setFlags(2);
        entityBuilder.addField("relevance", 7).setId(27, 2045595668207222634L).setFlags(2);
        entityBuilder.addField("ratingCount", 5).setId(28, 8601701296466469520L).setFlags(2);
        entityBuilder.addField("shippingCosts", 7).setId(30, 1796012378691542635L).setFlags(2);
        entityBuilder.addField("showBrand", 1).setId(31, 5997632433719112570L).setFlags(2);
        entityBuilder.addField("testCount", 5).setId(32, 6759963655419473831L).setFlags(2);
        entityBuilder.addField("testRating", 7).setId(33, 1583394932622266178L).setFlags(2);
        entityBuilder.addField("url", 9).setId(35, 6745073853631557917L);
        entityBuilder.addField("userReviewCount", 5).setId(36, 2985995311570268335L).setFlags(2);
        entityBuilder.addField("userReviewHistogram", 9).setId(37, 3248376129706199518L).setFlags(2);
        entityBuilder.addField("userReviewRating", 7).setId(38, 6919262033222850100L).setFlags(2);
        // BaseProduct's pairs use ids 1 to 10 and 45. Two pairs can share a target (offers and
        // usedOffers both point at Offer, 9; allVariants and variants both point at Product, 13),
        // but a pair id is never shared.
        entityBuilder.addPair("differentiatorData", 1, 6686656296698596691L, 5, 5533989385652431397L);
        entityBuilder.addPair("efficiencyLabels", 2, 4310647290641321706L, 7, 4088256339710788154L);
        entityBuilder.addPair("galleryItems", 3, 8145384678387593278L, 8, 3795655904136952707L);
        entityBuilder.addPair("offers", 4, 6965228121981419796L, 9, 3035887133348007450L);
        // The pair id 45 is not next to 1 to 10 because pair numbers are model-wide, and 11 to 38
        // and 44 belong to other tables.
        entityBuilder.addPair("usedOffers", 45, 7844992057765417257L, 9, 3035887133348007450L);
        entityBuilder.addPair("allVariants", 5, 7551452181782286255L, 13, 4417700279770411227L);
        entityBuilder.addPair("variants", 6, 7756564647297428052L, 13, 4417700279770411227L);
        entityBuilder.addPair("properties", 7, 5398042949343405925L, 14, 6908418704086382547L);
        entityBuilder.addPair("priceHistory", 8, 1918775448240438624L, 12, 6084637922339627910L);
        entityBuilder.addPair("userReviews", 9, 7222412817284357068L, 28, 6096554862844266105L);
        entityBuilder.addPair("testReports", 10, 2878346141877602439L, 23, 6177152289777157724L);
        entityBuilder.finish();
    }

    private static void defineCategory(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Category");
        entityBuilder.setPrimary(2, 7197004956430826637L).setSecondary(11, 2160519550762265603L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 3807539823309326500L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 5414303528498985002L);
        entityBuilder.addField("updated", 6).setId(3, 8155325292826550741L);
        entityBuilder.addField("id", 6).setId(4, 3799799706087950959L).setFlags(129);
        entityBuilder.addField("description", 9).setId(5, 7332798742612656528L);
        entityBuilder.addField("imageUrl", 9).setId(6, 7285715552046829290L);
        entityBuilder.addField("isLeaf", 1).setId(7, 8429008401285796622L).setFlags(2);
        entityBuilder.addField("parentId", 6).setId(8, 6479727134272468267L).setFlags(2);
        entityBuilder.addField("relevance", 7).setId(9, 1547184576892408515L).setFlags(2);
        entityBuilder.addField("tags", 9).setId(10, 3484365715437668510L).setFlags(2);
        entityBuilder.addField("type", 9).setId(11, 2160519550762265603L);
        entityBuilder.finish();
    }

    private static void defineCategoryTopItem(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("CategoryTopItem");
        entityBuilder.setPrimary(3, 4937346794195448298L).setSecondary(15, 1975236148476424797L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 2801473582953125867L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 989510195204953253L);
        entityBuilder.addField("updated", 6).setId(3, 8153112861542089039L);
        entityBuilder.addField("brand", 9).setId(4, 1489658392336091469L);
        entityBuilder.addField("brandId", 6).setId(5, 5681946233802834229L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 1716467910244733011L);
        entityBuilder.addField("categoryId", 6).setId(7, 1391708159634820829L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(11, 1573375725654767614L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 3428773893195181992L);
        entityBuilder.addField("type", 9).setId(9, 872180757643108029L);
        entityBuilder.addField("objectId", 6).setId(10, 4805523163694087764L).setFlags(129);
        entityBuilder.addField("imageUrl", 9).setId(12, 3844322854952840324L);
        entityBuilder.addField("minPrice", 7).setId(13, 4647637195731894490L).setFlags(2);
        entityBuilder.addField("nodeCategoryId", 6).setId(14, 3657040147160496900L).setFlags(2);
        entityBuilder.addField("efficiencyLabelImageUrl", 9).setId(15, 1975236148476424797L);
        // This target is EfficiencyLabel (7). Its id and uid appear in the efficiencyLabels pair
        // of six tables: BaseProduct, CategoryTopItem, Product, SearchHit, TopBaseProduct and
        // TopDealProduct.
        entityBuilder.addPair("efficiencyLabels", 11, 4200132061614392139L, 7, 4088256339710788154L);
        entityBuilder.finish();
    }

    private static void defineCertificate(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Certificate");
        entityBuilder.setPrimary(4, 5392845039013825100L).setSecondary(5, 7389944957233291823L);
        entityBuilder.addField("id", 6).setId(1, 2075378905260410805L).setFlags(1);
        entityBuilder.addField("description", 9).setId(2, 7891084783510103047L);
        entityBuilder.addField("name", 9).setId(3, 7926939685683592332L);
        entityBuilder.addField("sortKey", 5).setId(4, 2039388684980208977L);
        entityBuilder.addField("url", 9).setId(5, 7389944957233291823L);
        entityBuilder.finish();
    }

    private static void defineDifferentiator(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Differentiator");
        entityBuilder.setPrimary(5, 5533989385652431397L).setSecondary(11, 5543375264811023982L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 6289233884077004113L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 475603346100730827L);
        entityBuilder.addField("updated", 6).setId(3, 1359965406326391445L);
        entityBuilder.addField("id", 6).setId(4, 2671413900200363176L).setFlags(1);
        // In this file, every field flagged 32808, 34848 or 1544 also gets setIndexId, and no
        // other field does. Index 9 takes a model-wide number, like pair ids.
        entityBuilder.addField("differentiatorId", 6).setId(5, 7897344463549457349L).setFlags(32808).setIndexId(9, 6073935949718072066L);
        entityBuilder.addField("displayPosition", 7).setId(6, 436166749753006183L).setFlags(2);
        entityBuilder.addField("displayType", 9).setId(7, 7951866687407230527L);
        entityBuilder.addField("displayGroup", 9).setId(8, 5662886101825779551L);
        entityBuilder.addField("displayTooltip", 9).setId(9, 7312633669429913237L);
        entityBuilder.addField("higherIsBetter", 1).setId(10, 968619411546464661L);
        entityBuilder.addField("name", 9).setId(11, 5543375264811023982L);
        entityBuilder.addPair("values", 12, 4928035287164914081L, 6, 8986226489297807864L);
        entityBuilder.finish();
    }

    private static void defineDifferentiatorValue(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("DifferentiatorValue");
        entityBuilder.setPrimary(6, 8986226489297807864L).setSecondary(12, 576978533588600897L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 8777574459911256092L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 1491450186933852405L);
        entityBuilder.addField("updated", 6).setId(3, 145415237347600553L);
        entityBuilder.addField("id", 6).setId(4, 7386868266835784364L).setFlags(1);
        entityBuilder.addField("differentiatorValueId", 9).setId(5, 4823360064126929484L);
        entityBuilder.addField("differentiatorId", 6).setId(6, 170626515775373138L);
        entityBuilder.addField("name", 9).setId(7, 4676885930842379953L);
        entityBuilder.addField("numericSortKey", 7).setId(8, 2602607583457438499L).setFlags(2);
        entityBuilder.addField("sortKey", 9).setId(9, 3027944426386548157L);
        entityBuilder.addField("productIds", 9).setId(10, 6242787450063829155L).setFlags(2);
        entityBuilder.addField("enabled", 1).setId(11, 320457047345771260L);
        entityBuilder.addField("selected", 1).setId(12, 576978533588600897L);
        entityBuilder.finish();
    }

    private static void defineEfficiencyLabel(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("EfficiencyLabel");
        // This id (7) and uid are repeated as the target of the efficiencyLabels pairs in six
        // tables. Changing them here alone leaves those pairs pointing at values no table
        // declares.
        entityBuilder.setPrimary(7, 4088256339710788154L).setSecondary(8, 7211920295754854245L);
        entityBuilder.addField("id", 6).setId(1, 1224668215063160000L).setFlags(1);
        entityBuilder.addField("labelId", 6).setId(2, 2726120056756206867L);
        // Index id 1 is the lowest index number in the model.
        entityBuilder.addField("productLabelId", 9).setId(3, 4656189911041764658L).setFlags(34848).setIndexId(1, 7516345295523985054L);
        entityBuilder.addField("color", 9).setId(4, 1825496197162766256L);
        entityBuilder.addField("colorName", 9).setId(5, 2837136278985881951L);
        entityBuilder.addField("name", 9).setId(6, 6411701137265605425L);
        entityBuilder.addField("override", 9).setId(7, 7372837143627733510L).setFlags(2);
        entityBuilder.addField("value", 9).setId(8, 7211920295754854245L);
        entityBuilder.finish();
    }

    private static void defineGalleryItem(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("GalleryItem");
        entityBuilder.setPrimary(8, 3795655904136952707L).setSecondary(13, 6700513332204621966L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 1345204959035626233L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 19014964717499103L);
        entityBuilder.addField("updated", 6).setId(3, 758650123397490578L);
        entityBuilder.addField("id", 6).setId(4, 482100875350232190L).setFlags(1);
        entityBuilder.addField("itemType", 9).setId(5, 8888795464141584218L);
        entityBuilder.addField("thumbnailUrl", 9).setId(6, 3168699923408381454L).setFlags(34848).setIndexId(2, 4205636485512519353L);
        entityBuilder.addField("imageUrl", 9).setId(7, 7408304631062188491L);
        entityBuilder.addField("purpose", 9).setId(8, 4853451526947546097L);
        entityBuilder.addField("width", 5).setId(9, 7607107501638187017L);
        entityBuilder.addField("height", 5).setId(10, 885036220117134466L);
        entityBuilder.addField("videoType", 9).setId(11, 4458981887901480836L);
        entityBuilder.addField("videoId", 9).setId(12, 7183641965668346237L);
        entityBuilder.addField("videoUrl", 9).setId(13, 6700513332204621966L);
        entityBuilder.finish();
    }

    private static void defineOffer(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Offer");
        // The highest field id is shopTags (44). shopDataId, declared later, is only 43.
        entityBuilder.setPrimary(9, 3035887133348007450L).setSecondary(44, 5115107935516424517L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 4303481577465667013L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 7271190197282568215L);
        entityBuilder.addField("updated", 6).setId(3, 7916647114189453995L);
        entityBuilder.addField("brand", 9).setId(4, 9048843441745205470L);
        entityBuilder.addField("brandId", 6).setId(5, 4401873301517987153L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 4707157015367743379L);
        entityBuilder.addField("categoryId", 6).setId(7, 2224345323858537699L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(34, 57567643287706268L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 3791001009044005510L);
        entityBuilder.addField("type", 9).setId(9, 4083411491821003830L);
        entityBuilder.addField("id", 6).setId(10, 6942741731313739318L).setFlags(129);
        entityBuilder.addField("availabilityCode", 9).setId(11, 2512390207866380176L);
        entityBuilder.addField("availabilityText", 9).setId(12, 3922573359136188186L);
        entityBuilder.addField("clickoutUrl", 9).setId(13, 4415340292471779614L);
        entityBuilder.addField("condition", 9).setId(36, 2135070351929196613L);
        entityBuilder.addField("description", 9).setId(14, 6061218188799082019L);
        entityBuilder.addField("imageUrl", 9).setId(15, 2727089788496726764L);
        entityBuilder.addField("imageUrlLarge", 9).setId(16, 5077588261471447165L);
        entityBuilder.addField("listedPrice", 7).setId(35, 7176267926872425412L).setFlags(2);
        entityBuilder.addField("marketplaceFeedbackUrl", 9).setId(38, 970401085497439489L);
        entityBuilder.addField("marketplaceSellerName", 9).setId(39, 6220289172377631356L);
        entityBuilder.addField("marketplaceSellerUserReviewCount", 5).setId(40, 3808384220293322523L).setFlags(2);
        entityBuilder.addField("marketplaceSellerUserReviewRating", 7).setId(41, 6239860841351156939L).setFlags(2);
        entityBuilder.addField("oldPrice", 7).setId(17, 3259499517738099732L).setFlags(2);
        entityBuilder.addField("price", 7).setId(18, 4034629294515955314L);
        entityBuilder.addField("pricePerUnit", 9).setId(19, 4977055131413608869L);
        entityBuilder.addField("productId", 6).setId(20, 3202889434954138681L).setFlags(2);
        entityBuilder.addField("promoText", 9).setId(21, 141946365036763139L);
        entityBuilder.addField("shippingCosts", 7).setId(22, 7297694829120168631L).setFlags(2);
        entityBuilder.addField("shopGroupSize", 5).setId(23, 7036300975971604735L).setFlags(2);
        entityBuilder.addField("shopId", 6).setId(24, 5347846666592146213L).setFlags(2);
        entityBuilder.addField("shopName", 9).setId(25, 8928056320345094189L);
        entityBuilder.addField("shopLogoUrl", 9).setId(26, 728440349903206578L);
        entityBuilder.addField("shopTags", 9).setId(44, 5115107935516424517L).setFlags(2);
        entityBuilder.addField("shopUserReviewCount", 5).setId(27, 6595710789122498870L);
        entityBuilder.addField("shopUserReviewRating", 7).setId(28, 7113148350382517159L).setFlags(2);
        entityBuilder.addField("startingPrizes", 1).setId(29, 1823008748321831918L);
        entityBuilder.addField("totalPrice", 7).setId(30, 6777535893996930053L).setFlags(2);
        entityBuilder.addField("variantShortName", 9).setId(37, 8665394621395522922L);
        entityBuilder.addField("voucherText", 9).setId(31, 1351616127312821948L);
        entityBuilder.addField("offerPage", 5).setId(32, 3044539888776046125L);
        // Unlike addPair, startField names its target table as a string ("Shop"). That table is
        // defined after this one. Index 11 here is the highest index id in the model and is the
        // value recorded by the model-level setSecondary in buildModelBytes.
        entityBuilder.startField("shopDataId", "Shop", "shopData", 11).setId(43, 6547980136705948349L).setFlags(1544).setIndexId(11, 979236291381762507L);
        // Pair id 44 is the same number as the field id of shopTags, yet both are kept. Field and
        // pair numbers are separate sequences, and setSecondary above uses shopTags' uid, not this
        // pair's.
        entityBuilder.addPair("properties", 44, 7053347476911822118L, 14, 6908418704086382547L);
        entityBuilder.addPair("paymentMethods", 13, 8441900496626847802L, 11, 8018101785486201268L);
        entityBuilder.addPair("shippingMethods", 14, 7952543954392805139L, 20, 4426438064527879723L);
        entityBuilder.finish();
    }

    private static void defineOfferResult(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("OfferResult");
        entityBuilder.setPrimary(10, 7663605611590575852L).setSecondary(2, 2564444689161836305L);
        entityBuilder.addField("id", 6).setId(1, 8562218229327463948L).setFlags(1);
        entityBuilder.addField("totalHits", 5).setId(2, 2564444689161836305L);
        // Like BaseProduct.offers, this pair targets Offer (9), but it needs its own pair id (15).
        entityBuilder.addPair("hits", 15, 951899816837749711L, 9, 3035887133348007450L);
        // The filters pair targets SearchFilter (16), which is defined further down.
        entityBuilder.addPair("filters", 16, 7169460371781012409L, 16, 4255992372170188676L);
        entityBuilder.finish();
    }

    private static void definePaymentMethod(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("PaymentMethod");
        entityBuilder.setPrimary(11, 8018101785486201268L).setSecondary(3, 3580412347127406240L);
        entityBuilder.addField("id", 6).setId(1, 3588955623974682856L).setFlags(129);
        entityBuilder.addField("description", 9).setId(2, 6229619031938707646L);
        entityBuilder.addField("sortKey", 5).setId(3, 3580412347127406240L);
        entityBuilder.finish();
    }

    private static void definePriceHistoryEntry(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("PriceHistoryEntry");
        entityBuilder.setPrimary(12, 6084637922339627910L).setSecondary(8, 647786652858364556L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 3180012307635710998L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 6059484653551177667L);
        entityBuilder.addField("updated", 6).setId(3, 4113383468944416441L);
        entityBuilder.addField("id", 6).setId(4, 2211982394711370926L).setFlags(1);
        entityBuilder.addField("date", 10).setId(5, 5044259218497676364L);
        entityBuilder.addField("minPrice", 7).setId(6, 4128055600528189038L).setFlags(2);
        entityBuilder.addField("avgPrice", 7).setId(7, 4718177456245205998L).setFlags(2);
        entityBuilder.addField("minAmazonPrice", 7).setId(8, 647786652858364556L).setFlags(2);
        entityBuilder.finish();
    }

    private static void defineProduct(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Product");
        // setSecondary takes usedOfferCount (45). Field ids 20, 22, 23, 27, 28 and 36 are not used
        // in this table.
        entityBuilder.setPrimary(13, 4417700279770411227L).setSecondary(45, 874830457130054815L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 6692226751863963824L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 3121916400422100895L);
        entityBuilder.addField("updated", 6).setId(3, 5842879915168810666L);
        entityBuilder.addField("brand", 9).setId(4, 6340293926187871236L);
        entityBuilder.addField("brandId", 6).setId(5, 2412460214498964498L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 2711731354605950894L);
        entityBuilder.addField("categoryId", 6).setId(7, 6104371160674360771L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(13, 8291073693902455544L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 3382518156098836920L);
        entityBuilder.addField("type", 9).setId(9, 7718732047756387375L);
        entityBuilder.addField("id", 6).setId(10, 8869418505666353323L).setFlags(129);
        entityBuilder.addField("baseProductId", 6).setId(11, 4101307963454994077L).setFlags(2);
        entityBuilder.addField("baseProductName", 9).setId(12, 1569279674311725704L);
        entityBuilder.addField("cheapestOfferId", 6).setId(14, 4857168128301262203L).setFlags(2);
        entityBuilder.addField("combinedGrade", 7).setId(15, 8960719885873525015L).setFlags(2);
        entityBuilder.addField("dealDiscount", 5).setId(16, 7729567104776082025L).setFlags(2);
        entityBuilder.addField("dealDiscountAbsolute", 7).setId(17, 1390298564676340851L).setFlags(2);
        entityBuilder.addField("dealDiscountHotMarker", 1).setId(18, 3261415364776561294L);
        entityBuilder.addField("dealDiscountTopMarker", 1).setId(19, 6836006364258303321L);
        entityBuilder.addField("differentiators", 9).setId(41, 6780910439581668137L).setFlags(2);
        entityBuilder.addField("efficiencyLabelImageUrl", 9).setId(42, 3387315347374997276L);
        entityBuilder.addField("imageUrl", 9).setId(21, 5772156516028265348L);
        entityBuilder.addField("lowestTotalPriceOfferIds", 9).setId(24, 4904445811164034116L).setFlags(2);
        entityBuilder.addField("maxPrice", 7).setId(25, 8873523035480087091L).setFlags(2);
        entityBuilder.addField("minPrice", 7).setId(26, 7980401589303624536L).setFlags(2);
        entityBuilder.addField("totalOfferCount", 5).setId(43, 2846357706532013022L).setFlags(2);
        entityBuilder.addField("newOfferCount", 5).setId(44, 7923020648508226321L).setFlags(2);
        entityBuilder.addField("usedOfferCount", 5).setId(45, 874830457130054815L).setFlags(2);
        entityBuilder.addField("pricePerUnit", 9).setId(29, 5352022432879164377L);
        entityBuilder.addField("productVariants", 9).setId(30, 8216746252338365280L).setFlags(2);
        entityBuilder.addField("relevance", 7).setId(31, 2914233981427450965L).setFlags(2);
        entityBuilder.addField("ratingCount", 5).setId(32, 2383364102774342446L).setFlags(2);
        entityBuilder.addField("shortName", 9).setId(33, 8993360677604301643L);
        entityBuilder.addField("testCount", 5).setId(34, 5062193547621833831L).setFlags(2);
        entityBuilder.addField("testRating", 7).setId(35, 2332551937465368608L).setFlags(2);
        entityBuilder.addField("url", 9).setId(37, 305910757518961980L);
        entityBuilder.addField("userReviewCount", 5).setId(38, 4880463973965550329L).setFlags(2);
        entityBuilder.addField("userReviewHistogram", 9).setId(39, 5403506950092294562L).setFlags(2);
        entityBuilder.addField("userReviewRating", 7).setId(40, 6499240277354500665L).setFlags(2);
        entityBuilder.addPair("differentiatorData", 17, 9156035374454020850L, 5, 5533989385652431397L);
        entityBuilder.addPair("efficiencyLabels", 18, 7032130743958996404L, 7, 4088256339710788154L);
        entityBuilder.addPair("galleryItems", 19, 5791085504802975775L, 8, 3795655904136952707L);
        entityBuilder.addPair("offers", 20, 1316764919041866818L, 9, 3035887133348007450L);
        // 46 is the highest pair id in the model and is repeated in the model-level setTertiary in
        // buildModelBytes. Any new pair above 46 needs that line updated.
        entityBuilder.addPair("usedOffers", 46, 1042937390394345801L, 9, 3035887133348007450L);
        // allVariants, variants and relatedProducts all target Product itself, so their last two
        // arguments repeat this table's own setPrimary values.
        entityBuilder.addPair("allVariants", 21, 5907848971529241165L, 13, 4417700279770411227L);
        entityBuilder.addPair("variants", 22, 5516845640739437625L, 13, 4417700279770411227L);
        entityBuilder.addPair("properties", 23, 6390489688925046640L, 14, 6908418704086382547L);
        entityBuilder.addPair("priceHistory", 24, 5964365720167199601L, 12, 6084637922339627910L);
        entityBuilder.addPair("userReviews", 25, 7898907018214268976L, 28, 6096554862844266105L);
        entityBuilder.addPair("testReports", 26, 11725292930957750L, 23, 6177152289777157724L);
        entityBuilder.addPair("relatedProducts", 27, 2703139990145115115L, 13, 4417700279770411227L);
        entityBuilder.finish();
    }

    private static void defineProperty(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Property");
        entityBuilder.setPrimary(14, 6908418704086382547L).setSecondary(11, 3820044806347738234L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 5069329979944712552L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 2289301897579806844L);
        entityBuilder.addField("updated", 6).setId(3, 791747656138347323L);
        entityBuilder.addField("id", 6).setId(4, 3208324442376416711L).setFlags(1);
        entityBuilder.addField("propertyId", 6).setId(5, 4784261204335735680L);
        entityBuilder.addField("displayPosition", 7).setId(6, 2720456524837000845L).setFlags(2);
        entityBuilder.addField("displayType", 9).setId(7, 4510010654349471522L);
        entityBuilder.addField("displayGroup", 9).setId(8, 3220386422341830194L);
        entityBuilder.addField("displayTooltip", 9).setId(9, 5404608584343536624L);
        entityBuilder.addField("higherIsBetter", 1).setId(10, 3571102953505040678L);
        entityBuilder.addField("name", 9).setId(11, 3820044806347738234L);
        entityBuilder.addPair("values", 28, 47459109701232186L, 15, 489101700416168813L);
        entityBuilder.finish();
    }

    private static void definePropertyValue(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("PropertyValue");
        entityBuilder.setPrimary(15, 489101700416168813L).setSecondary(8, 5074720153565931204L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 886642275846037472L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 5800602739483370563L);
        entityBuilder.addField("updated", 6).setId(3, 5391458888391622662L);
        entityBuilder.addField("id", 6).setId(4, 1745414025410822735L).setFlags(1);
        entityBuilder.addField("propertyValueId", 6).setId(5, 5971913300069009011L);
        entityBuilder.addField("value", 9).setId(6, 7354004527704248968L);
        entityBuilder.addField("numericSortKey", 7).setId(7, 1581915394404426914L).setFlags(2);
        entityBuilder.addField("sortKey", 9).setId(8, 5074720153565931204L);
        entityBuilder.finish();
    }

    private static void defineSearchFilter(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("SearchFilter");
        entityBuilder.setPrimary(16, 4255992372170188676L).setSecondary(10, 5090121840184429000L);
        entityBuilder.addField("id", 6).setId(1, 4264927322492203638L).setFlags(1);
        entityBuilder.addField("filterId", 9).setId(2, 6218514604083374208L).setFlags(34848).setIndexId(4, 198545504339780328L);
        entityBuilder.addField("displayPosition", 7).setId(3, 2869321896354241418L);
        entityBuilder.addField("displaySorting", 9).setId(4, 5952740706670807695L);
        entityBuilder.addField("name", 9).setId(5, 1738760868976329838L);
        entityBuilder.addField("displayTooltip", 9).setId(6, 2168681669084849889L);
        entityBuilder.addField("higherIsBetter", 9).setId(7, 6553553788258115311L);
        entityBuilder.addField("displayGroup", 9).setId(8, 2654113084000935784L);
        entityBuilder.addField("minMaxValues", 9).setId(9, 5230565389756508722L).setFlags(2);
        entityBuilder.addField("displayType", 9).setId(10, 5090121840184429000L);
        entityBuilder.finish();
    }

    private static void defineSearchFilterValue(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("SearchFilterValue");
        // setTertiary(1) does not depend on the order, created and updated fields. This table has
        // none of them but calls it, while tables such as Certificate call neither.
        entityBuilder.setPrimary(17, 3091550338718458537L).setSecondary(9, 6864006377418615019L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("id", 6).setId(1, 1570713877067202466L).setFlags(1);
        entityBuilder.addField("filterValueId", 9).setId(2, 5608791797044578092L).setFlags(34848).setIndexId(5, 4256787589812132813L);
        entityBuilder.addField("valueId", 6).setId(3, 7756247445636001159L);
        entityBuilder.addField("filterKey", 9).setId(4, 8360453612709777908L);
        entityBuilder.addField("count", 5).setId(5, 9085062882840336752L);
        entityBuilder.addField("numericSortKey", 7).setId(6, 3083672434993151607L);
        entityBuilder.addField("name", 9).setId(7, 3903749268339996844L);
        entityBuilder.addField("selected", 1).setId(8, 5102116267281288031L);
        // The highest field in this table is filterId (9), which is added through startField. Its
        // id and uid are therefore the ones used in setSecondary above, and its index takes
        // model-wide number 6.
        entityBuilder.startField("filterId", "SearchFilter", "filter", 11).setId(9, 6864006377418615019L).setFlags(1544).setIndexId(6, 1818610354272927868L);
        entityBuilder.finish();
    }

    private static void defineSearchHit(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("SearchHit");
        entityBuilder.setPrimary(18, 1233527305628788819L).setSecondary(24, 7794094111406565251L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 429203769863733668L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 2889452776372791838L);
        entityBuilder.addField("updated", 6).setId(3, 7330843879534429661L);
        entityBuilder.addField("brand", 9).setId(4, 3038163101522660751L);
        entityBuilder.addField("brandId", 6).setId(5, 7327300889381172188L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 8176720542408802624L);
        entityBuilder.addField("categoryId", 6).setId(7, 7525390388723481409L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(12, 6915151854599922488L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 4384955356250474929L);
        entityBuilder.addField("type", 9).setId(9, 5353557217049175161L);
        entityBuilder.addField("objectId", 6).setId(10, 393735046611957757L).setFlags(129);
        entityBuilder.addField("docType", 9).setId(11, 381189189658366204L);
        entityBuilder.addField("imageUrl", 9).setId(13, 8508502677992462219L);
        entityBuilder.addField("condition", 9).setId(24, 7794094111406565251L);
        entityBuilder.addField("minPrice", 7).setId(14, 7811157374217531926L).setFlags(2);
        entityBuilder.addField("offerCount", 5).setId(15, 89434007004460303L);
        entityBuilder.addField("combinedGrade", 7).setId(16, 342442922667301332L).setFlags(2);
        entityBuilder.addField("efficiencyLabelImageUrl", 9).setId(23, 4240435034885669486L);
        entityBuilder.addField("ratingCount", 5).setId(17, 1738045207722690985L).setFlags(2);
        entityBuilder.addField("dealDiscount", 5).setId(18, 5027558365181349207L).setFlags(2);
        entityBuilder.addField("dealDiscountAbsolute", 7).setId(19, 3138814228459625030L).setFlags(2);
        entityBuilder.addField("dealDiscountHotMarker", 1).setId(20, 2158741461470926362L);
        entityBuilder.addField("dealDiscountTopMarker", 1).setId(21, 2433188582220681143L);
        entityBuilder.addField("searchResultPage", 5).setId(22, 5086807326348605760L);
        entityBuilder.addPair("efficiencyLabels", 29, 8752722495289763774L, 7, 4088256339710788154L);
        entityBuilder.finish();
    }

    private static void defineSearchResult(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("SearchResult");
        entityBuilder.setPrimary(19, 2849150188313379923L).setSecondary(3, 9148737716100154038L);
        entityBuilder.addField("id", 6).setId(1, 282844859709566743L).setFlags(1);
        entityBuilder.addField("totalHits", 5).setId(2, 3731013880012709881L);
        entityBuilder.addField("didYouMean", 9).setId(3, 9148737716100154038L).setFlags(2);
        // hits targets SearchHit (18), and filters targets SearchFilter (16), the same target as
        // OfferResult.filters but under a different pair id (31).
        entityBuilder.addPair("hits", 30, 8403389362603468637L, 18, 1233527305628788819L);
        entityBuilder.addPair("filters", 31, 490809186008377860L, 16, 4255992372170188676L);
        entityBuilder.finish();
    }

    private static void defineShippingMethod(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("ShippingMethod");
        entityBuilder.setPrimary(20, 4426438064527879723L).setSecondary(3, 5965938866248759466L);
        entityBuilder.addField("id", 6).setId(1, 1925166876905881681L).setFlags(1);
        entityBuilder.addField("description", 9).setId(2, 1802280463049196697L).setFlags(34848).setIndexId(7, 1586530358262383170L);
        entityBuilder.addField("sortKey", 5).setId(3, 5965938866248759466L);
        entityBuilder.finish();
    }

    private static void defineShop(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("Shop");
        entityBuilder.setPrimary(21, 8520583224422858257L).setSecondary(18, 1883171684157092968L);
        entityBuilder.addField("id", 6).setId(1, 7256783943620158902L).setFlags(129);
        entityBuilder.addField("companyCity", 9).setId(2, 4936272020479256717L);
        entityBuilder.addField("companyCountry", 9).setId(3, 6887806868681813129L);
        entityBuilder.addField("companyName", 9).setId(4, 8645148362770188050L);
        entityBuilder.addField("companyStreet", 9).setId(5, 3405675473742143329L);
        entityBuilder.addField("companyUrl", 9).setId(6, 1649067815743329698L);
        entityBuilder.addField("companyZipCode", 9).setId(7, 3285906525678357566L);
        entityBuilder.addField("description", 9).setId(8, 2350526203198031256L);
        entityBuilder.addField("logoUrl", 9).setId(9, 3249156821279342464L);
        entityBuilder.addField("name", 9).setId(10, 7595026918005236988L);
        entityBuilder.addField("returnDays", 5).setId(11, 4562953746036248517L).setFlags(2);
        entityBuilder.addField("supportFax", 9).setId(12, 4948363147613511558L);
        entityBuilder.addField("supportMail", 9).setId(13, 5010270556836767717L);
        entityBuilder.addField("supportPhone", 9).setId(14, 8070967275603062755L);
        entityBuilder.addField("tags", 9).setId(15, 1440279122948771746L).setFlags(2);
        entityBuilder.addField("userReviewCount", 5).setId(16, 5270032607906601400L);
        entityBuilder.addField("userReviewHistogram", 9).setId(17, 4550434784023160981L).setFlags(2);
        entityBuilder.addField("userReviewRating", 7).setId(18, 1883171684157092968L).setFlags(2);
        entityBuilder.addPair("paymentMethods", 32, 305665442641674542L, 11, 8018101785486201268L);
        entityBuilder.addPair("shippingMethods", 33, 7539495228762372552L, 20, 4426438064527879723L);
        entityBuilder.addPair("certificates", 34, 5478753072354632775L, 4, 5392845039013825100L);
        // reviews targets ShopReview (22) and certificates targets Certificate (4). Both are
        // matched by their setPrimary id and uid.
        entityBuilder.addPair("reviews", 35, 6176067371389532061L, 22, 373769931705056918L);
        entityBuilder.finish();
    }

    private static void defineShopReview(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("ShopReview");
        entityBuilder.setPrimary(22, 373769931705056918L).setSecondary(13, 775674013392089649L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 2769032883252512535L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 155970948694057860L);
        entityBuilder.addField("updated", 6).setId(3, 1518160855328174579L);
        entityBuilder.addField("id", 6).setId(4, 5193610847699626879L).setFlags(129);
        entityBuilder.addField("shopId", 6).setId(5, 5983211931310221482L).setFlags(2);
        entityBuilder.addField("headline", 9).setId(6, 8736619338788258714L);
        entityBuilder.addField("comment", 9).setId(7, 4686958821663854784L);
        entityBuilder.addField("additionalComment", 9).setId(8, 2628429953196506076L);
        entityBuilder.addField("additionalCommentType", 9).setId(9, 6099344075744561418L);
        entityBuilder.addField("creationDate", 10).setId(10, 7593591974111734252L);
        entityBuilder.addField("creationDateDisplay", 9).setId(11, 7138868091556787078L);
        entityBuilder.addField("rating", 7).setId(12, 5768163937571482193L).setFlags(2);
        entityBuilder.addField("userName", 9).setId(13, 775674013392089649L);
        entityBuilder.finish();
    }

    private static void defineTestReport(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("TestReport");
        // Field id 11 is not used in this table. setSecondary takes pageNo (22), the highest id.
        entityBuilder.setPrimary(23, 6177152289777157724L).setSecondary(22, 8288086176502881146L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 1123565314705418598L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 9006021540412705127L);
        entityBuilder.addField("updated", 6).setId(3, 7882573570963260161L);
        entityBuilder.addField("id", 6).setId(4, 8916670549094553859L).setFlags(129);
        entityBuilder.addField("author", 9).setId(5, 2011152674133693123L);
        entityBuilder.addField("consList", 9).setId(6, 6395423274361932330L).setFlags(2);
        entityBuilder.addField("creationDate", 10).setId(7, 7130847093407498604L);
        entityBuilder.addField("creationDateDisplay", 9).setId(8, 7650494841808582730L);
        entityBuilder.addField("prosList", 9).setId(9, 6861440311538947763L).setFlags(2);
        entityBuilder.addField("rank", 7).setId(10, 865649762194124753L);
        entityBuilder.addField("reviewRatingWord", 9).setId(12, 8599056759390678734L);
        entityBuilder.addField("reviewerImg", 9).setId(13, 4388601196391324254L);
        entityBuilder.addField("reviewerName", 9).setId(14, 5738640910078350577L);
        entityBuilder.addField("reviewerUrl", 9).setId(15, 7443987711487065228L);
        entityBuilder.addField("score", 5).setId(16, 896378064449979092L).setFlags(2);
        entityBuilder.addField("source", 9).setId(17, 5194621143889019588L);
        entityBuilder.addField("summary", 9).setId(18, 5523361185049178212L);
        entityBuilder.addField("title", 9).setId(19, 8414521000913264998L);
        entityBuilder.addField("reportUrl", 9).setId(20, 8116401607258369184L);
        entityBuilder.addField("verdict", 9).setId(21, 3917772519848076590L);
        entityBuilder.addField("pageNo", 5).setId(22, 8288086176502881146L);
        entityBuilder.finish();
    }

    private static void defineTopBaseProduct(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("TopBaseProduct");
        // setSecondary takes efficiencyLabelImageUrl (30), which is declared in the middle. Field
        // ids 16 and 23 are not used here.
        entityBuilder.setPrimary(24, 6532103292858244842L).setSecondary(30, 7540974761254433595L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 1233613068360588626L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 5903307376953942190L);
        entityBuilder.addField("updated", 6).setId(3, 4947504253834639981L);
        entityBuilder.addField("brand", 9).setId(4, 3017987644918528026L);
        entityBuilder.addField("brandId", 6).setId(5, 1201311861392762031L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 911994705507240405L);
        entityBuilder.addField("categoryId", 6).setId(7, 3179489798116872218L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(12, 4412422071044644363L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 6805643309140243845L);
        entityBuilder.addField("type", 9).setId(9, 5000384460441211067L);
        entityBuilder.addField("id", 6).setId(10, 8071576748088214141L).setFlags(129);
        entityBuilder.addField("combinedGrade", 7).setId(11, 1374374522543423099L).setFlags(2);
        entityBuilder.addField("efficiencyLabelImageUrl", 9).setId(30, 7540974761254433595L);
        entityBuilder.addField("imageUrl", 9).setId(13, 3655347377340376333L);
        entityBuilder.addField("minPrice", 7).setId(14, 3686944406866197676L).setFlags(2);
        entityBuilder.addField("offerCount", 5).setId(15, 3838544811428389983L);
        entityBuilder.addField("ratingCount", 5).setId(17, 6561301470061428284L).setFlags(2);
        entityBuilder.addField("relevance", 7).setId(18, 583138776723046720L).setFlags(2);
        entityBuilder.addField("shippingCosts", 7).setId(19, 4876724341295279665L).setFlags(2);
        entityBuilder.addField("showBrand", 1).setId(20, 3171607118850357898L).setFlags(2);
        entityBuilder.addField("testCount", 5).setId(21, 4718150804783099512L).setFlags(2);
        entityBuilder.addField("testRating", 7).setId(22, 4292519897482142861L).setFlags(2);
        entityBuilder.addField("userReviewCount", 5).setId(24, 8156657209619036285L).setFlags(2);
        entityBuilder.addField("userReviewRating", 7).setId(25, 5040643087876377739L).setFlags(2);
        entityBuilder.addField("dealDiscount", 5).setId(26, 4562136123363392029L).setFlags(2);
        entityBuilder.addField("dealDiscountAbsolute", 7).setId(27, 6589190326940311176L).setFlags(2);
        entityBuilder.addField("dealDiscountHotMarker", 1).setId(28, 8977067127099766856L);
        entityBuilder.addField("dealDiscountTopMarker", 1).setId(29, 6982384535778775293L);
        entityBuilder.addPair("efficiencyLabels", 36, 6048174226330982081L, 7, 4088256339710788154L);
        entityBuilder.finish();
    }

    private static void defineTopCategory(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("TopCategory");
        entityBuilder.setPrimary(25, 6913838389428867363L).setSecondary(7, 8742925157340194704L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 5757292497144656561L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 1137870087858830333L);
        entityBuilder.addField("updated", 6).setId(3, 1401923474177499100L);
        entityBuilder.addField("id", 6).setId(4, 351715709144747179L).setFlags(129);
        entityBuilder.addField("description", 9).setId(5, 6337134610238071416L);
        entityBuilder.addField("imageUrl", 9).setId(6, 5639038292254966047L);
        entityBuilder.addField("relevance", 7).setId(7, 8742925157340194704L).setFlags(2);
        entityBuilder.finish();
    }

    private static void defineTopDealProduct(ObjectBuilder modelBuilder) {
        ObjectBuilder.TableBuilder entityBuilder = modelBuilder.startTable("TopDealProduct");
        // setSecondary takes efficiencyLabelImageUrl (22). Field id 20 is not used in this table.
        entityBuilder.setPrimary(26, 6213374821773893770L).setSecondary(22, 6611704376403272891L);
        entityBuilder.setTertiary(1);
        entityBuilder.addField("order", 5).setId(1, 7721200621089879738L).setFlags(2);
        entityBuilder.addField("created", 6).setId(2, 1015845758441099152L);
        entityBuilder.addField("updated", 6).setId(3, 5810591545165978084L);
        entityBuilder.addField("brand", 9).setId(4, 3580205223172534951L);
        entityBuilder.addField("brandId", 6).setId(5, 4014972208956919554L).setFlags(2);
        entityBuilder.addField("category", 9).setId(6, 1302674082670739536L);
        entityBuilder.addField("categoryId", 6).setId(7, 8773777777630954083L).setFlags(2);
        entityBuilder.addField("categoryTags", 9).setId(13, 6755257969580859311L).setFlags(2);
        entityBuilder.addField("name", 9).setId(8, 4304129060362705841L);
        entityBuilder.addField("type", 9).setId(9, 1705418486417868108L);
        entityBuilder.addField("id", 6).setId(10, 7192063938819467652L).setFlags(1);
        // productId carries the flags that go with an index, so it gets index id 8 from the
        // model-wide index numbering.
        entityBuilder.addField("productId", 6).setId(11, 4825579034241851188L).setFlags(32808).setIndexId(8, 8096776635448871200L);
        entityBuilder.addField("baseProductId", 6).setId(12, 7754405853242285717L).setFlags(2);
        entityBuilder.addField("dealDiscount", 5).setId(14, 4712436198677195435L).setFlags(2);
        entityBuilder.addField("dealDiscountAbsolute", 7).setId(15, 1471785683992437955L).setFlags(2);
        entityBuilder.addField("dealDiscountHotMarker", 1).setId(16, 196556985136436441L);
        entityBuilder.addField("dealDiscountTopMarker", 1).setId(17, 7125599911211182930L);
        entityBuilder.addField("efficiencyLabelImageUrl", 9).setId(22, 6611704376403272891L);
        entityBuilder.addField("imageUrl", 9).setId(18, 5356604585288595107L);
        entityBuilder.addField("minPrice", 7).setId(19, 250834595767048166L).setFlags(2);
        entityBuilder.addField("relevance", 7).setId(21, 6681733581400108194L).setFlags(2);
        entityBuilder.addPair("efficiencyLabels", 37, 541724263571472113L, 7, 4088256339710788154L);
        entityBuilder.finish();
    }
}
