/*
 * Adds no behaviour to ImageView and has only the constructor used for XML inflation.
 */
package tortenia.com.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Thumbnail of one album grid cell (grid_item). */
public class MyImageView extends ImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
