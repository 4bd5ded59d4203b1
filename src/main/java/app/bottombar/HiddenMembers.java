package app.bottombar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads, writes and calls private members of a material class (BottomAppBar,
 * BottomSheetBehavior) for the copies of its own listeners in this project; material offers no
 * public call for them.
 */
public final class HiddenMembers {

   public static Object get(Object target, String name) {
      try {
         return field(target, name).get(target);
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }

   public static void set(Object target, String name, Object value) {
      try {
         field(target, name).set(target, value);
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Calls the method of this name that takes as many arguments as given.
    */
   public static Object call(Object target, String name, Object... args) {
      for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
         for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
               method.setAccessible(true);
               try {
                  return method.invoke(target, args);
               } catch (ReflectiveOperationException e) {
                  throw new IllegalStateException(e);
               }
            }
         }
      }
      throw new IllegalStateException("No method " + name);
   }

   private static Field field(Object target, String name) {
      for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
         try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
         } catch (NoSuchFieldException e) {
            // Declared further up.
         }
      }
      throw new IllegalStateException("No field " + name);
   }
}
