/*
 * ViewModel that holds a SparseItems collection and handles it when cleared. A non-empty
 * collection first passes its first value to c_2.g. When the collection is empty, every slot up to
 * size is nulled and size is reset to zero.
 */
package viewmodel;

import androidx.activity.c_2;
import androidx.lifecycle.ViewModel;

import collection.SparseItems;

import providers.TaggedFactory;

public final class StoreClearViewModel extends ViewModel {
   public static final TaggedFactory DEFAULT_INITIALIZER = new TaggedFactory(14, 0);
   public final SparseItems observers = new SparseItems();

   @Override
   public final void onCleared() {
      SparseItems items = this.observers;
      int size = items.size;
      if (size > 0) {
         c_2.g(items.values[0]);
         throw null;
      } else {
         Object[] values = items.values;

         int i;
         for(i = 0; i < size; ++i) {
            values[i] = null;
         }

         items.size = 0;
      }
   }
}
