package app.resource.ids;

/**
 * Resource ids for arrays, using type byte 0x03. For example, 0x7f030008 gives type 0x03 and entry
 * 0x0008.
 */
public final class ArrayRes {
  /**
   * Blank final assigned in the static block, so it is not a compile-time constant and cannot be
   * used as a case label.
   */
  public static final int permissions;
  public static final int rte_toolbar_fontcolors_values = 0x7f030008;
  public static final int rte_toolbar_fontsizes_entries = 0x7f030009;
  public static final int rte_toolbar_fontsizes_values = 0x7f03000a;

  // Assigned at class initialization, so this is not a compile-time constant.
  static {
    // Entry 0x0007 sits directly before the initialized entries 0x0008 to 0x000a. It must stay
    // distinct from them.
    permissions = 0x7f030007;
  }
}
