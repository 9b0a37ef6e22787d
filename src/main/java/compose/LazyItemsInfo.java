/*
 * Read-only view of a lazy layout pass: an index and the list of items it holds.
 */
package compose;

import java.util.List;

public interface LazyItemsInfo {
   int getIndex();

   List getItems();
}
