package module.shop.core.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a subclass gives its generic base (e.g. the view model class of a
 * screen) and creates them.
 */
public class TypeUtil {

    /**
     * The class given as type argument number index to the nearest generic superclass of o.
     */
    public static Class<?> getGenericClass(Object o, int index) {
        Class<?> type = o.getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[index];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /**
     * A new instance of that class, made with its no-argument constructor, or null when it can't
     * be made.
     */
    public static Object newGenericInstance(Object o, int index) {
        Class<?> type = getGenericClass(o, index);
        if (type == null) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
