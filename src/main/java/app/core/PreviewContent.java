/*
 * Class initialisation stores BubbleContainerLambda.INSTANCE, wrapped in a new L0.b_2, as
 * previewLambda and reads FirstPreviewEntry.value and SecondPreviewEntry.value.
 */
package app.core;

public abstract class PreviewContent {
   public static final L0.b_2 previewLambda;

   static {
      BubbleContainerLambda content = BubbleContainerLambda.INSTANCE;
      previewLambda = new L0.b_2(-82300778, false, content);
      int firstValue = FirstPreviewEntry.value;
      int secondValue = SecondPreviewEntry.value;
   }
}
