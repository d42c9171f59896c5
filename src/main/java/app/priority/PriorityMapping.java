/*
 * Maps Priority constants to integer codes and back. The HashMap is the source, and the
 * SparseArray is filled from it once in the static initializer. Both lookups throw instead of
 * returning a default when a code or priority is not registered.
 */
package app.priority;

import android.util.SparseArray;

import scheduling.Priority;
import text.StringBuilders;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
   public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
   public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

   static {
      valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
      valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
      valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));
      Iterator<Priority> iterator = valueByPriority.keySet().iterator();

      while (iterator.hasNext()) {
         Priority priority = iterator.next();
         // SparseArray.append accepts keys in any order: when a key is not above the last one it
         // behaves like put, so the HashMap's unsorted iteration still gives a correct index.
         priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
      }

   }

   public static Priority fromValue(int value) {
      Priority priority = priorityByValue.get(value);
      if (priority != null) {
         return priority;
      } else {
         throw new IllegalArgumentException(StringBuilders.concat(value, "Unknown Priority for value "));
      }
   }

   /**
    * Only DEFAULT, VERY_LOW and HIGHEST are registered; any other constant, or null, reaches the
    * IllegalStateException.
    */
   public static int toValue(Priority priority) {
      Integer value = valueByPriority.get(priority);
      if (value != null) {
         return value.intValue();
      } else {
         StringBuilder message = new StringBuilder();
         message.append("PriorityMapping is missing known Priority value ");
         message.append(priority);
         throw new IllegalStateException(message.toString());
      }
   }
}
