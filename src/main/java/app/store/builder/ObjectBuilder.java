/*
 * Assembles one byte buffer from nested tables, all written through the single sh.b_2 held in
 * builder. A caller starts a table with startTable and adds fields through startField or its
 * shortcuts and pairs through addPair. It then calls TableBuilder.finish, which appends the
 * table's offset to offsets. Once all tables are finished, toByteArray writes a root table over
 * those offsets and returns builder.F(). Each table keeps at most one field open, and the finished
 * flags make each finish throw if called a second time. A table that is never finished is left out
 * of the root's vector.
 */
package app.store.builder;

import java.util.ArrayList;
import java.util.List;

public class ObjectBuilder {

    /**
     * These root-level values are read only by toByteArray, so they can be set at any point before
     * it runs; each setter returns this for chaining.
     */
    public ObjectBuilder setPrimary(int primaryInt, long primaryLong) {
        this.primaryInt = primaryInt;
        this.primaryLong = primaryLong;
        return this;
    }

    public ObjectBuilder setSecondary(int secondaryInt, long secondaryLong) {
        this.secondaryInt = secondaryInt;
        this.secondaryLong = secondaryLong;
        return this;
    }

    public ObjectBuilder setTertiary(int tertiaryInt, long tertiaryLong) {
        this.tertiaryInt = tertiaryInt;
        this.tertiaryLong = tertiaryLong;
        return this;
    }

    /**
     * Collects one field's values and writes them when finish runs. The constructor already passes
     * the name, default and extra strings to builder, so those calls come before the vh.d_2.l call
     * that finish makes.
     */
    public class FieldBuilder {
        private final int fieldType;
        private final int nameOffset;
        private final int defaultOffset;
        private final int extraOffset;
        private int value1, value2;
        private int longField1Int, longField2Int;
        private long longField1Long, longField2Long;
        private int flags;
        private int extra;
        boolean finished;

        FieldBuilder(String name, String defaultValue, String extra, int type) {
            fieldType = type;
            nameOffset = builder.n(name);
            // A null default or extra leaves its offset at 0, which finish treats as absent and
            // skips.
            defaultOffset = defaultValue != null ? builder.n(defaultValue) : 0;
            extraOffset = extra != null ? builder.n(extra) : 0;
        }

        private void checkNotFinished() {
            if (finished)
                throw new IllegalStateException("Already finished");
        }


        /**
         * Writes the field in a fixed order, opened by vh.d_2.l and closed by vh.d_2.k, whose
         * result is the field's offset. A second call throws IllegalStateException.
         */
        public int finish() {
            checkNotFinished();
            this.finished = true;
            vh.d_2.l(builder);
            vh.d_2.f(builder, nameOffset);
            if (defaultOffset != 0)
                vh.d_2.h(builder, defaultOffset);
            if (this.extraOffset != 0)
                vh.d_2.j(builder, this.extraOffset);
            if (value1 != 0)
                vh.d_2.g(builder, value1);
            // Each long pair is written only when its int part is nonzero, so setLongField1(0,
            // 42L) writes nothing.
            if (longField1Int != 0) {
                int longField = vh.a_2.a(builder, this.longField1Int, this.longField1Long);
                vh.d_2.c(builder, longField);
            }
            if (longField2Int != 0) {
                int longField = vh.a_2.a(builder, this.longField2Int, this.longField2Long);
                vh.d_2.d(builder, longField);
            }
            // Only positive flags are written; zero and negative values are skipped.
            if (flags > 0)
                vh.d_2.e(builder, flags);
            if (extra != 0)
                vh.d_2.b(builder, extra);
            // The type is written for every field, even when it is 0.
            vh.d_2.i(builder, this.fieldType);
            if (value2 != 0)
                vh.d_2.a(builder, value2);
            return vh.d_2.k(builder);
        }

        public FieldBuilder setValue2(int value) {
            checkNotFinished();
            this.value2 = value;
            return this;
        }
        public FieldBuilder setLongField1(int type, long value) {
            checkNotFinished();
            this.longField1Int = type;
            this.longField1Long = value;
            return this;
        }
        public FieldBuilder setLongField2(int type, long value) {
            checkNotFinished();
            this.longField2Int = type;
            this.longField2Long = value;
            return this;
        }
    }

    /**
     * These are boxed so that null marks an unset root value; toByteArray checks only the Integer
     * of each pair.
     */
    Integer primaryInt, secondaryInt, tertiaryInt;
    Long primaryLong, secondaryLong, tertiaryLong;
    final sh.b_2 builder = new sh.b_2();
    /**
     * Offsets of finished tables in the order they were finished; they become the root's vector.
     */
    final List<Integer> offsets = new ArrayList<>();
    long version = 1;

    public ObjectBuilder() {
    }

    /**
     * Builds one table. Its fields and pairs are written to the shared builder as they are added,
     * and their offsets are kept here until finish.
     */
    public class TableBuilder {
        final List<Integer> fieldOffsets = new ArrayList<>();
        final List<Integer> vectorOffsets = new ArrayList<>();
        /**
         * The field started last and not yet finished, or null when no field is open.
         */
        FieldBuilder pendingField;
        boolean finished;

        Long primaryLong, secondaryLong;
        Integer primaryInt, secondaryInt, tertiaryInt;
        final String name;

        TableBuilder(String name) {
            this.name = name;
        }

        private void checkNotFinished() {
            if (finished)
                throw new IllegalStateException("Already finished");
        }

        /**
         * A field's offset is stored only here, so the last field started is recorded only when
         * another field, a pair or finish comes after it.
         */
        void flushPendingField() {
            if (this.pendingField != null) {
                int fo = this.pendingField.finish();
                this.fieldOffsets.add(fo);
                this.pendingField = null;
            }
        }

        /**
         * Flushes the open field first so that its offset is in fieldOffsets before the vector is
         * built. It then writes the name, the fields and, only if pairs were added, the pair
         * vector, and adds the table's offset to the outer offsets list.
         */
        public ObjectBuilder finish() {
            checkNotFinished();
            this.flushPendingField();
            this.finished = true;

            int nameOffset = builder.n(name);
            int fieldsOffset = createIntVector(fieldOffsets);
            // With no pairs, no vector is created, and the offset 0 makes the write below skip it.
            int vectorsOffset = vectorOffsets.isEmpty() ? 0 : createIntVector(vectorOffsets);

            vh.c_2.h(builder);
            vh.c_2.d(builder, nameOffset);
            vh.c_2.e(builder, fieldsOffset);
            if (vectorsOffset != 0)
                vh.c_2.f(builder, vectorsOffset);
            // Primary is written only when both parts are set; secondary is checked by its Integer
            // alone.
            if (this.primaryInt != null && this.primaryLong != null) {
                int longOffset = vh.a_2.a(builder, this.primaryInt, this.primaryLong);
                vh.c_2.b(builder, longOffset);
            }
            if (this.secondaryInt != null) {
                int longOffset = vh.a_2.a(builder, this.secondaryInt, this.secondaryLong);
                vh.c_2.c(builder, longOffset);
            }
            if (this.tertiaryInt != null) {
                vh.c_2.a(builder, this.tertiaryInt);
            }

            int tableOffset = vh.c_2.g(builder);
            offsets.add(tableOffset);
            // Returns the outer builder so that the next table can be started by chaining.
            return ObjectBuilder.this;
        }

        public TableBuilder setTertiary(int tertiaryInt) {
            this.tertiaryInt = tertiaryInt;
            return this;
        }

        public TableBuilder setPrimary(int primaryInt, long primaryLong) {
            checkNotFinished();
            this.primaryInt = primaryInt;
            this.primaryLong = primaryLong;
            return this;
        }

        public TableBuilder setSecondary(int secondaryInt, long secondaryLong) {
            checkNotFinished();
            this.secondaryInt = secondaryInt;
            this.secondaryLong = secondaryLong;
            return this;
        }

        public FieldBuilder addField(String name, int fieldType) {
            return addFieldWithLabel(name, null, fieldType);
        }

        /**
         * The label goes in as the constructor's second argument, the value that finish writes
         * through vh.d_2.h.
         */
        public FieldBuilder addFieldWithLabel(String name, String label, int fieldType) {
            return startField(name, label, null, fieldType);
        }

        // Finishes any field still open before starting the next one.
        public FieldBuilder startField(String name, String label, String extra, int fieldType) {
            checkNotFinished();
            this.flushPendingField();
            this.pendingField = new FieldBuilder(name, label, extra, fieldType);
            return this.pendingField;
        }

        /**
         * Flushes the open field first so that its calls on the shared builder are done before the
         * pair's calls start. The pair's offset goes into vectorOffsets, not into fieldOffsets.
         */
        public TableBuilder addPair(String name, int type1, long value1, int type2, long value2) {
            checkNotFinished();
            this.flushPendingField();
            int name2 = builder.n(name);
            vh.e_2.e(builder);
            vh.e_2.b(builder, name2);
            int key = vh.a_2.a(builder, type1, value1);
            vh.e_2.a(builder, key);
            int value = vh.a_2.a(builder, type2, value2);
            vh.e_2.c(builder, value);
            int pairOffset = vh.e_2.d(builder);
            this.vectorOffsets.add(pairOffset);
            return this;
        }
    }

    // Writes the root table over all finished tables and returns the finished buffer.
    public byte[] toByteArray() {
        // Call this only after every table is finished, because the vector holds only the offsets
        // gathered so far. The name and the vector are created before vh.b_2.i opens the root.
        int nameOffset = builder.n("default");
        int vectorOffset = createIntVector(this.offsets);
        vh.b_2.i(builder);
        vh.b_2.f(builder, nameOffset);
        vh.b_2.e(builder, 2L);
        vh.b_2.g(builder, 1L);
        vh.b_2.a(builder, vectorOffset);
        // Each root pair is written only if its Integer was set; after setPrimary(3, 7L) alone,
        // for example, only the primary pair is written.
        if (this.primaryInt != null) {
            int longOffset = vh.a_2.a(builder, this.primaryInt, this.primaryLong);
            vh.b_2.b(builder, longOffset);
        }
        if (this.secondaryInt != null) {
            int longOffset = vh.a_2.a(builder, this.secondaryInt, this.secondaryLong);
            vh.b_2.c(builder, longOffset);
        }
        if (this.tertiaryInt != null) {
            int longOffset = vh.a_2.a(builder, this.tertiaryInt, this.tertiaryLong);
            vh.b_2.d(builder, longOffset);
        }
        int rootOffset = vh.b_2.h(builder);
        builder.r(rootOffset);


        return builder.F();
    }

    /**
     * Copies the boxed offsets into an int array in list order, so the vector keeps the order in
     * which items were finished; an empty list gives an empty array.
     */
    int createIntVector(List<Integer> offsets) {
        int[] ints = new int[offsets.size()];
        for (int i = 0; i < offsets.size(); i++)
            ints[i] = offsets.get(i);
        return builder.o(ints);
    }

    /**
     * Each call returns a new table that writes into the same builder; the table is not recorded
     * until its finish runs.
     */
    public TableBuilder startTable(String name) {
        return new TableBuilder(name);
    }


}
