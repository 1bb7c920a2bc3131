/*
 * Package-private drawing contract for a showcase: erase a bitmap buffer, draw a scaled highlight
 * at a point into it, copy it to a canvas, set colours, report sizes.
 */
package ShowcaseView;

import android.graphics.Bitmap;
import android.graphics.Canvas;

interface ShowcaseDrawer {

    void erase(Bitmap buffer);
    void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier);
    void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer);
    void setShowcaseColour(int color);
    void setBackgroundColour(int color);
    float getBlockedRadius();
    int getShowcaseWidth();
    int getShowcaseHeight();
}
