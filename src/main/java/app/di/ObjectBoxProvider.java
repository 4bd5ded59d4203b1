/*
 * Supplies two app-wide objects on demand: the application itself and an ObjectBox BoxStore. For
 * the store, get() packs a hand-built binary model of four entities (SetDb, Stats, CardDb,
 * LabelDb), registers the matching entity infos and opens the store against the application's
 * Android context. Every get() for the store builds a new BoxStore, so callers must cache it,
 * which AppInjectorImpl does with DoubleCheck. The model's ids and uids must stay in step with the
 * entity info classes and with the schema of any database already stored.
 */
package app.di;

import com.briravik.flashcardpro.AndroidApplication;
import com.briravik.flashcardpro.core.db.tables.CardDbEntityInfo;
import com.briravik.flashcardpro.core.db.tables.LabelDbEntityInfo;
import com.briravik.flashcardpro.core.db.tables.SetDbEntityInfo;
import com.briravik.flashcardpro.core.db.tables.StatsEntity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import java.util.Objects;

import javax.inject.Provider;

// Id 0 provides the application, any other id provides the ObjectBox store.
public final class ObjectBoxProvider implements Provider {

    /**
     * Picks the branch in get() and is fixed at construction.
     */
    public final int id;
    public final AppModule module;

    public ObjectBoxProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    AndroidApplication application = module.application;
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    return application;
                }
            default:
                {
                    // The module is read once; a null module fails here with NullPointerException
                    // before any model is built.
                    AppModule appModule = module;
                    Objects.requireNonNull(appModule);
                    // Each store built gets a freshly packed model byte array.
                    byte[] model = packObjectBoxModel();
                    BoxStoreBuilder storeOptions = new BoxStoreBuilder(model);
                    // These must name the same four entities that the packed model declares.
                    storeOptions.entity(SetDbEntityInfo.INSTANCE);
                    storeOptions.entity(StatsEntity.INSTANCE);
                    storeOptions.entity(CardDbEntityInfo.INSTANCE);
                    storeOptions.entity(LabelDbEntityInfo.INSTANCE);
                    // androidContext ties the store's files to the application's storage; build()
                    // opens the store, and any failure to open surfaces as an exception from this
                    // call.
                    return storeOptions.androidContext(appModule.application).build();
                }
        }
    }

    /**
     * Builds the schema bytes with ObjectBox's ModelBuilder. Each entity and property pairs a
     * small id with a long uid; the uid identifies it across schema changes, so a rename keeps its
     * data only if the uid stays the same.
     */
    private static byte[] packObjectBoxModel() {
        final ModelBuilder __modelBuilder = new ModelBuilder();
        // lastEntityId records the highest entity id ever assigned, 10, though the current
        // entities use only 4, 5, 6 and 7; ObjectBox does not reuse retired ids, so this value
        // must never go down.
        __modelBuilder.lastEntityId(10, 6018721676453823515L);
        // Matches the only index in the model, the one on LabelDb.title, which uses index id 2
        // with the same uid.
        __modelBuilder.lastIndexId(2, 3764573968055797449L);
        // No relations are declared, so the last relation id stays 0.
        __modelBuilder.lastRelationId(0, 0L);
        final ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("SetDb");
        __entityBuilder.id(7, 7131483851201200486L);
        // Equals the id and uid of the order property, 13, even though order is declared sixth;
        // properties do not have to be listed in id order.
        __entityBuilder.lastPropertyId(13, 5667704521529246526L);
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // name: id
        __propertyBuilder = __entityBuilder.property("id", PropertyType.Long);
        // Every entity marks its long id property with the same flags value, 129.
        __propertyBuilder.id(1, 953806510676153238L).flags(129);
        // name: parentId
        __propertyBuilder = __entityBuilder.property("parentId", PropertyType.Long);
        // In SetDb, the numeric and boolean properties carry NOT_NULL, while the String properties
        // carry no flags and may be null.
        __propertyBuilder.id(2, 3493127663953675904L).flags(PropertyFlags.NOT_NULL);
        // name: title
        __propertyBuilder = __entityBuilder.property("title", PropertyType.String);
        __propertyBuilder.id(3, 8481755860034531606L);
        // name: count
        __propertyBuilder = __entityBuilder.property("count", PropertyType.Int);
        __propertyBuilder.id(4, 5985529727242072857L).flags(PropertyFlags.NOT_NULL);
        // name: labels
        __propertyBuilder = __entityBuilder.property("labels", PropertyType.String);
        __propertyBuilder.id(5, 6571239152586487531L);
        // name: order
        __propertyBuilder = __entityBuilder.property("order", PropertyType.Long);
        __propertyBuilder.id(13, 5667704521529246526L).flags(PropertyFlags.NOT_NULL);
        // name: lastStudyDuration
        __propertyBuilder = __entityBuilder.property("lastStudyDuration", PropertyType.Long);
        __propertyBuilder.id(7, 5529379695864158346L).flags(PropertyFlags.NOT_NULL);
        // name: color
        __propertyBuilder = __entityBuilder.property("color", PropertyType.String);
        __propertyBuilder.id(8, 4961487722244761319L);
        // name: textColor
        __propertyBuilder = __entityBuilder.property("textColor", PropertyType.String);
        __propertyBuilder.id(12, 7466969468350583364L);
        // name: isTrash
        __propertyBuilder = __entityBuilder.property("isTrash", PropertyType.Bool);
        __propertyBuilder.id(9, 4378666717564323177L).flags(PropertyFlags.NOT_NULL);
        // name: isPinned
        __propertyBuilder = __entityBuilder.property("isPinned", PropertyType.Bool);
        __propertyBuilder.id(10, 2481750031824529420L).flags(PropertyFlags.NOT_NULL);
        // name: flags
        __propertyBuilder = __entityBuilder.property("flags", PropertyType.Int);
        __propertyBuilder.id(11, 8070963800128145202L).flags(PropertyFlags.NOT_NULL);
        // entityDone closes each entity before the next entity() call starts another one.
        __entityBuilder.entityDone();
        // Stats declares property ids 1, 2, 3, 5 and 6, so id 4 is absent, and lastPropertyId 6
        // still matches numberOfCards.
        final ModelBuilder.EntityBuilder __entityBuilder1 = __modelBuilder.entity("Stats");
        __entityBuilder1.id(4, 8198382045917667682L);
        __entityBuilder1.lastPropertyId(6, 4137739975899023764L);
        ModelBuilder.PropertyBuilder __propertyBuilder1;
        // name: id
        __propertyBuilder1 = __entityBuilder1.property("id", PropertyType.Long);
        __propertyBuilder1.id(1, 7166272134379555691L).flags(129);
        // name: setId
        __propertyBuilder1 = __entityBuilder1.property("setId", PropertyType.Long);
        __propertyBuilder1.id(2, 3072693257976562213L).flags(PropertyFlags.NOT_NULL);
        // name: accuracy
        __propertyBuilder1 = __entityBuilder1.property("accuracy", PropertyType.Int);
        __propertyBuilder1.id(3, 3815135352704009677L).flags(PropertyFlags.NOT_NULL);
        // name: numberOfCards
        __propertyBuilder1 = __entityBuilder1.property("numberOfCards", PropertyType.Int);
        __propertyBuilder1.id(6, 4137739975899023764L).flags(PropertyFlags.NOT_NULL);
        // name: studyDuration
        __propertyBuilder1 = __entityBuilder1.property("studyDuration", PropertyType.Long);
        __propertyBuilder1.id(5, 1728592158807668488L).flags(PropertyFlags.NOT_NULL);
        __entityBuilder1.entityDone();
        // CardDb's highest property id is 15, backTextSize, which matches lastPropertyId.
        final ModelBuilder.EntityBuilder __entityBuilder2 = __modelBuilder.entity("CardDb");
        __entityBuilder2.id(6, 4533242286578166540L);
        __entityBuilder2.lastPropertyId(15, 8296962035248377107L);
        // Tells ObjectBox to create CardDb objects with a no-arg constructor and then set their
        // fields; SetDb and Stats do not set this flag.
        __entityBuilder2.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder __propertyBuilder2;
        // name: id
        __propertyBuilder2 = __entityBuilder2.property("id", PropertyType.Long);
        __propertyBuilder2.id(1, 5367639084801728219L).flags(129);
        // name: setId
        __propertyBuilder2 = __entityBuilder2.property("setId", PropertyType.Long);
        __propertyBuilder2.id(2, 7028838537239138400L).flags(PropertyFlags.NOT_NULL);
        // name: order
        __propertyBuilder2 = __entityBuilder2.property("order", PropertyType.Int);
        __propertyBuilder2.id(3, 2976076510586914963L).flags(PropertyFlags.NOT_NULL);
        // name: front
        __propertyBuilder2 = __entityBuilder2.property("front", PropertyType.String);
        __propertyBuilder2.id(4, 3255513104633560543L);
        // name: back
        __propertyBuilder2 = __entityBuilder2.property("back", PropertyType.String);
        __propertyBuilder2.id(5, 7465851487084960903L);
        // name: frontColor
        __propertyBuilder2 = __entityBuilder2.property("frontColor", PropertyType.String);
        __propertyBuilder2.id(6, 5765625999386415029L);
        // name: backColor
        __propertyBuilder2 = __entityBuilder2.property("backColor", PropertyType.String);
        __propertyBuilder2.id(7, 1667132466658674697L);
        // name: frontTextColor
        __propertyBuilder2 = __entityBuilder2.property("frontTextColor", PropertyType.String);
        __propertyBuilder2.id(8, 6558239978278496730L);
        // name: backTextColor
        __propertyBuilder2 = __entityBuilder2.property("backTextColor", PropertyType.String);
        __propertyBuilder2.id(9, 6515261651687814139L);
        // name: frontImage
        __propertyBuilder2 = __entityBuilder2.property("frontImage", PropertyType.String);
        __propertyBuilder2.id(10, 3084544547904942825L);
        // name: backImage
        __propertyBuilder2 = __entityBuilder2.property("backImage", PropertyType.String);
        __propertyBuilder2.id(11, 92981371439813794L);
        // name: frontTextSize
        __propertyBuilder2 = __entityBuilder2.property("frontTextSize", PropertyType.Float);
        // NON_PRIMITIVE_TYPE without NOT_NULL marks the two text sizes as boxed Float values, so
        // they can be null while rating and flags cannot.
        __propertyBuilder2.id(14, 7509120653692032231L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // name: backTextSize
        __propertyBuilder2 = __entityBuilder2.property("backTextSize", PropertyType.Float);
        __propertyBuilder2.id(15, 8296962035248377107L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // name: rating
        __propertyBuilder2 = __entityBuilder2.property("rating", PropertyType.Int);
        __propertyBuilder2.id(12, 7358161681027167060L).flags(PropertyFlags.NOT_NULL);
        // name: flags
        __propertyBuilder2 = __entityBuilder2.property("flags", PropertyType.Int);
        __propertyBuilder2.id(13, 2234567856548235147L).flags(PropertyFlags.NOT_NULL);
        __entityBuilder2.entityDone();
        final ModelBuilder.EntityBuilder __entityBuilder3 = __modelBuilder.entity("LabelDb");
        __entityBuilder3.id(5, 98629097025091891L);
        __entityBuilder3.lastPropertyId(2, 6039459562538468051L);
        __entityBuilder3.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder __propertyBuilder3;
        // name: id
        __propertyBuilder3 = __entityBuilder3.property("id", PropertyType.Long);
        __propertyBuilder3.id(1, 3300108897199964388L).flags(129);
        // name: title
        __propertyBuilder3 = __entityBuilder3.property("title", PropertyType.String);
        // title gets index id 2 with the same uid as lastIndexId above, and its flags value, 2080,
        // differs from that of the plain String properties.
        __propertyBuilder3.id(2, 6039459562538468051L).flags(2080).indexId(2, 3764573968055797449L);
        __entityBuilder3.entityDone();
        // Returns the finished model as bytes, which get() hands to BoxStoreBuilder.
        return __modelBuilder.build();
    }
}
