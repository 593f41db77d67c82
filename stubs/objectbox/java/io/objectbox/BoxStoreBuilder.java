// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the model, the entities and the directory of a BoxStore. */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    File directory;
    Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    /** The Android context; the stand-in keeps its data by directory only. */
    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
