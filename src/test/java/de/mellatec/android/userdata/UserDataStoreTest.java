package de.mellatec.android.userdata;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di2.ServiceModule;
import de.mellatec.android.userdata.model.NoteList;
import de.mellatec.android.userdata.model.NotedEntity;
import io.objectbox.BoxStore;

/**
 * Opens the user-data store the way the app does and reads a note list back with its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataStoreTest {

    @Test
    public void noteListIsReadBackWithItsNotedEntities() {
        BoxStore store =
                ServiceModule.INSTANCE.provideUserBoxStore(RuntimeEnvironment.getApplication());
        try {
            NoteList list = new NoteList(0, "Merkliste", null, true);
            NotedEntity noted = new NotedEntity();
            noted.setObjectId(4711);
            noted.setObjectType("product");
            noted.setName("Kaffeevollautomat");
            noted.setCategoryTags(List.of("kitchen"));
            noted.setMinPrice(299.9f);
            noted.noteList.setTarget(list);
            // Putting the entry puts its new list first, through the to-one link.
            store.boxFor(NotedEntity.class).put(noted);

            NoteList read = store.boxFor(NoteList.class).get(list.getId());
            assertEquals("Merkliste", read.getListName());
            assertEquals(true, read.getDefaultList());
            assertEquals(1, read.notedEntities.size());
            NotedEntity entry = read.notedEntities.get(0);
            assertEquals(4711, entry.getObjectId());
            assertEquals("Kaffeevollautomat", entry.getName());
            assertEquals(List.of("kitchen"), entry.getCategoryTags());
            assertEquals(299.9f, entry.getMinPrice(), 0f);
            assertEquals(list.getId(), entry.noteList.getTargetId());
        } finally {
            store.close();
            store.deleteAllFiles();
        }
    }
}
