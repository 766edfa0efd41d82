/*
 * Holds one EncoderConfig, set at construction.
 */
package encoding;

import json.EncoderConfig;

public final class EncoderHolder {

    public final EncoderConfig config;

    public EncoderHolder(EncoderConfig config) {
        this.config = config;
    }
}
