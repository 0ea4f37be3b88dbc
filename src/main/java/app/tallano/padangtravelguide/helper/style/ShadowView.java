package app.tallano.padangtravelguide.helper.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowView(Context context) {
        super(context);
        paint.setShadowLayer(12.0f, 0.0f, 0.0f, 0xFF000000);
        // A software layer is needed for the shadow to render around a rectangle, because hardware
        // acceleration on older Android versions draws shadow layers only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setShadowLayer(12.0f, 0.0f, 0.0f, 0xFF000000);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setShadowLayer(12.0f, 0.0f, 0.0f, 0xFF000000);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square spans 20 to 100 px on both axes, so it is 80 px wide. The 12 px blur reaches
        // from 8 to 112 px, so the view needs at least 112 px each way to show the shadow uncut.
        canvas.drawRect(20.0f, 20.0f, 100.0f, 100.0f, paint);
    }
}
