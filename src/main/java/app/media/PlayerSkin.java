package app.media;

public class PlayerSkin {
   public int titleColor;
   public int timeColor;
   public int seekDrawable;
   public int bottomBgColor;
   public int enlargeRes;
   public int shrinkRes;

   /**
    * Stores the six arguments in the fields of the same names, with no validation or conversion of
    * any value.
    */
   public PlayerSkin(int titleColor, int timeColor, int seekDrawable, int bottomBgColor, int enlargeRes, int shrinkRes) {
      this.titleColor = titleColor;
      this.timeColor = timeColor;
      this.seekDrawable = seekDrawable;
      this.bottomBgColor = bottomBgColor;
      this.enlargeRes = enlargeRes;
      this.shrinkRes = shrinkRes;
   }
}
