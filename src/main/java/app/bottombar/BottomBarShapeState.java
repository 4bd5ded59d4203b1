/*
 * Edge treatment that carries six public float dimensions and is Cloneable; it overrides no
 * EdgeTreatment method.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class BottomBarShapeState extends EdgeTreatment implements Cloneable {
   public float width;
   public float left;
   public float top;
   public float bottom;
   public float height;
   public float right;

   protected BottomBarShapeState() {
      super();
   }
}
