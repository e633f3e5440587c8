// Stand-in for Matisse's MimeType (com.zhihu.matisse; not served by Maven Central).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Offers five types only, where Matisse's own enum lists more.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"), MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
