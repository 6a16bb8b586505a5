// Stand-in for an androidx.appcompat.widget.AppCompat* view (shrunk name; taken as AppCompatImageView, since
// GlowView draws its own shape after super.onDraw).
package n.b.h;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class f extends AppCompatImageView {
    public f(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
