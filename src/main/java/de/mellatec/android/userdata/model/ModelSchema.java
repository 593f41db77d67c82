/*
 * Builds the ObjectBox model for ten entities as a byte array and combines it with their
 * EntityInfo classes in a BoxStoreBuilder. buildModelBytes first sets the model-wide last entity,
 * index and relation ids, then calls one register method per entity. Each register method opens an
 * entity with entity(name), gives it an id and uid, its last property id, optional flags, and its
 * properties and relations, then closes it with entityDone. The id and uid pairs are fixed numbers
 * that must agree with the EntityInfo classes, such as LastSeenEntityInfo's property ids and
 * getEntityId. createBoxStoreBuilder is the only public method, and it rebuilds the bytes on each
 * call.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public abstract class ModelSchema {
    private static void registerDeviceToken(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        // The name passed to entity must equal getEntityName of the matching EntityInfo, whose
        // instance createBoxStoreBuilder adds for this entity.
        entity = objectBuilder.entity("DeviceToken");
        // The pair passed to lastPropertyId repeats the id and uid of pushToken
        // (3, 7427183222162696046L), the highest property id of this entity.
        entity.id(1, 2051559034118252977L).lastPropertyId(3, 7427183222162696046L);
        // flags(1) appears on every property named id in this schema, and DeviceToken, like
        // EfficiencyLabel, RecentSearch and User, opens with that property and gets no
        // entity-level flags call.
        entity.property("id", 6)
                .id(1, 8866396920893753539L)
                .flags(1);
        entity.property("deviceTokenId", 6)
                .id(2, 7843191954946995864L);
        entity.property("pushToken", 9)
                .id(3, 7427183222162696046L);
        // entityDone closes this entity; every register method ends with it before the next
        // objectBuilder.entity call.
        entity.entityDone();
    }

    private static void registerEfficiencyLabel(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("EfficiencyLabel");
        // EfficiencyLabel's id 2 and uid 3981772015395865911L are repeated as the target in the
        // relation calls of both registerLastSeenEntity and registerNotedEntity, so changing them
        // here means changing those too.
        entity.id(2, 3981772015395865911L).lastPropertyId(8, 7154588387901768976L);
        entity.property("id", 6)
                .id(1, 2452651907764343739L)
                .flags(1);
        entity.property("labelId", 6)
                .id(2, 5878084947062664523L);
        // This property carries an extra indexId(...) pair, as do listName, ean and query. Those
        // pairs are numbered 1 to 5 across the model, and buildModelBytes repeats the fifth.
        entity.property("ownerTypeOwnerIdLabelId", 9)
                .id(3, 7321897906164753423L)
                .flags(34848)
                .indexId(1, 8827575116720468009L);
        entity.property("color", 9)
                .id(4, 1304403390199580575L);
        entity.property("colorName", 9)
                .id(5, 843033311818967484L);
        entity.property("name", 9)
                .id(6, 182114801936206803L);
        entity.property("override", 9)
                .id(7, 5341090402262864574L)
                .flags(2);
        entity.property("value", 9)
                .id(8, 7154588387901768976L);
        entity.entityDone();
    }

    private static void registerLastSeenEntity(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("LastSeenEntity");
        // lastPropertyId is 24 although the entity declares 23 properties. No property here uses
        // id 6, and ids do not follow declaration order: category with id 7 is declared sixth.
        entity.id(3, 4882285220179027467L).lastPropertyId(24, 6925354507575961956L);
        // entity.flags(1) is given to the six entities whose first properties are order, created
        // and updated (LastSeenEntity, NoteList, NotedEntity, PriceAlert, ProductCompareEntity and
        // DalriLio) and to none of the others.
        entity.flags(1);
        // The number passed to property tracks the Java type in LastSeenEntityInfo. Here order
        // (Integer) and offerCount (int) use 5, long values 6, String 9, Float 7 and boolean 1.
        entity.property("order", 5)
                .id(1, 6700493943161964365L)
                .flags(2);
        // Properties are declared in the same order as the ordinals in LastSeenEntityInfo. Each id
        // here must equal the third Property argument there; for example, created has id 2 at
        // ordinal 1.
        entity.property("created", 6)
                .id(2, 6192483678422779459L);
        entity.property("updated", 6)
                .id(3, 6000456204402877451L);
        entity.property("brand", 9)
                .id(19, 2364277456368114169L);
        // In this entity, flags(2) sits on exactly the properties whose LastSeenEntityInfo type is
        // boxed (Integer, Long, Float) or converted (categoryTags). Primitives such as created,
        // offerCount and the two boolean markers carry none.
        entity.property("brandId", 6)
                .id(20, 5222745192762967540L)
                .flags(2);
        entity.property("category", 9)
                .id(7, 7489839071274055640L);
        entity.property("categoryId", 6)
                .id(21, 7360172926966260966L)
                .flags(2);
        entity.property("categoryTags", 9)
                .id(8, 595346498157723991L)
                .flags(2);
        entity.property("name", 9)
                .id(22, 6318099252984511856L);
        entity.property("type", 9)
                .id(23, 7162760502688176477L);
        // objectId has flags 129 here and in NotedEntity, PriceAlert and ProductCompareEntity, and
        // LastSeenEntityInfo makes it the id property.
        entity.property("objectId", 6)
                .id(4, 7342382535152138906L)
                .flags(129);
        entity.property("objectType", 9)
                .id(5, 3480232357313875125L);
        entity.property("imageUrl", 9)
                .id(9, 8832686039438129230L);
        entity.property("lastSeen", 6)
                .id(10, 1404682501963093718L);
        entity.property("minPrice", 7)
                .id(11, 6645086626591555796L)
                .flags(2);
        entity.property("offerCount", 5)
                .id(12, 5901587397798095890L);
        entity.property("combinedGrade", 7)
                .id(13, 5093955730062785462L)
                .flags(2);
        entity.property("efficiencyLabelImageUrl", 9)
                .id(24, 6925354507575961956L);
        entity.property("ratingCount", 5)
                .id(14, 5410703534961473902L)
                .flags(2);
        entity.property("dealDiscount", 5)
                .id(15, 4226362201402368532L)
                .flags(2);
        entity.property("dealDiscountAbsolute", 7)
                .id(16, 5710126499016339440L)
                .flags(2);
        entity.property("dealDiscountHotMarker", 1)
                .id(17, 6827213554420703411L);
        entity.property("dealDiscountTopMarker", 1)
                .id(18, 3858319651946078088L);
        // The arguments are the relation name, relation id 1 and its uid, then EfficiencyLabel's
        // entity id 2 and uid. The 1 is the last argument LastSeenEntityInfo passes to its
        // RelationInfo.
        entity.relation("efficiencyLabels", 1, 2604596528093226822L, 2, 3981772015395865911L);
        entity.entityDone();
    }

    private static void registerNoteList(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("NoteList");
        // NoteList gets no relation call. Its list of noted entities comes from NotedEntity's
        // noteListId property, which names NoteList as its target.
        entity.id(4, 246439420955048036L).lastPropertyId(7, 1555245747020560185L);
        entity.flags(1);
        entity.property("order", 5)
                .id(1, 1606928343210381943L)
                .flags(2);
        entity.property("created", 6)
                .id(2, 5360077006313329795L);
        entity.property("updated", 6)
                .id(3, 3467162943051868603L);
        entity.property("id", 6)
                .id(4, 5948693187742420137L)
                .flags(1);
        entity.property("listName", 9)
                .id(5, 5916351820093765637L)
                .flags(34848)
                .indexId(2, 7781087201070749520L);
        entity.property("userListEntryId", 6)
                .id(6, 7357433118338512057L)
                .flags(2);
        entity.property("defaultList", 1)
                .id(7, 1555245747020560185L);
        entity.entityDone();
    }

    private static void registerNotedEntity(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("NotedEntity");
        // Property ids are counted per entity and uids never repeat: brand is 23 here but 19 in
        // LastSeenEntity, and every name shared with LastSeenEntity has its own uid.
        entity.id(5, 2886251956601382132L).lastPropertyId(28, 1240039034305923120L);
        entity.flags(1);
        entity.property("order", 5)
                .id(1, 1120771594138455951L)
                .flags(2);
        entity.property("created", 6)
                .id(2, 4061960278124723349L);
        entity.property("updated", 6)
                .id(3, 1669403820771145705L);
        entity.property("brand", 9)
                .id(23, 3028769853247243302L);
        entity.property("brandId", 6)
                .id(24, 9035166071344905179L)
                .flags(2);
        entity.property("category", 9)
                .id(7, 564744294750198741L);
        entity.property("categoryId", 6)
                .id(25, 5816027303711173708L)
                .flags(2);
        entity.property("categoryTags", 9)
                .id(9, 7622194916958914486L)
                .flags(2);
        entity.property("name", 9)
                .id(26, 202313600187159126L);
        entity.property("type", 9)
                .id(27, 309201369133368537L);
        entity.property("objectId", 6)
                .id(4, 6460947309143102530L)
                .flags(129);
        entity.property("objectType", 9)
                .id(5, 8509991642584982704L);
        entity.property("userListEntryId", 6)
                .id(6, 8300329443811248196L)
                .flags(2);
        entity.property("imageUrl", 9)
                .id(10, 8822071518233481208L);
        entity.property("whenNoted", 6)
                .id(11, 8053458131675302396L)
                .flags(2);
        entity.property("minPrice", 7)
                .id(12, 4994717012518217257L)
                .flags(2);
        entity.property("isDeleted", 1)
                .id(22, 1110584517271183032L);
        entity.property("notedPrice", 7)
                .id(13, 1532554875092528933L)
                .flags(2);
        entity.property("offerCount", 5)
                .id(14, 3015197782034306586L);
        entity.property("combinedGrade", 7)
                .id(15, 2692830467439230091L)
                .flags(2);
        entity.property("efficiencyLabelImageUrl", 9)
                .id(28, 1240039034305923120L);
        entity.property("ratingCount", 5)
                .id(16, 8583423656112946216L)
                .flags(2);
        entity.property("dealDiscount", 5)
                .id(17, 6758512080604670428L)
                .flags(2);
        entity.property("dealDiscountAbsolute", 7)
                .id(18, 6361147713930099747L)
                .flags(2);
        entity.property("dealDiscountHotMarker", 1)
                .id(19, 6408345357994082730L);
        entity.property("dealDiscountTopMarker", 1)
                .id(20, 4595309826685598584L);
        // This four-argument form names the target entity NoteList and the field noteList
        // alongside the stored noteListId, and type 11 appears nowhere else in the schema.
        // NoteListEntityInfo uses this property and NotedEntity.noteList to build NoteList's
        // notedEntities, and its index pair is number 3 of the five.
        entity.property("noteListId", "NoteList", "noteList", 11)
                .id(21, 5493894017711068308L)
                .flags(1544)
                .indexId(3, 4969322447932155601L);
        // Relation id 2, the other relation in the model, points at the same EfficiencyLabel pair
        // (2, 3981772015395865911L) as LastSeenEntity's relation 1.
        entity.relation("efficiencyLabels", 2, 5217109675695868050L, 2, 3981772015395865911L);
        entity.entityDone();
    }

    private static void registerPriceAlert(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("PriceAlert");
        // PriceAlert has no property named id; like LastSeenEntity, its objectId carries flags
        // 129.
        entity.id(6, 3252315610793057641L).lastPropertyId(8, 188191786667934843L);
        entity.flags(1);
        entity.property("order", 5)
                .id(1, 3373165018548921222L)
                .flags(2);
        entity.property("created", 6)
                .id(2, 2454298943910779537L);
        entity.property("updated", 6)
                .id(3, 5987782963989153884L);
        entity.property("objectId", 6)
                .id(4, 8116281856088796342L)
                .flags(129);
        entity.property("objectType", 9)
                .id(5, 1580193187331406929L);
        entity.property("alertId", 6)
                .id(6, 8052894680195801362L)
                .flags(2);
        entity.property("thresholdPrice", 7)
                .id(7, 1676034517589063318L)
                .flags(2);
        entity.property("hasTriggered", 1)
                .id(8, 188191786667934843L);
        entity.entityDone();
    }

    private static void registerProductCompareEntity(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("ProductCompareEntity");
        entity.id(10, 8289300534951428894L).lastPropertyId(7, 6487048668685750037L);
        entity.flags(1);
        entity.property("order", 5)
                .id(1, 129955332979351848L)
                .flags(2);
        entity.property("created", 6)
                .id(2, 2752893008388853837L);
        entity.property("updated", 6)
                .id(3, 3916478828932570230L);
        entity.property("objectId", 6)
                .id(4, 8046311533232765792L)
                .flags(129);
        entity.property("objectType", 9)
                .id(5, 8407932075357332304L);
        entity.property("imageUrl", 9)
                .id(6, 6169153614103221993L);
        entity.property("brandAndName", 9)
                .id(7, 6487048668685750037L);
        entity.entityDone();
    }

    private static void registerDalriLio(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("DalriLio");
        // lastPropertyId is 21 because categoryTags, declared eighth, holds the highest id.
        entity.id(7, 5482989444761681972L).lastPropertyId(21, 8445032707064334286L);
        entity.flags(1);
        entity.property("order", 5)
                .id(1, 6953677207382894223L)
                .flags(2);
        entity.property("created", 6)
                .id(2, 1371766808482074257L);
        entity.property("updated", 6)
                .id(3, 3618734305941283257L);
        entity.property("brand", 9)
                .id(4, 6855712681182732729L);
        entity.property("brandId", 6)
                .id(5, 9210642276296765908L)
                .flags(2);
        entity.property("category", 9)
                .id(6, 8931713034708830500L);
        entity.property("categoryId", 6)
                .id(7, 407243557859804270L)
                .flags(2);
        entity.property("categoryTags", 9)
                .id(21, 8445032707064334286L)
                .flags(2);
        entity.property("name", 9)
                .id(8, 4447855663586409426L);
        entity.property("type", 9)
                .id(9, 7880821139619597711L);
        entity.property("id", 6)
                .id(10, 4243711130700302087L)
                .flags(1);
        entity.property("ean", 9)
                .id(11, 1610626420380420923L)
                .flags(34848)
                .indexId(4, 7699998256971652215L);
        entity.property("resultCount", 5)
                .id(12, 2040124360217734527L);
        // Here objectId carries flags(2), not the 129 it has in LastSeenEntity, NotedEntity,
        // PriceAlert and ProductCompareEntity, and the entity's flags(1) property is id at 486.
        entity.property("objectId", 6)
                .id(13, 9176346249906192896L)
                .flags(2);
        entity.property("objectType", 9)
                .id(14, 2448126817137193977L);
        entity.property("minPrice", 7)
                .id(15, 3722397719806789601L)
                .flags(2);
        entity.property("offerCount", 5)
                .id(16, 4487004939308660951L)
                .flags(2);
        entity.property("imageUrl", 9)
                .id(17, 7477218318936710954L);
        entity.property("shopName", 9)
                .id(18, 7186328096098678825L);
        entity.property("scanDateDisplay", 9)
                .id(19, 6705186752220458762L);
        entity.property("timestamp", 6)
                .id(20, 5346243293462956217L);
        entity.entityDone();
    }

    private static void registerRecentSearch(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("RecentSearch");
        entity.id(8, 2400402736390174274L).lastPropertyId(3, 7397822881921414455L);
        entity.property("id", 6)
                .id(1, 2650157434354232016L)
                .flags(1);
        entity.property("query", 9)
                .id(2, 2873350668956456601L)
                .flags(34848)
                .indexId(5, 4365868047715776909L);
        entity.property("timestamp", 6)
                .id(3, 7397822881921414455L);
        entity.entityDone();
    }

    private static void registerUser(ModelBuilder objectBuilder) {
        ModelBuilder.EntityBuilder entity;
        entity = objectBuilder.entity("User");
        entity.id(9, 1537848622791925943L).lastPropertyId(5, 1842078511043033527L);
        entity.property("id", 6)
                .id(1, 3963295060717269394L)
                .flags(1);
        entity.property("memberId", 6)
                .id(2, 8534480439262897737L);
        entity.property("userName", 9)
                .id(3, 4830087146623672514L);
        entity.property("email", 9)
                .id(4, 5792426915937746223L);
        entity.property("authToken", 9)
                .id(5, 1842078511043033527L);
        entity.entityDone();
    }

    public static BoxStoreBuilder createBoxStoreBuilder() {
        // The model bytes are built anew on every call and passed to the builder's constructor.
        // The EntityInfo singletons added next must match the entity names and ids in those bytes.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(buildModelBytes());
        // The ten entity calls follow the same order as the register calls in buildModelBytes.
        // Some classes expose their singleton as instance and others as INSTANCE.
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
        // The builder is returned unbuilt, so the caller finishes it and opens the store.
        return boxStoreBuilder;
    }

    private static byte[] buildModelBytes() {
        ModelBuilder objectBuilder = new ModelBuilder();
        // lastEntityId 12 lies above every entity id registered below (1 to 10), and
        // lastRelationId 3 lies above the relation ids 1 and 2 used by LastSeenEntity and
        // NotedEntity.
        objectBuilder.lastEntityId(12, 1510331431664917880L);
        objectBuilder.lastIndexId(5, 4365868047715776909L);
        objectBuilder.lastRelationId(3, 4180937173925397078L);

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
        // build() serialises everything registered above into the byte array that
        // createBoxStoreBuilder passes to BoxStoreBuilder.
        return objectBuilder.build();
    }
}
