/*
 * Rounded pill background that draws a centred text label, styled by the ScheduleGroupStatus given
 * at construction. The constructor sets the text colour and the shape's fill or outline from the
 * status. SELECTED gets white text on a diagonal two-colour gradient. AVAILABLE and DISABLED get
 * grey text and a one-dp grey stroke. draw paints the shape first, then sizes and centres the text
 * to the current clip bounds.
 */
package com.norvirio.android.views.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.lorravo.androcket_core.CoreFonts;
import com.lorravo.androcket_extensions.DimensUtils;
import com.lorravo.androcket_extensions.FontUtils;
import com.norvirio.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDrawable extends GradientDrawable {

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Text size follows the clip height: a 46 px high clip gives 46 / 2.3 = 20 px.
        paint.setTextSize( (float) (canvas.getClipBounds().height() / 2.3) );
        // Integer division, so a width of 101 gives x = 50; with Align.CENTER this is the text's
        // midpoint.
        float xPos = ((canvas.getClipBounds().width() / 2));
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically: height 46, ascent -18 and descent 5 give 23 - (-6.5) = 29.5.
        float yPos = (((canvas.getClipBounds().height() /2) - ((paint.descent() + paint.ascent()) / 2)) );
        canvas.drawText(text, 0, text.length(), xPos, yPos , paint);
    }

    private final ScheduleGroupStatus status;
    private final CharSequence text;
    private final Paint paint;

    public final ScheduleGroupStatus getStatus() {
        return status;
    }

    public final CharSequence getText() {
        return text;
    }

    public ScheduleDrawable(ScheduleGroupStatus status, CharSequence text) {
        super();
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(text, "text");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.status = status;
        this.text = text;

        int color = 0;
        switch ( this.status ) {
            case SELECTED: color =  R.color.md_white_1000; break;
            case AVAILABLE: color =  R.color.greyL; break;
            case DISABLED: color =  R.color.greyS; break;
            // Only reached if ScheduleGroupStatus gains a constant this switch does not handle.
            default: throw new NoWhenBranchMatchedException();
        }
        this.paint.setColor(FontUtils.getColor(color, null, 1, null));
        paint.setTextAlign( Paint.Align.CENTER );
        paint.setTypeface( CoreFonts.Companion.getTypeface() );


        // This switch has no default because the first switch already threw for any other status.
        switch ( this.status ) {
            case SELECTED: {
                this.setOrientation(GradientDrawable.Orientation.TL_BR);
                this.setColors(new int[]{Color.parseColor("#04DEAE"), Color.parseColor("#28B7EC")});
            } break;
            case AVAILABLE: {
                this.setStroke((int) DimensUtils.dpToPx(1), FontUtils.getColor(R.color.greyL, null, 1, null));
            } break;
            case DISABLED: {
                this.setStroke( (int) DimensUtils.dpToPx(1), FontUtils.getColor( R.color.greyS, null, 1, null ) );
            } break;
        }

        // The radius is far larger than any side, so the ends come out fully rounded.
        this.setCornerRadius(999f);
    }

}
