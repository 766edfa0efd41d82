/*
 * Creates an empty EnumSet or EnumMap. The element or key class comes from the first type argument
 * of a parameterized type, and any other shape is reported through CommonOps.failForType.
 */
package app.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

import common.CommonOps;

public final class EnumCollectionFactory implements ObjectFactory {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(Type type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object create() {
        // Kind 0 builds an empty EnumSet, any other kind an empty EnumMap.
        switch (kind) {
            case 0: {
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    // Example: for EnumSet<Color> the first argument is Color.class, and the
                    // result is EnumSet.noneOf(Color.class). A wildcard or type-variable argument
                    // is not a Class and goes to failForType.
                    Type elementType = actualTypeArguments[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    CommonOps.failForType(type, "Invalid EnumSet type: ");
                    // null reaches the caller only if failForType returns instead of throwing.
                    return null;
                }
                CommonOps.failForType(type, "Invalid EnumSet type: ");
                return null;
            }
            default:
                Type mapType = this.type;
                if (mapType instanceof ParameterizedType) {
                    // For a map the key type is argument 0; the value type argument is never
                    // inspected.
                    Type keyType = ((ParameterizedType) mapType).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    CommonOps.failForType(mapType, "Invalid EnumMap type: ");
                    return null;
                }
                CommonOps.failForType(mapType, "Invalid EnumMap type: ");
                return null;
        }
    }
}
