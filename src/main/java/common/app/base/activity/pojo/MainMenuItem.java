/*
 * Plain holder pairing a menu item's text with an icon value.
 */
package common.app.base.activity.pojo;

public class MainMenuItem
{
  public int ico;
  public String dsc;
  
  public MainMenuItem(String dsc, int ico)
  {
    this.dsc = dsc;
    this.ico = ico;
  }
}
