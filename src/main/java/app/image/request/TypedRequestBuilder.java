/*
 * Generic TransitionOptions subtype, parameterised by transcode type, adding no members.
 */
package app.image.request;

import com.bumptech.glide.TransitionOptions;

public final class TypedRequestBuilder<TranscodeType> extends
    TransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {
}
