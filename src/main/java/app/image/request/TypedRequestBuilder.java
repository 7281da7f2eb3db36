package app.image.request;

/**
 * Adds no members; it fixes the builder's self type so chained calls keep this type.
 */
public final class TypedRequestBuilder<TranscodeType> extends
    BaseRequestBuilder<TypedRequestBuilder<TranscodeType>, TranscodeType> {
}
