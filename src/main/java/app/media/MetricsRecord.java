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
   public MetricsRecord(int idx, int playTime, int loadTime, int seekTime, int speedRate, int screenMode) {
      this.alpha = idx;
      this.beta = playTime;
      this.gamma = loadTime;
      this.delta = seekTime;
      this.epsilon = speedRate;
      this.zeta = screenMode;
   }
}
