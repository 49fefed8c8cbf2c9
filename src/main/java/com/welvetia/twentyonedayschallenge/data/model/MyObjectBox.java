/*
 * Assembles the store setup for all six entities. builder encodes the schema with getModel and
 * registers each entity's EntityInfo instance on a BoxStoreBuilder, which it returns for the
 * caller to build. getModel calls one buildEntity method per entity; each declares the entity id,
 * its properties with their ids and any relation or index. Every id there must agree with the
 * matching Property declaration in the entity's *_ class, such as Category_.name with id 2.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The variable holds a BoxStoreBuilder despite its name; it receives the encoded model
        // bytes first, and the entity registrations follow.
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(getModel());
        // The six registrations mirror the six buildEntity calls in getModel, so adding an entity
        // means changing both.
        modelBuilder.entity(Category_.__INSTANCE);
        modelBuilder.entity(Challenge_.__INSTANCE);
        modelBuilder.entity(DayRecord_.__INSTANCE);
        modelBuilder.entity(Note_.__INSTANCE);
        modelBuilder.entity(Quote_.__INSTANCE);
        modelBuilder.entity(Reminder_.__INSTANCE);
        return modelBuilder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These last-used markers match the highest ids in the model below: entity 6 is Quote with
        // the same long, index 5 is Reminder's challengeId index, and relation 1 is Challenge's
        // categories relation.
        modelBuilder.lastEntityId(6, 7291219451061954492L);
        modelBuilder.lastIndexId(5, 8255422900020234145L);
        modelBuilder.lastRelationId(1, 8284998633627152236L);
        buildEntityCategory(modelBuilder);
        buildEntityChallenge(modelBuilder);
        buildEntityDayRecord(modelBuilder);
        buildEntityNote(modelBuilder);
        buildEntityQuote(modelBuilder);
        buildEntityReminder(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Category");
        // lastPropertyId repeats the highest property id in use and its long, here sortOrder's 3
        // and 5878877843049416886L.
        entityBuilder.id(2, 708202715707833365L).lastPropertyId(3, 5878877843049416886L);
        entityBuilder.property("id", 6).id(1, 6850251380164562406L).flags(1);
        // name is the only indexed property here, with index id 1.
        entityBuilder.property("name", 9).id(2, 5283240030563323335L).flags(2080).indexId(1, 3859653641856932723L);
        entityBuilder.property("sortOrder", 5).id(3, 5878877843049416886L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChallenge(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Challenge");
        // Highest property id is 8 (archive), matching lastPropertyId; property ids run 1, 2, 3,
        // 4, 6, 8, 7 in declaration order, as in Challenge_.
        entityBuilder.id(1, 548138423145595443L).lastPropertyId(8, 1101453192071186957L);
        entityBuilder.property("id", 6).id(1, 388791577988440666L).flags(1);
        entityBuilder.property("name", 9).id(2, 6615020226559937514L);
        entityBuilder.property("color", 9).id(3, 4045685380225192068L);
        entityBuilder.property("totalDays", 5).id(4, 8875134752921146396L);
        entityBuilder.property("dateStarted", 10).id(6, 8518059617982740901L);
        entityBuilder.property("archive", 1).id(8, 1101453192071186957L);
        entityBuilder.property("sortOrder", 5).id(7, 1118251677403047580L);
        // Relation 1 points at entity 2 with the same long given for Category in
        // buildEntityCategory, so the categories list targets Category.
        entityBuilder.relation("categories", 1, 8284998633627152236L, 2, 708202715707833365L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDayRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DayRecord");
        entityBuilder.id(3, 3627668840655281562L).lastPropertyId(7, 6993342347948324141L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 620948796542191481L).flags(1);
        entityBuilder.property("dayChallengeName", 9).id(6, 1005629003362984807L);
        entityBuilder.property("dayNumber", 5).id(3, 2580813394003363910L);
        entityBuilder.property("completed", 1).id(4, 4421060820999908484L);
        entityBuilder.property("dateCompleted", 10).id(7, 6993342347948324141L);
        // challengeId names the target entity Challenge and the field challenge, linking this
        // property to the ToOne in DayRecord; its index id 3 is this entity's only index.
        entityBuilder.property("challengeId", "Challenge", "challenge", 11).id(5, 1394065825509893745L).flags(1544).indexId(3, 6141388263899314972L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNote(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Note");
        entityBuilder.id(4, 8708397003821103758L).lastPropertyId(5, 6725748578076408000L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5292199547725976573L).flags(1);
        entityBuilder.property("notes", 9).id(2, 6028910699710251205L);
        entityBuilder.property("dayNumber", 5).id(3, 1466694587420114505L).flags(2);
        entityBuilder.property("dateAdded", 10).id(4, 3530576120177396951L);
        // Same link as in DayRecord, with its own property and index ids, 5 and 4.
        entityBuilder.property("challengeId", "Challenge", "challenge", 11).id(5, 6725748578076408000L).flags(1544).indexId(4, 3337915574799734694L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQuote(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Quote");
        // Quote has entity id 6, the value lastEntityId repeats, and no relations; its highest
        // property id is author's 9.
        entityBuilder.id(6, 7291219451061954492L).lastPropertyId(9, 4845537649903803314L);
        entityBuilder.property("id", 6).id(1, 5009608230190037728L).flags(1);
        entityBuilder.property("quoteId", 9).id(2, 4645544228986708187L);
        entityBuilder.property("content", 9).id(3, 1501894898163697353L);
        entityBuilder.property("author", 9).id(9, 4845537649903803314L);
        entityBuilder.property("dayOfMonth", 5).id(5, 4329144497334132683L);
        entityBuilder.property("month", 5).id(6, 8950276994685644043L);
        entityBuilder.property("year", 5).id(7, 153126456005171752L);
        entityBuilder.property("dateAdded", 10).id(8, 5319497000959528485L);
        entityBuilder.entityDone();
    }

    private static void buildEntityReminder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Reminder");
        entityBuilder.id(5, 4106977590824713579L).lastPropertyId(8, 2294064880323050411L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8661124593484220265L).flags(1);
        entityBuilder.property("hourOfDay", 5).id(6, 6435895957858925850L);
        entityBuilder.property("minute", 5).id(7, 1054184082559754410L);
        entityBuilder.property("uniqueNumber", 5).id(8, 2294064880323050411L);
        entityBuilder.property("enable", 1).id(4, 6394062103008376853L);
        // Reminder's index id 5 and its long equal the lastIndexId set in getModel.
        entityBuilder.property("challengeId", "Challenge", "challenge", 11).id(5, 6582999894850910311L).flags(1544).indexId(5, 8255422900020234145L);
        entityBuilder.entityDone();
    }

}
