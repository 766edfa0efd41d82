/*
 * Renders a constructor as its class's binary name followed by the parameter type names. A
 * constructor Foo(int, String) in package a gives "a.Foo(int, java.lang.String)", and an array
 * parameter shows as a name such as "[I".
 */
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    public static String describe(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            text.append(i == 0 ? "" : ", ").append(types[i].getName());
        }
        return text.append(')').toString();
    }
}
