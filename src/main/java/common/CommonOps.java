/*
 * Database operation run against a SQLiteDatabase, for example through EventStore.query. Every
 * kind value reaches the single default branch, which lists the distinct backend name and priority
 * pairs of contexts that have at least one stored event, an empty list if there are none. The two
 * static helpers never return normally: each throws an unchecked exception.
 */
package common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import runtime.EventContext;

import serial.SerialException;

public final class CommonOps implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public CommonOps(int kind) {
        this.kind = kind;
    }

    /**
     * The message and the type are joined with no separator, so a Class prints as its toString:
     * "No codec for " + String.class gives "No codec for class java.lang.String".
     */
    public static void failForType(Type type, String message) {
        throw new SerialException(message + type);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        switch (kind) {
            default: {
                // Kind 28: the contexts that have stored events.
                List<EventContext> contexts = new ArrayList<>();
                Cursor cursor = database.rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts t"
                        + " JOIN events e ON e.context_id = t._id", null);
                try {
                    while (cursor.moveToNext()) {
                        contexts.add(new EventContext(cursor.getString(0), cursor.getInt(1)));
                    }
                } finally {
                    cursor.close();
                }
                return contexts;
            }
        }
    }
}
