/*
 * Adds nothing to RequestOptions and only gives that type a name in this package.
 */
package tortenia.com.geek.utils;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
}
