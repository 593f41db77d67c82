package de.mellatec.android.userdata.model;

import io.objectbox.BoxStoreBuilder;

/**
 * Builds the model for BoxStoreBuilder entirely in code. Each entity's name, ids and uids here
 * must line up with its EntityInfo class, and existing id and uid pairs should stay as they are.
 */
public abstract class ModelSchema {
    private static void registerDeviceToken(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("DeviceToken");
        // The pair passed to f repeats the id and uid of pushToken (3, 7427183222162696046L), the
        // highest property id of this entity.
        entity.e(1, 2051559034118252977L).f(3, 7427183222162696046L);
        entity.g("id", 6)
                .d(1, 8866396920893753539L)
                .c(1);
        entity.g("deviceTokenId", 6)
                .d(2, 7843191954946995864L);
        entity.g("pushToken", 9)
                .d(3, 7427183222162696046L);
        entity.c();
    }

    private static void registerEfficiencyLabel(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("EfficiencyLabel");
        entity.e(2, 3981772015395865911L).f(8, 7154588387901768976L);
        entity.g("id", 6)
                .d(1, 2452651907764343739L)
                .c(1);
        entity.g("labelId", 6)
                .d(2, 5878084947062664523L);
        // This property carries an extra e(...) pair, as do listName, ean and query. Those pairs
        // are numbered 1 to 5 across the model, and buildModelBytes repeats the fifth.
        entity.g("ownerTypeOwnerIdLabelId", 9)
                .d(3, 7321897906164753423L)
                .c(34848)
                .e(1, 8827575116720468009L);
        entity.g("color", 9)
                .d(4, 1304403390199580575L);
        entity.g("colorName", 9)
                .d(5, 843033311818967484L);
        entity.g("name", 9)
                .d(6, 182114801936206803L);
        entity.g("override", 9)
                .d(7, 5341090402262864574L)
                .c(2);
        entity.g("value", 9)
                .d(8, 7154588387901768976L);
        entity.c();
    }

    private static void registerLastSeenEntity(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("LastSeenEntity");
        // 24 and its uid repeat efficiencyLabelImageUrl, the highest property id here, though it
        // is not the last property registered. Ids 19 to 24 are newer than 18 yet sit earlier in
        // the list.
        entity.e(3, 4882285220179027467L).f(24, 6925354507575961956L);
        entity.d(1);
        // The number passed to g tracks the Java type in LastSeenEntityInfo. Here order (Integer)
        // and offerCount (int) use 5, long values 6, String 9, Float 7 and boolean 1.
        entity.g("order", 5)
                .d(1, 6700493943161964365L)
                .c(2);
        entity.g("created", 6)
                .d(2, 6192483678422779459L);
        entity.g("updated", 6)
                .d(3, 6000456204402877451L);
        entity.g("brand", 9)
                .d(19, 2364277456368114169L);
        entity.g("brandId", 6)
                .d(20, 5222745192762967540L)
                .c(2);
        entity.g("category", 9)
                .d(7, 7489839071274055640L);
        entity.g("categoryId", 6)
                .d(21, 7360172926966260966L)
                .c(2);
        entity.g("categoryTags", 9)
                .d(8, 595346498157723991L)
                .c(2);
        entity.g("name", 9)
                .d(22, 6318099252984511856L);
        entity.g("type", 9)
                .d(23, 7162760502688176477L);
        // objectId gets 129 where entities with their own id field give that field 1. This matches
        // objectIdProperty being the id property in LastSeenEntityInfo.
        entity.g("objectId", 6)
                .d(4, 7342382535152138906L)
                .c(129);
        entity.g("objectType", 9)
                .d(5, 3480232357313875125L);
        entity.g("imageUrl", 9)
                .d(9, 8832686039438129230L);
        entity.g("lastSeen", 6)
                .d(10, 1404682501963093718L);
        entity.g("minPrice", 7)
                .d(11, 6645086626591555796L)
                .c(2);
        entity.g("offerCount", 5)
                .d(12, 5901587397798095890L);
        entity.g("combinedGrade", 7)
                .d(13, 5093955730062785462L)
                .c(2);
        entity.g("efficiencyLabelImageUrl", 9)
                .d(24, 6925354507575961956L);
        entity.g("ratingCount", 5)
                .d(14, 5410703534961473902L)
                .c(2);
        entity.g("dealDiscount", 5)
                .d(15, 4226362201402368532L)
                .c(2);
        entity.g("dealDiscountAbsolute", 7)
                .d(16, 5710126499016339440L)
                .c(2);
        entity.g("dealDiscountHotMarker", 1)
                .d(17, 6827213554420703411L);
        entity.g("dealDiscountTopMarker", 1)
                .d(18, 3858319651946078088L);
        // Target 2 and its uid are EfficiencyLabel's pair from registerEfficiencyLabel. The
        // leading 1 is the relation id LastSeenEntityInfo passes when building
        // efficiencyLabelsRelation.
        entity.j("efficiencyLabels", 1, 2604596528093226822L, 2, 3981772015395865911L);
        entity.c();
    }

    private static void registerNoteList(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("NoteList");
        entity.e(4, 246439420955048036L).f(7, 1555245747020560185L);
        entity.d(1);
        entity.g("order", 5)
                .d(1, 1606928343210381943L)
                .c(2);
        entity.g("created", 6)
                .d(2, 5360077006313329795L);
        entity.g("updated", 6)
                .d(3, 3467162943051868603L);
        entity.g("id", 6)
                .d(4, 5948693187742420137L)
                .c(1);
        entity.g("listName", 9)
                .d(5, 5916351820093765637L)
                .c(34848)
                .e(2, 7781087201070749520L);
        entity.g("userListEntryId", 6)
                .d(6, 7357433118338512057L)
                .c(2);
        entity.g("defaultList", 1)
                .d(7, 1555245747020560185L);
        entity.c();
    }

    private static void registerNotedEntity(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("NotedEntity");
        entity.e(5, 2886251956601382132L).f(28, 1240039034305923120L);
        entity.d(1);
        entity.g("order", 5)
                .d(1, 1120771594138455951L)
                .c(2);
        entity.g("created", 6)
                .d(2, 4061960278124723349L);
        entity.g("updated", 6)
                .d(3, 1669403820771145705L);
        entity.g("brand", 9)
                .d(23, 3028769853247243302L);
        entity.g("brandId", 6)
                .d(24, 9035166071344905179L)
                .c(2);
        entity.g("category", 9)
                .d(7, 564744294750198741L);
        entity.g("categoryId", 6)
                .d(25, 5816027303711173708L)
                .c(2);
        entity.g("categoryTags", 9)
                .d(9, 7622194916958914486L)
                .c(2);
        entity.g("name", 9)
                .d(26, 202313600187159126L);
        entity.g("type", 9)
                .d(27, 309201369133368537L);
        entity.g("objectId", 6)
                .d(4, 6460947309143102530L)
                .c(129);
        entity.g("objectType", 9)
                .d(5, 8509991642584982704L);
        entity.g("userListEntryId", 6)
                .d(6, 8300329443811248196L)
                .c(2);
        entity.g("imageUrl", 9)
                .d(10, 8822071518233481208L);
        entity.g("whenNoted", 6)
                .d(11, 8053458131675302396L)
                .c(2);
        entity.g("minPrice", 7)
                .d(12, 4994717012518217257L)
                .c(2);
        entity.g("isDeleted", 1)
                .d(22, 1110584517271183032L);
        entity.g("notedPrice", 7)
                .d(13, 1532554875092528933L)
                .c(2);
        entity.g("offerCount", 5)
                .d(14, 3015197782034306586L);
        entity.g("combinedGrade", 7)
                .d(15, 2692830467439230091L)
                .c(2);
        entity.g("efficiencyLabelImageUrl", 9)
                .d(28, 1240039034305923120L);
        entity.g("ratingCount", 5)
                .d(16, 8583423656112946216L)
                .c(2);
        entity.g("dealDiscount", 5)
                .d(17, 6758512080604670428L)
                .c(2);
        entity.g("dealDiscountAbsolute", 7)
                .d(18, 6361147713930099747L)
                .c(2);
        entity.g("dealDiscountHotMarker", 1)
                .d(19, 6408345357994082730L);
        entity.g("dealDiscountTopMarker", 1)
                .d(20, 4595309826685598584L);
        // This is the to-one link to NoteList. NoteListEntityInfo hands noteListId to its
        // notedEntities relation, so that list is read back through this property.
        entity.i("noteListId", "NoteList", "noteList", 11)
                .d(21, 5493894017711068308L)
                .c(1544)
                .e(3, 4969322447932155601L);
        // Relation id 2 follows the 1 used by LastSeenEntity. Both relations point at
        // EfficiencyLabel through the same target pair.
        entity.j("efficiencyLabels", 2, 5217109675695868050L, 2, 3981772015395865911L);
        entity.c();
    }

    private static void registerPriceAlert(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("PriceAlert");
        entity.e(6, 3252315610793057641L).f(8, 188191786667934843L);
        entity.d(1);
        entity.g("order", 5)
                .d(1, 3373165018548921222L)
                .c(2);
        entity.g("created", 6)
                .d(2, 2454298943910779537L);
        entity.g("updated", 6)
                .d(3, 5987782963989153884L);
        entity.g("objectId", 6)
                .d(4, 8116281856088796342L)
                .c(129);
        entity.g("objectType", 9)
                .d(5, 1580193187331406929L);
        entity.g("alertId", 6)
                .d(6, 8052894680195801362L)
                .c(2);
        entity.g("thresholdPrice", 7)
                .d(7, 1676034517589063318L)
                .c(2);
        entity.g("hasTriggered", 1)
                .d(8, 188191786667934843L);
        entity.c();
    }

    private static void registerProductCompareEntity(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("ProductCompareEntity");
        entity.e(10, 8289300534951428894L).f(7, 6487048668685750037L);
        entity.d(1);
        entity.g("order", 5)
                .d(1, 129955332979351848L)
                .c(2);
        entity.g("created", 6)
                .d(2, 2752893008388853837L);
        entity.g("updated", 6)
                .d(3, 3916478828932570230L);
        entity.g("objectId", 6)
                .d(4, 8046311533232765792L)
                .c(129);
        entity.g("objectType", 9)
                .d(5, 8407932075357332304L);
        entity.g("imageUrl", 9)
                .d(6, 6169153614103221993L);
        entity.g("brandAndName", 9)
                .d(7, 6487048668685750037L);
        entity.c();
    }

    private static void registerDalriLio(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("DalriLio");
        entity.e(7, 5482989444761681972L).f(21, 8445032707064334286L);
        entity.d(1);
        entity.g("order", 5)
                .d(1, 6953677207382894223L)
                .c(2);
        entity.g("created", 6)
                .d(2, 1371766808482074257L);
        entity.g("updated", 6)
                .d(3, 3618734305941283257L);
        entity.g("brand", 9)
                .d(4, 6855712681182732729L);
        entity.g("brandId", 6)
                .d(5, 9210642276296765908L)
                .c(2);
        entity.g("category", 9)
                .d(6, 8931713034708830500L);
        entity.g("categoryId", 6)
                .d(7, 407243557859804270L)
                .c(2);
        entity.g("categoryTags", 9)
                .d(21, 8445032707064334286L)
                .c(2);
        entity.g("name", 9)
                .d(8, 4447855663586409426L);
        entity.g("type", 9)
                .d(9, 7880821139619597711L);
        entity.g("id", 6)
                .d(10, 4243711130700302087L)
                .c(1);
        entity.g("ean", 9)
                .d(11, 1610626420380420923L)
                .c(34848)
                .e(4, 7699998256971652215L);
        entity.g("resultCount", 5)
                .d(12, 2040124360217734527L);
        entity.g("objectId", 6)
                .d(13, 9176346249906192896L)
                .c(2);
        entity.g("objectType", 9)
                .d(14, 2448126817137193977L);
        entity.g("minPrice", 7)
                .d(15, 3722397719806789601L)
                .c(2);
        entity.g("offerCount", 5)
                .d(16, 4487004939308660951L)
                .c(2);
        entity.g("imageUrl", 9)
                .d(17, 7477218318936710954L);
        entity.g("shopName", 9)
                .d(18, 7186328096098678825L);
        entity.g("scanDateDisplay", 9)
                .d(19, 6705186752220458762L);
        entity.g("timestamp", 6)
                .d(20, 5346243293462956217L);
        entity.c();
    }

    private static void registerRecentSearch(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("RecentSearch");
        entity.e(8, 2400402736390174274L).f(3, 7397822881921414455L);
        entity.g("id", 6)
                .d(1, 2650157434354232016L)
                .c(1);
        entity.g("query", 9)
                .d(2, 2873350668956456601L)
                .c(34848)
                .e(5, 4365868047715776909L);
        entity.g("timestamp", 6)
                .d(3, 7397822881921414455L);
        entity.c();
    }

    private static void registerUser(ph.d_2 objectBuilder) {
        ph.d_2.a_2 entity;
        entity = objectBuilder.c("User");
        entity.e(9, 1537848622791925943L).f(5, 1842078511043033527L);
        entity.g("id", 6)
                .d(1, 3963295060717269394L)
                .c(1);
        entity.g("memberId", 6)
                .d(2, 8534480439262897737L);
        entity.g("userName", 9)
                .d(3, 4830087146623672514L);
        entity.g("email", 9)
                .d(4, 5792426915937746223L);
        entity.g("authToken", 9)
                .d(5, 1842078511043033527L);
        entity.c();
    }

    /**
     * The model bytes go in first, then one info per register method. Each info's name must match
     * an entity built in buildModelBytes.
     */
    public static BoxStoreBuilder createBoxStoreBuilder() {
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(buildModelBytes());
        boxStoreBuilder.entity(DeviceTokenEntityInfo.instance);
        boxStoreBuilder.entity(EfficiencyLabelEntityInfo.instance);
        boxStoreBuilder.entity(LastSeenEntityInfo.INSTANCE);
        boxStoreBuilder.entity(NoteListEntityInfo.INSTANCE);
        boxStoreBuilder.entity(NotedEntityInfo.instance);
        boxStoreBuilder.entity(PriceAlertEntityInfo.instance);
        boxStoreBuilder.entity(ProductCompareEntityInfo.instance);
        boxStoreBuilder.entity(DalriLioEntityInfo.instance);
        boxStoreBuilder.entity(RecentSearchEntityInfo.instance);
        boxStoreBuilder.entity(UserEntityInfo.instance);
        return boxStoreBuilder;
    }

    private static byte[] buildModelBytes() {
        ph.d_2 objectBuilder = new ph.d_2();
        objectBuilder.d(12, 1510331431664917880L);
        // 5 and its uid repeat the extra pair on query in registerRecentSearch, the highest of the
        // five. A new pair would continue from it.
        objectBuilder.e(5, 4365868047715776909L);
        objectBuilder.f(3, 4180937173925397078L);

        // Calls run alphabetically by entity name, not by entity id. ProductCompareEntity has id
        // 10 yet comes before DalriLio with 7.
        registerDeviceToken(objectBuilder);
        registerEfficiencyLabel(objectBuilder);
        registerLastSeenEntity(objectBuilder);
        registerNoteList(objectBuilder);
        registerNotedEntity(objectBuilder);
        registerPriceAlert(objectBuilder);
        registerProductCompareEntity(objectBuilder);
        registerDalriLio(objectBuilder);
        registerRecentSearch(objectBuilder);
        registerUser(objectBuilder);
        return objectBuilder.a();
    }
}
