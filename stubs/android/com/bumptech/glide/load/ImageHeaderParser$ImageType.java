// Stand-in for Glide's ImageHeaderParser.ImageType.
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    UNKNOWN
}
