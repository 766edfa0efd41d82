package backend;

import encoding.EncoderHolder;

public final class UploadClient {

    public final EncoderHolder encoder;
    public final int readTimeoutMs;

    /**
     * readTimeoutMs is stored as given; zero or negative values are kept.
     */
    public UploadClient(EncoderHolder encoder, int readTimeoutMs) {
        this.encoder = encoder;
        this.readTimeoutMs = readTimeoutMs;
    }
}
