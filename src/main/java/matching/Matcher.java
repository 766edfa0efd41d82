/*
 * Predicate over a View, answered as a boolean.
 */
package matching;

import android.view.View;

public interface Matcher {
    boolean matchesViewType(View view);
}
