package app.media;

public class MetricsRecord {
   public int alpha;
   public int beta;
   public int gamma;
   public int delta;
   public int epsilon;
   public int zeta;

   /**
    * Stores the six arguments in order as alpha through zeta, with no validation or conversion of
    * any value.
    */
   public MetricsRecord(int titleColor, int timeColor, int seekDrawable, int bottomBgColor, int enlargeRes, int shrinkRes) {
      this.alpha = titleColor;
      this.beta = timeColor;
      this.gamma = seekDrawable;
      this.delta = bottomBgColor;
      this.epsilon = enlargeRes;
      this.zeta = shrinkRes;
   }
}
