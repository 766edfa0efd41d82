package app.net;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Makes instances without running any constructor.
public final class Allocator {
    public static final Allocator INSTANCE = new Allocator();

    public Object allocate(Class<?> type) throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        // No constructor or field initializer runs, so every field holds its default.
        return ((Unsafe) field.get(null)).allocateInstance(type);
    }
}
