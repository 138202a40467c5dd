package app.image.engine;

import app.image.resource.Resource;

public interface ResourceEncoder<T> extends DataFetcher<Resource<T>> {
    /**
     * Options are passed in, so the strategy can differ from one call to the next.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
