/*
 * Holds one set of optional paint attributes, where null means the attribute is unset, and writes
 * them onto an Android Paint for either a fill or a stroke pass. The Builder gathers the values,
 * optionally seeded by copyFrom, and build hands them to the constructor. The dash array is passed
 * along by reference. applyToPaint's return value tells whether a fill pass has anything to draw.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.vallenix.android.graphics.svg.internal.attr.Style;

public class StyleProperties {

  public final Float strokeOpacity;
  public final Float fillOpacity;
  public final Integer strokeColor;
  public final Float strokeWidth;
  public final Float[] dashArray;
  public final Float dashOffset;
  public final Float opacity;
  /**
   * Stroke colour used only when strokeColor is null.
   */
  public final Integer fallbackColor;
  public final Integer fillColor;
  public final Float fontSize;
  public final Style.TextAnchor textAnchor;
  public final Typeface typeface;

  public StyleProperties(Integer fillColor, Float fillOpacity,
                          Integer strokeColor, Float strokeOpacity, Float strokeWidth,
                          Float[] dashArray, Float dashOffset, Float opacity,
                          Integer fallbackColor, Float fontSize, Typeface typeface, Style.TextAnchor textAnchor) {
    this.fillColor = fillColor;
    this.fillOpacity = fillOpacity;
    this.strokeColor = strokeColor;
    this.strokeOpacity = strokeOpacity;
    this.strokeWidth = strokeWidth;
    this.dashArray = dashArray;
    this.dashOffset = dashOffset;
    this.opacity = opacity;
    this.fallbackColor = fallbackColor;
    this.fontSize = fontSize;
    this.textAnchor = textAnchor;
    this.typeface = typeface;
  }

  public static class Builder {
    public Float strokeOpacity;
    public Float fillOpacity;
    public Integer strokeColor;
    public Float strokeWidth;
    public Float[] dashArray;
    public Float dashOffset;
    public Float opacity;
    public Integer fallbackColor;
    public Integer fillColor;
    public Float fontSize;
    public Style.TextAnchor textAnchor;
    public Typeface typeface;

    public Builder setStrokeOpacity(Float strokeOpacity) {
      this.strokeOpacity = strokeOpacity;
      return this;
    }

    public Builder setFillOpacity(Float fillOpacity) {
      this.fillOpacity = fillOpacity;
      return this;
    }

    public Builder setStrokeColor(Integer strokeColor) {
      this.strokeColor = strokeColor;
      return this;
    }

    public Builder setStrokeWidth(Float strokeWidth) {
      this.strokeWidth = strokeWidth;
      return this;
    }

    public Builder setDashArray(Float[] dashArray) {
      this.dashArray = dashArray;
      return this;
    }

    public Builder setDashOffset(Float dashOffset) {
      this.dashOffset = dashOffset;
      return this;
    }

    public Builder setOpacity(Float opacity) {
      this.opacity = opacity;
      return this;
    }

    public Builder setFallbackColor(Integer fallbackColor) {
      this.fallbackColor = fallbackColor;
      return this;
    }

    public Builder setFillColor(Integer fillColor) {
      this.fillColor = fillColor;
      return this;
    }

    public Builder setFontSize(Float fontSize) {
      this.fontSize = fontSize;
      return this;
    }

    public Builder setTextAnchor(Style.TextAnchor textAnchor) {
      this.textAnchor = textAnchor;
      return this;
    }

    /**
     * Copies every attribute, including typeface, which has no setter of its own; a null source
     * leaves the builder unchanged.
     */
    public StyleProperties.Builder copyFrom(StyleProperties styleProperties) {
      if (styleProperties != null) {
        fillColor = styleProperties.fillColor;
        fillOpacity = styleProperties.fillOpacity;
        strokeColor = styleProperties.strokeColor;
        strokeOpacity = styleProperties.strokeOpacity;
        strokeWidth = styleProperties.strokeWidth;
        dashArray = styleProperties.dashArray;
        dashOffset = styleProperties.dashOffset;
        opacity = styleProperties.opacity;
        fallbackColor = styleProperties.fallbackColor;
        fontSize = styleProperties.fontSize;
        typeface = styleProperties.typeface;
        textAnchor = styleProperties.textAnchor;
      }
      return this;
    }

    public StyleProperties build() {
      return new StyleProperties(fillColor, fillOpacity, strokeColor,
              strokeOpacity, strokeWidth, dashArray, dashOffset, opacity, fallbackColor,
              fontSize, typeface, textAnchor);
    }
  }

  public boolean applyToPaint(Paint paint, boolean isFill) {
    // A fill pass without a fill colour returns false before touching the paint, so the Paint
    // keeps its previous state.
    if (isFill && fillColor == null) {
      return false;
    }
    if (strokeWidth != null) {
      paint.setStrokeWidth(strokeWidth);
    }
    if (fontSize != null) {
      paint.setTextSize(fontSize);
    }
    if (textAnchor != null) {
      // Anchors outside these three cases leave the paint's alignment as it was.
      switch (textAnchor) {
        case Start:
          paint.setTextAlign(Paint.Align.LEFT);
          break;
        case Middle:
          paint.setTextAlign(Paint.Align.CENTER);
          break;
        case End:
          paint.setTextAlign(Paint.Align.RIGHT);
          break;
      }
    }
    // The typeface is always written, falling back to the default, so a face from an earlier style
    // does not carry over.
    if (typeface == null) {
      paint.setTypeface(Typeface.DEFAULT);
    } else {
      paint.setTypeface(typeface);
    }
    int overallAlpha = 255;
    if (opacity != null) {
      // Opacity in 0..1 becomes an alpha in 0..255, clamped and truncated: 0.5 gives 127, 1.2
      // gives 255, and -0.1 gives 0.
      overallAlpha = (int) Math.min(255, Math.max(0, opacity * 255));
    }
    if (isFill) {
      if (fillColor == null) {
        return false;
      }
      // setColor also sets the colour's own alpha; the alpha calls below override it only when an
      // opacity is given.
      paint.setColor(this.fillColor);
      // A specific fill opacity replaces rather than multiplies the overall opacity: fillOpacity
      // 0.5 with opacity 0.2 still gives alpha 127.
      if (fillOpacity != null) {
        int alpha = (int) Math.min(255, Math.max(0, fillOpacity * 255));
        paint.setAlpha(alpha);
      } else if (opacity != null) {
        paint.setAlpha(overallAlpha);
      }
      paint.setStyle(Paint.Style.FILL);
    } else {
      // With neither colour set, the paint keeps whatever colour it already had.
      if (strokeColor != null) {
        paint.setColor(strokeColor);
      } else if (fallbackColor != null) {
        paint.setColor(fallbackColor);
      }
      if (strokeOpacity != null) {
        int alpha = (int) Math.min(255, Math.max(0, strokeOpacity * 255));
        paint.setAlpha(alpha);
      } else if (opacity != null) {
        paint.setAlpha(overallAlpha);
      }
      if (dashArray == null) {
        paint.setPathEffect(null);
      } else {
        int dashArrayLength = dashArray.length;
        // DashPathEffect needs an even number of intervals, so an odd list is repeated once: 5, 3,
        // 2 becomes 5, 3, 2, 5, 3, 2.
        if (dashArrayLength % 2 == 1) {
          dashArrayLength = dashArrayLength * 2;
        }
        float[] intervals = new float[dashArrayLength];
        float intervalSum = 0;
        for (int i = 0; i < intervals.length; ++i) {
          intervals[i] = dashArray[i % dashArray.length];
          intervalSum += intervals[i];
        }
        // An empty or all-zero pattern describes no dashes, so the stroke is drawn solid.
        if (intervalSum == 0) {
          paint.setPathEffect(null);
        } else {
          float phase = (dashOffset != null) ? dashOffset : 0;
          if (phase < 0) {
            // A negative offset is wrapped into the pattern length: with a sum of 10, an offset of
            // -3 or -13 gives phase 7; positive offsets pass through unchanged.
            phase = intervalSum + (phase % intervalSum);
          }
          paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
      }
      paint.setStyle(Paint.Style.STROKE);
    }
    return true;
  }
}
