// Stand-in for youth Banner 1.4: com.youth.banner.loader.ImageLoader (an ImageLoaderInterface over plain ImageViews).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
