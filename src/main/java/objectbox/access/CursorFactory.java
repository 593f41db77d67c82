package objectbox.access;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Creates a cursor for a transaction. */
public interface CursorFactory {

  /**
   * Implementations receive the transaction to open the cursor in, plus a key and the store.
   */
  Cursor createCursor(Transaction tx, long key, BoxStore store);
}
