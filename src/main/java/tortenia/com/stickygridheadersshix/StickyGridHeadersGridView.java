package tortenia.com.stickygridheadersshix;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView that draws, on top of its cells, the header of the first visible cell when its
 * adapter is a {@link HeaderAdapter}. Cell positions stay those of the adapter.
 */
public class StickyGridHeadersGridView extends GridView {

    /** Adapter that gives the header of a cell (cells of one section share one header). */
    public interface HeaderAdapter extends ListAdapter {
        View getHeaderView(int position, View convertView, android.view.ViewGroup parent);
    }

    private View header;

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof HeaderAdapter) || adapter.getCount() == 0) {
            return;
        }
        header = ((HeaderAdapter) adapter).getHeaderView(getFirstVisiblePosition(), header, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, width, header.getMeasuredHeight());
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        header.draw(canvas);
        canvas.restore();
    }
}
