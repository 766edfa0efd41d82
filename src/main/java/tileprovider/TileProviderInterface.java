/*
 * IInterface subtype that adds no methods of its own.
 */
package tileprovider;

import android.os.IInterface;

public interface TileProviderInterface extends IInterface {
}
