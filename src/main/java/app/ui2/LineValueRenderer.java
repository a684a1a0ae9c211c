/*
 * Draws the value labels and icons for each line data set of a combined chart. Each label is
 * lifted above its point by an offset based on the circle radius. For each data set that should
 * show values, the method styles the text and finds the visible x range. It then transforms those
 * entries into screen pairs and draws only the points that fall inside the viewport.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LineValueRenderer extends LineChartRenderer {
   public LineValueRenderer(CombinedChart combinedChart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
      super(combinedChart, animator, viewPortHandler);
      Intrinsics.checkNotNullParameter(combinedChart, "combinedChart");
      Intrinsics.checkNotNullParameter(animator, "animator");
      Intrinsics.checkNotNullParameter(viewPortHandler, "viewPortHandler");
   }

   @Override
   public void drawValues(Canvas canvas) {
      List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
      int dataSetCount = dataSets.size();

      for(int setIndex = 0; setIndex < dataSetCount; setIndex++) {
         ILineDataSet dataSet = dataSets.get(setIndex);
         // Skips data sets that should not draw values or that have no entries. The pooled icon
         // offset is obtained after this check, so a skipped set has nothing to recycle.
         if (!this.shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) {
            continue;
         }

         this.applyValueTextStyle(dataSet);
         Transformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
         // lift the value label above the circle, half as far when circles are hidden
         int valueOffset = (int)(dataSet.getCircleRadius() * 1.75F);
         if (!dataSet.isDrawCirclesEnabled()) {
            valueOffset /= 2;
         }

         this.mXBounds.set(this.mChart, dataSet);
         float phaseX = this.mAnimator.getPhaseX();
         float phaseY = this.mAnimator.getPhaseY();
         BarLineScatterCandleBubbleRenderer.XBounds xBounds = this.mXBounds;
         // Returns flat x,y pairs for the entries from xBounds.min up to xBounds.max, so pair k
         // belongs to entry min + k.
         float[] positions = transformer.generateTransformedValuesLine(dataSet, phaseX, phaseY, xBounds.min, xBounds.max);
         ValueFormatter valueFormatter = dataSet.getValueFormatter();
         MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
         // The icon offset is stored in dp and converted to pixels before drawing.
         iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
         iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

         for(int position = 0; position < positions.length; position += 2) {
            float x = positions[position];
            float y = positions[position + 1];
            if (!this.mViewPortHandler.isInBoundsRight(x)) {
               // Stops at the first point past the right edge, leaving any later pairs undrawn.
               break;
            }

            if (this.mViewPortHandler.isInBoundsLeft(x) && this.mViewPortHandler.isInBoundsY(y)) {
               int entryIndex = position / 2;
               // Maps the pair index back to the entry by adding the first visible index.
               Entry entry = dataSet.getEntryForIndex(this.mXBounds.min + entryIndex);
               if (dataSet.isDrawValuesEnabled()) {
                  String pointLabel = valueFormatter.getPointLabel(entry);
                  int valueTextColor = dataSet.getValueTextColor(entryIndex);
                  this.drawValue(canvas, pointLabel, x, y - valueOffset, valueTextColor);
               }

               if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                  Drawable icon = entry.getIcon();
                  Utils.drawImage(canvas, icon, (int)(x + iconsOffset.x), (int)(y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
               }
            }
         }

         // Returns the pooled point to its pool once per data set.
         MPPointF.recycleInstance(iconsOffset);
      }
   }
}
